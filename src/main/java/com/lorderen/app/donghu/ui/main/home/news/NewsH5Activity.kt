/*
 * Shows a news item's share and comment bar, driven by an InformationContentRspData passed as a
 * serializable extra. start packs the item and a title-bar flag into the intent and launches for a
 * result with an optional callback, and initView reads them back. Tapping share builds a
 * WeChatBean from the item and hands it to ShareHelper, while tapping the comment area opens
 * NewsCommentActivity for the item's id.
 */
package com.lorderen.app.donghu.ui.main.home.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityNewsH5Binding
import com.lorderen.app.donghu.model.data.WeChatBean
import com.lorderen.app.donghu.model.response.InformationContentRspData
import com.lorderen.app.donghu.utils.ShareHelper
import com.lorderen.app.donghu.viewmodel.MainViewModel
import com.lorderen.lib.mvvmhelper.ext.click

/**
 * 描述	    资讯具体的内容
 */
class NewsH5Activity : BaseActivity<MainViewModel, ActivityNewsH5Binding>() {
    /**
     * Read from the intent only when an item was passed, defaulting to true if that extra is
     * absent.
     */
    private var showTitleBar = false
    private var mItemInfo: InformationContentRspData? = null

    companion object {
        const val INTENT_KEY_SHOW_TITLE_BAR:String="showTitleBar"
        const val INTENT_KEY_ITEM_INFO:String="itemInfo"
        fun start(
            activity: BaseActivity<*, *>,
            showTitleBar:Boolean,
            itemInfo: InformationContentRspData?,
            callback: BaseActivity.ActivityResultCallback? = null
        ) {
            val intent = Intent(activity, NewsH5Activity::class.java).apply {
                putExtra(INTENT_KEY_SHOW_TITLE_BAR, showTitleBar)
                putExtra(INTENT_KEY_ITEM_INFO, itemInfo)
            }
            activity.startActivityForResult(intent,callback)
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mItemInfo = getSerializable(INTENT_KEY_ITEM_INFO)
        mItemInfo?.apply {
            showTitleBar = intent.getBooleanExtra(INTENT_KEY_SHOW_TITLE_BAR, true)
            // Without an item, the comment label keeps its layout text.
            mBinding.tvComment.text = "评论(${commentNumber})"
        }
        // start never sets showComment, so through start it stays at the default true and both the
        // divider and the comment row are shown.
        val showComment = intent.getBooleanExtra("showComment", true)
        mBinding.viewLine.setVisibility(if (showComment) View.VISIBLE else View.GONE)
        mBinding.lyComment.setVisibility(if (showComment) View.VISIBLE else View.GONE)
    }

    override fun onResume() {
        super.onResume()
        updateCommentCount()
    }

    private fun updateCommentCount() {
    }

    override fun onBindViewClick() {
        mBinding.apply {
            // Both views share one handler, which branches on the clicked view.
            click(mBinding.tvShare, mBinding.lyComment) {
                if (it == mBinding.tvShare) {
                    mItemInfo?.let {
                        ShareHelper.shareWebPageSimple(WeChatBean().apply {
                            // The item's content field is used as the shared page URL.
                            title = it.title; description = it.subtitle; imgUrl = it.thumbnail; webpageUrl = it.content
                        })
                    }
                } else if (it == mBinding.lyComment) {
                    // Throws if no item was passed or its id is null.
                    NewsCommentActivity.start(this@NewsH5Activity, mItemInfo?.id!!)
                }
            }
        }
    }

}
