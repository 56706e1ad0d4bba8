/*
 * Wraps the call_phone_bottom_layout layout, a RelativeLayout root with one required LinearLayout
 * child under item_call_phone. inflate builds the tree and passes it to bind. bind returns a
 * binding holding both views, or throws naming item_call_phone when it is absent.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class CallPhoneBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only this container is bound; views inside it get no fields here.
   */
  @NonNull
  public final LinearLayout itemCallPhone;

  private CallPhoneBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemCallPhone) {
    this.rootView = rootView;
    this.itemCallPhone = itemCallPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPhoneBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPhoneBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below when asked, so the returned value is the
    // layout's own root even when a parent is given.
    View root = inflater.inflate(R.layout.call_phone_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPhoneBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_call_phone;
      LinearLayout itemCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemCallPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new CallPhoneBottomLayoutBinding((RelativeLayout) rootView, itemCallPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
