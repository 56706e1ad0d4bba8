/*
 * Drives the phone login screen, where a user enters a phone number and either an SMS captcha or a
 * password, must accept the agreement, and the view model makes the network calls. Taps in
 * onBindViewClick first check input locally. They then either call a login or register method
 * directly or call checkMobileRegister, whose answer reaches the isRegisterData observer and
 * decides the next step. The isRegister and isCaptcha fields are shared between the click handler
 * and that observer. Agreement URLs are fetched at start and read by the link spans in both the
 * text and the tip dialog.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.LoginActivityBinding
import com.lorderen.app.donghu.h5.H5Activity
import com.lorderen.app.donghu.ui.login.viewmodel.LoginViewModel
import com.lorderen.app.donghu.widget.view.LoginAuthView
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.setOnClickDebounced
import com.lorderen.trackbase.request.Request
import com.lorderen.trackbase.request.RequestDispatcher
import com.blankj.utilcode.util.RegexUtils
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.lorderen.trackbase.form.InputTextManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class LoginActivity : BaseActivity<LoginViewModel,LoginActivityBinding>(){

    /**
     * Set from each isRegisterData result and false until checkMobileRegister first answers, so a
     * captcha login tried before any check goes through registerBySms.
     */
    private var isRegister = false
    private var isCaptcha = true //是否为验证码登录，否为密码登录
    /**
     * Filled by the getAgreeUrlSuccess observer; while either URL is empty, tapping its link does
     * nothing.
     */
    private var userAgreeUrl = ""
    private var privacyUrl = ""
    override fun showTitleBar() = false

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getResColor(R.color.transparent))
        titleBar?.setLineVisible(false)
        //验证规则
        InputTextManager
            .with(this)
            .addView(mBinding.edtPhone)
            .setListener(object : InputTextManager.OnInputTextListener {
                // Returns true once the phone field holds at least 11 characters; InputTextManager
                // applies this result to btnLogin, which is set with setMain.
                override fun onInputChange(manager: InputTextManager?): Boolean {
                    return mBinding.edtPhone.text?.length!! >= 11
                }
            })
            .setMain(mBinding.btnLogin)
            .build()

        initAgreement()
        initAuthView()
        // Safe to request after building the spans because the click lambdas read the URL fields
        // when tapped, not when built.
        mViewModel.getAgreeUrl()
    }

    /**
     * 初始化协议文本
     */
    private fun initAgreement() {
        // Joins three clickable spans into one text: the leading phrase toggles the checkbox, and
        // each bracketed title opens its URL in H5Activity.
        SpanUtils.with(mBinding.tvAgreement)
            .append("我已阅读并同意")
            .setClickSpan(
                ColorUtils.getColor(R.color.login_agreement_txt_color),
                false
            ) {
                mBinding.ckbAgreement.isChecked = !mBinding.ckbAgreement.isChecked
            }
            .append("《光谷出行用户协议》")
            .setClickSpan(
                ColorUtils.getColor(R.color.theme_color),
                false
            ) {
                if (userAgreeUrl.isNotEmpty()) H5Activity.launch(this, userAgreeUrl)
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(
                ColorUtils.getColor(R.color.theme_color),
                false
            ) {
                if (privacyUrl.isNotEmpty()) H5Activity.launch(this, privacyUrl)
            }
            .create()
        // A transparent highlight keeps a tapped span from showing a coloured selection
        // background.
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    override fun onBindViewClick() {
        setOnClickDebounced(
            mBinding.tvGetCaptcha,
            mBinding.btnLogin,
            mBinding.tvChangeLoginWay
        ) {
            when (it) {
                mBinding.btnLogin -> {
                    // Checks run in the order phone, credential, agreement, so the agreement
                    // dialog appears only after both fields pass.
                    if (!RegexUtils.isMobileSimple(mBinding.edtPhone.text.toString().trim())) {
                        ToastUtils2.show("请输入正确的手机号")
                        return@setOnClickDebounced
                    }
                    if (isCaptcha) {
                        // After trimming, the captcha must be exactly 6 characters; for example
                        // "12345" and "1234567" both show the error.
                        if (mBinding.edtCaptcha.text.toString().trim().length != 6) {
                            ToastUtils2.show("请输入正确的验证码")
                            return@setOnClickDebounced
                        }
                    } else {
                        if (mBinding.edtPwd.text.toString().trim().isEmpty()) {
                            ToastUtils2.show("请输入密码")
                            return@setOnClickDebounced
                        }
                    }
                    if (!mBinding.ckbAgreement.isChecked) {
                        showTipDialog(false)
                        return@setOnClickDebounced
                    }

                    // Captcha mode relies on isRegister from the last registration check: true
                    // logs in by SMS, false registers by SMS.
                    if (isCaptcha) {
                        if (isRegister) {
                            mViewModel.loginBySms(
                                mBinding.edtPhone.text.toString().trim(),
                                mBinding.edtCaptcha.text.toString().trim()
                            )
                        } else {
                            mViewModel.registerBySms(
                                mBinding.edtPhone.text.toString().trim(),
                                mBinding.edtCaptcha.text.toString().trim()
                            )
                        }
                    } else {
                        // Password mode does not log in here; the check result reaches the
                        // isRegisterData observer, which calls loginByPwd only for a registered
                        // number.
                        mViewModel.checkMobileRegister(mBinding.edtPhone.text.toString().trim())
                    }
                }
                mBinding.tvGetCaptcha -> {
                    if (!RegexUtils.isMobileSimple(mBinding.edtPhone.text.toString().trim())) {
                        ToastUtils2.show("请输入正确的手机号")
                        return@setOnClickDebounced
                    }
                    if (!mBinding.ckbAgreement.isChecked) {
                        showTipDialog(false)
                        return@setOnClickDebounced
                    }
                    // The SMS is not sent here; the isRegisterData observer sends it and picks the
                    // SMS type from the registration result.
                    mViewModel.checkMobileRegister(mBinding.edtPhone.text.toString())
                }
                mBinding.tvChangeLoginWay -> {
                    // Each tap flips the mode, swaps which credential input is visible, and sets
                    // the label to offer the other mode.
                    isCaptcha = !isCaptcha
                    if (isCaptcha) {
                        mBinding.ltCaptcha.visibility = View.VISIBLE
                        mBinding.edtPwd.visibility = View.GONE
                        mBinding.tvChangeLoginWay.text = "未收到验证码？试试密码登录>"
                    } else {
                        mBinding.ltCaptcha.visibility = View.GONE
                        mBinding.edtPwd.visibility = View.VISIBLE
                        mBinding.tvChangeLoginWay.text = "忘记密码？试试验证码登录>"
                    }
                }
            }
        }
    }

    override fun onRequestSuccess() {
        // Runs for every checkMobileRegister result, whichever button started it, and the current
        // isCaptcha picks the branch. For example, a registered number in captcha mode sends
        // "SMS_LOGIN" and an unregistered one sends "REGISTER".
        mViewModel.isRegisterData.observe(this) {
            isRegister = it
            if (isCaptcha) {
                if (it) {
                    mViewModel.sendSms(mBinding.edtPhone.text.toString(), "SMS_LOGIN")
                } else {
                    mViewModel.sendSms(mBinding.edtPhone.text.toString(), "REGISTER")
                }
            } else {
                if (it) {
                    mViewModel.loginByPwd(
                        mBinding.edtPhone.text.toString().trim(),
                        mBinding.edtPwd.text.toString().trim()
                    )
                } else {
                    ToastUtils2.show("该账号未设置密码，请试试其他验证方式")
                }
            }
        }

        // Acts only on true, opening SettingPwdActivity and closing this screen; false is ignored.
        mViewModel.initPwd.observe(this) {
            if (it) {
                ActivityUtils.startActivity(SettingPwdActivity::class.java)
                finish()
            }
        }

        // Any emitted value calls start() on the get-captcha view, whatever its content.
        mViewModel.sendSmsResult.observe(this){
            mBinding.tvGetCaptcha.start()
        }

        mViewModel.getAgreeUrlSuccess.observe(this){
            // Skips null entries and ignores codes other than the two known ones; if a code
            // repeats, the last entry wins.
            for (data in it){
                if (data!=null){
                    if (data.code=="user_agreement"){
                        userAgreeUrl = data.content
                    }else if (data.code=="privacy_policy"){
                        privacyUrl = data.content
                    }
                }
            }
        }

        // Any emission, whatever its value, dispatches a delete_account request with an empty
        // parameter map and closes this screen.
        mViewModel.userStatusLiveData.observe(this){
            val param = HashMap<String, Any>()
            val request = Request.Builder().name("delete_account").params(param).build()
            RequestDispatcher.getInstance().dispatch(request)
            finish()
        }
    }


    /**
     * 支付宝登录，初始化授权按钮
     */
    private fun initAuthView() {
        mBinding.authView.setOnItemClickListener(object : LoginAuthView.AuthListener {
            // The auth view asks this before handling a tap; returning false while the agreement
            // is unchecked stops the Alipay flow and shows the tip dialog instead.
            override fun canHandleClick(): Boolean {
                if (!mBinding.ckbAgreement.isChecked) {
                    showTipDialog(true)
                    return false
                }
                return true
            }

            override fun onAuthResult(login: String?) {
                //协议已同意，开始支付宝登录
                mViewModel.alipayLogin(login)
            }

            override fun onAuthSuccess(code: String?) {}
        })
    }

    /**
     * 显示弹框提示
     */
    private fun showTipDialog(isAliPay: Boolean) {
        // A dialog that cannot be dismissed without a choice and repeats the agreement links.
        // Agree checks the checkbox and refuse unchecks it. Neither button repeats the action that
        // opened the dialog, so the user must tap again.
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.widget_alert_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                    val tvMessage = v.findViewById<TextView>(R.id.tv_message)
                    val btnOk = v.findViewById<Button>(R.id.btn_ok)
                    val btnCancel = v.findViewById<Button>(R.id.btn_cancel)
                    tvTitle.text=getString(R.string.sweet_tips)
                    SpanUtils.with(tvMessage)
                        .append(getString(R.string.please_read_carefully_and_agree))
                        .append("《光谷出行用户协议》")
                        .setClickSpan(
                            ColorUtils.getColor(R.color.theme_color),
                            false
                        ) {
                            // Uses this@LoginActivity because a bare this inside the OnBindView
                            // object would refer to that object, not to the activity.
                            if (userAgreeUrl.isNotEmpty()) H5Activity.launch(this@LoginActivity, userAgreeUrl)
                        }
                        .append(getString(R.string.and))
                        .append("《隐私政策》")
                        .setClickSpan(
                            ColorUtils.getColor(R.color.theme_color),
                            false
                        ) {
                            if (privacyUrl.isNotEmpty()) H5Activity.launch(this@LoginActivity, privacyUrl)
                        }
                        .append(getString(R.string.start_using_this_service_again))
                        .create()
                    tvMessage.highlightColor = Color.TRANSPARENT
                    btnOk.text = StringUtils.getString(R.string.agree)
                    btnCancel.text = StringUtils.getString(R.string.refuse)
                    btnOk.setOnClickListener {
                        mBinding.ckbAgreement.isChecked = true
                        dialog.dismiss()
                    }
                    btnCancel.setOnClickListener {
                        mBinding.ckbAgreement.isChecked = false
                        dialog.dismiss()
                    }
                }
            })
            .setMaskColor(resources.getColor(R.color.dialog_mask))
            .setCancelable(false)
            .show(activity)
    }
}
