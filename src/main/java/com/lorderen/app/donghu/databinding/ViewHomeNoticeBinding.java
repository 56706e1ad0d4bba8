/*
 * Binds a layout rooted in a RelativeLayout that holds a MarqueeView and an AppCompatImageView,
 * keeping typed references to both. Both inflate overloads read R.layout.view_home_notice and pass
 * the root to bind. bind looks up marquee_view first and then tv_icon, and returns only when both
 * exist; otherwise it throws a NullPointerException that carries the missing id's resource name.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.sunfusheng.marqueeview.MarqueeView;

public final class ViewHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final AppCompatImageView tvIcon;

  private ViewHomeNoticeBinding(@NonNull RelativeLayout rootView, @NonNull MarqueeView marqueeView,
      @NonNull AppCompatImageView tvIcon) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that root is always the inflated view; passing
    // true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.view_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNoticeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      AppCompatImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      return new ViewHomeNoticeBinding((RelativeLayout) rootView, marqueeView, tvIcon);
    }
    // id keeps the value of the failed lookup, so the error names tv_icon only when marquee_view
    // was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
