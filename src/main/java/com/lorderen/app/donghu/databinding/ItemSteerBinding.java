/*
 * Binds the item_steer layout, a RelativeLayout root with two ImageViews, itemEnterIv and itemIv.
 * Both inflate overloads inflate the layout and call bind; bind looks up the two children by ID
 * and returns a binding only if both are present, throwing with the missing ID's name otherwise.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ItemSteerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemEnterIv;

  @NonNull
  public final ImageView itemIv;

  private ItemSteerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemEnterIv,
      @NonNull ImageView itemIv) {
    this.rootView = rootView;
    this.itemEnterIv = itemEnterIv;
    this.itemIv = itemIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSteerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is handled by the check below, not by the inflater, so a parent here only affects
    // layout params.
    View root = inflater.inflate(R.layout.item_steer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSteerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // itemEnterIv is searched first; if it is missing, the error names item_enter_iv and item_iv
    // is never looked up.
    missingId: {
      id = R.id.item_enter_iv;
      ImageView itemEnterIv = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterIv == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ItemSteerBinding((RelativeLayout) rootView, itemEnterIv, itemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
