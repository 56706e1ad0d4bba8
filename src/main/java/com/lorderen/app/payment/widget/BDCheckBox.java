/*
 * Shows a check-mark icon whose look is set only by calls to updateCheckState, not by user
 * touches. The view has three states: checked and tinted with the theme's primary colour,
 * unchecked, or disabled.
 */
package com.lorderen.app.payment.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorderen.app.payment.R;

public class BDCheckBox extends AppCompatImageView {
    public Context context;

    public BDCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public BDCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @SuppressLint("ResourceType")
    public void initView() {
        // Not clickable, so the view does not consume clicks itself.
        setClickable(false);
        setBackgroundResource(R.color.BDPayTransparent);
    }

    public void updateCheckState(boolean isChecked, boolean isEnable) {
        // Removes any tint left from an earlier checked state; without this, the unchecked and
        // disabled icons would keep the primary colour.
        clearColorFilter();
        // When disabled, isChecked is ignored and the disabled icon is always shown.
        if (isEnable) {
            if (isChecked) {

                setImageResource(R.mipmap.ic_checked);
                TypedValue typedValue = new TypedValue();
                // The true flag resolves references, so typedValue.data holds the final colour
                // used for the tint.
                context.getTheme().resolveAttribute(R.attr.BDPayColorPrimary, typedValue, true);
                setColorFilter(typedValue.data);
            } else {
                setImageResource(R.mipmap.ic_uncheck);
            }
        } else {
            setImageResource(R.mipmap.ic_check_unable);
        }
    }
}
