/*
 * Ties a vertical list to a LinearSnapHelper while the list is attached to a window. onMeasure
 * sizes the list to three rows, and the snapped position goes to the listener whenever scrolling
 * stops. The RecyclerView reference exists only between attach and detach; while it is null,
 * measuring falls back to the default and no callback is sent.
 */
package com.lorderen.app.donghu.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚轮选择器布局：竖向一次显示 3 项，滚动停下后对齐到中间一项，中间一项即选中项
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    private static final int VISIBLE_ITEMS = 3;

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private OnPickerListener mListener;

    /**
     * The constructor is private, so Builder is the only way to create an instance.
     */
    private PickerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // 首尾两项也能滚到中间
        view.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Detaching the snap helper removes its listeners from the old view before the reference
        // is dropped.
        mSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is off so that RecyclerView calls the onMeasure below instead of measuring
        // the children itself.
        return false;
    }

    /**
     * 高度为 3 项的高度，上下各留一项高的内边距
     */
    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        if (mRecyclerView == null || state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // The first item's measured height stands for every row, so all rows are assumed to share
        // one height.
        View item = recycler.getViewForPosition(0);
        measureChildWithMargins(item, 0, 0);
        int itemHeight = item.getMeasuredHeight();
        recycler.recycleView(item);
        // For a 40px row, the padding is 40 * (3 - 1) / 2 = 40 at top and bottom and the height is
        // 120, which leaves the middle row between the paddings.
        int padding = itemHeight * (VISIBLE_ITEMS - 1) / 2;
        mRecyclerView.setPadding(0, padding, 0, padding);
        setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), itemHeight * VISIBLE_ITEMS);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state reports, so a fling produces one onPicked, after the snap has
        // settled.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null && mRecyclerView != null) {
            mListener.onPicked(mRecyclerView, getPickedPosition());
        }
    }

    /**
     * 中间一项的位置，还没有布局时为 0
     */
    public int getPickedPosition() {
        View view = mSnapHelper.findSnapView(this);
        return view == null ? 0 : getPosition(view);
    }

    public void setOnPickerListener(OnPickerListener listener) {
        mListener = listener;
    }

    public interface OnPickerListener {
        void onPicked(RecyclerView recyclerView, int position);
    }

    public static final class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(mContext);
        }
    }
}
