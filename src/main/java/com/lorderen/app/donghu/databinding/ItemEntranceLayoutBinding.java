/*
 * Binds the item_entrance_layout views: an image, a title, a content line and a navigation label
 * inside a ShapeLinearLayout. bind casts the root, looks up the four children in order, and builds
 * the holder only if all are found. It exposes the root twice, once through getRoot and once as
 * chargingInfoRootView, so code that styles that panel and code that adds the item to a parent
 * share one view.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemEntranceLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * This field is the root view itself, not a child; bind never searches for it and passes the
   * same object as rootView.
   */
  @NonNull
  public final ShapeLinearLayout chargingInfoRootView;

  @NonNull
  public final ImageView ivEntrance;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvNavi;

  @NonNull
  public final TextView tvTitle;

  private ItemEntranceLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout chargingInfoRootView, @NonNull ImageView ivEntrance,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvNavi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chargingInfoRootView = chargingInfoRootView;
    this.ivEntrance = ivEntrance;
    this.tvContent = tvContent;
    this.tvNavi = tvNavi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntranceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply to the root while still
    // returning the root rather than the parent.
    View root = inflater.inflate(R.layout.item_entrance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntranceLayoutBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type throws ClassCastException before
    // any missing child is checked.
    ShapeLinearLayout root = (ShapeLinearLayout) rootView;

    int id;
    // The order is iv_entrance, tv_content, tv_navi, tv_title; if tv_content and tv_title are both
    // missing, only tv_content is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.iv_entrance;
      ImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_navi;
      ShapeTextView tvNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvNavi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // root fills both the rootView and chargingInfoRootView parameters, so later changes to
      // either field's view affect the same object.
      return new ItemEntranceLayoutBinding(root, root, ivEntrance, tvContent, tvNavi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
