/*
 * Shows the user's standard ride QR code, or an explanation panel with an action button when the
 * code cannot be used. On resume, and on a "common" riding notification, it asks StandardCodeModel
 * for code info. The observers in onRequestSuccess hand the result to goStandInfo, which either
 * requests the online QR code or, when the info request failed, rebuilds an offline code from
 * cached data and signs it with Sm2Signer. showFromType is the one place that turns a state into
 * view visibility, texts and the shared hint and canGoRouteCode flags, and its code-showing states
 * start the 10-second polling loop that onPause stops.
 */
package com.lorderen.app.donghu.ui.main.carcode.fragments

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentStandardCodeLayoutBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.model.response.OfflineQRCodeResponse
import com.lorderen.app.donghu.model.response.StandardCodeResponse
import com.lorderen.app.donghu.ui.login.activity.LoginActivity
import com.lorderen.app.donghu.ui.login.activity.RealNameBindActivity
import com.lorderen.app.donghu.ui.login.activity.RealNameInfoActivity
import com.lorderen.app.donghu.ui.main.carcode.activitys.PayChannelManageActivity
import com.lorderen.app.donghu.ui.main.carcode.viewmodel.StandardCodeModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.link.Sm2Signer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 公交码标准页
 */
class StandardCodeFragment : BaseFragment<StandardCodeModel, FragmentStandardCodeLayoutBinding>() {

    /**
     * The constants are the showType states that showFromType and the btn click handler switch on.
     * hint and canGoRouteCode live in the companion, so every instance shares them and other
     * classes can read them without a fragment reference.
     */
    companion object {
        fun newInstance(): StandardCodeFragment {
            return StandardCodeFragment()
        }

        /**
         * 默认当前状态
         */
        const val DEFAULT = 153

        /**
         * 离线码
         */
        const val OFFLINE_MODE = 152

        /**
         * 登出
         */
        const val LOGOUT = 256

        /**
         * 未开通公交功能
         */
        const val NOT_AUTH = 1

        /**
         * 用户未授权
         */
        const val NOT_UNAUTHORIZED = 2

        /**
         * 账号异常
         */
        const val HAS_BLOCKED = 3

        /**
         * 未开通支付方式
         */
        const val NOT_PAY_CHANNEL = 4

        /**
         * 支付能力异常
         */
        const val PAY_METHOD_EXCEPTION = 5

        /**
         * 需要补缴
         */
        const val PAY_THE_ARREARS = 6

        /**
         * 可以使用
         */
        const val HAS_AUTH = 7

        /**
         * Each showFromType call clears this to empty first, then sets the message for the new
         * state. For HAS_AUTH it stays empty unless the payment is enterprise pay.
         */
        var hint = ""

        /**
         * Becomes true only through showFromType(HAS_AUTH) with isEnterprisePay false. Every other
         * state, and enterprise pay, leaves it false because showFromType resets it at the start.
         */
        var canGoRouteCode = false
    }

    /**
     * 显示使用类型，具体类型见以上常量
     */
    var showType: Int? = null

    /**
     * 离线码
     */
    var offlineCode: String? = null

    /**
     * 展示的码
     */
    var showStandCode: String? = null

    /**
     * 公交标准码id，用于在线码刷新标识
     */
    var standardCodeId: String? = null

    /**
     * Put in front of the hint for the six problem states (not opened, unauthorized, blocked, no
     * pay channel, arrears, pay method exception). The LOGOUT hint has no prefix.
     */
    private val hintHead = "请完成当前异常处理:"
    /**
     * Filled from the cached offline JSON in goStandInfo's offline branch. refreshOfflineCode gets
     * the same values as arguments instead of reading these fields.
     */
    var privateKey: String? = null
    var qrCodeData: String? = null

    /**
     * 1000 * 10 = 10 000 ms. This is both the delay before the first poll after loopCodeScanState
     * and the gap between later polls.
     */
    var loopCodeScanTime = 1000 * 10L
    /**
     * A no-argument Handler is bound to the Looper of the thread that creates the fragment, so the
     * polling runnable runs on that thread.
     */
    var loopCodeScanHandler: Handler = Handler()
    /**
     * Queries trip notifications and refreshes the online code, then re-posts itself every
     * loopCodeScanTime (10 000 ms). Once started, the
     * loop runs until removeCallbacks is called, so every start must go through loopCodeScanState,
     * which cancels the pending post first.
     */
    private var loopCodeScanRunnable: Runnable = Runnable {
        callTripNotifyList()
        // The next run is scheduled as soon as the requests are sent, not when their responses
        // arrive, so the 10 s period does not wait for the network.
        loopCodeScanHandler.postDelayed(loopCodeScanRunnable, loopCodeScanTime)
    }

    /**
     * 查询行程通知
     */
    private fun callTripNotifyList() {
        // The result reaches the callTripNotifyList observer, which opens a feedback page for the
        // first notification in the list.
        mViewModel.callTripNotifyList()

        // The online code is refreshed only after an online OPENED response has stored
        // standardCodeId. Before that, each poll only queries trip notifications.
        if (!TextUtils.isEmpty(standardCodeId)) {
            standardCodeId?.let { mViewModel.getStandardQrCode(it) }
        }
    }

    /**
     * This is the single entry point for loading code info. When the user is not logged in, no
     * request is sent and the LOGOUT panel is shown straight away.
     */
    private fun getStahdardCodeInfo() {
        if (this.isLogin()) {
            mViewModel.getStandardCodeInfo()
        } else {
            showFromType(LOGOUT)
        }
    }

    /**
     * 接口返回数据处理
     */
    private fun goStandInfo(response: StandardCodeResponse?, from: Int) {
        // Cleared before the channel switch so that only an ENTERPRISE default channel sets it.
        // showFromType(HAS_AUTH) reads it later to decide canGoRouteCode.
        isEnterprisePay = false
        // The pay row is updated before the null and rideStatus checks below, so even a response
        // with no rideStatus shows or hides the payment entry.
        if (response?.defaultPayChannel != null) {
            when (response.defaultPayChannel) {
                "ALIPAY" -> {
                    mBinding.payBtn.visibility = View.VISIBLE
                    mBinding.line.visibility = View.VISIBLE
                    mBinding.payText.text = "支付宝支付"
                }

                "WEIXIN" -> {
                    mBinding.payBtn.visibility = View.VISIBLE
                    mBinding.line.visibility = View.VISIBLE
                    mBinding.payText.text = "微信支付"
                }

                "ENTERPRISE" -> {
                    mBinding.payBtn.visibility = View.VISIBLE
                    mBinding.line.visibility = View.VISIBLE
                    mBinding.payText.text = "企业-${response.defaultEnterpriseName}"
                    isEnterprisePay = true
                }

                else -> {
                    // 其他支付渠道不展示支付入口
                    mBinding.payBtn.visibility = View.GONE
                    mBinding.line.visibility = View.GONE
                    mBinding.payText.text = ""
                }
            }
        } else {
            mBinding.payBtn.visibility = View.GONE
            mBinding.line.visibility = View.GONE
            mBinding.payText.text = ""
        }

        // When the response is null or rideStatus is empty, the state panel keeps whatever it
        // showed before. A null response has only hidden the pay row above.
        response ?: return
        if (TextUtils.isEmpty(response.rideStatus)) {
            return
        }

        // from picks the source for an OPENED account. 0 is used by the error observer and builds
        // an offline code from the cache. 1 is used by the success observer and asks for the
        // online code.
        if (response.rideStatus == "OPENED") {
            when (from) {
                0 -> {
                    // 离线码
                    if (TextUtils.isEmpty(LoginManager.getOfflineQrCodeCache())) {
                        return
                    }
                    val bean = GsonUtils.fromJson(
                        LoginManager.getOfflineQrCodeCache(),
                        OfflineQRCodeResponse::class.java
                    ) ?: return

                    // Arrears take priority over consult. hasArrearsBill "1" shows the arrears
                    // panel whatever consult is. Otherwise consult "1" builds the code and any
                    // other value shows PAY_METHOD_EXCEPTION.
                    if (bean.hasArrearsBill == "1") {
                        showFromType(PAY_THE_ARREARS)
                    } else {
                        if (bean.consult == "1") {
                            val offlineQrCodeJson = bean.offlineQrCodeJson
                            if (!TextUtils.isEmpty(offlineQrCodeJson)) {
                                // getString returns null for a missing key. A missing privateKey
                                // then makes refreshOfflineCode return without changing the panel.
                                val jsonObject = JSON.parseObject(offlineQrCodeJson)
                                if (jsonObject != null) {
                                    val privateKey = jsonObject.getString("privateKey")
                                    val qrCodeData = jsonObject.getString("qrCodeData")
                                    this@StandardCodeFragment.privateKey = privateKey
                                    this@StandardCodeFragment.qrCodeData = qrCodeData
                                    refreshOfflineCode(privateKey, qrCodeData)
                                }
                            }
                        } else {
                            showFromType(PAY_METHOD_EXCEPTION)
                        }
                    }

                    // The ride-code event is posted whatever the arrears or consult result was.
                    // With no special crowd, identityName "1" hits the else branch of
                    // updateSpecialDiscountBtn and shows the default label.
                    if (!TextUtils.isEmpty(bean.defaultSpecialCrowd)) {
                        val rideCode = EventMessage.RideCode().also {
                            it.identityName = bean.defaultSpecialCrowd
                        }
                        EventBus.getDefault().post(rideCode)
                        updateSpecialDiscountBtn(rideCode.identityName)
                    } else {
                        val rideCode = EventMessage.RideCode().also {
                            it.identityName = "1"
                        }
                        EventBus.getDefault().post(rideCode)
                        updateSpecialDiscountBtn(rideCode.identityName)
                    }
                }
                1 -> {
                    // 在线码
                    // 调取刷新在线码
                    standardCodeId = response.standardCodeId
                    // The id is kept so that each poll refreshes the same code. The QR result
                    // arrives in the callBackStandardQRCode observer, which picks the state.
                    mViewModel.getStandardQrCode(standardCodeId!!)
                }
            }
        } else {
            // For any status other than OPENED, the crowd label goes back to default before the
            // state is chosen.
            val rideCode = EventMessage.RideCode().also {
                it.identityName = "1"
            }
            EventBus.getDefault().post(rideCode)
            updateSpecialDiscountBtn(rideCode.identityName)
            // Only FREEZE, NOT and CLOSED change the panel. Any other non-OPENED status leaves it
            // as it was.
            if (response.rideStatus == "FREEZE") {
                showFromType(HAS_BLOCKED)
            } else if (response.rideStatus == "NOT" || response.rideStatus == "CLOSED") {
                // 已经实名了就到了显示异常
                val user = LoginManager.getUserInfo()
                // For example, realName "true" with isAuth "0" gives NOT_UNAUTHORIZED, and
                // realName "true" with isAuth "1" gives NOT_PAY_CHANNEL. Any realName other than
                // "true" gives NOT_AUTH.
                if (user.realName == "true") {
                    if (response.isAuth == "0") {
                        showFromType(NOT_UNAUTHORIZED)
                    } else {
                        showFromType(NOT_PAY_CHANNEL)
                    }
                } else {
                    showFromType(NOT_AUTH)
                }
            }
        }
    }

    /**
     * 条码轮询处理
     */
    private fun loopCodeScanState() {
        // Cancelling first keeps at most one pending post. A poll refresh calls showFromType,
        // which calls this again while the runnable's own re-post is still pending. That post is
        // removed and replaced, so polling chains do not pile up.
        onPauseLoopCodeScanState()
        if (loopCodeScanHandler != null && loopCodeScanRunnable != null) {
            loopCodeScanHandler.postDelayed(loopCodeScanRunnable, (loopCodeScanTime))
        }
    }

    /**
     * 暂停轮询
     */
    private fun onPauseLoopCodeScanState() {
        // removeCallbacks drops every pending post of this runnable on the handler, so one call
        // stops the loop.
        if (loopCodeScanHandler != null && loopCodeScanRunnable != null) {
            loopCodeScanHandler.removeCallbacks(loopCodeScanRunnable)
        }
    }

    /**
     * 是否是企业付
     */
    var isEnterprisePay = false

    /**
     * 刷新离线码
     */
    private fun refreshOfflineCode(privateKey: String?, qrCodeData: String?) {
        // With no private key, no code is signed and the panel keeps its previous state.
        if (TextUtils.isEmpty(privateKey)) {
            return
        }
        // The signature of qrCodeData made with the cached private key becomes the displayed
        // offline code. An empty result leaves the panel unchanged.
        val standardString = Sm2Signer.createSignature(qrCodeData, privateKey)
        if (!TextUtils.isEmpty(standardString)) {
            offlineCode = standardString
            showFromType(OFFLINE_MODE)
        }
    }

    /**
     * Clears canGoRouteCode and hint, then records the state. Each branch shows exactly one of
     * noCodeLayout and codeLayout, except DEFAULT, which hides both. A type not listed only clears
     * the flags.
     */
    private fun showFromType(type: Int) {
        canGoRouteCode = false
        hint = ""
        showType = type
        when (type) {
            NOT_AUTH -> {
                mBinding.noCodeLayout.visibility = View.VISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.title.text = "开通公交乘车"
                mBinding.content.text = "开通后您可直接使用徐州出行APP公交乘\n" +
                        "车码在徐州公交运营线路内刷码乘车"
                hint =
                    hintHead + "开通后您可直接使用徐州出行APP公交乘车码在徐州公交运营线路内刷码乘车"
                mBinding.btn.text = "立即开通"
                mBinding.payBtn.visibility = View.GONE
                mBinding.line.visibility = View.GONE
            }
            NOT_UNAUTHORIZED -> {
                mBinding.noCodeLayout.visibility = View.VISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.title.text = "用户未授权"
                mBinding.content.text = "您未进行公交码用户授权，请先授权"
                mBinding.btn.text = "立即授权"
                hint = hintHead + "您未进行公交码用户授权，请先授权"
                mBinding.payBtn.visibility = View.GONE
                mBinding.line.visibility = View.GONE
            }
            HAS_BLOCKED -> {
                mBinding.noCodeLayout.visibility = View.VISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.title.text = "用户账号异常"
                mBinding.content.text = "您的公交乘车码账号已被冻结，如有疑问\n请联系客服处理"
                mBinding.btn.text = "联系客服"
                hint = hintHead + "您的公交乘车码账号已被冻结，如有疑问请联系客服处理"
                mBinding.payBtn.visibility = View.GONE
                mBinding.line.visibility = View.GONE
            }
            NOT_PAY_CHANNEL -> {
                mBinding.noCodeLayout.visibility = View.VISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.title.text = "无可用支付方式"
                mBinding.content.text = "您当前无已开通的支付方式，请先开通后\n使用"
                mBinding.btn.text = "支付方式管理"
                hint = hintHead + "您当前无已开通的支付方式，请先开通后使用"
                mBinding.payBtn.visibility = View.GONE
                mBinding.line.visibility = View.GONE
            }
            PAY_THE_ARREARS -> {
                mBinding.noCodeLayout.visibility = View.VISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.title.text = "公交欠费提醒"
                mBinding.content.text = "您有历史乘车未支付，请先完成补缴"
                hint = hintHead + "您有历史乘车未支付，请先完成补缴"
                mBinding.btn.text = "立即补缴"
                // Arrears is the only problem state that keeps the pay row visible.
                mBinding.payBtn.visibility = View.VISIBLE
                mBinding.line.visibility = View.VISIBLE
            }
            PAY_METHOD_EXCEPTION -> {
                mBinding.noCodeLayout.visibility = View.VISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.title.text = "支付方式能力咨询异常"
                mBinding.content.text = "当前支付方式暂无法使用，请稍后再试或\n" +
                        "切换其它支付方式使用"
                hint = hintHead + "当前支付方式暂无法使用，请稍后再试或切换其它支付方式使用"
                mBinding.btn.text = "切换支付方式"
                mBinding.payBtn.visibility = View.GONE
                mBinding.line.visibility = View.GONE
            }
            // LOGOUT uses INVISIBLE rather than GONE, and it is the only state that hides the
            // special discount button. The Login event shows that button again.
            LOGOUT -> {
                mBinding.noCodeLayout.visibility = View.VISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.title.text = "用户未登录"
                mBinding.content.text = "您暂未登录请登录，请登录"
                hint = "您暂未登录请登录，请登录"
                mBinding.btn.text = "立即登录"
                mBinding.payBtn.visibility = View.INVISIBLE
                mBinding.line.visibility = View.INVISIBLE
                mBinding.specialDiscountsAuthBtn.visibility = View.INVISIBLE
            }
            // Relies on showStandCode being set. Its only caller sets it from a non-empty qrCode
            // just before the call.
            HAS_AUTH -> {
                if (isEnterprisePay) {
                    hint = "当前是企业付，无法使用同行码"
                    canGoRouteCode = false
                } else {
                    canGoRouteCode = true
                }
                mBinding.noCodeLayout.visibility = View.INVISIBLE
                mBinding.codeLayout.visibility = View.VISIBLE
                mBinding.payBtn.visibility = View.VISIBLE
                mBinding.line.visibility = View.VISIBLE

                loopCodeScanState()
                SameRouteCodeFragment.showQrCode(
                    baseAct, showStandCode!!, mBinding.qrCodeImg
                )
            }
            // The loop runs here too, so trip notifications are still queried while the offline
            // code is shown. The code is drawn only when signing produced a value.
            OFFLINE_MODE -> {
                canGoRouteCode = false
                mBinding.noCodeLayout.visibility = View.INVISIBLE
                mBinding.codeLayout.visibility = View.VISIBLE
                mBinding.payBtn.visibility = View.VISIBLE
                mBinding.line.visibility = View.VISIBLE

                hint = "暂无网络"
                if (!TextUtils.isEmpty(offlineCode)) {
                    loopCodeScanState()
                    SameRouteCodeFragment.showQrCode(
                        baseAct, offlineCode!!, mBinding.qrCodeImg
                    )
                }
            }
            // Hides both the code and the explanation panels along with the pay row.
            DEFAULT -> {
                mBinding.noCodeLayout.visibility = View.INVISIBLE
                mBinding.codeLayout.visibility = View.INVISIBLE
                mBinding.payBtn.visibility = View.GONE
                mBinding.line.visibility = View.GONE
            }
        }
    }

    /**
     * The code list is always hidden here, and the special discount button starts visible until
     * LOGOUT hides it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.codeListLayout.visibility = View.GONE
        mBinding.specialDiscountsAuthBtn.visibility = View.VISIBLE
    }

    override fun onBindViewClick() {
        mBinding.run {
            // One click handler serves the three views. It finds which view was clicked by
            // comparing the view against the binding references.
            setOnclickNoRepeat(btn, specialDiscountsAuthBtn, payBtn) {
                when (it) {
                    mBinding.btn -> {
                        // item页面按钮点击,需要根据状态判断去哪里
                        when (showType) {
                            NOT_AUTH -> {
                                // 当前状态为未开通时调转开通页面(实名认证||开通公交)
                                val user = LoginManager.getUserInfo()
                                // Users who already passed real-name verification go to their
                                // real-name info page. All others go to the binding flow.
                                if (user.realName == "true") {
                                    // 已实名跳转实名信息页面
                                    RealNameInfoActivity.start(baseAct)
                                } else {
                                    RealNameBindActivity.start(baseAct)
                                }
                            }
                            NOT_UNAUTHORIZED -> {
                                // 跳转授权页面
                                CommonJumpUtils.openPage(
                                    baseAct,
                                    "mpaas",
                                    "pages/my/authorization/authorized?serviceCode=XZ_BUS"
                                )
                            }
                            HAS_BLOCKED -> {
                                // 联系客服弹窗
                                XPopup.Builder(baseAct)
                                    .asCustom(
                                        ContactServicePopup(baseAct),
                                    )
                                    .show()
                            }
                            NOT_PAY_CHANNEL, PAY_METHOD_EXCEPTION -> {
                                // 前往支付方式管理
                                PayChannelManageActivity.start(baseAct)
                            }
                            PAY_THE_ARREARS -> {
                                //跳转欠缴页
                                CommonJumpUtils.openPage(
                                    baseAct,
                                    "mpaas",
                                    "pages/my/orders/orders-code"
                                )
                            }
                            LOGOUT -> {
                                // 登录
                                ActivityUtils.startActivity(LoginActivity::class.java)
                            }
                        }
                    }
                    // Whatever the state, the pay row always opens payment channel management.
                    mBinding.payBtn -> {
                        PayChannelManageActivity.start(baseAct)
                    }
                    mBinding.specialDiscountsAuthBtn -> {
                        // 特惠证管理
                        CommonJumpUtils.openPage(
                            baseAct, "mpaas", "pages/qrcode/certificate/menu"
                        )
                    }
                }
            }
        }
    }

    /**
     * The observers are registered with the fragment as lifecycle owner, so they get updates only
     * while it is active.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.run {
            // A successful info response is saved as JSON first. The error observer later reads
            // that copy back to build an offline code when the network is down.
            callBackStandardCodeInfo.observe(this@StandardCodeFragment) { data ->
                data ?: return@observe

                // 需要缓存下来的数据存储一份
                LoginManager.setStandardCodeInfo(GsonUtils.toJson(data))

                // 渲染数据
                goStandInfo(data, 1)
            }
            // Uses the same order as the offline branch: arrears first, then consult. An empty
            // qrCode leaves the panel unchanged.
            mViewModel.callBackStandardQRCode.observe(this@StandardCodeFragment) { data ->
                data ?: return@observe

                if (data.hasArrearsBill == "1") {
                    showFromType(PAY_THE_ARREARS)
                } else {
                    if (data.consult == "1") {
                        showStandCode = data.qrCode
                        if (!TextUtils.isEmpty(showStandCode)) {
                            showFromType(HAS_AUTH)
                        }
                    } else {
                        showFromType(PAY_METHOD_EXCEPTION)
                    }
                }
                // The special crowd label is refreshed on every QR result, whatever state was
                // chosen above.
                if (!TextUtils.isEmpty(data.defaultSpecialCrowd)) {
                    val rideCode = EventMessage.RideCode().also {
                        it.identityName = data.defaultSpecialCrowd
                    }
                    EventBus.getDefault().post(rideCode)
                    updateSpecialDiscountBtn(rideCode.identityName)
                } else {
                    val rideCode = EventMessage.RideCode().also {
                        it.identityName = "1"
                    }
                    EventBus.getDefault().post(rideCode)
                    updateSpecialDiscountBtn(rideCode.identityName)
                }
            }
            // Only the first notification is used. An empty or null list does nothing.
            mViewModel.callTripNotifyList.observe(this@StandardCodeFragment) { list ->
                if (list == null || list.isEmpty()) {
                    return@observe
                }
                val item = list[0]
                var url = "pages/qrcode/feedback/index"
                // For example, lineNo "12", stationNo "A3" and tripMethod "IN" give
                // pages/qrcode/feedback/index?lineCode=12&stationCode=A3&status=IN.
                url += "?lineCode=${item.lineNo}"
                url += "&stationCode=${item.stationNo}"
                url += "&status=${item.tripMethod}"

                CommonJumpUtils.openPage(baseAct, "mpaas", url)
            }
            // 请求错误（无网）：按上次存下的码牌信息出离线码
            callBackStandardCodeInfoError.observe(this@StandardCodeFragment) {
                // from is 0, so an OPENED cached response takes the offline branch in goStandInfo.
                goStandInfo(GsonUtils.fromJson(LoginManager.getStandardCodeInfo(), StandardCodeResponse::class.java), 0)
            }
            // Errors from the QR code request go to StandardCodeFragmentObserverAdapter with
            // QrCodeErrorIgnorer instead of a lambda.
            callBackQrCodeError.observe(
                this@StandardCodeFragment,
                StandardCodeFragmentObserverAdapter(QrCodeErrorIgnorer)
            )
        }
    }

    /**
     * A null name is ignored. Any value not listed, including "1", shows the generic label.
     */
    private fun updateSpecialDiscountBtn(identityName: String?) {
        identityName ?: return
        when (identityName) {
            "STUDENT" -> {
                mBinding.specialDiscountCrowdText.text = "学生码"
            }
            "OLD" -> {
                mBinding.specialDiscountCrowdText.text = "老人码"
            }
            "DISABLED" -> {
                mBinding.specialDiscountCrowdText.text = "残疾人码"
            }
            "SOLDIER" -> {
                mBinding.specialDiscountCrowdText.text = "军人码"
            }
            else -> {
                mBinding.specialDiscountCrowdText.text = "特惠认证"
            }
        }
    }

    /**
     * Events are delivered on the main thread, so the view updates here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: Any?) {
        when (event) {
            is EventMessage.NotificationPage.RidingNotification -> {
                // Only riding notifications for the "common" code type reload the info. Other code
                // types are ignored.
                if (event.codeType == "common") {
                    // 普通标准支付码
                    this.getStahdardCodeInfo()
                }
            }
            is EventMessage.Login -> {
                // Shows again the special discount button that the LOGOUT state hid.
                mBinding.specialDiscountsAuthBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Code info is reloaded on every resume, and the state chosen from the response restarts
     * polling.
     */
    override fun onResume() {
        super.onResume()
        getStahdardCodeInfo()
    }

    /**
     * Stops polling while the fragment is paused. It restarts only when a later response shows the
     * online or offline code again.
     */
    override fun onPause() {
        super.onPause()
        onPauseLoopCodeScanState()
    }
}
