/*
 * Gives typed access to the views of the fragment_near_parking_detail layout, so callers can reach
 * them without repeating id lookups. Both inflate overloads build the view tree and hand its root
 * to bind, which looks up eighteen views by id beneath that root and calls the private constructor
 * only after every lookup has succeeded. A binding therefore exists only when all its views were
 * found. The root must be a RelativeLayout, and getRoot returns that same object, which is what a
 * caller places on screen.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.flowtag.FlowTagLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentNearParkingDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type matches the cast
   * applied at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout chargingInfoRootView;

  @NonNull
  public final ImageView ivStation;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final ShapeLinearLayout llList;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final ShapeLinearLayout llParking;

  @NonNull
  public final ShapeLinearLayout llQuick;

  @NonNull
  public final ShapeLinearLayout llSlow;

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
   * Private so that instances come only from bind, after each argument has already been checked
   * for null there.
   */
  private FragmentNearParkingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout chargingInfoRootView, @NonNull ImageView ivStation,
      @NonNull LinearLayout llDistance, @NonNull ShapeLinearLayout llList,
      @NonNull LinearLayout llNavigation, @NonNull ShapeLinearLayout llParking,
      @NonNull ShapeLinearLayout llQuick, @NonNull ShapeLinearLayout llSlow,
      @NonNull ShapeTextView staggerTv, @NonNull FlowTagLayout tagsCharging,
      @NonNull TextView tvBottomDistance, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvDegree, @NonNull TextView tvDistance, @NonNull TextView tvParking,
      @NonNull TextView tvQuick, @NonNull TextView tvSlow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chargingInfoRootView = chargingInfoRootView;
    this.ivStation = ivStation;
    this.llDistance = llDistance;
    this.llList = llList;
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

  /**
   * Returns the exact view passed to bind; on the inflate paths that is the inflated layout root,
   * never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout params are not derived from any container, and the root
   * is left detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentNearParkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearParkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's XML layout params can be built for that parent type, but
    // attach is false because inflating with attach true would return the parent instead of the
    // layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_near_parking_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that already holds this layout; rootView must be a RelativeLayout or the
   * cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentNearParkingDetailBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it identifies the view that
    // was missing.
    int id;
    // Each lookup either succeeds and falls through to the next, or breaks out of this labeled
    // block to the error path below. Lookups run in a fixed order, so if several views are absent
    // only the first in this order is reported; for example, with iv_station absent, id stays at
    // R.id.iv_station and the exception names that resource.
    missingId: {
      id = R.id.charging_info_root_view;
      // findChildViewById searches beneath rootView and returns null when no view carries this id;
      // the result is assigned to the declared type, so a view of another class under this id
      // fails with ClassCastException.
      ShapeLinearLayout chargingInfoRootView = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoRootView == null) {
        break missingId;
      }

      id = R.id.iv_station;
      ImageView ivStation = ViewBindings.findChildViewById(rootView, id);
      if (ivStation == null) {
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

      // Reached only when all eighteen lookups returned non-null, so no field of the new binding
      // is null.
      return new FragmentNearParkingDetailBinding((RelativeLayout) rootView, chargingInfoRootView,
          ivStation, llDistance, llList, llNavigation, llParking, llQuick, llSlow, staggerTv,
          tagsCharging, tvBottomDistance, tvContent, tvDegree, tvDistance, tvParking, tvQuick,
          tvSlow, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
