/*
 * Shows a QR "together code" in a fragment whose view state is driven by a chain of view-model
 * requests. On resume, or on a matching riding event, a logged-in user's code info is requested.
 * Its observer sets the pay-channel button and either stops at an enterprise prompt or requests
 * the code list. The list observer fills the adapter and requests the first code's QR. The QR
 * observer picks the final view state through showFromType, which also records showType, the value
 * the main button's click handler branches on.
 */
package com.lorderen.app.donghu.ui.main.carcode.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.lorderen.app.donghu.base.BaseFragment
import com.lorderen.app.donghu.databinding.FragmentStandardCodeLayoutBinding
import com.lorderen.app.donghu.event.EventMessage
import com.lorderen.app.donghu.ui.login.activity.RealNameBindActivity
import com.lorderen.app.donghu.ui.login.activity.RealNameInfoActivity
import com.lorderen.app.donghu.ui.main.carcode.activitys.PayChannelManageActivity
import com.lorderen.app.donghu.ui.main.carcode.adapter.CodeChangeAdapter
import com.lorderen.app.donghu.ui.main.carcode.viewmodel.StandardRouteCodeModel
import com.lorderen.app.donghu.utils.CommonJumpUtils
import com.lorderen.lib.mvvmhelper.ext.horizontal
import com.lorderen.lib.mvvmhelper.ext.onItemClick
import com.lorderen.lib.mvvmhelper.ext.setOnclickNoRepeat
import com.lorderen.trackbase.qrcode.QrCodeCreator
import com.lorderen.trackbase.link.LoginManager
import com.lorderen.trackbase.state.LoadStatusEntity
import com.blankj.utilcode.util.EncodeUtils
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description:同行码
 */
class SameRouteCodeFragment :
    BaseFragment<StandardRouteCodeModel, FragmentStandardCodeLayoutBinding>() {
    /**
     * Set only by the QR observer, and only when consult is "1" and hasArrearsBill is not "1".
     * HAS_AUTH reads it with !!, so it must be non-empty before showFromType(HAS_AUTH) is called.
     */
    var showStandCode: String? = null
    /**
     * Holds the togetherCodeId of every entry from the last non-empty list response. It is cleared
     * before each refill, so entries never pile up across refreshes.
     */
    var codeList: ArrayList<String> = arrayListOf()
    /**
     * Current view state, written only by showFromType. With DEFAULT or HAS_AUTH, tapping btn
     * matches no branch in onBindViewClick and does nothing.
     */
    var showType = DEFAULT

    /**
     * NOT_AUTH through PAY_METHOD_EXCEPTION are the values passed to showFromType. DEFAULT is the
     * starting showType.
     */
    companion object {
        const val DEFAULT = 153

        // 未授权
        const val NOT_AUTH = 1

        // 暂无可用同行码
        const val NO_CAN_USE_TOGETHER_CODE = 2

        // 已授权，获取到同行码
        const val HAS_AUTH = 3

        // 更换支付方式
        const val NEED_CHANGE_PAY = 4

        // 支付方式异常
        const val PAY_METHOD_EXCEPTION = 5
        fun newInstance() = SameRouteCodeFragment()

        /**
         * 生成 400x400 的二维码并显示到 image
         */
        fun showQrCode(context: Context, content: String, image: ImageView) {
            // content is Base64 text. It is decoded to bytes, read as a UTF-8 string, and encoded
            // as a 400-pixel QR image.
            val bs = QrCodeCreator.create(String(EncodeUtils.base64Decode(content)), 400)
            Glide.with(context).load(bs).into(image)
        }
    }

    /**
     * Created on first access in initCodeChangeList and then reused by the list observer, so both
     * work on the same adapter.
     */
    private val listAdapter by lazy {
        CodeChangeAdapter()
    }

    /**
     * Refetches on every resume, so returning from the real-name, pay-channel or contract pages
     * shows fresh state.
     */
    override fun onResume() {
        super.onResume()
        getStahdardCodeInfo()
    }

    /**
     * When logged out no request is made, and the view keeps whatever state it already had.
     */
    private fun getStahdardCodeInfo() {
        if (isLogin()) {
            mViewModel.getStandardCodeInfo()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCodeChangeList()
    }

    /**
     * 同行码列表
     */
    private fun initCodeChangeList() {
        mBinding.codeList.apply {
            horizontal()
            adapter = listAdapter
            // A tap marks that position as selected and requests the QR for that item. The result
            // arrives through callBackStandardQRCode, just like the automatic first-code request.
            onItemClick(listAdapter) { adapter, _, position ->
                listAdapter.setSelectPos(position)
                mViewModel.getStandardQrCode(adapter.data[position].toString())
            }
        }
    }

    /**
     * 点击事件
     */
    override fun onBindViewClick() {
        // One handler serves all three buttons and branches on the clicked view.
        setOnclickNoRepeat(
            mBinding.btn,
            mBinding.btnChangeCode,
            mBinding.payBtn
        ) {
            when (it) {
                mBinding.btn ->
                    when (showType) {
                        NOT_AUTH -> {
                            // 实名认证校验
                            if (LoginManager.getUserInfo().realName == "true") {
                                RealNameInfoActivity.start(baseAct)
                            } else {
                                RealNameBindActivity.start(baseAct)
                            }
                        }

                        NO_CAN_USE_TOGETHER_CODE -> {
                            CommonJumpUtils.openPage(
                                baseAct,
                                "mpaas",
                                "pages/qrcode/contract/index"
                            )
                        }

                        // Both pay-related states send the user to pay channel management.
                        NEED_CHANGE_PAY, PAY_METHOD_EXCEPTION -> {
                            PayChannelManageActivity.start(baseAct)
                        }
                    }

                mBinding.btnChangeCode ->
                    CommonJumpUtils.openPage(baseAct, "mpaas", "pages/qrcode/contract/code")

                mBinding.payBtn -> PayChannelManageActivity.start(baseAct)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: Any?) {
        // Only a RidingNotification whose codeType is "together" triggers a refresh, and the login
        // check still applies.
        if (event is EventMessage.NotificationPage.RidingNotification) {
            if (event.codeType == "together")
                getStahdardCodeInfo()
        }
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        mViewModel.apply {
            // Sets up the pay button first, then decides whether to continue to the code list. For
            // example, "ALIPAY" shows the button with its label and goes on to getRouteCodeList.
            callBackStandardCodeInfo.observe(this@SameRouteCodeFragment) {
                // A channel such as "ENTERPRISE_A" falls to the else branch and hides payBtn. The
                // startsWith check below then calls NEED_CHANGE_PAY, which makes payBtn visible
                // again.
                if (it.defaultPayChannel != null ) {
                    when (it.defaultPayChannel) {
                        "WEIXIN" -> {
                            mBinding.payBtn.visibility = View.VISIBLE
                            mBinding.payText.text = "微信支付"
                        }

                        "ALIPAY" -> {
                            mBinding.payBtn.visibility = View.VISIBLE
                            mBinding.payText.text = "支付宝支付"
                        }

                        "ENTERPRISE" -> {
                            mBinding.payBtn.visibility = View.VISIBLE
                            mBinding.payText.text = "企业-${it.defaultEnterpriseName}"
                        }
                        else -> {
                            mBinding.payBtn.visibility = View.INVISIBLE
                            mBinding.payText.text = ""
                        }
                    }
                } else {
                    mBinding.payBtn.visibility = View.INVISIBLE
                    mBinding.payText.text = ""
                }
                // A null or empty channel ends the chain here. No code list is requested and the
                // view state stays unchanged.
                if (!TextUtils.isEmpty(it.defaultPayChannel)) {
                    // An enterprise channel ("ENTERPRISE" or one starting with it) stops here and
                    // shows the change-payment prompt without fetching codes.
                    if (it.defaultPayChannel!!.startsWith("ENTERPRISE")) {
                        showFromType(NEED_CHANGE_PAY)
                    } else {
                        mViewModel.getRouteCodeList()
                    }
                }
            }
            callBackRouteCodeList.observe(this@SameRouteCodeFragment) {
                // A null or empty list hides the change-code button and shows the no-code prompt.
                if (!it.isNullOrEmpty()) {
                    mBinding.btnChangeCode.visibility = View.VISIBLE
                    codeList.clear()
                    for (j in it.indices) {
                        codeList.add(it[j].togetherCodeId)
                    }
                    listAdapter.setList(codeList)
                    // The first code is requested automatically. This is safe because the list was
                    // checked as non-empty above.
                    mViewModel.getStandardQrCode(codeList[0])
                } else {
                    mBinding.btnChangeCode.visibility = View.INVISIBLE
                    showFromType(NO_CAN_USE_TOGETHER_CODE)
                }

            }
            callBackStandardQRCode.observe(this@SameRouteCodeFragment) {
                // Only a consult of "1" can lead to a displayed code. Any other value routes to
                // PAY_METHOD_EXCEPTION, which hides the code and asks for another pay method.
                if (it.consult == "1") {
                    // If there is an arrears bill, or the returned qrCode is empty, no state
                    // change happens and the previous view stays on screen.
                    if (it.hasArrearsBill != "1") {
                        showStandCode = it.qrCode
                        if (!TextUtils.isEmpty(showStandCode)) {
                            showFromType(HAS_AUTH)
                        }
                    }
                } else {
                    showFromType(PAY_METHOD_EXCEPTION)
                }
            }
        }
    }


    /**
     * 重置同行码视图
     */
    private fun showFromType(codeType: Int) {
        // Recorded before the views are changed, so the next btn click acts on this state.
        showType = codeType
        mBinding.apply {
            when (codeType) {
                NOT_AUTH -> {//未授权
                    noCodeLayout.visibility = View.VISIBLE
                    codeLayout.visibility = View.INVISIBLE
                    title.text = "开通公交乘车"
                    content.text = "开通后您可直接使用徐州出行APP公交乘\n车码在徐州公交运营线路内刷码乘车"
                    btn.text = "立即开通"
                    payBtn.visibility = View.INVISIBLE
                }

                NO_CAN_USE_TOGETHER_CODE -> { // 已经授权，获取不到同行码
                    noCodeLayout.visibility = View.VISIBLE
                    codeLayout.visibility = View.INVISIBLE
                    title.text = "暂无可用同行码"
                    content.text = "开启同行码，全家乘公交仅需一人扫码"
                    btn.text = "立即开通"
                    payBtn.visibility = View.INVISIBLE
                }

                HAS_AUTH -> { // 已经授权，能获取到同行码
                    noCodeLayout.visibility = View.INVISIBLE
                    codeLayout.visibility = View.VISIBLE
                    payBtn.visibility = View.VISIBLE
                    // Uses the code stored by the QR observer just before this call.
                    showQrCode(baseAct, showStandCode!!, mBinding.qrCodeImg)
                }

                NEED_CHANGE_PAY -> {
                    noCodeLayout.visibility = View.VISIBLE
                    codeLayout.visibility = View.INVISIBLE
                    title.text = "更换支付方式"
                    content.text = "同行码不支持企业支付，请更换支付方式"
                    btn.text = "更换支付方式"
                    payBtn.visibility = View.VISIBLE
                }

                PAY_METHOD_EXCEPTION -> {
                    noCodeLayout.visibility = View.VISIBLE
                    codeLayout.visibility = View.INVISIBLE
                    title.text = "支付方式能力咨询异常"
                    content.text = "当前支付方式暂无法使用，请稍后再试或\n切换其它支付方式使用"
                    btn.text = "切换支付方式"
                    payBtn.visibility = View.INVISIBLE
                }

                // Hides both layouts and the pay button, leaving nothing visible.
                DEFAULT -> {
                    noCodeLayout.visibility = View.INVISIBLE
                    codeLayout.visibility = View.INVISIBLE
                    payBtn.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Only delegates to the base class. A failed request leaves the current view state as it is.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
    }
}
