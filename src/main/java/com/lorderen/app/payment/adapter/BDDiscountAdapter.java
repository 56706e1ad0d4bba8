/*
 * Renders discount-activity rows with one delegate. Each row shows the formatted amount, the
 * activity name and a checkbox that mirrors the item's selected flag. Binding writes the row
 * position into the item and attaches a click listener carrying the same position, so a click can
 * be matched back to the discount.
 */
package com.lorderen.app.payment.adapter;

import android.content.Context;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.adapter.base.IViewHolder;
import com.lorderen.app.payment.adapter.base.MultiItemTypeAdapter;
import com.lorderen.app.payment.bean.response.DiscountResponse;
import com.lorderen.app.payment.widget.BDCheckBox;
import com.lorderen.trackbase.adapter.ItemViewDelegate;
import com.lorderen.trackbase.listener.DiscountClickListener;
import com.lorderen.trackbase.util.MoneyUtils;

import java.util.List;

public class BDDiscountAdapter extends MultiItemTypeAdapter<DiscountResponse> {
    public BDDiscountAdapter(Context context, List<DiscountResponse> datas) {
        super(context, null);
        addItemViewDelegate(new DiscountItemDelegate());
    }

    public class DiscountItemDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_payment_discount;
        }

        @Override
        public void convert(IViewHolder holder, Object object, int position) {
            DiscountResponse item = (DiscountResponse) object;
            holder.rootView.setOnClickListener(new DiscountClickListener(this, position));
            // The item keeps its current list position, updated on every bind.
            item.setPosition(position);
            // Amount is formatted through MoneyUtils.formatYuan with false as the flag.
            holder.setText2(R.id.tv_discount_price, MoneyUtils.formatYuan(item.getAmount(), false));
            holder.setText2(R.id.tv_discount_title, item.getActivityName());
            BDCheckBox checkBox = (BDCheckBox) holder.getView(R.id.check_box);
            // Only the selection flag varies here; the second argument is always true.
            checkBox.updateCheckState(item.isSel(), true);
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            DiscountResponse response = (DiscountResponse) item;
            // Accepts every item, so every row uses the discount layout.
            return true;
        }
    }
}
