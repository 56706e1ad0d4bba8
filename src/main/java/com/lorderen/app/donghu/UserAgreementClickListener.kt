/*
 * Clickable text span that, when tapped, opens the given AgreeUrlResp's content through
 * CommonJumpUtils as an "H5" page on the current top activity.
 */
package com.lorderen.app.donghu

import android.view.View
import com.lorderen.app.donghu.model.response.AgreeUrlResp
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.trackbase.span.LinkClickSpan
import com.blankj.utilcode.util.ActivityUtils

class UserAgreementClickListener(private val resp: AgreeUrlResp): LinkClickSpan() {
    override fun onClick(view: View) {
        CommonJumpUtils.openPage(ActivityUtils.getTopActivity(),"H5",resp .content,true)
    }
}
