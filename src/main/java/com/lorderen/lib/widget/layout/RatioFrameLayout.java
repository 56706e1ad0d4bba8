/*
 * A FrameLayout subtype creatable from code or XML, whose measuring and layout are inherited from
 * FrameLayout.
 */
package com.lorderen.lib.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按比例显示的 FrameLayout（比例由布局尺寸给出）
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
