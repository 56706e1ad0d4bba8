/*
 * Shows one feedback record, loaded by id through FeedBackHistoryListModel, with its problem type,
 * creation time, description, picture grid and support replies. start launches the screen from the
 * top activity and passes the id extra. initView requests the record, and onRequestSuccess fills
 * the views when feedbackRecordDetailData emits. The continue button opens a new feedback screen.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityFeedbackRecordDetailBinding
import com.lorderen.app.donghu.model.response.ReplyContent
import com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel.FeedBackHistoryListModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.lib.mvvmhelper.ext.vertical
import java.util.Date

/**
 * 反馈记录详情：问题类型、时间、描述、图片及客服回复
 */
class FeedbackRecordDetailActivity : BaseActivity<FeedBackHistoryListModel, ActivityFeedbackRecordDetailBinding>() {

    companion object {
        private const val INTENT_KEY_ID = "id"

        /**
         * Uses the current top activity as the launching context, so callers need no Context of
         * their own.
         */
        fun start(id: String) {
            ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), FeedbackRecordDetailActivity::class.java)
                .putExtra(INTENT_KEY_ID, id))
        }
    }

    /**
     * Read-only picture tiles: the delete and add views of the shared item layout are hidden.
     */
    private val picAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo) {
        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(context).load(item).into(holder.getView<ImageView>(R.id.itemIv))
            holder.setGone(R.id.itemDeleteIv, true)
            holder.setGone(R.id.itemAddTv, true)
        }
    }
    private val replyAdapter = object : BaseQuickAdapter<ReplyContent, BaseViewHolder>(R.layout.item_feedback_detail_record) {
        override fun convert(holder: BaseViewHolder, item: ReplyContent) {
            holder.setText(R.id.backContentTv, item.replyContent)
            // Each reply line shows the raw gmtCreate string, without the date formatting used for
            // the record time.
            holder.setText(R.id.statusTv, "客服回复 " + item.gmtCreate)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("反馈详情")
        mBinding.picRv.layoutManager = GridLayoutManager(this, 3)
        mBinding.picRv.adapter = picAdapter
        mBinding.rvFeedbackList.vertical()
        mBinding.rvFeedbackList.adapter = replyAdapter
        // When getString yields null, the request still goes out, with an empty id.
        mViewModel.getFeedbackRecordDetail(getString(INTENT_KEY_ID) ?: "")
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.continueFeedback) {
            FeedBackActivity.start(this)
        }
    }

    override fun onRequestSuccess() {
        mViewModel.feedbackRecordDetailData.observe(this) {
            // Joins only non-empty names: "A" and "" give "A", while "A" and "B" give "A - B".
            mBinding.typeTv.text = listOf(it.problemClassName, it.problemSubclassName).filter { name -> !name.isNullOrEmpty() }.joinToString(" - ")
            // gmtCreate is read as epoch milliseconds; toLong throws on a non-numeric value.
            mBinding.timeTv.text = TimeUtils.date2String(Date(it.gmtCreate.toLong()), "yyyy-MM-dd HH:mm")
            mBinding.contentTv.text = it.problemDetail
            // problemImg holds comma-separated addresses, and empty pieces are dropped, so ""
            // yields no pictures and hides the picture row.
            val pictures = it.problemImg.split(",").filter { path -> path.isNotEmpty() }
            mBinding.llPhotoList.visibility = if (pictures.isEmpty()) View.GONE else View.VISIBLE
            picAdapter.setList(pictures)
            // 与列表一致：只有 "F" 表示尚未回复
            val replied = !TextUtils.equals(it.replyStatus, "F")
            // Any status other than "F", including null, counts as replied and shows the reply
            // section.
            mBinding.statusTv.text = if (replied) "[已回复]" else "[待回复]"
            mBinding.llReplyContent.visibility = if (replied) View.VISIBLE else View.GONE
            mBinding.statusContent.text = "客服回复"
            // A null reply list clears the adapter.
            replyAdapter.setList(it.replyContentList ?: emptyList())
        }
    }
}
