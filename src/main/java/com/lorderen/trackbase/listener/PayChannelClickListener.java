/*
 * Makes the tapped channel the only selected one among adapter.channels and redraws the list.
 */
package com.lorderen.trackbase.listener;

import android.view.View;

import com.lorderen.app.payment.adapter.BDPayChannelAdapter;
import com.lorderen.app.payment.bean.response.PayChannelsResponse;

/**
 * 选中一个可用的支付渠道（单选）；不可用的渠道点了不变。
 */
public class PayChannelClickListener implements View.OnClickListener {

    public final BDPayChannelAdapter.PayChannelItemDelegate delegate;
    public final PayChannelsResponse item;
    public final int position;

    public PayChannelClickListener(BDPayChannelAdapter.PayChannelItemDelegate delegate, PayChannelsResponse item, int position) {
        this.delegate = delegate;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping an unusable channel, or the channel already selected, leaves everything as it
        // is.
        if (!item.isCanUse() || item.isSel()) {
            return;
        }
        BDPayChannelAdapter adapter = (BDPayChannelAdapter) ItemClicks.adapterOf(v);
        // Clearing every channel first keeps the selection single.
        for (PayChannelsResponse channel : adapter.channels) {
            channel.setSel(false);
        }
        item.setSel(true);
        // Every row is redrawn, so the previously selected row updates too.
        adapter.notifyDataSetChanged();
    }
}
