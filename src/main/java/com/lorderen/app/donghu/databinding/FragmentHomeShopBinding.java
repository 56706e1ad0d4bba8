/*
 * Binds the shop tab's layout, whose root is itself a SmartRefreshLayout, to typed references for
 * a banner pager and its ratio frame, two RecyclerViews, a product list container and a "more"
 * text view. inflate creates the tree and hands its root to bind, which looks up the children in a
 * fixed order. The refresh field is not looked up but is the root itself, so refresh and getRoot()
 * return the same object.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.DrawableTextView;
import com.lorderen.lib.widget.layout.RatioFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeShopBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BannerViewPager bannerviewpager;

  @NonNull
  public final RatioFrameLayout flBanner;

  @NonNull
  public final RecyclerView iconList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final LinearLayout productListLayout;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final DrawableTextView tvMoreProjuct;

  private FragmentHomeShopBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BannerViewPager bannerviewpager, @NonNull RatioFrameLayout flBanner,
      @NonNull RecyclerView iconList, @NonNull RecyclerView productList,
      @NonNull LinearLayout productListLayout, @NonNull SmartRefreshLayout refresh,
      @NonNull DrawableTextView tvMoreProjuct) {
    this.rootView = rootView;
    this.bannerviewpager = bannerviewpager;
    this.flBanner = flBanner;
    this.iconList = iconList;
    this.productList = productList;
    this.productListLayout = productListLayout;
    this.refresh = refresh;
    this.tvMoreProjuct = tvMoreProjuct;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A true attachToParent is carried out by addView
    // below, which throws a NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.fragment_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    // Each lookup first writes its ID into id, so a break reports the first missing view in the
    // order bannerviewpager, fl_banner, icon_list, product_list, product_list_layout,
    // tv_more_projuct. For example, if only icon_list is absent, the exception names icon_list
    // even when later views are also missing.
    missingId: {
      id = R.id.bannerviewpager;
      BannerViewPager bannerviewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerviewpager == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      RatioFrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.icon_list;
      RecyclerView iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_list_layout;
      LinearLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListLayout == null) {
        break missingId;
      }

      // findChildViewById searches only under the root's children and never matches the root, so
      // the refresh view is taken by casting the root. This step has no missing-ID branch; a wrong
      // root type fails with ClassCastException instead.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_more_projuct;
      DrawableTextView tvMoreProjuct = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreProjuct == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView for getRoot() and once as refresh.
      return new FragmentHomeShopBinding((SmartRefreshLayout) rootView, bannerviewpager, flBanner,
          iconList, productList, productListLayout, refresh, tvMoreProjuct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
