/*
 * Linear layout that lets taps and horizontal drags reach its children. It takes over any drag
 * whose vertical travel since the down event is greater than its horizontal travel, and after that
 * the children receive a cancel.
 */
package com.lorderen.app.donghu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hjq.shape.layout.ShapeLinearLayout;

public class InterceptLinearLayout extends ShapeLinearLayout {
    public float downX, downY;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This layout never consumes events itself, so gestures it intercepts or gets directly are
        // reported as unhandled.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                return false;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // 纵向滑动距离大于横向时拦截
                boolean isVertical = Math.abs(moveY - downY) > Math.abs(moveX - downX);
                // Example: a down at (0, 0) followed by a move to (5, 20) is intercepted. Equal
                // vertical and horizontal travel is not.
                if (isVertical) {
                    return true;
                }
                return false;
            default:
                break;
        }
        return false;
    }
}
