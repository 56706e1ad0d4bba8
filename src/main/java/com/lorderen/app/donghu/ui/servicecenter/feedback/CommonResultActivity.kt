/*
 * Shows a result screen whose title and description arrive as intent extras. start() writes four
 * extras under the companion keys, and initView reads them back with the base activity's getters
 * before showResult fills the views. Only type 0 fills in the text and sets up the two buttons.
 * The top button closes this screen and the bottom one opens MainActivity.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityCommonResultBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel

/**
 * 通用结果页面
 */
class CommonResultActivity : BaseActivity<BaseViewModel, ActivityCommonResultBinding>() {
    companion object {
        private const val INTENT_KEY_TYPE: String = "type"
        private const val INTENT_KEY_TITLE: String = "title"
        private const val INTENT_KEY_DESC: String = "desc"
        private const val INTENT_KEY_SUCCESS: String = "success"

        /**
         * The defaults describe a submitted-feedback page: type 0 with a thank-you title and
         * description, so passing only the activity gives that page.
         */
        fun start(
            activity: BaseActivity<*, *>, type: Int? = 0,
            title: String? = "提交成功",
            desc: String? = "感谢您的宝贵意见，我们将不断提升服务质量~", success: Boolean = true
        ) {
            val intent = Intent(activity, CommonResultActivity::class.java)
            intent.putExtra(INTENT_KEY_TYPE, type)
            intent.putExtra(INTENT_KEY_TITLE, title)
            intent.putExtra(INTENT_KEY_DESC, desc)
            intent.putExtra(INTENT_KEY_SUCCESS, success)
            activity.startActivity(intent)
        }
    }

    private var title: String? = null
    private var desc: String? = null
    private var type: Int? = null
    private var success: Boolean? = null

    override fun initView(savedInstanceState: Bundle?) {
        type = getInt(INTENT_KEY_TYPE)
        title = getString(INTENT_KEY_TITLE)
        desc = getString(INTENT_KEY_DESC)
        success = getBoolean(INTENT_KEY_SUCCESS)
        showResult()
    }

    private fun showResult() {
        // For any type other than 0 nothing is bound, so the text and button visibility stay as
        // the layout defines them.
        if (type != null && type == 0) {
            mBinding.tvResultTitle.text = title
            mBinding.tvResultDesc.text = desc
            with(mBinding.btnTop) {
                setVisibility(View.VISIBLE)
                setOnClickListener {
                    finish()
                }
            }
            with(mBinding.btnBottom) {
                setVisibility(View.VISIBLE)
                setOnClickListener {
                    // MainActivity is started without finishing this screen.
                    MainActivity.start(this@CommonResultActivity)
                }
            }
        }
    }
}
