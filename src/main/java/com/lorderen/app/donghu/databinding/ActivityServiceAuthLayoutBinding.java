/*
 * Binds the service-auth layout, a FrameLayout holding agree and cancel ShapeButtons plus an
 * included title bar, to typed fields. Callers go through inflate, which inflates the layout and
 * hands its root to bind. bind looks up each required child by id and fails on the first one that
 * is absent. The result never changes, and getRoot returns the same FrameLayout that was passed
 * in.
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
import com.hjq.shape.view.ShapeButton;

public final class ActivityServiceAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton agreeBtn;

  @NonNull
  public final ShapeButton cancelBtn;

  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  private ActivityServiceAuthLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton agreeBtn, @NonNull ShapeButton cancelBtn,
      @NonNull TitleBarActivityBinding includeTitleBar) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.cancelBtn = cancelBtn;
    this.includeTitleBar = includeTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceAuthLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the id that failed. If
      // agree_btn is found but cancel_btn is not, the message names cancel_btn.
      id = R.id.agree_btn;
      ShapeButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by TitleBarActivityBinding.bind, so its
      // inner views are reached through binding_includeTitleBar rather than through this class.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityServiceAuthLayoutBinding((FrameLayout) rootView, agreeBtn, cancelBtn,
          binding_includeTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
