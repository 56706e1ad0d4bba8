/*
 * Inflates the travel_item_travel_prefer_popup layout, or wraps a view already inflated from it: a
 * FrameLayout root holding one ShapeTextView with id tv_item. bind returns a binding only when
 * tv_item is found under the root, and otherwise throws naming it.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

public final class TravelItemTravelPreferPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvItem;

  private TravelItemTravelPreferPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemTravelPreferPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemTravelPreferPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only supplies layout params, and attaching is done
    // below.
    View root = inflater.inflate(R.layout.travel_item_travel_prefer_popup, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemTravelPreferPopupBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and its id is reported.
    int id;
    missingId: {
      // The id constant is passed directly and copied into id only on failure. The assignment
      // comes before the break, which satisfies Java's definite-assignment check for the reads
      // after the block.
      ShapeTextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
      if (tvItem == null) {
        id = R.id.tv_item;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new TravelItemTravelPreferPopupBinding((FrameLayout) rootView, tvItem);
    }
    // With only one lookup, the name reported here can only be the one for tv_item, in
    // package:id/tv_item form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
