/*
 * Binds the recommend tab's layout, which has a LinearLayout root, to typed references for a
 * banner pager, a function RecyclerView, a plan view, two HomeTitleListView sections and a
 * SmartRefreshLayout. inflate builds the tree and then calls bind; bind resolves the six children
 * one after another and builds the binding only when all of them are found. The fields are final
 * and set once in the private constructor, so a binding always points at the views of the one tree
 * it was built from.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.HomeRecommendPlanView;
import com.lorderen.app.donghu.widget.HomeTitleListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final RecyclerView functionRv;

  @NonNull
  public final HomeRecommendPlanView homeRecommendPlanView;

  @NonNull
  public final HomeTitleListView nearStationView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final HomeTitleListView travelsView;

  private FragmentHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager banner, @NonNull RecyclerView functionRv,
      @NonNull HomeRecommendPlanView homeRecommendPlanView,
      @NonNull HomeTitleListView nearStationView, @NonNull SmartRefreshLayout refresh,
      @NonNull HomeTitleListView travelsView) {
    this.rootView = rootView;
    this.banner = banner;
    this.functionRv = functionRv;
    this.homeRecommendPlanView = homeRecommendPlanView;
    this.nearStationView = nearStationView;
    this.refresh = refresh;
    this.travelsView = travelsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater. A true flag
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The lookup order is banner, functionRv, homeRecommendPlanView, nearStationView, refresh,
      // travelsView. When more than one view is missing, only the first one in this order is
      // reported, since id is overwritten just before each search.
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.functionRv;
      RecyclerView functionRv = ViewBindings.findChildViewById(rootView, id);
      if (functionRv == null) {
        break missingId;
      }

      id = R.id.homeRecommendPlanView;
      HomeRecommendPlanView homeRecommendPlanView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendPlanView == null) {
        break missingId;
      }

      id = R.id.nearStationView;
      // nearStationView and travelsView share a type and differ only by ID. Swapping the IDs in
      // the layout would swap the two fields without any error.
      HomeTitleListView nearStationView = ViewBindings.findChildViewById(rootView, id);
      if (nearStationView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Here refresh is a child found by ID, not the root. A root that is itself the refresh
      // layout would not be matched, because findChildViewById searches only below the root.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.travelsView;
      HomeTitleListView travelsView = ViewBindings.findChildViewById(rootView, id);
      if (travelsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentHomeRecommendBinding((LinearLayout) rootView, banner, functionRv,
          homeRecommendPlanView, nearStationView, refresh, travelsView);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
