/*
 * Shows a contact-customer-service screen whose title and subtitle come from a ContactCustomer
 * value passed in the launching intent. The companion start method puts that value into the intent
 * under a private key, initView reads it back from the same key, and onBindViewClick's tap handler
 * later acts according to it.
 */
package com.lorderen.app.donghu.ui.login.activity.auth

import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityContactCustomerBinding
import com.lorderen.app.donghu.model.enum_.ContactCustomer
import com.lorderen.app.donghu.ui.login.viewmodel.LoginViewModel
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.blankj.utilcode.util.PhoneUtils

/**
 * 联系人工客服
 */
class ContactCustomerActivity : BaseActivity<LoginViewModel, ActivityContactCustomerBinding>() {
    private var customer: ContactCustomer? = null
    override fun showTitleBar(): Boolean  = false
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getResColor(R.color.transparent))
        titleBar?.setLineVisible(false)
        // The cast is to a nullable type, so a launch without the extra leaves customer null and
        // the two text views get null text instead of throwing.
        customer = getSerializable(INTENT_KEY_CONTACT_CUSTOMER) as ContactCustomer?
        mBinding.tvTitle.text = customer?.title
        mBinding.tvSubtitle.text = customer?.subtitle
    }


    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.flContactCustomer) {
            // Only NOT_MY_ACCOUNT leads to an action: the fixed number is handed to
            // PhoneUtils.dial; every other value, including null, does nothing on tap.
            when(customer){
                ContactCustomer.RETRIEVE_PWD -> {}
                ContactCustomer.NOT_MY_ACCOUNT -> {
                    PhoneUtils.dial("10086")
                }
                else ->{

                }
            }
        }
    }


    /**
     * 启动器
     */
    companion object {
        private const val INTENT_KEY_CONTACT_CUSTOMER = "Contact_Customer"
        /**
         * customer may be null; it travels as a Serializable extra and is read back with
         * getSerializable in initView.
         */
        fun start(activity: BaseActivity<*, *>,customer: ContactCustomer?) {
            val intent = Intent(activity, ContactCustomerActivity::class.java).apply {
                putExtra(INTENT_KEY_CONTACT_CUSTOMER, customer)
            }
            activity.startActivity(intent)
        }
    }
}
