/*
 * Binds the settings layout, a LinearLayout holding eight CommonTextViewBar rows and a logout
 * ShapeButton, to final typed fields. inflate inflates the layout and forwards the root to bind.
 * bind looks up the nine ids in order and stops at the first missing one, throwing with its
 * resource name; otherwise it wraps them all in one instance. The binding holds no state beyond
 * these view references.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.CommonTextViewBar;
import com.hjq.shape.view.ShapeButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextViewBar oldChange;

  @NonNull
  public final CommonTextViewBar sbMsgPush;

  @NonNull
  public final ShapeButton tvLogout;

  @NonNull
  public final CommonTextViewBar viewAboutUs;

  @NonNull
  public final CommonTextViewBar viewAccountInfo;

  @NonNull
  public final CommonTextViewBar viewCheckUpdate;

  @NonNull
  public final CommonTextViewBar viewPreferenceSetting;

  @NonNull
  public final CommonTextViewBar viewProtocol;

  @NonNull
  public final CommonTextViewBar viewUseHelp;

  /**
   * Takes every view already resolved by bind, so no field is ever null once an instance exists.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextViewBar oldChange, @NonNull CommonTextViewBar sbMsgPush,
      @NonNull ShapeButton tvLogout, @NonNull CommonTextViewBar viewAboutUs,
      @NonNull CommonTextViewBar viewAccountInfo, @NonNull CommonTextViewBar viewCheckUpdate,
      @NonNull CommonTextViewBar viewPreferenceSetting, @NonNull CommonTextViewBar viewProtocol,
      @NonNull CommonTextViewBar viewUseHelp) {
    this.rootView = rootView;
    this.oldChange = oldChange;
    this.sbMsgPush = sbMsgPush;
    this.tvLogout = tvLogout;
    this.viewAboutUs = viewAboutUs;
    this.viewAccountInfo = viewAccountInfo;
    this.viewCheckUpdate = viewCheckUpdate;
    this.viewPreferenceSetting = viewPreferenceSetting;
    this.viewProtocol = viewProtocol;
    this.viewUseHelp = viewUseHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added afterwards when attachToParent is
    // true, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup searches below rootView; a view that is missing leaves its variable null and
      // triggers the break, so later ids are never searched.
      id = R.id.old_change;
      CommonTextViewBar oldChange = ViewBindings.findChildViewById(rootView, id);
      if (oldChange == null) {
        break missingId;
      }

      id = R.id.sb_msg_push;
      CommonTextViewBar sbMsgPush = ViewBindings.findChildViewById(rootView, id);
      if (sbMsgPush == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      // findChildViewById returns the declared type through an unchecked cast, so a view under
      // tv_logout that is not a ShapeButton throws ClassCastException on this assignment rather
      // than reaching the missing-id path.
      ShapeButton tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.view_about_us;
      CommonTextViewBar viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.view_account_info;
      CommonTextViewBar viewAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountInfo == null) {
        break missingId;
      }

      id = R.id.view_check_update;
      CommonTextViewBar viewCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckUpdate == null) {
        break missingId;
      }

      id = R.id.view_preference_setting;
      CommonTextViewBar viewPreferenceSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewPreferenceSetting == null) {
        break missingId;
      }

      id = R.id.view_protocol;
      CommonTextViewBar viewProtocol = ViewBindings.findChildViewById(rootView, id);
      if (viewProtocol == null) {
        break missingId;
      }

      id = R.id.view_use_help;
      CommonTextViewBar viewUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewUseHelp == null) {
        break missingId;
      }

      // All nine views were found, so the only failure left is the cast, which requires the root
      // to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, oldChange, sbMsgPush, tvLogout,
          viewAboutUs, viewAccountInfo, viewCheckUpdate, viewPreferenceSetting, viewProtocol,
          viewUseHelp);
    }
    // Reached only through a break, with id still holding the lookup that failed; if view_use_help
    // alone is missing, the message ends in id/view_use_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
