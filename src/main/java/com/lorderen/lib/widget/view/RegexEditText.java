/*
 * An AppCompatEditText subtype with the usual constructor chain. The shorter constructors pass the
 * platform editTextStyle so it styles like a normal text field.
 */
package com.lorderen.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 正则输入框
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
