/*
 * Binds the item_bottom_list_layout layout to typed fields: a LinearLayout root with a title
 * TextView and a divider View. The root is exposed twice, through getRoot and as
 * chargingInfoRootView, so both refer to the same LinearLayout. bind looks up only the two
 * children and throws naming whichever one is absent first.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ItemBottomListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chargingInfoRootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vvDivider;

  private ItemBottomListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chargingInfoRootView, @NonNull TextView tvTitle,
      @NonNull View vvDivider) {
    this.rootView = rootView;
    this.chargingInfoRootView = chargingInfoRootView;
    this.tvTitle = tvTitle;
    this.vvDivider = vvDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the charging info container.
      LinearLayout chargingInfoRootView = (LinearLayout) rootView;

      // The root cast above happens before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view exception.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_divider;
      // The divider is looked up as a plain View, so any view type carrying vv_divider is
      // accepted.
      View vvDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvDivider == null) {
        break missingId;
      }

      return new ItemBottomListLayoutBinding((LinearLayout) rootView, chargingInfoRootView, tvTitle,
          vvDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
