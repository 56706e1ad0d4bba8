/*
 * Binds a layout rooted in a ConstraintLayout and exposes fourteen of its descendants as typed
 * fields: image views, text views, two LinearLayouts and two plain Views. The inflate overloads
 * read R.layout.view_home_recommend_plan and hand the root to bind. bind looks up each child by id
 * in a fixed order, stops at the first one absent, and reports it. An instance therefore exists
 * only when every field refers to a real view, which is why each field can be marked NonNull.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class ViewHomeRecommendPlanBinding implements ViewBinding {
  /**
   * This is the inflated or bound root, returned by getRoot; callers add it to a container or set
   * it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgTwoIv;

  @NonNull
  public final ImageView endIv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final LinearLayout endLt;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineVer;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final LinearLayout startLt;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView titleImg;

  /**
   * Also a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewOne;

  /**
   * The constructor is private, so bind is the only way in, and it calls the constructor only
   * after every lookup has succeeded.
   */
  private ViewHomeRecommendPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull ImageView bgTwoIv, @NonNull ImageView endIv,
      @NonNull TextView endLocationTv, @NonNull LinearLayout endLt, @NonNull TextView endTimeTv,
      @NonNull View lineVer, @NonNull ImageView startIv, @NonNull TextView startLocationTv,
      @NonNull LinearLayout startLt, @NonNull TextView startTimeTv, @NonNull TextView timeTv,
      @NonNull ImageView titleImg, @NonNull View viewOne) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bgTwoIv = bgTwoIv;
    this.endIv = endIv;
    this.endLocationTv = endLocationTv;
    this.endLt = endLt;
    this.endTimeTv = endTimeTv;
    this.lineVer = lineVer;
    this.startIv = startIv;
    this.startLocationTv = startLocationTv;
    this.startLt = startLt;
    this.startTimeTv = startTimeTv;
    this.timeTv = timeTv;
    this.titleImg = titleImg;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRecommendPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRecommendPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated tree, while parent still supplies
    // layout params. Attaching then happens through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_recommend_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRecommendPlanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // The lookups run in a fixed order and the first failure ends them. A view that has the right
    // id but an incompatible class throws ClassCastException at its assignment instead of being
    // reported as missing.
    missingId: {
      id = R.id.bgIv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bgTwoIv;
      ImageView bgTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (bgTwoIv == null) {
        break missingId;
      }

      id = R.id.endIv;
      ImageView endIv = ViewBindings.findChildViewById(rootView, id);
      if (endIv == null) {
        break missingId;
      }

      id = R.id.endLocationTv;
      TextView endLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.endLt;
      LinearLayout endLt = ViewBindings.findChildViewById(rootView, id);
      if (endLt == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.line_ver;
      View lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.startIv;
      ImageView startIv = ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.startLocationTv;
      TextView startLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.startLt;
      LinearLayout startLt = ViewBindings.findChildViewById(rootView, id);
      if (startLt == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleImg;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a bound view of another class fails with
      // ClassCastException even when all fourteen children were found.
      return new ViewHomeRecommendPlanBinding((ConstraintLayout) rootView, bgIv, bgTwoIv, endIv,
          endLocationTv, endLt, endTimeTv, lineVer, startIv, startLocationTv, startLt, startTimeTv,
          timeTv, titleImg, viewOne);
    }
    // id holds the failed lookup's id; for example, if every child up to titleImg is present and
    // viewOne is absent, viewOne's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
