/*
 * Shared by the row click listeners. It finds the adapter of the RecyclerView a row sits in and
 * calls that adapter's item listener.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.payment.adapter.base.MultiItemTypeAdapter;

/**
 * 列表行的点击交给行所在列表的适配器上设置的 OnItemClickListener。
 */
final class ItemClicks {

    static MultiItemTypeAdapter adapterOf(View row) {
        // The row must be a direct child of a RecyclerView whose adapter is a
        // MultiItemTypeAdapter, or the casts throw.
        return (MultiItemTypeAdapter) ((RecyclerView) row.getParent()).getAdapter();
    }

    static void dispatch(View row, int position) {
        MultiItemTypeAdapter adapter = adapterOf(row);
        // With no listener set, the click is dropped.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(adapter, row, position);
        }
    }
}
