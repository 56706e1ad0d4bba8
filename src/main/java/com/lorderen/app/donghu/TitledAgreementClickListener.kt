package com.lorderen.app.donghu

import android.view.View
import com.lorderen.app.donghu.model.response.AgreeUrlResp
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.trackbase.span.LinkClickSpan
import com.blankj.utilcode.util.ActivityUtils

/**
 * 加了《》标记的协议标题点击监听器。
 */
class TitledAgreementClickListener(private val resp: AgreeUrlResp?,private val withoutMarkHeavySquareResp: AgreeUrlResp?) : LinkClickSpan() {

    override fun onClick(view: View) {
        // When resp is null the fallback is used; if both are null this throws. The content is the
        // page address and is passed on as it is; only the shown title carries 《》.
        CommonJumpUtils.openPage(ActivityUtils.getTopActivity(),"H5",(resp?:withoutMarkHeavySquareResp!!).content,true)
    }

}
