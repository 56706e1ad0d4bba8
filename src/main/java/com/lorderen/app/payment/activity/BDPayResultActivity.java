/*
 * Shows the outcome of the current payment order. doBusiness asks the checkout repository for the
 * result of DataConstant.orderId, and the answer comes back later as a PayResultState event in
 * onMessageEvent. That handler stores the response and its order state and fills the amount and
 * channel views. Leaving by the back or right button closes the cashier and middle pages if they
 * are open, then reports a PayResultVO built from the stored state to the payment manager. The ad
 * list starts hidden and is filled only when the mock flag is set; tapping a type 1 entry fills
 * and shows one shared coupon dialog.
 */
package com.lorderen.app.payment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.adapter.BDAdAdapter;
import com.lorderen.app.payment.adapter.base.MultiItemTypeAdapter;
import com.lorderen.app.payment.bean.request.PayResultRequest;
import com.lorderen.app.payment.bean.response.AdsBean;
import com.lorderen.app.payment.bean.response.PayResultResponse;
import com.lorderen.app.payment.constant.DataConstant;
import com.lorderen.app.payment.dialog.GetCouponDialog;
import com.lorderen.app.payment.open.PayResultVO;
import com.lorderen.trackbase.checkout.CheckoutRepository;
import com.lorderen.trackbase.payment.PayResultState;
import com.lorderen.trackbase.pay.PaymentManager;
import com.lorderen.trackbase.util.MoneyUtils;

import java.util.ArrayList;

/**
 * 结果页面
 */
public class BDPayResultActivity extends BDPayBaseActivity {

    //结果
    public PayResultResponse payResult;
    /**
     * Copied from the last result event; onBackClick treats only "PAY_SUCCESS" as success, so a
     * null value (no event yet) is reported as a failure.
     */
    public String orderState;

    /**
     * 优惠金额展示弹窗
     */
    public GetCouponDialog payResultDialog;

    public TextView realCostText;
    public LinearLayout detailLayout;
    public TextView payChannelText;
    public TextView discountText;
    public TextView couponText;
    public TextView merchantText;
    public TextView payChannelNameText;
    public RecyclerView adsRecyclerView;
    public BDAdAdapter adsAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_payment_pay_result;
    }

    @Override
    public void initView() {
        super.initView();

        realCostText = (TextView) findViewById(R.id.tv_real_cost);
        detailLayout = (LinearLayout) findViewById(R.id.layout_detail);

        payChannelText = (TextView) findViewById(R.id.tv_pay_channel);
        discountText = (TextView) findViewById(R.id.tv_order_discount);
        couponText = (TextView) findViewById(R.id.tv_order_coupon);
        merchantText = (TextView) findViewById(R.id.tv_merchant);
        payChannelNameText = findViewById(R.id.tv_pay_channel_name);
        adsRecyclerView = findViewById(R.id.payment_recyclerView);

        // The merchant name is read only once here, so a change to DataConstant.merchantName after
        // the page opens does not show; null or empty gives a blank label.
        merchantText.setText(TextUtils.isEmpty(DataConstant.merchantName) ? "" : DataConstant.merchantName);

        // The adapter starts with no data; the list is only assigned in onMessageEvent.
        adsAdapter = new BDAdAdapter(this, null);
        adsRecyclerView.setAdapter(adsAdapter);
        adsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) adsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Kept hidden until onMessageEvent fills the list and makes it visible.
        adsRecyclerView.setVisibility(View.GONE);

    }

    @Override
    public void initListener() {
        super.initListener();
        adsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MultiItemTypeAdapter adapter, View view, int position) {
                // The cast expects dataList to hold only AdsBean items, indexed by the tapped
                // position.
                AdsBean bean = (AdsBean) adapter.dataList.get(position);
                if (bean != null) {
                    // Only type 1 entries open the coupon dialog; any other type, such as the type
                    // 0 entry in the mock list, does nothing on tap.
                    if (bean.getType() == 1) {
                        //优惠券弹窗
                        if (payResultDialog == null) {
                            // Created on the first tap and reused, so later taps refill the same
                            // dialog instead of stacking new ones.
                            payResultDialog = new GetCouponDialog(mContext);
                        }

                        // The dialog is shown before its texts are set, and each view field below
                        // is null-checked, so a missing field just leaves that text unset.
                        if (!payResultDialog.isShowing()) {
                            payResultDialog.show();
                        }

                        //简介
                        String desc = bean.getDesc();

                        TextView content = payResultDialog.content;
                        // Null or empty strings from the bean are turned into "" so the views
                        // never show stale text from an earlier tap.
                        if (content != null) {
                            content.setText(TextUtils.isEmpty(desc) ? "" : desc);
                        }

                        //标题
                        String title = bean.getTitle();

                        TextView titleText = payResultDialog.title;
                        if (titleText != null) {
                            titleText.setText(TextUtils.isEmpty(title) ? "" : title);
                        }

                        //金额
                        TextView couponPrice = payResultDialog.couponPrice;
                        if (couponPrice != null) {
                            couponPrice.setText(MoneyUtils.formatYuanTrimmed(bean.getCouponAmount()));
                        }

                        //优惠券标题
                        String couponTitle = bean.getCouponTitle();
                        //优惠券详情
                        String couponDesc = bean.getCouponDesc();

                        TextView couponTitleText = payResultDialog.couponTitle;
                        if (couponTitleText != null) {
                            couponTitleText.setText(TextUtils.isEmpty(couponTitle) ? "" : couponTitle);
                        }

                        TextView couponDescText = payResultDialog.couponDesc;
                        if (couponDescText != null) {
                            couponDescText.setText(TextUtils.isEmpty(couponDesc) ? "" : couponDesc);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void doBusiness() {
        super.doBusiness();

        // The result arrives as a PayResultState event carrying this activity, which
        // onMessageEvent picks up.
        PayResultRequest payResultRequest = new PayResultRequest();
        payResultRequest.setOrderId(DataConstant.orderId);
        CheckoutRepository.getInstance().queryPayResult(this, payResultRequest);

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The right button behaves like back so the result is still reported to the payment
        // manager.
        onBackClick();
    }

    @Override
    public void onBackClick() {
        // The earlier pages of the flow are closed through their static instances so the whole
        // flow unwinds together.
        if (BDCashierActivity.instance != null) {
            BDCashierActivity.instance.finish();
        }

        if (BDMiddleActivity.instance != null) {
            BDMiddleActivity.instance.finish();
        }

        PayResultVO payResultVO = new PayResultVO();
        // For example, orderState "PAY_SUCCESS" gives code 9999 with the pay_success string, while
        // any other state gives 1000 with the response reason, or "" if no response has arrived.
        payResultVO.setCode("PAY_SUCCESS".equals(orderState) ? 9999 : 1000);
        payResultVO.setMsg("PAY_SUCCESS".equals(orderState) ? mContext.getString(R.string.pay_success) : (payResult == null ? "" : payResult.getReason()));
        // Sent before super.onBackClick so the listener gets the outcome as the page closes.
        PaymentManager.getInstance().notifyPayResult(payResultVO);
        super.onBackClick();
    }


    @Override
    public void onMessageEvent(Object msg) {
        super.onMessageEvent(msg);
        if (msg instanceof PayResultState) {
            PayResultState event = (PayResultState) msg;
            // Events meant for other pages are ignored by checking the activity they carry.
            if (event.activity instanceof BDPayResultActivity) {
                payResult = event.payResult;
                orderState = payResult.getOrderState();
                // The detail block stays out of sight until a result has arrived.
                detailLayout.setVisibility(View.VISIBLE);
                // All four amounts use formatYuan with the same false flag, while the coupon
                // dialog uses formatYuanTrimmed.
                realCostText.setText(MoneyUtils.formatYuan(payResult.getOrderAmount(), false));
                payChannelText.setText(MoneyUtils.formatYuan(payResult.getPayAmount(), false));
                payChannelNameText.setText(TextUtils.isEmpty(payResult.getRealChannelName()) ? "" : payResult.getRealChannelName());
                discountText.setText(MoneyUtils.formatYuan(payResult.getActivityDiscountAmount(), false));
                couponText.setText(MoneyUtils.formatYuan(payResult.getCouponDiscountAmount(), false));
                // When the flag is set, two fixed entries replace the ad list: a type 0 entry and
                // a type 1 entry whose tap opens the coupon dialog.
                if (DataConstant.useMockResultShowDiscount) {
                    ArrayList<AdsBean> adsBeans = new ArrayList<>();
                    AdsBean adsBean = new AdsBean();
                    adsBean.setDesc("满100元减10元优惠券");
                    adsBean.setType(0);
                    adsBean.setTitle("适用星河数字城市电商平台产品");
                    adsBean.setCouponAmount(100L);
                    adsBeans.add(adsBean);
                    AdsBean adsBean1 = new AdsBean();
                    adsBean1.setDesc("适用星河数字城市电商平台产品适用星河数字城市电商平台产品适用星河数字城市电商平台产品适用星河数字城市电商平台产品");
                    adsBean1.setType(1);
                    adsBean1.setTitle("满100元减10元优惠券满100元减10元优惠券满100元减10元优惠券");
                    adsBean1.setCouponAmount(1999L);
                    adsBean1.setCouponTitle("满100元减10元优惠券满100元减10元优惠券满100元减10元优惠券");
                    adsBean1.setCouponDesc("适用星河数字城市电商平台产品适用星河数字城市电商平台产品适用星河数字城市电商平台产品适用星河数字城市电商平台产品");
                    adsBeans.add(adsBean1);
                    // The list is swapped in directly, so notifyDataSetChanged is needed for the
                    // view to redraw before it is shown.
                    adsAdapter.dataList = adsBeans;
                    adsAdapter.notifyDataSetChanged();
                    adsRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
