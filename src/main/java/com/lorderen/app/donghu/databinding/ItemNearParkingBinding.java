/*
 * Gives typed, final references to the views of the item_near_parking layout. The inflate
 * overloads create the tree and delegate to bind. bind resolves each child by id in field order
 * and builds the instance through the private constructor. The first missing view stops binding
 * with an exception that names its id, so every field of a returned instance is non-null.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemNearParkingBinding implements ViewBinding {
  /**
   * The item root returned by getRoot; chargingInfoRootView is this same object.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Set from the root view itself, not from an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ShapeLinearLayout chargingInfoRootView;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final ShapeLinearLayout llParking;

  @NonNull
  public final ShapeLinearLayout llQuick;

  @NonNull
  public final ShapeLinearLayout llSlow;

  /**
   * This and tvContent and tvDegree are typed as ShapeTextView. A layout view of another class
   * under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView staggerTv;

  @NonNull
  public final FlowTagLayout tagsCharging;

  @NonNull
  public final TextView tvBottomDistance;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvDegree;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvQuick;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all lookups have succeeded; it only stores the references.
   */
  private ItemNearParkingBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout chargingInfoRootView, @NonNull ImageView ivStation,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llNavigation,
      @NonNull ShapeLinearLayout llParking, @NonNull ShapeLinearLayout llQuick,
      @NonNull ShapeLinearLayout llSlow, @NonNull ShapeTextView staggerTv,
      @NonNull FlowTagLayout tagsCharging, @NonNull TextView tvBottomDistance,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvDegree,
      @NonNull TextView tvDistance, @NonNull TextView tvParking, @NonNull TextView tvQuick,
      @NonNull TextView tvSlow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chargingInfoRootView = chargingInfoRootView;
    this.ivStation = ivStation;
    this.llDistance = llDistance;
    this.llNavigation = llNavigation;
    this.llParking = llParking;
    this.llQuick = llQuick;
    this.llSlow = llSlow;
    this.staggerTv = staggerTv;
    this.tagsCharging = tagsCharging;
    this.tvBottomDistance = tvBottomDistance;
    this.tvContent = tvContent;
    this.tvDegree = tvDegree;
    this.tvDistance = tvDistance;
    this.tvParking = tvParking;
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
  public static ItemNearParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root that bind expects. Passing parent
    // still lets its LayoutParams be created.
    View root = inflater.inflate(R.layout.item_near_parking, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, with id still holding the failed id, for the throw
    // below.
    missingId: {
      // findChildViewById does not match the root itself, so the root is cast directly. A root of
      // another class throws ClassCastException.
      ShapeLinearLayout chargingInfoRootView = (ShapeLinearLayout) rootView;

      id = R.id.iv_station;
      // Example: if iv_station is missing, binding stops here, and the message names iv_station
      // even if later views are missing too.
      ImageView ivStation = ViewBindings.findChildViewById(rootView, id);
      if (ivStation == null) {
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

      id = R.id.ll_parking;
      ShapeLinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.ll_quick;
      ShapeLinearLayout llQuick = ViewBindings.findChildViewById(rootView, id);
      if (llQuick == null) {
        break missingId;
      }

      id = R.id.ll_slow;
      ShapeLinearLayout llSlow = ViewBindings.findChildViewById(rootView, id);
      if (llSlow == null) {
        break missingId;
      }

      id = R.id.staggerTv;
      ShapeTextView staggerTv = ViewBindings.findChildViewById(rootView, id);
      if (staggerTv == null) {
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

      id = R.id.tv_degree;
      ShapeTextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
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

      // The root is cast once more for the private field, so root and chargingInfoRootView are one
      // object.
      return new ItemNearParkingBinding((ShapeLinearLayout) rootView, chargingInfoRootView,
          ivStation, llDistance, llNavigation, llParking, llQuick, llSlow, staggerTv, tagsCharging,
          tvBottomDistance, tvContent, tvDegree, tvDistance, tvParking, tvQuick, tvSlow, tvTitle);
    }
    // Converts the failed int id into its package:type/entry name for the exception message. An id
    // without a name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
