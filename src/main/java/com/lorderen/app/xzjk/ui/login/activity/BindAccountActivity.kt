/*
 * Shows a password screen for binding an account to a phone number supplied through the launch
 * intent. start stores the number under INTENT_KEY_PHONE. initView reads it back, masks it with
 * PhoneUtil.encryptPhone and formats it into an HTML description. InputHelper ties the password
 * field to the register button.
 */
package com.lorderen.app.xzjk.ui.login.activity

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.xzjk.R
import com.lorderen.app.xzjk.base.BaseActivity
import com.lorderen.app.xzjk.databinding.ActivityBindAccountBinding
import com.lorderen.app.xzjk.ui.login.viewmodel.LoginViewModel
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.ext.HtmlExt
import com.lorderen.trackbase.input.InputHelper
import com.lorderen.trackbase.text.StringUtil
import com.lorderen.trackbase.util.PhoneUtil

/**
 * 绑定账号
 *
 */
class BindAccountActivity : BaseActivity<LoginViewModel, ActivityBindAccountBinding>() {

    private var mPhone: String? = null

    companion object {
        private const val INTENT_KEY_PHONE = "phone"

        /**
         * phone may be null; it is stored as an extra either way.
         */
        fun start(activity: BaseActivity<*, *>, phone: String?) {
            val intent = Intent(activity, BindAccountActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE, phone)
            activity.startActivity(intent)
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // titleBar is reached through safe calls because showTitleBar returns false.
        titleBar?.setBackgroundColor(getResColor(R.color.transparent))

        titleBar?.setLineVisible(false)

        // Registers edtPwd as the input that governs btnRegister.
        InputHelper.with(this)
            .addInput(mBinding.edtPwd)
            .setButton(mBinding.btnRegister)
            .build()

        mPhone = getString(INTENT_KEY_PHONE)


        // The string resource is a format template. The masked phone is inserted first, and the
        // result is parsed as HTML.
        mBinding.tvDesc.text = HtmlExt.fromHtml(
            StringUtil.format(
                StringUtil.getString(R.string.login_register_desc),
                PhoneUtil.encryptPhone(mPhone)
            )
        )
    }

    override fun onBindViewClick() {
        mBinding.run {
            setOnClickNoRepeat(btnRegister) {
                when (it) {
                    btnRegister -> {

                    }
                }
            }
        }
    }
}
