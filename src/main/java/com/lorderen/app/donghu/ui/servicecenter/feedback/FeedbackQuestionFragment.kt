/*
 * Shows the problem subtypes of one main category and returns the chosen one to the host activity.
 * newInstance packs the category data and the currently selected main and subclass names into the
 * fragment arguments. initView unpacks them before the adapter is first used, because the lazy
 * adapter reads problemResponse.subclass when it is created. Each row shows a subclass name with a
 * check or uncheck icon. A click sends back the main name and the chosen subclass's mainClass and
 * mainClassName as a RESULT_OK intent, then finishes the host.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentFeedbackQuestionBinding
import com.lorderen.app.donghu.model.response.FeedbackProblemResponse
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.divider
import com.lorderen.lib.mvvmhelper.ext.getResColor
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.vertical
import com.lorderen.lib.mvvmhelper.util.decoration.DividerOrientation
import com.lorderen.trackbase.display.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.Serializable

/**
 * 问题选择
 */
class FeedbackQuestionFragment : BaseFragment<BaseViewModel, FragmentFeedbackQuestionBinding>() {
    companion object {
        fun newInstance(_data: FeedbackProblemResponse, mainClassName: String?,subclassMainClassName: String?): FeedbackQuestionFragment {
            val fragment = FeedbackQuestionFragment()
            val bundle = Bundle()
            bundle.putString("mainClassName", mainClassName) // 主页选择的项目
            bundle.putString("subclassMainClassName", subclassMainClassName) // 子类选择的项目
            bundle.putSerializable("data", _data) //  当前子类的数据
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is assigned in initView from the "data" argument, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var problemResponse: FeedbackProblemResponse
    var mainClassName: String?   = null
    var subclassMainClassName: String? = null
    /**
     * The adapter is first accessed at setAdapter, after problemResponse is assigned, and that
     * order must be kept.
     */
    private val mAdapter: BaseQuickAdapter<FeedbackProblemResponse, BaseViewHolder> by lazy { initAdapter() }
    private fun initAdapter(): BaseQuickAdapter<FeedbackProblemResponse, BaseViewHolder> {
        // 第一步：获取普通列表格式数据
        val mData =problemResponse.subclass.toMutableList()

        // 第二步：创建Adapter
        return object : BaseQuickAdapter<FeedbackProblemResponse, BaseViewHolder>(
            R.layout.item_feedback_question_type,
            mData
        ) {
            override fun convert(baseViewHolder: BaseViewHolder, subdata: FeedbackProblemResponse) {
                // 普通列表添加数据
                baseViewHolder.setText(R.id.tv,subdata.mainClassName)
                //判断选中
                if (mainClassName == problemResponse.mainClassName){
                    if (subclassMainClassName == subdata.mainClassName){
                        baseViewHolder.setImageResource(R.id.iv,R.mipmap.check_iv)
                    }else{
                        baseViewHolder.setImageResource(R.id.iv,R.mipmap.uncheck_iv)
                    }
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {


        val serializable: Serializable? = getBundle()?.getSerializable("data")
        mainClassName = getBundle()?.getString("mainClassName")
        subclassMainClassName = getBundle()?.getString("subclassMainClassName")
        // The cast needs the "data" argument from newInstance, and a missing value makes it throw.
        problemResponse = serializable as FeedbackProblemResponse

        with(mBinding.rv) {
            vertical()
            divider {
                setColor(getResColor(R.color.transparent))
                setDivider(DisplayUtils.dpToPx(1))
                includeVisible = false
                orientation = DividerOrientation.VERTICAL
            }
            setAdapter(mAdapter)
            onItemClick(mAdapter) { adapter, _, position ->
                //选中当前的子类，点击带到主页。
                var intent = Intent()
                intent.putExtra("mainClassName",problemResponse.mainClassName)
                // The receiver reads the subclass code under "subclassMainClass" and its display
                // name under "subclassMainClassName".
                intent.putExtra("subclassMainClass",mAdapter.data[position].mainClass)
                intent.putExtra("subclassMainClassName",mAdapter.data[position].mainClassName)
                // The result goes to the host activity's caller, which receives the three extras
                // together with RESULT_OK.
                baseAct.setResult(RESULT_OK, intent)
                baseAct.finish()
            }

        }
    }
}
