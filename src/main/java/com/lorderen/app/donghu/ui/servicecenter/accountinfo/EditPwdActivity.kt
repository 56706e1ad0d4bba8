/*
 * Changes the password, verified by an SMS code sent to the logged-in user's stored number.
 * initView shows that number masked and requests a code right away, tagged "UPDATE_PASSWORD". The
 * countdown view requests another code for the same number. Confirm checks the new password with
 * PasswordUtils and then calls changePwd with the launch accessKey, the password and the code.
 * onRequestSuccess starts the countdown when a code is sent and posts a logout event once the
 * change succeeds.
 */
package com.lorderen.app.donghu.ui.servicecenter.accountinfo

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityEditPwdBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel.EditAccountViewModel
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.PasswordUtils
import com.lorderen.trackbase.link.MaskUtils
import com.blankj.utilcode.util.RegexUtils
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.StringUtils

class EditPwdActivity : BaseActivity<EditAccountViewModel, ActivityEditPwdBinding>() {

    /**
     * Filled from the launch extra in initView; confirm asserts it non-null.
     */
    var accessKey: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        //设置标题栏
        titleBar?.setBackgroundColor(getColorExt(R.color.transparent))
        titleBar?.setLineVisible(false)
        accessKey = getString("accessKey")
        //显示手机号
        mBinding.tvPhone.text = MaskUtils.maskFirstThree(LoginManager.getUserInfo().mobile)
        // Wires the input fields, then requests a code at once, so the countdown starts on opening
        // when the sendSmsResult observer sees true.
        InputTextManager.with(this)
            .addView(mBinding.edtSms)
            .addView(mBinding.edtPwd)
            .setMain(mBinding.btnConfirm)
            .build()

        //发送验证码
        mViewModel.sendSms(
            LoginManager.getMobile(),
            "UPDATE_PASSWORD"
        )
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBinding.btnConfirm, mBinding.tvCountdown) {
            //修改密码-确认修改
            if (it == mBinding.btnConfirm) {
                val input = mBinding.edtPwd.text.toString().trim()
                // Only the password is validated locally; the SMS code goes to changePwd as typed
                // after trimming.
                if (!PasswordUtils.isValid(input)) {
                    ToastUtils2.show(
                        StringUtils.getString(R.string.login_register_wrong_pwd_tip)
                    )
                    return@setOnclickNoRepeat
                }


                mViewModel.changePwd(
                    accessKey!!, input, mBinding.edtSms.text.toString().trim()
                )
            }

            //修改密码-获取验证码
            if (it == mBinding.tvCountdown) {
                // The number comes from the login state rather than an input, yet it is still
                // format-checked before resending.
                val phone = LoginManager.getMobile()
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils2.show("请输入正确的手机号")
                    return@setOnclickNoRepeat
                }
                mViewModel.sendSms(phone, "UPDATE_PASSWORD")
            }
        }
    }

    override fun onRequestSuccess() {
        mViewModel.run {
            // The same observer handles both the automatic first request and manual resends.
            sendSmsResult.observe(this@EditPwdActivity) {
                if (it) {
                    mBinding.tvCountdown.start()
                }
            }

            changePwdResult.observe(this@EditPwdActivity) {
                if (it) {
                    ToastUtils2.show("修改密码成功，请重新登陆")
                    // Success forces a fresh login through the Logout event, as the phone screen
                    // does.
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
         * Launch mirrors the phone screen: the accessKey is passed as an intent extra.
         */
        fun start(
            activity: BaseActivity<*, *>,
            accessKey: String,
        ) {
            val intent = Intent(activity, EditPwdActivity::class.java)
            intent.putExtra("accessKey", accessKey)
            activity.startActivity(intent)
        }
    }

}
