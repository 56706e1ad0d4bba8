// Stands in for XPopup 2.x (com.lxj.xpopup): a popup shown in its own full-screen android.app.Dialog.
// The subclass's layout goes into this view (getInnerLayoutId) or into a container that the
// subclass places (getImplLayoutId); a tap outside that content or Back dismisses it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout implContainer;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** layout inflated straight into this full-screen view */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** layout put into the container that the subclass places */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** where the container of getImplLayoutId sits in the window */
    protected LayoutParams getImplLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** lets a subclass move or shrink the window */
    protected void applyWindowAttributes(WindowManager.LayoutParams attributes) {
    }

    public BasePopupView show() {
        if (dialog == null) {
            create();
        }
        if (!dialog.isShowing()) {
            // The shadow colour is set at once here, whereas XPopup fades the shadow background
            // in.
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
            dialog.setCancelable(popupInfo.dismissOnBackPressed);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            applyWindowAttributes(attributes);
            dialog.getWindow().setAttributes(attributes);
            dialog.show();
            // With no animation set, the popup appears with none in this stub, while XPopup falls
            // back to a default animation for each popup type.
            if (popupInfo.popupAnimation == PopupAnimation.TranslateFromTop) {
                View content = implContainer != null ? implContainer : this;
                content.post(() -> {
                    content.setTranslationY(-content.getHeight());
                    content.animate().translationY(0).start();
                });
            }
            onShow();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
        }
        return this;
    }

    public void dismiss() {
        if (isShow()) {
            // The dialog closes at once with no exit animation, unlike XPopup, which plays the
            // popup's dismiss animation before it goes.
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private void create() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (getInnerLayoutId() != 0) {
            inflater.inflate(getInnerLayoutId(), this, true);
            getChildAt(0).setClickable(true);
        } else {
            implContainer = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int max = BasePopupView.this.getMaxWidth();
                    if (max > 0 && MeasureSpec.getSize(widthMeasureSpec) > max) {
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthMeasureSpec));
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            implContainer.setClickable(true);
            addView(implContainer, getImplLayoutParams());
            inflater.inflate(getImplLayoutId(), implContainer, true);
        }
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this);
        dialog.getWindow().setSoftInputMode(popupInfo.moveUpToKeyboard
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialog.setOnDismissListener(d -> {
            onDismiss();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss(this);
            }
        });
        onCreate();
    }
}
