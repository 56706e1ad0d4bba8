/*
 * Gives typed, non-null access to the views of the fragment_mine layout, so callers need no ID
 * lookups of their own. Control runs from either inflate overload into bind. bind searches the
 * inflated tree for 28 child IDs in a fixed order and calls the private constructor only once
 * every one has been found. The first missing ID ends the search, and bind throws a
 * NullPointerException naming it, so a built binding never holds a null field. The binding keeps
 * no state besides these final references, all captured once at construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.view.CommonTextViewBar;
import com.lorderen.app.donghu.widget.view.RatioImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the passed
   * view to FrameLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields are final and set only by the constructor. Only bind calls the constructor,
   * after a null check on each value, so callers can use every field without a null check of their
   * own.
   */
  @NonNull
  public final ShapeTextView authenticationText;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ShapeImageView headImg;

  @NonNull
  public final CommonTextViewBar itemAuthorizationManager;

  @NonNull
  public final CommonTextViewBar itemCommonAddress;

  @NonNull
  public final CommonTextViewBar itemFeedbackCenter;

  @NonNull
  public final CommonTextViewBar itemMyCollect;

  @NonNull
  public final CommonTextViewBar itemMyOrder;

  @NonNull
  public final CommonTextViewBar itemMyTravel;

  @NonNull
  public final CommonTextViewBar itemPayManager;

  @NonNull
  public final CommonTextViewBar itemSetting;

  @NonNull
  public final CommonTextViewBar itemShippingAddress;

  @NonNull
  public final CommonTextViewBar itemTrvalPlan;

  @NonNull
  public final RatioImageView ivVipLogo;

  @NonNull
  public final LinearLayout layoutAuthenticationInfo;

  @NonNull
  public final ShapeLinearLayout llCardPkg;

  @NonNull
  public final ShapeLinearLayout llMemberPoints;

  @NonNull
  public final ShapeLinearLayout llMyMileage;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final ImageView loginArrow;

  @NonNull
  public final ShapeTextView medalText;

  /**
   * This NestedScrollView is found under rootView like every other field; it is not the object
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCommonFunc;

  @NonNull
  public final TextView tvMemberPoints;

  @NonNull
  public final TextView tvMileageNum;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only route to an instance. Arguments follow the same order as the
   * lookups in bind. Swapping two arguments of the same type, such as two CommonTextViewBar items,
   * would still compile but would wire the wrong views to the fields.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView authenticationText, @NonNull BannerViewPager banner,
      @NonNull ShapeImageView headImg, @NonNull CommonTextViewBar itemAuthorizationManager,
      @NonNull CommonTextViewBar itemCommonAddress, @NonNull CommonTextViewBar itemFeedbackCenter,
      @NonNull CommonTextViewBar itemMyCollect, @NonNull CommonTextViewBar itemMyOrder,
      @NonNull CommonTextViewBar itemMyTravel, @NonNull CommonTextViewBar itemPayManager,
      @NonNull CommonTextViewBar itemSetting, @NonNull CommonTextViewBar itemShippingAddress,
      @NonNull CommonTextViewBar itemTrvalPlan, @NonNull RatioImageView ivVipLogo,
      @NonNull LinearLayout layoutAuthenticationInfo, @NonNull ShapeLinearLayout llCardPkg,
      @NonNull ShapeLinearLayout llMemberPoints, @NonNull ShapeLinearLayout llMyMileage,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserName,
      @NonNull ImageView loginArrow, @NonNull ShapeTextView medalText,
      @NonNull NestedScrollView rootScrollView, @NonNull TextView tvCardNum,
      @NonNull TextView tvCommonFunc, @NonNull TextView tvMemberPoints,
      @NonNull TextView tvMileageNum, @NonNull TextView userName) {
    this.rootView = rootView;
    this.authenticationText = authenticationText;
    this.banner = banner;
    this.headImg = headImg;
    this.itemAuthorizationManager = itemAuthorizationManager;
    this.itemCommonAddress = itemCommonAddress;
    this.itemFeedbackCenter = itemFeedbackCenter;
    this.itemMyCollect = itemMyCollect;
    this.itemMyOrder = itemMyOrder;
    this.itemMyTravel = itemMyTravel;
    this.itemPayManager = itemPayManager;
    this.itemSetting = itemSetting;
    this.itemShippingAddress = itemShippingAddress;
    this.itemTrvalPlan = itemTrvalPlan;
    this.ivVipLogo = ivVipLogo;
    this.layoutAuthenticationInfo = layoutAuthenticationInfo;
    this.llCardPkg = llCardPkg;
    this.llMemberPoints = llMemberPoints;
    this.llMyMileage = llMyMileage;
    this.llUser = llUser;
    this.llUserName = llUserName;
    this.loginArrow = loginArrow;
    this.medalText = medalText;
    this.rootScrollView = rootScrollView;
    this.tvCardNum = tvCardNum;
    this.tvCommonFunc = tvCommonFunc;
    this.tvMemberPoints = tvMemberPoints;
    this.tvMileageNum = tvMileageNum;
    this.userName = userName;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast; this is the only
   * held view that bind does not search for.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is neither attached nor given layout
   * params by a container; the caller must place getRoot into a view hierarchy itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent then only
    // supplies layout params for the root, and LayoutInflater returns the new root rather than the
    // parent, which bind needs as its search base.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent must be non-null: parent.addView runs unguarded, and
    // a null parent throws a NullPointerException here before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws for a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks IDs only. Each local's type comes from generic inference on the found view, so a view
   * of another class under a listed ID fails with a ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block is left either by returning the finished binding or by a break, so
    // reaching the code after it always means a lookup came back null.
    missingId: {
      // Lookups run in field order, so when several IDs are missing only the earliest is reported.
      // For example, if both banner and user_name are absent, id stops at R.id.banner and the
      // message names banner.
      id = R.id.authentication_text;
      ShapeTextView authenticationText = ViewBindings.findChildViewById(rootView, id);
      if (authenticationText == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.head_img;
      ShapeImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.item_authorization_manager;
      CommonTextViewBar itemAuthorizationManager = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthorizationManager == null) {
        break missingId;
      }

      id = R.id.item_common_address;
      CommonTextViewBar itemCommonAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonAddress == null) {
        break missingId;
      }

      id = R.id.item_feedback_center;
      CommonTextViewBar itemFeedbackCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackCenter == null) {
        break missingId;
      }

      id = R.id.item_my_collect;
      CommonTextViewBar itemMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemMyCollect == null) {
        break missingId;
      }

      id = R.id.item_my_order;
      CommonTextViewBar itemMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemMyOrder == null) {
        break missingId;
      }

      id = R.id.item_my_travel;
      CommonTextViewBar itemMyTravel = ViewBindings.findChildViewById(rootView, id);
      if (itemMyTravel == null) {
        break missingId;
      }

      id = R.id.item_pay_manager;
      CommonTextViewBar itemPayManager = ViewBindings.findChildViewById(rootView, id);
      if (itemPayManager == null) {
        break missingId;
      }

      id = R.id.item_setting;
      CommonTextViewBar itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_shipping_address;
      CommonTextViewBar itemShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemShippingAddress == null) {
        break missingId;
      }

      id = R.id.item_trval_plan;
      CommonTextViewBar itemTrvalPlan = ViewBindings.findChildViewById(rootView, id);
      if (itemTrvalPlan == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      RatioImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.layout_authentication_info;
      LinearLayout layoutAuthenticationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthenticationInfo == null) {
        break missingId;
      }

      id = R.id.ll_card_pkg;
      ShapeLinearLayout llCardPkg = ViewBindings.findChildViewById(rootView, id);
      if (llCardPkg == null) {
        break missingId;
      }

      id = R.id.ll_member_points;
      ShapeLinearLayout llMemberPoints = ViewBindings.findChildViewById(rootView, id);
      if (llMemberPoints == null) {
        break missingId;
      }

      id = R.id.ll_my_mileage;
      ShapeLinearLayout llMyMileage = ViewBindings.findChildViewById(rootView, id);
      if (llMyMileage == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.login_arrow;
      ImageView loginArrow = ViewBindings.findChildViewById(rootView, id);
      if (loginArrow == null) {
        break missingId;
      }

      id = R.id.medal_text;
      ShapeTextView medalText = ViewBindings.findChildViewById(rootView, id);
      if (medalText == null) {
        break missingId;
      }

      id = R.id.root_scrollView;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_common_func;
      TextView tvCommonFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonFunc == null) {
        break missingId;
      }

      id = R.id.tv_member_points;
      TextView tvMemberPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPoints == null) {
        break missingId;
      }

      id = R.id.tv_mileage_num;
      TextView tvMileageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageNum == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout. It runs only after all 28 checks pass, so a
      // missing child view is reported before any wrong root type.
      return new FragmentMineBinding((FrameLayout) rootView, authenticationText, banner, headImg,
          itemAuthorizationManager, itemCommonAddress, itemFeedbackCenter, itemMyCollect,
          itemMyOrder, itemMyTravel, itemPayManager, itemSetting, itemShippingAddress,
          itemTrvalPlan, ivVipLogo, layoutAuthenticationInfo, llCardPkg, llMemberPoints,
          llMyMileage, llUser, llUserName, loginArrow, medalText, rootScrollView, tvCardNum,
          tvCommonFunc, tvMemberPoints, tvMileageNum, userName);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // shows something ending in id/banner instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which return its result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
