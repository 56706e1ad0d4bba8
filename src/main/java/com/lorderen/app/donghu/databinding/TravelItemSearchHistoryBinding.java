/*
 * Inflates the travel_item_search_history layout, or wraps a view already inflated from it, and
 * exposes its ShapeRelativeLayout root plus two images and two text views. Both inflate overloads
 * reach bind, which alone calls the private constructor, so every field refers to a view found
 * under the same root. A layout missing any of the four ids makes bind throw, so callers can rely
 * on non-null fields.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class TravelItemSearchHistoryBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ShapeRelativeLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private TravelItemSearchHistoryBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivLocation,
      @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivLocation = ivLocation;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root without a parent or layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A supplied parent only gives the root layout params, and the
    // next lines attach it if requested.
    View root = inflater.inflate(R.layout.travel_item_search_history, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // The checks run iv_arrow, iv_location, tv_address, tv_name. With iv_location and tv_name
      // both absent, iv_location is the one reported.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast runs only after every child is found, and throws ClassCastException if the root
      // is not a ShapeRelativeLayout.
      return new TravelItemSearchHistoryBinding((ShapeRelativeLayout) rootView, ivArrow, ivLocation,
          tvAddress, tvName);
    }
    // The failed id becomes a package:id/entry name, for example one ending in id/tv_address when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
