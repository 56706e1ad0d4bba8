/*
 * Extends BottomSheetBehavior with a weak handle to the sheet view, so callers can force a new
 * layout of the sheet, and with a typed lookup of the behavior from a view. onLayoutChild records
 * the child on every layout pass. invalidateScrollingChild requests a layout of that child, and
 * does nothing before the first layout or once the view has been collected. setAllowUserDragging
 * forwards to setDraggable.
 */
package com.lorderen.app.donghu.ui.near.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * 附近列表的底部面板：列表未滚到顶部时不允许拖动面板；列表内容变化后重新查找可滑动的子视图
 */
public class AnchorBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Held weakly so the behavior does not keep a detached sheet view alive, and refreshed on each
     * layout pass.
     */
    private WeakReference<V> sheetRef;

    public AnchorBottomSheetBehavior() {
    }

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        sheetRef = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void setAllowUserDragging(boolean allowUserDragging) {
        setDraggable(allowUserDragging);
    }

    public void invalidateScrollingChild() {
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet != null) {
            // The new layout pass runs onLayoutChild again, where BottomSheetBehavior looks up its
            // nested scrolling child afresh.
            sheet.requestLayout();
        }
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> AnchorBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        return (AnchorBottomSheetBehavior<V>) behavior;
    }
}
