/*
 * Runs the password-reset screen: it reads a phone number from its start intent, shows it, and
 * asks LoginViewModel to send a FORGET_PASSWORD SMS code as soon as the view is built. The user
 * can resend the code from the countdown view and submits the code plus a new password through
 * btnLogin. ViewModel results arrive through LiveData observed in onRequestSuccess. A successful
 * sendSmsResult starts the countdown, and forgetPwd shows a toast and posts a logout event.
 */
package com.lorderen.app.donghu.ui.login.activity.auth

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityRetrievePwdBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.login.viewmodel.LoginViewModel
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.link.PasswordUtils
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar

class RetrievePwdActivity : BaseActivity<LoginViewModel, ActivityRetrievePwdBinding>() {
    companion object {
        private const val INTENT_KEY_PHONE = "phone"
        /**
         * Stores the phone under INTENT_KEY_PHONE even when it is null.
         */
        fun launch(activity: BaseActivity<*, *>, phone: String?) {
            val intent = Intent(activity,RetrievePwdActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE, phone)
            activity.startActivity(intent)
        }

    }
    private var mPhone:String? = null
    override fun initView(bundle: Bundle?) {
        titleBar?.run {
            setBackgroundColor(getColorExt(R.color.transparent))
            setLineVisible(false)
        }

        // Ties both input fields to btnLogin as the main view.
        InputTextManager.with(this)
            .addView(mBinding.edtSms)
            .addView(mBinding.edtPwd)
            .setMain(mBinding.btnLogin)
            .build()
        // Reads under the same key that launch writes, so the displayed number and mPhone share
        // one source.
        mBinding.tvPhone.text = getString(INTENT_KEY_PHONE)
        mPhone = getString(INTENT_KEY_PHONE)
        mViewModel.sendSms(mPhone, "FORGET_PASSWORD")
    }
    override fun showTitleBar(): Boolean {
        return false
    }
    override fun onRequestSuccess() {
        // Starts the countdown only when the result is true.
        mViewModel.sendSmsResult.observe(this){
           if (it){
               mBinding.tvCountdown.start()
           }
        }
        mViewModel.forgetPwd.observe(this){
            ToastUtils2.show("重置密码成功，请重新登录")
            // Reports success by posting Logout(true) on EventBus and does not finish this screen
            // here.
            EventBus.getDefault().post(EventMessage.Logout(true))
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .keyboardEnable(true)
    }
    override fun onBindViewClick() {

        setOnclickNoRepeat(mBinding.tvCountdown,mBinding.btnLogin) {
            when(it){
                mBinding.tvCountdown -> {
                    mViewModel.sendSms(mPhone, "FORGET_PASSWORD")
                }
                mBinding.btnLogin -> {
                    val sms  = mBinding.edtSms.text.toString()
                    // Checks only the length, so "12345" is rejected while any six or more
                    // characters pass, digits or not.
                    if (sms.length<6){
                        ToastUtils2.show("请输入正确的验证码")
                        return@setOnclickNoRepeat
                    }
                    val pwd  = mBinding.edtPwd.text.toString()
                    if(!PasswordUtils.isValid(pwd)){
                        ToastUtils2.show(StringUtils.getString(R.string.login_register_wrong_pwd_tip))
                        return@setOnclickNoRepeat
                    }
                    // mPhone may still be null here if launch was given a null phone.
                    mViewModel.forgetPassword(mPhone, pwd,sms)
                }
            }
        }
    }
}
