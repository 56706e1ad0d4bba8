/*
 * Binds the travel_fragment_navi_expense layout, whose root is a CoordinatorLayout, to an object
 * holding thirteen required child views. inflate creates the tree and calls bind. bind looks each
 * view up by id in a fixed order and constructs the binding only once all of them are found. The
 * fields are final and assigned once, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

public final class TravelFragmentNaviExpenseBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the passed view to CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShapeButton btnFinish;

  @NonNull
  public final ShapeButton btnGoAppraise;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeImageView ivEndIcon;

  @NonNull
  public final NestedScrollView naviExpenseBottomSheet;

  @NonNull
  public final AppCompatTextView realUseTime;

  @NonNull
  public final TextView txtBusMileage;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtEstimatedCost;

  @NonNull
  public final AppCompatTextView txtHintAlreadyArrive;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtThisMileage;

  @NonNull
  public final TextView txtWalkMileage;

  /**
   * Private; the only caller is bind, which passes views it has already checked for null.
   */
  private TravelFragmentNaviExpenseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeButton btnFinish, @NonNull ShapeButton btnGoAppraise,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeImageView ivEndIcon,
      @NonNull NestedScrollView naviExpenseBottomSheet, @NonNull AppCompatTextView realUseTime,
      @NonNull TextView txtBusMileage, @NonNull TextView txtDestination,
      @NonNull TextView txtEstimatedCost, @NonNull AppCompatTextView txtHintAlreadyArrive,
      @NonNull TextView txtStart, @NonNull TextView txtThisMileage,
      @NonNull TextView txtWalkMileage) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnGoAppraise = btnGoAppraise;
    this.ivBack = ivBack;
    this.ivEndIcon = ivEndIcon;
    this.naviExpenseBottomSheet = naviExpenseBottomSheet;
    this.realUseTime = realUseTime;
    this.txtBusMileage = txtBusMileage;
    this.txtDestination = txtDestination;
    this.txtEstimatedCost = txtEstimatedCost;
    this.txtHintAlreadyArrive = txtHintAlreadyArrive;
    this.txtStart = txtStart;
    this.txtThisMileage = txtThisMileage;
    this.txtWalkMileage = txtWalkMileage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFragmentNaviExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelFragmentNaviExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root, which bind needs.
    // attachToParent is honoured by the explicit addView afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.travel_fragment_navi_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFragmentNaviExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below,
    // skipping the constructor. id is updated before each lookup so the error reports the right
    // view.
    missingId: {
      id = R.id.btn_finish;
      ShapeButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_go_appraise;
      ShapeButton btnGoAppraise = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAppraise == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_end_icon;
      ShapeImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.navi_expense_bottom_sheet;
      NestedScrollView naviExpenseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (naviExpenseBottomSheet == null) {
        break missingId;
      }

      id = R.id.real_use_time;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not an AppCompatTextView causes a ClassCastException at this assignment rather than a
      // null.
      AppCompatTextView realUseTime = ViewBindings.findChildViewById(rootView, id);
      if (realUseTime == null) {
        break missingId;
      }

      id = R.id.txt_bus_mileage;
      TextView txtBusMileage = ViewBindings.findChildViewById(rootView, id);
      if (txtBusMileage == null) {
        break missingId;
      }

      id = R.id.txt_destination;
      TextView txtDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtDestination == null) {
        break missingId;
      }

      id = R.id.txt_estimated_cost;
      TextView txtEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedCost == null) {
        break missingId;
      }

      id = R.id.txt_hint_already_arrive;
      AppCompatTextView txtHintAlreadyArrive = ViewBindings.findChildViewById(rootView, id);
      if (txtHintAlreadyArrive == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txt_this_mileage;
      TextView txtThisMileage = ViewBindings.findChildViewById(rootView, id);
      if (txtThisMileage == null) {
        break missingId;
      }

      // Example of the ordering: if both txt_this_mileage and txt_walk_mileage were absent, the
      // break at txt_this_mileage would fire first, and only that id would appear in the message.
      id = R.id.txt_walk_mileage;
      TextView txtWalkMileage = ViewBindings.findChildViewById(rootView, id);
      if (txtWalkMileage == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if bind was given a view
      // of another type.
      return new TravelFragmentNaviExpenseBinding((CoordinatorLayout) rootView, btnFinish,
          btnGoAppraise, ivBack, ivEndIcon, naviExpenseBottomSheet, realUseTime, txtBusMileage,
          txtDestination, txtEstimatedCost, txtHintAlreadyArrive, txtStart, txtThisMileage,
          txtWalkMileage);
    }
    // Only reached after a break; the numeric id is converted to its resource name so the message
    // identifies the view by name instead of by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
