/*
 * Renders coupon rows with one delegate. Each row shows the amount, name, validity range and a
 * selection checkbox, plus a reason line whose label, visibility and colors depend on whether the
 * coupon can be used. Binding also writes the row position into the coupon object, next to the
 * click listener that carries the same position.
 */
package com.lorderen.app.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.adapter.base.IViewHolder;
import com.lorderen.app.payment.adapter.base.MultiItemTypeAdapter;
import com.lorderen.app.payment.bean.response.CouponResponse;
import com.lorderen.app.payment.widget.BDCheckBox;
import com.lorderen.app.payment.widget.CustomFitViewTextView;
import com.lorderen.trackbase.adapter.ItemViewDelegate;
import com.lorderen.trackbase.listener.CouponClickListener;
import com.lorderen.trackbase.util.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDCouponAdapter extends MultiItemTypeAdapter<CouponResponse> {
    public BDCouponAdapter(Context context, List<CouponResponse> datas) {
        super(context, null);
        addItemViewDelegate(new CouponItemDelegate());
    }

    public class CouponItemDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_payment_coupon;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            CouponResponse response = (CouponResponse) item;
            // Returns true for every item, so this delegate renders all rows.
            return true;
        }

        @Override
        public void convert(IViewHolder holder, Object object, int position) {
            CouponResponse item = (CouponResponse) object;
            holder.rootView.setOnClickListener(new CouponClickListener(this, position));
            // The position is stored on the item on each bind, so it follows the row when the list
            // is rebound.
            item.setPosition(position);
            // The amount is formatted by MoneyUtils.formatYuanTrimmed.
            holder.setText2(R.id.tv_discount_price, MoneyUtils.formatYuanTrimmed(item.getAmount()));
            holder.setText2(R.id.tv_title, item.getCouponName());

            // The period_of_validity template receives two dates. Active and expiry times are read
            // as epoch milliseconds by Date and formatted as yyyy.MM.dd in the default time zone.
            String time = BDCouponAdapter.this.context.getString(R.string.period_of_validity);
            time = String.format(time,
                    new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE).format(new Date(item.getActiveTime())),
                    new SimpleDateFormat("yyyy.MM.dd", Locale.CHINESE).format(new Date(item.getExpiryTime())));

            holder.setText2(R.id.tv_time, time);
            BDCheckBox checkBox = (BDCheckBox) holder.getView(R.id.check_box);
            checkBox.updateCheckState(item.isSel(), true);
            // Unusable coupons hide the checkbox entirely, so they cannot show a selection.
            checkBox.setVisibility(item.isCanUse() ? View.VISIBLE : View.GONE);


            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_symbol = (TextView) holder.getView(R.id.tv_symbol);
            TextView tv_discount_price = (CustomFitViewTextView) holder.getView(R.id.tv_discount_price);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_reason_title = (TextView) holder.getView(R.id.tv_reason_title);
            ImageView iv_icon_reason = (ImageView) holder.getView(R.id.iv_icon_reason);

            // For a usable coupon the reason label reads as the applicable merchants, and it shows
            // only when a reason text exists. The warning icon is always hidden, and the row uses
            // the primary and secondary text colors.
            if (item.isCanUse()) {
                tv_reason_title.setText("适用商户：");
                if (TextUtils.isEmpty(item.getDisableReason())) {
                    tv_reason_title.setVisibility(View.GONE);
                } else {
                    tv_reason_title.setVisibility(View.VISIBLE);
                }
                iv_icon_reason.setVisibility(View.GONE);

                tv_title.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayTextColorPrimary));
                tv_time.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayTextColorSecondary));
                tv_reason_title.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayTextColorSecondary));
                tv_symbol.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayColorSecondary));
                tv_discount_price.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayColorSecondary));
            } else {
                // For an unusable coupon the label reads as the reason it cannot be used. The
                // label and icon show together only when a reason exists, and the row switches to
                // the greyed color set.
                tv_reason_title.setText("不可用原因：");
                if (TextUtils.isEmpty(item.getDisableReason())) {
                    tv_reason_title.setVisibility(View.GONE);
                    iv_icon_reason.setVisibility(View.GONE);
                } else {
                    tv_reason_title.setVisibility(View.VISIBLE);
                    iv_icon_reason.setVisibility(View.VISIBLE);
                }

                tv_title.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayTextColorBB));
                tv_time.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayTextColorBB));
                tv_reason_title.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayColorSecondary));
                tv_symbol.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayColorSecondary2));
                tv_discount_price.setTextColor(BDCouponAdapter.this.context.getResources().getColor(R.color.BDPayColorSecondary2));

            }
            // A null or empty reason becomes an empty string.
            holder.setText2(R.id.tv_reason, TextUtils.isEmpty(item.getDisableReason()) ? "" : item.getDisableReason());
        }
    }
}
