/*
 * Renders each filter group as a title over a 3-column grid of options. Tapping an option runs
 * setCurSelectPosition, which changes the group's MapFilterBean objects in place and redraws that
 * grid. In multi-select groups, position 0 acts as the "all" entry and is kept in step with the
 * others. In single-select groups, at most one option is checked.
 */
package com.lorderen.app.donghu.widget.filter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.travel.custom.GridDividerItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MapFilterRootAdapter extends BaseQuickAdapter<MapFilterRootBean, BaseViewHolder> {

    public MapFilterRootAdapter(List<MapFilterRootBean> data) {
        super(R.layout.item_filter_drawer, data);
    }


    private boolean isContainType(String types, String type) {
        if (TextUtils.isEmpty(types)) {
            return false;
        }
        String[] items = types.split(",");
        for (int i = 0; i < items.length; i++) {
            if (TextUtils.equals(items[i], type)) {
                return true;
            }
        }
        return false;
    }


    private void selectPosition(BaseQuickAdapter adapter, int position) {
        List<MapFilterBean> list = adapter.getData();

        if (list == null) {
            return;
        }
        if (position >= list.size()) {
            return;
        }
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            MapFilterBean mapFilterBean = list.get(i);
            if (position == i) {
                mapFilterBean.setChecked(true);
            } else {
                mapFilterBean.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void selectPosition(BaseQuickAdapter adapter, List<Integer> position) {
        List<MapFilterBean> list = adapter.getData();
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            MapFilterBean mapFilterBean = list.get(i);
            mapFilterBean.setChecked(false);
        }
        for (i = 0; i < position.size(); i++) {
            int index = position.get(i);
            if (index >= list.size()) {
                return;
            }
            int j = 0;
            for (j = 0; j < list.size(); j++) {
                MapFilterBean mapFilterBean = list.get(j);
                if (index == j) {
                    mapFilterBean.setChecked(true);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The copy holds the same bean objects as the group's items, so the setChecked calls reach the
     * adapter's data and the caller's beans.
     */
    public void setCurSelectPosition(MapFilterAdapter adapter, List<MapFilterBean> list,int position,boolean isMulti){
        List<MapFilterBean> curNewList=new ArrayList<>();
        curNewList.addAll(list);
        if (isMulti) { //多选
            // Tapping the first entry flips every option to that entry's new state. For example,
            // if "all" is unchecked, tapping it checks every option; if it is checked, tapping it
            // clears every option.
            if(position==0){
                boolean status = !curNewList.get(0).isChecked();

                for (int i = 0; i < curNewList.size(); i++) {
                    MapFilterBean mapFilterBean = curNewList.get(i);
                    mapFilterBean.setChecked(status);
                }
            }else{
                    //当前点击项切换状态
                MapFilterBean mapFilterBean1 = curNewList.get(position);
                mapFilterBean1.setChecked(!mapFilterBean1.isChecked());
                updateAllStatus(curNewList,mapFilterBean1);
            }
        } else { //单选
            // Everything is cleared, then the tapped option gets the opposite of its old state.
            // Tapping the checked option therefore leaves none checked, and tapping another option
            // moves the single check to it.
            boolean clubStatus = curNewList.get(position).isChecked();//记住原始位置状态
            int i = 0;
            for (i = 0; i < curNewList.size(); i++) {
                MapFilterBean mapFilterBean = curNewList.get(i);
                mapFilterBean.setChecked(false);
            }
            curNewList.get(position).setChecked(!clubStatus);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 切换“全部”的状态
     */
    private void updateAllStatus(List<MapFilterBean> list,MapFilterBean curPositionBean){
            //取消选中了除“全部”外的选项时，需要将“全部”切换为非选中状态
        if(!curPositionBean.isChecked()){
            list.get(0).setChecked(false);
        }
        int i = 0;
        int count=0;
        for(i=1;i<list.size();i++){
            MapFilterBean mapFilterBean1=list.get(i);
            if(mapFilterBean1.isChecked()){
                count++;
            }
        }
        if(count==list.size()-1){//其余的选项都是让选中状态，此时“全部”也应该是选中状态
            list.get(0).setChecked(true);
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MapFilterRootBean o) {
        List<MapFilterBean> list = o.items;
        RecyclerView rv_items = holder.findView(R.id.rv_items);
        // Recycled holders keep their decorations, so the spacing is added only once per
        // RecyclerView and does not pile up on rebind.
        int itemDecorationCount=rv_items.getItemDecorationCount();
        if(itemDecorationCount==0){
            rv_items.addItemDecoration(new GridDividerItemDecoration(10, ColorUtils.getColor(R.color.white)));
        }
        GridLayoutManager manager=new GridLayoutManager(getContext(),3);
        rv_items.setLayoutManager(manager);
        // A new child adapter is created for each bind over the group's own items list, so taps
        // change that group's beans directly.
        final MapFilterAdapter adapter = new MapFilterAdapter(list);
        rv_items.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                // Passes the group's isMulti flag to choose between the single-select and
                // multi-select rules.
                setCurSelectPosition((MapFilterAdapter) adapter1,list,position,o.isMulti);
            }
        });

        holder.setText(R.id.tv_title, o.title);


    }
}
