/*
 * List adapter over AdsBean rows that picks a layout from each row's type. Type 0 renders as a
 * text ad with title and description, and type 1 renders as a coupon card inside a CouponView.
 * Each delegate turns empty text into an empty string and attaches a click listener carrying the
 * delegate and the row position.
 */
package com.lorderen.app.payment.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.adapter.base.IViewHolder;
import com.lorderen.app.payment.adapter.base.MultiItemTypeAdapter;
import com.lorderen.app.payment.bean.response.AdsBean;
import com.lorderen.app.payment.widget.CouponView;
import com.lorderen.trackbase.adapter.ItemViewDelegate;
import com.lorderen.trackbase.listener.AdClickListener;
import com.lorderen.trackbase.listener.AdCouponClickListener;

import java.util.List;

public class BDAdAdapter extends MultiItemTypeAdapter<AdsBean> {
    public BDAdAdapter(Context context, List<AdsBean> datas) {
        super(context, null);
        // The base adapter asks each registered delegate through isForViewType which one renders a
        // row; a row with a type other than 0 or 1 matches neither.
        addItemViewDelegate(new AdItemDelegate());
        addItemViewDelegate(new CouponItemDelegate());
    }

    public class AdItemDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_result_ad;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return ((AdsBean) item).getType() == 0;
        }

        @Override
        public void convert(IViewHolder holder, Object item, int position) {
            AdsBean bean = (AdsBean) item;
            // The listener gets this delegate and the adapter position, so a click can be traced
            // back to the row.
            holder.rootView.setOnClickListener(new AdClickListener(this, position));
            holder.setText2(R.id.tv_ad_title, TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            holder.setText2(R.id.tv_ad_desc, TextUtils.isEmpty(bean.getDesc()) ? "" : bean.getDesc());
        }
    }
    public class CouponItemDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_result_coupon;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return ((AdsBean) item).getType() == 1;
        }

        @Override
        public void convert(IViewHolder holder, Object item, int position) {
            AdsBean bean = (AdsBean) item;
            holder.rootView.setOnClickListener(new AdCouponClickListener(this, position));
            CouponView couponView=(CouponView)holder.getView(R.id.couponView);
            // The coupon card shows the ad title plus the coupon's own title as its content line.
            couponView.setTitleText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            couponView.setContentText(TextUtils.isEmpty(bean.getCouponTitle()) ? "" : bean.getCouponTitle());
        }
    }
}
