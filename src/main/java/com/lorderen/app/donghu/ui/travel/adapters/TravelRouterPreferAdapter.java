/*
 * Binds route preference options as 15dp rounded chips, each showing the option's name. A selected
 * item gets a theme-colored fill with white text, and any other item gets a black3 fill with
 * black90 text, redrawn on every bind from the item's selected flag.
 */
package com.lorderen.app.donghu.ui.travel.adapters;

import androidx.annotation.NonNull;

import com.lorderen.app.donghu.R;
import com.lorderen.trackbase.model.TravelPreferBean;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class TravelRouterPreferAdapter extends BaseQuickAdapter<TravelPreferBean, BaseViewHolder> {

    public TravelRouterPreferAdapter(List<TravelPreferBean> data) {
        super(R.layout.travel_item_travel_router_prefer_popup, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TravelPreferBean travelRouterPreferBean) {
        ShapeTextView tvItem = (ShapeTextView) holder.getView(R.id.tv_item);
        tvItem.setText(travelRouterPreferBean.getName());
        // Both branches set the background and the text color, because a recycled holder would
        // otherwise keep the previous item's look.
        if (travelRouterPreferBean.isSelected()) {
            tvItem.getShapeDrawableBuilder()
                    .setRadius(SizeUtils.dp2px(15))
                    .setSolidColor(ColorUtils.getColor(R.color.theme_color))
                    .intoBackground();
            tvItem.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            tvItem.getShapeDrawableBuilder()
                    .setRadius(SizeUtils.dp2px(15))
                    .setSolidColor(ColorUtils.getColor(R.color.black3))
                    .intoBackground();
            tvItem.setTextColor(ColorUtils.getColor(R.color.black90));
        }
    }
}
