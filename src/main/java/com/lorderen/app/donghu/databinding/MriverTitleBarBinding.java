/*
 * Wraps the mriver_title_bar layout, whose FrameLayout root holds two ImageViews, two TextViews,
 * three LinearLayouts, a RelativeLayout and two plain Views. inflate builds the view tree and
 * passes it to bind. bind finds each child by ID, stops at the first one that is absent and throws
 * with its resource name; otherwise it returns a binding whose fields never change. Unlike the
 * other fields, h5TitleBar is not looked up: it is the root itself, so getRoot and h5TitleBar
 * return the same object.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class MriverTitleBarBinding implements ViewBinding {
  /**
   * Holds the same object as h5TitleBar. bind casts the given view to FrameLayout for both, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared only as View, like h5StatusBarAdjustView, so a view of any class that carries this ID
   * satisfies bind.
   */
  @NonNull
  public final View h5HDividerIntitle;

  @NonNull
  public final LinearLayout h5LlTitle;

  @NonNull
  public final LinearLayout h5LlTitleStub;

  @NonNull
  public final RelativeLayout h5RlTitle;

  @NonNull
  public final LinearLayout h5RlTitleBar;

  @NonNull
  public final View h5StatusBarAdjustView;

  @NonNull
  public final FrameLayout h5TitleBar;

  @NonNull
  public final ImageView h5TvNavBack;

  @NonNull
  public final TextView h5TvNavBackToHome;

  @NonNull
  public final TextView h5TvTitle;

  @NonNull
  public final ImageView h5TvTitleImg;

  private MriverTitleBarBinding(@NonNull FrameLayout rootView, @NonNull View h5HDividerIntitle,
      @NonNull LinearLayout h5LlTitle, @NonNull LinearLayout h5LlTitleStub,
      @NonNull RelativeLayout h5RlTitle, @NonNull LinearLayout h5RlTitleBar,
      @NonNull View h5StatusBarAdjustView, @NonNull FrameLayout h5TitleBar,
      @NonNull ImageView h5TvNavBack, @NonNull TextView h5TvNavBackToHome,
      @NonNull TextView h5TvTitle, @NonNull ImageView h5TvTitleImg) {
    this.rootView = rootView;
    this.h5HDividerIntitle = h5HDividerIntitle;
    this.h5LlTitle = h5LlTitle;
    this.h5LlTitleStub = h5LlTitleStub;
    this.h5RlTitle = h5RlTitle;
    this.h5RlTitleBar = h5RlTitleBar;
    this.h5StatusBarAdjustView = h5StatusBarAdjustView;
    this.h5TitleBar = h5TitleBar;
    this.h5TvNavBack = h5TvNavBack;
    this.h5TvNavBackToHome = h5TvNavBackToHome;
    this.h5TvTitle = h5TvTitle;
    this.h5TvTitleImg = h5TvTitleImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MriverTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only to resolve the root's layout params, and attach is always
   * false there. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static MriverTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mriver_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MriverTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break the block exits with id still naming the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.h5_h_divider_intitle;
      View h5HDividerIntitle = ViewBindings.findChildViewById(rootView, id);
      if (h5HDividerIntitle == null) {
        break missingId;
      }

      id = R.id.h5_ll_title;
      LinearLayout h5LlTitle = ViewBindings.findChildViewById(rootView, id);
      if (h5LlTitle == null) {
        break missingId;
      }

      id = R.id.h5_ll_title_stub;
      LinearLayout h5LlTitleStub = ViewBindings.findChildViewById(rootView, id);
      if (h5LlTitleStub == null) {
        break missingId;
      }

      id = R.id.h5_rl_title;
      RelativeLayout h5RlTitle = ViewBindings.findChildViewById(rootView, id);
      if (h5RlTitle == null) {
        break missingId;
      }

      id = R.id.h5_rl_title_bar;
      LinearLayout h5RlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (h5RlTitleBar == null) {
        break missingId;
      }

      id = R.id.h5_status_bar_adjust_view;
      View h5StatusBarAdjustView = ViewBindings.findChildViewById(rootView, id);
      if (h5StatusBarAdjustView == null) {
        break missingId;
      }

      // The title bar is the root view itself
      FrameLayout h5TitleBar = (FrameLayout) rootView;

      // h5TitleBar has no lookup and can never take the error path, so only the ten looked-up IDs
      // can appear in the exception message.
      id = R.id.h5_tv_nav_back;
      ImageView h5TvNavBack = ViewBindings.findChildViewById(rootView, id);
      if (h5TvNavBack == null) {
        break missingId;
      }

      id = R.id.h5_tv_nav_back_to_home;
      TextView h5TvNavBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (h5TvNavBackToHome == null) {
        break missingId;
      }

      id = R.id.h5_tv_title;
      TextView h5TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (h5TvTitle == null) {
        break missingId;
      }

      id = R.id.h5_tv_title_img;
      ImageView h5TvTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (h5TvTitleImg == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as h5TitleBar, so both fields hold one
      // reference.
      return new MriverTitleBarBinding((FrameLayout) rootView, h5HDividerIntitle, h5LlTitle,
          h5LlTitleStub, h5RlTitle, h5RlTitleBar, h5StatusBarAdjustView, h5TitleBar, h5TvNavBack,
          h5TvNavBackToHome, h5TvTitle, h5TvTitleImg);
    }
    // This line is reached only by a break. For example, if h5_rl_title is absent, the first three
    // lookups pass, id holds R.id.h5_rl_title, and getResourceName supplies its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
