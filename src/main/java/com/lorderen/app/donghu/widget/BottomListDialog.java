/*
 * Bottom popup that offers navigation to one destination in one of two map apps. The constructor
 * stores the destination's latitude, longitude and name, and onCreate builds a two-row list.
 * Tapping a row dismisses the popup. It then either starts that app's navigation or, if the app is
 * not installed, passes the app's package name to TextFormatUtils.goMarket.
 */
package com.lorderen.app.donghu.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.LatLng;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.h5.jsapi.utils.map.MapUtil;
import com.lorderen.trackbase.link.TextFormatUtils;
import com.lorderen.trackbase.location.MapNavigator;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.Arrays;

public class BottomListDialog extends BottomPopupView {
    private VerticalRecyclerView recyclerView;
    /**
     * The destination coordinates are taken to be GCJ-02. The second app's branch converts them to
     * BD-09 before use, while the first app's branch passes them unchanged.
     */
    private double dLat, dLon;
    private String dName;

    public BottomListDialog(@NonNull Context context, double dLat, double dLon, String dName) {
        super(context);
        this.dLat = dLat;
        this.dLon = dLon;
        this.dName = dName;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_impl_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Row order matters: the click handler treats position 0 as the first map name and every
        // other position as the second.
        BaseQuickAdapter<String,BaseViewHolder> quickAdapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_bottom_list_layout, Arrays.asList(StringUtils.getString(R.string.gaode_map_name),StringUtils.getString(R.string.baidu_map_name))) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tv_title, item);
            }
        };
        quickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                // The popup is dismissed before either app is launched or goMarket is called.
                dismiss();
                if (position == 0) {
                    if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                        MapNavigator.openAmap(ActivityUtils.getTopActivity(), 0, 0, null, dLat, dLon, dName);
                    } else {
                        TextFormatUtils.goMarket("com.autonavi.minimap");
                    }
                } else {
                    // The conversion runs even when the second app is absent and only goMarket is
                    // called.
                    LatLng latLng = MapUtil.GCJ02ToBD09(new LatLng(dLat, dLon));
                    if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                        MapNavigator.openBaiduMap(ActivityUtils.getTopActivity(), 0, 0, null, latLng.latitude, latLng.longitude, dName);
                    } else {
                        TextFormatUtils.goMarket("com.baidu.BaiduMap");
                    }
                }

            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(quickAdapter);
    }
}
