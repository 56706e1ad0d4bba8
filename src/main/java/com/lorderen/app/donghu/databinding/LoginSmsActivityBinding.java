/*
 * Wraps the login_sms_activity layout so callers reach its ten child views through final fields
 * instead of repeated lookups. Callers either inflate the layout, which builds the view tree and
 * passes it to bind, or call bind on a tree they already have. bind looks up every child by ID in
 * a fixed order and stops at the first one that is absent, throwing with that ID's resource name.
 * On success it builds the binding once, and no field changes afterwards. The included title bar
 * is wrapped in its own nested binding rather than kept as a raw view.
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
import com.hjq.shape.view.ShapeButton;

public final class LoginSmsActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginAuthView authView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final ClearEditText edtSms;

  /**
   * Holds a nested binding built from the view with ID include_title_bar, not that view itself.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CountdownView tvCountdown;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvNotMyAccount;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  private LoginSmsActivityBinding(@NonNull LinearLayout rootView, @NonNull LoginAuthView authView,
      @NonNull ShapeButton btnLogin, @NonNull ClearEditText edtSms,
      @NonNull TitleBarActivityBinding includeTitleBar, @NonNull ImageView ivLogo,
      @NonNull CountdownView tvCountdown, @NonNull TextView tvGreeting,
      @NonNull TextView tvNotMyAccount, @NonNull TextView tvPwdLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authView = authView;
    this.btnLogin = btnLogin;
    this.edtSms = edtSms;
    this.includeTitleBar = includeTitleBar;
    this.ivLogo = ivLogo;
    this.tvCountdown = tvCountdown;
    this.tvGreeting = tvGreeting;
    this.tvNotMyAccount = tvNotMyAccount;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSmsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent here, so the root's layout params are not resolved against a
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attach as false; parent is passed only so the root can take its
   * layout params from it. Adding to the parent is a separate addView step, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static LoginSmsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_sms_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSmsActivityBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left by break it still holds the ID
    // that was not found, and the code after the block reads it.
    int id;
    // Checks run in declaration order, and the first absent view ends them. If both btn_login and
    // tv_title are absent, only btn_login is reported.
    missingId: {
      id = R.id.authView;
      LoginAuthView authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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
      // The nested binding is built as soon as include_title_bar is found, before the lookups for
      // iv_logo onward, so any failure it raises comes ahead of those checks.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      CountdownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_not_my_account;
      TextView tvNotMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LoginSmsActivityBinding((LinearLayout) rootView, authView, btnLogin, edtSms,
          binding_includeTitleBar, ivLogo, tvCountdown, tvGreeting, tvNotMyAccount, tvPwdLogin,
          tvTitle);
    }
    // This line is reached only through a break. getResourceName turns the int ID into a
    // package:type/entry name, so an absent edt_sms gives a message that ends with a name in that
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
