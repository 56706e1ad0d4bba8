/*
 * Binds the fragment_scan_qrcode layout into typed, non-null references. Its RelativeLayout root
 * holds a ZXingView scanner, a light-toggle image and label, and one more image view. inflate ends
 * in bind, which finds the four views in order and throws with the first missing id.
 */
package com.lorderen.app.xzjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lorderen.app.xzjk.R;

public final class FragmentScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenLight;

  @NonNull
  public final TextView tvOpenLight;

  @NonNull
  public final ImageView tvTerminalNo;

  @NonNull
  public final ZXingView zxingview;

  private FragmentScanQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenLight, @NonNull TextView tvOpenLight,
      @NonNull ImageView tvTerminalNo, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivOpenLight = ivOpenLight;
    this.tvOpenLight = tvOpenLight;
    this.tvTerminalNo = tvTerminalNo;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, and the returned root is the layout's own.
    // addView below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as the single failure exit: every null lookup breaks here, leaving id
    // set to that view's id for the message below.
    missingId: {
      id = R.id.iv_open_light;
      ImageView ivOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLight == null) {
        break missingId;
      }

      id = R.id.tv_open_light;
      TextView tvOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLight == null) {
        break missingId;
      }

      id = R.id.tv_terminal_no;
      ImageView tvTerminalNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminalNo == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentScanQrcodeBinding((RelativeLayout) rootView, ivOpenLight, tvOpenLight,
          tvTerminalNo, zxingview);
    }
    // For example, if only zxingview is absent, the three earlier lookups succeed and the message
    // names the zxingview id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
