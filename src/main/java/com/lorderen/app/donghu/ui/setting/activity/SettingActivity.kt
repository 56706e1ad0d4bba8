/*
 * Settings screen that sets a left title, hides the title bar's line, and sends taps on its rows
 * through one shared click handler to other screens. The protocol row opens a URL page through
 * CommonJumpUtils. About Us and preference settings start their own activities. Logout asks for
 * confirmation first. The oldChange row opens OpenOrCloseOldActivity for a result and closes this
 * screen when that result comes back OK with data.
 */
package com.lorderen.app.donghu.ui.setting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorderen.app.donghu.MainActivity
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.ActivitySettingBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ext.showMessage
import com.lorderen.app.donghu.ui.old.OpenOrCloseOldActivity
import com.lorderen.app.donghu.ui.servicecenter.preference.PreferenceActivity
import com.lorderen.app.donghu.ui.setting.viewmodel.SettingViewModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import org.greenrobot.eventbus.EventBus
import com.lorderen.trackbase.config.UrlConfig
import com.lorderen.trackbase.link.LoginManager

class SettingActivity : BaseActivity<SettingViewModel,ActivitySettingBinding>() {


	companion object {
		/**
		 * Builds a plain Intent with no extras, so callers only need a Context.
		 */
		fun start(context: Context) {
			context.startActivity(Intent(context,SettingActivity::class.java))
		}
	}

	override fun onRequestSuccess() {

	}

	override fun initView(savedInstanceState: Bundle?) {
		setLeftTitle("设置")
		titleBar?.setLineVisible(false)
	}



	/**
	 * One handler is registered for all the listed row views. The when block compares the clicked
	 * View against each binding view, so each tap runs the one branch that matches.
	 */
	override fun onBindViewClick() {
		//设置项点击事件
		setOnclickNoRepeat(
				mBinding.viewAccountInfo,
				mBinding.viewProtocol,
				mBinding.viewUseHelp,
				mBinding.viewCheckUpdate,
				mBinding.viewAboutUs,
				mBinding.tvLogout,
				mBinding.oldChange,
			mBinding.viewPreferenceSetting,
		){
			when(it){
				mBinding.viewAccountInfo->{
				}
				mBinding.viewProtocol->{
					CommonJumpUtils.openPage(this@SettingActivity,"mpaas",UrlConfig.getProtocolUrl())
				}
				mBinding.viewUseHelp->{

				}
				mBinding.viewCheckUpdate->{

				}
				mBinding.viewAboutUs->{
					AboutUsActivity.start(this@SettingActivity)
				}
				mBinding.tvLogout->{
					// On confirm, LoginManager.logout() runs first, then MainActivity starts, and
					// only then is the Logout event posted. Any EventBus subscriber therefore runs
					// after logout has returned. The cancel action does nothing.
					this@SettingActivity.showMessage("确定退出登录吗","", confirmClick = {
						LoginManager.logout()
						MainActivity.start(this@SettingActivity)
						//发送退出登录事件
						EventBus.getDefault().post(EventMessage.Logout())
					}, cancelText = "取消", cancelClick = {})
				}
				mBinding.oldChange->{
					// Both branches start the same screen and differ only in the Boolean they
					// pass. It is true when LoginManager.isOldMode() reports true.
					if(LoginManager.isOldMode()){
						OpenOrCloseOldActivity.startForResult(this@SettingActivity, true, object :
							BaseActivity.ActivityResultCallback {
							// Settings closes only when resultCode is RESULT_OK and an Intent came
							// back. A cancel or null data leaves this screen open.
							override fun onResult(resultCode: Int, data: Intent?) {
								//处理回调
								if (resultCode == Activity.RESULT_OK && data != null)
								{
									finish()
								}
							}
						})
					}else{
						OpenOrCloseOldActivity.startForResult(this@SettingActivity, false, object :
							BaseActivity.ActivityResultCallback {
							override fun onResult(resultCode: Int, data: Intent?) {
								//处理回调
								if (resultCode == Activity.RESULT_OK && data != null)
								{
									finish()
								}
							}
						})
					}
				}
				mBinding.viewPreferenceSetting->{
					PreferenceActivity.start(this@SettingActivity, "setting")
				}
			}
		}
	}
}
