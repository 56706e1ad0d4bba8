/*
 * Shows a login-related prompt as its own activity. start packs a type and a message into the
 * intent, onCreate reads them back and shows the message, and the confirm button acts on the
 * stored type. Confirming an invalid-login or kick type posts a logout event on the default
 * EventBus. Confirming a risk type opens identity authentication. Either button then closes the
 * activity without a transition.
 */
package com.lorderen.app.donghu.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lorderen.app.donghu.R
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.login.activity.auth.IdentityAuthActivity
import com.lorderen.lib.mvvmhelper.ext.onDebouncingClick
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import org.greenrobot.eventbus.EventBus

class SingletonPopup : AppCompatActivity() {

    private var mConfirmBtn: Button? = null;
    private var mCancelBtn: Button? = null;
    private var mMessageTv: TextView? = null
    private var mType: String? = null;

    companion object {
        private const val INTENT_KEY_MESSAGE = "message";
        private const val INTENT_KEY_TYPE = "type";
        const val INTENT_KEY_LOGIN_INVALID = "login_invalid";
        const val INTENT_KEY_LOGIN_RISK = "login_risk";

        const val INTENT_KEY_LOGIN_KICK = "login_kick";

        /**
         * With no arguments, the popup defaults to the invalid-login type and the login-invalid
         * string resource as its message.
         */
        @JvmStatic
        fun start(
            context: Context,
            type: String? = INTENT_KEY_LOGIN_INVALID,
            message: String? = StringUtils.getString(R.string.login_invalid)
        ) {
            // Context may be a non-activity context; then the new-task flag is added before startActivity.
            val intent = Intent(context, SingletonPopup::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(INTENT_KEY_TYPE, type)
            intent.putExtra(INTENT_KEY_MESSAGE, message)
            context.startActivity(intent)
        }
    }

    /**
     * Passing 0 for both animations after super.finish removes the exit transition, so the popup
     * disappears at once.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFFFFFFF"))
        //设置状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, true)
        setContentView(R.layout.activity_singleton_popup)
        mConfirmBtn = findViewById(R.id.btn_ok)
        mCancelBtn = findViewById(R.id.btn_cancel)
        mMessageTv = findViewById(R.id.tv_message)
        mMessageTv?.text = intent.getStringExtra(INTENT_KEY_MESSAGE)
        // mType must be set before any click arrives. A missing extra leaves it null, and then
        // confirm only closes the popup.
        mType = intent.getStringExtra(INTENT_KEY_TYPE)
        onClickListener()
    }

    private fun onClickListener() {
        // Both buttons share one debounced listener, and the clicked view is told apart by
        // identity against the stored fields.
        arrayOf<View?>(mConfirmBtn, mCancelBtn).onDebouncingClick {
            if (it == mConfirmBtn) {
                if (TextUtils.equals(mType, INTENT_KEY_LOGIN_INVALID)) {
                    EventBus.getDefault().post(EventMessage.Logout(true))
                } else if (TextUtils.equals(mType, INTENT_KEY_LOGIN_RISK)) {
                    // The auth screen is started from the current top activity rather than from
                    // this one, with the phone number read from the current_login_phone preference
                    // key.
                    val activity: Activity = ActivityUtils.getTopActivity()
                    IdentityAuthActivity.start(activity, SPUtils.getInstance().getString("current_login_phone"), "LOGIN")
                } else if (TextUtils.equals(mType, INTENT_KEY_LOGIN_KICK)) {
                    EventBus.getDefault().post(EventMessage.Logout(true))
                }
                // Every type, including one matching none of the three constants, ends with the
                // popup closing after its action.
                finish();
            } else if (it == mCancelBtn) {
                finish();
            }
        }
    }
}
