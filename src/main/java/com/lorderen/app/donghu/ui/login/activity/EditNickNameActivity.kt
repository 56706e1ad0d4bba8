/*
 * Lets the user edit their nickname and hands the new value back to the caller as an activity
 * result. The field is prefilled from LoginManager. The button trims the text, rejects empty input
 * with a toast, and sends an UpdateUserInfoReq holding only the nickname through
 * onlyUpdateUserInfo. When updateSuccess emits true, the trimmed text is put in the result intent
 * under the key from getNickNameKey(), and the screen finishes with RESULT_OK.
 */
package com.lorderen.app.donghu.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityEditNicknameBinding
import com.lorderen.app.donghu.model.request.UpdateUserInfoReq
import com.lorderen.app.donghu.ui.login.viewmodel.UserInfoViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnSingleClickListener
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.toast.ToastUtils2

class EditNickNameActivity : BaseActivity<UserInfoViewModel, ActivityEditNicknameBinding>() {
    companion object {
        private val INTENT_KEY_NICK_NAME = "nickName"

        /**
         * This uses plain startActivity, so the result set on success only reaches callers that
         * launch this activity for a result themselves.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EditNickNameActivity::class.java))
        }

        /**
         * Callers use this key to read the nickname from the returned intent.
         */
        fun getNickNameKey(): String {
            return INTENT_KEY_NICK_NAME
        }
    }

    override fun initView(bundle: Bundle?) {
        setLeftTitle("昵称修改")
        titleBar?.setLineVisible(false)
        mBinding.edtNickname.setText(LoginManager.getNickName())
    }

    override fun onBindViewClick() {
        setOnSingleClickListener(mBinding.btnChangeNickname) {
            if (it == mBinding.btnChangeNickname) {
                val nickname = mBinding.edtNickname.text.toString().trim()
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils2.show("请输入昵称")
                    return@setOnSingleClickListener
                }
                changeNickName(nickname)
            }
        }
    }

    override fun onRequestSuccess() {
        mViewModel.updateSuccess.observe(this) {
            // A false value leaves the screen open with no message.
            if (it) {
                // The value is taken from the field when success arrives, not the one passed to
                // changeNickName.
                val nickname = mBinding.edtNickname.text.toString().trim()
                val intent = Intent()
                intent.putExtra(INTENT_KEY_NICK_NAME, nickname)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun changeNickName(nickName: String) {
        val updateUserInfoReq = UpdateUserInfoReq()
        updateUserInfoReq.nickName = nickName
        mViewModel.onlyUpdateUserInfo(updateUserInfoReq)
    }

}
