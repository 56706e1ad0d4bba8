/*
 * Header bar for route planning that holds an ordered list of map locations: the first entry is
 * the start, the last is the end, and any entries between are waypoints. It reports user actions
 * through EditBarListener. Tapping the start, end or waypoint control calls requestSearch, which
 * makes sure a start location exists, flags which end is being edited and opens MapSearchActivity.
 * handleMapResult then refills the list from the result and refreshes the texts. The swap button
 * reverses the list in place. Until bind supplies a list with at least two entries, searches and
 * swaps only log and return.
 */
package com.lorderen.app.donghu.ui.travel.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.base.BaseActivity;
import com.lorderen.app.donghu.ui.travel.activitys.MapSearchActivity;
import com.lorderen.app.donghu.ui.travel.adapters.TravelRouterPreferAdapter;
import com.lorderen.lib.amap.bean.MapLocation;
import com.lorderen.lib.mvvmhelper.util.decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorderen.trackbase.location.LocationCallback;
import com.lorderen.trackbase.model.TravelPreferBean;
import com.lorderen.trackbase.permission.AmapLocator;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 路线规划头
 */
public class TravelRoutePlanEditBar extends LinearLayout implements View.OnClickListener {

    /**
     * Set by casting the constructor's context, so the bar must be created with a BaseActivity
     * context; the popups, permission requests and search screen all use it.
     */
    public final BaseActivity activity;
    /**
     * Read once in the constructor and defaults to true; when false, the depart-time view is made
     * invisible but still takes up its space in the layout.
     */
    public boolean showDepartTime;
    /**
     * bind stores the caller's own list object here, so in-place changes made by this class
     * (reverse, set, clear and refill) are also seen by the caller.
     */
    public ArrayList<MapLocation> locations = new ArrayList<>();

    /**
     * May be null; every call into it is null-checked first.
     */
    public EditBarListener listener;

    public ImageView backButton;
    public TextView startPointView;
    public TextView endPointView;
    public ImageView exchangeButton;
    public TextView waypointView;
    public ImageView addWaypointButton;
    public ImageView horizontalLine;
    public ImageView verticalLine;
    public PopupTextView departTimeView;
    public PopupTextView preferView;
    public RecyclerView filterRecyclerView;
    public TravelRouterPreferAdapter preferAdapter;
    public View leftShadow;
    public View rightShadow;

    /**
     * Value of the last tapped preference chip; "0" matches the chip that starts out selected.
     */
    public String selectedType = "0";

    public TravelRoutePlanEditBar(Context context) {
        this(context, null);
    }

    public TravelRoutePlanEditBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelRoutePlanEditBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TravelRoutePlanEditBar);
        // Index 0 is the first attribute of the TravelRoutePlanEditBar styleable.
        showDepartTime = typedArray.getBoolean(0, true);
        typedArray.recycle();
        // Assigned before initView because initPopups passes activity into the popup views.
        activity = (BaseActivity) context;
        initView();
    }

    public final void initView() {
        // Inflating with this as root attaches the layout to the bar, so the lookups below find
        // the bar's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.travel_route_plan_edit_bar, this);

        backButton = view.findViewById(R.id.iv_back);
        startPointView = view.findViewById(R.id.tv_start_point);
        endPointView = view.findViewById(R.id.tv_end_point);
        waypointView = view.findViewById(R.id.tv_waypoint);
        exchangeButton = view.findViewById(R.id.iv_exchange);
        addWaypointButton = view.findViewById(R.id.iv_add_waypoint);
        horizontalLine = view.findViewById(R.id.iv_line_hor);
        verticalLine = view.findViewById(R.id.iv_line_ver);

        departTimeView = view.findViewById(R.id.tv_depart_time);
        if (showDepartTime) {
            departTimeView.setVisibility(VISIBLE);
        } else {
            departTimeView.setVisibility(INVISIBLE);
        }
        preferView = view.findViewById(R.id.tv_travel_prefer);

        filterRecyclerView = view.findViewById(R.id.rv_filter);
        leftShadow = view.findViewById(R.id.sd_left);
        rightShadow = view.findViewById(R.id.sd_right);

        // Only these five views send clicks to onClick; no click listener is set on the waypoint
        // text here.
        backButton.setOnClickListener(this);
        startPointView.setOnClickListener(this);
        endPointView.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        addWaypointButton.setOnClickListener(this);

        initPopups();
        initPreferList();
    }

    public final void initPopups() {
        // A picked time shows its short date and is forwarded; onStart restores the default text,
        // closes the popup and reports onPopupOpened.
        departTimeView.setShadowPopupView(new StartTimePopupView(activity).setListener(new StartTimePopupView.TimeSelectListener() {
            @Override
            public void onTimeSelected(boolean isToday, StartTimePopupView.PickerItem item) {
                departTimeView.setSelectedText(item.shortDate);
                departTimeView.dismissPopup();
                if (listener != null) {
                    listener.onTimeSelected(isToday, item);
                }
            }

            @Override
            public void onStart() {
                departTimeView.resetText();
                departTimeView.dismissPopup();
                if (listener != null) {
                    listener.onPopupOpened();
                }
            }
        }));

        // A selection sets the view's text to an empty string and forwards the three values;
        // cancelling restores the default text without notifying the listener.
        preferView.setShadowPopupView(new TravelPreferPopupView(activity).setListener(new TravelPreferPopupView.PreferListener() {
            @Override
            public void onPreferSelected(String avoid, String strategy, String vehicle) {
                preferView.setSelectedText("");
                preferView.dismissPopup();
                if (listener != null) {
                    listener.onPreferSelected(avoid, strategy, vehicle);
                }
            }

            @Override
            public void onCancel() {
                preferView.resetText();
                preferView.dismissPopup();
            }
        }));
    }

    public final void initPreferList() {
        // Six fixed chips with values "0" to "5"; only the first starts out selected.
        List<TravelPreferBean> items = new ArrayList<>();
        items.add(new TravelPreferBean("最快捷", true, "0"));
        items.add(new TravelPreferBean("最经济", false, "1"));
        items.add(new TravelPreferBean("最少换乘", false, "2"));
        items.add(new TravelPreferBean("最少步行", false, "3"));
        items.add(new TravelPreferBean("最舒适", false, "4"));
        items.add(new TravelPreferBean("不乘地铁", false, "5"));
        preferAdapter = new TravelRouterPreferAdapter(items);
        filterRecyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5.0F), 0, false));
        filterRecyclerView.setAdapter(preferAdapter);
        preferAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Example: tapping position 2 sets selectedType to "2", marks only that item as
                // selected and redraws every chip.
                selectedType = preferAdapter.getItem(position).getValue();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(position == i);
                }
                adapter.notifyDataSetChanged();
                preferView.setSelectedText("");
                preferView.dismissPopup();
                if (listener != null) {
                    // The chosen value goes in the first argument, and the fixed strings
                    // "suggestedType" and "0" fill the other two.
                    listener.onPreferSelected(selectedType, "suggestedType", "0");
                }
            }
        });

        filterRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollHorizontally(-1) is true while content lies off to the left, so each
                // shadow shows only while more chips can be scrolled in from its side; the shadows
                // change only when a scroll callback fires.
                leftShadow.setVisibility(recyclerView.canScrollHorizontally(-1) ? VISIBLE : GONE);
                rightShadow.setVisibility(recyclerView.canScrollHorizontally(1) ? VISIBLE : GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (listener != null){
                listener.onBackClick();
            }
        } else if (id == R.id.iv_exchange) {
            // Reversing swaps the start and end and also reverses the order of the waypoints.
            refreshRouteText(true);
        } else if (id == R.id.tv_start_point) {
            requestSearch(true, false);
        } else if (id == R.id.tv_end_point) {
            requestSearch(false, false);
        } else if (id == R.id.iv_add_waypoint) {
            // The waypoint button uses this view as its click listener. With fewer than 3
            // locations (no waypoint yet) the search targets the start; otherwise it targets the
            // end.
            boolean isStart = locations.size() < 3;
            requestSearch(isStart, true);
        }
    }

    /**
     * Must be called before searches or swaps can do anything, since the list starts out empty;
     * showTravelFilter shows or hides the chip row.
     */
    public void bind(boolean showTravelFilter, ArrayList<MapLocation> locations, EditBarListener listener) {
        this.locations = locations;
        this.listener = listener;
        filterRecyclerView.setVisibility(showTravelFilter ? VISIBLE : GONE);
    }

    public final void requestSearch(boolean isSearchStart, boolean isWaypoint) {
        // A route needs at least a start and an end; smaller or empty lists stop here.
        if (CollectionUtils.isEmpty(locations) || locations.size() < 2) {
            LogUtils.e("location is invalid");
            return;
        }
        MapLocation startLocation = locations.get(0);
        if (startLocation == null) {
            // With no start location yet, location permissions are requested; the AmapLocator
            // callback writes the location it receives into index 0 and then continues the search.
            // A null location ends the flow without any message.
            XXPermissions.with(activity).permission("android.permission.ACCESS_COARSE_LOCATION").permission("android.permission.ACCESS_FINE_LOCATION")
                    .request(new AmapLocator(activity, -1, new LocationCallback() {
                        @Override
                        public void onLocation(MapLocation location) {
                            if (location == null) {
                                return;
                            }
                            locations.set(0, location);
                            startMapSearch(isSearchStart, isWaypoint);
                        }
                    }));
        } else {
            startMapSearch(isSearchStart, isWaypoint);
        }
    }

    public final void startMapSearch(boolean isSearchStart, boolean isWaypoint) {
        // Clearing first leaves every waypoint unflagged; exactly one of the two ends is then
        // marked as the point being edited, e.g. isSearchStart false flags only the last entry.
        clearLocationFlags();
        locations.get(0).selected = isSearchStart;
        locations.get(locations.size() - 1).selected = !isSearchStart;
        // The search screen's result comes back through this callback to handleMapResult.
        MapSearchActivity.startActivityForResult(activity, isWaypoint, locations, (resultCode, data) -> handleMapResult(resultCode, data));
    }

    private void handleMapResult(int resultCode, Intent data) {
        // A cancelled result or one with no data leaves the current list untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (CollectionUtils.isEmpty(data.getParcelableArrayListExtra("location_list"))) {
            LogUtils.e("location is invalid");
            return;
        }
        // The list is refilled in place, not replaced, so the caller that shares it sees the new
        // route.
        locations.clear();
        locations.addAll(data.getParcelableArrayListExtra("location_list"));
        if (locations.size() > 2) {
            horizontalLine.setVisibility(GONE);
            waypointView.setVisibility(VISIBLE);
            StringBuilder wayPointBuilder = new StringBuilder();
            // Example with 5 locations: the tip is formatted with 3 waypoints, followed by the
            // names at indexes 1 to 3 joined with "、". With 3 locations, only the single waypoint
            // name is shown, with no tip.
            if (locations.size() > 3) {
                wayPointBuilder.append(StringUtils.getString(R.string.travel_pass_location_tip, locations.size() - 2));
            }
            for (int i = 1; i < locations.size() - 1; i++) {
                wayPointBuilder.append(locations.get(i).name);
                if (i != locations.size() - 2) {
                    wayPointBuilder.append("、");
                }
            }
            waypointView.setText(wayPointBuilder.toString());
        } else {
            waypointView.setText("");
        }
        // Updates the start and end texts without reversing and notifies onRouteChanged.
        refreshRouteText(false);
    }

    public final void clearLocationFlags() {
        for (int i = 0; i < locations.size(); i++) {
            MapLocation location = locations.get(i);
            // Null entries are skipped.
            if (location == null) continue;
            location.selected = false;
        }
    }

    public void setStartEndText(String start, String end) {
        startPointView.setText(start);
        endPointView.setText(end);
    }

    /**
     * 刷新起终点文本，reverse 为 true 时先交换起终点
     */
    public final void refreshRouteText(boolean reverse) {
        // The start must also be non-null because its name is read below.
        if (CollectionUtils.isEmpty(locations) || locations.size() < 2 || locations.get(0) == null) {
            LogUtils.e("location is invalid");
            return;
        }

        if (reverse) {
            // Example: [A, W, B] becomes [B, W, A].
            Collections.reverse(locations);
        }
        startPointView.setText(locations.get(0).name);
        endPointView.setText(locations.get(locations.size() - 1).name);
        if (listener != null) {
            listener.onRouteChanged();
        }
    }

    /**
     * Callbacks through which the bar reports user actions; each call is skipped when no listener
     * has been bound.
     */
    public interface EditBarListener {
        void onBackClick();
        void onPopupOpened();
        void onTimeSelected(boolean isToday, StartTimePopupView.PickerItem item);

        void onPreferSelected(String avoid, String strategy, String vehicle);

        void onRouteChanged();
    }
}
