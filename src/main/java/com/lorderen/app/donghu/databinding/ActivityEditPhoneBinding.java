/*
 * Gives typed access to the views of the phone-editing layout so callers need no id lookups of
 * their own. inflate builds the layout from R.layout.activity_edit_phone and passes the root to
 * bind, and bind can also be called directly on a root that is already inflated. bind either
 * returns an instance with every field set or throws; it never returns a partly filled binding.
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
import com.hjq.shape.view.ShapeButton;

public final class ActivityEditPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final AppCompatCheckBox ckbAgreement;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtSms;

  /**
   * Holds a nested binding for the included title bar rather than a plain View, so the title bar's
   * own children are reached through it.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final CountdownView tvCountdown;

  private ActivityEditPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnConfirm, @NonNull AppCompatCheckBox ckbAgreement,
      @NonNull ClearEditText edtPhone, @NonNull ClearEditText edtSms,
      @NonNull TitleBarActivityBinding includeTitleBar, @NonNull TextView tvAgreement,
      @NonNull CountdownView tvCountdown) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ckbAgreement = ckbAgreement;
    this.edtPhone = edtPhone;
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

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, then adds the
   * root itself when asked. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written, so the first absent view decides the message. Example:
   * btn_confirm is found but ckb_agreement is not, so id still holds R.id.ckb_agreement and the
   * exception names that resource. rootView itself must be a FrameLayout, or the cast at the end
   * fails.
   */
  @NonNull
  public static ActivityEditPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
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
      // The included view is passed to TitleBarActivityBinding.bind, which resolves the title
      // bar's children beneath it.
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

      return new ActivityEditPhoneBinding((FrameLayout) rootView, btnConfirm, ckbAgreement,
          edtPhone, edtSms, binding_includeTitleBar, tvAgreement, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
