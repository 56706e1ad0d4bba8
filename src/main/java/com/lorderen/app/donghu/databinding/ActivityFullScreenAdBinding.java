/*
 * Connects the full-screen ad layout to typed fields: an image view and a countdown label inside a
 * ConstraintLayout root. Callers either inflate, which builds the layout and then hands it to
 * bind, or call bind on a view they already hold. Both paths end in the private constructor, so
 * every instance holds all three views non-null. bind looks the ids up in a fixed order and fails
 * with the resource name of the first one that is absent.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityFullScreenAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final ShapeTextView countDownTv;

  private ActivityFullScreenAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adIv,
      @NonNull ShapeTextView countDownTv) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.countDownTv = countDownTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params to the
    // root. Attaching happens separately below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_full_screen_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenAdBinding bind(@NonNull View rootView) {
    // Each step records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      ShapeTextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ActivityFullScreenAdBinding((ConstraintLayout) rootView, adIv, countDownTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
