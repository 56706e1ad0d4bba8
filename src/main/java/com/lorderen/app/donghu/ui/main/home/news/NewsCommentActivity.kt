/*
 * Lists the comments of one news item and lets a logged-in user post a new one. The content id
 * arrives as an intent extra set by start and is read in initView, and every view model call
 * (queryCommentList, submitComment) then needs it. Loaded comments flow from listData into a quick
 * adapter that renders avatar, name, text and formatted time, and the title shows their count.
 * Posting opens a custom dialog whose send button calls onTextSend; a submitSuccess event shows a
 * pending-review toast and reloads the list.
 */
package com.lorderen.app.donghu.ui.main.home.news

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityNewsCommentBinding
import com.lorderen.app.donghu.model.response.InformationContentCommentRspData
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.main.home.viewmodel.NewsViewModel
import com.lorderen.lib.mvvmhelper.ext.click
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorderen.trackbase.toast.ToastUtils2
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 描述	    资讯评论
 */
class NewsCommentActivity : BaseActivity<NewsViewModel, ActivityNewsCommentBinding>() {
    /**
     * Null until initView reads it from the intent.
     */
    private var contentId: String? = null
    /**
     * Built in initAdapter, and the listData observer reaches it through a safe call.
     */
    private var mAdapter: BaseQuickAdapter<InformationContentCommentRspData, BaseViewHolder>? = null

    companion object {
        fun start(activity: BaseActivity<*, *>, contentId: String) {
            val intent = Intent(activity, NewsCommentActivity::class.java)
            intent.putExtra("contentId", contentId)
            activity.startActivity(intent)
        }

    }

    private fun initAdapter() {
        mAdapter = object :
            BaseQuickAdapter<InformationContentCommentRspData, BaseViewHolder>(
                R.layout.item_select_comment, ArrayList()
            ) {
            override fun convert(baseViewHolder: BaseViewHolder, item: InformationContentCommentRspData) {
                val view = baseViewHolder.getView<ImageView>(R.id.itemAvatarIv)
                Glide.with(this@NewsCommentActivity.context).load(item.avatar)
                    .transform(RoundedCorners(SizeUtils.dp2px(50f)))
                    .placeholder(R.mipmap.no_login_img).into(view)
                // Uses the mobile number when the nickname is null or empty.
                baseViewHolder.setText(
                    R.id.itemNameTv,
                    if (TextUtils.isEmpty(item.nickname)) item.mobile else item.nickname
                )
                    .setText(R.id.itemCommentTv, item.content)
                val textView = baseViewHolder.getView<TextView>(R.id.tv_date)
                // item.time must convert to a Long, and the result is read as milliseconds since
                // the epoch.
                textView.text = convertToTime(item.time.toLong())
            }


        }

        mBinding.selectCommentRv.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        mBinding.selectCommentRv.adapter = mAdapter
    }

    /**
     * Formats in the device's default time zone, so an input of 0 becomes 1970-01-01 08:00:00 on a
     * UTC+8 device.
     */
    fun convertToTime(shijianchuo: Long): String? {
        val simple = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simple.format(Date(shijianchuo))
    }

    // 评论谈窗
    private fun showEditDialog() {
        // The dialog's layout supplies the cancel and send buttons and the input field looked up
        // below.
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_news_input_commit) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog, v: View) {
                val btnCancel = v.findViewById<Button>(R.id.btn_cancel)
                val btnSend = v.findViewById<Button>(R.id.btn_send)
                val edtCommit = v.findViewById<EditText>(R.id.edt_commit)
                //获取虚拟键盘
                val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                btnSend.setOnClickListener {
                    // Trims every character up to and including a space, so input made only of
                    // spaces or newlines counts as empty and shows the toast instead.
                    val content: String = edtCommit.text.toString().trim { it <= ' ' }
                    if (!TextUtils.isEmpty(content)) {
                        // This only submits. The list reload happens later, in the submitSuccess
                        // observer.
                        onTextSend(content)
                        imm.showSoftInput(edtCommit, InputMethodManager.SHOW_FORCED)
                        //将软键盘隐藏
                        imm.hideSoftInputFromWindow(edtCommit.windowToken, 0)
                        // Clears the field before the dialog closes.
                        edtCommit.setText("")
                        dialog.dismiss()
                    } else {
                        ToastUtils.showShort("输入评论不能为空")
                    }
                }
                btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                //弹出软键盘
                edtCommit.requestFocus()
                // The field takes focus first so the keyboard opens on it as soon as the dialog
                // binds.
                imm.showSoftInput(edtCommit, 0)
            }
        }).setMaskColor(ColorUtils.getColor(R.color.dialog_mask)).setCancelable(true).show(activity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("评论")
        contentId = intent.getStringExtra("contentId")
        initAdapter()
        // Throws if the activity was started without the contentId extra.
        mViewModel.queryCommentList(contentId!!)
    }

    override fun onBindViewClick() {
        click(mBinding.tvComment) {
            if (it == mBinding.tvComment) {
                // A logged-out user is sent to LoginActivity and no dialog is shown.
                if (!isLogin()) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity::class.java)
                    return@click
                }
                showEditDialog()
            }
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()

        mViewModel.listData.observe(this) {
            // An empty or null list leaves the adapter's current rows as they are and only resets
            // the title without a count.
            if (CollectionUtils.isNotEmpty(it)) {
                // setNewInstance takes a mutable list, so the observed list is copied into one.
                mAdapter?.setNewInstance(it.toMutableList())
                setLeftTitle("评论(${it.size})")
            } else {
                setLeftTitle("评论")
            }
        }

        mViewModel.submitSuccess.observe(this) {
            ToastUtils2.show("评论成功，待审核通过后发布")
            // Requeries so that the list and the title count reflect the server's current state.
            mViewModel.queryCommentList(contentId!!)
        }
    }

    fun onTextSend(text: String?) {
        // Both values must be non-null, and the dialog calls this only with non-empty trimmed
        // text.
        mViewModel.submitComment(contentId!!, text!!)
    }

}
