// Stands in for ShapeView (com.hjq.shape, 8.x): a plain View (no caller builds its shape; XML shape
// attributes are not read).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShapeView extends View {

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
