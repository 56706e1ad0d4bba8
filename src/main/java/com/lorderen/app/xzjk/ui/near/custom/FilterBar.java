/*
 * Provides a filter strip: a horizontal single-choice list of quick filters plus a container that
 * opens a side drawer of grouped filters. Data comes in through setNearFilterData for the list and
 * setData for the drawer. A choice in either place calls the shared confirmListener. The owner
 * then calls getSelectedFilter, which merges the drawer groups, the quick filter and a distance
 * value into one request map.
 */
package com.lorderen.app.xzjk.ui.near.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.xzjk.R;
import com.lorderen.app.xzjk.base.BaseActivity;
import com.lorderen.app.xzjk.ui.near.adapter.NearFilterAdapter;
import com.lorderen.app.xzjk.ui.near.model.NearFilterBean;
import com.lorderen.app.xzjk.widget.filter.FilterDrawerPopupView;
import com.lorderen.app.xzjk.widget.filter.MapFilterBean;
import com.lorderen.app.xzjk.widget.filter.MapFilterRootBean;
import com.lorderen.lib.mvvmhelper.util.decoration.SpaceItemDecoration;
import com.lorderen.trackbase.listener.OnItemClickListener;
import com.lorderen.trackbase.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterBar extends LinearLayout implements View.OnClickListener {
    /**
     * Taken from the constructor's context, which must be a BaseActivity or the cast throws
     * ClassCastException; both popups are built with it.
     */
    public final BaseActivity activity;

    public RecyclerView recyclerView;//默认的附近的筛选
    public NearFilterAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so setNearFilterData refills it in place
     * rather than replacing it.
     */
    public List<NearFilterBean> items = new ArrayList<>();
    /**
     * Map key under which getSelectedFilter returns the checked quick filter's type.
     */
    public String filterKey;

    public List<MapFilterRootBean> rootFilters = new ArrayList<>();
    public LinearLayout filterContainer;
    public View leftShadow, rightShadow;



    public BasePopupView popupView;
    public FilterDrawerPopupView drawerPopup;


    public FilterBar(Context context) {
        this(context, null);
    }

    public FilterBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (BaseActivity) context;
        initViews();
    }

    public final void initViews() {
        // Inflating with this as root attaches the layout's children to the bar. initDrawer must
        // run before any setData call or container click, since both use drawerPopup.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.near_station_filter_bar, this);
        leftShadow = view.findViewById(R.id.sd_left);
        rightShadow = view.findViewById(R.id.sd_right);
        recyclerView = view.findViewById(R.id.rv_filter);
        filterContainer = view.findViewById(R.id.ll_filter);
        filterContainer.setOnClickListener(this);
        // 初始化筛选弹窗
        initDrawer();
        setupList();
    }

    public final void setupList() {
        adapter = new NearFilterAdapter(items);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5.0f), 0, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int p) {
                // Single choice: only the tapped position stays checked, e.g. tapping index 2 of 4
                // unchecks 0, 1 and 3. The listener fires at once, so the owner can reload
                // immediately.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(p == i);
                }
                a.notifyDataSetChanged();
                if (confirmListener != null) confirmListener.onConfirm();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Each shadow is visible only while the list can still scroll that way, with -1
                // meaning toward the start. Visibility changes only on scroll events.
                leftShadow.setVisibility(rv.canScrollHorizontally(-1) ? VISIBLE : GONE);
                rightShadow.setVisibility(rv.canScrollHorizontally(1) ? VISIBLE : GONE);
            }
        });
    }

    public void setNearFilterData(String key, List<NearFilterBean> data) {
        filterKey = key;
        // The adapter is created in the constructor, so the guard matters only before setupList
        // has run; filterKey is stored either way.
        if (adapter != null) {
            items.clear();
            items.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(List<MapFilterRootBean> data) {
        // Data is ignored while drawerPopup is null. Otherwise it is kept in rootFilters for
        // getSelectedFilter and also passed to the drawer.
        if (drawerPopup != null) {
            if (rootFilters != null) {
                rootFilters.clear();
                rootFilters.addAll(data);
            }
            drawerPopup.setData(data);
        }
    }


    public Map<String, Object> getSelectedFilter() {
        Map<String, Object> map = new HashMap<>();
        for (MapFilterRootBean root : rootFilters) {
            String key = root.key;
            // A multi-choice group always produces a list, possibly empty, of the checked items'
            // non-empty types. A single-choice group adds only the first checked type, and no
            // entry if none is checked.
            if (root.isMulti) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < root.items.size(); i++) {
                    MapFilterBean it = root.items.get(i);
                    if (it.isChecked() && !TextUtils.isEmpty(it.getType())) {
                        list.add(it.getType());
                    }
                }
                map.put(key, list);
            } else {
                for (int i = 0; i < root.items.size(); i++) {
                    MapFilterBean it = root.items.get(i);
                    if (it.isChecked()) {
                        map.put(key, it.getType());
                        break;
                    }
                }
            }
        }
        // The quick filter is written last, so it overwrites a drawer group that uses the same
        // key.
        for (NearFilterBean it : items) {
            if (it.isChecked()) {
                map.put(filterKey, it.getType());
                break;
            }
        }

        // distance defaults to "10" unless some filter produced distanceSearch, whose value is
        // then copied, e.g. distanceSearch "5" yields distance "5". Both keys stay in the map.
        if (!map.containsKey("distanceSearch")) {
            map.put("distance", "10");
        } else {
            map.put("distance", map.get("distanceSearch"));
        }

        return map;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_filter) {
            // The popup is built on the first click and reused on later clicks.
            if (popupView == null) {
                popupView = new XPopup.Builder(activity)
                        .b0(true)
                        .q0(PopupPosition.Right)
                        .U(false)
                        .r(drawerPopup);
            }
            popupView.show();
        }
    }


    public final void initDrawer() {
        // The drawer's confirm is forwarded to confirmListener, which is read at confirm time, so
        // the listener may be set after construction.
        drawerPopup = new FilterDrawerPopupView(activity, new FilterDrawerPopupView.FilterDrawerConfirmListener() {
            @Override
            public void onConfirm() {
                if (confirmListener != null) confirmListener.onConfirm();
            }
        });
    }

    /**
     * While null, confirms from the list or the drawer notify nobody.
     */
    public ConfirmListener confirmListener;

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }


}
