/*
 * Shrinks the font of single-line text until it fits the view width, never going below a minimum
 * size. onMeasure records the width from the width spec, and onDraw first draws normally, then
 * measures the trimmed text with the current paint. If the text is wider than that recorded width,
 * it sets a pixel size scaled in proportion, clamped at minTextSize. The minimum comes from the
 * BDMinTextSize attribute, defaulting to 10 px.
 */
package com.lorderen.app.payment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorderen.app.payment.R;

/**
 * 文本超出View宽度时按比例缩小字体（不小于最小字体），不换行
 */
public class CustomFitViewTextView extends AppCompatTextView {

    public int viewWidth;
    /**
     * Replaced by the BDMinTextSize attribute when present; compared against sizes in px.
     */
    public float minTextSize = 10;//最小字体，单位px

    public CustomFitViewTextView(Context context) {
        this(context, null);
    }

    public CustomFitViewTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFitViewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BDFitViewTextView);

        minTextSize = a.getDimension(R.styleable.BDFitViewTextView_BDMinTextSize, minTextSize);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TextPaint tp = getPaint();
        float originalTextSize = getTextSize();
        String text = getText().toString().trim();

        float measureText = tp.measureText(text); //原文本字符串长度
        if (measureText > viewWidth) {
            // Scales the size by the ratio of available to needed width, e.g. text 300 px wide at
            // 15 px into 200 px gives 200 / (300 / 15) = 10 px.
            float textSize = viewWidth / (measureText / originalTextSize);
            float newTextSize = textSize < minTextSize ? minTextSize : textSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec's size is the parent's limit or exact size, taken before padding is subtracted.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    }
}
