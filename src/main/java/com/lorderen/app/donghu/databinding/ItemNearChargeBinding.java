/*
 * Holds typed, final references to the views of the item_near_charge layout, so callers can use
 * them without looking each one up again. Either inflate overload builds the view tree and passes
 * it to bind. bind can also be called directly on a view inflated elsewhere. bind finds every
 * child by id in a fixed order and hands them all to the private constructor. If any lookup fails,
 * bind throws an exception naming the missing id, so an instance never holds a null field.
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

public final class ItemNearChargeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; chargingInfoRootView holds this same object.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is always the same
   * instance that getRoot() returns.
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
  public final LinearLayout llNavigation;

  @NonNull
  public final ShapeLinearLayout llParkingHint;

  @NonNull
  public final ShapeLinearLayout llQuick;

  @NonNull
  public final RelativeLayout llQuickLayout;

  @NonNull
  public final ShapeLinearLayout llSlow;

  @NonNull
  public final RelativeLayout llSlowLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final FlowTagLayout tagsCharging;

  @NonNull
  public final TextView tvBottomDistance;

  /**
   * Typed as ShapeTextView, unlike the TextView fields around it. If the tv_content view in the
   * layout has another class, bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private ItemNearChargeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout chargingInfoRootView, @NonNull ImageView enterpriseEquityIv,
      @NonNull ImageView ivHoldFeetype, @NonNull ImageView ivPlugAndCharge,
      @NonNull ImageView ivVipType, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llNavigation, @NonNull ShapeLinearLayout llParkingHint,
      @NonNull ShapeLinearLayout llQuick, @NonNull RelativeLayout llQuickLayout,
      @NonNull ShapeLinearLayout llSlow, @NonNull RelativeLayout llSlowLayout,
      @NonNull Space space, @NonNull FlowTagLayout tagsCharging,
      @NonNull TextView tvBottomDistance, @NonNull ShapeTextView tvContent,
      @NonNull TextView tvDistance, @NonNull TextView tvParkingHint,
      @NonNull TextView tvPriceQuick, @NonNull TextView tvPriceSlow, @NonNull TextView tvQuick,
      @NonNull TextView tvSlow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chargingInfoRootView = chargingInfoRootView;
    this.enterpriseEquityIv = enterpriseEquityIv;
    this.ivHoldFeetype = ivHoldFeetype;
    this.ivPlugAndCharge = ivPlugAndCharge;
    this.ivVipType = ivVipType;
    this.llDistance = llDistance;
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
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_* attributes are dropped. Use the three-argument form when the item goes into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view by hand below. This way bind
    // receives the item root and not the parent, and a non-null parent still supplies LayoutParams
    // from the layout attributes.
    View root = inflater.inflate(R.layout.item_near_charge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below while id still holds the id
    // that failed. Only a complete set of views reaches the return inside.
    missingId: {
      // The root is cast, not searched, because findChildViewById only searches the root's
      // descendants. A root that is not a ShapeLinearLayout throws ClassCastException here.
      ShapeLinearLayout chargingInfoRootView = (ShapeLinearLayout) rootView;

      id = R.id.enterprise_equity_iv;
      // Lookups run in field order and stop at the first miss, so only the earliest absent view is
      // reported, even when several are missing.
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
      // Example: if every view through tv_distance is found but tv_parking_hint is absent, the
      // break leaves id equal to R.id.tv_parking_hint, and the exception names that entry.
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field. It and chargingInfoRootView end up as
      // the same object.
      return new ItemNearChargeBinding((ShapeLinearLayout) rootView, chargingInfoRootView,
          enterpriseEquityIv, ivHoldFeetype, ivPlugAndCharge, ivVipType, llDistance, llNavigation,
          llParkingHint, llQuick, llQuickLayout, llSlow, llSlowLayout, space, tagsCharging,
          tvBottomDistance, tvContent, tvDistance, tvParkingHint, tvPriceQuick, tvPriceSlow,
          tvQuick, tvSlow, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, such as one ending in
    // id/tv_title, so the message is readable. It throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads; a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
