/*
 * Binds each NearFilterBean to a rounded text chip from item_near_station_filter_popup and shows
 * the item's name, with colors that depend on whether it is checked.
 */
package com.lorderen.app.donghu.ui.near.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.near.model.NearFilterBean;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class NearFilterAdapter extends BaseQuickAdapter<NearFilterBean, BaseViewHolder> {
    public NearFilterAdapter(List<NearFilterBean> list) {
        super(R.layout.item_near_station_filter_popup, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NearFilterBean item) {
        ShapeTextView mTextView = helper.getView(R.id.tv_item);
        mTextView.setText(item.getName());
        if (item.isChecked()) {
            mTextView.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(15))
                    .setSolidColor(Color.parseColor("#1A1FB3BE"))
                    .intoBackground();
            mTextView.setTextColor(ColorUtils.getColor(R.color.theme_color));
        }else{
            mTextView.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(15))
                    .setSolidColor(ColorUtils.getColor(R.color.black3))
                    .intoBackground();
            mTextView.setTextColor(ColorUtils.getColor(R.color.black90));
        }
    }
}
