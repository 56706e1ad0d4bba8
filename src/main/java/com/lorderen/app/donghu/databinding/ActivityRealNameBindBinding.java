/*
 * Gives typed access to the activity_real_name_bind layout: a name field, an ID-card field, a
 * submit ShapeButton, an info container, an auth-type label and an included title bar, all under a
 * FrameLayout root. inflate builds the tree and passes its root to bind. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first one missing. The included
 * title bar is exposed as a TitleBarActivityBinding instead of a plain View, so callers reach its
 * views through that nested binding.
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
import com.hjq.shape.view.ShapeButton;

public final class ActivityRealNameBindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final ClearEditText edtName;

  @NonNull
  public final ClearEditText idCard;

  /**
   * The included layout is held as its own binding object, not as a View, so its children are
   * reached through this field.
   */
  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final LinearLayout llInfoAuth;

  @NonNull
  public final TextView tvAuthType;

  private ActivityRealNameBindBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton btnLogin,
      @NonNull ClearEditText edtName, @NonNull ClearEditText idCard,
      @NonNull TitleBarActivityBinding includeTitleBar, @NonNull LinearLayout llInfoAuth,
      @NonNull TextView tvAuthType) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtName = edtName;
    this.idCard = idCard;
    this.includeTitleBar = includeTitleBar;
    this.llInfoAuth = llInfoAuth;
    this.tvAuthType = tvAuthType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added by addView only
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBindBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_login;
      ShapeButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_name;
      ClearEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.id_card;
      ClearEditText idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // The include's root is first found as a plain View so the usual missing-id check can report
      // it by name before it is bound.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, and before the lookups that follow
      // it. Any failure inside it is thrown from there, not reported through this block's
      // missing-id message.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.ll_info_auth;
      LinearLayout llInfoAuth = ViewBindings.findChildViewById(rootView, id);
      if (llInfoAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_type;
      TextView tvAuthType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthType == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a FrameLayout.
      return new ActivityRealNameBindBinding((FrameLayout) rootView, btnLogin, edtName, idCard,
          binding_includeTitleBar, llInfoAuth, tvAuthType);
    }
    // id holds the first lookup that failed. For example, if include_title_bar exists but
    // ll_info_auth does not, the message names ll_info_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
