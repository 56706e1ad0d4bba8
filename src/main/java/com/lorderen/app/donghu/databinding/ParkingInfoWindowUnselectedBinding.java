/*
 * Binds the parking_info_window_unselected layout to an object holding its LinearLayout root, a
 * ShapeImageView and a TextView. Inflating goes through bind, which checks iv_parking and then
 * tv_title. It either returns a binding with all three views set or throws naming the first id it
 * could not find. The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeImageView;

public final class ParkingInfoWindowUnselectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView ivParking;

  @NonNull
  public final TextView tvTitle;

  private ParkingInfoWindowUnselectedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivParking, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivParking = ivParking;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingInfoWindowUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingInfoWindowUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; with attachToParent true the next lines attach it,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.parking_info_window_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingInfoWindowUnselectedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // If tv_title is missing, iv_parking has already been found, but the break leaves id at
    // tv_title and that name is reported.
    missingId: {
      id = R.id.iv_parking;
      ShapeImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ParkingInfoWindowUnselectedBinding((LinearLayout) rootView, ivParking, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
