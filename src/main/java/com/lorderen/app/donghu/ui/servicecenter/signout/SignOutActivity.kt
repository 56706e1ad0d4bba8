/*
 * Shows the account cancellation notice and, when the user confirms, submits the cancellation
 * through SignOutViewModel. On success it keeps copies of the stored token, phone and user info,
 * clears the login state, and asks whether to withdraw. Choosing to withdraw opens
 * RevokeAccountCancelActivity, and its result decides whether the copies are written back or a
 * logout event is posted. A second observer either goes home or offers to retry the user info
 * fetch or to log in again.
 */
package com.lorderen.app.donghu.ui.servicecenter.signout

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivitySignOutHintBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ext.showDialogXMessage
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.servicecenter.signout.viewmodel.SignOutViewModel
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.link.LoginManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SignOutActivity : BaseActivity<SignOutViewModel, ActivitySignOutHintBinding>() {

    private var accessKey: String? = null
    private var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    companion object {
        const val ACCESS_KEY = "access_key"

        /**
         * This uses a plain startActivity, so, unlike RevokeAccountCancelActivity.start, no result
         * is delivered back to the caller.
         */
        fun start(activity: BaseActivity<*, *>, accessKey: String) {
            val intent = Intent(activity, SignOutActivity::class.java)
            intent.putExtra(ACCESS_KEY, accessKey)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        accessKey = intent.getStringExtra("accessKey")

        mBinding.tvPageName.text= "账号注销"
        mBinding.tvSubName.text="请再次确认是否要注销账号"
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.item_new_version,
            null
        ) {
            // Every row gets black text at 14sp on tv_info, overriding the item_new_version
            // styling.
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_info, item)
                    .setTextColor(R.id.tv_info, resources.getColor(R.color.black90))
                holder.getView<TextView>(R.id.tv_info).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
            .apply {
                // The list data is only these two fixed notice paragraphs.
                setNewInstance(
                    mutableListOf(
                        "在您提交注销申请后您的账号将被暂时锁定。我们将在7天内审核并处理您的注销申请，在此期间您可随时撤回注销申请，您的账号信息将予以保留。",
                    "超过30天后您的账号将自动注销，您的账号信息、权益、资产将无法恢复。"
                    )
                )
            }
        mBinding.rvInfo.layoutManager = LinearLayoutManager(this)
        mBinding.rvInfo.adapter = adapter

        mBinding.btnContinue.text="确定注销"
        mBinding.btnContinue.setOnClickListener {
            // Each tap calls applyCancel with the value read under ACCESS_KEY.
            mViewModel.applyCancel(getString(ACCESS_KEY))
        }
    }

    override fun onRequestSuccess() {
        mViewModel.applyCancelData.observe(this) {
            if (it.success) {
                // The token, phone and user info are copied before clear() so they can be restored
                // if the withdrawal succeeds.
                val s = LoginManager.token()
                val s1 = LoginManager.phone()
                val info = LoginManager.userInfo()

                //清除登陆信息
                LoginManager.clear()
                showDialogXMessage(
                    "账号注销成功",
                    "",
                    "确定",
                    {
                        // All activities except MainActivity are finished first, so the top
                        // activity should be a BaseActivity. If it is not, the cast throws.
                        ActivityUtils.finishOtherActivities(MainActivity::class.java)
                        // The saved token s becomes the AUTH_TOKEN, and countdown is null, so the
                        // withdrawal screen shows its default period.
                        RevokeAccountCancelActivity.start(
                            ActivityUtils.getTopActivity() as BaseActivity<*, *>,
                            s,
                            null,
                            object : BaseActivity.ActivityResultCallback {
                                // RESULT_OK means the withdrawal succeeded, and the saved copies
                                // are written back to undo the clear above. Any other code posts
                                // Logout.
                                override fun onResult(resultCode: Int, data: Intent?) {
                                    //撤回失败 则重新登陆
                                    if (resultCode != RESULT_OK) {
                                        EventBus.getDefault().post(EventMessage.Logout())

                                    } else {
                                        //恢复登陆信息
                                        LoginManager.saveToken(s)
                                        LoginManager.savePhone(s1)
                                        LoginManager.saveUserInfo(info)
                                    }
                                }
                            })
                    }, "取消",
                    {
                        //重新登陆

                        EventBus.getDefault().post(EventMessage.Logout())
                        // The cancel branch posts Logout first and then opens home using this
                        // activity as the context.
                        MainActivity.startHome(this)

                    }, false)

            }
        }
        // On true it goes home. On false, the dialog either retries getUserInfo, or finishes
        // everything except MainActivity and opens LoginActivity. The dialog cannot be dismissed.
        mViewModel.getUserInfoData.observe(this) {
            if (it) {
                MainActivity.startHome(this)
            } else {
                showDialogXMessage(
                    message = "获取用户信息失败,尝试重新获取？", positiveButtonText = "重新获取",
                    positiveAction = { mViewModel.getUserInfo() }, negativeButtonText = "重新登陆", negativeAction = {
                        ActivityUtils.finishOtherActivities(MainActivity::class.java)
                        ActivityUtils.startActivity(LoginActivity::class.java)

                    }, cancelable = false)

            }

        }
    }
}
