/*
 * Lists discounts; tapping one toggles it as the selection, reports the result to the listener and
 * closes the dialog. Callers set discounts, and optionally selectedDiscount, before show, and show
 * marks the selected item through refreshList before the dialog appears.
 */
package com.lorderen.app.payment.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.adapter.BDDiscountAdapter;
import com.lorderen.app.payment.bean.response.DiscountResponse;

import java.util.List;

/**
 * 优惠活动列表：点一项选定它（再点取消），选定结果交给监听并关闭。
 */
public class DiscountDialog extends Dialog {

    public interface OnDiscountSelectListener {
        void onSelect(DiscountResponse discount);
    }

    /**
     * Compared by reference with the list items, so it only shows as selected if it is one of the
     * objects in discounts.
     */
    public DiscountResponse selectedDiscount;
    public List<DiscountResponse> discounts;
    public RecyclerView listView;
    public BDDiscountAdapter adapter;
    public OnDiscountSelectListener listener;

    public DiscountDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_payment_discount);
        listView = findViewById(R.id.payment_recyclerView);
        adapter = new BDDiscountAdapter(context, null);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        // Needs discounts set before any click. Tapping the item that is already selected clears
        // the selection, so the listener then gets null; in either case the dialog closes.
        adapter.setOnItemClickListener((a, view, position) -> {
            DiscountResponse discount = discounts.get(position);
            selectedDiscount = discount == selectedDiscount ? null : discount;
            if (listener != null) {
                listener.onSelect(selectedDiscount);
            }
            dismiss();
        });
        findViewById(R.id.iv_title_bar_back).setOnClickListener(v -> dismiss());
    }

    public void setListener(OnDiscountSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 按当前的 discounts 与 selectedDiscount 重新列出
     */
    public void refreshList() {
        // With a null list, no item is marked and the adapter is handed null.
        if (discounts != null) {
            for (DiscountResponse discount : discounts) {
                discount.setSel(discount == selectedDiscount);
            }
        }
        adapter.dataList = discounts;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        refreshList();
        super.show();
    }
}
