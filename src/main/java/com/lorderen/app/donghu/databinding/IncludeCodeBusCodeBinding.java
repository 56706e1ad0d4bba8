/*
 * Binds the include_code_bus_code layout: a LinearLayout root with two LinearLayout children, one
 * for the bill button and one for the travel button. inflate inflates the layout and may attach it
 * before calling bind. bind finds both children by ID and throws with the first missing ID's name
 * if either is absent.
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

public final class IncludeCodeBusCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBill;

  @NonNull
  public final LinearLayout btnTravel;

  /**
   * Private and called only from bind after both lookups succeed, so btnBill and btnTravel are
   * never null.
   */
  private IncludeCodeBusCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBill,
      @NonNull LinearLayout btnTravel) {
    this.rootView = rootView;
    this.btnBill = btnBill;
    this.btnTravel = btnTravel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCodeBusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCodeBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_code_bus_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCodeBusCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing ID in id; btn_bill is checked
    // first, so when both are absent only btn_bill is reported.
    missingId: {
      id = R.id.btn_bill;
      LinearLayout btnBill = ViewBindings.findChildViewById(rootView, id);
      if (btnBill == null) {
        break missingId;
      }

      id = R.id.btn_travel;
      LinearLayout btnTravel = ViewBindings.findChildViewById(rootView, id);
      if (btnTravel == null) {
        break missingId;
      }

      // btnBill and btnTravel share a type, so swapping them would compile yet wire each field to
      // the other button.
      return new IncludeCodeBusCodeBinding((LinearLayout) rootView, btnBill, btnTravel);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
