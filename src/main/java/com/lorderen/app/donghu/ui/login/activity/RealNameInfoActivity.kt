/*
 * Read-only page that shows the full name and ID number from the user info held by LoginManager,
 * filled in when the view is set up; it registers no click targets.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityRealNameInfoBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import com.lorderen.trackbase.link.LoginManager

/**
 * 实名信息展示页
 */
class RealNameInfoActivity :
	BaseActivity<BaseViewModel, ActivityRealNameInfoBinding>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, RealNameInfoActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
		setLeftTitle("实名信息")
		titleBar?.setLineVisible(false)
		// A null name or ID card shows as empty text rather than the word null.
		mBinding.tvName.text = LoginManager.getUserInfo().fullName ?: ""
		mBinding.tvIdCard.text = LoginManager.getUserInfo().identityCard ?: ""
    }

	override fun onBindViewClick() {
	    setOnclickNoRepeat {  }
	}

}
