/*
 * Text view that, when its gravity is exactly centered, draws its left and right compound icons
 * right next to the centered text instead of at the view's edges. onDraw takes a snapshot of the
 * icons. drawInject then paints each icon at a shifted position and removes it, so the normal text
 * pass skips it, and afterwards the icons are put back. getCompoundPaddingLeft measures with the
 * snapshot, so removing the left icon does not shift the text.
 */
package com.lorderen.app.donghu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {

    /**
     * This is null until the first centered draw; from then on getCompoundPaddingLeft measures
     * with it.
     */
    private Drawable[] cacheDrawable;

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getCompoundPaddingLeft() {
        if (cacheDrawable == null) {
            return super.getCompoundPaddingLeft();
        }
        // The snapshot is swapped in only long enough to read the left padding. Then the drawables
        // set at the time of the call are restored, which may mean the left icon stays removed
        // mid-draw.
        final Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(cacheDrawable[0], cacheDrawable[1], cacheDrawable[2], cacheDrawable[3]);
        final int padding = super.getCompoundPaddingLeft();
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        return padding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        /**
         * 仅在水平居中或居中时，把左右图标与文字一起居中绘制
         */
        if (1 == getGravity() || 17 == getGravity()) {
            // Only the exact gravity values 1 (center horizontal) and 17 (center) take this path.
            // Combinations such as center horizontal plus top fall through to plain drawing.
            cacheDrawable = getCompoundDrawables();
            drawInject(canvas, cacheDrawable);
            super.onDraw(canvas);
            // This puts back any icon that drawInject removed, so later layout passes and draws
            // see all four.
            setCompoundDrawables(cacheDrawable[0], cacheDrawable[1], cacheDrawable[2], cacheDrawable[3]);
        } else {
            super.onDraw(canvas);
        }
    }

    private void drawTransOld(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (null != drawables) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {

                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.save();
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {

                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.save();
                canvas.translate(-(getWidth() - bodyWidth) / 2, 0);
            }
        }
    }

    /**
     * For each side icon, the distance from the padded edge to the text centre is the edge padding
     * plus the icon width, the drawable padding and half the text width. dx is half the view width
     * minus that distance, and the icon is drawn dx inward from its usual position and then
     * removed. Example: width 300, text 100, icon 24, drawable padding 8 and padding 10 give
     * 50+24+8+10 = 92 and dx = 58. The left icon then spans 68 to 92, and the text spans 100 to
     * 200.
     */
    private void drawInject(Canvas canvas, Drawable[] drawables) {
        Drawable drawableLeft = drawables[0];
        if (drawableLeft != null) {

            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = 0 + textWidth / 2;
            drawableWidth += drawableLeft.getIntrinsicWidth() + drawablePadding;
            drawableWidth += getPaddingLeft();
            Rect contentRect = new Rect();
            drawableLeft.copyBounds(contentRect);
            int bodyHeight = getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();

            int x = getScrollX() + getPaddingLeft();
            float dx = (getWidth() / 2) - drawableWidth;
            // A negative dx means the text and icon together are wider than half the view. In that
            // case the icon stays in place, and the normal pass draws it.
            if (dx >= 0) {
                canvas.save();
                canvas.translate(x + dx, getScrollY() + getCompoundPaddingTop() + (bodyHeight - contentRect.height()) / 2);
                drawableLeft.draw(canvas);
                setCompoundDrawables(null, drawables[1], drawables[2], drawables[3]);
                canvas.restore();
            }
        }

        Drawable drawableRight = drawables[2];
        if (drawableRight != null) {

            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = 0 + textWidth / 2;
            drawableWidth += drawableRight.getIntrinsicWidth() + drawablePadding;
            drawableWidth += getPaddingRight();
            int bodyHeight = getHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
            Rect contentRect = new Rect();
            drawableRight.copyBounds(contentRect);

            // The right icon starts at its usual edge position and moves left by dx. With the
            // example numbers, 300-10-24 = 266 becomes 208, which is the text's end at 200 plus
            // the 8 padding.
            int x = getScrollX() + getWidth() - getPaddingRight() - contentRect.width();
            float dx = (getWidth() / 2) - drawableWidth;
            if (dx >= 0) {
                canvas.save();
                canvas.translate(x - (dx >= 0 ? dx : 0), getScrollY() + getCompoundPaddingTop() + (bodyHeight - contentRect.height()) / 2);
                drawableRight.draw(canvas);
                setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
                canvas.restore();
            }
        }
    }
}
