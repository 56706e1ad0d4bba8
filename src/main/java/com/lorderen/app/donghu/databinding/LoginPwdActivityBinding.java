/*
 * Binds the login_pwd_activity layout: a LinearLayout root with a password field, a login button,
 * a logo, greeting, title and forgot-password texts, an auth view and an included title bar.
 * inflate builds the tree and calls bind, which checks eight ids in order and wraps the included
 * title bar in a TitleBarActivityBinding. It then passes everything to the private constructor. A
 * missing view ends binding with a NullPointerException naming that id, so a finished binding has
 * no null fields.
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
import com.lorderen.lib.widget.view.PasswordEditText;
import com.hjq.shape.view.ShapeButton;

public final class LoginPwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginAuthView authView;

  @NonNull
  public final ShapeButton btnLogin;

  /**
   * The lookup result in bind is assigned to this type, so a view with id edt_pwd of another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final PasswordEditText edtPwd;

  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvTitle;

  private LoginPwdActivityBinding(@NonNull LinearLayout rootView, @NonNull LoginAuthView authView,
      @NonNull ShapeButton btnLogin, @NonNull PasswordEditText edtPwd,
      @NonNull TitleBarActivityBinding includeTitleBar, @NonNull ImageView ivLogo,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvGreeting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.authView = authView;
    this.btnLogin = btnLogin;
    this.edtPwd = edtPwd;
    this.includeTitleBar = includeTitleBar;
    this.ivLogo = ivLogo;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGreeting = tvGreeting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPwdActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.edt_pwd;
      PasswordEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Wraps the included view so its children are reached through the nested binding, which is
      // what the constructor stores.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LoginPwdActivityBinding((LinearLayout) rootView, authView, btnLogin, edtPwd,
          binding_includeTitleBar, ivLogo, tvForgetPwd, tvGreeting, tvTitle);
    }
    // For example, if tv_forget_pwd is missing, id holds R.id.tv_forget_pwd at the break, that
    // name goes into the message, and tv_greeting and tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
