/*
 * Binds the steer layout, a RelativeLayout root with a single RecyclerView. inflate inflates the
 * layout and forwards it to bind. bind resolves pic_rv and throws a NullPointerException naming
 * pic_rv if it is absent.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ActivitySteerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView picRv;

  private ActivitySteerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView picRv) {
    this.rootView = rootView;
    this.picRv = picRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_steer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This is the only lookup, so any failure message here always names pic_rv.
      id = R.id.pic_rv;
      RecyclerView picRv = ViewBindings.findChildViewById(rootView, id);
      if (picRv == null) {
        break missingId;
      }

      // The RecyclerView is passed on without an adapter. The cast requires the root to be a
      // RelativeLayout.
      return new ActivitySteerBinding((RelativeLayout) rootView, picRv);
    }
    // getResourceName converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
