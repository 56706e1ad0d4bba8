/*
 * Wraps the fragment_near_charge_detail layout, whose RelativeLayout root holds twenty-four
 * required child views: text views, images, nested layouts, a Space and a FlowTagLayout. inflate
 * creates the view tree and always hands it to bind. bind resolves every child in a fixed order
 * and either returns a binding with all fields set or throws, naming the first id it could not
 * find. Callers reach the views only through the public final fields, which never point to a
 * different view after construction.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentNearChargeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ShapeLinearLayout cannot be the RelativeLayout that getRoot returns, so this is a separate
   * child found by id under the root.
   */
  @NonNull
  public final ShapeLinearLayout chargingInfoRootView;

  @NonNull
  public final ImageView enterpriseEquityIv;

  @NonNull
  public final ImageView ivHoldFeetype;

  @NonNull
  public final ImageView ivPlugAndCharge;

  @NonNull
  public final ImageView ivVipType;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final ShapeLinearLayout llList;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final ShapeLinearLayout llParkingHint;

  @NonNull
  public final ShapeLinearLayout llQuick;

  /**
   * Typed RelativeLayout and kept apart from the ShapeLinearLayout llQuick. bind requires both,
   * each under its own id; llSlowLayout and llSlow pair up the same way.
   */
  @NonNull
  public final RelativeLayout llQuickLayout;

  @NonNull
  public final ShapeLinearLayout llSlow;

  @NonNull
  public final RelativeLayout llSlowLayout;

  /**
   * A Space that bind still treats as required: if the space id leaves the layout, binding fails
   * like it would for any other child.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final FlowTagLayout tagsCharging;

  @NonNull
  public final TextView tvBottomDistance;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvParkingHint;

  @NonNull
  public final TextView tvPriceQuick;

  @NonNull
  public final TextView tvPriceSlow;

  @NonNull
  public final TextView tvQuick;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the twenty-four children in the same order bind resolves them. Arguments
   * are positional and many share the TextView type, so swapping tvQuick and tvSlow here or at the
   * call would still compile but bind the wrong views.
   */
  private FragmentNearChargeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout chargingInfoRootView, @NonNull ImageView enterpriseEquityIv,
      @NonNull ImageView ivHoldFeetype, @NonNull ImageView ivPlugAndCharge,
      @NonNull ImageView ivVipType, @NonNull LinearLayout llDistance,
      @NonNull ShapeLinearLayout llList, @NonNull LinearLayout llNavigation,
      @NonNull ShapeLinearLayout llParkingHint, @NonNull ShapeLinearLayout llQuick,
      @NonNull RelativeLayout llQuickLayout, @NonNull ShapeLinearLayout llSlow,
      @NonNull RelativeLayout llSlowLayout, @NonNull Space space,
      @NonNull FlowTagLayout tagsCharging, @NonNull TextView tvBottomDistance,
      @NonNull ShapeTextView tvContent, @NonNull TextView tvDistance,
      @NonNull TextView tvParkingHint, @NonNull TextView tvPriceQuick,
      @NonNull TextView tvPriceSlow, @NonNull TextView tvQuick, @NonNull TextView tvSlow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chargingInfoRootView = chargingInfoRootView;
    this.enterpriseEquityIv = enterpriseEquityIv;
    this.ivHoldFeetype = ivHoldFeetype;
    this.ivPlugAndCharge = ivPlugAndCharge;
    this.ivVipType = ivVipType;
    this.llDistance = llDistance;
    this.llList = llList;
    this.llNavigation = llNavigation;
    this.llParkingHint = llParkingHint;
    this.llQuick = llQuick;
    this.llQuickLayout = llQuickLayout;
    this.llSlow = llSlow;
    this.llSlowLayout = llSlowLayout;
    this.space = space;
    this.tagsCharging = tagsCharging;
    this.tvBottomDistance = tvBottomDistance;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvParkingHint = tvParkingHint;
    this.tvPriceQuick = tvPriceQuick;
    this.tvPriceSlow = tvPriceSlow;
    this.tvQuick = tvQuick;
    this.tvSlow = tvSlow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNearChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearChargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. Attaching happens through
    // addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_near_charge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearChargeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each break leaves id holding the id that failed. If tv_price_slow is absent, the twenty
    // views found before it are discarded and the message names tv_price_slow, so no partly bound
    // object escapes.
    missingId: {
      id = R.id.charging_info_root_view;
      ShapeLinearLayout chargingInfoRootView = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoRootView == null) {
        break missingId;
      }

      id = R.id.enterprise_equity_iv;
      ImageView enterpriseEquityIv = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseEquityIv == null) {
        break missingId;
      }

      id = R.id.iv_hold_feetype;
      ImageView ivHoldFeetype = ViewBindings.findChildViewById(rootView, id);
      if (ivHoldFeetype == null) {
        break missingId;
      }

      id = R.id.iv_plug_and_charge;
      ImageView ivPlugAndCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivPlugAndCharge == null) {
        break missingId;
      }

      id = R.id.iv_vip_type;
      ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
      if (ivVipType == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_list;
      ShapeLinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.ll_parking_hint;
      ShapeLinearLayout llParkingHint = ViewBindings.findChildViewById(rootView, id);
      if (llParkingHint == null) {
        break missingId;
      }

      id = R.id.ll_quick;
      ShapeLinearLayout llQuick = ViewBindings.findChildViewById(rootView, id);
      if (llQuick == null) {
        break missingId;
      }

      id = R.id.ll_quick_layout;
      RelativeLayout llQuickLayout = ViewBindings.findChildViewById(rootView, id);
      if (llQuickLayout == null) {
        break missingId;
      }

      id = R.id.ll_slow;
      ShapeLinearLayout llSlow = ViewBindings.findChildViewById(rootView, id);
      if (llSlow == null) {
        break missingId;
      }

      id = R.id.ll_slow_layout;
      RelativeLayout llSlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSlowLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tags_charging;
      FlowTagLayout tagsCharging = ViewBindings.findChildViewById(rootView, id);
      if (tagsCharging == null) {
        break missingId;
      }

      id = R.id.tv_bottom_distance;
      TextView tvBottomDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDistance == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic lookup result is cast to ShapeTextView on assignment. A view with this id but
      // another type therefore throws ClassCastException here instead of the missing-view
      // NullPointerException below.
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_parking_hint;
      TextView tvParkingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingHint == null) {
        break missingId;
      }

      id = R.id.tv_price_quick;
      TextView tvPriceQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceQuick == null) {
        break missingId;
      }

      id = R.id.tv_price_slow;
      TextView tvPriceSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSlow == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_slow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is checked last, so it is only reported when all twenty-three earlier views were
      // found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new FragmentNearChargeDetailBinding((RelativeLayout) rootView, chargingInfoRootView,
          enterpriseEquityIv, ivHoldFeetype, ivPlugAndCharge, ivVipType, llDistance, llList,
          llNavigation, llParkingHint, llQuick, llQuickLayout, llSlow, llSlowLayout, space,
          tagsCharging, tvBottomDistance, tvContent, tvDistance, tvParkingHint, tvPriceQuick,
          tvPriceSlow, tvQuick, tvSlow, tvTitle);
    }
    // Only a break reaches here; getResourceName turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
