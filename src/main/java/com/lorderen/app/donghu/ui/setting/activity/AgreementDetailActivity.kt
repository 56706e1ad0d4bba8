/*
 * Shows one agreement page. The caller puts a title and HTML content into the intent extras, and
 * initView reads them back, shows the title in the centre and renders the content as HTML. Images
 * in the content are loaded through HtmlImageGetter.
 */
package com.lorderen.app.donghu.ui.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivityAgreementDetailBinding
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.setOnClickNoRepeat
import com.lorderen.trackbase.html.HtmlImageGetter

/**
 * 用户协议详情界面
 */
class AgreementDetailActivity : BaseActivity<BaseViewModel, ActivityAgreementDetailBinding>() {

    companion object {

        /**
         * The extras use the keys title and content, and initView reads the same keys, so both
         * sides must change together.
         */
        fun start(
            context: Context,
            title: String,
            content: String
        ) = context.startActivity(
            Intent(context, AgreementDetailActivity::class.java).putExtras(Bundle().apply {
                putString("title", title)
                putString("content", content)
            })
        )

    }

    // 标题
    @get:JvmName("getTitleText")
    var title: String? = null

    // 内容
    var content: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setCenterTitle("")
        getTitleBar()?.setLineVisible(false)
        title = getString("title")
        content = getString("content")
        setCenterTitle(title)
        // Null content renders as an empty page instead of failing, and the image getter is bound
        // to the same TextView that shows the HTML.
        mBinding.tvContent.setHtml(content ?: "", HtmlImageGetter(mBinding.tvContent))
    }

    override fun onBindViewClick() {
        setOnClickNoRepeat {
        }
    }

}
