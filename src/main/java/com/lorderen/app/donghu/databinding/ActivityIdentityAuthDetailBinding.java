/*
 * Maps the identity-auth detail form to typed fields under a FrameLayout root. These include a
 * submit button, name, password, SMS-code and ID-card inputs, an included title bar, three
 * LinearLayout sections, two labels and a countdown view. The three sections llInfoAuth,
 * llPhoneAuth and llPwdAuth sit together in one layout, so every instance carries all of them and
 * this class does not choose among them. bind walks twelve ids in field order, wraps the title bar
 * include with TitleBarActivityBinding.bind when it reaches it, and throws naming the first id it
 * cannot find.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.lorderen.lib.widget.view.RegexEditText;
import com.hjq.shape.view.ShapeButton;

public final class ActivityIdentityAuthDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final ClearEditText edtName;

  @NonNull
  public final PasswordEditText edtPwdAuth;

  @NonNull
  public final ClearEditText edtSms;

  @NonNull
  public final RegexEditText idCard;

  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final LinearLayout llInfoAuth;

  @NonNull
  public final LinearLayout llPhoneAuth;

  @NonNull
  public final LinearLayout llPwdAuth;

  @NonNull
  public final TextView tvAuthType;

  @NonNull
  public final CountdownView tvCountdown;

  @NonNull
  public final TextView tvPhone;

  private ActivityIdentityAuthDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnLogin, @NonNull ClearEditText edtName,
      @NonNull PasswordEditText edtPwdAuth, @NonNull ClearEditText edtSms,
      @NonNull RegexEditText idCard, @NonNull TitleBarActivityBinding includeTitleBar,
      @NonNull LinearLayout llInfoAuth, @NonNull LinearLayout llPhoneAuth,
      @NonNull LinearLayout llPwdAuth, @NonNull TextView tvAuthType,
      @NonNull CountdownView tvCountdown, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtName = edtName;
    this.edtPwdAuth = edtPwdAuth;
    this.edtSms = edtSms;
    this.idCard = idCard;
    this.includeTitleBar = includeTitleBar;
    this.llInfoAuth = llInfoAuth;
    this.llPhoneAuth = llPhoneAuth;
    this.llPwdAuth = llPwdAuth;
    this.tvAuthType = tvAuthType;
    this.tvCountdown = tvCountdown;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root stays detached, and the caller must place
    // getRoot in a hierarchy.
    View root = inflater.inflate(R.layout.activity_identity_auth_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthDetailBinding bind(@NonNull View rootView) {
    // Each step records its id so the first missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are missing. If both edt_sms and
    // tv_phone were absent, the break at edt_sms comes first and only edt_sms is named.
    missingId: {
      id = R.id.btn_login;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_name;
      // edtName and edtSms share the ClearEditText type, so only the ids tell the two inputs
      // apart.
      ClearEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pwd_auth;
      PasswordEditText edtPwdAuth = ViewBindings.findChildViewById(rootView, id);
      if (edtPwdAuth == null) {
        break missingId;
      }

      id = R.id.edt_sms;
      ClearEditText edtSms = ViewBindings.findChildViewById(rootView, id);
      if (edtSms == null) {
        break missingId;
      }

      id = R.id.id_card;
      RegexEditText idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // The include is fetched as a plain View, since its binding, not the view, is what gets
      // stored.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Built mid-sequence: anything TitleBarActivityBinding.bind throws comes out here, after the
      // five inputs pass and before the three sections are looked up.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.ll_info_auth;
      LinearLayout llInfoAuth = ViewBindings.findChildViewById(rootView, id);
      if (llInfoAuth == null) {
        break missingId;
      }

      id = R.id.ll_phone_auth;
      LinearLayout llPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneAuth == null) {
        break missingId;
      }

      id = R.id.ll_pwd_auth;
      LinearLayout llPwdAuth = ViewBindings.findChildViewById(rootView, id);
      if (llPwdAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_type;
      TextView tvAuthType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthType == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      // The view found under this id is cast to CountdownView on assignment, so a different class
      // there fails with ClassCastException rather than the missing-view message.
      CountdownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Needs a FrameLayout root. The arguments must follow the constructor's thirteen parameters
      // in order, because several share a type and a swap would still compile.
      return new ActivityIdentityAuthDetailBinding((FrameLayout) rootView, btnLogin, edtName,
          edtPwdAuth, edtSms, idCard, binding_includeTitleBar, llInfoAuth, llPhoneAuth, llPwdAuth,
          tvAuthType, tvCountdown, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
