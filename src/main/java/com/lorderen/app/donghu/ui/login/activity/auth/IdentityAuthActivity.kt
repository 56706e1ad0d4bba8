/*
 * Lets the user pick a multi-factor verification method for a given scene. initView reads the
 * phone and scene from the intent, shows the masked phone, and asks IdentityAuthViewModel for the
 * verification types allowed in that scene. onRequestSuccess observes the returned types, hides
 * all three option rows, then reveals each row whose type matches. A tap opens
 * IdentityAuthDetailActivity with the same phone and scene plus the AuthType tied to the tapped
 * row.
 */
package com.lorderen.app.donghu.ui.login.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityIdentityAuthBinding
import com.lorderen.app.donghu.model.enum_.AuthType
import com.lorderen.app.donghu.ui.login.viewmodel.IdentityAuthViewModel
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.crypto.CryptoUtils
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.MaskUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 多因子验证
 */
class IdentityAuthActivity : BaseActivity<IdentityAuthViewModel, ActivityIdentityAuthBinding>() {
    private var scene: String? = null
    private  var mPhone: String?= null

    override fun showTitleBar(): Boolean  = false

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getResColor(R.color.transparent))
        titleBar?.setLineVisible(false)

        mPhone = getString(INTENT_KEY_PHONE)
        scene = getString(INTENT_KEY_SCENE)
        // The subtitle shows the masked phone from the intent, which is not necessarily the number
        // sent to the view model below.
        mBinding.tvPhoneAuth.setSubtitle(StringUtils.format("" ,MaskUtils.maskFirstThree(mPhone)))
        // For "LOGIN" the number comes from the encrypted value stored under "current_login_phone"
        // in SPUtils; any other scene, including a null one, uses the logged-in user's fullMobile.
        if(scene == "LOGIN"){
            val encryptPhone = CryptoUtils.encrypt("", SPUtils.getInstance().getString("current_login_phone"))
            mViewModel.getSceneTypes(encryptPhone,scene)
        }else{
            mViewModel.getSceneTypes(LoginManager.getUserInfo().fullMobile,scene)
        }
    }

    /**
     * Maps one type string to its row; "SMS" reveals the phone row, and a string matching no
     * branch leaves every row as it was.
     */
    fun showItem(type: String) {
        when (type) {
            "" -> {
                mBinding.tvInfoAuth.visibility = View.VISIBLE

            }

            "" -> {
                mBinding.tvPwdAuth.visibility = View.VISIBLE
            }

            "SMS" -> {
                mBinding.tvPhoneAuth.visibility = View.VISIBLE
            }
        }
    }

    override fun onRequestSuccess() {
        // Each emission first hides all three rows so a new list never leaves rows from an earlier
        // one visible; an empty list leaves nothing shown.
        mViewModel.types.observe(this) { types ->
            mBinding.tvPhoneAuth.visibility = View.GONE
            mBinding.tvPwdAuth.visibility = View.GONE
            mBinding.tvInfoAuth.visibility = View.GONE
            for (type in types) {
                showItem(type)
            }
        }
    }

    override fun onBindViewClick() {
        // it is the clicked view, matched by identity against the three bound rows.
        setOnClickNoRepeat(mBinding.tvPwdAuth, mBinding.tvPhoneAuth, mBinding.tvInfoAuth) {
            when(it){
                mBinding.tvPwdAuth -> {
                    IdentityAuthDetailActivity.start(this,mPhone , AuthType.LOGIN_PWD,scene)
                }
                mBinding.tvPhoneAuth -> {
                    IdentityAuthDetailActivity.start(this,mPhone , AuthType.PHONE_NUM,scene)
                }
                mBinding.tvInfoAuth -> {
                    IdentityAuthDetailActivity.start(this,mPhone , AuthType.REAL_NAME_INFO,scene)
                }
            }
        }
    }

    /**
     * 启动器
     */
    companion object {
        private const val INTENT_KEY_PHONE = "phone"
        private const val INTENT_KEY_SCENE = "scene"
        /**
         * phone and scene may be null; initView reads them back with getString under the same
         * keys.
         */
        fun start(activity: Activity, phone: String?, scene: String?) {
            val intent = Intent(activity, IdentityAuthActivity::class.java).apply {
                putExtra(INTENT_KEY_PHONE,phone)
                putExtra(INTENT_KEY_SCENE , scene)
            }
            activity.startActivity(intent)
        }
    }

}
