/*
 * Drop-down panel of route preferences in three four-column grids: strategy, means of travel and
 * travel scene. A tap in a grid updates one of three string fields and redraws that grid; confirm
 * hands the three current values to the PreferListener and cancel only notifies it. Strategy and
 * vehicle are single choice with a default already picked, while the scene grid also allows no
 * choice, reported as "0".
 */
package com.lorderen.app.donghu.ui.travel.custom;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.travel.adapters.TravelPreferAdapter;
import com.lorderen.trackbase.model.TravelPreferBean;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class TravelPreferPopupView extends PartShadowPopupView {
    private PreferListener mListener;

    /**
     * These defaults match the entries that start highlighted in onCreate, so confirming without a
     * tap reports them; scenarios "0" stands for no scene and matches none of the scene codes.
     */
    private String strategy = "0";
    private String vehicles = "suggestedType";
    private String scenarios = "0";

    public TravelPreferPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.travel_layout_travel_prefer_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The boolean marks the initially highlighted entry and the last argument is the code
        // reported when it is picked; list order is display order.
        List<TravelPreferBean> strategyList = new ArrayList<>();
        strategyList.add(new TravelPreferBean("最快捷", true, "0"));
        strategyList.add(new TravelPreferBean("最经济", false, "1"));
        strategyList.add(new TravelPreferBean("最少换乘", false, "2"));
        strategyList.add(new TravelPreferBean("最少步行", false, "3"));
        strategyList.add(new TravelPreferBean("最舒适", false, "4"));
        strategyList.add(new TravelPreferBean("不乘地铁", false, "5"));

        RecyclerView mRvStrategy = findViewById(R.id.rv_strategy);
        // All three grids share this divider and four columns, so a fifth or sixth entry wraps to
        // a second row.
        mRvStrategy.addItemDecoration(new GridDividerItemDecoration(8, ColorUtils.getColor(R.color.white)));
        mRvStrategy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final TravelPreferAdapter strategyAdapter = new TravelPreferAdapter(strategyList);
        mRvStrategy.setAdapter(strategyAdapter);
        strategyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped entry becomes the only selected one and a full refresh redraws both
                // the old and new highlight; tapping the current entry keeps it selected.
                strategy = strategyAdapter.getItem(position).getValue();
                for (int i = 0; i < strategyList.size(); i++) {
                    strategyList.get(i).setSelected(position == i);
                }
                adapter.notifyDataSetChanged();
            }
        });

        List<TravelPreferBean> vehicleList = new ArrayList<>();
        vehicleList.add(new TravelPreferBean("推荐", true, "suggestedType"));
        vehicleList.add(new TravelPreferBean("公交地铁", false, "bus"));
        vehicleList.add(new TravelPreferBean("出租车", false, "taxi"));
        vehicleList.add(new TravelPreferBean("共享电单车", false, "ebicycling"));
        vehicleList.add(new TravelPreferBean("步行", false, "walking"));

        RecyclerView mRvVehicle = findViewById(R.id.rv_vehicle);
        mRvVehicle.addItemDecoration(new GridDividerItemDecoration(8, ColorUtils.getColor(R.color.white)));
        mRvVehicle.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final TravelPreferAdapter vehicleAdapter = new TravelPreferAdapter(vehicleList);
        mRvVehicle.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same single-choice rule, so exactly one vehicle is selected at any time.
                vehicles = vehicleAdapter.getItem(position).getValue();
                for (int i = 0; i < vehicleList.size(); i++) {
                    vehicleList.get(i).setSelected(position == i);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // No scene starts selected, matching the scenarios default of "0".
        List<TravelPreferBean> sceneList = new ArrayList<>();
        sceneList.add(new TravelPreferBean("雨天", false, "1"));
        sceneList.add(new TravelPreferBean("低温", false, "2"));
        sceneList.add(new TravelPreferBean("高温", false, "3"));
        sceneList.add(new TravelPreferBean("绿色低碳", false, "4"));

        RecyclerView mRvScene = findViewById(R.id.rv_scene);
        mRvScene.addItemDecoration(new GridDividerItemDecoration(8, ColorUtils.getColor(R.color.white)));
        mRvScene.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final TravelPreferAdapter sceneAdapter = new TravelPreferAdapter(sceneList);
        mRvScene.setAdapter(sceneAdapter);
        sceneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked code is taken first, then the loop clears whichever entry is lit and
                // falls back to "0". With nothing lit a tap selects; with one lit any tap only
                // clears it: with the first entry lit, tapping the third leaves none selected and
                // "0", and a second tap selects it with "3".
                scenarios = sceneAdapter.getItem(position).getValue();
                for (int i = 0; i < sceneList.size(); i++) {
                    TravelPreferBean item = sceneList.get(i);
                    if (item.isSelected()) {
                        item.setSelected(false);
                        scenarios = "0";
                        break;
                    }
                }
                // Reached with the clicked code only when nothing was lit, so at most one scene is
                // selected.
                if (!"0".equals(scenarios)) {
                    sceneList.get(position).setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });


        // Cancel only notifies the listener and leaves the selections as they are.
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the current codes, e.g. "1", "bus", "0" for the second strategy by
                    // bus with no scene.
                    mListener.onPreferSelected(strategy, vehicles, scenarios);
                }
            }
        });

    }

    public TravelPreferPopupView setListener(PreferListener pListener) {
        mListener = pListener;
        return this;
    }


    /**
     * Same method as PreferListener's first one, without onCancel; setListener accepts only
     * PreferListener.
     */
    public interface PreferResultCallback {
        void onPreferSelected(String strategy, String vehicles, String  scenarios);
    }

    public interface PreferListener {
        void onPreferSelected(String strategy, String vehicles, String  scenarios);

        void onCancel();
    }
}
