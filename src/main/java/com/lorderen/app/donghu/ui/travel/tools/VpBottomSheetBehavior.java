/*
 * Adds to BottomSheetBehavior a way to rerun layout on demand and a typed lookup from a view. Each
 * layout pass stores the sheet in a weak reference. invalidateScrollingChild requests a layout of
 * that sheet, so BottomSheetBehavior picks its nested scrolling child again, for example after the
 * visible page changes. Before the first layout the call does nothing.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * 内含 ViewPager 的 BottomSheet：切换页面后重新查找可滑动的子视图
 */
public class VpBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Weak so a dropped sheet view can still be collected; null until onLayoutChild first runs.
     */
    private WeakReference<V> sheetRef;

    public VpBottomSheetBehavior() {
    }

    public VpBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        sheetRef = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * 重新布局 BottomSheet，布局时会重新确定嵌套滑动的子视图
     */
    public void invalidateScrollingChild() {
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> VpBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof VpBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with VpBottomSheetBehavior");
        }
        return (VpBottomSheetBehavior<V>) behavior;
    }
}
