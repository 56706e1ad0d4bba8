// Stands in for DialogXSample's date picker (com.kongzue.dialogx.datepicker): a DialogX BottomDialog
// with year / month / day wheels (NumberPicker) kept between the min and max dates.
package com.kongzue.dialogx.datepicker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.kongzue.dialogx.datepicker.interfaces.OnDateSelected;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog {

    private CharSequence title;
    private int minYear = 1900, minMonth = 1, minDay = 1;
    private int maxYear = 2100, maxMonth = 12, maxDay = 31;
    private final Calendar today = Calendar.getInstance();
    private int selectYear = today.get(Calendar.YEAR);
    private int selectMonth = today.get(Calendar.MONTH) + 1;
    private int selectDay = today.get(Calendar.DAY_OF_MONTH);
    private NumberPicker yearPicker, monthPicker, dayPicker;

    public static DatePickerDialog build() {
        return new DatePickerDialog();
    }

    public DatePickerDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DatePickerDialog setMinTime(int year, int month, int day) {
        minYear = year;
        minMonth = month;
        minDay = day;
        return this;
    }

    public DatePickerDialog setMaxTime(int year, int month, int day) {
        maxYear = year;
        maxMonth = month;
        maxDay = day;
        return this;
    }

    public DatePickerDialog setDefaultSelect(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        return this;
    }

    public DatePickerDialog show(OnDateSelected onDateSelected) {
        Activity activity = BaseDialog.getTopActivity();
        LinearLayout wheels = new LinearLayout(activity);
        yearPicker = addWheel(wheels);
        monthPicker = addWheel(wheels);
        dayPicker = addWheel(wheels);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(selectYear);
        limit();
        monthPicker.setValue(selectMonth);
        limit();
        dayPicker.setValue(selectDay);
        NumberPicker.OnValueChangeListener onChange = (picker, oldVal, newVal) -> limit();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        BottomDialog.show(title, new OnBindView<BottomDialog>(wheels) {
                    @Override
                    public void onBind(BottomDialog dialog, android.view.View v) {
                    }
                })
                .setCancelButton("取消")
                .setOkButton("确定", (dialog, v) -> {
                    int year = yearPicker.getValue(), month = monthPicker.getValue(), day = dayPicker.getValue();
                    onDateSelected.onSelect(String.format(Locale.ROOT, "%d-%02d-%02d", year, month, day), year, month, day);
                    return false;
                });
        return this;
    }

    /** narrows the month and day wheels to the chosen year and month and to the min/max dates */
    private void limit() {
        int year = yearPicker.getValue();
        monthPicker.setMinValue(year == minYear ? minMonth : 1);
        monthPicker.setMaxValue(year == maxYear ? maxMonth : 12);
        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMinValue(year == minYear && month == minMonth ? minDay : 1);
        dayPicker.setMaxValue(year == maxYear && month == maxMonth ? Math.min(maxDay, days) : days);
    }

    private static NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
