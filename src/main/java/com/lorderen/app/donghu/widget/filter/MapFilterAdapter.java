/*
 * Binds one filter option into a shaped text cell. It shows the name, tints the background and
 * text to match the checked state, and picks a smaller font for long names without digits.
 */
package com.lorderen.app.donghu.widget.filter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.lorderen.app.donghu.R;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;

import java.util.List;

public class MapFilterAdapter extends BaseQuickAdapter<MapFilterBean, BaseViewHolder> {
    public MapFilterAdapter(List<MapFilterBean> data) {
        super(R.layout.item_filter_drawer_popup, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MapFilterBean o) {
            ShapeTextView tv_item = holder.getView(R.id.tv_item);
            tv_item.setText(o.getName());
            // The colours are reapplied on every bind, because cells are reused and would
            // otherwise keep the previous option's look.
            if (o.isChecked()) {
                tv_item.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#191FB3BE")).intoBackground();
                tv_item.setTextColor(Color.parseColor("#00929C"));
            } else {
                tv_item.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.black5)).intoBackground();
                tv_item.setTextColor(ColorUtils.getColor(R.color.black90));
            }

            // Scans the name for any digit; hasDigit decides the font size below.
            boolean hasDigit = false;
            for (int i = 0; i < o.getName().length(); i++) {
                if (Character.isDigit(o.getName().charAt(i))) {
                    hasDigit = true;
                    break;
                }
            }
            // A name longer than 5 characters with no digit gets 10 sp, for example a 6-character
            // label. A name such as "10公里内" contains a digit and stays at 12 sp, as does any name
            // of 5 characters or fewer.
            if (o.getName().length() > 5 && !hasDigit) {
                tv_item.setTextSize(10);
            } else {
                tv_item.setTextSize(12);
            }

    }
}
