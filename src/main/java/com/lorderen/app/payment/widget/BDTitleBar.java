/*
 * Builds a toolbar from a fixed layout with a back icon, a title and a right-hand text. The
 * constructor reads the title, right text and hideBack from XML attributes, then inflates the
 * layout and applies those values. Clicks on the back icon and on the right text go to a
 * TitleBarListener that can be set at any time after construction. setTitle lets callers change
 * the title later.
 */
package com.lorderen.app.payment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lorderen.app.payment.R;

public class BDTitleBar extends Toolbar {
    public String title, rightText;
    public boolean hideBack;
    public TitleBarListener listener;

    public BDTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BDTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BDTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initView, which inflates the layout with this context.
        this.context = context;
        // Has to run before initView, because initView applies the title, rightText and hideBack
        // read here.
        readAttributes(context, attrs);
        initView();
    }

    public ImageView backButton;
    public TextView titleView;
    public TextView rightView;
    public Context context;

    public final void initView() {
        View view = inflate(context, R.layout.layout_payment_title_bar, this);
        backButton = (ImageView) view.findViewById(R.id.iv_title_bar_back);
        titleView = (TextView) view.findViewById(R.id.tv_title_bar_title);
        rightView = (TextView) view.findViewById(R.id.tv_title_bar_right);

        titleView.setText(TextUtils.isEmpty(title) ? "" : title);
        rightView.setText(TextUtils.isEmpty(rightText) ? "" : rightText);

        if (hideBack) {
            // INVISIBLE rather than GONE, so the back icon still takes up its space in the layout.
            backButton.setVisibility(INVISIBLE);
        } else {
            backButton.setVisibility(VISIBLE);
        }
        // The listener is looked up at click time, so one set later still works; clicks made
        // before it is set do nothing.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRight();
                }
            }
        });
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        // When attrs is null, as in the one-argument constructor, the strings come back null and
        // hideBack stays false.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BDTitleBar);
        title = typedArray.getString(R.styleable.BDTitleBar_title);
        rightText = typedArray.getString(R.styleable.BDTitleBar_rightText);
        hideBack = typedArray.getBoolean(R.styleable.BDTitleBar_hideBack, false);
        typedArray.recycle();// 记得释放
    }

    // 在灵活控制场景下的api 1 设置或者动态修改标题
    public void setTitle(String title) {
        // Unlike initView, a null title is passed straight to setText, which shows empty text.
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Back and right clicks are reported separately, and an implementer must provide both methods.
     */
    public interface TitleBarListener {
        void onBack();

        void onRight();
    }

    // 在灵活控制场景下的api 2 设置返回和右侧按钮的点击监听
    public void setOnTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }
}
