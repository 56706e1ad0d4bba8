/*
 * Shows the same chip row and filter button as FilterBar but leaves all handling to the caller. A
 * chip tap makes that chip the only checked one and passes the whole list to OnSortItemListener. A
 * tap on the filter button is forwarded to a plain OnClickListener. setItems fills the shared list
 * the adapter displays.
 */
package com.lorderen.app.donghu.ui.near.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.base.BaseActivity;
import com.lorderen.app.donghu.ui.near.adapter.NearFilterAdapter;
import com.lorderen.app.donghu.ui.near.model.NearFilterBean;
import com.lorderen.lib.mvvmhelper.util.decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近 - 顶部筛选项
 */
public class TopFilterBar extends LinearLayout implements View.OnClickListener {

    /**
     * The constructor casts its context, so inflating this view with a context that is not a
     * BaseActivity throws ClassCastException.
     */
    public final BaseActivity activity;

    public TopFilterBar(Context context) {
        this(context, null);
    }

    public TopFilterBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public View leftShadow;
    public View rightShadow;
    public RecyclerView recyclerView;
    public LinearLayout filterLayout;

    /**
     * The adapter holds this same list instance, so refilling it and notifying the adapter is
     * enough to show new data.
     */
    public List<NearFilterBean> items = new ArrayList<>();
    public NearFilterAdapter adapter;
    public String key; // 筛选项的key

    public OnSortItemListener sortListener;
    /**
     * Receives taps on the filter button; with none set, the tap does nothing.
     */
    public OnClickListener filterClickListener;

    public TopFilterBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (BaseActivity) context;
        initLayout();
    }

    public final void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.near_station_filter_bar, this);
        leftShadow = view.findViewById(R.id.sd_left);
        rightShadow = view.findViewById(R.id.sd_right);
        recyclerView = view.findViewById(R.id.rv_filter);
        filterLayout = view.findViewById(R.id.ll_filter);
        filterLayout.setOnClickListener(this);
        initAdapter();
    }

    public final void initAdapter() {
        adapter = new NearFilterAdapter(items);
        recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(5), 0, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(position == i);
                }
                adapter.notifyDataSetChanged();
                if (sortListener != null) {
                    sortListener.onItemSelected(items);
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

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The key is stored even without an adapter, and the list is filled only once the adapter
     * exists.
     */
    public void setItems(String key, List<NearFilterBean> filters) {
        this.key = key;
        if (adapter != null) {
            items.clear();
            items.addAll(filters);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_filter) {
            if (filterClickListener != null) {
                filterClickListener.onClick(v);
            }
        }
    }

    public OnClickListener getOnFilterClick() {
        return filterClickListener;
    }

    public void setOnFilterClick(OnClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public OnSortItemListener getOnSortItemClick() {
        return sortListener;
    }

    public void setOnSortItemClick(OnSortItemListener listener) {
        this.sortListener = listener;
    }

    /**
     * The listener gets the full list rather than one item, so the caller has to find the checked
     * entry itself.
     */
    public interface OnSortItemListener {
        void onItemSelected(List<NearFilterBean> items);
    }
}
