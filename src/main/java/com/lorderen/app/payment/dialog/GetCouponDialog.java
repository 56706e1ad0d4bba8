/*
 * Inflates the coupon layout and exposes its five text views as public fields for the caller to
 * fill before showing.
 */
package com.lorderen.app.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorderen.app.payment.R;

/**
 * 支付结果页领取优惠券的详情：活动标题与简介，券面额、券名与券说明。
 */
public class GetCouponDialog extends Dialog {

    public TextView title;
    public TextView content;
    public TextView couponPrice;
    public TextView couponTitle;
    public TextView couponDesc;

    public GetCouponDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_payment_get_coupon);
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.message);
        couponPrice = findViewById(R.id.tv_discount_price);
        couponTitle = findViewById(R.id.tv_discount_title);
        couponDesc = findViewById(R.id.tv_reason);
        // No result is reported: confirming only closes the dialog.
        findViewById(R.id.btn_submit).setOnClickListener(v -> dismiss());
    }
}
