/*
 * Detail-screen view model with nothing beyond what BaseViewModel provides.
 */
package com.lorderen.app.donghu.ui.servicecenter.feedback.viewmodel

import com.lorderen.lib.mvvmhelper.base.BaseViewModel

class FeedBacDetailModel : BaseViewModel() {

}
