/*
 * Binds the old_fragment_home layout to an object holding its FrameLayout root and five required
 * child views: a banner pager, two RecyclerViews, a NestedScrollView and a SmartRefreshLayout.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds the five ids in
 * a fixed order and builds the binding only when all are present; otherwise it throws with the
 * first missing id's name. Every field is final and set once in the private constructor, so one
 * binding always refers to views of a single tree.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class OldFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerviewpager;

  @NonNull
  public final RecyclerView functionList;

  @NonNull
  public final NestedScrollView outScrollView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView travelList;

  private OldFragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerviewpager, @NonNull RecyclerView functionList,
      @NonNull NestedScrollView outScrollView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView travelList) {
    this.rootView = rootView;
    this.bannerviewpager = bannerviewpager;
    this.functionList = functionList;
    this.outScrollView = outScrollView;
    this.refresh = refresh;
    this.travelList = travelList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so parent only lends layout
    // params and the addView below does the one attachment; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.old_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldFragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The first null lookup jumps past the return to the throw with id still set, so if
    // function_list and refresh are both absent only function_list is named.
    missingId: {
      id = R.id.bannerviewpager;
      BannerViewPager bannerviewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerviewpager == null) {
        break missingId;
      }

      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.out_scroll_view;
      NestedScrollView outScrollView = ViewBindings.findChildViewById(rootView, id);
      if (outScrollView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.travel_list;
      RecyclerView travelList = ViewBindings.findChildViewById(rootView, id);
      if (travelList == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new OldFragmentHomeBinding((FrameLayout) rootView, bannerviewpager, functionList,
          outScrollView, refresh, travelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
