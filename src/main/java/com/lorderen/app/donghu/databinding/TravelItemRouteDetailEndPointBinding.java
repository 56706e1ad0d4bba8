/*
 * Holds typed references to the views of the travel_item_route_detail_end_point layout, so callers
 * reach them without doing their own lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind finds all five required children and hands them to the private
 * constructor, and it can also be called alone on a view already inflated from this layout. The
 * fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class TravelItemRouteDetailEndPointBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, because bind casts to it; getRoot returns this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndPoint;

  private TravelItemRouteDetailEndPointBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLeft, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivMyLocation, @NonNull TextView tvDesc,
      @NonNull TextView tvEndPoint) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.ivIcon = ivIcon;
    this.ivMyLocation = ivMyLocation;
    this.tvDesc = tvDesc;
    this.tvEndPoint = tvEndPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemRouteDetailEndPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemRouteDetailEndPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root view itself comes back, with layout
    // params derived from parent when one is given; attaching happens separately below.
    View root = inflater.inflate(R.layout.travel_item_route_detail_end_point, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemRouteDetailEndPointBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      AppCompatImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new TravelItemRouteDetailEndPointBinding((LinearLayout) rootView, flLeft, ivIcon,
          ivMyLocation, tvDesc, tvEndPoint);
    }
    // id still holds the lookup that failed: if iv_icon is absent, fl_left passes, the block
    // breaks with id = R.id.iv_icon, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
