/*
 * Password-setting screen with a skip path. The commit button validates two password entries and
 * sends the password to the view model's initPwd, while the skip text requests user info directly.
 * A successful initPwd result also leads to getUserInfo, so both paths end at the same request.
 * startMainActivity opens MainActivity only when LoginToMainPrefs allows it and closes this screen
 * either way.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.os.Bundle
import android.text.TextUtils
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivitySetPwdBinding
import com.lorderen.app.donghu.ui.servicecenter.accountinfo.viewmodel.EditAccountViewModel
import com.lorderen.lib.mvvmhelper.ext.colorRes
import com.lorderen.lib.mvvmhelper.ext.onClick
import com.lorderen.trackbase.link.LoginToMainPrefs
import com.lorderen.trackbase.link.PasswordUtils
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.StringUtils

/**
 *@describe/ 设置密码/保持原密码不变
 */
class SettingPwdActivity : BaseActivity<EditAccountViewModel,ActivitySetPwdBinding>() {

    override fun showTitleBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setBackgroundColor(colorRes(R.color.transparent))
        titleBar?.setLineVisible(false)
    }
    override fun onBindViewClick() {
        onClick(
            mBinding.btnCommit,
            mBinding.tvJump
            ){
            when(it){
                mBinding.btnCommit->{
                    // Both fields are trimmed first, so surrounding spaces neither count as input
                    // nor cause a mismatch, and a field of only spaces is treated as empty.
                    val pwd = mBinding.edtPwd.text.toString().trim()
                    val againPwd = mBinding.edtPwdAgain.text.toString().trim()
                    if(pwd.isEmpty()){
                        ToastUtils2.show("请输入密码")
                        return@onClick
                    }
                    if(againPwd.isEmpty()){
                        ToastUtils2.show("请再次输入密码")
                        return@onClick
                    }
                    // The checks run in order and stop at the first failure: empty first field,
                    // empty second field, mismatch, then the password rule, which is applied only
                    // to pwd because againPwd equals it by then.
                    if(!TextUtils.equals(pwd,againPwd)){
                        ToastUtils2.show("两次密码输入不一致")
                        return@onClick
                    }
                    if(!PasswordUtils.isValid(pwd)){
                        ToastUtils2.show(StringUtils.getString(R.string.login_register_wrong_pwd_tip))
                        return@onClick
                    }
                    mViewModel.initPwd(pwd)
                }

                // Skipping keeps the existing password and goes straight to loading user info.
                mBinding.tvJump->{
                    mViewModel.getUserInfo()
                }
            }
        }
    }


    override fun onRequestSuccess() {
        mViewModel.apply {

            initPwdResult.observe(this@SettingPwdActivity) {
                // A false result shows nothing here and leaves the user on the form.
                if (it) {
                    mViewModel.getUserInfo()
                }
            }
        }
    }

    private fun startMainActivity() {
        if (LoginToMainPrefs.isLoginToMainAct()) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity::class.java)
            LoginToMainPrefs.setLoginToMainAct(true)
        }
        // Runs whether or not MainActivity was started, so this screen always closes.
        finish()
    }
}
