/*
 * Binds the dialog_main_ad layout: a ConstraintLayout root holding an ad image and a close image.
 * bind requires both images by id and throws naming the first one missing; inflate always ends in
 * bind.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class DialogMainAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Refers to the same object as the root returned by getRoot, since bind sets it from the root
   * rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRootView;

  private DialogMainAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adIv,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout dialogRootView) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.closeIv = closeIv;
    this.dialogRootView = dialogRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only ad_iv and closeIv are searched; if ad_iv is absent the block exits at once and closeIv
    // is not looked up, so the error names ad_iv.
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The root itself fills dialogRootView, so this step needs no null check; a root that is not
      // a ConstraintLayout would throw ClassCastException here.
      ConstraintLayout dialogRootView = (ConstraintLayout) rootView;

      return new DialogMainAdBinding((ConstraintLayout) rootView, adIv, closeIv, dialogRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
