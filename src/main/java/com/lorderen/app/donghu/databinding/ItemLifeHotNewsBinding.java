/*
 * Binds the item_life_hot_news layout: a thumbnail image and three text views, reached as final
 * fields under a ShapeConstraintLayout root. Both inflate overloads route through bind. bind looks
 * up the four children in declaration order and returns a holder only if all of them exist.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;

public final class ItemLifeHotNewsBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type, so callers can use the shape layout's own methods
   * without casting.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeImageView ivItemThumb;

  @NonNull
  public final TextView tvItemSubtitle;

  @NonNull
  public final TextView tvItemTimeStamp;

  @NonNull
  public final TextView tvItemTitle;

  private ItemLifeHotNewsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeImageView ivItemThumb, @NonNull TextView tvItemSubtitle,
      @NonNull TextView tvItemTimeStamp, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemThumb = ivItemThumb;
    this.tvItemSubtitle = tvItemSubtitle;
    this.tvItemTimeStamp = tvItemTimeStamp;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static ItemLifeHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself rather than parent, which
    // is the view bind must receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_life_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeHotNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Falling out of this block means some lookup returned null, and id still holds that view's
    // id.
    missingId: {
      id = R.id.iv_item_thumb;
      ShapeImageView ivItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivItemThumb == null) {
        break missingId;
      }

      id = R.id.tv_item_subtitle;
      TextView tvItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_time_stamp;
      TextView tvItemTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTimeStamp == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShapeConstraintLayout. Any other root type raises
      // ClassCastException here.
      return new ItemLifeHotNewsBinding((ShapeConstraintLayout) rootView, ivItemThumb,
          tvItemSubtitle, tvItemTimeStamp, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
