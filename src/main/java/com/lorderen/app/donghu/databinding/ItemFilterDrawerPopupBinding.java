/*
 * Binds the item_filter_drawer_popup layout: a FrameLayout root holding one ShapeTextView for a
 * single filter option. inflate builds the tree and passes it to bind. bind finds tv_item, throws
 * a NullPointerException naming that id if it is absent, and otherwise keeps the root and the text
 * view for the caller to fill and style.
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

public final class ItemFilterDrawerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvItem;

  private ItemFilterDrawerPopupBinding(@NonNull FrameLayout rootView,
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
  public static ItemFilterDrawerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container lays the
    // view out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDrawerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the method can return the item root; attaching is done afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_drawer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDrawerPopupBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants only, so tv_item must sit inside the FrameLayout.
    ShapeTextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
    if (tvItem == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemFilterDrawerPopupBinding((FrameLayout) rootView, tvItem);
  }
}
