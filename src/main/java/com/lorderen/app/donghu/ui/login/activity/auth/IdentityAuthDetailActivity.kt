/*
 * Runs one verification step chosen by an AuthType extra, then routes the user on by scene once
 * the view model emits an access key. initView shows only the input block matching authType (0
 * password, 1 SMS code, 2 name plus ID card), registers that block's fields with InputTextManager
 * alongside btnLogin, and for SMS requests a "CERTIFY" code at once. onBindViewClick builds a
 * CertifyUserReq from the same block, encrypting the mobile and the other text fields except the
 * SMS code, and calls certifyUser. onRequestSuccess observes accessKey and dispatches on the scene
 * string, while sendSmsResult starts the countdown view.
 */
package com.lorderen.app.donghu.ui.login.activity.auth

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityIdentityAuthDetailBinding
import com.lorderen.app.donghu.model.enum_.AuthType
import com.lorderen.app.donghu.model.request.CertifyUserReq
import com.lorderen.app.donghu.ui.login.viewmodel.IdentityAuthViewModel
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.EditPhoneActivity
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.EditPwdActivity
import com.lorderen.app.donghu.ui.servicecenter.signout.SignOutActivity
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.crypto.CryptoUtils
import androidx.core.view.isVisible
import com.lorderen.trackbase.toast.ToastUtils2
import com.lorderen.trackbase.link.MaskUtils
import com.lorderen.trackbase.form.InputTextManager
import com.blankj.utilcode.util.ActivityUtils

/**
 * 身份认证
 */
class IdentityAuthDetailActivity :
    BaseActivity<IdentityAuthViewModel, ActivityIdentityAuthDetailBinding>() {

    private var authType: AuthType? = null
    private var mPhone: String? = null
    private var mScene: String? = null
    override fun showTitleBar(): Boolean  = false
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getResColor(R.color.transparent))
        titleBar?.setLineVisible(false)
        // Only the displayed number is masked; mPhone keeps the unmasked value used in every
        // request.
        mBinding.tvPhone.text = MaskUtils.maskFirstThree(getString(INTENT_KEY_PHONE))
        mScene = getString(INTENT_KEY_SCENE)
        mPhone = getString(INTENT_KEY_PHONE)
        authType = getSerializable(INTENT_KEY_AUTH_TYPE) as AuthType?
        if (authType?.authType == 0) {
            mBinding.llPwdAuth.isVisible = true
            mBinding.llPhoneAuth.isVisible = false
            mBinding.llInfoAuth.isVisible = false
            mBinding.tvAuthType.text = ""
            InputTextManager.with(this)
                .addView(mBinding.edtPwdAuth)
                .setMain(mBinding.btnLogin)
                .build()

        } else if (authType?.authType == 1) {
            mBinding.llPwdAuth.isVisible = false
            mBinding.llPhoneAuth.isVisible = true
            mBinding.llInfoAuth.isVisible = false
            mBinding.tvAuthType.text = ""
            InputTextManager.with(this)
                .addView(mBinding.edtSms)
                .setMain(mBinding.btnLogin)
                .build()
            // The code is requested as soon as the SMS variant opens, so the countdown starts
            // through sendSmsResult without a tap.
            mViewModel.sendSms(mPhone, "CERTIFY")
        } else if (authType?.authType == 2) {
            mBinding.llPwdAuth.isVisible = false
            mBinding.llPhoneAuth.isVisible = false
            mBinding.llInfoAuth.isVisible = true
            mBinding.tvAuthType.text = ""
            InputTextManager.with(this)
                .addView(mBinding.edtName)
                .addView(mBinding.idCard)
                .setMain(mBinding.btnLogin)
                .build()
        }
    }

    override fun onRequestSuccess() {
        // A true value closes this screen; false is ignored.
        mViewModel.realNameSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
        // it is the access key, passed either to login or to the next screen as its argument.
        mViewModel.accessKey.observe(this) {
            //身份认证成功
            ToastUtils2.show("身份认证成功！")
            when (mScene) {
                "LOGIN" -> {
                    // In the login scene the access key completes the login together with the
                    // phone, and this screen is not finished here.
                    mViewModel.login(mPhone, it)
                }

                "CHANGE_PWD" -> {
                    // CHANGE_PWD and CHANGE_MOBILE open the next screen without finishing this one
                    // or the method picker.
                    EditPwdActivity.start(this,it)
                }

                "CHANGE_MOBILE" -> {
                    EditPhoneActivity.start(this,it)
                }

                "CANCEL" -> {
                    // The method picker is closed before SignOutActivity opens and this screen
                    // finishes, so back navigation does not return to verification.
                    ActivityUtils.finishActivity(IdentityAuthActivity::class.java)
                    SignOutActivity.start(this,it)
                    finish()
                }
                else -> {
                    // Any other scene, including null, just closes both verification screens.
                    ActivityUtils.finishActivity(IdentityAuthActivity::class.java)
                    finish()
                }
            }
        }
        // Only a true result starts the countdown; false does nothing.
        mViewModel.sendSmsResult.observe(this) { result ->
            if (result) {
                //验证码发送成功
                mBinding.tvCountdown.start()
            }
        }
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.tvCountdown, mBinding.btnLogin) {
            when(it){
                mBinding.tvCountdown -> {
                    // Re-requests a code with the same phone and "CERTIFY" purpose that initView
                    // used.
                    mViewModel.sendSms(mPhone, "CERTIFY")
                }

                mBinding.btnLogin -> {
                    // Branches on the same authType as initView, so the request reads the fields
                    // of the visible block; a null or unknown type sends nothing.
                    when(authType?.authType){
                        0-> {
                            val certifyUserReq = CertifyUserReq().apply {
                                scene = mScene
                                mobile = CryptoUtils.encrypt("", mPhone)
                                password = CryptoUtils.encrypt("",
                                    mBinding.edtPwdAuth.text.toString().trim()
                                )
                                type = ""
                            }
                            mViewModel.certifyUser(certifyUserReq)
                        }

                        1->{
                            val certifyUserReq = CertifyUserReq().apply {
                                scene = mScene
                                mobile = CryptoUtils.encrypt("", mPhone)
                                // Unlike the password, name and ID card fields, the code is sent
                                // trimmed but not encrypted, tagged with type "SMS".
                                verifyCode = mBinding.edtSms.text.toString().trim()
                                type = "SMS"
                            }
                            mViewModel.certifyUser(certifyUserReq)
                        }

                        2->{
                            val certifyUserReq = CertifyUserReq().apply {
                                scene = mScene
                                mobile = CryptoUtils.encrypt("", mPhone)
                                fullName = CryptoUtils.encrypt("",
                                    mBinding.edtName.text.toString().trim()
                                )
                                identityCard = CryptoUtils.encrypt("",
                                    mBinding.idCard.text.toString().trim()
                                )
                                type = ""
                            }
                            mViewModel.certifyUser(certifyUserReq)
                        }
                    }
                }
            }
        }
    }

    /**
     * 启动器
     */
    companion object {
        private const val INTENT_KEY_PHONE = "phone"
        private const val INTENT_KEY_AUTH_TYPE = "auth_type"
        private const val INTENT_KEY_SCENE = "scene"
        /**
         * All three arguments may be null; authType travels as a Serializable extra and initView
         * casts it back to AuthType?.
         */
        fun start(activity: BaseActivity<*, *>, phone: String?, authType: AuthType?, scene: String?) {
            val intent = Intent(activity, IdentityAuthDetailActivity::class.java).apply {
                putExtra(INTENT_KEY_PHONE, phone)
                putExtra(INTENT_KEY_AUTH_TYPE, authType)
                putExtra(INTENT_KEY_SCENE , scene)
            }
            activity.startActivity(intent)
        }
    }
}
