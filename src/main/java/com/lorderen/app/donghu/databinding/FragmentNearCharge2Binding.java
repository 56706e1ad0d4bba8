/*
 * Binds the fragment_near_charge2 layout, rooted in a CoordinatorLayout, to nine child views,
 * among them a FilterBar, a SmartRefreshLayout, a RecyclerView and a NestedScrollView. The inflate
 * overloads feed bind, which looks up each ID beneath the root in field order. It builds the
 * binding only when every lookup returns a view. An absent ID stops the search at once and is
 * reported by resource name in a NullPointerException, so callers never see a partly filled
 * binding.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.near.custom.FilterBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNearCharge2Binding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns that type without a cast. bind casts the passed
   * view to it, and a root of any other class throws a ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bottom_sheet and layout_bottom_sheet are two LinearLayouts with distinct IDs, and bind
   * requires both. Because they share a type, the constructor would accept them swapped without a
   * compile error.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FilterBar filterBar;

  @NonNull
  public final RelativeLayout handle;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout layoutBottomSheet;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlLoadingView;

  @NonNull
  public final RecyclerView rvStationList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, after its null checks. Several parameters share a type (two
   * LinearLayouts, two RelativeLayouts), so the argument order must stay in step with the lookups.
   */
  private FragmentNearCharge2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FilterBar filterBar,
      @NonNull RelativeLayout handle, @NonNull ImageView ivLoading,
      @NonNull LinearLayout layoutBottomSheet, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlLoadingView, @NonNull RecyclerView rvStationList,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.filterBar = filterBar;
    this.handle = handle;
    this.ivLoading = ivLoading;
    this.layoutBottomSheet = layoutBottomSheet;
    this.refreshLayout = refreshLayout;
    this.rlLoadingView = rlLoadingView;
    this.rvStationList = rvStationList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearCharge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearCharge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the call still
    // returns the CoordinatorLayout root. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_near_charge2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearCharge2Binding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's ID.
    int id;
    // Checks follow field order from bottom_sheet to scroll_view. If handle and scroll_view are
    // both missing, id still holds R.id.handle when the break fires, so handle is the one named.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      FilterBar filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.handle;
      RelativeLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet;
      LinearLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading_view;
      RelativeLayout rlLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_station_list;
      RecyclerView rvStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvStationList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentNearCharge2Binding((CoordinatorLayout) rootView, bottomSheet, filterBar,
          handle, ivLoading, layoutBottomSheet, refreshLayout, rlLoadingView, rvStationList,
          scrollView);
    }
    // Converts the integer held in id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
