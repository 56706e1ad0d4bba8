/*
 * Wraps the activity_test_toast layout, a LinearLayout root with three ShapeButton views under
 * tv_fail, tv_success and tv_warn. inflate produces the tree, and bind resolves the three buttons
 * in that order. It returns a binding holding all of them, or throws a NullPointerException naming
 * the first id not found.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityTestToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeButton, so the view under tv_fail must be that type or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeButton tvFail;

  @NonNull
  public final ShapeButton tvSuccess;

  @NonNull
  public final ShapeButton tvWarn;

  private ActivityTestToastBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton tvFail,
      @NonNull ShapeButton tvSuccess, @NonNull ShapeButton tvWarn) {
    this.rootView = rootView;
    this.tvFail = tvFail;
    this.tvSuccess = tvSuccess;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_toast, parent, false);
    // addView runs after inflation with the root's own layout params, which were built from parent
    // during inflate, so the root keeps its XML width and height.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_fail;
      ShapeButton tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_success;
      ShapeButton tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      ShapeButton tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      return new ActivityTestToastBinding((LinearLayout) rootView, tvFail, tvSuccess, tvWarn);
    }
    // Reached only through break, when one of the three lookups returned null. The normal path
    // returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
