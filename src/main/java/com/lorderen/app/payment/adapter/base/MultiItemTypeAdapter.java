/*
 * Feeds a list to a RecyclerView and lets registered ItemViewDelegates claim items.
 * getItemViewType asks the delegates for a key, and onCreateViewHolder inflates that delegate's
 * layout into an IViewHolder. onBindViewHolder then passes the item to the first matching
 * delegate's convert. Delegates must be registered with addItemViewDelegate before binding,
 * because with none registered onBindViewHolder throws.
 */
package com.lorderen.app.payment.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.trackbase.adapter.ItemViewDelegate;
import com.lorderen.trackbase.adapter.DelegateManager;

import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter {
    public Context context;
    public OnItemClickListener onItemClickListener;
    public List<T> dataList;
    public DelegateManager delegateManager;


    /**
     * Returns null instead of throwing when the list is null or empty, or when position is past
     * the last index, for example position 3 in a list of three.
     */
    public T getItem(int position) {
        if (dataList == null || dataList.isEmpty() || position > dataList.size() - 1) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates this falls back to the default view type, 0.
        if (delegateManager.delegates.size() <= 0) {
            return super.getItemViewType(position);
        }
        T item = dataList.get(position);
        // Delegates added later take precedence over earlier ones
        for (int i = delegateManager.delegates.size() - 1; i >= 0; i--) {
            ItemViewDelegate itemViewDelegate = (ItemViewDelegate) delegateManager.delegates.valueAt(i);
            if (itemViewDelegate.isForViewType(item, position)) {
                return delegateManager.delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        IViewHolder iViewHolder = (IViewHolder) holder;
        T item = dataList.get(position);
        int adapterPosition = iViewHolder.getAdapterPosition();
        int size = delegateManager.delegates.size();
        // Binding scans delegates from the lowest key upward and converts with the first that
        // accepts the item. It passes the holder's adapter position rather than the position
        // argument.
        for (int i = 0; i < size; i++) {
            ItemViewDelegate itemViewDelegate = (ItemViewDelegate) delegateManager.delegates.valueAt(i);
            if (itemViewDelegate.isForViewType(item, adapterPosition)) {
                itemViewDelegate.convert(iViewHolder, item, adapterPosition);
                return;
            }
        }
        throw new IllegalArgumentException("No DelegateManager added that matches position=" + adapterPosition
                + " in data source");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a delegate key that getItemViewType returned, so this lookup finds the
        // delegate whose layout gets inflated.
        ItemViewDelegate itemViewDelegate = (ItemViewDelegate) delegateManager.delegates.get(viewType);
        int layoutId = itemViewDelegate.getItemViewLayoutId();
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        IViewHolder iViewHolder = new IViewHolder(context, itemView);
        // Tagging the item view with its holder lets code that holds only the view get back to the
        // holder.
        itemView.setTag(iViewHolder);
        onViewHolderCreated();
        return iViewHolder;
    }



    public MultiItemTypeAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        delegateManager = new DelegateManager();
    }


    /**
     * Each delegate is keyed by the delegate count before the call, so the first one added gets
     * view type 0 and the second gets 1.
     */
    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.delegates.put(delegateManager.delegates.size(), itemViewDelegate);
        return this;
    }



    public void onViewHolderCreated() {
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MultiItemTypeAdapter multiItemTypeAdapter, View view, int position);
    }

}
