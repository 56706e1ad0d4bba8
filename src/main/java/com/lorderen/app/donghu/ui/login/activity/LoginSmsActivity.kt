/*
 * SMS-code login screen: initView requests a code for the passed phone right away, and
 * onRequestSuccess starts the countdown view whenever the view model reports a sent code. The
 * login button checks the code length, saves the phone to SPUtils and calls loginBySms. The other
 * links open password login with the same number, open the customer-contact page for a wrong
 * account, or resend the code.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.LoginSmsActivityBinding
import com.lorderen.app.donghu.model.enum_.ContactCustomer
import com.lorderen.app.donghu.ui.login.activity.auth.ContactCustomerActivity
import com.lorderen.app.donghu.ui.login.viewmodel.LoginViewModel
import com.lorderen.app.donghu.widget.view.LoginAuthView
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.SPUtils

/**
 * 短信验证码登录
 */
class LoginSmsActivity :
    BaseActivity<LoginViewModel, LoginSmsActivityBinding>() {

    companion object {

        private const val INTENT_KEY_PHONE = "phone"

        /**
         * The phone may be null; it goes into the intent under INTENT_KEY_PHONE for initView to
         * read back.
         */
        fun start(activity: BaseActivity<*,*>, phone: String?) {
            val intent = Intent(activity, LoginSmsActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE,phone)
            activity.startActivity(intent)
        }
    }

    private var mPhone : String? = null

    override fun showTitleBar(): Boolean  = false

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getColorExt(R.color.transparent))
        titleBar?.setLineVisible(false)
        InputTextManager.with(this)
            .addView(mBinding.edtSms)
            .setMain(mBinding.btnLogin)
            .build()
        mPhone = getString(INTENT_KEY_PHONE)
        // A code is requested as soon as the screen opens, using the SMS_LOGIN purpose; the
        // countdown starts only once sendSmsResult turns true.
        mViewModel.sendSms(mPhone,"SMS_LOGIN")
        initAuthView()
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBinding.btnLogin,mBinding.tvPwdLogin,mBinding.tvNotMyAccount,mBinding.tvCountdown) {
            if (it == mBinding.btnLogin) {
                // Only the length is checked: 12345 (5 characters) is rejected with a toast, while
                // any text of 6 or more characters, digits or not, is sent on.
                if (mBinding.edtSms.text.toString().length < 6) {
                    ToastUtils2.show("请输入正确的验证码")
                    return@setOnclickNoRepeat
                }
                // Stored before the login request, so it is kept whether or not the login
                // succeeds.
                SPUtils.getInstance().put("current_login_phone",mPhone)
                mViewModel.loginBySms(mPhone,mBinding.edtSms.text.toString())
            } else if (it == mBinding.tvNotMyAccount) {
                ContactCustomerActivity.start(this@LoginSmsActivity, ContactCustomer.NOT_MY_ACCOUNT)
            } else if (it == mBinding.tvPwdLogin) {
                LoginPwdActivity.start(this@LoginSmsActivity,mPhone)
            } else if (it == mBinding.tvCountdown) {
               // Resend uses the same purpose string as the first request in initView.
               mViewModel.sendSms(mPhone,"SMS_LOGIN")
            }
        }
    }


    private fun initAuthView() {
        mBinding.authView.setOnItemClickListener(object : LoginAuthView.AuthListener {
            override fun canHandleClick(): Boolean {
                return true
            }
            override fun onAuthResult(authCode: String?) {
                mViewModel.alipayLogin(authCode)
            }
            override fun onAuthSuccess(resultInfo: String?) {

            }
        })
    }

    override fun onRequestSuccess() {
        // Observed with this activity as lifecycle owner; a false result leaves the countdown view
        // as it is.
        mViewModel.sendSmsResult.observe(this) {
            if (it) {
                mBinding.tvCountdown.start()
            }
        }
    }
}
