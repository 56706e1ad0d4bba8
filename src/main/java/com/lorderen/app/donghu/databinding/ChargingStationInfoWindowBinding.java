/*
 * Wraps the charging_station_info_window view tree in an object whose public fields point at its
 * eight required child views, such as the fast and slow rows and their cost texts. inflate builds
 * the tree from the layout resource and always routes through bind. bind resolves each child by id
 * in a fixed order and throws on the first one absent, so a returned instance never has a missing
 * field. The root is exposed through getRoot as a RelativeLayout.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeRelativeLayout;

public final class ChargingStationInfoWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llFast;

  @NonNull
  public final ShapeRelativeLayout llMsgHint;

  @NonNull
  public final LinearLayout llSlow;

  @NonNull
  public final TextView tvChargeQuick;

  @NonNull
  public final TextView tvChargeQuickCost;

  @NonNull
  public final TextView tvChargeSlow;

  @NonNull
  public final TextView tvChargeSlowCost;

  private ChargingStationInfoWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull LinearLayout llFast, @NonNull ShapeRelativeLayout llMsgHint,
      @NonNull LinearLayout llSlow, @NonNull TextView tvChargeQuick,
      @NonNull TextView tvChargeQuickCost, @NonNull TextView tvChargeSlow,
      @NonNull TextView tvChargeSlowCost) {
    this.rootView = rootView;
    this.divider = divider;
    this.llFast = llFast;
    this.llMsgHint = llMsgHint;
    this.llSlow = llSlow;
    this.tvChargeQuick = tvChargeQuick;
    this.tvChargeQuickCost = tvChargeQuickCost;
    this.tvChargeSlow = tvChargeSlow;
    this.tvChargeSlowCost = tvChargeSlowCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ChargingStationInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingStationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent; attaching is then done separately below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.charging_station_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingStationInfoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the constructor's arguments, and the first null ends the block
    // with id still naming that view; for example, a layout lacking ll_slow reports ll_slow even
    // if later text views are missing too.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_fast;
      LinearLayout llFast = ViewBindings.findChildViewById(rootView, id);
      if (llFast == null) {
        break missingId;
      }

      id = R.id.ll_msg_hint;
      ShapeRelativeLayout llMsgHint = ViewBindings.findChildViewById(rootView, id);
      if (llMsgHint == null) {
        break missingId;
      }

      id = R.id.ll_slow;
      LinearLayout llSlow = ViewBindings.findChildViewById(rootView, id);
      if (llSlow == null) {
        break missingId;
      }

      id = R.id.tv_charge_quick;
      TextView tvChargeQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeQuick == null) {
        break missingId;
      }

      id = R.id.tv_charge_quick_cost;
      TextView tvChargeQuickCost = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeQuickCost == null) {
        break missingId;
      }

      id = R.id.tv_charge_slow;
      TextView tvChargeSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeSlow == null) {
        break missingId;
      }

      id = R.id.tv_charge_slow_cost;
      TextView tvChargeSlowCost = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeSlowCost == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails here with
      // a ClassCastException rather than at getRoot.
      return new ChargingStationInfoWindowBinding((RelativeLayout) rootView, divider, llFast,
          llMsgHint, llSlow, tvChargeQuick, tvChargeQuickCost, tvChargeSlow, tvChargeSlowCost);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
