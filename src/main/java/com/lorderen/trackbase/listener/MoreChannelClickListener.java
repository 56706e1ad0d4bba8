/*
 * Expands the payment channel list. The rows become the current first row followed by every
 * channel in adapter.channels, the expanded flag is cleared, and the list is redrawn.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import com.lorderen.app.payment.adapter.BDPayChannelAdapter;
import com.lorderen.app.payment.bean.response.PayChannelsResponse;

import java.util.ArrayList;

/**
 * “更多支付方式”行：列出全部渠道（标题行 + 所有渠道），不再显示本行。
 */
public class MoreChannelClickListener implements View.OnClickListener {

    public final BDPayChannelAdapter.MoreItemDelegate delegate;
    public final int position;

    public MoreChannelClickListener(BDPayChannelAdapter.MoreItemDelegate delegate, int position) {
        this.delegate = delegate;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BDPayChannelAdapter adapter = (BDPayChannelAdapter) ItemClicks.adapterOf(v);
        ArrayList<PayChannelsResponse> rows = new ArrayList<>();
        // The first row of the current list is kept as the header.
        rows.add(adapter.dataList.get(0));
        rows.addAll(adapter.channels);
        adapter.dataList = rows;
        adapter.expanded = false;
        // The whole list is redrawn because the row count changes.
        adapter.notifyDataSetChanged();
    }
}
