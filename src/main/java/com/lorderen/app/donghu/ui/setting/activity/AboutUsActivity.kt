/*
 * Shows the about screen and lets the user share it. The share button opens a bottom dialog
 * listing five platforms, and tapping one hands that platform and a ShareAction to ShareManager,
 * with each outcome reported as a toast. initView only clears the title and hides the title bar's
 * divider, and onBindViewClick registers the share button.
 */
package com.lorderen.app.donghu.ui.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityAboutUsBinding
import com.lorderen.app.donghu.umeng.Platform
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.bean.ShareBean
import com.lorderen.trackbase.share.ShareManager
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.umeng.socialize.ShareAction

/**
 * 关于我们界面
 */
class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsBinding>() {

    companion object {

        /**
         * Needs no extras, because the screen reads nothing from its intent.
         */
        fun start(context: Context) = context.startActivity(Intent(context, AboutUsActivity::class.java))

    }

    private fun showShareDialog() {
        // A new ShareAction is made each time the dialog opens, and every platform tap in that
        // dialog reuses it.
        val mTShareAction = ShareAction(getActivity())
        // onBind fills the inflated dialog_share_list view, and the cancel text only dismisses the
        // dialog without sharing.
        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_share_list) {
            override fun onBind(dialog: BottomDialog, view: View) {
                view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    dialog.dismiss()
                }
                val rvShareList = view.findViewById<RecyclerView>(R.id.rv_share_list)
                // The order added here is the display order: WeChat, Moments, Sina, QQ, Qzone,
                // each with its icon, label and Platform value.
                val shareList = mutableListOf<ShareBean>()
                shareList.add(ShareBean(ResourceUtils.getDrawable(R.mipmap.share_wechat_ic), StringUtils.getString(R.string.share_platform_wechat), Platform.WECHAT))
                shareList.add(ShareBean(ResourceUtils.getDrawable(R.mipmap.share_moment_ic), StringUtils.getString(R.string.share_platform_moment), Platform.CIRCLE))
                shareList.add(ShareBean(ResourceUtils.getDrawable(R.mipmap.share_sina_ic), StringUtils.getString(R.string.share_platform_sina), Platform.SINA))
                shareList.add(ShareBean(ResourceUtils.getDrawable(R.mipmap.share_qq_ic), StringUtils.getString(R.string.share_platform_qq), Platform.QQ))
                shareList.add(ShareBean(ResourceUtils.getDrawable(R.mipmap.share_qzone_ic), StringUtils.getString(R.string.share_platform_qzone), Platform.QZONE))
                // Each cell binds only the icon and label, while the platform stays in the bean
                // for the click handler.
                val mAdapter = object : BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.dialog_share_item, shareList) {
                    override fun convert(holder: BaseViewHolder, shareBean: ShareBean) {
                        holder.setImageDrawable(R.id.iv_share_image, shareBean.icon)
                        holder.setText(R.id.tv_share_text, shareBean.name)
                    }
                }
                // The tapped position indexes the adapter's data, so getItem(position).platform
                // selects the share target.
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    ShareManager.share(getActivity(), mAdapter.getItem(position).platform, mTShareAction, object : ShareManager.ShareListener {
                        // Every callback only shows a toast, and a failure shows the throwable's
                        // text.
                        override fun onFailure(platform: Platform?, t: Throwable) {
                            ToastUtils2.show("onError: $t")
                        }

                        override fun onCancel(platform: Platform?) {
                            ToastUtils2.show("onCancel")
                        }

                        override fun onStart(platform: Platform?) {
                            ToastUtils2.show("onStart")
                        }

                        override fun onSuccess(platform: Platform?) {
                            ToastUtils2.show("onSucceed")
                        }
                    })
                }
                // The span count equals the list size, so all five entries sit in one row; adding
                // a platform adds a column.
                rvShareList.layoutManager = GridLayoutManager(getActivity(), shareList.size)
                rvShareList.adapter = mAdapter
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An empty left title means no title text is shown on this screen.
        setLeftTitle("")
        // 设置标题栏不显示分割线
        getTitleBar()?.setLineVisible(false)
    }

    override fun onBindViewClick() {
        // 绑定点击监听器
        setOnClickNoRepeat(mBinding.btnShare) {
            // Only btnShare is registered with this listener, so this branch runs on each accepted
            // tap.
            if (it == mBinding.btnShare) {
                showShareDialog()
            }
        }
    }

}
