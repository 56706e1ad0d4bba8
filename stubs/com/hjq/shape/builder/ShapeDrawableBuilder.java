// Stands in for ShapeView (com.hjq.shape, 8.x): builds a view's background as a GradientDrawable
// (corner radius, solid and stroke colours, pressed colour, oval shape, shadow as elevation).
package com.hjq.shape.builder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public final class ShapeDrawableBuilder {

    private final View view;
    private int shape = GradientDrawable.RECTANGLE;
    private float radius;
    private int solidColor = Color.TRANSPARENT;
    private Integer solidPressedColor;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private int shadowSize;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    /** GradientDrawable.RECTANGLE (0) or OVAL (1) */
    public ShapeDrawableBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setSolidPressedColor(Integer color) {
        this.solidPressedColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder setShadowSize(int size) {
        this.shadowSize = size;
        return this;
    }

    public void intoBackground() {
        Drawable background = create(solidColor);
        if (solidPressedColor != null) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, create(solidPressedColor));
            states.addState(new int[]{}, background);
            background = states;
        }
        view.setBackground(background);
        view.setElevation(shadowSize);
    }

    private GradientDrawable create(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
