/*
 * Gates app start on agreement consent, then routes to the next screen. onCreate calls checkAgree,
 * which reads the stored "PrivacyIsAgree" flag. If it is not set, checkAgree shows the first-time
 * dialog. If it is set, it fetches the current agreement versions in a coroutine and compares them
 * with the versions saved in SpUtils. Only strictly newer ones raise an update dialog; otherwise
 * it goes straight to goMain. Accepting the dialog saves the flag and versions, runs the init
 * calls and then goMain, while declining opens VisitorModeActivity. goMain sends a first launch to
 * SteerActivity; other launches refresh cached tokens when both exist, then open
 * FullScreenAdActivity.
 */
package com.lorderen.app.donghu

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.lorderen.app.donghu.databinding.ActivitySplashBinding
import com.lorderen.app.donghu.model.repository.CommonRepository
import com.lorderen.app.donghu.model.repository.UserRepository
import com.lorderen.app.donghu.model.response.AgreeUrlResp
import com.lorderen.app.donghu.ui.screenad.FullScreenAdActivity
import com.lorderen.app.donghu.ui.steer.SteerActivity
import com.lorderen.app.donghu.ui.visitormode.VisitorModeActivity
import com.lorderen.app.donghu.widget.BaseBottomDialog
import com.lorderen.lib.mvvmhelper.base.appContext
import com.lorderen.trackbase.config3.AppConfig
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.location2.PrivacyHelper
import com.lorderen.trackbase.sdk.SdkInitializer
import com.lorderen.trackbase.location2.SpUtils
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate right after super.onCreate; being lateinit, any read before that
     * throws.
     */
    lateinit var mBinding: ActivitySplashBinding

    /**
     * 协议弹窗
     */
    private var baseBottomDialog: BaseBottomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash API has to be installed before super.onCreate, which is why it comes
        // first.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Hides the navigation bar and draws dark status-bar icons on a white status bar.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(true).statusBarColor(R.color.white)
            .init()
        //检查隐私政策是否同意和更新
        checkAgree()
    }

    /**
     * Without a call to super, the back key does nothing, so this screen can only be left through
     * the dialog buttons or goMain.
     */
    override fun onBackPressed() {
        // 不处理返回键
    }

    /**
     * 检查隐私政策是否同意和更新
     */
    private fun checkAgree() {
        // The flag is written only by the agree button below, so a user who has never accepted
        // always gets the first-time dialog.
        if (SpUtils.getInstance().getBoolean("PrivacyIsAgree")) {
            // The agreement check runs in the activity's lifecycle scope. The splash stays on screen
            // while it runs, and the main thread is not blocked during the network round-trip.
            lifecycleScope.launch {
                getAgreeUrl()
            }
        } else {
            showPrivacyDialog(isUpdate = false)
        }
    }

    /**
     * 更新用户协议和隐私政策显示内容
     */
    private suspend fun getAgreeUrl() {
        // These codes are the same strings the loop below matches on, and any other code in the
        // response is ignored.
        val array = arrayOf(
            "user_agreement",
            "privacy_policy"
        )
        // runCatching turns any exception thrown by await into a failure result, and onFailure
        // then calls goMain, so a user who already agreed is not held on the splash by a network
        // error.
        val result = kotlin.runCatching { CommonRepository.getAgreeUrl(array).await() }
        var privacyAgreeRsp: AgreeUrlResp? = null
        var userAgreeRps: AgreeUrlResp? = null
        var isUpdate = false
        result.onSuccess {
            //已同意的隐私政策版本
            val privacyCurrentVersion =
                SpUtils.getInstance().getInt("privacy_agreement_last_version")
            //已同意的用户协议版本
            val userCurrentVersion =
                SpUtils.getInstance().getInt("user_agreement_last_version")
            // Each non-null item's version is parsed to Int and counts only if it is strictly
            // greater than the stored one. For example, with a stored value of 1, a server version
            // of "2" is recorded as an update and "1" is skipped. If the same code appears twice,
            // the last newer item is kept.
            for (agreeRps in it) {
                if (agreeRps != null) {
                    if (agreeRps.code == "user_agreement") {
                        if (agreeRps.version.toInt() <= userCurrentVersion) continue
                        userAgreeRps = agreeRps
                        isUpdate = true
                    } else if (agreeRps.code == "privacy_policy") {
                        if (agreeRps.version.toInt() <= privacyCurrentVersion) continue
                        privacyAgreeRsp = agreeRps
                        isUpdate = true
                    }
                }
            }
            // isUpdate stays false when no item is newer, so the user moves on without seeing a
            // dialog.
            if (!isUpdate) {
                goMain()
            } else {
                showPrivacyDialog(
                    isUpdate = true,
                    privacyAgreeRsp = privacyAgreeRsp,
                    userAgreeRps = userAgreeRps
                )
            }
        }
        result.onFailure {
            goMain()
        }
    }

    /**
     * 展示协议弹窗
     */
    private fun showPrivacyDialog(
        isUpdate: Boolean,
        privacyAgreeRsp: AgreeUrlResp? = null,
        userAgreeRps: AgreeUrlResp? = null
    ) {
        // The anonymous subclass builds the message in initView and supplies the layout. The
        // reference is kept in the field so the agree handler can dismiss it.
        baseBottomDialog = object : BaseBottomDialog(this@SplashActivity) {
            override fun initView(view: View) {
                val spannableString = SpannableStringBuilder()
                if (isUpdate) {
                    view.findViewById<TextView>(R.id.tvTitle)
                        .run {
                            text = "协议更新提示"
                        }
                    // Each title is wrapped in 《》 and then located with indexOf, and the span
                    // covers the brackets as well. For example, a title of four characters gives a
                    // span from index to index + 6.
                    if (privacyAgreeRsp != null && userAgreeRps != null) {
                        //协议和隐私都有更新
                        val text = String.format(
                            getString(R.string.policy_dialog_update_two_content),
                            "《${userAgreeRps.title}》",
                            "《${privacyAgreeRsp.title}》"
                        )
                        spannableString.append(text)
                        val user = AgreementLinkClickListener(userAgreeRps)
                        val privacy = UserAgreementClickListener(privacyAgreeRsp)
                        val indexUser = text.indexOf("《${userAgreeRps.title}》")
                        val indexPrivacy = text.indexOf("《${privacyAgreeRsp.title}》")
                        spannableString.setSpan(
                            user,
                            indexUser,
                            indexUser + "《${userAgreeRps.title}》".length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            privacy,
                            indexPrivacy,
                            indexPrivacy + "《${privacyAgreeRsp.title}》".length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else if (privacyAgreeRsp != null || userAgreeRps != null) {
                        //协议或隐私其一更新
                        val rsp = userAgreeRps ?: privacyAgreeRsp!!
                        val text = String.format(
                            getString(R.string.policy_dialog_update_one_content),
                            "《${rsp.title}》"
                        )
                        spannableString.append(text)
                        // Both responses are passed even though only one is non-null here.
                        val click = TitledAgreementClickListener(userAgreeRps, privacyAgreeRsp)
                        val index = text.indexOf("《${rsp.title}》")
                        spannableString.setSpan(
                            click,
                            index,
                            index + "《${rsp.title}》".length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    //正常的隐私弹窗内容
                    spannableString.append(getString(R.string.policy_dialog_content))
                    // In the first-time text, the span positions come from finding each resource
                    // string inside policy_dialog_content. The same string is appended above, so
                    // the offsets match the builder.
                    val user = UserPolicyClickListener()
                    val privacy = PrivacyLinkClickListener()
                    val textUser =
                        getString(R.string.policy_dialog_content).indexOf(getString(R.string.agreement_user))
                    val textPrivacy =
                        getString(R.string.policy_dialog_content).indexOf(getString(R.string.agreement_privacy))
                    val textAgree =
                        getString(R.string.policy_dialog_content).indexOf(getString(R.string.agree))
                    spannableString.setSpan(
                        user,
                        textUser,
                        textUser + getString(R.string.agreement_user).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        privacy,
                        textPrivacy,
                        textPrivacy + getString(R.string.agreement_privacy).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The bold range starts where R.string.agree occurs and runs for the length of
                    // R.string.agree_continue.
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        textAgree,
                        textAgree + getString(R.string.agree_continue).length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }


                view.findViewById<TextView>(R.id.tvMessage).text = spannableString
                // A transparent highlight keeps a tapped span from showing a coloured background,
                // and LinkMovementMethod lets clickable spans in the text respond to taps.
                view.findViewById<TextView>(R.id.tvMessage).highlightColor =
                    Color.parseColor("#00000000")
                view.findViewById<TextView>(R.id.tvMessage).movementMethod =
                    LinkMovementMethod.getInstance()
                // Declining stores nothing. A first-time user gets the dialog again on the next
                // launch, and an updating user gets it again while the server version is still
                // newer.
                view.findViewById<View>(R.id.btn_disagree).setOnClickListener {
                    startActivity(Intent(this@SplashActivity, VisitorModeActivity::class.java))
                    finish()
                }
                view.findViewById<View>(R.id.btn_agree_continue).setOnClickListener {
                    // The !! holds because the field is assigned before show is called. The steps
                    // then run in order: dialog closed, flag saved, init calls, versions saved,
                    // navigation.
                    baseBottomDialog!!.dismiss()
                    SpUtils.getInstance().putBoolean("PrivacyIsAgree", true)
                    App.initAnalytics()
                    SdkInitializer.initialize(appContext(), AppConfig.getAppKey())
                    PrivacyHelper.setPrivacyAgreed(true)
                    App.initFlutter()
                    // After a first-time accept, both versions are stored as 1, so any later
                    // server version above 1 triggers the update dialog.
                    if (!isUpdate) {
                        SpUtils.getInstance().putInt("privacy_agreement_last_version", 1)
                        SpUtils.getInstance().putInt("user_agreement_last_version", 1)
                    } else {
                        // Only the agreements that were newer are rewritten; the other stored
                        // version keeps its old value.
                        privacyAgreeRsp?.let {
                            SpUtils.getInstance().putInt("privacy_agreement_last_version", privacyAgreeRsp.version.toInt())
                        }
                        userAgreeRps?.let {
                            SpUtils.getInstance().putInt("user_agreement_last_version", userAgreeRps.version.toInt())
                        }
                    }
                    // 初始化完毕后跳转
                    goMain()
                }
            }

            override fun getLayoutResId(): Int {
                return R.layout.view_user_policy
            }
        }
        // Not cancelable, so a back press or an outside touch cannot close the dialog without a
        // choice.
        baseBottomDialog?.setCancelable(false)
        baseBottomDialog?.show()
    }


    private fun goMain() {
        // "isFirst" defaults to "1", so only the very first call reaches SteerActivity and sets it
        // to "0". Every later call takes the token path.
        if (SpUtils.getInstance().getString("isFirst", "1") == "1") {
            SpUtils.getInstance().putString("isFirst", "0")
            ActivityUtils.startActivity(SteerActivity::class.java)
            finish()
        } else {
            // Both tokens are read before the coroutine starts, and an empty value for either one
            // skips the refresh.
            val cacheRefreshToken = LoginManager.getRefreshToken()
            val cacheToken = LoginManager.getAuthToken()
            lifecycleScope.launch {
                // Because getToken is awaited, the ad screen opens only after the refresh has
                // either stored new tokens or cleared them. It opens whether the refresh succeeds
                // or fails.
                if (cacheRefreshToken.isNotEmpty() && cacheToken.isNotEmpty()) {
                    // The ad screen starts only after the tokens are refreshed or cleared; the
                    // main thread is not blocked meanwhile.
                    getToken(cacheRefreshToken)
                }
                ActivityUtils.startActivity(FullScreenAdActivity::class.java)
                finish()
            }
        }
    }

    private suspend fun getToken(cacheRefreshToken: String) {
        // A failed refresh, including any exception from await, clears all tokens, so the next
        // screen sees no login.
        val result = kotlin.runCatching {
            UserRepository.refreshAuthToken(cacheRefreshToken).await()
        }
        result.onSuccess {
            // Both new tokens from the response replace the cached pair.
            LoginManager.setRefreshToken(it.refreshToken)
            LoginManager.setAccessToken(it.accessToken)
        }
        result.onFailure {
            LoginManager.clearTokens()
        }
    }

}
