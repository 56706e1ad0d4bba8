/*
 * Holds typed references to the views of the R.layout.activity_bind_phone screen, a FrameLayout
 * root with eight required children. inflate builds the tree from the layout, and bind resolves
 * each child by id in a fixed order. If a lookup finds nothing, bind stops there and throws,
 * naming that id. Otherwise it passes all the views to the private constructor, so every public
 * field is non-null once an instance exists. The included title bar is wrapped in its own
 * TitleBarActivityBinding.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.ClearEditText;
import com.lorderen.lib.widget.view.CountdownView;
import com.lorderen.lib.widget.view.PasswordEditText;
import com.hjq.shape.view.ShapeButton;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox ckbAgreement;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final PasswordEditText edtPwd;

  @NonNull
  public final ClearEditText edtSms;

  /**
   * Nested binding for the included title bar rather than the include's plain View.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final CountdownView tvCountdown;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private ActivityBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull AppCompatCheckBox ckbAgreement,
      @NonNull ClearEditText edtPhone, @NonNull PasswordEditText edtPwd,
      @NonNull ClearEditText edtSms, @NonNull TitleBarActivityBinding includeTitleBar,
      @NonNull TextView tvAgreement, @NonNull CountdownView tvCountdown) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ckbAgreement = ckbAgreement;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtSms = edtSms;
    this.includeTitleBar = includeTitleBar;
    this.tvAgreement = tvAgreement;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the result is the layout root instead of parent, and
   * parent still provides layout params. The root is then added by hand if asked. A true
   * attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the lines below, and the first one that fails decides the error.
   * For example, if btn_confirm, ckb_agreement and edt_phone are found but edt_pwd is not, id is
   * R.id.edt_pwd when the block exits, and the later ids are never searched.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ckb_agreement;
      AppCompatCheckBox ckbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ckbAgreement == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      ClearEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      // Only the include's root View is looked up here. The nested binding is built from it before
      // the remaining lookups continue.
      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      CountdownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityBindPhoneBinding((FrameLayout) rootView, btnConfirm, ckbAgreement,
          edtPhone, edtPwd, edtSms, binding_includeTitleBar, tvAgreement, tvCountdown);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
