/*
 * Shows a side drawer listing filter groups for the map, each group rendered by
 * MapFilterRootAdapter as a grid of options, and lets the user reset, restore defaults or confirm.
 * Callers pass a preference tag and a ConfirmListener, then fill the groups with setData either
 * before or after the drawer is created. onCreate sizes the views, builds the adapter over the
 * shared list and wires the buttons. The option beans are changed in place by the adapters, so the
 * caller reads the user's choices from the same objects it passed in. A "status" boolean under the
 * tag's store records whether the user ticked the save-preferences box.
 */
package com.lorderen.app.donghu.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.widget.dialog.MessagePopup;
import com.lorderen.trackbase.location2.SpUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图的抽屉筛选弹窗
 */

public class FilterDrawerPopupView extends DrawerPopupView {

    /**
     * Created in initAdapter; stays null until onCreate runs, which is why setData checks it
     * before notifying.
     */
    private MapFilterRootAdapter adapter;

    /**
     * Handed to the adapter in initAdapter; setData refills this same object instead of replacing
     * it, so the adapter keeps showing its contents.
     */
    private List<MapFilterRootBean> list=new ArrayList<>();

    private TextView tvReset;

    private TextView tvConfirm;

    private TextView tvAgreement;

    private CheckBox ckbAgreement;

    /**
     * Chooses the SpUtils store that holds the "status" flag; it can be changed later through
     * setPREFERENCE_TAG.
     */
    private String PREFERENCE_TAG="";

    public final ArrayList<String> data = new ArrayList<>();

    private ConfirmListener confirmListener;
    private TextView tvResetDefault;

    /**
     * The tag and the listener are only stored here; no view exists until onCreate.
     */
    public FilterDrawerPopupView(@NonNull Context context,String preference_tag,ConfirmListener confirmListener) {
        super(context);
        this.PREFERENCE_TAG=preference_tag;
        this.confirmListener=confirmListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.filter_drawer;
    }

    @Override
    public int getMaxWidth()  {//根据实际情况来动态计算宽度
        // Caps the drawer at the screen width minus 100 px, for example 980 px on a 1080 px wide
        // screen.
        return ScreenUtils.getScreenWidth()-100;
    }


    @Override
    public void onCreate() {
        // Gives the placeholder view the status bar height so the content starts below the status
        // bar.
        View view=findViewById(R.id.fake_status_bar);
        ViewGroup.LayoutParams params=view.getLayoutParams();
        params.height= BarUtils.getStatusBarHeight();
        params.width=0;
        view.setLayoutParams(params);
        RelativeLayout root_view=findViewById(R.id.root_view);
        ViewGroup.LayoutParams rootParams=root_view.getLayoutParams();
        // The content is made about 86.7% of the screen width, for example 1080 px gives 936 px,
        // which stays inside the 980 px cap.
        rootParams.width=(int)(ScreenUtils.getScreenWidth()*0.8666666666666667);
        root_view.setLayoutParams(rootParams);
        initAdapter();
        initEvent();
    }

    private void initEvent() {
        tvReset = findViewById(R.id.tv_reset);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvResetDefault = findViewById(R.id.tv_reset_default);
        ckbAgreement = findViewById(R.id.ckb_agreement);
        // Restores the checkbox from the saved "status" flag, or false if none was saved.
        ckbAgreement.setChecked(SpUtils.getByName(PREFERENCE_TAG).getBoolean("status",false));
        ckbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Makes the label text clickable so that tapping it toggles the checkbox, just like
        // tapping the box.
        SpanUtils.with(tvAgreement)
                .append("保存偏好设置")
                .setClickSpan(ColorUtils.getColor(R.color.login_agreement_txt_color), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       ckbAgreement.setChecked(!ckbAgreement.isChecked());//切换状态
                    }
                })
                .create();
        // A transparent highlight stops the clickable span from showing a coloured block when
        // pressed.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);

        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the checkbox state before notifying the listener. The drawer is dismissed
                // only when a listener was supplied.
                SpUtils.getByName(PREFERENCE_TAG).putBoolean("status",ckbAgreement.isChecked());
                if(confirmListener!=null){
                    confirmListener.onConfirm();
                    dismiss();
                }
            }
        });

        tvResetDefault.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first. Confirming resets the options, wipes the whole tag
                // store and unticks the checkbox.
                MessagePopup messagePopup = new MessagePopup(getContext(), "提示",
                        "确定恢复默认设置？", "确定", new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clear();
                        SpUtils.getByName(PREFERENCE_TAG).clearAll();
                        ckbAgreement.setChecked(false);
                    }
                }, "取消", v -> {
                }, true);
                XPopup.Builder builder = new XPopup.Builder(getContext());

                builder.asCustom(messagePopup).show();

            }
        });
    }

    /**
     * Sets each option in every group back to the defaultChecked value captured when its bean was
     * built. Single and multi groups are treated the same way, then the whole list is redrawn.
     */
    private void clear(){
        List<MapFilterRootBean> root=adapter.getData();
        for(int i=0;i<root.size();i++){
            MapFilterRootBean bean=root.get(i);
            List<MapFilterBean> items=bean.items;
            if(bean.isMulti){
                int j=0;
                    for(j=0;j<items.size();j++){
                        MapFilterBean itemBean=items.get(j);
                        itemBean.setChecked(itemBean.isDefaultChecked());
                    }
            }else{
                //单选的操作：选中默认项
                int j=0;
                for(j=0;j<items.size();j++){
                    MapFilterBean itemBean=items.get(j);
                    itemBean.setChecked(itemBean.isDefaultChecked());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        RecyclerView rv_items = findViewById(R.id.rv_items);
        rv_items.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Built on this popup's own list, so data given to setData before onCreate appears when
        // the drawer opens.
        adapter = new MapFilterRootAdapter(list);
        rv_items.setAdapter(adapter);


    }

    /**
     * Copies the caller's groups into the shared list. Before onCreate there is no adapter yet,
     * and the list is simply read when the adapter is built.
     */
    public void setData(List<MapFilterRootBean> list){
        this.list.clear();
        this.list.addAll(list);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when the user confirms. The options have already been changed in place by then.
     */
    public static interface ConfirmListener{
        void onConfirm();
    }

    /**
     * Only the store used from then on changes, so the checkbox keeps the value it read in
     * onCreate.
     */
    public void setPREFERENCE_TAG(String PREFERENCE_TAG) {
        this.PREFERENCE_TAG = PREFERENCE_TAG;
    }
}
