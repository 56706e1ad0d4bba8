/*
 * Binds the travel_layout_start_time_popup layout: a ShapeLinearLayout root with three
 * RecyclerViews for day, hour and minute and four ShapeTextViews. inflate builds the view tree and
 * hands it to bind, which looks up each child by ID and passes them to the private constructor, so
 * callers get direct references without their own lookups. If any ID is absent, bind throws
 * instead of returning a partial binding, so the layout file and this class must agree on every
 * ID.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class TravelLayoutStartTimePopupBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout because bind casts the inflated root to that class; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimeDay;

  @NonNull
  public final RecyclerView rvTimeHour;

  @NonNull
  public final RecyclerView rvTimeMinute;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvEndTime;

  @NonNull
  public final ShapeTextView tvStart;

  @NonNull
  public final ShapeTextView tvStartTime;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field it stores was
   * found.
   */
  private TravelLayoutStartTimePopupBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvTimeDay, @NonNull RecyclerView rvTimeHour,
      @NonNull RecyclerView rvTimeMinute, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvEndTime, @NonNull ShapeTextView tvStart,
      @NonNull ShapeTextView tvStartTime) {
    this.rootView = rootView;
    this.rvTimeDay = rvTimeDay;
    this.rvTimeHour = rvTimeHour;
    this.rvTimeMinute = rvTimeMinute;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelLayoutStartTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelLayoutStartTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the returned view is the popup root, attached
    // separately below when requested.
    View root = inflater.inflate(R.layout.travel_layout_start_time_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelLayoutStartTimePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so after a break it still holds the ID that failed.
    // Example: if tv_end_time is absent, the first four lookups succeed, the break leaves id at
    // R.id.tv_end_time, and the message names that resource. Lookups run in field order, so only
    // the first missing ID is reported.
    missingId: {
      id = R.id.rv_time_day;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is cast to the local's type, so a view of another class under this ID throws
      // ClassCastException.
      RecyclerView rvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeDay == null) {
        break missingId;
      }

      id = R.id.rv_time_hour;
      RecyclerView rvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeHour == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView rvTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      ShapeTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ShapeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      ShapeTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing ID is reported before a
      // wrong root type.
      return new TravelLayoutStartTimePopupBinding((ShapeLinearLayout) rootView, rvTimeDay,
          rvTimeHour, rvTimeMinute, tvConfirm, tvEndTime, tvStart, tvStartTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
