/*
 * Shows the bind-account screen for a phone number handed over by start(). The number travels as
 * an intent extra under INTENT_KEY_PHONE, is read back in initView and appears masked inside an
 * HTML description. initView also ties the password field to the register button through
 * InputTextManager and gives the title bar a transparent background with no divider line.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityBindAccountBinding
import com.lorderen.app.donghu.ui.login.viewmodel.LoginViewModel
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnSingleClickListener
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.link.MaskUtils
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.StringUtils

class BindAccountActivity : BaseActivity<LoginViewModel, ActivityBindAccountBinding>() {

    /**
     * Null when the launching intent carried no phone; this value is passed to
     * MaskUtils.maskMobile unchanged.
     */
    private var mPhone: String? = null

    override fun initView(bundle: Bundle?) {
        titleBar?.setBackgroundColor(getColorExt(R.color.transparent))
        titleBar?.setLineVisible(false)

        InputTextManager.with(this).addView(mBinding.edtPwd)
            .setMain(mBinding.btnRegister).build()

        // This is read under the same key that start() writes, so the two must stay in step or
        // mPhone stays null.
        mPhone = getString(INTENT_KEY_PHONE)

        // The phone is masked, not shown in full. It is formatted into login_register_desc, which is
        // read as HTML.
        mBinding.tvDesc.text = HtmlCompat.fromHtml(StringUtils.format(StringUtils.getString(R.string.login_register_desc), MaskUtils.maskMobile(mPhone)), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun onBindViewClick() {
        setOnSingleClickListener(mBinding.btnRegister) {
            when (it) {
                mBinding.btnRegister -> {
                }
            }
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    companion object {
        /**
         * This is the only link between start() and initView for the phone.
         */
        private const val INTENT_KEY_PHONE = "phone"

        /**
         * The phone may be null; it is stored as given and is what the description later masks.
         */
        fun start(activity: BaseActivity<*, *>, phone: String?) {
            val intent = Intent(activity, BindAccountActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE, phone)
            activity.startActivity(intent)
        }
    }

}
