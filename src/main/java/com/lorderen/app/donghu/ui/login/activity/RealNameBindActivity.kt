/*
 * Real-name binding screen: the user enters a name and an ID number, the ID is checked locally,
 * and both are sent to IdentityAuthViewModel. When realNameSuccess reports true, the screen shows
 * a toast, marks the user verified in LoginManager and closes itself.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityRealNameBindBinding
import com.lorderen.app.donghu.ui.login.viewmodel.IdentityAuthViewModel
import com.lorderen.lib.mvvmhelper.ext.getColorExt
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import com.lorderen.trackbase.form.InputTextManager
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.RegexUtils

/**
 * 实名信息绑定页
 */
class RealNameBindActivity :
    BaseActivity<IdentityAuthViewModel, ActivityRealNameBindBinding>() {

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RealNameBindActivity::class.java))
        }
    }

    override fun showTitleBar(): Boolean  = false

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(getColorExt(R.color.transparent))
        titleBar?.setLineVisible(false)
        mBinding.tvAuthType.text = "实名信息绑定"
        InputTextManager.with(this)
            .addView(mBinding.edtName)
            .addView(mBinding.idCard)
            .setMain(mBinding.btnLogin)
            .build()
    }

    override fun onRequestSuccess() {
        // Only a true value acts; the verified flag is set locally before finish, and a false
        // value leaves the form open for another try.
        mViewModel.realNameSuccess.observe(this) {
            if (it) {
                ToastUtils2.show("实名绑定成功！")
                LoginManager.setRealNameVerified(true)
                finish()
            }
        }
    }

    override fun onBindViewClick() {
        setOnclickNoRepeat(mBinding.btnLogin) {
            if (it == mBinding.btnLogin) {
                // Both inputs are trimmed, so an ID typed with surrounding spaces still passes the
                // format check.
                val name = mBinding.edtName.text.toString().trim()
                val idNumber = mBinding.idCard.text.toString().trim()
                // Only the ID goes through the RegexUtils 18-character ID card pattern; the name
                // is sent unchecked, even if it is empty after trimming.
                if (!RegexUtils.isIDCard18(idNumber)) {
                    ToastUtils2.show("请输入正确的身份证号码")
                    return@setOnclickNoRepeat
                }
                mViewModel.realNameIdentityAuth(name,idNumber)
            }
        }
    }
}
