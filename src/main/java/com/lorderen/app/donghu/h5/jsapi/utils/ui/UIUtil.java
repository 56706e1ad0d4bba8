/*
 * Shows a city picker dialog and a date picker dialog from the DialogX picker libraries and sends
 * the user's choice back to page script. Both methods follow the same path. They build the dialog
 * and use a Chinese default title when the given title is null or empty. When the user picks a
 * value, the listener packs the chosen fields into a JSONObject and serializes it to a string.
 * That string is wrapped in a ResultJson with the success code and an empty message, and its
 * getJsonObj() result goes to the JsCallback. The handler is called only from these listeners.
 * With Calendar fields 1 (year) and 5 (day of month), the date range for current year Y runs from
 * Y-110/1/1 through today. The picker opens on today's month and day in year Y-15.
 */
package com.lorderen.app.donghu.h5.jsapi.utils.ui;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.donghu.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.jsbridge.JsCallback;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kongzue.dialogx.citypicker.CityPickerDialog;
import com.kongzue.dialogx.citypicker.interfaces.OnCitySelected;
import com.kongzue.dialogx.datepicker.DatePickerDialog;
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;

public class UIUtil {
    //城市选择控件
    public static void showCityPickerDialog(Context context, String title, JsCallback<JSONObject> handler) {
        CityPickerDialog.build()
                .setTitle(StringUtils.isEmpty(title) ? "请选择地址" : title)
                .show(new OnCitySelected() {
                    @Override
                    public void onSelect(String text, String province, String city, String district) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("text", text);
                        jsonObject.put("province", province);
                        jsonObject.put("city", city);
                        jsonObject.put("district", district);
                        // The JSON is passed as a serialized string inside ResultJson rather than
                        // as an object, so the script receives data as text it must parse.
                        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, "", jsonObject.toString()).getJsonObj());
                    }
                });
    }

    //日期选择控件
    public static void showDatePickerDialog(Context context, String title, JsCallback<JSONObject> handler) {
        // Dates are built from TimeUtils.getValueByCalendarField values; month gets +1, which fits a zero-based month read
        // (Calendar style), so e.g. 1 becomes February.
        DatePickerDialog.build()
                .setTitle(StringUtils.isEmpty(title) ? "请选择日期" : title)
                .setMinTime(TimeUtils.getValueByCalendarField(1) - 110, 1, 1)
                .setMaxTime(TimeUtils.getValueByCalendarField(1), TimeUtils.getValueByCalendarField(2) + 1, TimeUtils.getValueByCalendarField(5))
                .setDefaultSelect(TimeUtils.getValueByCalendarField(1) - 15, TimeUtils.getValueByCalendarField(2) + 1, TimeUtils.getValueByCalendarField(5))
                .show(new OnDateSelected() {
                    @Override
                    public void onSelect(String dateString, int year, int month, int day) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("text", dateString);
                        // Year, month and day go out as strings rather than numbers, so a month of
                        // 5 arrives as "5".
                        jsonObject.put("year", String.valueOf(year));
                        jsonObject.put("month", String.valueOf(month));
                        jsonObject.put("day", String.valueOf(day));
                        handler.onResult(new ResultJson(ResultJson.SUCCESS_CODE, "", jsonObject.toString()).getJsonObj());
                    }
                });
    }
}
