/*
 * Gives typed access to the views of the fragment_defined layout: two image views, a TextView, a
 * FrameLayout with id rim and the app's own ViewfinderView. Callers inflate it or pass an existing
 * root to bind. bind requires all five children and a FrameLayout root before it returns a
 * binding.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.ViewfinderView;

public final class FragmentDefinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView ivOpenLight;

  @NonNull
  public final FrameLayout rim;

  /**
   * Typed as the app's ViewfinderView, so the view under scan_area must be that class or a
   * subclass; a different view class under that id makes bind fail with ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public final ViewfinderView scanArea;

  @NonNull
  public final TextView tvOpenLight;

  private FragmentDefinedBinding(@NonNull FrameLayout rootView, @NonNull ImageView flushBtn,
      @NonNull ImageView ivOpenLight, @NonNull FrameLayout rim, @NonNull ViewfinderView scanArea,
      @NonNull TextView tvOpenLight) {
    this.rootView = rootView;
    this.flushBtn = flushBtn;
    this.ivOpenLight = ivOpenLight;
    this.rim = rim;
    this.scanArea = scanArea;
    this.tvOpenLight = tvOpenLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload delegates here with a null parent and no attaching, which leaves the
   * caller to add getRoot() to a container.
   */
  @NonNull
  public static FragmentDefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_defined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefinedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order flush_btn, iv_open_light, rim, scan_area, tv_open_light, and id is
    // updated before each one. So when, say, rim is missing, the thrown message names rim even
    // though both image views were found.
    missingId: {
      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.iv_open_light;
      ImageView ivOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLight == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ViewfinderView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.tv_open_light;
      TextView tvOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLight == null) {
        break missingId;
      }

      return new FragmentDefinedBinding((FrameLayout) rootView, flushBtn, ivOpenLight, rim,
          scanArea, tvOpenLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
