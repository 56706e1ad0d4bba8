/*
 * Holds typed references to the views of the R.layout.activity_check_update screen. The inflate
 * overloads create the tree, and bind finds the five required children by id. bind builds an
 * instance only when all five are present. If one is missing, it throws with the resource name of
 * the first missing id. Each field is final and assigned once in the private constructor.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityCheckUpdateBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnUpdate;

  @NonNull
  public final LinearLayout llNewVersion;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionMemo;

  @NonNull
  public final TextView tvVersionStatus;

  /**
   * Private, so instances exist only after bind has found every view non-null.
   */
  private ActivityCheckUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnUpdate, @NonNull LinearLayout llNewVersion,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionMemo,
      @NonNull TextView tvVersionStatus) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.llNewVersion = llNewVersion;
    this.tvVersion = tvVersion;
    this.tvVersionMemo = tvVersionMemo;
    this.tvVersionStatus = tvVersionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false keeps the returned View as the layout root, and parent
   * still supplies layout params. When attachToParent is true, parent must be non-null for
   * addView.
   */
  @NonNull
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id being searched, so the error after the block names the view that was
   * not found. For example, if btn_update and ll_new_version are found but tv_version is missing,
   * the message uses R.id.tv_version.
   */
  @NonNull
  public static ActivityCheckUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_update;
      ShapeButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ll_new_version;
      LinearLayout llNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (llNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_memo;
      TextView tvVersionMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionMemo == null) {
        break missingId;
      }

      id = R.id.tv_version_status;
      TextView tvVersionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionStatus == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityCheckUpdateBinding((LinearLayout) rootView, btnUpdate, llNewVersion,
          tvVersion, tvVersionMemo, tvVersionStatus);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
