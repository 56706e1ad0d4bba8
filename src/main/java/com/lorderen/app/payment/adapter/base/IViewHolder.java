/*
 * Wraps one inflated RecyclerView item view and caches child lookups by id, so repeated binding
 * avoids searching the view tree again; the setters return the holder so calls can chain.
 */
package com.lorderen.app.payment.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class IViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> viewCache;
    public View rootView;

    public IViewHolder(Context context, View itemView) {
        super(itemView);
        rootView = itemView;
        viewCache = new SparseArray<>();
    }

    /**
     * Calls findViewById only on a cache miss. A null result is stored but still counts as a miss
     * next time. The unchecked cast means a wrong T fails at the caller.
     */
    public <T extends View> T getView(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

    public IViewHolder setText2(int textViewId, String text) {
        TextView textView = getView(textViewId);
        textView.setText(text);
        return this;
    }

    public IViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
