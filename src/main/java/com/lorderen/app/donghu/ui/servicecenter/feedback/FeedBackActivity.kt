/*
 * Collects a problem type, a description and up to three pictures, then submits them through
 * FeedBackModel. The description is required. When pictures are present, the model uploads them
 * first and its uploadPicMuchSuccess result feeds submitProblem. Without pictures the submission
 * starts at once. The picture grid shows the chosen paths, plus an "add" entry while fewer than
 * three are chosen. A successful submission opens CommonResultActivity and finishes this screen.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityFeedbackBinding
import com.lorderen.app.donghu.model.request.SubmitProblemReq
import com.lorderen.app.donghu.ui.servicecenter.feedback.adapter.PicChooseAdapter
import com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel.FeedBackModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.picture.ImageCompressEngine
import com.lorderen.trackbase.picture.ImageLoaderEngine
import com.lorderen.trackbase.toast.ToastUtils2
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 意见反馈：选择问题类型、填写描述、添加图片（最多 3 张）后提交，成功后进入结果页
 */
class FeedBackActivity : BaseActivity<FeedBackModel, ActivityFeedbackBinding>() {

    companion object {
        /**
         * Caps the picture count; it sets the gallery's selection limit and decides whether the
         * add tile is shown.
         */
        private const val MAX_PICTURES = 3

        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    private val picAdapter by lazy { PicChooseAdapter() }
    /**
     * Local paths of the chosen pictures in selection order; the adapter list is rebuilt from this
     * list plus an optional "add" marker.
     */
    private val pictures = mutableListOf<String>()
    /**
     * The main and sub class names are only displayed and passed back to the type screen;
     * subclassMainClass is the value sent to the server as mainClass.
     */
    private var mainClassName: String? = null
    private var subclassMainClass: String? = null
    private var subclassMainClassName: String? = null
    /**
     * Trimmed description captured when submit is tapped, read later when the upload result
     * triggers submitProblem.
     */
    private var detail: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("意见反馈")
        mBinding.feedbackCountTv.text = "0/200"
        // The counter shows the current length against 200, e.g. "12/200"; a null Editable counts
        // as 0.
        mBinding.feedbackEt.doAfterTextChanged {
            mBinding.feedbackCountTv.text = "${it?.length ?: 0}/200"
        }
        mBinding.photoRv.layoutManager = GridLayoutManager(this, 4)
        mBinding.photoRv.adapter = picAdapter
        picAdapter.addChildClickViewIds(R.id.itemDeleteIv)
        // Only the "add" marker opens the gallery; taps on picture tiles do nothing.
        picAdapter.setOnItemClickListener { _, _, position ->
            if (picAdapter.getItem(position) == "add") choosePictures()
        }
        // Removes by value, so if the same path appears twice only its first occurrence is
        // removed.
        picAdapter.setOnItemChildClickListener { _, _, position ->
            pictures.remove(picAdapter.getItem(position))
            showPictures()
        }
        showPictures()
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat(mBinding.btnFeedbackHisList, mBinding.feedbackQuestionTypeRL, mBinding.submitBtn) {
            when (it) {
                mBinding.btnFeedbackHisList -> FeedBackHistoryListActivity.start(this)
                mBinding.feedbackQuestionTypeRL -> chooseType()
                mBinding.submitBtn -> submit()
            }
        }
    }

    private fun chooseType() {
        val intent = Intent(this, FeedbackQuestionTypeActivity::class.java)
            .putExtra("mainClassName", mainClassName)
            .putExtra("subclassMainClassName", subclassMainClassName)
        startActivityForResult(intent, object : ActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                // A cancelled result, or one without data, keeps the previous choice; otherwise
                // the label becomes "main-sub", e.g. "A-B".
                if (resultCode != Activity.RESULT_OK || data == null) return
                mainClassName = data.getStringExtra("mainClassName")
                subclassMainClass = data.getStringExtra("subclassMainClass")
                subclassMainClassName = data.getStringExtra("subclassMainClassName")
                mBinding.selectQuestionTypeTv.text = "$mainClassName-$subclassMainClassName"
            }
        })
    }

    private fun choosePictures() {
        // The gallery limit is what remains under the cap: with one picture already chosen, the
        // user may pick two more.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageLoaderEngine.create())
            .setCompressEngine(ImageCompressEngine.create())
            .setMaxSelectNum(MAX_PICTURES - pictures.size)
            .forResult(PicturesChosen(this))
    }

    /** 选中的图片加入列表（压缩后的优先） */
    class PicturesChosen(private val activity: FeedBackActivity) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Uses compressPath when the picture was compressed, otherwise realPath, falling back
            // to path when realPath is null.
            result.forEach { activity.pictures.add(if (it.isCompressed) it.compressPath else it.realPath ?: it.path) }
            activity.showPictures()
        }

        /**
         * Cancelling leaves the picture list unchanged.
         */
        override fun onCancel() {
        }
    }

    private fun showPictures() {
        // With two pictures the adapter gets [p1, p2, "add"]; with three it gets a copy of the
        // three and no add tile.
        picAdapter.setList(if (pictures.size < MAX_PICTURES) pictures + "add" else pictures.toList())
    }

    private fun submit() {
        detail = mBinding.feedbackEt.text.toString().trim()
        // An empty or whitespace-only description stops here with a toast, before any upload.
        if (detail.isEmpty()) {
            ToastUtils2.show("请描述您遇到的问题")
            return
        }
        // 有图片时先上传，拿到地址后再提交
        if (pictures.isEmpty()) submitProblem(null) else mViewModel.uploadImg(pictures)
    }

    /**
     * subclassMainClass stays null until a type has been chosen; images is null when there are no
     * pictures, otherwise the uploaded addresses.
     */
    private fun submitProblem(images: List<String>?) {
        mViewModel.submitProblem(SubmitProblemReq().apply {
            mainClass = subclassMainClass
            img = images?.toMutableList()
            detail = this@FeedBackActivity.detail
        })
    }

    /**
     * The observers chain the flow: the upload result leads straight to submission, and the
     * submission result opens the result page and closes this one.
     */
    override fun onRequestSuccess() {
        mViewModel.uploadPicMuchSuccess.observe(this) {
            submitProblem(it)
        }
        mViewModel.submitProblemSuccess.observe(this) {
            CommonResultActivity.start(this)
            finish()
        }
    }
}
