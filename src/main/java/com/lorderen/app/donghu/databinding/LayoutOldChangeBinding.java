/*
 * Binds the layout_old_change layout: a LinearLayout root holding two NestedScrollView sections
 * and two ShapeButtons. Inflation produces the tree, and bind looks up close_old, layout_close,
 * layout_open and open_old in that order. The private constructor stores them only after all four
 * are found. The first missing view stops binding with a NullPointerException that names its id,
 * so the fields are never null.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class LayoutOldChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton closeOld;

  @NonNull
  public final NestedScrollView layoutClose;

  @NonNull
  public final NestedScrollView layoutOpen;

  @NonNull
  public final ShapeButton openOld;

  /**
   * Only reached from bind with four non-null views, so callers may use every field without
   * checks.
   */
  private LayoutOldChangeBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton closeOld,
      @NonNull NestedScrollView layoutClose, @NonNull NestedScrollView layoutOpen,
      @NonNull ShapeButton openOld) {
    this.rootView = rootView;
    this.closeOld = closeOld;
    this.layoutClose = layoutClose;
    this.layoutOpen = layoutOpen;
    this.openOld = openOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOldChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOldChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only as a source of layout params; the
    // optional addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_old_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOldChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the exception path and leaves id as the failing lookup; for
    // example, if layout_open is missing, close_old and layout_close were found, id is
    // R.id.layout_open, and open_old is never searched.
    missingId: {
      id = R.id.close_old;
      ShapeButton closeOld = ViewBindings.findChildViewById(rootView, id);
      if (closeOld == null) {
        break missingId;
      }

      id = R.id.layout_close;
      NestedScrollView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_open;
      NestedScrollView layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.open_old;
      ShapeButton openOld = ViewBindings.findChildViewById(rootView, id);
      if (openOld == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutOldChangeBinding((LinearLayout) rootView, closeOld, layoutClose, layoutOpen,
          openOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
