/*
 * Binds the travel_fragment_search_history layout, a LinearLayout root holding an image view and a
 * RecyclerView that bind looks up by id. inflate creates the tree and delegates to bind, and a
 * missing view raises a NullPointerException naming its id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;

public final class TravelFragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hisDelImg;

  /**
   * Not a separate child: bind assigns the root LinearLayout here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvHistory;

  private TravelFragmentSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hisDelImg, @NonNull LinearLayout llHistory,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.hisDelImg = hisDelImg;
    this.llHistory = llHistory;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelFragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.travel_fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.his_del_img;
      ImageView hisDelImg = ViewBindings.findChildViewById(rootView, id);
      if (hisDelImg == null) {
        break missingId;
      }

      // Cast instead of looked up because the root is this view; a root that is not a LinearLayout
      // throws ClassCastException, not the missing-view error.
      LinearLayout llHistory = (LinearLayout) rootView;

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new TravelFragmentSearchHistoryBinding((LinearLayout) rootView, hisDelImg, llHistory,
          rvHistory);
    }
    // Reached only after a break, with id naming whichever of his_del_img or rv_history was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
