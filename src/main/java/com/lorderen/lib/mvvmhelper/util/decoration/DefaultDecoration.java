/*
 * Draws solid dividers between RecyclerView items. getItemOffsets reserves the space, and onDraw
 * fills exactly that space, both sized by before and after for each adapter position. The
 * orientation decides whether the space goes above and below each item or to its left and right.
 * The paint starts with an ARGB color of 0, which is transparent, so space is reserved but nothing
 * visible is drawn until setColor.
 */
package com.lorderen.lib.mvvmhelper.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：条目之间画 divider 宽的纯色线；includeVisible 时首尾两端也画，endVisible 时最后一条之后也画
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerOrientation orientation = DividerOrientation.VERTICAL;
    /**
     * Divider thickness in pixels, 1 until setDivider changes it.
     */
    private int size = 1;
    private boolean includeVisible;
    private boolean endVisible;

    public DefaultDecoration(Context context) {
        this.context = context;
        paint.setColor(0);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    public int getColor() {
        return paint.getColor();
    }

    /**
     * @param width 分割线宽度
     * @param dp    width 是否是 dp 值（否则为像素）
     */
    public void setDivider(int width, boolean dp) {
        // In dp mode the width is scaled by screen density and rounded; for example, 1 dp at
        // density 2.75 gives round(2.75) = 3 px.
        size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
    }

    public void setDivider(int width) {
        setDivider(width, false);
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setIncludeVisible(boolean includeVisible) {
        this.includeVisible = includeVisible;
    }

    public boolean getIncludeVisible() {
        return includeVisible;
    }

    public void setEndVisible(boolean endVisible) {
        this.endVisible = endVisible;
    }

    public boolean getEndVisible() {
        return endVisible;
    }

    // 条目前、后的分割线宽度
    private int before(int position) {
        // Only the first item gets leading space, and only when includeVisible is set.
        return includeVisible && position == 0 ? size : 0;
    }

    private int after(int position, int count) {
        // For example, with 3 items and neither flag set, positions 0 and 1 get size after them
        // and position 2 gets 0. With includeVisible or endVisible, the last item also gets size.
        return position < count - 1 || includeVisible || endVisible ? size : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position return early and keep outRect as RecyclerView passed it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The count comes from State, so the last-item test uses the adapter's item count for this
        // layout pass, not the number of children on screen.
        int count = state.getItemCount();
        if (orientation == DividerOrientation.VERTICAL) {
            outRect.set(0, before(position), 0, after(position, count));
        } else {
            outRect.set(before(position), 0, after(position, count), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = state.getItemCount();
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int before = before(position);
            int after = after(position, count);
            if (orientation == DividerOrientation.VERTICAL) {
                // These rects match the offsets from getItemOffsets: before pixels above the child
                // and after pixels below it, across the child's width. Drawing in onDraw puts them
                // beneath the item content.
                canvas.drawRect(child.getLeft(), child.getTop() - before, child.getRight(), child.getTop(), paint);
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + after, paint);
            } else {
                // Horizontal case: the same widths placed to the left and right of the child,
                // across its height.
                canvas.drawRect(child.getLeft() - before, child.getTop(), child.getLeft(), child.getBottom(), paint);
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + after, child.getBottom(), paint);
            }
        }
    }
}
