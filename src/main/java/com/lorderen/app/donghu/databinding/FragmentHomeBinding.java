/*
 * Binds the fragment_home layout, whose LinearLayout root must hold eleven children. Among them
 * are a BGABadgeLinearLayout, the app's HomeNoticeView, a MagicIndicator, a ViewPager, a
 * ShapeLinearLayout and text views under tv_city, tv_temperature and tv_weather. inflate creates
 * the tree and bind looks the children up one by one, building the binding only when all are
 * found. Callers therefore get either a fully populated object or an exception.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.HomeNoticeView;
import com.hjq.shape.layout.ShapeLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final BGABadgeLinearLayout noticeLl;

  @NonNull
  public final HomeNoticeView noticeView;

  @NonNull
  public final ShapeLinearLayout searchBarLl;

  /**
   * Typed as the MagicIndicator library view; this class only resolves it and does not link it to
   * viewPager.
   */
  @NonNull
  public final MagicIndicator tl;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMore,
      @NonNull LinearLayout llTitleBar, @NonNull ImageView notice,
      @NonNull BGABadgeLinearLayout noticeLl, @NonNull HomeNoticeView noticeView,
      @NonNull ShapeLinearLayout searchBarLl, @NonNull MagicIndicator tl, @NonNull TextView tvCity,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeather, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.llTitleBar = llTitleBar;
    this.notice = notice;
    this.noticeLl = noticeLl;
    this.noticeView = noticeView;
    this.searchBarLl = searchBarLl;
    this.tl = tl;
    this.tvCity = tvCity;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned binding's root is detached; true adds it to parent at
   * once, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven lookups run in field order from fl_more to viewPager, and id always holds the one
    // just attempted. So if tv_temperature is missing after tv_city was found, the exception
    // message names tv_temperature and viewPager is never searched.
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.noticeLl;
      // The generic lookup returns whatever view carries the id, assigned to the declared type; a
      // view of another class under noticeLl makes bind fail with ClassCastException, not the
      // missing-view message.
      BGABadgeLinearLayout noticeLl = ViewBindings.findChildViewById(rootView, id);
      if (noticeLl == null) {
        break missingId;
      }

      id = R.id.notice_view;
      HomeNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.searchBarLl;
      ShapeLinearLayout searchBarLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLl == null) {
        break missingId;
      }

      id = R.id.tl;
      MagicIndicator tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast last, after every child check passes, and getRoot then returns that same
      // LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, flMore, llTitleBar, notice, noticeLl,
          noticeView, searchBarLl, tl, tvCity, tvTemperature, tvWeather, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
