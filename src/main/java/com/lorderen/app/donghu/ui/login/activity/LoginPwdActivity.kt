/*
 * Password login screen for a phone number passed in through start: the number travels in the
 * launching intent, is read back in initView, saved to SPUtils and sent with the typed password to
 * the shared LoginViewModel. The screen also passes Alipay authorization codes from LoginAuthView
 * to the view model, and opens RetrievePwdActivity with the same number.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.LoginPwdActivityBinding
import com.lorderen.app.donghu.ui.login.activity.auth.RetrievePwdActivity
import com.lorderen.app.donghu.ui.login.viewmodel.LoginViewModel
import com.lorderen.app.donghu.widget.view.LoginAuthView
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import com.lorderen.trackbase.form.InputTextManager
import com.blankj.utilcode.util.SPUtils

/**
 * 密码登录
 */
class LoginPwdActivity :
    BaseActivity<LoginViewModel, LoginPwdActivityBinding>() {


    companion object {
        private const val INTENT_KEY_PHONE = "phone"

        /**
         * The phone may be null; it is stored under INTENT_KEY_PHONE, the key initView looks up
         * again.
         */
        fun start(activity: BaseActivity<*,*>, phone: String?) {
            val intent = Intent(activity, LoginPwdActivity::class.java)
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
            .addView(mBinding.edtPwd)
            .setMain(mBinding.btnLogin)
            .build()
        // Looked up with the same key that start writes, so the two must stay identical.
        mPhone = getString(INTENT_KEY_PHONE)
        initAuthView()
    }

    private fun initAuthView() {
        mBinding.authView.setOnItemClickListener(object : LoginAuthView.AuthListener {
            // Returns true unconditionally, without checking any screen state.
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
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBinding.btnLogin, mBinding.tvForgetPwd) {
            if (it == mBinding.btnLogin) {
                val password = mBinding.edtPwd.text.toString()
                // The phone is saved before loginByPwd runs, so it is stored even if the login
                // then fails; the password itself is not saved.
                SPUtils.getInstance().put("current_login_phone",mPhone)
                mViewModel.loginByPwd(mPhone,password)
            } else if (it == mBinding.tvForgetPwd) {
                RetrievePwdActivity.launch(this@LoginPwdActivity,mPhone)
            }
        }
    }


}
