/*
 * Moves the whole layout vertically by translationY, between 0 and a collapsed offset that leaves
 * the first child's height visible. A drag follows the finger within that range. On release the
 * layout snaps to one end by comparing its offset with half the collapsed offset, while toggle
 * flips the stored state. Both animate over 200 ms.
 */
package com.lorderen.app.donghu.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可上下拖动的面板：展开时完整显示，收起时只露出第一个子视图（没有子视图时收到底部）；
 * 拖动松手后停在较近的一端，toggle() 直接在两端之间切换
 */
public class DragLayout extends FrameLayout {

    private boolean expanded = true;
    private float downY;
    private float downTranslation;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float collapsedTranslation() {
        int peek = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        // For a 1000 px layout with a 200 px first child, the collapsed offset is 800; it never
        // goes below 0.
        return Math.max(0, getHeight() - peek);
    }

    public void toggle() {
        expanded = !expanded;
        animate().translationY(expanded ? 0 : collapsedTranslation()).setDuration(200).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downTranslation = getTranslationY();
                // Returning true claims the gesture so the move and up events arrive here; raw
                // screen Y is used so the view's own movement does not distort the delta.
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = downTranslation + event.getRawY() - downY;
                setTranslationY(Math.max(0, Math.min(collapsedTranslation(), moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With an offset of 800, releasing below 400 expands, and 400 or more collapses.
                expanded = getTranslationY() < collapsedTranslation() / 2;
                animate().translationY(expanded ? 0 : collapsedTranslation()).setDuration(200).start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
