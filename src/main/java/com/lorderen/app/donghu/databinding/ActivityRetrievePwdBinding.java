/*
 * Binds the activity_retrieve_pwd layout. inflate builds the tree, and bind looks up six children
 * by id in order, turning the included title bar into a TitleBarActivityBinding, then keeps them
 * with the LinearLayout root in final fields. A missing child stops binding with a
 * NullPointerException that names its id, so no partly filled holder is returned.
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
import com.lorderen.lib.widget.view.ClearEditText;
import com.lorderen.lib.widget.view.CountdownView;
import com.lorderen.lib.widget.view.PasswordEditText;
import com.hjq.shape.view.ShapeButton;

public final class ActivityRetrievePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final PasswordEditText edtPwd;

  @NonNull
  public final ClearEditText edtSms;

  /**
   * A binding object for the included title bar, not the raw included View; the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final CountdownView tvCountdown;

  @NonNull
  public final TextView tvPhone;

  private ActivityRetrievePwdBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnLogin, @NonNull PasswordEditText edtPwd,
      @NonNull ClearEditText edtSms, @NonNull TitleBarActivityBinding includeTitleBar,
      @NonNull CountdownView tvCountdown, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtPwd = edtPwd;
    this.edtSms = edtSms;
    this.includeTitleBar = includeTitleBar;
    this.tvCountdown = tvCountdown;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is left without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only provides layout params. When
    // attachToParent is true, addView does the attaching, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_retrieve_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePwdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing falls through to the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If btn_login and tv_phone are both
      // missing, only btn_login is reported.
      id = R.id.btn_login;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      PasswordEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_sms;
      ClearEditText edtSms = ViewBindings.findChildViewById(rootView, id);
      if (edtSms == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Reached only after the included view is found; the remaining lookups (tv_countdown,
      // tv_phone) run after the title bar has been bound.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.tv_countdown;
      CountdownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type fails with
      // ClassCastException.
      return new ActivityRetrievePwdBinding((LinearLayout) rootView, btnLogin, edtPwd, edtSms,
          binding_includeTitleBar, tvCountdown, tvPhone);
    }
    // id holds the id of the lookup that failed, and getResourceName renders it as a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
