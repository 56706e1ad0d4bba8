/*
 * Binds the identity-auth menu layout: an included title bar plus three CommonTextViewBar rows,
 * inside a FrameLayout root. bind resolves the ids in order, but handles the include differently
 * from the rows. Its root is found as a plain View and wrapped with TitleBarActivityBinding.bind,
 * so includeTitleBar exposes a nested binding rather than a view. Both inflate overloads create
 * the tree and defer to bind; a missing id at any step throws with that id's resource name.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.CommonTextViewBar;

public final class ActivityIdentityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final CommonTextViewBar tvInfoAuth;

  @NonNull
  public final CommonTextViewBar tvPhoneAuth;

  @NonNull
  public final CommonTextViewBar tvPwdAuth;

  private ActivityIdentityAuthBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBarActivityBinding includeTitleBar, @NonNull CommonTextViewBar tvInfoAuth,
      @NonNull CommonTextViewBar tvPhoneAuth, @NonNull CommonTextViewBar tvPwdAuth) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.tvInfoAuth = tvInfoAuth;
    this.tvPhoneAuth = tvPhoneAuth;
    this.tvPwdAuth = tvPwdAuth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthBinding bind(@NonNull View rootView) {
    // Each step records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title_bar;
      // Fetched as View, not a specific class, because only its id matters before it is passed to
      // the nested binding.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Built before the remaining rows are looked up; anything it throws propagates from here
      // rather than through the missing-id path below.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.tv_info_auth;
      CommonTextViewBar tvInfoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAuth == null) {
        break missingId;
      }

      id = R.id.tv_phone_auth;
      CommonTextViewBar tvPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAuth == null) {
        break missingId;
      }

      id = R.id.tv_pwd_auth;
      CommonTextViewBar tvPwdAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdAuth == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the nested binding is stored in place of the included view.
      return new ActivityIdentityAuthBinding((FrameLayout) rootView, binding_includeTitleBar,
          tvInfoAuth, tvPhoneAuth, tvPwdAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
