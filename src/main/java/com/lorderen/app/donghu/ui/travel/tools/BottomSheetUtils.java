/*
 * Helpers that set up a Material BottomSheetBehavior on a sheet view inside a CoordinatorLayout:
 * state, peek height, a half-expanded ratio of 0.6, and optional callbacks or a fixed layout
 * height. The FromRes variants convert a dimension resource to pixels through the application's
 * resources, then call the pixel-based methods. findBottomSheet walks up from any child to the
 * view whose behavior is a VpBottomSheetBehavior. bindViewPager uses it to attach a page listener
 * that asks that behavior to invalidate its scrolling child after each page switch.
 */
package com.lorderen.app.donghu.ui.travel.tools;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetUtils {

    /**
     * 从给定的View向上遍历{@link android.view.ViewGroup}，
     * 找到父布局中的{@link CoordinatorLayout.LayoutParams}为
     * {@link VpBottomSheetBehavior}
     *
     * @param contentView 任何child视图
     * @return {@code null} 如果用下面这种没有VpBottomSheetBehavior
     */
    public static View findBottomSheet(final View contentView) {
        // A null contentView skips the loop and returns null. Otherwise the walk stops at the
        // first match, which may be contentView itself.
        View view = contentView;
        while (view != null) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                final CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                if (behavior instanceof VpBottomSheetBehavior) {
                    return view;
                }
            }
            final ViewParent parent = view.getParent();
            // A parent that is not a View, such as the view root at the top of the hierarchy, ends
            // the walk.
            view = parent instanceof View ? (View) parent : null;
        }

        return null;
    }

    /**
     * 初始化给定View的BottomSheet
     *
     * @param view         BottomSheet
     * @param state        其中一个 {@link BottomSheetBehavior #STATE_COLLAPSED},
     *                     {@link BottomSheetBehavior #STATE_EXPANDED},
     *                     {@link BottomSheetBehavior #STATE_HIDDEN}
     * @param peekHeightId 选择的BottomSheet的高度
     * @param height       设置的物理高度
     */
    public static void setBottomSheetHeight(@NonNull final View view, int state, @DimenRes int peekHeightId, int height) {
        // The dimension is resolved to pixels first because initBottomSheet passes its third
        // argument straight to setPeekHeight; for example, a 48dp resource on a density-2.0 screen
        // gives 96.
        initBottomSheet(view, state, Utils.getApp().getResources().getDimensionPixelSize(peekHeightId));
        // The height change is posted to the view's message queue, so it runs after this call
        // returns. Height is a raw LayoutParams value, so MATCH_PARENT or WRAP_CONTENT are
        // accepted too.
        view.post(() -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        });
    }

    /**
     * 初始化给定View的BottomSheet
     *
     * @param view         BottomSheet
     * @param state        其中一个 {@link BottomSheetBehavior #STATE_COLLAPSED},
     *                     {@link BottomSheetBehavior #STATE_EXPANDED},
     *                     {@link BottomSheetBehavior #STATE_HIDDEN}
     * @param peekHeightId 选择的BottomSheet的高度
     * @param callback     回调 {@link BottomSheetBehavior #setBottomSheetCallback}
     */
    public static void initBottomSheetWithCallback(@NonNull final View view,
                                                   int state,
                                                   @DimenRes int peekHeightId,
                                                   final BottomSheetBehavior.BottomSheetCallback callback) {
        // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout params
        // are not CoordinatorLayout params or carry no BottomSheetBehavior.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        behavior.setPeekHeight(Utils.getApp().getResources().getDimensionPixelSize(peekHeightId));
        behavior.setState(state);
        // Turning off fitToContents makes STATE_HALF_EXPANDED a separate stop. With the 0.6 ratio
        // the sheet shows 60% of the parent there, e.g. 1200 px of a 2000 px parent.
        behavior.setFitToContents(false);
        behavior.setHalfExpandedRatio(0.6f);
        // Each slide and state event goes to callback without a null check, so callback must be
        // non-null. This replaces any callback set earlier on the same behavior.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }
        });
    }


    /**
     * 初始化给定View的BottomSheet
     *
     * @param view         BottomSheet
     * @param state        其中一个 {@link BottomSheetBehavior #STATE_COLLAPSED},
     *                     {@link BottomSheetBehavior #STATE_EXPANDED},
     *                     {@link BottomSheetBehavior #STATE_HIDDEN}
     */
    public static void initBottomSheet(@NonNull View view, int state, @DimenRes int peekHeightId) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        // Despite its name and annotation, peekHeightId is used here as a pixel count; a caller
        // holding a resource id goes through initBottomSheetFromRes.
        behavior.setPeekHeight(peekHeightId);
        behavior.setState(state);
        behavior.setFitToContents(false);
        behavior.setHalfExpandedRatio(0.6f);
    }

    public static void setBottomSheetState(View view, int state) {
        BottomSheetBehavior.from(view).setState(state);
    }

    /**
     * State is set before peek height, and as in initBottomSheet the third argument is taken as
     * pixels.
     */
    public static void setStateAndPeekHeight(@NonNull View bottomSheet, int state,
                                             @DimenRes int peekHeightId) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(state);
        behavior.setPeekHeight(peekHeightId);
    }

    /**
     * @param state        状态
     * @param peekHeightId 收起的高度
     * @param height       设置的物理高度
     */
    public static void setStateAndPeekHeightOnSettle(View view, int state, @DimenRes int peekHeightId, int height) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        behavior.setState(state);
        behavior.setPeekHeight(peekHeightId);
        // This replaces whatever callback the sheet had, including one installed by
        // initBottomSheetWithCallback.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Every state except dragging reapplies the fixed height. A drag that ends
                // collapsed applies it twice, on SETTLING and on COLLAPSED.
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = height;
                    bottomSheet.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * 监听实现
     */
    public static class BottomSheetViewPagerListener extends ViewPager.SimpleOnPageChangeListener {

        private final ViewPager mViewPager;

        private final VpBottomSheetBehavior<View> mBehavior;

        /**
         * Private, so instances come only from bindViewPager, which has already found a
         * VpBottomSheetBehavior on bottomSheet.
         */
        private BottomSheetViewPagerListener(ViewPager viewPager, View bottomSheet) {
            mViewPager = viewPager;
            mBehavior = VpBottomSheetBehavior.from(bottomSheet);
        }

        @Override
        public void onPageSelected(int position) {
            // Posted rather than run at once, so the invalidation happens after the current
            // selection callback returns.
            mViewPager.post(mBehavior::invalidateScrollingChild);
        }
    }

    /**
     * 告诉bottomSheetbehavior 滑动VIewPager时进行初始化滑动
     *
     * @see VpBottomSheetBehavior#invalidateScrollingChild()
     */
    public static void bindViewPager(ViewPager viewPager) {
        View bottomSheet = findBottomSheet(viewPager);
        // With no matching ancestor nothing is added. Each successful call adds another listener,
        // so binding the same ViewPager twice invalidates twice per page change.
        if (bottomSheet != null) {  // 有bottomsheet的view
            viewPager.addOnPageChangeListener(
                    new BottomSheetViewPagerListener(viewPager, bottomSheet));
        }
    }

    public static void collapseBottomSheet(View bottomSheet, @DimenRes int peekHeightId) {
        // Moves the sheet to half-expanded, not collapsed, while setting the resolved peek height
        // used when it does collapse.
        initBottomSheetFromRes(bottomSheet, BottomSheetBehavior.STATE_HALF_EXPANDED, peekHeightId);
    }

    public static void initBottomSheetFromRes(View view, int state, @DimenRes int peekHeightId) {
        initBottomSheet(view, state, Utils.getApp().getResources().getDimensionPixelSize(peekHeightId));
    }

    public static void setStateAndPeekHeightFromRes(View bottomSheet, int state, @DimenRes int peekHeightId) {
        setStateAndPeekHeight(bottomSheet, state, Utils.getApp().getResources().getDimensionPixelSize(peekHeightId));
    }

    /**
     * Resolves the resource to pixels, then installs the settle callback that applies height.
     */
    public static void setStateAndPeekHeightFromResOnSettle(View view, int state, @DimenRes int peekHeightId, int height) {
        setStateAndPeekHeightOnSettle(view, state, Utils.getApp().getResources().getDimensionPixelSize(peekHeightId), height);
    }
}
