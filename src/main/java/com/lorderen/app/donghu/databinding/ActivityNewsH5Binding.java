/*
 * Gives typed access to the views of the activity_news_h5 layout: a badge image, a bottom bar
 * holding comment and share controls, a divider line and a FrameLayout container. inflate builds
 * the tree and passes its root to bind. bind finds seven children by id in a fixed order and
 * reuses the root itself as layoutRoot. Any missing child stops binding with a
 * NullPointerException naming it, so a constructed binding always holds non-null views. getRoot()
 * and layoutRoot refer to the same LinearLayout.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.DrawableCenterTextView;

public final class ActivityNewsH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABadgeImageView ivBga;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final DrawableCenterTextView tvShare;

  @NonNull
  public final View viewLine;

  @NonNull
  public final FrameLayout webviewFL;

  private ActivityNewsH5Binding(@NonNull LinearLayout rootView, @NonNull BGABadgeImageView ivBga,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout lyBottom,
      @NonNull LinearLayout lyComment, @NonNull TextView tvComment,
      @NonNull DrawableCenterTextView tvShare, @NonNull View viewLine,
      @NonNull FrameLayout webviewFL) {
    this.rootView = rootView;
    this.ivBga = ivBga;
    this.layoutRoot = layoutRoot;
    this.lyBottom = lyBottom;
    this.lyComment = lyComment;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.viewLine = viewLine;
    this.webviewFL = webviewFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. The root is attached afterwards
    // by addView only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsH5Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id, which the
    // code after the block turns into a readable name.
    missingId: {
      id = R.id.iv_bga;
      BGABadgeImageView ivBga = ViewBindings.findChildViewById(rootView, id);
      if (ivBga == null) {
        break missingId;
      }

      // layoutRoot is the root cast directly, not a lookup, so it cannot trigger the missing-id
      // path. It still throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.ly_bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = ViewBindings.findChildViewById(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      DrawableCenterTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // webviewFL is checked last. If every earlier view exists but this one does not, id still
      // equals R.id.webviewFL when the block exits.
      id = R.id.webviewFL;
      FrameLayout webviewFL = ViewBindings.findChildViewById(rootView, id);
      if (webviewFL == null) {
        break missingId;
      }

      return new ActivityNewsH5Binding((LinearLayout) rootView, ivBga, layoutRoot, lyBottom,
          lyComment, tvComment, tvShare, viewLine, webviewFL);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
