/*
 * Converts route-planning data between the app's own segment and step beans and the AMap search
 * model classes, and formats durations, distances, prices and coordinates into display text. Most
 * methods first classify a segment with getSegmentType, which maps the string kind and sub-kind of
 * a SegmentBean onto the int travel-type constants; the hint, conversion and label methods then
 * branch on that result. The converters keep one output entry per input entry where possible and
 * absorb NumberFormatException by printing it. A null kind reaches a String switch and throws. The
 * class holds no mutable state, so the static helpers can be called in any order.
 */
package com.lorderen.trackbase.travel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItemV2;
import com.amap.api.services.route.WalkStep;
import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.model.response.NearRecommendResponse;
import com.lorderen.app.donghu.ui.travel.tools.SegmentBean;
import com.lorderen.app.donghu.ui.travel.tools.StepBean;
import com.lorderen.app.donghu.ui.travel.tools.TaxiPOIBean;
import com.lorderen.app.donghu.ui.travel.tools.TransitBean;
import com.lorderen.app.donghu.ui.travel.tools.ViaStopBean;
import com.lorderen.lib.amap.bean.BusStepV3;
import com.lorderen.trackbase.map.PoiItem;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.hjq.shape.view.ShapeTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 行程规划辅助类
 * <p>
 * 负责：各种格式转化、地图数据处理、常量封装
 */
public class TravelHelper {

  public static final String TAG = "TravelHelper";

  /**
   * 路径规划策略
   */
  public static class RouteStrategy {
    /**
     * 高德地图：最快捷
     */
    public final static int RouteSearchFactory_ROUTE_DEFAULT = 0;
    /**
     * 高德地图：最经济
     */
    public final static int RouteSearchFactory_ROUTE_SAVE_MONEY = 1;
    /**
     * 高德地图：最少换乘
     */
    public final static int RouteSearchFactory_ROUTE_LESS_TRANSFER = 2;
    /**
     * 高德地图：最少步行
     */
    public final static int RouteSearchFactory_ROUTE_LESS_WALK = 3;
    /**
     * 高德地图：最舒适
     */
    public final static int RouteSearchFactory_ROUTE_COMFORT = 4;
    /**
     * 高德地图：不乘坐地铁
     */
    public final static int RouteSearchFactory_ROUTE_NO_SUBWAY = 5;
  }

  /**
   * SOURCE retention means the compiler discards this annotation, so it has no effect at runtime.
   * It declares no elements.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface RouteStrategyDef {
  }

  /**
   * 常量定义-路段类型
   */
  public static class SegmentType {
    /**
     * 出发站点
     */
    public final static String ORIGIN = "origin";
    /**
     * 目的站点
     */
    public final static String DESTINATION = "destination";
    /**
     * 推荐类型
     */
    public final static String SUGGESTED_TYPE = "suggestedType";
    /**
     * 公交
     */
    public final static String BUS = "bus";
    /**
     * 出租车
     */
    public final static String TAXI = "taxi";
    /**
     * 电单车（电动自行车）
     */
    public final static String E_BICYCLING = "ebicycling";
    /**
     * 步行
     */
    public final static String WALKING = "walking";
    /**
     * 子类型：地铁
     */
    public final static String METRO = "metro";
    /**
     * 子类型：机场大巴
     */
    public final static String AIR_BUS = "air_bus";
    /**
     * 驾车（网约车）
     */
    public final static String DRIVING = "driving";
    /**
     * 自行车
     */
    public final static String BICYCLE = "bicycling";
  }

  /**
   * As with RouteStrategyDef, SOURCE retention keeps this marker out of the compiled class, and it
   * carries no elements.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SegmentTypeDef {
  }

  /**
   * 常量定义-出行类型
   */
  public final static int ORIGIN = 1000;
  /**
   * These ints are what getSegmentType returns, and callers compare them with ==, so every value
   * must stay distinct. BICYCLING is a literal rather than ORIGIN plus an offset, and it still
   * differs from every other constant here.
   */
  public final static int WALKING = ORIGIN + 1;
  public final static int TAXI = ORIGIN + 2;
  public final static int E_BICYCLING = ORIGIN + 3;
  public final static int BICYCLING = 10004;
  public final static int METRO = ORIGIN + 5;
  public final static int BUS = ORIGIN + 6;
  public final static int AIR_BUS = ORIGIN + 7;
  public final static int OTHER_KIND = ORIGIN + 8;
  public final static int DESTINATION = 2000;
  public final static int NONE = -1;

  /**
   * 换乘提示、到站提示
   */
  public static String getTransferHint(int index, SegmentBean current, List<SegmentBean> items) {
    // Starts as "", but the branches below assign the result of the name lookups, which return
    // null when the next segment is missing. For the last segment of a walk, taxi or e-bike leg
    // the method therefore returns null, not "".
    String msg = "";
    // Rejects an empty list, a null segment and an index outside 0..size-1 before any branch
    // indexes into items.
    if (CollectionUtils.isEmpty(items) || current == null || index < 0 || index > items.size() - 1) {
      return msg;
    }
    // Walk, taxi and e-bike legs name the place where the next leg starts: the next segment's
    // departure stop. If that name is empty, a fixed phrase is chosen from the next segment's
    // type. For example, a walk followed by a taxi with no stop name gives the nearest taxi
    // pick-up phrase.
    if (getSegmentType(current.kind, current.subKind) == TravelHelper.WALKING) {
      msg = getSegmentNameAt(index + 1, items);
      if (TextUtils.isEmpty(msg)) {
        SegmentBean segmentBean = getSegmentAt(index + 1, items);
        if (segmentBean != null) {
          if (getSegmentType(segmentBean.kind, segmentBean.subKind) == TravelHelper.TAXI) {
            msg = "最近的出租车上车点";
          } else if (getSegmentType(segmentBean.kind, segmentBean.subKind) == TravelHelper.E_BICYCLING) {
            msg = "最近的电动车停放点";
          }
        }
      }
    } else if (getSegmentType(current.kind, current.subKind) == TravelHelper.TAXI) {
      msg = getSegmentNameAt(index + 1, items);
      if (TextUtils.isEmpty(msg)) {
        SegmentBean segmentBean = getSegmentAt(index + 1, items);
        if (segmentBean != null) {
          if (getSegmentType(segmentBean.kind, segmentBean.subKind) == TravelHelper.WALKING) {
            msg = "目的地附近出租车下车点";
          } else if (getSegmentType(segmentBean.kind, segmentBean.subKind) == TravelHelper.E_BICYCLING) {
            msg = "目的地附近电动车停放点";
          }
        }
      }
    } else if (getSegmentType(current.kind, current.subKind) == TravelHelper.E_BICYCLING) {
      msg = getSegmentNameAt(index + 1, items);
      if (TextUtils.isEmpty(msg)) {
        SegmentBean segmentBean = getSegmentAt(index + 1, items);
        if (segmentBean != null) {
          if (getSegmentType(segmentBean.kind, segmentBean.subKind) == TravelHelper.WALKING) {
            msg = "目的地附近电动车停放点";
          } else if (getSegmentType(segmentBean.kind, segmentBean.subKind) == TravelHelper.TAXI) {
            msg = "最近的出租车上车点";
          }
        }
      }
    } else if (getSegmentType(current.kind, current.subKind) == TravelHelper.BICYCLING) {
      // A bicycle leg uses the next segment's departure name with no fallback phrase, so an empty
      // name stays empty.
      msg = getSegmentNameAt(index + 1, items);
    } else if (getSegmentType(current.kind, current.subKind) == TravelHelper.METRO) {
      // Transit legs (metro, bus, airport bus) announce their own arrival stop, read from the
      // current index rather than the next one.
      msg = getStopNameAt(index, items);
    } else if (getSegmentType(current.kind, current.subKind) == TravelHelper.BUS) {
      msg = getStopNameAt(index, items);
    } else if (getSegmentType(current.kind, current.subKind) == TravelHelper.AIR_BUS) {
      msg = getStopNameAt(index, items);
    } else if (getSegmentType(current.kind, current.subKind) == TravelHelper.OTHER_KIND) {
      msg = getStopNameAt(index, items);
    }
    return msg;
  }

  /**
   * Returns null instead of throwing for an empty list or an out-of-range index. getTransferHint
   * relies on this when it looks one past the last segment.
   */
  public static SegmentBean getSegmentAt(int index, List<SegmentBean> items) {
    if (CollectionUtils.isEmpty(items) || index < 0 || index >= items.size()) {
      return null;
    }
    return items.get(index);
  }

  /**
   * Same bounds rule as getSegmentAt; returns the arrival stop name of the segment at index, or
   * null when the index is out of range.
   */
  public static String getStopNameAt(int index, List<SegmentBean> items) {
    if (CollectionUtils.isEmpty(items) || index < 0 || index >= items.size()) {
      return null;
    }
    return items.get(index).arrivalStopName;
  }

  /**
   * Same bounds rule; returns the departure stop name, which getTransferHint uses as the start
   * point of the following leg.
   */
  public static String getSegmentNameAt(int index, List<SegmentBean> items) {
    if (CollectionUtils.isEmpty(items) || index < 0 || index >= items.size()) {
      return null;
    }
    return items.get(index).departureStopName;
  }

  /**
   * 样式-路线标签样式
   */
  public static void styleLineTag(ShapeTextView tagView, String text) {
    // Exact matches on the first three metro line names get their own background colours. Any
    // other text containing the metro word reuses the line-3 colour. Everything else gets the bus
    // text colour and the generic line background. Only that last branch sets the text colour, so
    // the metro branches keep whatever text colour the view already has. Every branch uses the
    // same 9dp corner radius.
    tagView.setText(text);
    if (TextUtils.equals(text, "地铁1号线")) {
      tagView.getShapeDrawableBuilder()
          .setRadius(SizeUtils.dp2px(9f))
          .setSolidColor(ColorUtils.getColor(R.color.travel_line_subway_num_one_color))
          .intoBackground();
    } else if (TextUtils.equals(text, "地铁2号线")) {
      tagView.getShapeDrawableBuilder()
          .setRadius(SizeUtils.dp2px(9f))
          .setSolidColor(ColorUtils.getColor(R.color.travel_line_subway_num_two_color))
          .intoBackground();
    } else if (TextUtils.equals(text, "地铁3号线")) {
      tagView.getShapeDrawableBuilder()
          .setRadius(SizeUtils.dp2px(9f))
          .setSolidColor(ColorUtils.getColor(R.color.travel_line_subway_num_three_color))
          .intoBackground();
    } else if (!TextUtils.isEmpty(text) && text.contains("地铁")) {
      tagView.getShapeDrawableBuilder()
          .setRadius(SizeUtils.dp2px(9f))
          .setSolidColor(ColorUtils.getColor(R.color.travel_line_subway_num_three_color))
          .intoBackground();
    } else {
      tagView.setTextColor(ColorUtils.getColor(R.color.travel_line_bus_color));
      tagView.getShapeDrawableBuilder()
          .setRadius(SizeUtils.dp2px(9f))
          .setSolidColor(ColorUtils.getColor(R.color.travel_line_line_bg_color))
          .intoBackground();
    }
  }

  /**
   * 显示距离，如：1000以内用米，否则用公里，并且公里数保留一位小数
   */
  public static void showDistanceSpan(TextView textView, float distance) {
    // 转成整数
    int meterTxt = (int) distance;
    // The cutoff is strictly above 1000 m, and the integer check uses the truncated value. So
    // 1000.9 shows "1000米", while 1500 becomes 1.5 and shows "1.5km". Only the metre branch
    // truncates; the km branch rounds.
    if (meterTxt > 1000) {
      // Divides in float, widens to BigDecimal and rounds HALF_UP to one decimal. For 1234.5 this
      // gives 1.2345, which rounds to 1.2, and floatValue() + "" renders "1.2".
      BigDecimal bigDecimal = new BigDecimal(distance / 1000f);
      BigDecimal scale = bigDecimal.setScale(1, RoundingMode.HALF_UP);
      SpanUtils.with(textView)
          .append(scale.floatValue() + "")
          .setFontSize(16, true)
          .setBold()
          .append("km")
          .setFontSize(12, true)
          .create();
    } else {
      SpanUtils.with(textView)
          .append(meterTxt + "")
          .setFontSize(16, true)
          .setBold()
          .append("米")
          .setFontSize(12, true)
          .create();
    }
  }

  /**
   * 格式化数字
   *
   * @param value                 数字
   * @param maximumFractionDigits 最多存在几个小数
   * @return 结果
   */
  public static String formatNumber(double value, int maximumFractionDigits) {
    // NumberFormat.getInstance uses the default locale, so grouping separators and the decimal
    // mark follow the device. It rounds HALF_EVEN by default: 12345.678 with 2 digits gives
    // "12,345.68" in an English locale.
    NumberFormat instance = NumberFormat.getInstance();
    instance.setMaximumFractionDigits(maximumFractionDigits);
    return instance.format(value);
  }

  /**
   * 格式转化-列表：以本地数据创造高德 bus step
   *
   * @param segments 本地数据
   * @return bus step
   */
  public static List<BusStepV3> toBusSteps(List<SegmentBean> segments) {
    // A null list throws here. Otherwise the result is pre-sized, and every segment adds exactly
    // one BusStepV3, so output positions line up with input positions.
    List<BusStepV3> busSteps = new ArrayList<>(segments.size());
    BusStepV3 busStep;
    for (SegmentBean segment : segments) {
      busStep = new BusStepV3();
      // A field that doesn't parse leaves this step part-filled; the steps after it still come.
      try {
        // A null kind makes getSegmentType throw NullPointerException. Only NumberFormatException
        // is caught below, so that ends the whole conversion.
        if (getSegmentType(segment.kind, segment.subKind) == WALKING) {
          RouteBusWalkItem walk = new RouteBusWalkItem();
          walk.setDistance(Float.parseFloat(segment.distance));
          // Walk duration goes through Long.parseLong, so a decimal string such as "12.5" throws
          // here, while distance accepts decimals.
          walk.setDuration(Long.parseLong(segment.duration));
          // A null steps list throws NullPointerException inside toWalkSteps. The catch below only
          // handles NumberFormatException, so this propagates out of toBusSteps.
          walk.setSteps(toWalkSteps(segment.steps));
          busStep.setWalk(walk);

        } else if (getSegmentType(segment.kind, segment.subKind) == BUS) {
          RouteBusLineItem lineItem = new RouteBusLineItem();
          lineItem.setDuration(Float.parseFloat(segment.duration));
          lineItem.setDistance(Float.parseFloat(segment.distance));

          BusStationItem departureStation = new BusStationItem();
          // When the stop object is null, an empty BusStationItem is still attached, so the line
          // item always has departure and arrival stations.
          if (segment.departureStop != null) {
            departureStation.setBusStationName(segment.departureStop.name);
            departureStation.setLatLonPoint(new LatLonPoint(
                Double.parseDouble(segment.departureStop.lat),
                Double.parseDouble(segment.departureStop.lon)));
          }
          lineItem.setDepartureBusStation(departureStation);

          BusStationItem arrivalStation = new BusStationItem();
          if (segment.arrivalStop != null) {
            arrivalStation.setBusStationName(segment.arrivalStop.name);
            arrivalStation.setLatLonPoint(new LatLonPoint(
                Double.parseDouble(segment.arrivalStop.lat),
                Double.parseDouble(segment.arrivalStop.lon)));
          }
          lineItem.setArrivalBusStation(arrivalStation);

          // Stores the via count plus one, e.g. viaNum "3" gives 4 passed stations.
          lineItem.setPassStationNum(Integer.parseInt(segment.viaNum) + 1);
          busStep.setFirstBusLine(lineItem);

        } else if (getSegmentType(segment.kind, segment.subKind) == METRO) {
          RouteRailwayItem metro = new RouteRailwayItem();
          metro.setDistance(Float.parseFloat(segment.distance));
          if (segment.departureStop != null) {
            RailwayStationItem stationItem = new RailwayStationItem();
            // The metro station name comes from departureStopName on the segment, not from
            // departureStop.name as in the bus branch, and the coordinates are read with
            // Float.parseFloat.
            stationItem.setName(segment.departureStopName);
            stationItem.setLocation(new LatLonPoint(
                Float.parseFloat(segment.departureStop.lat),
                Float.parseFloat(segment.departureStop.lon)));
            metro.setDeparturestop(stationItem);
          }
          if (segment.arrivalStop != null) {
            RailwayStationItem stationItem = new RailwayStationItem();
            stationItem.setName(segment.arrivalStopName);
            stationItem.setLocation(new LatLonPoint(
                Float.parseFloat(segment.arrivalStop.lat),
                Float.parseFloat(segment.arrivalStop.lon)));
            metro.setArrivalstop(stationItem);
          }

          // Via stations get only a location and no name. The list is set only when there is at
          // least one via stop, so metro without via stops leaves the railway item's via list
          // unset.
          if (!CollectionUtils.isEmpty(segment.viaStops)) {
            List<RailwayStationItem> stationList = new ArrayList<>(segment.viaStops.size());
            for (ViaStopBean viaStop : segment.viaStops) {
              RailwayStationItem stationItem = new RailwayStationItem();
              stationItem.setLocation(new LatLonPoint(
                  Double.parseDouble(viaStop.lat),
                  Double.parseDouble(viaStop.lon)));
              stationList.add(stationItem);
            }
            metro.setViastops(stationList);
          }
          busStep.setRailway(metro);

        } else if (getSegmentType(segment.kind, segment.subKind) == TAXI) {
          TaxiItemV2 taxi = new TaxiItemV2();
          taxi.setDistance(Float.parseFloat(segment.distance));
          taxi.setDuration(Float.parseFloat(segment.duration));
          // parseLatLonPoint returns null for a value with fewer than two comma fields or
          // unparseable numbers, so origin or destination can still end up null.
          if (!TextUtils.isEmpty(segment.originLocation)) {
            taxi.setOrigin(parseLatLonPoint(segment.originLocation));
          }
          if (!TextUtils.isEmpty(segment.destinationLocation)) {
            taxi.setDestination(parseLatLonPoint(segment.destinationLocation));
          }

          busStep.setTaxi(taxi);

        } else if (getSegmentType(segment.kind, segment.subKind) == E_BICYCLING) {
          // E-bike legs carry only ride steps, with no distance or duration. Bicycle, airport-bus
          // and other kinds match no branch and are still added as an empty BusStepV3.
          busStep.setRideSteps(toRideSteps(segment.steps));
        }
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
      busSteps.add(busStep);
    }
    return busSteps;
  }

  /**
   * 格式转化-耗时：（秒到 xx:xx:xx）转化为耗时格式
   *
   * @param duration 秒
   * @return xx:xx:xx 或 xx:xx:xx
   */
  public static String formatDuration(String duration) {
    if (StringUtils.isEmpty(duration)) {
      return "";
    }
    try {
      StringBuilder formatTime = new StringBuilder();
      // Fractional seconds are truncated by the int cast, e.g. "59.9" counts as 59.
      int time = (int) Double.parseDouble(duration.trim());
      int hour;
      int min;
      int sec;
      // Each field is zero-padded to two digits. For example, 3725 gives 1 h, 2 min, 5 s and
      // renders "01:02:05".
      if (time > 3600) {
        hour = time / 3600;
        min = time % 3600 / 60;
        sec = time % 60;

        formatTime.append(hour < 10 ? ("0" + hour) : hour).append(":");
        formatTime.append(min < 10 ? ("0" + min) : min).append(":");
        formatTime.append(sec < 10 ? ("0" + sec) : sec);

      } else if (time >= 60) {
        min = time / 60;
        sec = time % 60;

        formatTime.append("00:").append(min < 10 ? ("0" + min) : min).append(":");
        formatTime.append(sec < 10 ? ("0" + sec) : sec);

      } else {
        // Under a minute only seconds are filled in: 7 renders "00:00:07" and 42 renders
        // "00:00:42".
        if (time < 10) {
          formatTime.append("00:00:0").append(time);
        } else {
          formatTime.append("00:00:").append(time);
        }
      }
      return formatTime.toString();

    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 格式转化-double：转化为有效格式
   */
  public static String formatDouble(double d) {
    // Math.round returns a long, so the difference is zero only for whole values. 3.0 prints "3"
    // through the long cast, while 2.5 keeps String.valueOf's "2.5".
    if ((Math.round(d) - d) == 0) {
      return String.valueOf((long) d);
    }
    return String.valueOf(d);
  }

  /**
   * 格式转化-出行价格
   */
  public static String formatPrice(String value) {
    try {
      // Empty input shows the "not available" text. A value that already contains the currency
      // word passes through unchanged. Otherwise it is parsed and trimmed of a trailing ".0", e.g.
      // " 12.00 " gives "12" and "8.5" gives "8.5". Unparseable text ends as "".
      if (StringUtils.isEmpty(value)) {
        return "暂无";
      } else if (value.contains("元")) {
        return value;
      } else {
        return formatDouble(Double.parseDouble(value.trim()));
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 格式转化-动作距离
   */
  public static String formatDistance(String value) {
    try {
      if (StringUtils.isEmpty(value)) {
        return "暂无";
      } else {
        // Uses the same rule as showDistanceSpan, but as plain text with Chinese units: "1500"
        // gives "1.5公里", "800.7" is truncated to "800米", and unparseable text returns "".
        double distance = Double.parseDouble(value.trim());
        int meterTxt = (int) distance;
        if (meterTxt > 1000) {
          BigDecimal bigDecimal = new BigDecimal(distance / 1000f);
          BigDecimal scale = bigDecimal.setScale(1, RoundingMode.HALF_UP);
          return scale.floatValue() + "公里";
        } else {
          return meterTxt + "米";
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 格式转化-导航步骤：以服务器数据创造高德 drive step
   *
   * @param segments 服务器数据
   * @return drive step
   */
  public static List<DriveStep> toDriveSteps(List<StepBean> segments) {
    // A null list throws here. The try wraps the whole loop, so one unparseable distance or
    // duration stops the conversion and returns only the steps built before it. For example, a bad
    // third step yields a two-element list, unlike toBusSteps, which skips only within one step.
    List<DriveStep> driveSteps = new ArrayList<>(segments.size());
    try {
      DriveStep driveStep;
      for (StepBean segment : segments) {
        driveStep = new DriveStep();
        driveStep.setAction(segment.action);
        driveStep.setAssistantAction(segment.assistantAction);
        // Empty strings are skipped, leaving the DriveStep default rather than throwing.
        if (!TextUtils.isEmpty(segment.distance)) {
          driveStep.setDistance(Float.parseFloat(segment.distance));
        }
        if (!TextUtils.isEmpty(segment.duration)) {
          driveStep.setDuration(Float.parseFloat(segment.duration));
        }
        driveStep.setAction(segment.action);
        driveStep.setInstruction(segment.instruction);
        driveStep.setRoad(segment.road);

        driveSteps.add(driveStep);
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return driveSteps;
  }

  /**
   * 格式转化-耗时：（秒到 xx小时xx分钟）
   *
   * @param duration 秒
   * @return xx小时xx分钟 或 xx分钟 或 xx秒
   */
  public static String formatDurationText(String duration) {
    if (StringUtils.isEmpty(duration)) {
      return "";
    }
    try {
      // The hour form drops seconds and does not pad, e.g. 3725 gives "1小时2分钟". The minute form
      // drops leftover seconds (125 gives "2分钟"), and under a minute gives seconds, e.g. "45秒".
      int time = (int) Double.parseDouble(duration.trim());
      int hour;
      int min;
      if (time > 3600) {
        hour = time / 3600;
        min = time % 3600 / 60;

        return hour + "小时" + min + "分钟";

      } else if (time >= 60) {
        min = time / 60;
        return min + "分钟";

      } else {
        return time + "秒";
      }

    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 格式转化-float：默认为 0
   *
   * @param value 源数据
   * @return float
   */
  public static float parseFloatOrZero(String value) {
    // Null, empty and unparseable input all yield 0, so callers cannot tell a missing value from a
    // real zero.
    if (TextUtils.isEmpty(value)) {
      return 0;
    }
    try {
      return Float.parseFloat(value);

    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return 0f;
  }

  /**
   * 格式转化-位置：打车点位转高德位置
   */
  public static LatLng toLatLng(TaxiPOIBean poi) {
    // Returns null both for a null point and for coordinates that fail to parse.
    if (poi == null) {
      return null;
    }
    try {
      return new LatLng(Double.parseDouble(poi.lat),
          Double.parseDouble(poi.lon));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 格式转化-位置：源数据（104.2135412,30.4567899）转转高德位置
   */
  public static LatLng parseLatLng(String value) {
    if (TextUtils.isEmpty(value)) {
      return null;
    }
    // split drops trailing empty strings, so "104.1," yields one element and "," yields none. Both
    // are rejected by the size check.
    List<String> values = Arrays.asList(value.split(","));
    if (CollectionUtils.isEmpty(values) || values.size() < 2) {
      return null;
    }
    try {
      // The second comma field is passed as the first constructor argument and the first field as
      // the second. For the documented "104.2135412,30.4567899" the point is built as (30.4567899,
      // 104.2135412), regardless of the local variable names.
      Double longitude = Double.parseDouble(values.get(1).trim());
      Double latitude = Double.parseDouble(values.get(0).trim());
      return new LatLng(longitude, latitude);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 格式转化-位置：源数据（104.2135412,30.4567899）转转高德位置
   */
  public static LatLonPoint parseLatLonPoint(String value) {
    if (TextUtils.isEmpty(value)) {
      return null;
    }
    // Same split and argument order as parseLatLng, but builds a LatLonPoint for the route search
    // API. toBusSteps uses it for taxi endpoints.
    List<String> values = Arrays.asList(value.split(","));
    if (CollectionUtils.isEmpty(values) || values.size() < 2) {
      return null;
    }
    try {
      Double longitude = Double.parseDouble(values.get(1).trim());
      Double latitude = Double.parseDouble(values.get(0).trim());
      return new LatLonPoint(longitude, latitude);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Parses coordinates exactly like parseLatLng, with the second field as the first LatLng
   * argument, and pairs the point with the given title. It returns null on empty, short or
   * unparseable input.
   */
  public static PoiItem toPoiItem(String title, String value) {
    if (TextUtils.isEmpty(value)) {
      return null;
    }
    List<String> values = Arrays.asList(value.split(","));
    if (CollectionUtils.isEmpty(values) || values.size() < 2) {
      return null;
    }
    try {
      Double longitude = Double.parseDouble(values.get(1).trim());
      Double latitude = Double.parseDouble(values.get(0).trim());
      return new PoiItem(title, new LatLng(longitude, latitude));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 格式转化-列表：以服务器数据创造高德 ride step
   *
   * @param segments 服务器数据
   * @return ride step
   */
  public static List<RideStep> toRideSteps(List<StepBean> segments) {
    // Same structure as toDriveSteps: one try around the loop, so the first bad number ends the
    // list early. Empty distance or duration strings are left unset.
    List<RideStep> rideSteps = new ArrayList<>(segments.size());
    try {
      RideStep rideStep;
      for (StepBean segment : segments) {
        rideStep = new RideStep();
        rideStep.setAction(segment.action);
        rideStep.setAssistantAction(segment.assistantAction);
        if (!TextUtils.isEmpty(segment.distance)) {
          rideStep.setDistance(Float.parseFloat(segment.distance));
        }
        if (!TextUtils.isEmpty(segment.duration)) {
          rideStep.setDuration(Float.parseFloat(segment.duration));
        }
        rideStep.setAction(segment.action);
        rideStep.setInstruction(segment.instruction);
        rideStep.setRoad(segment.road);

        rideSteps.add(rideStep);
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return rideSteps;
  }

  /**
   * Each response becomes one PoiItem from its recent station name and coordinates. If building an
   * item throws NumberFormatException, that item is skipped, so the result can be shorter than the
   * input. A null list throws at size().
   */
  public static List<PoiItem> toNearRecommendPoints(List<NearRecommendResponse> querys) {
    List<PoiItem> points = new ArrayList<>(querys.size());
    for (NearRecommendResponse query : querys) {
      try {
        points.add(new PoiItem(query.getRecentStationName(), new LatLng(query.getRecentStationLat(), query.getRecentStationLon())));
      } catch (NumberFormatException e) {
        e.printStackTrace();
      }
    }
    return points;
  }

  /**
   * 路径规划策略名称
   */
  public static String routeStrategyName(String strategy) {
    // The codes "0" to "4" match the RouteStrategy constants 0 to 4. Any other value, including
    // "5", null or an unknown code, falls to the no-subway name.
    if (TextUtils.equals(strategy, "0")) {
      return "最快捷";
    } else if (TextUtils.equals(strategy, "1")) {
      return "最经济";
    } else if (TextUtils.equals(strategy, "2")) {
      return "最少换乘";
    } else if (TextUtils.equals(strategy, "3")) {
      return "最少步行";
    } else if (TextUtils.equals(strategy, "4")) {
      return "最舒适";
    } else {
      return "不乘地铁";
    }
  }

  /**
   * 格式转化-动作距离
   */
  public static String formatDistanceKm(String value) {
    try {
      if (StringUtils.isEmpty(value)) {
        return "暂无";
      } else {
        double distance = Double.parseDouble(value.trim());
        int meterTxt = (int) distance;
        // Identical to formatDistance apart from the Latin units: "2360" gives "2.4km" and "999"
        // gives "999m".
        if (meterTxt > 1000) {
          BigDecimal bigDecimal = new BigDecimal(distance / 1000f);
          BigDecimal scale = bigDecimal.setScale(1, RoundingMode.HALF_UP);
          return scale.floatValue() + "km";
        } else {
          return meterTxt + "m";
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 格式转化-位置：取源数据（104.2135412,30.4567899）中的 纬度
   */
  public static Double parseLatitude(String value) {
    if (TextUtils.isEmpty(value)) {
      return 0D;
    }
    // Reads the second comma field, matching the argument parseLatLng puts first. It returns 0
    // rather than null on empty, short or bad input, so a failure is indistinguishable from a real
    // 0.
    List<String> values = Arrays.asList(value.split(","));
    if (CollectionUtils.isEmpty(values) || values.size() < 2) {
      return 0D;
    }
    try {
      return Double.parseDouble(values.get(1).trim());
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return 0D;
  }

  /**
   * 格式转化-位置：取源数据（104.2135412,30.4567899）中的 经度
   */
  public static Double parseLongitude(String value) {
    if (TextUtils.isEmpty(value)) {
      return 0D;
    }
    List<String> values = Arrays.asList(value.split(","));
    // Reads only the first field, so a single value with no comma is accepted. Failures return 0,
    // as in parseLatitude.
    if (CollectionUtils.isEmpty(values) || values.size() < 1) {
      return 0D;
    }
    try {
      return Double.parseDouble(values.get(0).trim());
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return 0D;
  }

  /**
   * 转化为出行类型
   *
   * @param kind         类型，参考 String 定义值
   * @param kindVehicles 子类型，参考 String 定义值
   */
  public static int getSegmentType(String kind, String kindVehicles) {
    // Switching on a null kind throws NullPointerException. The default placed first still applies
    // only to unmatched strings, which return NONE.
    switch (kind) {
      default:
        return NONE;
      case SegmentType.WALKING:
        return WALKING;
      case SegmentType.TAXI:
        return TAXI;
      case SegmentType.E_BICYCLING:
        return E_BICYCLING;
      case SegmentType.BICYCLE:
        return BICYCLING;
      case SegmentType.BUS:
        // The bus kind is split by sub-kind into metro, airport bus or plain bus. A null or
        // unknown sub-kind counts as plain bus.
        if (TextUtils.equals(kindVehicles, SegmentType.METRO)) {
          return METRO;
        } else if (TextUtils.equals(kindVehicles, SegmentType.AIR_BUS)) {
          return AIR_BUS;
        } else {
          return BUS;
        }
      case SegmentType.ORIGIN:
        return ORIGIN;
      case SegmentType.DESTINATION:
        return DESTINATION;
      // Driving is reported as TAXI, so every branch elsewhere that checks for TAXI also handles
      // driving segments.
      case SegmentType.DRIVING:
        return TAXI;
    }
  }

  /**
   * 出行标签
   *
   * @param bean 数据
   */
  public static String getSegmentLabel(SegmentBean bean) {
    // A null bean or null kind throws. Kinds without a label, such as origin and destination, give
    // "". A plain bus shows its line name, which may itself be null.
    switch (bean.kind) {
      default:
        return "";
      case TravelHelper.SegmentType.WALKING:
        return "步行";
      case TravelHelper.SegmentType.TAXI:
        return "出租车";
      case TravelHelper.SegmentType.E_BICYCLING:
        return "电单车";
      case TravelHelper.SegmentType.BICYCLE:
        return "自行车";
      case TravelHelper.SegmentType.BUS:
        if (TextUtils.equals(bean.subKind, TravelHelper.SegmentType.METRO)) {
          return "地铁";
        } else if (TextUtils.equals(bean.subKind, TravelHelper.SegmentType.AIR_BUS)) {
          return "机场大巴";
        } else {
          return bean.lineName;
        }
      case TravelHelper.SegmentType.DRIVING:
        return "驾车";
    }
  }

  /**
   * 出行图标
   *
   * @param kind         类型
   * @param kindVehicles 子类型
   */
  public static Drawable getSegmentIcon(String kind, String kindVehicles) {
    // Returns null for unknown kinds. Airport and plain buses share one drawable, and driving
    // reuses the taxi icon. A null kind throws as in getSegmentType.
    switch (kind) {
      default:
        return null;
      case TravelHelper.SegmentType.WALKING:
        return ResourceUtils.getDrawable(R.drawable.travel_walking_ic);
      case TravelHelper.SegmentType.TAXI:
        return ResourceUtils.getDrawable(R.drawable.travel_taxi_ic);
      case TravelHelper.SegmentType.E_BICYCLING:
        return ResourceUtils.getDrawable(R.drawable.travel_electric_bicycle_ic);
      case TravelHelper.SegmentType.BICYCLE:
        return ResourceUtils.getDrawable(R.drawable.travel_bicycle_ic);
      case TravelHelper.SegmentType.BUS:
        if (TextUtils.equals(kindVehicles, TravelHelper.SegmentType.METRO)) {
          return ResourceUtils.getDrawable(R.drawable.travel_subway_ic);
        } else if (TextUtils.equals(kindVehicles, TravelHelper.SegmentType.AIR_BUS)) {
          return ResourceUtils.getDrawable(R.drawable.travel_bus_ic);
        } else {
          return ResourceUtils.getDrawable(R.drawable.travel_bus_ic);
        }
      case TravelHelper.SegmentType.DRIVING:
        return ResourceUtils.getDrawable(R.drawable.travel_taxi_ic);
    }
  }

  /**
   * 获取公交主要出行类型，判断顺序：公交 > 出租车 > 电单车 > 步行
   */
  public static String getTransitMainType(TransitBean bean) {
    // 子路段类型
    List<String> types = new ArrayList<>(bean.segments.size());
    // Collects only the kind strings, so metro and airport-bus sub-kinds all appear as the bus
    // kind.
    for (SegmentBean segment : bean.segments) {
      types.add(segment.kind);
    }
    // Any route with two or more segments is reported as bus, whatever those segments are. Only a
    // single-segment route is classified by content, with taxi first, then e-bike, then walking.
    // For example, [walking, bus, walking] gives bus, [taxi] gives taxi, and a lone bicycle
    // segment or an empty route gives "".
    if (types.size() >= 2) {
      return TravelHelper.SegmentType.BUS;
    } else if (types.contains(TravelHelper.SegmentType.TAXI)) {
      return TravelHelper.SegmentType.TAXI;
    } else if (types.contains(TravelHelper.SegmentType.E_BICYCLING)) {
      return TravelHelper.SegmentType.E_BICYCLING;
    } else if (types.contains(TravelHelper.SegmentType.WALKING)) {
      return TravelHelper.SegmentType.WALKING;
    }
    return "";
  }

  /**
   * 文本-以零基索引转为非零基
   */
  public static String nextIndexText(String index) {
    if (StringUtils.isEmpty(index)) {
      return "";
    }
    try {
      // The int cast and the + 1 are evaluated as integer addition before the string
      // concatenation. So "0" gives "1" and "2.0" gives "3", with any fraction truncated first.
      return (int) Double.parseDouble(index.trim()) + 1 + "";
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * 格式转化-列表：以本地数据创造高德 walk step
   *
   * @param segments 本地数据
   * @return walk step
   */
  public static List<WalkStep> toWalkSteps(List<StepBean> segments) {
    // Same loop and error handling as toDriveSteps and toRideSteps: one try around the loop, so an
    // unparseable value truncates the result. toBusSteps passes each walking segment's steps here.
    List<WalkStep> walkSteps = new ArrayList<>(segments.size());
    try {
      WalkStep walkStep;
      for (StepBean segment : segments) {
        walkStep = new WalkStep();
        walkStep.setAction(segment.action);
        walkStep.setAssistantAction(segment.assistantAction);
        if (!TextUtils.isEmpty(segment.distance)) {
          walkStep.setDistance(Float.parseFloat(segment.distance));
        }
        if (!TextUtils.isEmpty(segment.duration)) {
          walkStep.setDuration(Float.parseFloat(segment.duration));
        }
        walkStep.setAction(segment.action);
        walkStep.setInstruction(segment.instruction);
        walkStep.setRoad(segment.road);

        walkSteps.add(walkStep);
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return walkSteps;
  }

  /**
   * 导航动作图
   *
   * @param walkAction step.action
   */
  public static Drawable getNaviActionIcon(SegmentBean segment, String walkAction) {
    // A null action throws at this String switch. The three turn phrases get arrow icons. Every
    // other action falls back to the segment's travel-type icon, or null when no segment is given.
    switch (walkAction) {
      case "左转":
        return ResourceUtils.getDrawable(R.drawable.travel_navi_action_left_ic);
      case "右转":
        return ResourceUtils.getDrawable(R.drawable.travel_navi_action_right_ic);
      case "掉头":
        return ResourceUtils.getDrawable(R.drawable.travel_navi_action_turn_around_ic);
      default:
        if (segment == null) {
          return null;
        }
        return TravelHelper.getSegmentIcon(segment.kind, segment.subKind);
    }
  }


  /**
   * 请求状态
   */
  public static class OrderStatus {
    /**
     * 等待抢单
     */
    public final static String ORDER_STATUS_WAITING = "1";
    /**
     * 已接单
     */
    public final static String ORDER_STATUS_ORIGINAL = "2";
    /**
     * 车主到达
     */
    public final static String ORDER_STATUS_DRIVER_SERVE = "3";
    /**
     * 行程中
     */
    public final static String ORDER_STATUS_RUNNING = "4";
    /**
     * 送达
     */
    public final static String ORDER_STATUS_HAS_NOT_PAY = "5";
    /**
     * 支付（线上）
     */
    public final static String ORDER_STATUS_PAID_ONLINE = "6";
    /**
     * 支付（线下）
     */
    public final static String ORDER_STATUS_PAID_OFFLINE = "7";
    /**
     * 取消
     */
    public final static String ORDER_STATUS_CANCEL = "8";
  }

  /**
   * 出行动作
   */
  public static class BikeAction {
    /**
     * 预定单车
     */
    public final static String ACTION_BOOK_BIKE = "BOOK_BIKE";
    /**
     * 借车
     */
    public final static String ACTION_BORROW_BIKE = "BORROW_BIKE";
    /**
     * 停车
     */
    public final static String ACTION_PARK_RIDE = "PARK_RIDE";
    /**
     * 还车
     */
    public final static String ACTION_RETURN_BIKE = "RETURN_BIKE";
  }

  /**
   * Maps the OrderStatus codes "1" to "8" to display text. Unknown codes return "", and a null
   * status throws at the String switch.
   */
  public static String getOrderStatusText(String status) {
    switch (status) {
      default:
        return "";
      case TravelHelper.OrderStatus.ORDER_STATUS_WAITING:
        return "等待抢单";
      case TravelHelper.OrderStatus.ORDER_STATUS_ORIGINAL:
        return "已接单，正接驾";
      case TravelHelper.OrderStatus.ORDER_STATUS_DRIVER_SERVE:
        return "车主到达乘车起点";
      case TravelHelper.OrderStatus.ORDER_STATUS_RUNNING:
        return "接到乘客行程中";
      case TravelHelper.OrderStatus.ORDER_STATUS_HAS_NOT_PAY:
        return "送达乘车目的地";
      case TravelHelper.OrderStatus.ORDER_STATUS_PAID_ONLINE:
        return "已支付（线上）";
      case TravelHelper.OrderStatus.ORDER_STATUS_PAID_OFFLINE:
        return "已支付（线下）";
      case TravelHelper.OrderStatus.ORDER_STATUS_CANCEL:
        return "已取消";
    }
  }
}
