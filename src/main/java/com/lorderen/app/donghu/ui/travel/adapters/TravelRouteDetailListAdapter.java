/*
 * Binds a route plan's segment list into a multi-type RecyclerView with one row per segment. Each
 * item type gets its own layout and a convert helper that fills texts, tints icons and draws
 * line-colored shapes. Metro and bus rows build a nested adapter for their intermediate stops, and
 * a click on the summary text shows or hides it through adapter-wide flags. setSelect marks one
 * position; on every rebind that row shows the location marker and hides its mode icon. The
 * navigating flag given to the constructor only decides whether e-bike rows show the mode-switch
 * button.
 */
package com.lorderen.app.donghu.ui.travel.adapters;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.ui.travel.tools.SegmentBean;
import com.lorderen.app.donghu.ui.travel.tools.ViaStopBean;
import com.lorderen.lib.widget.view.DrawableTextView;
import com.lorderen.trackbase.travel.TravelHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import java.util.HashMap;
import java.util.List;

/**
 * Route detail list: one row per segment, laid out by item type. Types 1006 and 1007 share the bus
 * layout and are both filled by convertBus.
 */
public class TravelRouteDetailListAdapter extends BaseMultiItemQuickAdapter<SegmentBean, BaseViewHolder> {

    /**
     * This is one flag for the whole adapter, not one per row: each subway summary click reads and
     * flips it, so the next click on any subway row sees the state the last click left.
     */
    private boolean isShowAllSubwayStations = false;

    /**
     * Shared expand state for the stop lists of bus rows, kept separate from the subway flag.
     */
    private boolean isShowAllBusStations = false;

    /**
     * Set once in the constructor; convertEBicycling reads it to show iv_switch_mode only while
     * navigating.
     */
    private boolean isNavigating = false;

    /**
     * Holds at most one entry, keyed by adapter position; convert only checks whether the key is
     * present, so the stored item is not read by this class.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Object> mSelectSet = new HashMap<>();

    /**
     * Each addItemType pairs a TravelHelper type constant with the layout inflated for rows of
     * that type; the switch in convert dispatches on the same constants.
     */
    public TravelRouteDetailListAdapter(List<SegmentBean> data, boolean navigating) {
        super(data);
        isNavigating = navigating;
        addItemType(TravelHelper.ORIGIN, R.layout.travel_item_route_detail_start_point);
        addItemType(TravelHelper.WALKING, R.layout.travel_item_route_detail_walking);
        addItemType(TravelHelper.E_BICYCLING, R.layout.travel_item_route_detail_ebicycling);
        addItemType(TravelHelper.BICYCLING, R.layout.travel_item_route_detail_bicycle);
        addItemType(TravelHelper.TAXI, R.layout.travel_item_route_detail_taxi);
        addItemType(TravelHelper.METRO, R.layout.travel_item_route_detail_subway);
        addItemType(TravelHelper.BUS, R.layout.travel_item_route_detail_bus);
        addItemType(TravelHelper.AIR_BUS, R.layout.travel_item_route_detail_bus);
        addItemType(TravelHelper.OTHER_KIND, R.layout.travel_item_route_detail_train);
        addItemType(TravelHelper.DESTINATION, R.layout.travel_item_route_detail_end_point);
    }

    /**
     * Positions at or past getItemCount() are ignored; with 5 rows, setSelect(5) does nothing.
     * Otherwise the set is cleared first so only one row is marked, and the full refresh makes
     * every visible row rebind and re-evaluate the markers at the end of convert.
     */
    public void setSelect(int pos) {
        if (pos > getItemCount() - 1) {
            return;
        }
        mSelectSet.clear();
        mSelectSet.put(pos, getItem(pos));
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SegmentBean segmentBean) {
        // Fills the row's content by item type, then applies the selection state below; rows whose
        // type has no case here still get that selection step.
        switch (segmentBean.getItemType()) {
            case TravelHelper.WALKING:
                holder.setText(R.id.tv_desc, StringUtils.getString(R.string.travel_route_plan_detail_walking,
                        TravelHelper.formatDistance(segmentBean.distance),  TravelHelper.formatDurationText(segmentBean.duration)));
                break;
            case TravelHelper.ORIGIN:
                // When the point name equals the my-location string resource, the row shows the
                // current-location string instead; any other name is shown as it is.
                holder.setText(R.id.tv_start_point, TextUtils.equals(segmentBean.pointName, StringUtils.getString(R.string.travel_my_location)) ? StringUtils.getString(R.string.travel_cur_location) : segmentBean.pointName);
                break;
            case TravelHelper.E_BICYCLING:
                convertEBicycling(holder, segmentBean);
                break;
            case TravelHelper.BICYCLING:
                convertBicycling(holder, segmentBean);
                break;
            case TravelHelper.TAXI:
                convertTaxi(holder, segmentBean);
                break;
            case TravelHelper.METRO:
                convertSubway(holder, segmentBean);
                break;
            case TravelHelper.BUS:
            case TravelHelper.AIR_BUS:
                convertBus(holder, segmentBean);
                break;
            case TravelHelper.OTHER_KIND:
                convertTrain(holder, segmentBean);
                break;
            case TravelHelper.DESTINATION:
                holder.setText(R.id.tv_end_point, segmentBean.pointName);
                break;
        }
        // Derives the position from the item's index in the data list, which is the same index
        // setSelect stored.
        int pos = getItemPosition(segmentBean);
        // The selected row shows iv_my_location and hides iv_icon, and every other row does the
        // opposite. Walking rows skip the iv_icon step, so their icon keeps whatever visibility
        // the layout or the last bind gave it.
        holder.setGone(R.id.iv_my_location, !mSelectSet.containsKey(pos));
        if (TravelHelper.WALKING != (segmentBean.getItemType()) ){
            holder.setGone(R.id.iv_icon, mSelectSet.containsKey(pos));
        }
    }

    /**
     * Fills a metro row with the line label and direction taken from the line name, the station
     * names with a literal station suffix, and a stop-count summary. When via stops exist it also
     * adds a collapsible nested list of them, and theme colors follow the line number found in the
     * name.
     */
    private void convertSubway(BaseViewHolder holder, SegmentBean item) {
        holder.setText(R.id.tv_train_no, getTripModeName(item.lineName));
        holder.setText(R.id.tv_direction, getOrientationName(item.lineName));
        ShapeTextView tvTrainNo = (ShapeTextView) holder.getView(R.id.tv_train_no);
        tvTrainNo.setTextColor(ColorUtils.getColor(R.color.white));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        ImageView ivEndIcon = (ImageView) holder.getView(R.id.iv_end_icon);
        // Picks the color by substring: a name containing "1号线" or "2号线" gets that line's color,
        // while "3号线" and any other non-empty name get the line-3 color. An empty name leaves the
        // row's colors as they were.
        if (!TextUtils.isEmpty(item.lineName)) {
            if (item.lineName.contains("1号线")) {
                setSubwayThemeColor(holder, tvTrainNo, imageView, ivEndIcon, R.color.detail_subway_one);
            } else if (item.lineName.contains("2号线")) {
                setSubwayThemeColor(holder, tvTrainNo, imageView, ivEndIcon, R.color.detail_subway_two);
            } else if (item.lineName.contains("3号线")) {
                setSubwayThemeColor(holder, tvTrainNo, imageView, ivEndIcon, R.color.detail_subway_three);
            } else {
                setSubwayThemeColor(holder, tvTrainNo, imageView, ivEndIcon, R.color.detail_subway_three);
            }
        }
        holder.setText(R.id.tv_start_point, item.startName + " 地铁站");
        holder.setText(R.id.tv_end_point, item.endName + " 地铁站");
        TextView tvStationNum = (TextView) holder.getView(R.id.tv_station_num);
        // The summary text is set before the branch, so both paths show the stop count and
        // duration.
        tvStationNum.setText(StringUtils.getString(R.string.travel_take_subway_num,  TravelHelper.nextIndexText(item.stopCount),
                TravelHelper.formatDurationText(item.duration)));
        // With no via stops, the arrow, click listener and nested list are cleared or hidden,
        // because a recycled holder may still carry them from a row that had stops.
        if (CollectionUtils.isEmpty(item.viaStops)) {
            tvStationNum.setText(StringUtils.getString(R.string.travel_take_subway_num,  TravelHelper.nextIndexText(item.stopCount),
                    TravelHelper.formatDurationText(item.duration)));
            tvStationNum.setCompoundDrawablesRelative(null, null, null, null);
            tvStationNum.setOnClickListener(null);
            holder.setGone(R.id.rv_subway_stations, true);
        } else {
            RecyclerView rvSubwayStations = (RecyclerView) holder.getView(R.id.rv_subway_stations);
            // A new nested adapter is built on each bind; its convert reads the outer item's line
            // name to color each stop's dot and connecting lines.
            BaseQuickAdapter<ViaStopBean, BaseViewHolder> subWayAdapter = new BaseQuickAdapter<ViaStopBean, BaseViewHolder>(R.layout.travel_item_subway_station) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, ViaStopBean bean) {
                    ShapeImageView ivDot = (ShapeImageView) holder.getView(R.id.iv_dot);
                    if (!TextUtils.isEmpty(item.lineName)) {
                        if (item.lineName.contains("1号线")) {
                            setSubwayStationThemeColor(holder, ivDot, R.color.detail_subway_one);
                        } else if (item.lineName.contains("2号线")) {
                            setSubwayStationThemeColor(holder, ivDot, R.color.detail_subway_two);
                        } else if (item.lineName.contains("3号线")) {
                            setSubwayStationThemeColor(holder, ivDot, R.color.detail_subway_three);
                        } else {
                            setSubwayStationThemeColor(holder, ivDot, R.color.detail_subway_three);
                        }
                    }
                    holder.setText(R.id.tv_station_name, bean.stationName);
                }
            };
            rvSubwayStations.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSubwayStations.setAdapter(subWayAdapter);
            subWayAdapter.setNewInstance(item.viaStops);

            // Each click flips the shared subway flag and switches between an up arrow with the
            // list visible and a down arrow with the list gone.
            tvStationNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShowAllSubwayStations) {
                        isShowAllSubwayStations = true;
                        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.travel_route_arrow_top);
                        // setCompoundDrawablesRelative draws with the drawable's existing bounds,
                        // so they are set to a 24dp square first; with no bounds set, the arrow
                        // would have zero size and not show.
                        drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                        tvStationNum.setCompoundDrawablesRelative(drawable, null, null, null);
                        rvSubwayStations.setVisibility(View.VISIBLE);
                    } else {
                        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.travel_route_arrow_bottom);
                        drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                        tvStationNum.setCompoundDrawablesRelative(drawable, null, null, null);
                        isShowAllSubwayStations = false;
                        rvSubwayStations.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Fills a taxi row: the start text is blanked, and the description reuses the bicycling string
     * with duration, distance and price. The icon, vertical line and label all take the taxi
     * color, and the label sits on a light taxi-colored rounded fill.
     */
    private void convertTaxi(BaseViewHolder holder, SegmentBean item) {
        holder.setText(R.id.tv_start_point, "");
        holder.setText(R.id.tv_desc, StringUtils.getString(R.string.travel_route_plan_detail_bicycling,
                TravelHelper.formatDurationText(item.duration),  TravelHelper.formatDistance(item.distance),
                TravelHelper.formatPrice(item.price)));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        imageView.setImageTintList(android.content.res.ColorStateList.valueOf(ColorUtils.getColor(R.color.travel_line_taxi_color)));
        holder.setBackgroundColor(R.id.line_ver, ColorUtils.getColor(R.color.travel_line_taxi_color));
        holder.setTextColor(R.id.tv_label, ColorUtils.getColor(R.color.travel_line_taxi_color));
        ShapeTextView tvLable = (ShapeTextView) holder.getView(R.id.tv_label);
        tvLable.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(8))
                .setSolidColor(ColorUtils.getColor(R.color.travel_line_taxi_light_color))
                .setStrokeColor(ColorUtils.getColor(R.color.travel_line_taxi_color))
                .setStrokeWidth(1)
                .intoBackground();
    }

    /**
     * Fills bus and air-bus rows the same way as metro rows, but with one fixed bus color for the
     * icons, line, schedule text and stop dots. The start and end names are passed through a
     * station-name format string.
     */
    private void convertBus(BaseViewHolder holder, SegmentBean item) {

        holder.setText(R.id.tv_start_point, StringUtils.getString(R.string.travel_route_plan_departure_station_name, item.startName));
        holder.setText(R.id.tv_end_point, StringUtils.getString(R.string.travel_route_plan_departure_station_name, item.endName));
        holder.setText(R.id.tv_bus_no, getTripModeName(item.lineName));
        holder.setText(R.id.tv_direction, getOrientationName(item.lineName));
        ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
        ImageView endIcon = (ImageView) holder.getView(R.id.iv_end_icon);
        ColorStateList colorStateList = ColorStateList.valueOf(ColorUtils.getColor(R.color.travel_line_bus_color));
        icon.setImageTintList(colorStateList);
        endIcon.setImageTintList(colorStateList);
        holder.setBackgroundColor(R.id.line_ver, ColorUtils.getColor(R.color.travel_line_bus_color));
        holder.setTextColor(R.id.tv_schedule, ColorUtils.getColor(R.color.travel_line_bus_color));
        ShapeTextView tvSchedule = (ShapeTextView) holder.getView(R.id.tv_schedule);
        TextView tvBusLineDesc = (TextView) holder.getView(R.id.tv_bus_line_desc);
        // Empty via stops clear the arrow, listener and nested list, so a recycled holder keeps
        // none of a previous row's expand controls.
        if (CollectionUtils.isEmpty(item.viaStops)) {
            tvBusLineDesc.setText(StringUtils.getString(R.string.travel_bus_line_desc, TravelHelper.nextIndexText(item.stopCount),
                    TravelHelper.formatDurationText(item.duration)));
            tvBusLineDesc.setCompoundDrawablesRelative(null, null, null, null);
            tvBusLineDesc.setOnClickListener(null);
            holder.setGone(R.id.rv_bus_stations, true);
        } else {
            tvBusLineDesc.setText(StringUtils.getString(R.string.travel_bus_line_desc, TravelHelper.nextIndexText(item.stopCount),
                    TravelHelper.formatDurationText(item.duration)));
            RecyclerView rvBusStations = (RecyclerView) holder.getView(R.id.rv_bus_stations);
            // The nested stop adapter colors every stop with the bus color whatever the line,
            // unlike the metro version, which colors by line number.
            BaseQuickAdapter<ViaStopBean, BaseViewHolder> subWayAdapter = new BaseQuickAdapter<ViaStopBean, BaseViewHolder>(R.layout.travel_item_subway_station) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, ViaStopBean bean) {
                    holder.setText(R.id.tv_station_name, bean.stationName);
                    holder.setBackgroundColor(R.id.tv_top_line, ColorUtils.getColor(R.color.travel_line_bus_color));
                    holder.setBackgroundColor(R.id.tv_bottom_line, ColorUtils.getColor(R.color.travel_line_bus_color));
                    ShapeImageView ivDot = (ShapeImageView) holder.getView(R.id.iv_dot);
                    ivDot.getShapeDrawableBuilder()
                            .setShape(1)
                            .setStrokeColor(ColorUtils.getColor(R.color.travel_line_bus_color))
                            .setStrokeWidth(SizeUtils.dp2px(2))
                            .setSolidColor(ColorUtils.getColor(R.color.white))
                            .intoBackground();

                }
            };
            rvBusStations.setLayoutManager(new LinearLayoutManager(getContext()));
            rvBusStations.setAdapter(subWayAdapter);
            subWayAdapter.setNewInstance(item.viaStops);

            // Toggles using the shared bus flag, independent of the subway flag.
            tvBusLineDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShowAllBusStations) {
                        isShowAllBusStations = true;
                        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.travel_route_arrow_top);
                        drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                        tvBusLineDesc.setCompoundDrawablesRelative(drawable, null, null, null);
                        rvBusStations.setVisibility(View.VISIBLE);
                    } else {
                        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.travel_route_arrow_bottom);
                        drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                        tvBusLineDesc.setCompoundDrawablesRelative(drawable, null, null, null);
                        isShowAllBusStations = false;
                        rvBusStations.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void convertTrain(BaseViewHolder holder, SegmentBean item) {
    }

    /**
     * Fills a bicycle row with the start name, the duration-distance-price string, and the
     * bicycling color on the icon, vertical line and rounded label.
     */
    private void convertBicycling(BaseViewHolder holder, SegmentBean item) {
        holder.setText(R.id.tv_start_point, item.startName);
        holder.setText(R.id.tv_desc, StringUtils.getString(R.string.travel_route_plan_detail_bicycling,
                TravelHelper.formatDurationText(item.duration),  TravelHelper.formatDistance(item.distance),
                TravelHelper.formatPrice(item.price)));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        imageView.setImageTintList(android.content.res.ColorStateList.valueOf(ColorUtils.getColor(R.color.travel_line_bicycling_color)));
        holder.setBackgroundColor(R.id.line_ver, ColorUtils.getColor(R.color.travel_line_bicycling_color));
        holder.setTextColor(R.id.tv_label, ColorUtils.getColor(R.color.travel_line_bicycling_color));
        ShapeTextView tvLine = (ShapeTextView) holder.getView(R.id.tv_label);
        tvLine.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(8))
                .setSolidColor(ColorUtils.getColor(R.color.travel_line_bicycling_light_color))
                .setStrokeColor(ColorUtils.getColor(R.color.travel_line_bicycling_color))
                .setStrokeWidth(1)
                .intoBackground();
    }

    /**
     * Same as the bicycle row but with the e-bike colors, plus the mode-switch button, which is
     * shown only when the adapter was built with navigating set to true.
     */
    private void convertEBicycling(BaseViewHolder holder, SegmentBean item) {
        holder.setText(R.id.tv_start_point, item.startName);
        holder.setGone(R.id.iv_switch_mode, !isNavigating);
        holder.setText(R.id.tv_desc, StringUtils.getString(R.string.travel_route_plan_detail_bicycling,
                TravelHelper.formatDurationText(item.duration),  TravelHelper.formatDistance(item.distance),
                TravelHelper.formatPrice(item.price)));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        imageView.setImageTintList(android.content.res.ColorStateList.valueOf(ColorUtils.getColor(R.color.travel_line_ebicycling_color)));
        holder.setBackgroundColor(R.id.line_ver, ColorUtils.getColor(R.color.travel_line_ebicycling_color));
        holder.setTextColor(R.id.tv_label, ColorUtils.getColor(R.color.travel_line_ebicycling_color));
        ShapeTextView tvLine = (ShapeTextView) holder.getView(R.id.tv_label);
        tvLine.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(8))
                .setSolidColor(ColorUtils.getColor(R.color.travel_line_ebicycling_light_color))
                .setStrokeColor(ColorUtils.getColor(R.color.travel_line_ebicycling_color))
                .setStrokeWidth(1)
                .intoBackground();
    }

    /**
     * Sets the stop-count summary and fills a nested stop list, collapsing lists longer than four
     * stops; with null stops only the text is set. For example, 7 stops show the first 4 with a
     * down arrow, a click swaps in all 7 with an up arrow, and the next click goes back to 4. Four
     * or fewer stops are shown in full with no arrow.
     */
    private void initShowAllSubwayStations(SegmentBean item, DrawableTextView tvStationNum, BaseQuickAdapter<ViaStopBean, BaseViewHolder> subWayAdapter) {
        List<ViaStopBean> viaStops = item.viaStops;
        if (viaStops == null) {
            tvStationNum.setText(StringUtils.getString(R.string.travel_take_subway_num,  TravelHelper.nextIndexText(item.stopCount),
                    TravelHelper.formatDurationText(item.duration)));
            return;
        }

        tvStationNum.setText(StringUtils.getString(R.string.travel_take_subway_num,  TravelHelper.nextIndexText(item.stopCount),
                TravelHelper.formatDurationText(item.duration)));
        // Long station lists start collapsed to the first four entries
        if (viaStops.size() > 4) {
            // subList is a view backed by viaStops, so it shows the first four entries of that
            // same list rather than a copy.
            List<ViaStopBean> subwayList = viaStops.subList(0, 4);
            subWayAdapter.setNewInstance(subwayList);
            Drawable drawable = ResourceUtils.getDrawable(R.mipmap.travel_route_arrow_bottom);
            drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
            tvStationNum.setCompoundDrawablesRelative(drawable, null, null, null);
            tvStationNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShowAllSubwayStations) {
                        isShowAllSubwayStations = true;
                        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.travel_route_arrow_top);
                        drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                        tvStationNum.setCompoundDrawablesRelative(drawable, null, null, null);
                        subWayAdapter.setNewInstance(viaStops);
                    } else {
                        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.travel_route_arrow_bottom);
                        drawable.setBounds(0, 0, SizeUtils.dp2px(24), SizeUtils.dp2px(24));
                        tvStationNum.setCompoundDrawablesRelative(drawable, null, null, null);
                        isShowAllSubwayStations = false;
                        subWayAdapter.setNewInstance(subwayList);
                    }
                }
            });
        } else {
            tvStationNum.setCompoundDrawablesRelative(null, null, null, null);
            subWayAdapter.setNewInstance(viaStops);
        }
    }

    /**
     * Fills the line-number badge with the line color and a transparent stroke, colors the
     * vertical connector, and tints both the start and end icons, so one color runs through the
     * whole metro row.
     */
    private void setSubwayThemeColor(BaseViewHolder holder, ShapeTextView tvTrainNo, ImageView icon, ImageView ivEndIcon, int colorRes) {
        tvTrainNo.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(colorRes))
                .setStrokeColor(ColorUtils.getColor(R.color.transparent))
                .intoBackground();
        holder.setBackgroundColor(R.id.line_ver, ColorUtils.getColor(colorRes));
        ColorStateList colorStateList = android.content.res.ColorStateList.valueOf(ColorUtils.getColor(colorRes));
        icon.setImageTintList(colorStateList);
        ivEndIcon.setImageTintList(colorStateList);
    }

    /**
     * Colors the segments above and below a stop's dot and draws the dot white with a 2dp ring in
     * the line color.
     */
    private void setSubwayStationThemeColor(BaseViewHolder holder, ShapeImageView ivDot,  int colorRes) {
        holder.setBackgroundColor(R.id.tv_top_line, ColorUtils.getColor(colorRes));
        holder.setBackgroundColor(R.id.tv_bottom_line, ColorUtils.getColor(colorRes));
        ivDot.getShapeDrawableBuilder()
                .setShape(1)
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeWidth(SizeUtils.dp2px(2))
                .setStrokeColor(ColorUtils.getColor(colorRes))
                .intoBackground();
    }

    // Line names look like "name(from--to)"; returns the part before the parenthesis, or the whole name without one
    private String getTripModeName(String timeInfo) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(timeInfo) && timeInfo.contains("(") && timeInfo.contains(")")) {
            builder.append(timeInfo);
            builder.delete(timeInfo.indexOf("("), timeInfo.length());
            return builder.toString();
        } else {
            return timeInfo == null ? "" : timeInfo;
        }
    }

    // Returns the terminal stop inside the parenthesis as the travel direction
    private String getOrientationName(String timeInfo) {
        if (!TextUtils.isEmpty(timeInfo) && timeInfo.contains("(") && timeInfo.contains(")")) {
            String betweenStr = timeInfo.substring(timeInfo.indexOf("(") + 1, timeInfo.length() - 1);
            if (!TextUtils.isEmpty(betweenStr) && betweenStr.contains("--")) {
                String[] split = betweenStr.split("--");
                if (split == null || split.length != 2) {
                    return "";
                }
                return split[0].equals(split[1]) ? split[0] + "方向" : split[1] + "方向";
            } else {
                return "";
            }
        } else {
            return "";
        }
    }


}
