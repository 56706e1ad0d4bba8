/*
 * Binds the fragment_splash layout: an ImageView, a RatioImageView, a ShapeFrameLayout and a
 * ShapeButton found under a RelativeLayout root. The root is held twice, privately as rootView_
 * for getRoot and publicly as rootView, so either reaches the same RelativeLayout. Instances come
 * from inflate through bind, which throws with the name of the first child ID it cannot find.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.RatioImageView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeButton;

public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final RatioImageView ivLogo;

  /**
   * The same RelativeLayout as rootView_, exposed as a public field; bind passes the cast root for
   * both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeFrameLayout tvAdvDetails;

  @NonNull
  public final ShapeButton tvJump;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivAdvert,
      @NonNull RatioImageView ivLogo, @NonNull RelativeLayout rootView,
      @NonNull ShapeFrameLayout tvAdvDetails, @NonNull ShapeButton tvJump) {
    this.rootView_ = rootView_;
    this.ivAdvert = ivAdvert;
    this.ivLogo = ivLogo;
    this.rootView = rootView;
    this.tvAdvDetails = tvAdvDetails;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reaches the throw with the ID of the first missing
    // child.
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

      // The root itself fills the public rootView slot, so this step needs no lookup and cannot
      // break out. Despite the local name, it is passed as the fourth constructor argument, the
      // public field.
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

      return new FragmentSplashBinding((RelativeLayout) rootView, ivAdvert, ivLogo, rootView_,
          tvAdvDetails, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
