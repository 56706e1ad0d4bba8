/*
 * Renders the payment channel list, using each row's viewType to pick its layout: 0 is the title,
 * 1 the "more" row and 2 a channel. Channel rows show the name, a checkbox, an optional
 * description and an icon chosen by channel code. They record the selected row in selectedPosition
 * as they are bound. The expanded flag decides which trailing rows drop their divider.
 */
package com.lorderen.app.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.adapter.base.IViewHolder;
import com.lorderen.app.payment.adapter.base.MultiItemTypeAdapter;
import com.lorderen.app.payment.bean.response.PayChannelsResponse;
import com.lorderen.app.payment.widget.BDCheckBox;
import com.lorderen.trackbase.adapter.ItemViewDelegate;
import com.lorderen.trackbase.listener.MoreChannelClickListener;
import com.lorderen.trackbase.listener.PayChannelClickListener;

import java.util.List;

public class BDPayChannelAdapter extends MultiItemTypeAdapter<PayChannelsResponse> {
    public List<PayChannelsResponse> channels;
    /**
     * Read while binding channel rows: when true, the last two rows hide their divider instead of
     * only the last one.
     */
    public boolean expanded = false;
    /**
     * Set only while binding a row whose item is selected and never cleared for unselected rows,
     * so it holds the last selected row bound.
     */
    public int selectedPosition;

    public BDPayChannelAdapter(Context context, List<PayChannelsResponse> datas) {
        super(context, null);
        addItemViewDelegate(new PayChannelItemDelegate());
        addItemViewDelegate(new TitleItemDelegate());
        addItemViewDelegate(new MoreItemDelegate());
    }

    public class PayChannelItemDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_payment_pay_channel;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return ((PayChannelsResponse) item).getViewType() == 2;
        }

        @Override
        public void convert(IViewHolder holder, Object object, int position) {
            PayChannelsResponse item = (PayChannelsResponse) object;
            holder.rootView.setOnClickListener(new PayChannelClickListener(this, item, position));
            if (item.isSel()) {
                selectedPosition = position;
            }

            holder.setText2(R.id.tv_pay_channel_title, item.getChannelName());
            BDCheckBox checkBox = (BDCheckBox) holder.getView(R.id.check_box);
            // The checkbox shows both the selected state and whether the channel can be used.
            checkBox.updateCheckState(item.isSel(), item.isCanUse());

            // The description line shows only when param1 has text.
            holder.setVisible(R.id.tv_pay_channel_disc, !TextUtils.isEmpty(item.getParam1()));
            holder.setText2(R.id.tv_pay_channel_disc, TextUtils.isEmpty(item.getParam1()) ? "" : item.getParam1());
            // For RECOMMEND_TEXT the description line is forced visible. Its text is replaced only
            // when showContent is non-empty; otherwise it keeps the param1 text, which may be
            // empty.
            if (!TextUtils.isEmpty(item.getShowType()) && TextUtils.equals(item.getShowType(), "RECOMMEND_TEXT")) {
                //显示推荐标签
                holder.setVisible(R.id.tv_pay_channel_disc, true);
                if (!TextUtils.isEmpty(item.getShowContent())) {
                    holder.setText2(R.id.tv_pay_channel_disc, item.getShowContent());
                }
            }

            // Example with 5 rows: expanded hides the divider at positions 3 and 4, while
            // collapsed hides it only at position 4.
            if (BDPayChannelAdapter.this.expanded) {
                holder.setVisible(R.id.line, position >= BDPayChannelAdapter.this.dataList.size() - 2 ? false : true);
            } else {
                holder.setVisible(R.id.line, position >= BDPayChannelAdapter.this.dataList.size() - 1 ? false : true);
            }


            // Stays 0 for any channel code not listed below.
            int drawableID = 0;
            if (item.getChannelCode().equals("ALIPAY")) {
                drawableID = R.mipmap.ic_alipay;
            } else if (item.getChannelCode().equals("WEIXIN")) {
                drawableID = R.mipmap.ic_wxpay;
            } else if (item.getChannelCode().equals("UNION")) {
                drawableID = R.mipmap.ic_union;
            } else if (item.getChannelCode().equals("YEEPAY")) {
                drawableID = R.mipmap.ic_yeepay;
            } else if (item.getChannelCode().equals("DIGICCY")) {
                drawableID = R.mipmap.icon_shuzi;
            } else if (item.getChannelCode().equals("HuiFu")) {
                drawableID = R.mipmap.icon_huifu;
            }
            ((ImageView) holder.getView(R.id.iv_pay_channel_icon)).setImageResource(drawableID);
        }
    }

    public class TitleItemDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_payment_pay_channel_title;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return ((PayChannelsResponse) item).getViewType() == 0;
        }

        @Override
        public void convert(IViewHolder holder, Object object, int position) {
            PayChannelsResponse item = (PayChannelsResponse) object;
            // When the title is the only row, its divider is hidden.
            if (BDPayChannelAdapter.this.dataList.size() == 1) {
                holder.getView(R.id.line).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
            }
        }
    }

    public class MoreItemDelegate implements ItemViewDelegate {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_payment_pay_channel_more;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return ((PayChannelsResponse) item).getViewType() == 1;
        }

        @Override
        public void convert(IViewHolder holder, Object object, int position) {
            PayChannelsResponse item = (PayChannelsResponse) object;
            // Tapping the "more" row passes this delegate and the row position to the click
            // listener.
            holder.rootView.setOnClickListener(new MoreChannelClickListener(this, position));
        }
    }
}
