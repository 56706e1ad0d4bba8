/*
 * Shows the account cancellation notice and gates the request on unpaid bills. initView fills a
 * RecyclerView with five fixed notice lines and wires the continue button to the view model's
 * arrears check. The answer comes back through hasArrearsBillData, observed in onRequestSuccess,
 * which either blocks with a message or confirms and hands over to identity authentication.
 */
package com.lorderen.app.donghu.ui.servicecenter.signout

import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivitySignOutHintBinding
import com.lorderen.app.donghu.ext.showDialogXMessage
import com.lorderen.app.donghu.ui.login.activity.auth.IdentityAuthActivity
import com.lorderen.app.donghu.ui.servicecenter.signout.viewmodel.SignOutViewModel
import com.lorderen.trackbase.link.LoginManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 账号注销 说明
 */
class SignOutHintActivity : BaseActivity<SignOutViewModel, ActivitySignOutHintBinding>() {

    private var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    private var accessKey: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        accessKey = intent.getStringExtra("accessKey")
        mBinding.tvPageName.text = "账号注销"
        mBinding.tvSubName.text = "请仔细阅读以下内容"
        // Items appear in list order; the leading numerals are part of each string, not added by
        // the adapter.
        val data = mutableListOf(
            "1、您的账号信息、身份信息、用户权益等将从本系统中清除且无法恢复。",
            "2、交易记录将被清空且无法找回，请确保所有交易已完成且无未处理的纠纷。",
            "3、您的账户余额、优惠券、积分等将从本系统中清除且无法恢复。",
            "4、您的APP、小程序账号将一并被注销。",
            "5、若您需再次使用本手机号在本APP中注册账号，请在注销后30天进行操作。但您的历史信息、权益、资产亦无法恢复。"
        )
        // Reuses the item_new_version row layout, and convert overrides its text colour and sets
        // 14sp text on every bind.
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_version) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_info, item)
                    .setTextColor(R.id.tv_info, resources.getColor(R.color.black90))
                holder.getView<TextView>(R.id.tv_info).setTextSize(COMPLEX_UNIT_SP, 14f)
            }
        }
        adapter?.setNewInstance(data)
        mBinding.rvInfo.layoutManager = LinearLayoutManager(this)
        mBinding.rvInfo.adapter = adapter
        mBinding.btnContinue.setOnClickListener {
            // Only starts the check; nothing appears until hasArrearsBillData emits to the
            // observer set up in onRequestSuccess.
            mViewModel.hasArrearsBill()
        }
    }

    override fun onRequestSuccess() {
        mViewModel.hasArrearsBillData.observe(this) {
            // When the flag is true, the dialog has only a cancel button. When it is false,
            // confirming opens identity authentication with the stored phone and the "CANCEL" mode
            // string.
            if (it) {
                showDialogXMessage(message = "想要注销账号，需先结清所有未支付/欠费订单", negativeButtonText = "取消")
            } else {
                showDialogXMessage(
                    message = "确定申请账号注销?",
                    positiveAction = {
                        IdentityAuthActivity.start(
                            this,
                            LoginManager.getPhone(),
                            "CANCEL"
                        )
                    },
                    positiveButtonText = "确定",
                    negativeButtonText = "取消"
                )
            }
        }
    }
}
