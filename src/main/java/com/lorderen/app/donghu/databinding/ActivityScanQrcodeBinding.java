/*
 * Binds the activity_scan_qrcode layout, whose RelativeLayout root holds a ZXingView, an included
 * title bar and an ImageView. bind resolves them in that order, wraps the include in
 * TitleBarActivityBinding, and builds the holder only when all three exist.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lorderen.app.donghu.R;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field, type and id all share the name ZXingView. The declaration ZXingView ZXingView in bind
   * works because Java keeps type names and variable names apart.
   */
  @NonNull
  public final ZXingView ZXingView;

  @NonNull
  public final TitleBarActivityBinding includeTitleBar;

  @NonNull
  public final ImageView openLight;

  private ActivityScanQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ZXingView ZXingView, @NonNull TitleBarActivityBinding includeTitleBar,
      @NonNull ImageView openLight) {
    this.rootView = rootView;
    this.ZXingView = ZXingView;
    this.includeTitleBar = includeTitleBar;
    this.openLight = openLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only lends layout params. addView attaches when
    // asked and throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing falls through to the error below.
    int id;
    missingId: {
      id = R.id.ZXingView;
      ZXingView ZXingView = ViewBindings.findChildViewById(rootView, id);
      if (ZXingView == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Runs only once the include is found. openLight is looked up afterward, so a missing title
      // bar is reported before a missing openLight.
      TitleBarActivityBinding binding_includeTitleBar = TitleBarActivityBinding.bind(includeTitleBar);

      id = R.id.openLight;
      ImageView openLight = ViewBindings.findChildViewById(rootView, id);
      if (openLight == null) {
        break missingId;
      }

      // Unlike the other bindings here, this root is cast to RelativeLayout; a LinearLayout root
      // would throw ClassCastException.
      return new ActivityScanQrcodeBinding((RelativeLayout) rootView, ZXingView,
          binding_includeTitleBar, openLight);
    }
    // id still holds the id of the failed lookup, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
