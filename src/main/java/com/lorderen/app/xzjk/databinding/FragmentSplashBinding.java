/*
 * Binds the fragment_splash layout, a RelativeLayout root holding an advert image, a logo, an
 * advert-details frame and a button, into typed references. The root is held twice, privately as
 * rootLayout (returned by getRoot) and publicly as the rootView field, and both refer to the same
 * object. bind checks the four child ids in order and throws with the first missing one.
 */
package com.lorderen.app.xzjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.xzjk.R;
import com.lorderen.app.xzjk.widget.view.RatioImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeButton;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * The same instance as the public rootView field, because bind passes one root, cast twice, for
   * both.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final RatioImageView ivLogo;

  /**
   * Not found by lookup: bind fills it with the root passed in, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeFrameLayout tvAdvDetails;

  @NonNull
  public final ShapeButton tvJump;

  private FragmentSplashBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivAdvert,
      @NonNull RatioImageView ivLogo, @NonNull RelativeLayout rootView,
      @NonNull ShapeFrameLayout tvAdvDetails, @NonNull ShapeButton tvJump) {
    this.rootLayout = rootLayout;
    this.ivAdvert = ivAdvert;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvAdvDetails = tvAdvDetails;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_advert;
      ImageView ivAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RatioImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException at this point, after iv_advert and iv_logo were found but before
      // tv_adv_details is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_adv_details;
      ShapeFrameLayout tvAdvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvDetails == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      ShapeButton tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast root, so rootLayout and rootView share
      // one instance.
      return new FragmentSplashBinding((RelativeLayout) rootView, ivAdvert, ivLogo, rootView_,
          tvAdvDetails, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
