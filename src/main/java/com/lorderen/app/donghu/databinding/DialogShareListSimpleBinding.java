/*
 * Binds the dialog_share_list_simple layout, holding only its root LinearLayout, a RecyclerView
 * and a ShapeTextView. inflate builds the tree and optionally attaches it, then bind resolves both
 * children. bind either returns a complete holder or throws for the first missing one.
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
import com.hjq.shape.view.ShapeTextView;

/**
 *简单的ShareList
 */
public final class DialogShareListSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound without an adapter; the code using the binding has to configure it.
     */
    @NonNull
    public final RecyclerView rvShareList;

    @NonNull
    public final ShapeTextView tvCancel;

    private DialogShareListSimpleBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvShareList, @NonNull ShapeTextView tvCancel) {
        this.rootView = rootView;
        this.rvShareList = rvShareList;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareListSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params for that parent
        // without adding it to the parent. addView below does the adding, and only when requested.
        View root = inflater.inflate(R.layout.dialog_share_list_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareListSimpleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // rv_share_list is checked before tv_cancel, so when both are absent only rv_share_list
        // appears in the message.
        missingId: {
            id = R.id.rv_share_list;
            RecyclerView rvShareList = ViewBindings.findChildViewById(rootView, id);
            if (rvShareList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout; otherwise this
            // throws ClassCastException before any holder exists.
            return new DialogShareListSimpleBinding((LinearLayout) rootView, rvShareList,
                    tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
