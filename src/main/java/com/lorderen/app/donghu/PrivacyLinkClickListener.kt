/*
 * Clickable text span that, when tapped, opens the privacy policy address from UrlConfig through
 * CommonJumpUtils as an "H5" page.
 */
package com.lorderen.app.donghu

import android.view.View
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.trackbase.config.UrlConfig
import com.lorderen.trackbase.span.LinkClickSpan
import com.blankj.utilcode.util.ActivityUtils

class PrivacyLinkClickListener: LinkClickSpan() {
    override fun onClick(view: View) {
        CommonJumpUtils.openPage(ActivityUtils.getTopActivity(),"H5",UrlConfig.getPrivacyPolicyUrl(),true)
    }
}
