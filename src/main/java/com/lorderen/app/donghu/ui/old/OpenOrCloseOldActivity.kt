/*
 * Lets the user turn care mode on or off. A caller opens it through start or startForResult with a
 * boolean extra that says whether care mode is on now, and initView reads that flag back under the
 * same key to show only the matching panel. Tapping either button stores the choice through
 * LoginManager.setOldMode and posts EventMessage.ShowMode on the default EventBus. It then returns
 * RESULT_OK and finishes.
 */
package com.lorderen.app.donghu.ui.old

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorderen.app.donghu.base.BaseActivity
import com.lorderen.app.donghu.databinding.LayoutOldChangeBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.lib.mvvmhelper.base.BaseViewModel
import com.lorderen.lib.mvvmhelper.ext.onClicks
import com.lorderen.trackbase.link.LoginManager
import org.greenrobot.eventbus.EventBus

class OpenOrCloseOldActivity : BaseActivity<BaseViewModel, LayoutOldChangeBinding>() {

    /**
     * Starts false and is replaced in initView by the flag passed under IS_OPEN_OLD.
     */
    var isOpen: Boolean? = false

    override fun initView(savedInstanceState: Bundle?) {
        setLeftTitle("关爱模式")
        titleBar?.setLineVisible(false)
        isOpen = getBoolean(IS_OPEN_OLD)
        // True means care mode is already on, so only the close panel is offered; false shows only
        // the open panel.
        if (isOpen as Boolean) {
            mBinding.layoutOpen.visibility = View.GONE
            mBinding.layoutClose.visibility = View.VISIBLE
        } else {
            mBinding.layoutOpen.visibility = View.VISIBLE
            mBinding.layoutClose.visibility = View.GONE
        }
    }

    override fun onBindViewClick() {
        // One handler serves both buttons and tells them apart by comparing the clicked view.
        onClicks(mBinding.openOld, mBinding.closeOld) {
            if (it == mBinding.openOld) {
                // The mode is saved and ShowMode is broadcast before finish, so subscribers learn
                // of the change even when the caller ignores the result.
                LoginManager.setOldMode(true)
                // 2: care mode
                EventBus.getDefault().post(EventMessage.ShowMode(2))
                val intent = Intent()
                // The result Intent carries no extras, so a startForResult caller learns only that
                // a choice was made, not which one.
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (it == mBinding.closeOld) {
                LoginManager.setOldMode(false)
                // 1: normal mode
                EventBus.getDefault().post(EventMessage.ShowMode(1))
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        /**
         * Extra key shared by both starters and by initView.
         */
        private const val IS_OPEN_OLD = "is_open_old"

        fun start(context: Context, isOpenOld: Boolean) {
            val intent = Intent(context, OpenOrCloseOldActivity::class.java)
            intent.putExtra(IS_OPEN_OLD, isOpenOld)
            context.startActivity(intent)
        }

        /**
         * Works like start but goes through BaseActivity's startActivityForResult with the given
         * callback, which may be null, so the caller can react to the RESULT_OK set by either
         * button.
         */
        fun startForResult(
            mActivity: BaseActivity<*, *>,
            isOpenOld: Boolean,
            callback: BaseActivity.ActivityResultCallback?
        ) {
            val intent = Intent(mActivity, OpenOrCloseOldActivity::class.java)
            intent.putExtra(IS_OPEN_OLD, isOpenOld)
            mActivity.startActivityForResult(intent, callback)
        }
    }
}
