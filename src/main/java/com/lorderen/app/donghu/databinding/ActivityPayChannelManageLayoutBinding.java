/*
 * Gives typed access to the activity_pay_channel_manage_layout layout, whose only bound child is
 * one CommonTextViewBar under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind finds that bar by id and throws a NullPointerException naming it if it is absent.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.CommonTextViewBar;

public final class ActivityPayChannelManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextViewBar itemXzPay;

  private ActivityPayChannelManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextViewBar itemXzPay) {
    this.rootView = rootView;
    this.itemXzPay = itemXzPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayChannelManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayChannelManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached later by addView only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_channel_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayChannelManageLayoutBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    // With a single lookup, the only way out of this block to the throw is a missing item_xz_pay,
    // so the message always names that id.
    missingId: {
      id = R.id.item_xz_pay;
      CommonTextViewBar itemXzPay = ViewBindings.findChildViewById(rootView, id);
      if (itemXzPay == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new ActivityPayChannelManageLayoutBinding((LinearLayout) rootView, itemXzPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
