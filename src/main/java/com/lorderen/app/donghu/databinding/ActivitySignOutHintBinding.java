/*
 * Binds the sign-out hint layout: a LinearLayout root with a continue ShapeButton, a fakeStatusBar
 * view, a RecyclerView and page and sub-name TextViews. inflate inflates the layout and hands the
 * root to bind. bind resolves the five ids in field order and throws on the first one that is
 * absent; otherwise it builds an instance whose fields never change.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivitySignOutHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnContinue;

  /**
   * Typed only as View, so any widget class placed under the fakeStatusBar id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final TextView tvSubName;

  private ActivitySignOutHintBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnContinue, @NonNull View fakeStatusBar, @NonNull RecyclerView rvInfo,
      @NonNull TextView tvPageName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.fakeStatusBar = fakeStatusBar;
    this.rvInfo = rvInfo;
    this.tvPageName = tvPageName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignOutHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignOutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_sign_out_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignOutHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in field order. If btn_continue and rv_info are both missing, only btn_continue
      // is reported, because the break happens at the first miss.
      id = R.id.btn_continue;
      ShapeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The id keeps its camelCase name, so a missing view is reported with a name ending in
      // id/fakeStatusBar.
      id = R.id.fakeStatusBar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.rv_info;
      // The RecyclerView is returned as found; this binding sets no adapter or layout manager, so
      // the caller must supply them before items show.
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The cast requires the root of activity_sign_out_hint to be a LinearLayout.
      return new ActivitySignOutHintBinding((LinearLayout) rootView, btnContinue, fakeStatusBar,
          rvInfo, tvPageName, tvSubName);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
