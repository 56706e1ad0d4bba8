/*
 * Shows wheel-style pickers for a city (province, city, district) and for a date, then hands the
 * choice to a ResultListener. Each picker puts the selection into a JSONObject. It serializes that
 * object into a ResultJson with code 9999 and an empty message, and passes the listener that
 * wrapper's getJsonObj() result rather than the raw selection. An empty title is replaced by a
 * default prompt before the dialog is built.
 */
package com.lorderen.trackbase.picker;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.callback.ResultListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialogx.citypicker.CityPickerDialog;
import com.kongzue.dialogx.citypicker.interfaces.OnCitySelected;
import com.kongzue.dialogx.datepicker.DatePickerDialog;
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;

import java.util.Calendar;

/**
 * 滚轮类型 选择弹出窗口<br/>
 *
 */
public class PickerDialogs {

    /**
     * 城市选择窗口
     *
     * @param context 上下文环境
     * @param title   标题
     * @param listener 窗口返回结果，结果为一个json<br/>
     * 数据格式：{"province":"重庆市","district":"","city":"市辖区","text":"重庆市 市辖区"}<br/>
     */
    public static void showCityPicker(Context context, String title, final ResultListener<JSONObject> listener) {
        // Null or empty titles fall back to the default address prompt.
        if (StringUtils.isEmpty(title)) title = "请选择地址";
        CityPickerDialog.build()
                .setTitle(title)
                .show(new OnCitySelected() {
                    @Override
                    public void onSelect(String result, String province, String city, String area) {
                        JSONObject resultJson = new JSONObject();
                        // The picker's area value is stored under the key "district", matching the
                        // documented format.
                        resultJson.put("text", result);//省市区 合并 文本
                        resultJson.put("province", province);
                        resultJson.put("city", city);
                        resultJson.put("district", area);

                        //回调 json
                        listener.onSuccess(new ResultJson(9999, "", resultJson.toString()).getJsonObj());
                    }
                });

    }

    /**
     * 时间选择窗口
     *
     * @param context 上下文环境
     * @param title   标题
     * @param listener 窗口返回结果，结果为一个json
     */
    public static void showDatePicker(Context context, String title, final ResultListener<JSONObject> listener) {
        if (StringUtils.isEmpty(title)) title = "请选择日期";
        // If the current year is Y, the range runs from January 1 of Y-110 up to today, and the
        // wheel starts on today's month and day in Y-15. Calendar.MONTH is zero-based, hence the
        // +1 when passing the month to the picker.
        DatePickerDialog.build()
                .setTitle(title)
                .setMinTime(TimeUtils.getValueByCalendarField(Calendar.YEAR) - 110, 1, 1)
                .setMaxTime(TimeUtils.getValueByCalendarField(Calendar.YEAR), TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1, TimeUtils.getValueByCalendarField(Calendar.DATE))
                .setDefaultSelect(TimeUtils.getValueByCalendarField(Calendar.YEAR) - 15, TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1, TimeUtils.getValueByCalendarField(Calendar.DATE))
                .show(new OnDateSelected() {
                    @Override
                    public void onSelect(String result, int year, int month, int day) {
                        JSONObject resultJson = new JSONObject();
                        resultJson.put("text", result);//年月日 合并 文本
                        // Year, month and day are stored as strings, not numbers, so consumers
                        // must parse them.
                        resultJson.put("year", String.valueOf(year));
                        resultJson.put("month", String.valueOf(month));
                        resultJson.put("day", String.valueOf(day));

                        //回调 json
                        listener.onSuccess(new ResultJson(9999, "", resultJson.toString()).getJsonObj());
                    }
                });
    }
}
