/*
 * Holds references to the thirteen child views of an item_home_travel layout under a
 * ShapeConstraintLayout root: five text fields, three images, two frames and three linear layouts.
 * Inflation creates the tree unattached, adds it to the parent only on request, and passes it to
 * bind. bind looks the children up one by one in field order and builds the binding only when
 * every one is found. The first absent view ends the search and is reported by its resource name.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemHomeTravelBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Fields are in alphabetical order, and bind searches for them in this same order.
   */
  @NonNull
  public final LinearLayout commentLt;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llAnimCollect;

  @NonNull
  public final LinearLayout llAnimLike;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private, so every instance comes from bind with all thirteen references resolved. Adding a
   * field means changing this signature and the call in bind together.
   */
  private ItemHomeTravelBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout commentLt, @NonNull TextView contentTv, @NonNull FrameLayout flCollect,
      @NonNull FrameLayout flLike, @NonNull ImageView itemIv, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull LinearLayout llAnimCollect,
      @NonNull LinearLayout llAnimLike, @NonNull TextView titleTv, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.commentLt = commentLt;
    this.contentTv = contentTv;
    this.flCollect = flCollect;
    this.flLike = flLike;
    this.itemIv = itemIv;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.llAnimCollect = llAnimCollect;
    this.llAnimLike = llAnimLike;
    this.titleTv = titleTv;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives layout parameters for that parent while returning
    // the item root itself. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTravelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the first missing view's
      // ID. If every view is present except tv_like_count, twelve lookups succeed and the
      // thirteenth breaks out with id equal to R.id.tv_like_count.
      id = R.id.commentLt;
      LinearLayout commentLt = ViewBindings.findChildViewById(rootView, id);
      if (commentLt == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      FrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.itemIv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_anim_collect;
      LinearLayout llAnimCollect = ViewBindings.findChildViewById(rootView, id);
      if (llAnimCollect == null) {
        break missingId;
      }

      id = R.id.ll_anim_like;
      LinearLayout llAnimLike = ViewBindings.findChildViewById(rootView, id);
      if (llAnimLike == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ShapeConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemHomeTravelBinding((ShapeConstraintLayout) rootView, commentLt, contentTv,
          flCollect, flLike, itemIv, ivCollect, ivLike, llAnimCollect, llAnimLike, titleTv,
          tvCollectCount, tvCommentCount, tvLikeCount);
    }
    // The numeric ID is turned into its resource name, so the NullPointerException message
    // identifies the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
