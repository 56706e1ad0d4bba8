/*
 * Gives typed access to the three function entries of the layout_home_more_func_popup layout, each
 * a ShapeFrameLayout. inflate builds the tree and passes its root to bind. bind finds care_func,
 * fans_func and scan_func in that order and only then calls the private constructor. If any of
 * them is absent, bind throws a NullPointerException naming the first missing id; the root must be
 * a LinearLayout.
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
import com.hjq.shape.layout.ShapeFrameLayout;

public final class LayoutHomeMoreFuncPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout careFunc;

  @NonNull
  public final ShapeFrameLayout fansFunc;

  @NonNull
  public final ShapeFrameLayout scanFunc;

  private LayoutHomeMoreFuncPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout careFunc, @NonNull ShapeFrameLayout fansFunc,
      @NonNull ShapeFrameLayout scanFunc) {
    this.rootView = rootView;
    this.careFunc = careFunc;
    this.fansFunc = fansFunc;
    this.scanFunc = scanFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMoreFuncPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMoreFuncPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here and is attached separately
    // below; a null parent with attachToParent set to true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_more_func_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMoreFuncPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.care_func;
      ShapeFrameLayout careFunc = ViewBindings.findChildViewById(rootView, id);
      if (careFunc == null) {
        break missingId;
      }

      id = R.id.fans_func;
      ShapeFrameLayout fansFunc = ViewBindings.findChildViewById(rootView, id);
      if (fansFunc == null) {
        break missingId;
      }

      id = R.id.scan_func;
      ShapeFrameLayout scanFunc = ViewBindings.findChildViewById(rootView, id);
      if (scanFunc == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new LayoutHomeMoreFuncPopupBinding((LinearLayout) rootView, careFunc, fansFunc,
          scanFunc);
    }
    // For example, with care_func present and fans_func missing, id was last set to
    // R.id.fans_func, so that resource name goes into the message and scan_func is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
