/*
 * Tab title for a MagicIndicator navigator that scales its text between minScale and full size as
 * a page scroll enters or leaves it, on top of the parent's color fade. It also switches the
 * typeface to normal on deselect and to bold on select. The constructor applies the style through
 * initStyle: 20sp text, 5dp side padding, and grey normal and darker selected colors.
 */
package com.lorderen.app.donghu.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;

import com.lorderen.app.donghu.R;
import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale = 0.75f;
    public boolean boldWhenDeselected = false;

    public ScaleTransitionPagerTitleView(Context context) {
        this(context, true);
    }

    // 恢复常规字体
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    // 按进度从最小缩放放大到原始大小
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   //实现颜色渐变
        // Scale grows linearly from minScale at 0 to 1 at 1; with 0.75 and enterPercent 0.5 the
        // scale is 0.75 + 0.25 × 0.5 = 0.875.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    // 开启加粗时使用粗体
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Bold is applied only when the flag is set, and the one-argument constructor sets it
        // true, while onDeselected always restores normal.
        if (boldWhenDeselected) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    // 按进度从原始大小缩小到最小缩放
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: with 0.75 and leavePercent 0.5 the scale is 1 + (−0.25 × 0.5) =
        // 0.875.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public final void initStyle() {
        setTextSize(20);
        setPadding(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
        setNormalColor(getResources().getColor(R.color._999999));
        setSelectedColor(getResources().getColor(R.color._333333));
    }

    public ScaleTransitionPagerTitleView(Context context, boolean boldWhenDeselected) {
        super(context);
        this.boldWhenDeselected = boldWhenDeselected;
        initStyle();
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
