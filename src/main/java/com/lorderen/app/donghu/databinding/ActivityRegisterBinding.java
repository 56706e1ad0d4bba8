/*
 * Binds the activity_register layout. inflate creates the view tree, and bind looks up ten
 * children by id in a fixed order. The included title bar is wrapped in its own
 * TitleBarActivityBinding, and everything is stored with the LinearLayout root in final fields.
 * The holder therefore keeps the views found at bind time and is read through its public fields
 * and getRoot.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.LoginAuthView;
import com.lorderen.lib.widget.view.ClearEditText;
import com.lorderen.lib.widget.view.CountdownView;
import com.lorderen.lib.widget.view.PasswordEditText;
import com.hjq.shape.view.ShapeButton;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginAuthView authView;

  @NonNull
  public final ShapeButton btnRegister;

  @NonNull
  public final PasswordEditText edtPwd;

  @NonNull
  public final ClearEditText edtSms;

  /**
   * Holds a binding for the included title-bar layout rather than the View itself, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CountdownView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvTitle;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull LoginAuthView authView,
      @NonNull ShapeButton btnRegister, @NonNull PasswordEditText edtPwd,
      @NonNull ClearEditText edtSms, @NonNull TitleBarActivityBinding includeTitleBar,
      @NonNull ImageView ivLogo, @NonNull CountdownView tvCountdown, @NonNull TextView tvDesc,
      @NonNull TextView tvGreeting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authView = authView;
    this.btnRegister = btnRegister;
    this.edtPwd = edtPwd;
    this.edtSms = edtSms;
    this.includeTitleBar = includeTitleBar;
    this.ivLogo = ivLogo;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvGreeting = tvGreeting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the root then has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params without adding the view. The
    // addView below does the attaching, and it would throw NullPointerException if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing falls through to the error below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the error names only the
      // earliest. For example, with both authView and tv_title absent, the message names authView.
      id = R.id.authView;
      LoginAuthView authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.btn_register;
      ShapeButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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
      // Runs only once the included view has been found. Its children are bound by
      // TitleBarActivityBinding.bind before the remaining lookups in this method continue.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      // The view found under tv_countdown must be a CountdownView; another type fails at this
      // assignment with ClassCastException.
      CountdownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException, separately
      // from the missing-id error.
      return new ActivityRegisterBinding((LinearLayout) rootView, authView, btnRegister, edtPwd,
          edtSms, binding_includeTitleBar, ivLogo, tvCountdown, tvDesc, tvGreeting, tvTitle);
    }
    // getResourceName turns the failing id into its full resource name, so the exception message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
