/*
 * Lets the user edit their nickname. The field starts with the stored nickname. The button sends
 * the trimmed text in an UpdateUserInfoReq through the view model. When updateSuccess emits true,
 * the activity returns the field's trimmed text with RESULT_OK under INTENT_KEY_NICK_NAME and
 * finishes. start uses plain startActivity, so that result reaches a caller only if it launched
 * the activity for a result itself.
 */
package com.lorderen.app.xzjk.ui.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.lorderen.app.xzjk.base.BaseActivity
import com.lorderen.app.xzjk.databinding.ActivityEditNicknameBinding
import com.lorderen.app.xzjk.model.request.UpdateUserInfoReq
import com.lorderen.app.xzjk.ui.login.viewmodel.UserInfoViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.ext.ToastExt
import com.lorderen.trackbase.util.UserUtil

/**
 * 编辑昵称
 *
 */
class EditNickNameActivity : BaseActivity<UserInfoViewModel, ActivityEditNicknameBinding>() {

    companion object {
        private const val INTENT_KEY_NICK_NAME = "nickName"

        fun start(context: Context) {
            context.startActivity(Intent(context, EditNickNameActivity::class.java))
        }

        /**
         * Gives callers the private extra key so they can read the returned nickname.
         */
        fun getIntentKeyNickName(): String {
            return INTENT_KEY_NICK_NAME
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("昵称修改")
        titleBar?.setLineVisible(false)

        mBinding.run {
            edtNickname.setText(UserUtil.getNickName())
        }
    }

    override fun onBindViewClick() {
        mBinding.run {
            setOnClickNoRepeat(btnChangeNickname) {
                when (it) {
                    btnChangeNickname->{
                        //修改昵称
                        val nick = edtNickname.text.toString().trim()
                        // Text that is only spaces, such as "   ", trims to empty, shows a toast
                        // and sends no request.
                        if (TextUtils.isEmpty(nick)) {
                            ToastExt.show("请输入昵称")
                            return@setOnClickNoRepeat
                        }
                        changeNickName(nick)
                    }
                }
            }
        }
    }

    /**
     * 修改昵称
     */
    private fun changeNickName(nickName: String) {
        val params = UpdateUserInfoReq()
        params.nickName = nickName
        mViewModel.onlyUpdateUserInfo(params)
    }

    /**
     * Only a true emission returns and finishes; false is ignored.
     */
    override fun onRequestSuccess() {
        mBinding.run {
            mViewModel.updateSuccess.observe(this@EditNickNameActivity) {
                if (it) {
                    // The field is read again when the update succeeds, so the returned nickname
                    // is whatever the field holds at that moment.
                    val nickName = edtNickname.text.toString().trim()
                    //返回上级界面
                    val intent = Intent()
                    intent.putExtra(INTENT_KEY_NICK_NAME, nickName)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
