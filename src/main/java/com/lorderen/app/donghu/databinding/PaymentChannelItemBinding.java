/*
 * Binds the payment_channel_item layout to an object holding its LinearLayout root and five views:
 * two DrawableTextViews, an ImageView, a TextView, and the root again under the name out. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up four ids in order
 * and builds the binding only when all are found, throwing otherwise with the name of the first id
 * that failed.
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
import com.lorderen.lib.widget.view.DrawableTextView;

public final class PaymentChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView defaultPay;

  @NonNull
  public final ImageView ivPaymentChannel;

  /**
   * Same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout out;

  @NonNull
  public final TextView tvPaymentChannelName;

  @NonNull
  public final DrawableTextView tvPaymentChannelState;

  private PaymentChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView defaultPay, @NonNull ImageView ivPaymentChannel,
      @NonNull LinearLayout out, @NonNull TextView tvPaymentChannelName,
      @NonNull DrawableTextView tvPaymentChannelState) {
    this.rootView = rootView;
    this.defaultPay = defaultPay;
    this.ivPaymentChannel = ivPaymentChannel;
    this.out = out;
    this.tvPaymentChannelName = tvPaymentChannelName;
    this.tvPaymentChannelState = tvPaymentChannelState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is left to the
    // addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.payment_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentChannelItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Lookups run default_pay, iv_payment_channel, tv_payment_channel_name,
    // tv_payment_channel_state; if iv_payment_channel is null, id still holds it at the break and
    // the message names it.
    missingId: {
      id = R.id.default_pay;
      DrawableTextView defaultPay = ViewBindings.findChildViewById(rootView, id);
      if (defaultPay == null) {
        break missingId;
      }

      id = R.id.iv_payment_channel;
      ImageView ivPaymentChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentChannel == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it can never be null, adds no check
      // and leaves id unchanged for error reporting.
      LinearLayout out = (LinearLayout) rootView;

      id = R.id.tv_payment_channel_name;
      TextView tvPaymentChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentChannelName == null) {
        break missingId;
      }

      id = R.id.tv_payment_channel_state;
      DrawableTextView tvPaymentChannelState = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentChannelState == null) {
        break missingId;
      }

      return new PaymentChannelItemBinding((LinearLayout) rootView, defaultPay, ivPaymentChannel,
          out, tvPaymentChannelName, tvPaymentChannelState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
