/*
 * Binds a mobile number to an account, using an auth token passed in through start. initView ties
 * the phone, SMS and password fields to the confirm button and builds the agreement text. Tapping
 * the countdown view requests a BIND_MOBILE SMS, and tapping confirm checks the input before
 * calling bindMobile on the view model. If the agreement box is unchecked, a dialog that cannot be
 * cancelled asks the user to agree, but it only sets the box, so the user must tap confirm again.
 * Observers registered in onRequestSuccess start the countdown after an SMS is sent, and after a
 * successful bind they store the returned token and request user info.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityBindPhoneBinding
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel.EditAccountViewModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.config.UrlConfig
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.PasswordUtils
import com.blankj.utilcode.util.RegexUtils
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class BindPhoneActivity : BaseActivity<EditAccountViewModel, ActivityBindPhoneBinding>() {

   companion object {
        /**
         * Intent extra key. The same constant stores the token in start and looks it up in
         * onBindViewClick for bindMobile, so both sides read and write under one name.
         */
        private const val AUTH_TOKEN = "authToken"

        /**
         * Callers must supply the token used for binding. It is passed on only as an intent extra,
         * and the confirm step later reads it back under AUTH_TOKEN with a non-null assertion.
         */
        fun start(activity: BaseActivity<*, *>, authToken: String) {
            val intent = Intent(activity, BindPhoneActivity::class.java).apply {
                putExtra(AUTH_TOKEN, authToken)
            }
            activity.startActivity(intent)
        }
    }
    /**
     * Builds the agreement line from click spans. Tapping the leading phrase toggles the checkbox,
     * and each bracketed title opens the user policy or privacy policy page through
     * CommonJumpUtils, using the current top activity.
     */
    private fun initAgreement() {
        SpanUtils.with(mBinding.tvAgreement)
            .append("我已阅读并同意")
            .setClickSpan(ColorUtils.getColor(R.color.login_agreement_txt_color), false) {
                mBinding.ckbAgreement.isChecked = !mBinding.ckbAgreement.isChecked
            }
            .append("《服务协议》")
            .setClickSpan(ColorUtils.getColor(R.color.theme_color), false) {
                CommonJumpUtils.openPage(ActivityUtils.getTopActivity(),"mpaas", UrlConfig.getUserPolicyUrl())
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(ColorUtils.getColor(R.color.theme_color), false) {
                CommonJumpUtils.openPage(ActivityUtils.getTopActivity(),"mpaas", UrlConfig.getPrivacyPolicyUrl())
            }
            .create()
        // Without this, tapping a click span paints the default highlight color behind the text; a
        // transparent color hides it.
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
    }


    /**
     * Called only when confirm is tapped while the agreement box is unchecked. Because
     * setCancelable(false) is set, the dialog closes only through its two buttons.
     */
    private fun showTipDialog() {
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {

            override fun onBind(dialog: CustomDialog, v: View) {
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                val tvMessage = v.findViewById<TextView>(R.id.tv_message)
                val btnOk = v.findViewById<Button>(R.id.btn_ok)
                val btnCancel = v.findViewById<Button>(R.id.btn_cancel)
                tvTitle.text = getString(R.string.sweet_tips)
                // 创建一个 SpannableStringBuilder 对象

                SpanUtils.with(tvMessage)
                    .append(getString(com.lorderen.app.donghu.R.string.please_read_carefully_and_agree))
                    .append(getString(com.lorderen.app.donghu.R.string.agreement_serve))
                    .setClickSpan(
                        ColorUtils.getColor(com.lorderen.app.donghu.R.color.theme_color),
                        false
                    ) {
                        onServiceAgreementClicked(it)
                    }
                    .append(getString(com.lorderen.app.donghu.R.string.and))
                    .append(getString(com.lorderen.app.donghu.R.string.agreement_privacy))
                    .setClickSpan(
                        ColorUtils.getColor(com.lorderen.app.donghu.R.color.theme_color),
                        false
                    ) { onPrivacyPolicyClicked(it) }
                    .append(getString(com.lorderen.app.donghu.R.string.start_using_this_service_again))
                    .create()
                tvMessage.highlightColor = Color.TRANSPARENT
                btnOk.text = StringUtils.getString(com.lorderen.app.donghu.R.string.agree)
                btnCancel.text = StringUtils.getString(com.lorderen.app.donghu.R.string.refuse)

                // Agree checks the box and refuse clears it. Neither one starts binding, so the
                // user has to tap confirm again after choosing.
                btnOk.setOnClickListener {
                    onAgreeClicked(dialog)
                }
                btnCancel.setOnClickListener {
                    onRefuseClicked(dialog)
                }
            }

            // 打开服务协议
            private fun onServiceAgreementClicked(view: View) {
                CommonJumpUtils.openPage(ActivityUtils.getTopActivity(),"mpaas", UrlConfig.getUserPolicyUrl())
            }

            // 打开隐私政策
            private fun onPrivacyPolicyClicked(view: View) {
                CommonJumpUtils.openPage(ActivityUtils.getTopActivity(),"mpaas", UrlConfig.getPrivacyPolicyUrl())
            }

            // 同意逻辑
            private fun onAgreeClicked(dialog: CustomDialog) {
                this@BindPhoneActivity.mBinding.ckbAgreement.isChecked = true
                dialog.dismiss()
            }

            // 拒绝逻辑
            private fun onRefuseClicked(dialog: CustomDialog) {
                this@BindPhoneActivity.mBinding.ckbAgreement.isChecked = false
                dialog.dismiss()
            }

        })
            .setMaskColor(resources.getColor(R.color.dialog_mask))
            .setCancelable(false)
            .show(activity)
    }

    override fun showTitleBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getColorExt(R.color.transparent))
        titleBar?.setLineVisible(false)
        val btn = mBinding.btnConfirm
        // Registers the phone, SMS and password inputs with btnConfirm as the main view, so the
        // button is linked to the state of these three fields.
        InputTextManager.with(this).addView(mBinding.edtPhone).addView(mBinding.edtSms)
            .addView(mBinding.edtPwd)
            .setMain(btn)
            .build()
        initAgreement()
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.btnConfirm, mBinding.tvCountdown, mBinding.edtPwd) {
            // Checks run in this order: phone format, then the password rule, then the agreement
            // box. The first failure shows a toast or the dialog and returns before any request is
            // sent. The SMS code is not checked, so a valid phone and password with an empty code
            // field still reach bindMobile.
            if (it == mBinding.btnConfirm) {
                val phone = mBinding.edtPhone.text.toString().trim()
                val pwd = mBinding.edtPwd.text.toString()
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.show("请输入正确的手机号")
                    return@setOnClickNoRepeat
                }
                if (!PasswordUtils.isValid(pwd)) {
                    ToastUtils2.show(StringUtils.getString(com.lorderen.app.donghu.R.string.login_register_wrong_pwd_tip))
                    return@setOnClickNoRepeat
                }
                if (!mBinding.ckbAgreement.isChecked) {
                    showTipDialog()
                    return@setOnClickNoRepeat
                }
                //绑定
                mViewModel.bindMobile(phone, mBinding.edtSms.text.toString().trim(), mBinding.edtPwd.text.toString().trim(), getString(AUTH_TOKEN)!!)
            }
            // Only the phone format is checked before the code is requested. The countdown does
            // not start here but in the sendSmsResult observer, so a failed send leaves the
            // countdown idle.
            if (it == mBinding.tvCountdown) {
                if (!RegexUtils.isMobileSimple(mBinding.edtPhone.text.toString().trim())) {
                    ToastUtils2.show("请输入正确的手机号")
                    return@setOnClickNoRepeat
                }
                mViewModel.sendSms(mBinding.edtPhone.text.toString().trim(), "BIND_MOBILE")
            }
        }


    }

    /**
     * Both observers use this activity as lifecycle owner, so they stop delivering once it is
     * destroyed.
     */
    override fun onRequestSuccess() {
        mViewModel.sendSmsResult.observe(this) { success ->
            if (success) {
                mBinding.tvCountdown.start()
            }
        }
        mViewModel.bindMobileResult.observe(this@BindPhoneActivity) { res ->
            if (res.success) {
                // The returned token is saved before getUserInfo is called. A failed bind triggers
                // nothing in this observer.
                LoginManager.saveAuthToken(res.authToken)
                mViewModel.getUserInfo()
            }
        }
    }

}
