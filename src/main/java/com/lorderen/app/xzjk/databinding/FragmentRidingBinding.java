/*
 * Binds the fragment_riding layout into typed, non-null references. Its FrameLayout root holds a
 * banner pager, a linear container, a scroll view, a nearby-station list view and two included
 * sub-layouts. inflate ends in bind, which finds views in a fixed order and throws on the first
 * missing one. The two includes are exposed as their own binding objects, not raw views, by
 * calling those bindings' bind on the found include roots. Callers reach the inner views of an
 * include through those nested fields.
 */
package com.lorderen.app.xzjk.databinding;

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

import com.lorderen.app.xzjk.R;
import com.lorderen.app.xzjk.widget.HomeTitleListView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentRidingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final LinearLayout inLayout;

  @NonNull
  public final IncludeCodeBusCodeBinding includeCodeBusCodeLayout;

  @NonNull
  public final IncludeCodeQrCodeBinding includeQrCodeLayout;

  @NonNull
  public final HomeTitleListView nearStationView;

  @NonNull
  public final NestedScrollView scrollView;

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
    // The parent only supplies layout params here. The addView below does any attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_riding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRidingBinding bind(@NonNull View rootView) {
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
      // An included layout is first found as a plain View by the include tag's id, then passed to
      // the nested binding's bind.
      View includeCodeBusCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeCodeBusCodeLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the include
      // therefore throws from that bind, naming the inner id, even if nearStationView or
      // scroll_view are also missing.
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

      // The root must be a FrameLayout. Any other class throws ClassCastException.
      return new FragmentRidingBinding((FrameLayout) rootView, banner, inLayout,
          binding_includeCodeBusCodeLayout, binding_includeQrCodeLayout, nearStationView,
          scrollView);
    }
    // Reports the first lookup that failed, in the order banner, in_layout, the two includes,
    // nearStationView, scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
