/*
 * Registration screen for the phone number passed in through start. It shows a masked form of that
 * number, requests a "REGISTER" SMS code as soon as the view is built, and checks the entered code
 * and password when the register button is tapped. Resending goes through the countdown view,
 * which restarts only when the view model reports a successful send. A separate authorization view
 * passes its result to the view model's Alipay login.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityRegisterBinding
import com.lorderen.app.donghu.ui.login.viewmodel.LoginViewModel
import com.lorderen.app.donghu.widget.view.LoginAuthView
import com.lorderen.lib.mvvmhelper.ext.colorRes
import com.lorderen.lib.mvvmhelper.ext.onClick
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.link.PasswordUtils
import com.lorderen.trackbase.link.MaskUtils
import androidx.core.text.HtmlCompat
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.StringUtils

/**
 *@describe//注册
 */
class RegisterActivity : BaseActivity<LoginViewModel,ActivityRegisterBinding>() {

    companion object{
        private const val INTENT_KEY_PHONE = "phone"
        /**
         * The phone may be null; it is stored under INTENT_KEY_PHONE so initView can read it back
         * with the same key.
         */
        fun start(activity: BaseActivity<*, *>, phone: String?) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE,phone)
            activity.startActivity(intent)
        }
    }

    private var mPhone:String? = null
    override fun showTitleBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(colorRes(R.color.transparent))
        titleBar?.setLineVisible(false)
        // Registers edtSms as watched input twice, once with edtPwd as the main view and once with
        // btnRegister, so both main views follow the SMS field's input.
        InputTextManager.with(activity).addView(mBinding.edtSms)
            .setMain(mBinding.edtPwd).build()
        InputTextManager.with(this).addView(mBinding.edtSms).setMain(mBinding.btnRegister).build()

        mPhone = getString(INTENT_KEY_PHONE)
        // The masked number is inserted into the description template with StringUtils.format, and
        // the result is parsed as HTML so markup in the string resource is rendered.
        mBinding.tvDesc.text=HtmlCompat.fromHtml(StringUtils.format(StringUtils.getString(R.string.login_register_desc),MaskUtils.maskMobile(mPhone)), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // A code is requested immediately on opening, so the first SMS needs no extra tap.
        mViewModel.sendSms(mPhone,"REGISTER")

        initAuthView()
    }

    override fun onBindViewClick() {
        onClick(
            mBinding.btnRegister,
            mBinding.tvCountdown
        ) {
            when (it) {
                mBinding.btnRegister -> {
                    val smsCode = mBinding.edtSms.text.toString()
                    val password = mBinding.edtPwd.text.toString()
                    // Only the length is checked: a five-character code such as "12345" is
                    // rejected with a toast, while six or more characters go on to the password
                    // rule.
                    if (smsCode.length < 6) {
                        ToastUtils2.show("请输入正确的验证码")
                        return@onClick
                    }
                    if (!PasswordUtils.isValid(password)) {
                        ToastUtils2.show(StringUtils.getString(R.string.login_register_wrong_pwd_tip))
                        return@onClick
                    }
                }
                // Tapping the countdown resends with the same phone and "REGISTER" type; the
                // countdown itself restarts only through the sendSmsResult observer below.
                mBinding.tvCountdown->{
                    mViewModel.sendSms(mPhone,"REGISTER")
                }
            }
        }
    }

    /**
     * 初始化支付宝授权登录
     */
    private fun initAuthView(){
        mBinding.authView.setOnItemClickListener(object :LoginAuthView.AuthListener {
            override fun onAuthSuccess(result: String?) {

            }

            override fun onAuthResult(result: String?) {
                mViewModel.alipayLogin(result)//支付宝登录
            }

            // Returning true lets every click on the authorization view be handled.
            override fun canHandleClick(): Boolean {
                return true
            }

        })
    }

    override fun onRequestSuccess() {
        mViewModel.apply {
            // A false result leaves the countdown untouched, so the user can tap it again to
            // retry.
            sendSmsResult.observe(this@RegisterActivity){
                if(it){
                    mBinding.tvCountdown.start()
                }
            }
        }
    }
}
