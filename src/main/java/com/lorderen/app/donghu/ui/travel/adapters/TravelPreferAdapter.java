/*
 * Binds travel preference options as text chips in a popup list, each showing the option's name.
 * The item's selected flag chooses between an 8dp rounded fill in the selected preference color
 * with theme-colored text, or the unselected preference color with black90 text.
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

public class TravelPreferAdapter extends BaseQuickAdapter<TravelPreferBean, BaseViewHolder> {

    public TravelPreferAdapter(List<TravelPreferBean> data) {
        super(R.layout.travel_item_travel_prefer_popup, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TravelPreferBean travelPreferBean) {
        ShapeTextView tvItem = (ShapeTextView) holder.getView(R.id.tv_item);
        tvItem.setText(travelPreferBean.getName());
        // Both branches rebuild the background and set the text color, because a recycled holder
        // would otherwise keep the previous item's selected or unselected look.
        if (travelPreferBean.isSelected()) {
            tvItem.getShapeDrawableBuilder()
                    .setRadius(SizeUtils.dp2px(8))
                    .setSolidColor(ColorUtils.getColor(R.color.travel_prefer_selected_color))
                    .intoBackground();
            tvItem.setTextColor(ColorUtils.getColor(R.color.theme_color));
        } else {
            tvItem.getShapeDrawableBuilder()
                    .setRadius(SizeUtils.dp2px(8))
                    .setSolidColor(ColorUtils.getColor(R.color.travel_prefer_unselected_color))
                    .intoBackground();
            tvItem.setTextColor(ColorUtils.getColor(R.color.black90));
        }
    }
}
