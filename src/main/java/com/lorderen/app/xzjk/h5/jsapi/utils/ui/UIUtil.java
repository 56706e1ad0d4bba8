/*
 * Shows DialogX city and date pickers and hands the user's choice to a ResultCallback as a
 * ResultJson success object. Its data is a JSON string of the selected fields. Each method falls
 * back to a default Chinese title when the given one is empty. The handler is called only from the
 * picker's selection callback.
 */
package com.lorderen.app.xzjk.h5.jsapi.utils.ui;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorderen.app.xzjk.h5.jsapi.utils.ResultJson;
import com.lorderen.trackbase.callback.ResultCallback;
import com.lorderen.trackbase.util.DateUtils;
import com.lorderen.trackbase.util.StringUtils;
import com.kongzue.dialogx.citypicker.CityPickerDialog;
import com.kongzue.dialogx.citypicker.interfaces.OnCitySelected;
import com.kongzue.dialogx.datepicker.DatePickerDialog;
import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;

import java.util.Calendar;

public class UIUtil {

    public static void showCityPickerDialog(Context context, String title, ResultCallback<JSONObject> handler) {
        CityPickerDialog.build()
                .setTitle(StringUtils.isEmpty(title) ? "请选择地址" : title)
                .show(new OnCitySelected() {
                    @Override
                    public void onSelect(String text, String province, String city, String area) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("text", text);
                        jsonObject.put("province", province); // 获取省份名字
                        jsonObject.put("city", city);// 获取市级名字
                        jsonObject.put("district", area);// 获取区/县级名字
                        // The selection is serialized to text before wrapping, so the receiver
                        // gets data as a JSON string rather than a nested object. The area value
                        // is published under the key district.
                        handler.handle(new ResultJson(ResultJson.SUCCESS_CODE, "", jsonObject.toString()).getJsonObj());
                    }
                });
    }

    public static void showDatePickerDialog(Context context, String title, ResultCallback<JSONObject> handler) {
        DatePickerDialog.build()
                .setTitle(StringUtils.isEmpty(title) ? "请选择日期" : title)
                .setMinTime(DateUtils.getField(Calendar.YEAR) - 110, 1, 1)
                .setMaxTime(DateUtils.getField(Calendar.YEAR), DateUtils.getField(Calendar.MONTH) + 1, DateUtils.getField(Calendar.DAY_OF_MONTH))
                .setDefaultSelect(DateUtils.getField(Calendar.YEAR) - 15, DateUtils.getField(Calendar.MONTH) + 1, DateUtils.getField(Calendar.DAY_OF_MONTH))
                .show(new OnDateSelected() {
                    @Override
                    public void onSelect(String text, int year, int month, int dayOfMonth) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("text", text);
                        // Year, month and day are stored as strings, not numbers.
                        jsonObject.put("year", String.valueOf(year));
                        jsonObject.put("month", String.valueOf(month));
                        jsonObject.put("day", String.valueOf(dayOfMonth));
                        handler.handle(new ResultJson(ResultJson.SUCCESS_CODE, "", jsonObject.toString()).getJsonObj());
                    }
                });
    }

}
