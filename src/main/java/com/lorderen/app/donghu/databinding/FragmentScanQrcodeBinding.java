/*
 * Binds the fragment_scan_qrcode layout: a RelativeLayout root with two ImageViews, a TextView and
 * a ZXingView, each found once by ID and kept in a final public field. Callers go through inflate,
 * which inflates the layout and may attach it, then bind, which resolves every child or throws
 * with the name of the first ID it cannot find.
 */
package com.lorderen.app.donghu.databinding;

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

import com.lorderen.app.donghu.R;

public final class FragmentScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenLight;

  @NonNull
  public final TextView tvOpenLight;

  /**
   * Typed as ImageView, so the view with the tv_terminal_no ID must be an ImageView or subclass
   * for the lookup result to fit.
   */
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
    // The inflater is told not to attach, so parent only lends layout parameters; attachment
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out of this labeled block
    // leaves id set to the first missing view. The lookups run in a fixed order, so when several
    // views are absent only the earliest one, starting from iv_open_light, is reported.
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

      return new FragmentScanQrcodeBinding((RelativeLayout) rootView, ivOpenLight, tvOpenLight,
          tvTerminalNo, zxingview);
    }
    // getResourceName turns the numeric ID left by the break into its resource name, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
