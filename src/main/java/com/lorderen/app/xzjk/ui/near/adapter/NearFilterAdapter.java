/*
 * Binds each NearFilterBean to a ShapeTextView that shows its name, and restyles the view's shape
 * background and text colour according to the item's checked flag.
 */
package com.lorderen.app.xzjk.ui.near.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.lorderen.app.xzjk.R;
import com.lorderen.app.xzjk.ui.near.model.NearFilterBean;
import com.lorderen.trackbase.utils.ColorUtils;
import com.lorderen.trackbase.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class NearFilterAdapter extends BaseQuickAdapter<NearFilterBean, BaseViewHolder> {

    public NearFilterAdapter(List<NearFilterBean> items) {
        super(R.layout.item_near_station_filter_popup, items);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, NearFilterBean entity) {
        ShapeTextView tv = baseViewHolder.getView(R.id.tv_item);
        tv.setText(entity.getName());
        // Checked items get a fixed ARGB hex background and theme-colour text; unchecked items get
        // a black3 background and black90 text. Views are recycled, so each branch must set every
        // styled property, or a reused view would keep its previous look.
        if (entity.isChecked()) {
            tv.getShapeDrawableBuilder().h0(SizeUtils.dp2px(15.0F)).r0(Color.parseColor("#1A1FB3BE")).P();
            tv.setTextColor(ColorUtils.getColor(R.color.theme_color));
        } else {
            tv.getShapeDrawableBuilder().h0(SizeUtils.dp2px(15.0F)).r0(ColorUtils.getColor(R.color.black3)).P();
            tv.setTextColor(ColorUtils.getColor(R.color.black90));
        }
    }
}
