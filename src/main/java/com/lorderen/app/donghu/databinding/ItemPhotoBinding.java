/*
 * Binds the item_photo layout: a ConstraintLayout root holding a ShapeImageView, itemDeleteIv, and
 * a plain ImageView, itemIv. Both inflate overloads inflate the layout and hand the result to
 * bind, which finds each child by ID and only then builds the binding, so any instance has all
 * three views set.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeImageView;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView itemDeleteIv;

  @NonNull
  public final ImageView itemIv;

  private ItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView itemDeleteIv, @NonNull ImageView itemIv) {
    this.rootView = rootView;
    this.itemDeleteIv = itemDeleteIv;
    this.itemIv = itemIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a root with no parent container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off even when attachToParent is true, so a parent only supplies layout
    // params here and the addView below is the single attachment; a null parent with true throws
    // there.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, itemDeleteIv then itemIv; the first null breaks out with id pointing
    // at the view that was not found.
    missingId: {
      id = R.id.itemDeleteIv;
      ShapeImageView itemDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteIv == null) {
        break missingId;
      }

      id = R.id.itemIv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of another type passed to
      // bind ends in a ClassCastException.
      return new ItemPhotoBinding((ConstraintLayout) rootView, itemDeleteIv, itemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
