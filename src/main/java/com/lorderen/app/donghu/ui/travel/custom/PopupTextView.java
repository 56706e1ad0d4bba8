/*
 * A horizontal row holding a single-line label and a 20dp arrow icon; tapping it opens or closes
 * an XPopup partial-shadow popup. The constructor reads attributes for the label text, colors,
 * size, width cap and vertical padding, then initViews builds the two children. A tap does nothing
 * until setShadowPopupView has supplied the popup content. The XPopup wrapper is built on the
 * first show and reused after that, so the anchor and content chosen then stay fixed. Showing
 * turns the arrow up and notifies the optional callback, dismissing turns it down, and
 * setSelectedText or resetText switch the label between a chosen value and its initial text.
 */
package com.lorderen.app.donghu.ui.travel.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderen.app.donghu.R;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class PopupTextView extends LinearLayout {
    public String text;
    public TextView textView;
    public ImageView arrowView;
    public int textColor;
    public int selectedTextColor;
    public int textSize;
    public int padding;
    public int maxTextLength;
    public View atView;
    /**
     * Fallback for the text color attribute; resetText also applies it directly.
     */
    public final int defaultTextColor = getResources().getColor(R.color.black90);
    /**
     * Popup content; showPopup returns at once while this is null.
     */
    public PartShadowPopupView shadowPopup;
    public PopupCallback callback;

    public PopupTextView(@NonNull Context context) {
        this(context, null);
    }

    public PopupTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices into R.styleable.PopupTextView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupTextView);
        text = typedArray.getString(1);
        // A value of zero or less leaves the label width unlimited; see initViews.
        maxTextLength = typedArray.getInt(3, 0);
        // Read as a pixel value, 13dp from resources by default, and applied in initViews with
        // COMPLEX_UNIT_PX so it is not scaled a second time.
        textSize = (int) typedArray.getDimension(4, (int) getResources().getDimension(R.dimen.dp_13));
        textColor = typedArray.getColor(2, defaultTextColor);
        selectedTextColor = typedArray.getColor(0, getResources().getColor(R.color.theme_color));
        // Used only as the top and bottom padding of the whole row.
        padding = (int) typedArray.getDimension(5, 0);
        typedArray.recycle();
        initViews();
    }

    public final void initViews() {
        textView = new TextView(getContext());
        textView.setText(text);
        // The size must be set before the measureText call below, because the paint measures at
        // its current text size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        // Caps the label at the measured width of maxTextLength copies of one wide CJK character,
        // e.g. 4 gives the width of four such characters at textSize; longer text is cut with an
        // end ellipsis by the two settings that follow.
        if (maxTextLength > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < maxTextLength; i++) {
                builder.append("一");
            }
            textView.setMaxWidth((int) (textView.getPaint().measureText(builder.toString())));
        }
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        arrowView = new ImageView(getContext());
        arrowView.setImageResource(R.mipmap.travel_arrow_black_down);
        // Fixed 20dp square icon placed 4dp to the right of the label.
        LayoutParams layoutParams = new LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        layoutParams.leftMargin = SizeUtils.dp2px(4);
        arrowView.setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, padding, 0, padding);

        addView(textView);
        addView(arrowView);
        setOnClickListener(this::onViewClick);
    }

    private void onViewClick(View v) {
        togglePopup();
    }

    public void setAtView(View atView) {
        this.atView = atView;
    }

    /**
     * Decides by the cached popup's isShow state; popup is null before the first show, so the
     * first tap always goes to showPopup.
     */
    public final void togglePopup() {
        if (popup != null && popup.isShow()) {
            dismissPopup();
        } else {
            showPopup();
        }
    }

    /**
     * Created lazily by the first showPopup that has content and kept afterwards.
     */
    public BasePopupView popup;

    public final void showPopup() {
        if (shadowPopup == null) return;
        // Only the first call builds the popup, so atView and shadowPopup are read once; later
        // setAtView or setShadowPopupView calls do not change a popup that already exists. With no
        // anchor set, the row itself is the anchor.
        if (popup == null) {
            popup = new XPopup.Builder(getContext())
                    .setPopupCallback(new PopupListener() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // The arrow points up while the popup is open; onDismiss below sets it
                            // back to down.
                            arrowView.setImageResource(R.mipmap.travel_arrow_black_up);
                            if (callback != null) {
                                callback.onShow();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            arrowView.setImageResource(R.mipmap.travel_arrow_black_down);
                        }
                    })
                    .atView(atView == null ? this : atView)
                    .isClickThrough(true)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .isLightStatusBar(true)
                    .hasShadowBg(false)
                    .asCustom(shadowPopup);
        }
        popup.show();
    }

    public void dismissPopup() {
        // Does nothing when the popup was never built or is already hidden.
        if (popup != null && popup.isShow()) {
            popup.dismiss();
        }
    }

    public void setPopupCallBack(PopupCallback callback) {
        this.callback = callback;
    }

    public void resetText() {
        // Restores the label from the text attribute, which is null when that attribute is absent,
        // and applies defaultTextColor.
        textView.setText(text);
        textView.setTextColor(defaultTextColor);
    }

    /**
     * Does nothing when textView is null; an empty or null value keeps the current label but still
     * switches it to selectedTextColor.
     */
    public void setSelectedText(String selectedText) {
        if (textView == null) return;
        if (!TextUtils.isEmpty(selectedText)) {
            textView.setText(selectedText);
        }
        textView.setTextColor(selectedTextColor);
    }

    public void setShadowPopupView(PartShadowPopupView shadowPopupView) {
        this.shadowPopup = shadowPopupView;
    }

    /**
     * onShow is called from the popup's show callback, after the arrow has turned up.
     */
    public interface PopupCallback {
        void onShow();

        void onDismiss();
    }

    public interface PopupListener extends XPopupCallback {

    }
}
