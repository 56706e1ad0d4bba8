/*
 * Binds the travel_activity_choose_location layout, whose LinearLayout root holds a map view, an
 * end-point edit field, a result list and several text views. Both inflate overloads end in bind.
 * bind looks up nine children by id in a fixed order and either builds the binding with all of
 * them or throws, naming the first one that is absent. Every public field is therefore non-null
 * once construction succeeds. Each field is final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.lorderen.app.donghu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.lorderen.app.donghu.R;
import com.lorderen.lib.widget.view.DrawableTextView;
import com.hjq.shape.view.ShapeTextView;

public final class TravelActivityChooseLocationBinding implements ViewBinding {
    /**
     * Private, so getRoot is the only way out; it returns the LinearLayout type rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText edtEndPoint;

    /**
     * Map widget from the AMap maps library, held like any other child view.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ImageView posToCurrent;

    @NonNull
    public final RecyclerView rvListView;

    @NonNull
    public final ShapeTextView tvCollectLocation;

    @NonNull
    public final TextView tvLocationAddress;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final DrawableTextView tvSearching;

    @NonNull
    public final ShapeTextView tvTravelPlan;

    /**
     * Private: instances are made only by bind, after every lookup has succeeded.
     */
    private TravelActivityChooseLocationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText edtEndPoint, @NonNull MapView mapView,
            @NonNull ImageView posToCurrent, @NonNull RecyclerView rvListView,
            @NonNull ShapeTextView tvCollectLocation, @NonNull TextView tvLocationAddress,
            @NonNull TextView tvLocationName, @NonNull DrawableTextView tvSearching,
            @NonNull ShapeTextView tvTravelPlan) {
        this.rootView = rootView;
        this.edtEndPoint = edtEndPoint;
        this.mapView = mapView;
        this.posToCurrent = posToCurrent;
        this.rvListView = rvListView;
        this.tvCollectLocation = tvCollectLocation;
        this.tvLocationAddress = tvLocationAddress;
        this.tvLocationName = tvLocationName;
        this.tvSearching = tvSearching;
        this.tvTravelPlan = tvTravelPlan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller adds the returned
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TravelActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching. parent serves only to build layout
        // params, and the optional attach below is done explicitly.
        View root = inflater.inflate(R.layout.travel_activity_choose_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelActivityChooseLocationBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after any break, it holds the id of the view
        // that was missing.
        int id;
        // Labeled block: each break skips past the return to the error path. The exception is
        // therefore thrown only when a lookup comes back null.
        missingId: {
            id = R.id.edt_end_point;
            AppCompatEditText edtEndPoint = ViewBindings.findChildViewById(rootView, id);
            if (edtEndPoint == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.pos_to_current;
            ImageView posToCurrent = ViewBindings.findChildViewById(rootView, id);
            if (posToCurrent == null) {
                break missingId;
            }

            id = R.id.rvListView;
            RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
            if (rvListView == null) {
                break missingId;
            }

            id = R.id.tv_collect_location;
            ShapeTextView tvCollectLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_address;
            TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationAddress == null) {
                break missingId;
            }

            // Example: suppose the layout lacks tv_location_name while the six lookups before it
            // succeed. At the break, id equals R.id.tv_location_name, tv_searching and
            // tv_travel_plan are never checked, and the message names tv_location_name.
            id = R.id.tv_location_name;
            TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }

            id = R.id.tv_searching;
            DrawableTextView tvSearching = ViewBindings.findChildViewById(rootView, id);
            if (tvSearching == null) {
                break missingId;
            }

            id = R.id.tv_travel_plan;
            ShapeTextView tvTravelPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelPlan == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new TravelActivityChooseLocationBinding((LinearLayout) rootView, edtEndPoint,
                    mapView, posToCurrent, rvListView, tvCollectLocation, tvLocationAddress,
                    tvLocationName, tvSearching, tvTravelPlan);
        }
        // getResourceName returns the full name in package:type/entry form, which is appended to
        // the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
