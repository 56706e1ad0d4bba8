/*
 * Lets the user rebind the account's mobile number. A caller launches it through start with an
 * accessKey extra, which initView reads. initView also builds the agreement text whose spans
 * toggle the checkbox or open a policy page. The countdown view asks the view model for an SMS
 * code, and confirm calls changeMobile with the key, the number and the code. Both run only after
 * the number passes a format check. Confirm also needs the agreement box ticked, and otherwise
 * shows a dialog that can tick it. onRequestSuccess observes the view model's results to start the
 * countdown or post a logout event.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityEditPhoneBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel.EditAccountViewModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.RegexUtils
import com.lorderen.trackbase.config.UrlConfig
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class EditPhoneActivity : BaseActivity<EditAccountViewModel, ActivityEditPhoneBinding>() {

    /**
     * Set from the launch extra in initView; it must be non-null before confirm is pressed, since
     * the confirm handler asserts it with !!.
     */
    var accessKey: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        //设置标题栏
        titleBar?.setBackgroundColor(getColorExt(R.color.transparent))
        titleBar?.setLineVisible(false)
        // Key name matches the extra written by start.
        accessKey = getString("accessKey")

        InputTextManager.with(this)
            .addView(mBinding.edtPhone)
            .addView(mBinding.edtSms)
            .setMain(mBinding.btnConfirm)
            .build()

        initAgreement()
    }

    private fun initAgreement() {
        // Tapping the lead-in text flips the checkbox, and tapping either title opens its policy
        // page from the current top activity.
        SpanUtils.with(mBinding.tvAgreement)
            .append("我已阅读并同意")
            .setClickSpan(ColorUtils.getColor(R.color.login_agreement_txt_color), false) {
                // Lets the lead-in text act as a second hit area for the checkbox.
                mBinding.ckbAgreement.isChecked = !mBinding.ckbAgreement.isChecked
            }
            .append("《服务协议》")
            .setClickSpan(ColorUtils.getColor(R.color.theme_color), false) {
                val activity = ActivityUtils.getTopActivity()
                CommonJumpUtils.openPage(activity, "mpaas", UrlConfig.getUserPolicyUrl())
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(ColorUtils.getColor(R.color.theme_color), false) {
                val activity = ActivityUtils.getTopActivity()
                CommonJumpUtils.openPage(activity, "mpaas", UrlConfig.getPrivacyPolicyUrl())
            }.create()
        // A zero (transparent) highlight colour keeps a tapped span from staying tinted after the
        // click.
        mBinding.tvAgreement.highlightColor = 0
    }

    /**
     * The dialog only ticks or unticks the checkbox and dismisses itself; it does not resubmit, so
     * the user must press confirm again after agreeing.
     */
    private fun showTipDialog() {
        CustomDialog.build().apply {
            setCustomView(object : OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    // 初始化控件
                    val tvTitle: TextView = v.findViewById(R.id.tv_title)
                    val tvMessage: TextView = v.findViewById(R.id.tv_message)
                    val btnOk: Button = v.findViewById(R.id.btn_ok)
                    val btnCancel: Button = v.findViewById(R.id.btn_cancel)

                    tvTitle.text = getString(R.string.sweet_tips)
                    SpanUtils.with(tvMessage)
                        .append(getString(R.string.please_read_carefully_and_agree))
                        .append(getString(R.string.agreement_serve))
                        .setClickSpan(ColorUtils.getColor(R.color.theme_color), false) {
                            // Both link helpers ignore the clicked view and open the page from the
                            // top activity, as the inline spans in initAgreement do.
                            openUserAgreement(it)
                        }
                        .append(getString(R.string.and))
                        .append(getString(R.string.agreement_privacy))
                        .setClickSpan(ColorUtils.getColor(R.color.theme_color), false) {
                            openPrivacyPolicy(it)
                        }
                        .append(getString(R.string.start_using_this_service_again))
                        .create()
                    tvMessage.highlightColor = 0

                    btnOk.text = StringUtils.getString(R.string.agree)
                    btnCancel.text = StringUtils.getString(R.string.refuse)

                    btnOk.setOnClickListener {
                        // Writes through the activity reference because this code runs inside the
                        // anonymous bind object.
                        confirmAgreement(this@EditPhoneActivity, dialog)
                    }

                    btnCancel.setOnClickListener {
                        declineAgreement(this@EditPhoneActivity, dialog)
                    }
                }

                private fun openUserAgreement(view: View) {
                    val activity = ActivityUtils.getTopActivity()
                    CommonJumpUtils.openPage(activity, "mpaas", UrlConfig.getUserPolicyUrl())
                }

                private fun openPrivacyPolicy(view: View) {
                    val activity = ActivityUtils.getTopActivity()
                    CommonJumpUtils.openPage(activity, "mpaas", UrlConfig.getPrivacyPolicyUrl())
                }

                private fun confirmAgreement(activity: EditPhoneActivity, dialog: CustomDialog) {
                    activity.mBinding.ckbAgreement.isChecked = true
                    dialog.dismiss()
                }

                private fun declineAgreement(activity: EditPhoneActivity, dialog: CustomDialog) {
                    activity.mBinding.ckbAgreement.isChecked = false
                    dialog.dismiss()
                }

            })
            setMaskColor(this@EditPhoneActivity.resources.getColor(R.color.dialog_mask))
            // Not cancellable, so the dialog is closed through its two buttons.
            setCancelable(false)
            // 最后传入上下文
            show(this@EditPhoneActivity.activity)
        }


    }

    /**
     * One click handler serves both views and tells them apart by identity. Each branch reads and
     * trims the number itself, so a code can be requested for one number and the change submitted
     * for another.
     */
    override fun onBindViewClick() {
        setOnclickNoRepeat(mBinding.btnConfirm, mBinding.tvCountdown) {
            //改绑手机号-确认绑定
            if (it == mBinding.btnConfirm) {
                val phone = mBinding.edtPhone.text.toString().trim()
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.show("请输入正确的手机号")
                    return@setOnclickNoRepeat
                }
                // The agreement is checked only after the number is valid, so a bad number shows
                // the toast rather than the dialog.
                if (mBinding.ckbAgreement.isChecked.not()) {
                    showTipDialog()
                    return@setOnclickNoRepeat
                }

                // The SMS code is sent as typed after trimming, with no local format check.
                mViewModel.changeMobile(
                    accessKey!!, phone, mBinding.edtSms.text.toString().trim()
                )
            }

            //改绑手机号-获取验证码
            if (it == mBinding.tvCountdown) {
                val phone = mBinding.edtPhone.text.toString().trim()
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.show("请输入正确的手机号")
                    return@setOnclickNoRepeat
                }
                // "BIND_MOBILE" tags the code's purpose; the password screen sends
                // "UPDATE_PASSWORD" instead.
                mViewModel.sendSms(phone, "BIND_MOBILE")
            }
        }
    }

    /**
     * On a false result nothing happens, so the countdown stays idle and the user can tap again.
     */
    override fun onRequestSuccess() {
        mViewModel.run {
            sendSmsResult.observe(this@EditPhoneActivity) {
                if (it) {
                    mBinding.tvCountdown.start()
                }
            }

            changeMobileResult.observe(this@EditPhoneActivity) {
                if (it) {
                    ToastUtils2.show("修改手机号成功，请重新登陆")
                    // After a successful change the toast asks for a new login, and the Logout
                    // event is left to its subscribers.
                    EventBus.getDefault().post(EventMessage.Logout(true))
                }
            }
        }
    }

    override fun showTitleBar(): Boolean = false

    /**
     * 伴生对象（用于启动页面）
     */
    companion object {
        /**
         * The accessKey travels as an intent extra, which initView reads back under the same name.
         */
        fun start(
            activity: BaseActivity<*, *>,
            accessKey: String,
        ) {
            val intent = Intent(activity, EditPhoneActivity::class.java)
            intent.putExtra("accessKey", accessKey)
            activity.startActivity(intent)
        }
    }

}
