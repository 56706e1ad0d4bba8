/*
 * Gives typed access to the fragment_riding layout, whose FrameLayout root holds a scroll view, a
 * banner, a custom list view and two included sub-layouts. bind looks up each view by id beneath
 * the root; for the two included layouts it finds the include's root and hands it to the
 * sub-layout's own binding class, so nested views are reached through those child bindings. The
 * binding is built only when every lookup, nested ones included, succeeds; otherwise an exception
 * names the first missing id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.HomeTitleListView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentRidingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final LinearLayout inLayout;

  /**
   * A child binding rather than a raw view; its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final IncludeCodeBusCodeBinding includeCodeBusCodeLayout;

  @NonNull
  public final IncludeCodeQrCodeBinding includeQrCodeLayout;

  @NonNull
  public final HomeTitleListView nearStationView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind with every argument already resolved.
   */
  private FragmentRidingBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager banner,
      @NonNull LinearLayout inLayout, @NonNull IncludeCodeBusCodeBinding includeCodeBusCodeLayout,
      @NonNull IncludeCodeQrCodeBinding includeQrCodeLayout,
      @NonNull HomeTitleListView nearStationView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.inLayout = inLayout;
    this.includeCodeBusCodeLayout = includeCodeBusCodeLayout;
    this.includeQrCodeLayout = includeQrCodeLayout;
    this.nearStationView = nearStationView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout root that bind expects; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_riding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name a missing view.
    int id;
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.in_layout;
      LinearLayout inLayout = ViewBindings.findChildViewById(rootView, id);
      if (inLayout == null) {
        break missingId;
      }

      id = R.id.include_code_bus_code_layout;
      // The include's id is looked up as a plain View, since only its root is needed here.
      View includeCodeBusCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeCodeBusCodeLayout == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own views and throws on its own if one is
      // missing, before the later lookups here are tried.
      IncludeCodeBusCodeBinding binding_includeCodeBusCodeLayout = IncludeCodeBusCodeBinding.bind(includeCodeBusCodeLayout);

      id = R.id.include_qr_code_layout;
      View includeQrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeQrCodeLayout == null) {
        break missingId;
      }
      IncludeCodeQrCodeBinding binding_includeQrCodeLayout = IncludeCodeQrCodeBinding.bind(includeQrCodeLayout);

      id = R.id.nearStationView;
      HomeTitleListView nearStationView = ViewBindings.findChildViewById(rootView, id);
      if (nearStationView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every direct lookup and both nested binds succeeded; rootView must be a
      // FrameLayout or this cast throws ClassCastException.
      return new FragmentRidingBinding((FrameLayout) rootView, banner, inLayout,
          binding_includeCodeBusCodeLayout, binding_includeQrCodeLayout, nearStationView,
          scrollView);
    }
    // Only reached via a break; a view missing inside an included layout is reported by that
    // layout's own bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
