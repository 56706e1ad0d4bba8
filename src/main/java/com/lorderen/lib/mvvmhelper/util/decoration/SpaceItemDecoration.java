/*
 * Gives every item the same fixed space on all four sides, except that the first item can drop its
 * top space.
 */
package com.lorderen.lib.mvvmhelper.util.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目间距：左右各 leftRight，上下各 topBottom；firstNeedTop 为 false 时第一个条目不留上边距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final boolean firstNeedTop;

    public SpaceItemDecoration(int leftRight, int topBottom, boolean firstNeedTop) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.firstNeedTop = firstNeedTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 is the only special case; a view with NO_POSITION (-1) gets the ordinary
        // spacing.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = leftRight;
        outRect.right = leftRight;
        outRect.top = position == 0 && !firstNeedTop ? 0 : topBottom;
        // Neighbours in a list add their spaces, so the gap between two items is 2 × topBottom;
        // for example, 8 gives 16 px.
        outRect.bottom = topBottom;
    }
}
