/*
 * Runs the cashier screen of a payment flow. It shows an order's amount, title, merchant, payment
 * channels, discount activities and coupons, counts down to the order's close time, and submits a
 * payment. Server replies reach it as holder objects in onMessageEvent. A CashierHolder must
 * arrive before most clicks act, because it fills cashierResponse, the channel list and the timer.
 * Paying either posts a PayRequest with a mixed list of channel and activity amounts, or gets an
 * order signature and starts BDMiddleActivity for mini-program payment. Results come back through
 * PayResultState, which either restarts polling or switches to the error view, and back presses
 * report a PayResultVO code through PaymentManager.
 */
package com.lorderen.app.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.adapter.BDPayChannelAdapter;
import com.lorderen.app.payment.bean.request.AuthRequest;
import com.lorderen.app.payment.bean.request.CashierRequest;
import com.lorderen.app.payment.bean.request.DiscountRequest;
import com.lorderen.app.payment.bean.request.PayRequest;
import com.lorderen.app.payment.bean.request.PayResultRequest;
import com.lorderen.app.payment.bean.request.SignOrderRequest;
import com.lorderen.app.payment.bean.response.CashierResponse;
import com.lorderen.app.payment.bean.response.CouponResponse;
import com.lorderen.app.payment.bean.response.DiscountResponse;
import com.lorderen.app.payment.bean.response.PayChannelsResponse;
import com.lorderen.app.payment.bean.response.PayResponse;
import com.lorderen.app.payment.bean.response.PayResultResponse;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.dialog.ConfirmDialog;
import com.lorderen.app.payment.dialog.DiscountDialog;
import com.lorderen.app.payment.dialog.RuleDialog;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.app.payment.open.Payment;
import com.lorderen.trackbase.checkout.CashierObserver;
import com.lorderen.trackbase.checkout.CheckoutRepository;
import com.lorderen.trackbase.checkout.PayObserver;
import com.lorderen.trackbase.checkout.PayResultObserver;
import com.lorderen.trackbase.checkout.UnionPayConfig;
import com.lorderen.trackbase.listener.AliCancelListener;
import com.lorderen.trackbase.listener.AliInstallListener;
import com.lorderen.trackbase.listener.DiscountSelectListener;
import com.lorderen.trackbase.listener.WxCancelListener;
import com.lorderen.trackbase.listener.WxInstallListener;
import com.lorderen.trackbase.event.CountdownEvent;
import com.lorderen.trackbase.payment.CashierHolder;
import com.lorderen.trackbase.payment.CouponListHolder;
import com.lorderen.trackbase.payment.CouponListState;
import com.lorderen.trackbase.payment.DiscountListHolder;
import com.lorderen.trackbase.payment.OrderTextHolder;
import com.lorderen.trackbase.payment.PayResponseHolder;
import com.lorderen.trackbase.payment.PayResultState;
import com.lorderen.trackbase.payment.PayTextHolder;
import com.lorderen.trackbase.payment.SignOrderHolder;
import io.reactivex.Observable;
import com.lorderen.trackbase.pay.PaymentManager;
import com.lorderen.trackbase.util.MoneyUtils;
import com.lorderen.trackbase.util.TrackLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity whose state lives in public fields shared by the click handler, the event handler and
 * the countdown timer. initData and initListener dereference views found in initView, so initView
 * must run before both.
 */
public class BDCashierActivity extends BDPayBaseActivity implements View.OnClickListener {

    /**
     * Number of usable coupons from the last CouponListHolder, 0 when that list is null;
     * refreshCouponView shows it when no coupon is chosen.
     */
    public int couponCount = 0;
    public ConfirmDialog notInstallDialog;
    /**
     * Coupon chosen in BDCouponActivity. Its amount counts toward discountAmount, and it is
     * dropped when coupons are disabled or a new coupon list no longer holds its couponNo.
     */
    public CouponResponse selectedCoupon;
    /**
     * Filled by CouponListState and handed to the coupon screen as canNotList.
     */
    public List<CouponResponse> unusableCoupons;
    /**
     * Usable coupons from the last CouponListHolder, handed to the coupon screen as canList.
     */
    public List<CouponResponse> canUseCoupons;
    public DiscountDialog discountDialog;
    public ConfirmDialog leaveDialog;
    /**
     * Discount activity currently applied. It is sent as an ACTIVITY entry in the pay request and
     * is cleared when a new discount list lacks its activityId.
     */
    public DiscountResponse selectedDiscount2;
    /**
     * Sum of the discount and coupon amounts, capped at the order amount by refreshAmountView.
     */
    public long discountAmount = 0;
    public List<DiscountResponse> discounts;
    public CashierResponse cashierResponse;
    /**
     * Order amount minus discountAmount, never below zero because of that cap; this is the amount
     * charged to the selected channel.
     */
    public long remainingAmount = 0;
    /**
     * Set once the countdown ends or the server time is past the close time. It blocks pay,
     * discount and coupon clicks and changes what a back press reports.
     */
    public boolean orderTimedOut;
    /**
     * Close time from the last CashierHolder; CountdownEvent reuses it together with a fresher
     * current time.
     */
    public long orderCloseTime = 0;
    /**
     * Product code of the channel in the last pay request, or empty when no channel entry was
     * added.
     */
    public String productCode;
    public OrderCountdownTimer countDownTimer;
    /**
     * Copied from the cashier response together with canUseDiscount; the two decide which rows and
     * which amount layout are visible.
     */
    public boolean canUseCoupon = false;
    public boolean canUseDiscount = false;
    /**
     * Full channel list from the cashier response. The adapter draws at most 99 of them, and the
     * pay click finds the chosen one by its isSel flag.
     */
    public List<PayChannelsResponse> payChannels = new ArrayList<>();
    public BDPayChannelAdapter adapter;

    public TextView tvOrderCost;// 订单金额
    public TextView tvOrderContent;// 订单标题
    public TextView tvOrderTime;// 订单剩余支付时间
    public RecyclerView paymentRecyclerView;// 支付渠道的视图
    public Button btnPay;
    public TextView tvShopName;// 商户名称
    public LinearLayout discountActivityLayout;// 优惠活动
    public LinearLayout calculationLayout;// 应付金额与实际支付金额
    public LinearLayout showSoleTradeAmountLayout;// 仅实际支付金额
    public TextView tvOrderDiscountActivity;// 优惠活动金额
    public LinearLayout couponLayout; // 优惠卷
    public View lineCalculation; // 分割线
    public TextView tvOrderCoupon; // 优惠卷金额
    public TextView tvDiscount; // 优惠金额
    public TextView tvSubtotal; // 实际支付金额（含优惠卷与优惠活动）
    public TextView TvSoleTradeAmount; // 实际支付金额(仅含优惠卷与优惠活动)
    public LinearLayout errorLayout; // 错误视图
    public LinearLayout cashierLayout; // 收银台视图
    public TextView tvErrorMsg; // 错误消息
    public ImageView errorIcon; // 错误icon
    public ImageView ivCountTimer; // 倒计时图标
    public LinearLayout selectDiscountActivity; // 优惠活动规则提示
    public LinearLayout selectCoupon; // 优惠券规则提示
    public Button btnBack;
    /**
     * Set by showErrorView. Once true, a back press reports a cancel result at once instead of
     * opening the leave dialog.
     */
    public boolean payFinished = false;
    /**
     * Last message placed in the error view.
     */
    public String statusStr = "";
    public RuleDialog ruleDialog;
    /**
     * Subscription of the running poll, or null when polling is stopped.
     */
    public Disposable orderDisposable;
    public DiscountResponse tempSelectedDiscount2 = null;
    /**
     * True only until the first poll tick. That tick fetches the cashier, and every later tick
     * queries the pay result; no shown code sets it back to true.
     */
    public boolean setFirst = true;
    /**
     * True while the last pay result was still waiting, so that onResume restarts the polling that
     * onPause stopped.
     */
    public boolean payProcessing;
    /**
     * Static reference set in initData and passed by doBusiness to the pay-result query.
     */
    public static BDCashierActivity instance;

    /**
     * Wires the channel adapter and tints the countdown icon with the theme color. The views it
     * uses come from initView.
     */
    @Override
    public void initData() {
        super.initData();
        instance = this;
        // The adapter starts with no data; the CashierHolder branch of onMessageEvent fills its
        // dataList later.
        adapter = new BDPayChannelAdapter(this, null);
        paymentRecyclerView.setAdapter(adapter);
        paymentRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        // 倒计时图标使用主色调
        TypedValue value = new TypedValue();
        // With resolveRefs true, resolveAttribute follows references, so value.data holds the
        // final color integer that is passed to setColorFilter.
        this.mContext.getTheme().resolveAttribute(R.attr.BDPayColorPrimary, value, true);
        ivCountTimer.setColorFilter(value.data);
    }

    /**
     * Every clickable row and button routes to onClick, which dispatches by view id.
     */
    @Override
    public void initListener() {
        super.initListener();
        btnPay.setOnClickListener(this);
        discountActivityLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        selectDiscountActivity.setOnClickListener(this);
        selectCoupon.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Looks up every view the activity uses. The other init methods and all refresh methods
        // rely on these fields being non-null afterwards.
        super.initView();
        // 订单金额
        tvOrderCost = findViewById(R.id.tv_order_cost);
        // 订单标题
        tvOrderContent = findViewById(R.id.tv_order_content);
        // 订单剩余支付时间
        tvOrderTime = findViewById(R.id.tv_order_time);
        // 支付渠道的视图
        paymentRecyclerView = findViewById(R.id.payment_recyclerView);
        // 确定支付
        btnPay = findViewById(R.id.btn_pay);
        // 商户名称
        tvShopName = findViewById(R.id.tv_shop_name);
        // 优惠活动
        discountActivityLayout = findViewById(R.id.layout_discount_activity);
        // 应付金额与实际支付金额
        calculationLayout = findViewById(R.id.layout_subtotal);
        // 仅实际支付金额
        showSoleTradeAmountLayout = findViewById(R.id.layout_subtotal_only);
        // 优惠活动金额
        tvOrderDiscountActivity = findViewById(R.id.tv_order_discount_activity);
        // 优惠卷
        couponLayout = findViewById(R.id.layout_coupon);
        // 分割线
        lineCalculation = findViewById(R.id.line_subtotal);
        // 优惠卷金额
        tvOrderCoupon = findViewById(R.id.tv_order_coupon);
        // 优惠金额
        tvDiscount = findViewById(R.id.tv_discount);
        // 实际支付金额（含优惠卷与优惠活动）
        tvSubtotal = findViewById(R.id.tv_subtotal);
        // 仅实际支付金额（含优惠卷与优惠活动）
        TvSoleTradeAmount = findViewById(R.id.tv_subtotal_only);
        // 错误视图
        errorLayout = findViewById(R.id.layout_error);
        // 收银台
        cashierLayout = findViewById(R.id.layout_cashier);
        // 错误消息
        tvErrorMsg = findViewById(R.id.tv_error_msg);
        // 错误图标
        errorIcon = findViewById(R.id.iv_error_icon);
        // 倒计时图标
        ivCountTimer = findViewById(R.id.iv_count_timer);
        // 优惠活动规则提示
        selectDiscountActivity = findViewById(R.id.layout_hint_discount);
        // 优惠券规则提示
        selectCoupon = findViewById(R.id.layout_hint_coupon);
        // 返回
        btnBack = findViewById(R.id.btn_error_back);
    }

    /**
     * Returns the layout resource that holds every id looked up in initView.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_payment_cashier;
    }


    /**
     * Dispatches clicks by view id. The back button of the error view acts at any time. Every
     * other branch needs cashierResponse, and the pay, discount and coupon clicks only show a
     * time-out toast once the order has timed out.
     */
    @Override
    public void onClick(View view) {
        // Even without a cashier, the back click then falls through to the checks below, none of
        // which match its id.
        if (view.getId() == R.id.btn_error_back) {
            onBackClick();
        }
        // No other click acts until a CashierHolder event has supplied cashierResponse.
        if (cashierResponse == null) {
            return;
        }
        if (view.getId() == R.id.btn_pay) {
            // 支付
            if (orderTimedOut) {
                showOrderTimeOutToast();
                return;
            }
            // 选中支付渠道
            String channelCode = null;
            // channelCode stays null when no channel is marked selected, or when the amount is
            // zero and zero-amount channel payment is off. A null code rules out mini-program
            // payment and leads to the regular PayRequest path.
            if (payChannels != null &&
                    // 允许零元走支付渠道 || 支付金额大于0
                    (Payment.getInstance().getPayConfig().isEnableZeroWithPayChannel() || remainingAmount > 0)) {
                for (PayChannelsResponse channel : payChannels) {
                    if (channel.isSel()) {
                        channelCode = channel.getChannelCode();
                        break;
                    }
                }
            }
            // Mini-program payment is used only when the selected channel is WEIXIN with a
            // non-empty wxMiniProgramAppid, or ALIPAY with a non-blank aliMiniProgramAppid.
            boolean isWxUseMiniAppPay = TextUtils.equals(channelCode, "WEIXIN") && !TextUtils.isEmpty(DataConstant.wxMiniProgramAppid);
            boolean isAlipayUseMiniAppPay = TextUtils.equals(channelCode, "ALIPAY") && !MoneyUtils.isBlank(DataConstant.aliMiniProgramAppid);
            if(isWxUseMiniAppPay || isAlipayUseMiniAppPay){
                // 微信或支付宝小程序支付
                view.setClickable(false);
                // 当前支付渠道。微信:WEIXIN  支付宝:ALIPAY
                boolean useWxAndUninstalled = isWxUseMiniAppPay && !UnionPayConfig.isAppInstalled(mContext, "com.tencent.mm");
                boolean useAlipayAndUninstalled = isAlipayUseMiniAppPay && !UnionPayConfig.isAppInstalled(mContext, "com.eg.android.AlipayGphone");
                // The clicked button was disabled above to stop repeat submits. If the needed app
                // is missing, the button is enabled again and the click ends once the dialog is
                // shown.
                boolean isStopPay = false;
                if (useWxAndUninstalled || useAlipayAndUninstalled) {
                    btnPay.setClickable(true);
                    isStopPay = true;
                    // The not-installed dialog is built once, with listeners for the app that was
                    // missing at that moment, and is reused on later clicks.
                    if (notInstallDialog == null) {
                        if (useWxAndUninstalled) {
                            notInstallDialog =
                                    new ConfirmDialog(mContext,
                                            getString(R.string.hint2),
                                            getString(R.string.not_install_wx),
                                            getString(R.string.i_know),
                                            getString(R.string.to_install),
                                            new WxCancelListener(BDCashierActivity.this),
                                            new WxInstallListener(BDCashierActivity.this));
                        }
                        if (useAlipayAndUninstalled) {
                            notInstallDialog =
                                    new ConfirmDialog(mContext,
                                            getString(R.string.hint2),
                                            getString(R.string.not_install_alipay),
                                            getString(R.string.i_know),
                                            getString(R.string.to_install),
                                            new AliCancelListener(BDCashierActivity.this),
                                            new AliInstallListener(BDCashierActivity.this));
                        }
                    }
                    notInstallDialog.show();
                }
                if (isStopPay) {
                    return;
                }
                // A fresh order signature is requested unless sign mode is on and a signature is
                // already held. The SignOrderHolder reply then calls launchMiddlePay.
                if (TextUtils.isEmpty(DataConstant.orderSign) || !DataConstant.isOrderSignMode) {
                    // 先获取订单签名，再拉起小程序
                    SignOrderRequest request = new SignOrderRequest();
                    request.setOrderId(DataConstant.orderId);
                    request.setMerchantCode(cashierResponse.getMerchantCode());
                    CheckoutRepository.getInstance().signOrder(this, request, channelCode);
                }else {
                    launchMiddlePay(channelCode, DataConstant.orderSign);
                }

            }else {

                // Regular payment: a PayRequest carrying a mixed list of amounts is posted to
                // orderToPay, and PayObserver handles the reply.
                PayRequest request = new PayRequest();
                // 订单ID
                request.setOrderId(cashierResponse.getOrderId());
                // 当前用户ID
                request.setThirdUseId(cashierResponse.getThirdUserId());
                // 优惠信息
                ArrayList<PayRequest.PayChannel> mixPayList = new ArrayList<>();
                productCode = "";
                // 允许零元走支付渠道 || 支付金额大于0
                if (payChannels != null && (Payment.getInstance().getPayConfig().isEnableZeroWithPayChannel() || remainingAmount > 0)) {
                    for (PayChannelsResponse channel : payChannels) {
                        if (channel.isSel()) {
                            PayRequest.PayChannel payChannel = new PayRequest.PayChannel();
                            // 支付金额
                            payChannel.setAmount(remainingAmount);
                            // 支付渠道
                            payChannel.setPayType(channel.getPayType());
                            // 真实渠道
                            payChannel.setRealChannel(channel.getChannelCode());
                            mixPayList.add(payChannel);
                            productCode = channel.getProductCode();
                            break;
                        }
                    }
                }
                // 优惠活动
                if (selectedDiscount2 != null) {
                    // The discount activity is sent as a pseudo channel of type ACTIVITY. Its
                    // extra params carry activityId and roundId as a JSON string.
                    PayRequest.PayChannel discountChannel = new PayRequest.PayChannel();
                    // 优惠活动的营销金额
                    discountChannel.setAmount(selectedDiscount2.getAmount());
                    discountChannel.setPayType("ACTIVITY");
                    discountChannel.setRealChannel("ACTIVITY");
                    JSONObject activityObj = new JSONObject();
                    // 活动id
                    activityObj.put("activityId", selectedDiscount2.getActivityId());
                    // 活动轮次id
                    activityObj.put("roundId", selectedDiscount2.getRoundId());
                    discountChannel.setPayInfoExtraParams(activityObj.toString());
                    mixPayList.add(discountChannel);
                }
                // Only one coupon can be chosen, so couponInfos holds at most one entry. With no
                // coupon chosen, couponInfos is left unset.
                if (selectedCoupon != null) {
                    ArrayList<PayRequest.CouponInfo> couponInfos = new ArrayList<>();
                    PayRequest.CouponInfo couponInfo = new PayRequest.CouponInfo();
                    couponInfo.setCouponNo(selectedCoupon.getCouponNo());
                    couponInfo.setCouponName(selectedCoupon.getCouponName());
                    couponInfo.setAmount(selectedCoupon.getAmount());
                    couponInfo.setCouponChannel(selectedCoupon.getCouponChannel());
                    couponInfos.add(couponInfo);
                    request.setCouponInfos(couponInfos);
                }
                request.setMixPayList(mixPayList);
                view.setClickable(false);
                request.setProductCode(productCode);
                CheckoutRepository repository = CheckoutRepository.getInstance();
                // The order signature goes with the request only in sign mode, and sign mode also
                // picks the endpoint path without v4.
                if (DataConstant.isOrderSignMode) {
                    request.setOrderSign(DataConstant.orderSign);
                }
                repository.getPaymentService().orderToPay(repository.getPaymentBaseUrl()
                                + (!DataConstant.isOrderSignMode ? "tradePlat/v4/checkout/orderToPay"
                                : "tradePlat/checkout/orderToPay"), request)
                        .compose(UnionPayConfig.requestTransformer(this))
                        .subscribe(new PayObserver(repository));
            }
        } else if (view.getId() == R.id.layout_discount_activity) {
            // 优惠活动
            if (orderTimedOut) {
                showOrderTimeOutToast();
                return;
            }
            // The dialog and its listener are created once. Each click hands it the current
            // selection and list, and refreshList is called only after its list view exists.
            if (discountDialog == null) {
                discountDialog = new DiscountDialog(mContext);
                discountDialog.setListener(new DiscountSelectListener(BDCashierActivity.this));
            }
            DiscountRequest req = new DiscountRequest();
            // 订单Id
            req.setOrderId(cashierResponse.getOrderId());
            // 订单金额
            req.setOrderAmount(cashierResponse.getOrderAmount());
            discountDialog.selectedDiscount = selectedDiscount2;
            discountDialog.discounts = discounts;
            if (discountDialog.listView != null) {
                discountDialog.refreshList();
            }
            discountDialog.show();

        } else if (view.getId() == R.id.layout_coupon) {
            // 选中优惠卷
            if (orderTimedOut) {
                showOrderTimeOutToast();
                return;
            }
            Bundle bundle = new Bundle();
            cashierResponse.getOrderAmount();
            if (selectedDiscount2 != null) {
                selectedDiscount2.getAmount();
            }

            // The current coupon and both coupon lists go to BDCouponActivity under request code
            // 102, and onActivityResult takes the chosen coupon back.
            bundle.putSerializable("data", selectedCoupon);
            bundle.putSerializable("canList", (Serializable) canUseCoupons);
            bundle.putSerializable("canNotList", (Serializable) unusableCoupons);
            startActivityForResult(BDCouponActivity.class, bundle, 102);
        } else if (view.getId() == R.id.layout_hint_discount) {
            // Both rule hints share one dialog and differ only in the id passed.
            showRuleDialog(view.getId());
        } else if (view.getId() == R.id.layout_hint_coupon) {
            showRuleDialog(view.getId());
        }
    }

    /**
     * Fills one shared RuleDialog with the discount or coupon rule text for the given view id,
     * then shows it. The title and content fields are set as well as the views, because the views
     * can still be null before the dialog is first shown. Any other id shows the dialog with
     * whatever it held before.
     */
    public final void showRuleDialog(int id) {
        if (ruleDialog == null) {
            ruleDialog = new RuleDialog(mContext);
        }
        if (id == R.id.layout_hint_discount) {
            String title = getString(R.string.discount_rule);
            ruleDialog.title = title;
            if (ruleDialog.titleView != null) {
                ruleDialog.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            }
            String content = "立减优惠是平台或商家提供的立减活动优惠，无需发放到用户账户，满足以下条件可用：\n" +
                    "1、限定平台和本商户的立减优惠活动；\n" +
                    "2、支付金额符合立减活动规则门槛；\n" +
                    "3、支付场景符合规则设定；\n" +
                    "4、可用次数符合立减活动规则设定；\n" +
                    "5、退款后立减活动是否回退根据平台运营规则设定。";
            ruleDialog.content = content;
            if (ruleDialog.contentView != null) {
                ruleDialog.contentView.setText(TextUtils.isEmpty(content) ? "" : content);
            }
        } else if (id == R.id.layout_hint_coupon) {
            String title = getString(R.string.coupon_rule);
            ruleDialog.title = title;
            if (ruleDialog.titleView != null) {
                ruleDialog.titleView.setText(TextUtils.isEmpty(title) ? "" : title);
            }
            String content = "优惠券是指发放到用户账户中的支付优惠券，满足以下条件可用：\n" +
                    "1、优惠券类型限定为本商户或平台的支付优惠券；\n" +
                    "2、支付金额符合优惠券设定的使用门槛；\n" +
                    "3、支付场景符合立减活动规则设定；\n" +
                    "4、退款后优惠券是否回退根据平台运营规则设定。";
            ruleDialog.content = content;
            if (ruleDialog.contentView != null) {
                ruleDialog.contentView.setText(TextUtils.isEmpty(content) ? "" : content);
            }
        }
        ruleDialog.show();
    }

    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent data) {
        super.onActivityResult(i, i1, data);
        // Request 102 returns the coupon chosen in BDCouponActivity; its extras must be present.
        // The serializable under data replaces the selection, so a missing value clears it, and
        // then the coupon row and the amounts are recomputed.
        if (i1 == RESULT_OK && i == 102) {
            // 选中优惠卷
            selectedCoupon = (CouponResponse) data.getExtras().getSerializable("data");
            refreshCouponView();
            refreshAmountView();
        }
        // Request 103 comes from BDMiddleActivity; a RESULT_OK there switches to the closed-order
        // error view.
        if (i1 == RESULT_OK && i == 103) {
            statusStr = "订单已关闭，重新下单试试吧～";
            showErrorView(R.mipmap.ic_order_status_close, statusStr, getString(R.string.back));
        }
    }

    public final void showOrderTimeOutToast() {
        showToast(getString(R.string.order_time_out));
    }


    /**
     * Replaces any running poll with a 5-second interval whose first tick fires at once and is
     * delivered on the main thread. Example: started at 0 s, ticks come at 0, 5 and 10 s, until
     * stopOrderPolling disposes the subscription, as onPause, onOrderTimeOut and showErrorView do.
     */
    public final void startOrderPolling() {
        // Stopping first keeps at most one interval alive, so repeated calls do not stack polls.
        stopOrderPolling();
        orderDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The first tick in the activity's life fetches the full cashier through
                        // prepareCheckout. Later ticks only query the pay result to refresh the
                        // order state.
                        if (setFirst) {
                            setFirst = false;
                            TrackLogger.info("-----获取订单-----");
                            CheckoutRepository repository = CheckoutRepository.getInstance();
                            CashierRequest request = new CashierRequest();
                            request.setOrderId(DataConstant.orderId);
                            if (DataConstant.isOrderSignMode) {
                                request.setOrderSign(DataConstant.orderSign);
                            }
                            if (!TextUtils.isEmpty(DataConstant.templateCode)) {
                                request.setTemplateCode(DataConstant.templateCode);
                            }
                            // The endpoint path depends on sign mode in the same way as for
                            // orderToPay.
                            repository.getPaymentService().prepareCheckout(repository.getPaymentBaseUrl()
                                            + (!DataConstant.isOrderSignMode ? "tradePlat/v4/checkout/prepareCheckout"
                                            : "tradePlat/checkout/prepareCheckout"), request)
                                    .compose(UnionPayConfig.requestTransformer(BDCashierActivity.this))
                                    .subscribe(new CashierObserver(repository, BDCashierActivity.this));
                        } else {
                            // 刷新订单结果
                            TrackLogger.info("-----刷新订单时间-----");
                            CheckoutRepository repository = CheckoutRepository.getInstance();
                            PayResultRequest request = new PayResultRequest();
                            request.setOrderId(DataConstant.orderId);
                            if (DataConstant.isOrderSignMode) {
                                request.setOrderSign(DataConstant.orderSign);
                            }
                            if (!TextUtils.isEmpty(DataConstant.templateCode)) {
                                request.setTemplateCode(DataConstant.templateCode);
                            }
                            // The polling transformer is used here, while the first tick uses the
                            // request transformer.
                            repository.getPaymentService().queryPayResult(repository.getPaymentBaseUrl()
                                            + (!DataConstant.isOrderSignMode ? "tradePlat/v4/checkout/queryPayResult"
                                            : "tradePlat/checkout/queryPayResult"), request)
                                    .compose(UnionPayConfig.pollingTransformer(BDCashierActivity.this))
                                    .subscribe(new PayResultObserver(repository));
                        }
                    }
                });
    }

    /**
     * Disposes the poll and clears the field, so calling it twice, or with no poll running, does
     * nothing.
     */
    public final void stopOrderPolling() {
        if (orderDisposable != null) {
            orderDisposable.dispose();
            orderDisposable = null;
        }
    }


    /**
     * Builds a PayResponse locally, with no server pay call, and hands it to BDMiddleActivity
     * under request code 103. WEIXIN maps to WX_MINIAPP and ALIPAY to ALI_MINIAPP for the channel,
     * real channel and product code; any other code leaves these unset. The order signature goes
     * in extraParams as orderStr.
     */
    public final void launchMiddlePay(String channelCode, String sign){
        PayResponse payResponse = new PayResponse();
        if (TextUtils.equals(channelCode, "WEIXIN")) {
            // 微信小程序支付
            payResponse.setPayChannel("WX_MINIAPP");
            payResponse.setRealChannel("WX_MINIAPP");
            payResponse.setProductCode("WX_MINIAPP");
        }else if (TextUtils.equals(channelCode, "ALIPAY")) {
            // 支付宝小程序支付
            payResponse.setPayChannel("ALI_MINIAPP");
            payResponse.setRealChannel("ALI_MINIAPP");
            payResponse.setProductCode("ALI_MINIAPP");
        }
        PayResponse.ExtraParamsDTO extraParams = new PayResponse.ExtraParamsDTO();
        extraParams.setOrderStr(sign);
        payResponse.setExtraParams(extraParams);
        // The long amount becomes an int by parsing its text, so a remainingAmount outside the int
        // range throws NumberFormatException.
        payResponse.setOrderAmount(Integer.parseInt(String.valueOf(remainingAmount)));
        payResponse.setOrderTitle(cashierResponse.getOrderTitle());
        Intent intent = new Intent(this, BDMiddleActivity.class);
        intent.putExtra("data", payResponse);
        startActivityForResult(intent, 103);
        // Re-enables the pay button that the mini-program click disabled, after the middle screen
        // has been started.
        btnPay.setClickable(true);
    }

    /**
     * Marks the order timed out, shows a zero time and a toast, and stops polling. The countdown
     * itself has either finished or been cancelled by the caller.
     */
    public final void onOrderTimeOut() {
        tvOrderTime.setText("00:00:00");
        orderTimedOut = true;
        TrackLogger.warn("倒计时到!");
        showOrderTimeOutToast();
        stopOrderPolling();
    }

    /**
     * Replaces the cashier with the error layout, using the given icon, message and button text,
     * and ends the countdown and the polling. It also sets payFinished, so a later back press
     * reports a cancel result without the leave dialog.
     */
    public final void showErrorView(int resId, String msg, String btnMsg) {
        payFinished = true;
        errorLayout.setVisibility(View.VISIBLE);
        cashierLayout.setVisibility(View.GONE);
        errorIcon.setImageResource(resId);
        tvErrorMsg.setText(msg);
        btnBack.setText(btnMsg);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        stopOrderPolling();
    }

    public final void refreshDiscountView() {
        // The accent color is set first and is only changed to grey in the empty case. The row
        // then shows one of three states: no discounts, discounts with none chosen, or the chosen
        // amount as a negative value.
        tvOrderDiscountActivity.setTextColor(getResources().getColor(R.color.BDPayColorSecondary));
        if (discounts == null || discounts.isEmpty()) {
            tvOrderDiscountActivity.setText(R.string.no_discount);
            tvOrderDiscountActivity.setTextColor(getResources().getColor(R.color.BDPayTextColorBB));
        } else if (selectedDiscount2 == null) {
            tvOrderDiscountActivity.setText(R.string.can_use_discount);
        } else {
            tvOrderDiscountActivity.setText("-" + MoneyUtils.formatYuan(selectedDiscount2.getAmount(), false));
        }
    }

    /**
     * Shows the chosen coupon as a negative amount; otherwise the count of usable coupons through
     * the can_use_coupon format string; otherwise the no-discount text in grey.
     */
    public final void refreshCouponView() {
        if (selectedCoupon != null) {
            tvOrderCoupon.setTextColor(getResources().getColor(R.color.BDPayColorSecondary));
            tvOrderCoupon.setText("-" + MoneyUtils.formatYuan(selectedCoupon.getAmount(), false));
        } else if (couponCount > 0) {
            tvOrderCoupon.setText(String.format(getString(R.string.can_use_coupon), couponCount));
            tvOrderCoupon.setTextColor(getResources().getColor(R.color.BDPayColorSecondary));
        } else {
            tvOrderCoupon.setText(R.string.no_discount);
            tvOrderCoupon.setTextColor(getResources().getColor(R.color.BDPayTextColorBB));
        }
    }

    /**
     * Recomputes discountAmount and remainingAmount from the current selections. Example: an order
     * of 1000 with a discount of 300 and a coupon of 800 sums to 1100, which is capped to 1000 and
     * leaves 0 to pay.
     */
    public final void refreshAmountView() {
        discountAmount = 0;
        if (selectedDiscount2 != null) {
            discountAmount += selectedDiscount2.getAmount();
        }
        if (selectedCoupon != null) {
            discountAmount += selectedCoupon.getAmount();
        }
        // Needs cashierResponse to be set; calling this before a CashierHolder event has arrived throws.
        if (discountAmount > cashierResponse.getOrderAmount()) {
            discountAmount = cashierResponse.getOrderAmount();
        }
        remainingAmount = cashierResponse.getOrderAmount() - discountAmount;
        // The shared cashierResponse carries the recomputed total after each refresh.
        cashierResponse.setRealCost(remainingAmount);
        tvDiscount.setText(MoneyUtils.formatYuan(discountAmount, false));
        tvSubtotal.setText(MoneyUtils.formatYuan(remainingAmount, false));
        // Both the breakdown view and the total-only view are updated, whichever of them is
        // visible.
        TvSoleTradeAmount.setText(MoneyUtils.formatYuan(remainingAmount, false));
    }


    /**
     * Handles each server reply or state change that arrives as a holder object, after the base
     * class has seen it. Each branch updates fields first and then redraws the views that depend
     * on them.
     */
    @Override
    public void onMessageEvent(Object object) {
        // 获取事件总线中的数据并进行相关处理
        super.onMessageEvent(object);
        if (object instanceof CashierHolder) {
            cashierResponse = ((CashierHolder) object).cashier;
            // The cashier layout is made visible even when the response is null; everything else
            // then stays as it was.
            cashierLayout.setVisibility(View.VISIBLE);
            if (cashierResponse != null) {
                canUseCoupon = cashierResponse.isCanUseCoupon();
                canUseDiscount = cashierResponse.isCanUseDiscount();
                DataConstant.merchantName = cashierResponse.getMerchantName();
                // With neither discounts nor coupons, only the total-only amount row is shown;
                // otherwise the discount and subtotal breakdown with its divider is shown.
                if (!canUseDiscount && !canUseCoupon) {
                    calculationLayout.setVisibility(View.GONE);
                    showSoleTradeAmountLayout.setVisibility(View.VISIBLE);
                    lineCalculation.setVisibility(View.GONE);
                } else {
                    calculationLayout.setVisibility(View.VISIBLE);
                    showSoleTradeAmountLayout.setVisibility(View.GONE);
                    lineCalculation.setVisibility(View.VISIBLE);
                }
                discountActivityLayout.setVisibility(canUseDiscount ? View.VISIBLE : View.GONE);
                couponLayout.setVisibility(canUseCoupon ? View.VISIBLE : View.GONE);
                // The adapter keeps the full list in channels and the rows to draw in dataList.
                payChannels = cashierResponse.getPays();
                adapter.channels = payChannels;
                ArrayList<PayChannelsResponse> data = new ArrayList<>();
                // With more than 99 channels, the first 99 are drawn, followed by an extra item of
                // view type 1, and expanded is set. Otherwise every channel is drawn. In both
                // cases the first channel is marked selected on the same objects as payChannels,
                // so the pay click finds it there. An empty list selects nothing.
                if (payChannels.size() > 99) {
                    for (int i = 0; i < 99; i++) {
                        PayChannelsResponse channel = payChannels.get(i);
                        if (i == 0) {
                            channel.setSel(true);
                        }
                        data.add(channel);
                    }
                    PayChannelsResponse payChannelsResponse = new PayChannelsResponse();
                    payChannelsResponse.setViewType(1);
                    data.add(payChannelsResponse);
                    adapter.expanded = true;
                } else {
                    data.addAll(payChannels);
                    if (!data.isEmpty()) {
                        data.get(0).setSel(true);
                    }
                    adapter.expanded = false;
                }
                // A header item of view type 0 goes at position 0, so adapter rows are shifted by
                // one from the channel indexes.
                PayChannelsResponse payChannelsResponse1 = new PayChannelsResponse();
                payChannelsResponse1.setViewType(0);
                data.add(0, payChannelsResponse1);
                adapter.dataList = data;
                adapter.notifyDataSetChanged();
                tvOrderCost.setText(MoneyUtils.formatYuan(cashierResponse.getOrderAmount(), false));
                tvOrderContent.setText(cashierResponse.getOrderTitle());

                // The countdown uses the server's current time, not the device clock. Example:
                // close time 1,000,000 and current time 940,000 give a 60,000 ms timer, while a
                // close time at or before the current time times the order out at once.
                long currentTimeMillis = cashierResponse.getCurrentTime();
                orderCloseTime = cashierResponse.getOrderCloseTime();
                // Any earlier timer is cancelled so only one countdown writes the time view.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (orderCloseTime <= currentTimeMillis) {
                    onOrderTimeOut();
                } else {
                    countDownTimer = new OrderCountdownTimer(orderCloseTime - currentTimeMillis, 1000);
                    countDownTimer.start();
                    orderTimedOut = false;
                }
                tvShopName.setText(cashierResponse.getMerchantName());
                refreshDiscountView();
                refreshCouponView();
                refreshAmountView();
            }
        } else if (object instanceof PayResponseHolder) {
            // A zero pay amount counts as paid at once: the result screen shows code 9999 with the
            // success text, and BDMiddleActivity is not started.
            PayResponse data = ((PayResponseHolder) object).payResponse;
            if (data.getPayAmount() == 0) {
                PayResultVO payResultVO = new PayResultVO();
                payResultVO.setCode(9999);
                payResultVO.setMsg(Payment.getInstance().getContext().getString(R.string.pay_success));
                PaymentManager.getInstance().showPayResult(BDCashierActivity.this, payResultVO);
                btnPay.setClickable(true);
            } else if (data.getRealChannel().equals("ALIPAY") ||
                    data.getRealChannel().equals("WEIXIN") ||
                    data.getRealChannel().equals("UNION") ||
                    data.getRealChannel().equals("YEEPAY") ||
                    data.getRealChannel().equals("HuiFu")) {
                // Only the real channels ALIPAY, WEIXIN, UNION, YEEPAY and HuiFu reach this point;
                // any other channel just re-enables the pay button. For WEIXIN and ALIPAY the
                // matching app must be installed. Otherwise the button is re-enabled and the
                // not-installed dialog is shown; that dialog is built here only when the
                // notInstallDialog field is still null.
                if (data.getRealChannel().equals("WEIXIN") && !UnionPayConfig.isAppInstalled(mContext, "com.tencent.mm")) {
                    btnPay.setClickable(true);
                    if (notInstallDialog == null) {
                        notInstallDialog =
                                new ConfirmDialog(mContext, getString(R.string.hint2),
                                        getString(R.string.not_install_wx),
                                        getString(R.string.i_know), getString(R.string.to_install),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notInstallDialog.dismiss();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notInstallDialog.dismiss();
                                                UnionPayConfig.launchApp(mContext, "com.tencent.mm");
                                            }
                                        });
                    }
                    notInstallDialog.show();
                    return;
                }
                if (data.getRealChannel().equals("ALIPAY") && !UnionPayConfig.isAppInstalled(mContext, "com.eg.android.AlipayGphone")) {
                    btnPay.setClickable(true);
                    if (notInstallDialog == null) {
                        notInstallDialog =
                                new ConfirmDialog(mContext, getString(R.string.hint2),
                                        getString(R.string.not_install_alipay),
                                        getString(R.string.i_know),
                                        getString(R.string.to_install),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notInstallDialog.dismiss();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                notInstallDialog.dismiss();
                                                UnionPayConfig.launchApp(mContext, "com.eg.android.AlipayGphone");
                                            }
                                        });
                    }
                    notInstallDialog.show();
                    return;
                }
                // Request code 103 brings the outcome back to onActivityResult.
                Intent intent = new Intent(this, BDMiddleActivity.class);
                intent.putExtra("data", data);
                startActivityForResult(intent, 103);
            } else {
                btnPay.setClickable(true);
            }
        } else if (object instanceof DiscountListHolder) {
            // A new discount list keeps the current selection only if an entry with the same
            // activityId is still in it. A null or empty list clears the selection, and the
            // amounts are then recomputed.
            discounts = ((DiscountListHolder) object).discounts;
            if (!(discounts == null || discounts.isEmpty())) {
                if (selectedDiscount2 != null) {
                    boolean contain = false;
                    for (DiscountResponse discount : discounts) {
                        if (selectedDiscount2.getActivityId().equals(discount.getActivityId())) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        selectedDiscount2 = null;
                    }
                }
            } else {
                selectedDiscount2 = null;
            }
            refreshDiscountView();
            refreshAmountView();
        } else if (object instanceof CouponListHolder) {
            // couponCount follows the new list. The chosen coupon survives only if coupons are
            // enabled and its couponNo is still in the list.
            canUseCoupons = ((CouponListHolder) object).coupons;
            couponCount = canUseCoupons == null ? 0 : canUseCoupons.size();
            if (!canUseCoupon) {
                selectedCoupon = null;
            } else if (selectedCoupon != null) {
                boolean contain = false;
                for (CouponResponse coupon : canUseCoupons) {
                    if (selectedCoupon.getCouponNo().equals(coupon.getCouponNo())) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    selectedCoupon = null;
                }
            }
            refreshCouponView();
            refreshAmountView();
        } else if (object instanceof OrderTextHolder) {
            // An OrderTextHolder always ends in the error view, with the loading icon, a fixed
            // message and the back label.
            String error = ((OrderTextHolder) object).text;
            statusStr = "哎呀，信息不见了，重新下单试试吧～";
            showErrorView(R.mipmap.ic_order_status_loading, statusStr, getString(R.string.back));
        } else if (object instanceof PayTextHolder) {
            // A pay error text is shown as a toast, and the pay button is enabled again for
            // another try.
            btnPay.setClickable(true);
            showToast(((PayTextHolder) object).text);
        } else if (object instanceof PayResultState) {
            // Only results whose activity is a BDCashierActivity are handled. PAY_WAIT and CREATED
            // mean the order is still open, so payProcessing is set and polling is restarted.
            // Every other state ends in the error view, with the icon and message chosen by that
            // state.
            PayResultState result = (PayResultState) object;
            if (result.activity instanceof BDCashierActivity) {
                payProcessing = false;
                PayResultResponse response = result.payResult;
                if (response.getOrderState().equals("PAY_WAIT") || response.getOrderState().equals("CREATED")) {
                    payProcessing = true;
                    startOrderPolling();
                } else {
                    // Defaults for states not listed below: the loading icon, the back label, and
                    // whatever statusStr held before.
                    int resId = R.mipmap.ic_order_status_loading;
                    String str = getString(R.string.back);
                    if (response.getOrderState().equals("ORDER_CLOSED")) {
                        statusStr = "订单已关闭，重新下单试试吧～";
                        resId = R.mipmap.ic_order_status_close;
                    } else if (response.getOrderState().equals("PAY_SUCCESS")) {
                        statusStr = "订单已支付完成，请勿重复支付哦～";
                        resId = R.mipmap.ic_order_status_success;
                        // When useMockJumpToResult is set, PAY_SUCCESS goes straight to the result
                        // screen with code 1000 and returns without the error view. If useMockData
                        // is also set, a sample merchant name is stored first.
                        if (DataConstant.useMockJumpToResult) {
                            if (DataConstant.useMockData) {
                                DataConstant.merchantName = "示例商户";
                            }
                            PayResultVO payResultVO = new PayResultVO();
                            payResultVO.setCode(1000);
                            payResultVO.setMsg(getString(R.string.pay_failed));
                            PaymentManager.getInstance().showPayResult(mContext, payResultVO);
                            return;
                        }
                        // A paid order gets a close label on the error button instead of the back
                        // text.
                        str = "关闭";
                    } else if (response.getOrderState().equals("PAY_FAILED")) {
                        statusStr = "订单支付失败";
                        resId = R.mipmap.ic_order_status_success;
                    } else if (response.getOrderState().equals("ORDER_REFUND_ALL")) {
                        statusStr = "订单退款成功";
                    } else if (response.getOrderState().equals("ORDER_REFUND_PART")) {
                        statusStr = "订单部分退款成功";
                    } else if (response.getOrderState().equals("ORDER_REFUND_FAILED")) {
                        statusStr = "订单退款失败";
                    }
                    showErrorView(resId, statusStr, str);
                }
            }
        } else if (object instanceof CouponListState) {
            // Stores the unusable coupons for the coupon screen; nothing is redrawn here.
            unusableCoupons = ((CouponListState) object).coupons;
        } else if (object instanceof CountdownEvent) {
            // Restarts the countdown from the server time carried by the event, replacing any
            // running timer.
            long currentTime = ((CountdownEvent) object).data.getCurrentTime();
            long closeTime = orderCloseTime;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // A current time of 0 counts as timed out. The close time is the one kept from the
            // last CashierHolder event, and only the server's current time is refreshed here.
            if (currentTime == 0 || closeTime <= currentTime) {
                onOrderTimeOut();
            } else {
                countDownTimer = new OrderCountdownTimer(closeTime - currentTime, 1000);
                countDownTimer.start();
                orderTimedOut = false;
            }
        }else if (object instanceof SignOrderHolder) {
            SignOrderHolder signOrderEvent = (SignOrderHolder) object;
            // The channel code comes from the event, not the current selection, so the channel
            // chosen at click time is the one paid.
            launchMiddlePay(signOrderEvent.channelCode, signOrderEvent.signOrder.getOrderSign());
        }
    }

    /**
     * Reports a result through PaymentManager before leaving. After the error view it reports 1003
     * with the cancel text; after a time-out, 1002 with the time-out text; and when no cashier was
     * ever loaded, 1003. While an order is still open, the leave dialog asks first and the method
     * returns without the base back handling.
     */
    @Override
    public void onBackClick() {
        if (payFinished) {
            PayResultVO payResultVO = new PayResultVO();
            payResultVO.setCode(1003);
            payResultVO.setMsg(getString(R.string.pay_cancel));
            PaymentManager.getInstance().notifyPayResult(payResultVO);
        } else if (orderTimedOut) {
            PayResultVO payResultVO = new PayResultVO();
            payResultVO.setCode(1002);
            payResultVO.setMsg(getString(R.string.order_time_out));
            TrackLogger.warn("订单超时");
            PaymentManager.getInstance().notifyPayResult(payResultVO);
        } else {
            if (cashierResponse != null) {
                if (leaveDialog == null) {
                    // The dialog text gives the order's whole payable window in minutes. Example:
                    // a close time 900,000 ms after the create time gives 15. The dialog is built
                    // once, so this value comes from the cashier response present at that time.
                    int overFlow = (int) ((cashierResponse.getOrderCloseTime() - cashierResponse.getCreateTime()) / (1000 * 60));
                    leaveDialog = new ConfirmDialog(mContext,
                            getString(R.string.leave_cashier_dialog_title),
                            String.format(getString(R.string.leave_cashier_dialog_content), overFlow),
                            getString(R.string.leave_cashier_dialog_ok),
                            getString(R.string.leave_cashier_dialog_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    leaveDialog.dismiss();
                                    PayResultVO payResultVO = new PayResultVO();
                                    payResultVO.setCode(1003);
                                    payResultVO.setMsg(getString(R.string.pay_cancel));
                                    PaymentManager.getInstance().notifyPayResult(payResultVO);
                                    finish();
                                }
                            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leaveDialog.dismiss();
                        }
                    });
                }

                // runOnUiThread shows the dialog at once on the main thread and posts the call
                // from any other thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leaveDialog.show();
                    }
                });
                return;
            } else {
                PayResultVO payResultVO = new PayResultVO();
                payResultVO.setCode(1003);
                payResultVO.setMsg(getString(R.string.pay_cancel));
                PaymentManager.getInstance().notifyPayResult(payResultVO);
            }
        }
        // Reached only by the three branches that have already reported a result.
        super.onBackClick();
    }

    /**
     * Cancels the countdown so its ticks stop touching views, and drops the two dialogs. Polling
     * was already stopped in onPause, which runs before onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        leaveDialog = null;
        discountDialog = null;

    }

    /**
     * Timer that writes the remaining time to tvOrderTime on each interval and times the order out
     * when it finishes. It reads the activity's fields, so every place that replaces it or ends
     * the screen cancels it first.
     */
    public class OrderCountdownTimer extends CountDownTimer {
        public OrderCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // 每次计时刷新剩余支付时间（时:分:秒）
            long seconds = l / 1000L;
            // Days are folded back into hours, so the display has no day part. Example: 90,061,000
            // ms is 90061 s, which gives 1 day, 1 hour, 1 minute and 1 second, shown as 25:01:01.
            long days = seconds / 86400L;
            long hours = seconds % 86400L / 3600L;
            long minutes = seconds % 3600L / 60L;
            long secs = seconds % 60L;
            // The 00 pattern pads each part to two digits; more than 99 hours still prints in
            // full.
            DecimalFormat format = new DecimalFormat("00");
            tvOrderTime.setText(format.format(days * 24L + hours) + ":" + format.format(minutes) + ":" + format.format(secs));
        }

        /**
         * On finishing, it runs onOrderTimeOut, which stops polling and blocks further paying.
         */
        @Override
        public void onFinish() {
            // 倒计时完成时执行此方法
            onOrderTimeOut();
        }
    }

    /**
     * Polling stops whenever the screen leaves the front; onResume restarts it only if a payment
     * was still waiting.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopOrderPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payProcessing) {
            startOrderPolling();
        }
    }

    /**
     * Starts the flow. In sign mode the pay result is queried first with the order id; otherwise
     * an auth token is requested with the auth code and the platform code. The query passes the
     * static instance set in initData, so initData must have run.
     */
    @Override
    public void doBusiness() {
        super.doBusiness();
        if(DataConstant.isOrderSignMode) {
            PayResultRequest request = new PayResultRequest();
            request.setOrderId(DataConstant.orderId);
            CheckoutRepository.getInstance().queryPayResult(instance, request);
        }else {
            AuthRequest request = new AuthRequest();
            request.setAuthCode(DataConstant.authCode);
            request.setPlatCode(Payment.getInstance().getPayConfig().getPlatCode());
            CheckoutRepository.getInstance().requestAuthToken(this, request, false);
        }
    }
}
