/*
 * Wraps the item_common_tag layout, a LinearLayout root holding one ShapeTextView, so adapters and
 * dialogs can fill the tag without looking it up again. inflate creates the tree and bind checks
 * for tv_tag, throws if it is missing, and returns the holder; getRoot is the view to add to a
 * container.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemCommonTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemCommonTagBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to resolve the root's layout_ attributes against,
    // so the caller's container decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonTagBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's children, so tv_tag must be a descendant; the root
    // itself is never matched.
    ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
    if (tvTag == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_tag);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new ItemCommonTagBinding((LinearLayout) rootView, tvTag);
  }
}
