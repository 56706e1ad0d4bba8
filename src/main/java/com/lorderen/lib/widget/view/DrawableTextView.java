/*
 * An AppCompatTextView subtype creatable from code or XML. Compound drawables such as
 * drawableStart set in XML are handled by TextView itself through the attributes passed up.
 */
package com.lorderen.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带图标的文本（图标用 drawableStart/Top/End/Bottom 设置）
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
