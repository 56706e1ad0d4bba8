/*
 * Holds typed references to the views of the login_activity layout, including the phone, password
 * and captcha inputs, the login button, the agreement checkbox and a nested title bar. Inflation
 * builds the tree and passes the root to bind, which looks up thirteen views in a fixed order. The
 * binding is constructed only when all of them are found. The included title bar is found as a
 * plain view and wrapped in its own TitleBarActivityBinding, which is stored instead of the raw
 * view. A missing view stops binding with a NullPointerException naming its id, and the root must
 * be a FrameLayout.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.LoginAuthView;
import com.lorderen.lib.widget.view.ClearEditText;
import com.lorderen.lib.widget.view.CountdownView;
import com.hjq.shape.view.ShapeButton;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginAuthView authView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final AppCompatCheckBox ckbAgreement;

  @NonNull
  public final ClearEditText edtCaptcha;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPwd;

  /**
   * Binding of the included title bar, so its child views are reached through this object rather
   * than through a raw View.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ltCaptcha;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvChangeLoginWay;

  @NonNull
  public final CountdownView tvGetCaptcha;

  @NonNull
  public final TextView tvGreeting;

  /**
   * Called only from bind, after every lookup has succeeded and the title bar has been wrapped.
   */
  private LoginActivityBinding(@NonNull FrameLayout rootView, @NonNull LoginAuthView authView,
      @NonNull ShapeButton btnLogin, @NonNull AppCompatCheckBox ckbAgreement,
      @NonNull ClearEditText edtCaptcha, @NonNull ClearEditText edtPhone,
      @NonNull ClearEditText edtPwd, @NonNull TitleBarActivityBinding includeTitleBar,
      @NonNull ImageView ivLogo, @NonNull LinearLayout ltCaptcha, @NonNull TextView tvAgreement,
      @NonNull TextView tvChangeLoginWay, @NonNull CountdownView tvGetCaptcha,
      @NonNull TextView tvGreeting) {
    this.rootView = rootView;
    this.authView = authView;
    this.btnLogin = btnLogin;
    this.ckbAgreement = ckbAgreement;
    this.edtCaptcha = edtCaptcha;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.includeTitleBar = includeTitleBar;
    this.ivLogo = ivLogo;
    this.ltCaptcha = ltCaptcha;
    this.tvAgreement = tvAgreement;
    this.tvChangeLoginWay = tvChangeLoginWay;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGreeting = tvGreeting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches when asked, and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in field order, so when several views are missing, the earliest one in this
    // order is reported; for example, with edt_captcha and iv_logo both absent, binding stops at
    // edt_captcha after authView, btn_login and ckb_agreement were found.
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

      id = R.id.ckb_agreement;
      AppCompatCheckBox ckbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ckbAgreement == null) {
        break missingId;
      }

      id = R.id.edt_captcha;
      ClearEditText edtCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      ClearEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      ClearEditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Found as a plain View because the included layout is handed as a whole to
      // TitleBarActivityBinding.bind on the next step.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested binding is built here, between the include_title_bar check and the iv_logo
      // lookup, and the wrapped binding rather than the raw view goes to the constructor.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lt_captcha;
      LinearLayout ltCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ltCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_change_login_way;
      TextView tvChangeLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginWay == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      CountdownView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LoginActivityBinding((FrameLayout) rootView, authView, btnLogin, ckbAgreement,
          edtCaptcha, edtPhone, edtPwd, binding_includeTitleBar, ivLogo, ltCaptcha, tvAgreement,
          tvChangeLoginWay, tvGetCaptcha, tvGreeting);
    }
    // Only reached through a break, so id names the first view in the lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
