/*
 * Inflates the travel_item_route_list layout, or wraps a view already inflated from it; the root
 * of that layout is a ShadowLayout, and the class exposes six typed views from it. Both inflate
 * overloads end in bind, which is the only path to the private constructor, so each instance holds
 * views found under one root. bind checks five child ids in a fixed order and throws on the first
 * one absent. The root itself is taken by a cast, not by a lookup.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.mvvmhelper.widget.shadowlayout.ShadowLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class TravelItemRouteListBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the same cast as itemRootView.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root into both, so itemRootView and
   * getRoot() give back one view.
   */
  @NonNull
  public final ShadowLayout itemRootView;

  @NonNull
  public final ShapeLinearLayout llItem;

  /**
   * This class only exposes the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRidingMode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ShapeTextView tvFlag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private TravelItemRouteListBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout itemRootView, @NonNull ShapeLinearLayout llItem,
      @NonNull RecyclerView rvRidingMode, @NonNull TextView tvDesc, @NonNull ShapeTextView tvFlag,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.llItem = llItem;
    this.rvRidingMode = rvRidingMode;
    this.tvDesc = tvDesc;
    this.tvFlag = tvFlag;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.travel_item_route_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Because itemRootView needs no lookup, it can never be the reported missing id. A root that
      // is not a ShadowLayout throws ClassCastException here, before any child is checked.
      ShadowLayout itemRootView = (ShadowLayout) rootView;

      // The checks run ll_item, rv_riding_mode, tv_desc, tv_flag, tv_price, tv_time. If tv_flag
      // and tv_time are both absent, only tv_flag is named.
      id = R.id.ll_item;
      ShapeLinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rv_riding_mode;
      RecyclerView rvRidingMode = ViewBindings.findChildViewById(rootView, id);
      if (rvRidingMode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      ShapeTextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The second cast repeats the one above, so rootView and itemRootView hold the same
      // reference.
      return new TravelItemRouteListBinding((ShadowLayout) rootView, itemRootView, llItem,
          rvRidingMode, tvDesc, tvFlag, tvPrice, tvTime);
    }
    // getResourceName turns the int in id back into package:type/entry form for the message, so it
    // names the first child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
