/*
 * A BaseViewModel subclass with no state, requests or methods of its own.
 */
package com.lorderen.app.donghu.ui.servicecenter.faq.viewmodel

import com.lorderen.lib.mvvmhelper.base.BaseViewModel

class HelpCenterModel : BaseViewModel() {


}
