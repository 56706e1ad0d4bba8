/*
 * Shows a horizontal row of single-choice quick-filter chips next to a button that opens a
 * right-side drawer of grouped filters. A chip tap and a drawer confirm both call the outer
 * OnConfirmListener. The listener can then call getSelectedFilter, which merges the checked drawer
 * items and the checked chip into one parameter map. When the status flag in the SharedPreferences
 * store named by preferenceTag is true, a drawer confirm also saves that map there as JSON. The
 * constructor builds the drawer and the adapter, and the data arrives later through setNearFilters
 * and setData.
 */
package com.lorderen.app.donghu.ui.near.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.base.BaseActivity;
import com.lorderen.app.donghu.ui.near.adapter.NearFilterAdapter;
import com.lorderen.app.donghu.ui.near.model.NearFilterBean;
import com.lorderen.app.donghu.widget.filter.FilterDrawerPopupView;
import com.lorderen.app.donghu.widget.filter.MapFilterBean;
import com.lorderen.app.donghu.widget.filter.MapFilterRootBean;
import com.lorderen.lib.mvvmhelper.util.decoration.SpaceItemDecoration;
import com.lorderen.trackbase.location2.SpUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选栏
 */
public class FilterBar extends LinearLayout implements View.OnClickListener {

    /**
     * Name of the SpUtils store that holds STATUS_KEY and DATA_KEY; the drawer callback reads this
     * field each time it runs, so setPREFERENCE_TAG also changes where later confirms save.
     */
    public String preferenceTag = "FilterBar";
    /**
     * The constructor casts its context, so inflating this view with a context that is not a
     * BaseActivity throws ClassCastException.
     */
    public final BaseActivity activity;

    public FilterBar(Context context) {
        this(context, null);
    }

    public FilterBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public View leftShadow;
    public View rightShadow;
    public RecyclerView recyclerView;
    public LinearLayout filterLayout;

    /**
     * This is the same list instance the adapter holds, so setNearFilters refills it in place.
     */
    public List<NearFilterBean> nearFilters = new ArrayList<>();
    /**
     * Holds its own copy of the drawer's groups, and getSelectedFilter reads checked states from
     * it.
     */
    public List<MapFilterRootBean> filterRoots = new ArrayList<>();

    public NearFilterAdapter adapter;
    public OnConfirmListener confirmListener;
    public String nearFilterKey; // 快捷筛选项的key
    /**
     * Created on the first filter-button click and reused after that.
     */
    public BasePopupView popupView;
    public FilterDrawerPopupView drawerPopupView;

    public FilterBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (BaseActivity) context;
        initLayout();
    }

    /**
     * Inflating with this view as the root attaches the layout; the drawer is built before the
     * adapter and must exist before setData or onClick use it.
     */
    public final void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.near_station_filter_bar, this);
        leftShadow = view.findViewById(R.id.sd_left);
        rightShadow = view.findViewById(R.id.sd_right);
        recyclerView = view.findViewById(R.id.rv_filter);
        filterLayout = view.findViewById(R.id.ll_filter);
        filterLayout.setOnClickListener(this);
        initDrawer();
        initAdapter();
    }

    public final void initAdapter() {
        adapter = new NearFilterAdapter(nearFilters);
        recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5), 0, false));
        recyclerView.setAdapter(adapter);
        // Single choice: tapping position 2 of 4 checks item 2 and unchecks the others; tapping an
        // item that is already checked keeps it checked and still fires confirm.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < nearFilters.size(); i++) {
                    nearFilters.get(i).setChecked(position == i);
                }
                adapter.notifyDataSetChanged();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        // A shadow is shown on each side that still has content to scroll to; the shadows update
        // only when a scroll happens.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftShadow.setVisibility(recyclerView.canScrollHorizontally(-1) ? View.VISIBLE : View.GONE);
                rightShadow.setVisibility(recyclerView.canScrollHorizontally(1) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public final void initDrawer() {
        drawerPopupView = new FilterDrawerPopupView(activity, preferenceTag, new FilterDrawerPopupView.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The selection is saved only when an outer listener is set and the store's status
                // flag is true.
                if (confirmListener != null) {
                    if (SpUtils.getByName(preferenceTag).getBoolean(STATUS_KEY)) {
                        String filterString = JSON.toJSONString(getSelectedFilter());
                        SpUtils.getByName(preferenceTag).putString(DATA_KEY, filterString);
                    }
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The key is stored even when there is no adapter yet; otherwise the given filters are copied
     * into nearFilters and the adapter is rebound to it.
     */
    public void setNearFilters(String key, List<NearFilterBean> filters) {
        this.nearFilterKey = key;
        if (adapter != null) {
            nearFilters.clear();
            nearFilters.addAll(filters);
            adapter.setNewInstance(nearFilters);
            adapter.notifyDataSetChanged();
        }
    }

    public static final String STATUS_KEY = "status";
    public static final String DATA_KEY = "data";
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_filter) {
            if (popupView == null) {
                popupView = new XPopup.Builder(activity).isLightStatusBar(true).popupPosition(PopupPosition.Right).hasStatusBarShadow(false).asCustom(drawerPopupView);
            }
            popupView.show();
        }
    }

    /**
     * The list is copied into filterRoots only while the drawer exists, and the bean objects are
     * shared with the caller rather than copied.
     */
    public void setData(List<MapFilterRootBean> data) {
        if (drawerPopupView != null) {
            if (filterRoots != null) {
                filterRoots.clear();
                filterRoots.addAll(data);
            }
            drawerPopupView.setData(data);
        }
    }

    public OnConfirmListener getConfirmListener() {
        return confirmListener;
    }



    public String getPREFERENCE_TAG() {
        return preferenceTag;
    }

    public void setPREFERENCE_TAG(String preferenceTag) {
        this.preferenceTag = preferenceTag;
        if (drawerPopupView != null) {
            drawerPopupView.setPREFERENCE_TAG(preferenceTag);
        }
    }

    /**
     * A multi-choice group always adds a list, possibly empty, of the non-empty types of its
     * checked items, and a single-choice group adds the type of its first checked item or nothing.
     * The checked chip is added after these and overwrites a drawer entry with the same key.
     */
    public Map<String, Object> getSelectedFilter() {
        Map<String, Object> filterMap = new HashMap<>();
        for (int i = 0; i < filterRoots.size(); i++) {
            MapFilterRootBean filterRoot = filterRoots.get(i);
            String key = filterRoot.key;
            boolean isMulti = filterRoot.isMulti;

            if (isMulti) {
                List<String> list = new ArrayList<>();
                for (int j = 0; j < filterRoot.items.size(); j++) {
                    MapFilterBean filterBean = filterRoot.items.get(j);
                    if (filterBean.isChecked()) {
                        if (!TextUtils.isEmpty(filterBean.getType())) {
                            list.add(filterBean.getType());
                        }
                    }
                }
                filterMap.put(key, list);
            } else {
                for (int j = 0; j < filterRoot.items.size(); j++) {
                    MapFilterBean filterBean = filterRoot.items.get(j);
                    if (filterBean.isChecked()) {
                        filterMap.put(key, filterBean.getType());
                        break;
                    }
                }
            }

        }

        for (NearFilterBean bean : nearFilters) {
            if (bean.isChecked()) {
                filterMap.put(nearFilterKey, bean.getType());
                break;
            }
        }

        // Example: when a single-choice group "distanceSearch" has the item of type "5" checked,
        // distance becomes "5"; when that key is absent, distance is "10".
        if (!filterMap.containsKey("distanceSearch")) {
            filterMap.put("distance", "10");
        } else {
            filterMap.put("distance", filterMap.get("distanceSearch"));
        }

        return filterMap;
    }

    /**
     * Opens the drawer through the same click path as a real tap.
     */
    public void performFilterClick() {
        filterLayout.performClick();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
