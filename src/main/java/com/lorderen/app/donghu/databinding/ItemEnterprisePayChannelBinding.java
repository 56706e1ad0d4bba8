/*
 * Binds the item_enterprise_pay_channel layout: a LinearLayout with a company name TextView and
 * two DrawableTextViews for the default-pay mark and the channel state. inflate builds the tree
 * and hands it to bind. bind looks up each child in turn inside a labelled block and builds the
 * holder only when all three are found; otherwise it reports the first missing id.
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
import com.lorderen.lib.widget.view.DrawableTextView;

public final class ItemEnterprisePayChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final DrawableTextView defaultPay;

  @NonNull
  public final DrawableTextView tvPaymentChannelState;

  private ItemEnterprisePayChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull DrawableTextView defaultPay,
      @NonNull DrawableTextView tvPaymentChannelState) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.defaultPay = defaultPay;
    this.tvPaymentChannelState = tvPaymentChannelState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterprisePayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterprisePayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enterprise_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterprisePayChannelBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run in field order and the first miss leaves the block: with company_name present
    // and default_pay absent, id is default_pay, tv_payment_channel_state is never searched, and
    // the message names default_pay.
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.default_pay;
      DrawableTextView defaultPay = ViewBindings.findChildViewById(rootView, id);
      if (defaultPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_channel_state;
      DrawableTextView tvPaymentChannelState = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentChannelState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemEnterprisePayChannelBinding((LinearLayout) rootView, companyName, defaultPay,
          tvPaymentChannelState);
    }
    // Only a break reaches this line, since the block otherwise returns, so getting here always
    // ends in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
