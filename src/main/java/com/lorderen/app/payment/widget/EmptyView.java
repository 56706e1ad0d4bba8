/*
 * Shows an empty-state layout inside this LinearLayout, with an optional message. The constructor
 * reads the BDPayContent attribute before inflating, so the attribute text is in contentText when
 * inflateLayout sets it on the text view. When no text is set, the layout's own text stays.
 * setContext stores new text afterwards and shows it only if it is non-empty.
 */
package com.lorderen.app.payment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderen.app.payment.R;

public class EmptyView extends LinearLayout {
    public Context context;

    public String contentText;
    public TextView titleTextView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        readAttributes(context, attrs);

        inflateLayout();
    }

    public final void inflateLayout() {
        // With this view as root the layout's children are attached here, and the returned view is
        // this layout, so the lookups search the inflated children.
        View view = View.inflate(context, R.layout.layout_payment_empty, this);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        titleTextView = view.findViewById(R.id.tv_empty_content);

        // Null or empty attribute text leaves whatever text the inflated layout defines.
        if (!TextUtils.isEmpty(contentText)) {
            titleTextView.setText(contentText);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BDEmptyView);

        contentText = a.getString(R.styleable.BDEmptyView_BDPayContent);
        a.recycle();
    }

    public void setContext(String text) {
        contentText = text;
        // Empty text is stored but leaves the text shown unchanged; the null check covers a layout
        // without tv_empty_content.
        if (!TextUtils.isEmpty(text) && titleTextView != null) {
            titleTextView.setText(text);
        }
    }
}
