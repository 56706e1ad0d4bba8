/*
 * Binds the dialog_travel_end layout: a ShapeLinearLayout root with two ShapeButtons, a
 * ShapeImageView and eight text views, two of them AppCompatTextView. Callers get the tree either
 * from the inflate overloads, which create it and pass it on, or by calling bind on a view they
 * already have. bind resolves the eleven children one by one in a fixed order. It ends in one of
 * two ways: a holder in which every field is non-null, or a NullPointerException that names the
 * first absent ID.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderen.app.donghu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

/**
 *到达终点
 */
public final class DialogTravelEndBinding implements ViewBinding {
    /**
     * The same object bind was given, typed as ShapeLinearLayout so that getRoot returns it
     * without callers needing a further cast.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeButton btnFinish;

    @NonNull
    public final ShapeButton btnGoAppraise;

    @NonNull
    public final ShapeImageView ivEndIcon;

    /**
     * Typed as AppCompatTextView. Because the lookup in bind is generic, a layout view of another
     * type with this ID fails with ClassCastException at the assignment, not with the missing-view
     * exception.
     */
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

    private DialogTravelEndBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeButton btnFinish, @NonNull ShapeButton btnGoAppraise,
            @NonNull ShapeImageView ivEndIcon, @NonNull AppCompatTextView realUseTime,
            @NonNull TextView txtBusMileage, @NonNull TextView txtDestination,
            @NonNull TextView txtEstimatedCost,
            @NonNull AppCompatTextView txtHintAlreadyArrive, @NonNull TextView txtStart,
            @NonNull TextView txtThisMileage, @NonNull TextView txtWalkMileage) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.btnGoAppraise = btnGoAppraise;
        this.ivEndIcon = ivEndIcon;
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
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTravelEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the three-argument form gives the root
        // layout params based on a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTravelEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate itself never attaches, and addView runs only when requested. So attachToParent
        // true with a null parent throws NullPointerException at addView rather than inside the
        // inflater.
        View root = inflater.inflate(R.layout.dialog_travel_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTravelEndBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups go btn_finish, btn_go_appraise, iv_end_icon, real_use_time, then the txt_
        // IDs, and id is set just before each one. A break therefore leaves id on the first
        // failure. For example, if only txt_start is absent, the message names txt_start, and
        // txt_this_mileage and txt_walk_mileage are never checked.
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

            id = R.id.iv_end_icon;
            ShapeImageView ivEndIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEndIcon == null) {
                break missingId;
            }

            id = R.id.real_use_time;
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

            id = R.id.txt_walk_mileage;
            TextView txtWalkMileage = ViewBindings.findChildViewById(rootView, id);
            if (txtWalkMileage == null) {
                break missingId;
            }

            // Every local passed here was checked for null above, so the constructor receives
            // eleven found children plus the cast root.
            return new DialogTravelEndBinding((ShapeLinearLayout) rootView, btnFinish, btnGoAppraise,
                    ivEndIcon, realUseTime, txtBusMileage, txtDestination, txtEstimatedCost,
                    txtHintAlreadyArrive, txtStart, txtThisMileage, txtWalkMileage);
        }
        // Resolving the name costs a resource lookup, but it happens only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
