/*
 * Lets the user pick at most one coupon from a usable list, shown beside a list of unusable
 * coupons, and returns the pick to the caller. initData reads the preselected coupon and both
 * lists from intent extras and builds two adapters. doBusiness fills the adapters, chooses which
 * sections are visible and re-marks the preselected coupon. The click listener toggles or moves
 * the selection, keeping selectedIndex, each item's sel flag and selectedCoupon in step, and
 * updateSummary refreshes the header. initData needs the views from initView, and initListener
 * needs canAdapter from initData.
 */
package com.lorderen.app.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorderen.app.payment.R;
import com.lorderen.app.payment.activity.base.BDPayBaseActivity;
import com.lorderen.app.payment.adapter.BDCouponAdapter;
import com.lorderen.app.payment.adapter.base.MultiItemTypeAdapter;
import com.lorderen.app.payment.bean.response.CouponResponse;
import com.lorderen.app.payment.widget.EmptyView;
import com.lorderen.trackbase.util.MoneyUtils;

import java.util.List;

/**
 * 优惠券选择
 */

public class BDCouponActivity extends BDPayBaseActivity {
    public TextView selContentText;
    public TextView realCostText;
    public Button submitButton;
    public EmptyView emptyView;
    public LinearLayout canLayout;
    public TextView countText;
    public RecyclerView canRecyclerView;
    public LinearLayout cannotLayout;
    public RecyclerView cannotRecyclerView;

    public List<CouponResponse> canList;
    public List<CouponResponse> cannotList;

    public static final int defaultIndex = 0;
    /**
     * Position of the selected row in canAdapter.dataList; -1 means no row is selected.
     */
    public int selectedIndex = -1;
    public BDCouponAdapter canAdapter;
    public BDCouponAdapter cannotAdapter;
    public CouponResponse selectedCoupon; // 当前选中优惠券

    /**
     * With a selection, the header shows the have_sel_coupon text formatted with 1 and the coupon
     * amount as a ¥ price. Without one, the cost is cleared, and the "no offers" text appears only
     * when the usable list is null or empty.
     */
    public final void updateSummary() {
        if (selectedCoupon != null) {
            selContentText.setText(String.format(mContext.getString(R.string.have_sel_coupon), 1));
            realCostText.setText(MoneyUtils.buildPriceSpannable(mContext, "¥", MoneyUtils.formatYuanPlain(selectedCoupon.getAmount())));
        } else {
            if (canList == null || canList.isEmpty()) {
                selContentText.setText("暂无可用优惠");
            } else {
                selContentText.setText("");
            }
            realCostText.setText("");
        }
    }

    @Override
    public void doBusiness() {
        super.doBusiness();
        // The adapters hold the same list objects, so setSel on dataList items also changes the
        // coupons in canList and cannotList.
        canAdapter.dataList = canList;
        canAdapter.notifyDataSetChanged();

        cannotAdapter.dataList = cannotList;
        cannotAdapter.notifyDataSetChanged();
        // The empty view is shown only when both lists are null or empty. The early return skips
        // updateSummary because the header text is set directly here.
        if (canList == null || canList.isEmpty()) {
            if (cannotList == null || cannotList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                canLayout.setVisibility(View.GONE);
                cannotLayout.setVisibility(View.GONE);
                selContentText.setText("暂无可用优惠");
                return;
            }
        }
        emptyView.setVisibility(View.GONE);
        if (canList != null && !canList.isEmpty()) {
            String count = String.format(mContext.getString(R.string.unit_pic_of_coupon), canList.size());
            countText.setText(count);
            canLayout.setVisibility(View.VISIBLE);
            // Reset so that a preselection missing from the list is detected below.
            selectedIndex = -1;
            if (selectedCoupon != null) {
                // Coupons are matched by coupon number because the preselected coupon is a
                // separate deserialized object, not one of the list items. The loop does not stop
                // at the first match, so with duplicate numbers every match is marked and the last
                // index is kept.
                for (int i = 0; i < canAdapter.dataList.size(); i++) {
                    if (canAdapter.dataList.get(i).getCouponNo().equals(selectedCoupon.getCouponNo())) {
                        canAdapter.dataList.get(i).setSel(true);
                        selectedIndex = i;
                    }
                }
                // A preselected coupon that is not in the usable list is dropped, so submit then
                // returns null.
                if (selectedIndex == -1) {
                    selectedCoupon = null;
                }
            }
        } else {
            canLayout.setVisibility(View.GONE);
            // With no usable coupons, any preselection is cleared.
            selectedCoupon = null;
        }

        if (cannotList != null && !cannotList.isEmpty()) {
            cannotLayout.setVisibility(View.VISIBLE);
        } else {
            cannotLayout.setVisibility(View.GONE);
        }
        updateSummary();
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The preselected coupon comes from extra "data", and the lists come from "canList"
            // and "canNotList". All three stay null when the extras are missing.
            selectedCoupon = (CouponResponse) getIntent().getExtras().getSerializable("data");
            canList = (List<CouponResponse>) getIntent().getSerializableExtra("canList");
            cannotList = (List<CouponResponse>) getIntent().getSerializableExtra("canNotList");
        }
        if (mBDTitleBar != null) {
            mBDTitleBar.setTitle(mContext.getString(R.string.sel_coupon));
        }
        // Both adapters start with no data. doBusiness assigns their lists.
        canAdapter = new BDCouponAdapter(this, null);
        canRecyclerView.setAdapter(canAdapter);
        canRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) canRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        cannotAdapter = new BDCouponAdapter(this, null);
        cannotRecyclerView.setAdapter(cannotAdapter);
        cannotRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) cannotRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        emptyView.setContext("很遗憾，暂无可用优惠券");

    }

    @Override
    public void initListener() {
        super.initListener();
        canAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MultiItemTypeAdapter adapter, View view, int position) {
                // Rows marked unusable are ignored even when they are in the usable list.
                if (!((CouponResponse) canAdapter.getItem(position)).isCanUse()) {
                    return;
                }
                // Tapping the selected row toggles it. Example: with selectedIndex 2, a tap on row
                // 2 clears its flag and sets selectedCoupon to null. selectedIndex stays 2, so the
                // next tap on row 2 selects it again.
                if (selectedIndex == position) {
                    boolean isSel = !((CouponResponse) canAdapter.getItem(position)).isSel();
                    ((CouponResponse) canAdapter.getItem(position)).setSel(isSel);
                    if (((CouponResponse) canAdapter.getItem(position)).isSel()) {
                        selectedCoupon = (CouponResponse) canAdapter.getItem(position);
                    } else {
                        selectedCoupon = null;
                    }
                    canAdapter.notifyItemChanged(position);
                    updateSummary();
                    return;
                }
                // Before a different row is marked, the previous row's flag is cleared and that
                // row is redrawn.
                if (selectedIndex != -1) {
                    ((CouponResponse) canAdapter.getItem(selectedIndex)).setSel(false);
                    canAdapter.notifyItemChanged(selectedIndex);
                }
                ((CouponResponse) canAdapter.getItem(position)).setSel(true);
                canAdapter.notifyItemChanged(position);
                selectedIndex = position;
                selectedCoupon = (CouponResponse) canAdapter.getItem(position);
                updateSummary();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // selectedCoupon may be null, which returns "no coupon" with RESULT_OK.
                bundle.putSerializable("data", selectedCoupon);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        selContentText = findViewById(R.id.tv_sel_content);
        realCostText = findViewById(R.id.tv_real_cost);
        submitButton = findViewById(R.id.btn_submit);
        emptyView = (EmptyView) findViewById(R.id.payment_emptyView);
        canLayout = (LinearLayout) findViewById(R.id.layout_can);
        countText = (TextView) findViewById(R.id.tv_count);
        canRecyclerView = (RecyclerView) findViewById(R.id.payment_recyclerView_can);
        cannotLayout = (LinearLayout) findViewById(R.id.layout_cannot);
        cannotRecyclerView = (RecyclerView) findViewById(R.id.payment_recyclerView_cannot);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_payment_coupon;
    }
}
