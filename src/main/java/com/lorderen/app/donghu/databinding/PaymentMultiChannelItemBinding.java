/*
 * Binds the payment_multi_channel_item layout to an object holding its LinearLayout root, a
 * RecyclerView, three LinearLayouts, a RelativeLayout, and the root again as out. Inflating hands
 * the new root to bind. bind looks up enterprise_list, item_less, item_more, layout_company_pay
 * and layout_more_less in that order, and builds the binding only when all five are found. A
 * missing view ends the search at once and is reported by resource name in a NullPointerException.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class PaymentMultiChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView enterpriseList;

  @NonNull
  public final LinearLayout itemLess;

  @NonNull
  public final LinearLayout itemMore;

  @NonNull
  public final LinearLayout layoutCompanyPay;

  @NonNull
  public final RelativeLayout layoutMoreLess;

  /**
   * Refers to the same view as rootView, so changes made through out and through getRoot act on
   * one object.
   */
  @NonNull
  public final LinearLayout out;

  private PaymentMultiChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView enterpriseList, @NonNull LinearLayout itemLess,
      @NonNull LinearLayout itemMore, @NonNull LinearLayout layoutCompanyPay,
      @NonNull RelativeLayout layoutMoreLess, @NonNull LinearLayout out) {
    this.rootView = rootView;
    this.enterpriseList = enterpriseList;
    this.itemLess = itemLess;
    this.itemMore = itemMore;
    this.layoutCompanyPay = layoutCompanyPay;
    this.layoutMoreLess = layoutMoreLess;
    this.out = out;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMultiChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMultiChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only provides layout params, and a true
    // attachToParent relies on the addView below with a non-null parent.
    View root = inflater.inflate(R.layout.payment_multi_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMultiChannelItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // If item_more is missing, enterprise_list and item_less are found first, the break comes with
    // id set to item_more, and layout_company_pay is never looked up.
    missingId: {
      id = R.id.enterprise_list;
      RecyclerView enterpriseList = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseList == null) {
        break missingId;
      }

      id = R.id.item_less;
      LinearLayout itemLess = ViewBindings.findChildViewById(rootView, id);
      if (itemLess == null) {
        break missingId;
      }

      id = R.id.item_more;
      LinearLayout itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.layout_company_pay;
      LinearLayout layoutCompanyPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyPay == null) {
        break missingId;
      }

      id = R.id.layout_more_less;
      RelativeLayout layoutMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreLess == null) {
        break missingId;
      }

      // Cast from the root, not found by id, so it needs no null check and cannot lead to the
      // throw below.
      LinearLayout out = (LinearLayout) rootView;

      return new PaymentMultiChannelItemBinding((LinearLayout) rootView, enterpriseList, itemLess,
          itemMore, layoutCompanyPay, layoutMoreLess, out);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
