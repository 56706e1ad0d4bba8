/*
 * Holds typed references to the views of the R.layout.activity_common_result screen: two buttons,
 * an icon and two text views. The inflate overloads create the tree and pass it to bind. bind
 * finds each child by id and builds the instance only if all five are present. A missing view
 * stops bind with an exception naming its id. The fields are final and are set once by the private
 * constructor.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityCommonResultBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnBottom;

  @NonNull
  public final ShapeButton btnTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Private, so an instance is only created once bind has found all views.
   */
  private ActivityCommonResultBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnBottom, @NonNull ShapeButton btnTop, @NonNull ImageView ivIcon,
      @NonNull TextView tvResultDesc, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.btnTop = btnTop;
    this.ivIcon = ivIcon;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned View is the layout root rather than parent,
   * with parent still giving layout params. A true attachToParent needs a non-null parent for
   * addView.
   */
  @NonNull
  public static ActivityCommonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so the exception names the first view not found. For example, if
   * btn_bottom, btn_top and iv_icon are found but tv_result_desc is not, id is R.id.tv_result_desc
   * and tv_result_title is never searched.
   */
  @NonNull
  public static ActivityCommonResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      ShapeButton btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.btn_top;
      ShapeButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCommonResultBinding((LinearLayout) rootView, btnBottom, btnTop, ivIcon,
          tvResultDesc, tvResultTitle);
    }
    // Turns the failing numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
