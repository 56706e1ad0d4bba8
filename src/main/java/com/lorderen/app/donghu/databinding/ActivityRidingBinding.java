/*
 * Binds the activity_riding layout, whose only looked-up child is the FrameLayout flSearch.
 * inflate creates the tree, and bind checks that child before pairing it with the LinearLayout
 * root.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ActivityRidingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearch;

  private ActivityRidingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSearch) {
    this.rootView = rootView;
    this.flSearch = flSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so parent only lends layout params. A true attachToParent with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_riding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRidingBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, falls through to the error below.
    int id;
    missingId: {
      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRidingBinding((LinearLayout) rootView, flSearch);
    }
    // The only id that can reach here is fl_search; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
