/*
 * A FrameLayout that casts a system shadow: when no elevation comes from XML or a style, the
 * constructor sets 4 dp.
 */
package com.lorderen.lib.mvvmhelper.widget.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的容器：内容放在 FrameLayout 中，阴影由系统的 elevation 画出
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getElevation() == 0) {
            // 4 dp converted by density; for example, at density 2.0 the elevation is 8 px.
            setElevation(4 * getResources().getDisplayMetrics().density);
        }
    }
}
