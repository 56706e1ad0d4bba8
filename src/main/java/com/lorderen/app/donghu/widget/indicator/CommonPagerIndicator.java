/*
 * Draws a drawable as a tab indicator for MagicIndicator, sliding its horizontal span between the
 * current and the next tab as the pager scrolls. onPositionDataProvide supplies the tab positions.
 * onPageScrolled computes left and right and invalidates. onDraw then places the drawable's bounds
 * at the bottom of the view. The mode sets the span: the whole tab, the tab content, or a fixed
 * width centered on the tab.
 */
package com.lorderen.app.donghu.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * desc   : 用图片做的指示器，画在选中标题的下方正中，随翻页在两个标题间平移
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    /**
     * MATCH uses the tab edges, WRAP the content edges, and EXACTLY drawableWidth around the tab's
     * center; any value other than WRAP or EXACTLY behaves like MATCH.
     */
    public static final int MODE_MATCH = 0;
    public static final int MODE_WRAP = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private Drawable indicatorDrawable;
    private int drawableHeight;
    private int drawableWidth;
    private List<PositionData> positionDataList;
    /**
     * Current span in view pixels; both start at 0, so onDraw draws nothing before the first
     * scroll callback.
     */
    private float left;
    private float right;

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indicatorDrawable == null || right <= left) {
            return;
        }
        // A drawableHeight of 0 or less fills the view's height; the drawable is always
        // bottom-aligned.
        int height = drawableHeight > 0 ? drawableHeight : getHeight();
        indicatorDrawable.setBounds((int) left, getHeight() - height, (int) right, getHeight());
        indicatorDrawable.draw(canvas);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // Both indices are clamped, so on the last tab next equals current and the span stays put.
        PositionData current = positionDataList.get(Math.min(position, positionDataList.size() - 1));
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        float currentLeft = leftOf(current), nextLeft = leftOf(next);
        float currentRight = rightOf(current), nextRight = rightOf(next);
        // Linear blend: a left edge moving from 0 to 100 at offset 0.25 gives 25.
        left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        right = currentRight + (nextRight - currentRight) * positionOffset;
        invalidate();
    }

    private float leftOf(PositionData data) {
        if (mode == MODE_EXACTLY) {
            // For a center of 150 and a drawableWidth of 40, the span runs from 130 to 170.
            return data.horizontalCenter() - drawableWidth / 2f;
        }
        return mode == MODE_WRAP ? data.mContentLeft : data.mLeft;
    }

    private float rightOf(PositionData data) {
        if (mode == MODE_EXACTLY) {
            return data.horizontalCenter() + drawableWidth / 2f;
        }
        return mode == MODE_WRAP ? data.mContentRight : data.mRight;
    }

    /**
     * The position comes only from onPageScrolled; selection and scroll state changes are ignored.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Takes effect at the next onPageScrolled, since left and right are computed and cached there.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    /**
     * No invalidate is triggered; the new drawable appears on the next draw.
     */
    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public int getDrawableHeight() {
        return drawableHeight;
    }

    public void setDrawableHeight(int drawableHeight) {
        this.drawableHeight = drawableHeight;
    }

    public int getDrawableWidth() {
        return drawableWidth;
    }

    public void setDrawableWidth(int drawableWidth) {
        this.drawableWidth = drawableWidth;
    }
}
