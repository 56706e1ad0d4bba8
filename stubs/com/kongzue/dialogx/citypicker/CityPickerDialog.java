// Stands in for DialogXSample's city picker (com.kongzue.dialogx.citypicker): a DialogX BottomDialog
// with province / city / district wheels (NumberPicker) filled from the asset dialogx_regions.json.
package com.kongzue.dialogx.citypicker;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.kongzue.dialogx.citypicker.interfaces.OnCitySelected;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CityPickerDialog {

    private CharSequence title;
    private JSONObject regions;
    private NumberPicker provincePicker, cityPicker, districtPicker;

    public static CityPickerDialog build() {
        return new CityPickerDialog();
    }

    public CityPickerDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CityPickerDialog show(OnCitySelected onCitySelected) {
        Activity activity = BaseDialog.getTopActivity();
        regions = readRegions(activity);
        LinearLayout wheels = new LinearLayout(activity);
        provincePicker = addWheel(wheels);
        cityPicker = addWheel(wheels);
        districtPicker = addWheel(wheels);
        fill(provincePicker, keys(regions));
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> onProvinceChanged());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> onCityChanged());
        onProvinceChanged();
        BottomDialog.show(title, new OnBindView<BottomDialog>(wheels) {
                    @Override
                    public void onBind(BottomDialog dialog, android.view.View v) {
                    }
                })
                .setCancelButton("取消")
                .setOkButton("确定", (dialog, v) -> {
                    String province = selected(provincePicker);
                    String city = selected(cityPicker);
                    String district = selected(districtPicker);
                    String text = (province + " " + city + " " + district).trim();
                    onCitySelected.onSelect(text, province, city, district);
                    return false;
                });
        return this;
    }

    private void onProvinceChanged() {
        fill(cityPicker, keys(regions.optJSONObject(selected(provincePicker))));
        onCityChanged();
    }

    private void onCityChanged() {
        JSONArray districts = regions.optJSONObject(selected(provincePicker)).optJSONArray(selected(cityPicker));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < districts.length(); i++) {
            names.add(districts.optString(i));
        }
        if (names.isEmpty()) {
            names.add("");
        }
        fill(districtPicker, names);
    }

    private static NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<String> values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(0);
    }

    private static String selected(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    private static List<String> keys(JSONObject object) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    /** {"province": {"city": ["district", ...]}} in the order they are shown */
    private static JSONObject readRegions(Context context) {
        try (InputStream in = context.getAssets().open("dialogx_regions.json")) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("dialogx_regions.json", e);
        }
    }
}
