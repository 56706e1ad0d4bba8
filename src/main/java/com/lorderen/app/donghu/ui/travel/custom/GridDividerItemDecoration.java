/*
 * Draws solid dividers around the cells of a RecyclerView laid out by a GridLayoutManager.
 * getItemOffsets reserves space around each item: a bottom strip for every item, a top strip for
 * the first row, and left and right gaps that split the column spacing across the cells of a row.
 * onDraw then paints rectangles into that space for each attached child. It also adds the top edge
 * of the first row and the left edge of the first column.
 */
package com.lorderen.app.donghu.ui.travel.custom;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线的宽度
     */
    private final int mDividerWidth;
    /**
     * 绘制的画笔
     */
    private final Paint mPaint;
    public GridDividerItemDecoration() {
        this.mDividerWidth = dp2px(1);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#D3D3D3"));
        mPaint.setStyle(Paint.Style.FILL);
    }
    public GridDividerItemDecoration(int dividerWidthDp, @ColorInt int dividerColor) {
        this.mDividerWidth = dp2px(dividerWidthDp);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }
    /**
     * Converts dp to whole pixels using the system display density, rounding to nearest: 1dp at
     * density 2.75 gives 2.75 + 0.5 = 3.25, truncated to 3.
     */
    private int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 获取RecyclerView每一个Item的position值
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // 获取列数
        int spanCount = getSpanCount(parent);

        // 是否为第一列
        boolean isFirstColumn = isFirsColumn(itemPosition, spanCount);
        // 是否为最后一列
        boolean isLastColumn = isLastColumn(itemPosition, spanCount);

        // 是否为第一行
        boolean isFirstRow = isFirstRow(itemPosition, spanCount);

        // item上下左右的偏移量
        int top;
        int left;
        int right;
        int bottom;

        // 列间距
        int column = (spanCount - 1) * mDividerWidth / spanCount;
        // 计算偏移
        int offset = (itemPosition % spanCount) * (mDividerWidth - column);

        left = isFirstColumn ? 0 :  offset;
        right = isLastColumn ?  0 : column - offset;

        top = isFirstRow ? mDividerWidth : 0;
        bottom = mDividerWidth;

        // 为item本身设置padding值
        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        draw(c, parent);
    }
    private void draw(Canvas c, RecyclerView parent) {
        // 有多少个元素
        int childSize = parent.getChildCount();
        // 每一个元素，都需要在它四周绘制Diver
        for (int i = 0; i < childSize; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // 绘制边框的上下左右坐标
            int top;
            int left;
            int right;
            int bottom;

            /* 计算水平Divider的坐标 */
            left = childView.getLeft();
            // The horizontal strip sits just below the child and its bottom margin, filling the
            // bottom offset reserved in getItemOffsets.
            top = childView.getBottom() + params.bottomMargin;
            right = childView.getRight();
            bottom = top + mDividerWidth;

            c.drawRect(left, top, right, bottom, mPaint);

            /* 计算垂直Divider的坐标 */
            left = childView.getRight() + params.rightMargin;
            top = childView.getTop();
            right = left + mDividerWidth;
            // The vertical strip is extended by the divider width below the child so it meets the
            // horizontal strip and closes the corner.
            bottom = childView.getBottom() + mDividerWidth;

            c.drawRect(left, top, right, bottom, mPaint);

            // 获取列数
            int spanCount = getSpanCount(parent);

            // 是否为第一行
            boolean isFirstRow = isFirstRow(i, spanCount);
            // 是否为第一列
            boolean isFirstColumn = isFirsColumn(i, spanCount);

            // 若是第一行，将第一行元素起始位置对应的View的上方补齐
            if (isFirstRow) {
                top = 0;
                left = 0;
                right = childView.getRight() + params.rightMargin + mDividerWidth;
                bottom = mDividerWidth;

                c.drawRect(left, top, right, bottom, mPaint);
            }

            // 若是第一列，将第一列元素起始位置对应的View的左边补齐
            if (isFirstColumn) {
                top = 0;
                left = 0;
                right = mDividerWidth;
                bottom = childView.getBottom() + mDividerWidth;

                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
    private boolean isFirsColumn(int position, int spanCount) {
        return (position % spanCount == 0);
    }
    private boolean isFirstRow(int position, int spanCount) {
        return ((position / spanCount) + 1) == 1;
    }
    private boolean isLastColumn(int position, int spanCount) {
        // True when position + 1 is a multiple of spanCount (2, 5, 8 with three columns). For
        // earlier positions the remainder is negative and nonzero, so they are not treated as
        // last.
        return (position - spanCount + 1) % spanCount == 0;
    }
    /**
     * Requires the RecyclerView to use a GridLayoutManager; any other layout manager makes this
     * cast throw ClassCastException.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        return ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
    }
}
