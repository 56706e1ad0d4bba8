/*
 * Binds the travel_activity_map_search layout: a LinearLayout root containing start and end point
 * edit fields, a multi-point list, location and search frames, and back, exchange, add-point and
 * finish controls. Both inflate overloads feed bind, which searches the tree for fifteen children
 * by id in a fixed order. It builds the binding only when all of them are found. The root is also
 * exposed as llSearchRootView, so that field and getRoot return the same view. The first absent
 * view stops the search and is reported by name in a NullPointerException, so a returned binding
 * has no null fields.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

public final class TravelActivityMapSearchBinding implements ViewBinding {
    /**
     * Private root, the same object as llSearchRootView; getRoot narrows its type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnFinish;

    @NonNull
    public final AppCompatEditText edtEndPoint;

    @NonNull
    public final AppCompatEditText edtStartPoint;

    @NonNull
    public final ConstraintLayout flLocations;

    @NonNull
    public final ShapeFrameLayout flMapLocChoose;

    @NonNull
    public final ShapeFrameLayout flMyLocation;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final AppCompatImageView ivAddPassPoint;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivExchange;

    @NonNull
    public final ShapeImageView ivVerticalLine;

    @NonNull
    public final LinearLayout llRight;

    /**
     * Public handle on the root view itself, not on a child. bind fills it from a cast rather than
     * a lookup.
     */
    @NonNull
    public final LinearLayout llSearchRootView;

    @NonNull
    public final RelativeLayout rlCouplePoint;

    @NonNull
    public final ShapeRelativeLayout rlTopBox;

    @NonNull
    public final RecyclerView rvMultiPoint;

    /**
     * Private, reached only from bind once all fifteen lookups have returned views. Arguments are
     * positional and several share a type: three AppCompatImageView, two AppCompatEditText, two
     * ShapeFrameLayout and three LinearLayout including the root. Swapping two of these would
     * still compile but bind the wrong views.
     */
    private TravelActivityMapSearchBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeButton btnFinish, @NonNull AppCompatEditText edtEndPoint,
            @NonNull AppCompatEditText edtStartPoint, @NonNull ConstraintLayout flLocations,
            @NonNull ShapeFrameLayout flMapLocChoose, @NonNull ShapeFrameLayout flMyLocation,
            @NonNull FrameLayout flSearch, @NonNull AppCompatImageView ivAddPassPoint,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivExchange,
            @NonNull ShapeImageView ivVerticalLine, @NonNull LinearLayout llRight,
            @NonNull LinearLayout llSearchRootView, @NonNull RelativeLayout rlCouplePoint,
            @NonNull ShapeRelativeLayout rlTopBox, @NonNull RecyclerView rvMultiPoint) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.edtEndPoint = edtEndPoint;
        this.edtStartPoint = edtStartPoint;
        this.flLocations = flLocations;
        this.flMapLocChoose = flMapLocChoose;
        this.flMyLocation = flMyLocation;
        this.flSearch = flSearch;
        this.ivAddPassPoint = ivAddPassPoint;
        this.ivBack = ivBack;
        this.ivExchange = ivExchange;
        this.ivVerticalLine = ivVerticalLine;
        this.llRight = llRight;
        this.llSearchRootView = llSearchRootView;
        this.rlCouplePoint = rlCouplePoint;
        this.rlTopBox = rlTopBox;
        this.rvMultiPoint = rvMultiPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The false flag defers attachment to the explicit
        // addView below, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.travel_activity_map_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelActivityMapSearchBinding bind(@NonNull View rootView) {
        // Updated just before each lookup so the error path can report which id failed.
        int id;
        // A break from anywhere in this block jumps past the return to the exception. Control
        // cannot fall off the end, because the block ends in a return.
        missingId: {
            id = R.id.btn_finish;
            ShapeButton btnFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.edt_end_point;
            AppCompatEditText edtEndPoint = ViewBindings.findChildViewById(rootView, id);
            if (edtEndPoint == null) {
                break missingId;
            }

            // Example: if edt_end_point is found but edt_start_point is not, id is
            // R.id.edt_start_point when the break runs. None of the later twelve lookups happen,
            // and the message names edt_start_point.
            id = R.id.edt_start_point;
            AppCompatEditText edtStartPoint = ViewBindings.findChildViewById(rootView, id);
            if (edtStartPoint == null) {
                break missingId;
            }

            id = R.id.fl_locations;
            ConstraintLayout flLocations = ViewBindings.findChildViewById(rootView, id);
            if (flLocations == null) {
                break missingId;
            }

            id = R.id.fl_map_loc_choose;
            ShapeFrameLayout flMapLocChoose = ViewBindings.findChildViewById(rootView, id);
            if (flMapLocChoose == null) {
                break missingId;
            }

            id = R.id.fl_my_location;
            ShapeFrameLayout flMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (flMyLocation == null) {
                break missingId;
            }

            id = R.id.fl_search;
            FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.iv_add_pass_point;
            AppCompatImageView ivAddPassPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPassPoint == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_exchange;
            AppCompatImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
            if (ivExchange == null) {
                break missingId;
            }

            id = R.id.iv_vertical_line;
            ShapeImageView ivVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (ivVerticalLine == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            // This is the root itself rather than a child, so there is no lookup, no null check
            // and no update to id. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout llSearchRootView = (LinearLayout) rootView;

            id = R.id.rl_couple_point;
            RelativeLayout rlCouplePoint = ViewBindings.findChildViewById(rootView, id);
            if (rlCouplePoint == null) {
                break missingId;
            }

            id = R.id.rl_top_box;
            ShapeRelativeLayout rlTopBox = ViewBindings.findChildViewById(rootView, id);
            if (rlTopBox == null) {
                break missingId;
            }

            id = R.id.rv_multi_point;
            RecyclerView rvMultiPoint = ViewBindings.findChildViewById(rootView, id);
            if (rvMultiPoint == null) {
                break missingId;
            }

            // The order here must follow the constructor's parameters. Same-typed views such as
            // ivBack and ivExchange would compile if swapped but end up in the wrong fields.
            return new TravelActivityMapSearchBinding((LinearLayout) rootView, btnFinish,
                    edtEndPoint, edtStartPoint, flLocations, flMapLocChoose, flMyLocation,
                    flSearch, ivAddPassPoint, ivBack, ivExchange, ivVerticalLine, llRight,
                    llSearchRootView, rlCouplePoint, rlTopBox, rvMultiPoint);
        }
        // Turns the numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
