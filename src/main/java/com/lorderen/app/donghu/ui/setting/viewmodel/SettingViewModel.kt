/*
 * Empty view model for SettingActivity that adds nothing to BaseViewModel.
 */
package com.lorderen.app.donghu.ui.setting.viewmodel

import com.lorderen.lib.mvvmhelper.base.BaseViewModel

class SettingViewModel : BaseViewModel()
