/*
 * Binds the travel_activity_maps layout: a FrameLayout root holding a bottom sheet container and
 * an AMap navigation view. inflate builds the tree and hands it to bind. bind looks up the two
 * children in order and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.navi.AMapNaviView;
import com.lorderen.app.donghu.R;

public final class TravelActivityMapsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flBottomSheetContainer;

    /**
     * Navigation view from the AMap navi library, found by id like the other child.
     */
    @NonNull
    public final AMapNaviView naviView;

    private TravelActivityMapsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flBottomSheetContainer, @NonNull AMapNaviView naviView) {
        this.rootView = rootView;
        this.flBottomSheetContainer = flBottomSheetContainer;
        this.naviView = naviView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so attachment is a separate explicit step. If attachToParent
        // is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.travel_activity_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelActivityMapsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup, so a failure here reports fl_bottom_sheet_container. The
            // second lookup overwrites it with navi_view.
            id = R.id.fl_bottom_sheet_container;
            FrameLayout flBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBottomSheetContainer == null) {
                break missingId;
            }

            id = R.id.navi_view;
            AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
            if (naviView == null) {
                break missingId;
            }

            // Casting to FrameLayout throws ClassCastException if the layout root has another
            // type.
            return new TravelActivityMapsBinding((FrameLayout) rootView, flBottomSheetContainer,
                    naviView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
