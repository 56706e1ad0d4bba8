// Stands in for ShapeView (com.hjq.shape, 8.x): a plain Button (no caller builds its shape; XML shape
// attributes are not read).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
