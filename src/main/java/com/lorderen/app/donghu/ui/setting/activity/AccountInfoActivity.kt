/*
 * Shows the account screen and starts identity checks for account changes. A tap on the phone or
 * password row opens IdentityAuthActivity with the logged-in phone from LoginManager and a mode
 * string, and one click listener branches on the tapped view.
 */
package com.lorderen.app.donghu.ui.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityAccountInfoBinding
import com.lorderen.app.donghu.ui.login.activity.auth.IdentityAuthActivity
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.link.LoginManager

/**
 * 账号信息界面
 */
class AccountInfoActivity : BaseActivity<BaseViewModel, ActivityAccountInfoBinding>() {

    companion object {

        /**
         * Needs no extras, because the account data comes from LoginManager.
         */
        fun start(context: Context) = context.startActivity(Intent(context, AccountInfoActivity::class.java))

    }


    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("账号信息")
        // 设置标题栏不显示分割线
        getTitleBar()?.setLineVisible(false)
    }

    override fun onBindViewClick() {
        // 绑定点击监听器
        mBinding.run {
            // Both rows pass the stored phone number, so identity is checked against the current
            // account before any change.
            setOnClickNoRepeat(viewPhone, viewPassword) {
                when (it) {
                    viewPhone -> {
                        // The mode strings are passed as plain text, so they must match the values
                        // IdentityAuthActivity checks for.
                        IdentityAuthActivity.start(
                            this@AccountInfoActivity,
                            LoginManager.getPhone(), "CHANGE_MOBILE"
                        )
                    }
                    viewPassword -> {
                        IdentityAuthActivity.start(
                            this@AccountInfoActivity,
                            LoginManager.getPhone(), "CHANGE_PWD"
                        )
                    }
                    tvLogout -> {
                        IdentityAuthActivity.start(
                            this@AccountInfoActivity,
                            LoginManager.getPhone(), "CANCEL"
                        )
                    }
                }
            }
        }
    }

}
