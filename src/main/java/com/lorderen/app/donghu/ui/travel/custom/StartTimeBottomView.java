/*
 * Supplies the body of a DialogX CustomDialog for picking a departure time from three wheel lists:
 * one of five days starting today, an hour from 00 to 23, and a minute in 5-minute steps. onBind
 * fills the lists and moves them to the reference time rounded up to the next slot. After each
 * pick on any wheel it calls scrollToNow, which moves a time for today that lies before the
 * reference forward to it. The shared calendar holds that reference, and createDayItems sets it
 * before it is read. The confirm button turns the three picked items into a StartTimeOption for
 * the listener and then closes the dialog.
 */
package com.lorderen.app.donghu.ui.travel.custom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.manager.PickerLayoutManager;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StartTimeBottomView extends OnBindView<CustomDialog> {

    public RecyclerView dayList;
    public RecyclerView hourList;
    public RecyclerView minuteList;
    public PickerLayoutManager dayLayoutManager;
    public PickerLayoutManager hourLayoutManager;
    public PickerLayoutManager minuteLayoutManager;
    public PickerAdapter dayAdapter;
    public PickerAdapter hourAdapter;
    public PickerAdapter minuteAdapter;
    public TextView confirmView;
    public TimeSelectListener listener;

    public final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    /**
     * createDayItems reuses this as scratch and leaves it four days ahead. Adding whole days keeps
     * the hour and minute, so onBind and scrollToNow read them as the time captured when the day
     * items were built, not the live clock.
     */
    public final Calendar calendar = Calendar.getInstance(Locale.CHINA);

    public StartTimeBottomView() {
        super(R.layout.travel_layout_start_time_popup);
    }

    @Override
    public void onBind(CustomDialog dialog, View v) {
        dayList = v.findViewById(R.id.rv_time_day);
        hourList = v.findViewById(R.id.rv_time_hour);
        minuteList = v.findViewById(R.id.rv_time_minute);
        confirmView = v.findViewById(R.id.tv_confirm);
        dayAdapter = new PickerAdapter();
        hourAdapter = new PickerAdapter();
        minuteAdapter = new PickerAdapter();
        // Building the day items first fixes the calendar's time of day, which the hour and minute
        // scrolls below read.
        dayAdapter.setNewInstance(createDayItems());
        dayList.scrollToPosition(0);
        dayLayoutManager = new PickerLayoutManager.Builder(v.getContext()).build();
        hourLayoutManager = new PickerLayoutManager.Builder(v.getContext()).build();
        minuteLayoutManager = new PickerLayoutManager.Builder(v.getContext()).build();
        dayList.setLayoutManager(dayLayoutManager);
        hourList.setLayoutManager(hourLayoutManager);
        minuteList.setLayoutManager(minuteLayoutManager);
        dayList.setAdapter(dayAdapter);
        hourList.setAdapter(hourAdapter);
        minuteList.setAdapter(minuteAdapter);

        // An hour's position equals its value, so the current hour is also its index.
        hourAdapter.setNewInstance(createHourItems());
        hourList.scrollToPosition(calendar.get(Calendar.HOUR_OF_DAY));
        minuteAdapter.setNewInstance(createMinuteItems());
        final int minute = calendar.get(Calendar.MINUTE);
        // Rounds up to the next 5-minute slot, e.g. 37 gives 7 (35 < 37, so 40). At 56-59 this
        // moves on to minute 00 of the next hour.
        scrollToSlot(calendar.get(Calendar.HOUR_OF_DAY), minute);

        // All three wheels react the same way: after any pick, the whole selection is checked
        // again against the reference time.
        dayLayoutManager.setOnPickerListener(new PickerLayoutManager.OnPickerListener() {
            @Override
            public void onPicked(RecyclerView rv, int position) {
                scrollToNow();
            }
        });

        hourLayoutManager.setOnPickerListener(new PickerLayoutManager.OnPickerListener() {
            @Override
            public void onPicked(RecyclerView rv, int position) {
                scrollToNow();
            }
        });

        minuteLayoutManager.setOnPickerListener(new PickerLayoutManager.OnPickerListener() {
            @Override
            public void onPicked(RecyclerView rv, int position) {
                scrollToNow();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                if (v == confirmView) {
                    // Parsing relies on the day value being in the full year-month-day form and on
                    // two-digit hour and minute values, e.g. a day value followed by " 09:05",
                    // which matches the pattern passed below.
                    int dayPosition = dayLayoutManager.getPickedPosition();
                    int hourPosition = hourLayoutManager.getPickedPosition();
                    int minutePosition = minuteLayoutManager.getPickedPosition();
                    Date date = TimeUtils.string2Date(dayAdapter.getItem(dayPosition).value + " " +
                            hourAdapter.getItem(hourPosition).value + ":" + minuteAdapter.getItem(minutePosition).value, TimeUtils.getSafeDateFormat("yyyy年MM月dd日 HH:mm"));

                    StartTimeOption option = new StartTimeOption();
                    // No pattern is given, so the result uses TimeUtils' default format. shortDate
                    // fills the resource string with the day's short date or the today label, then
                    // the hour and minute names.
                    option.value = TimeUtils.date2String(date);
                    option.shortDate = StringUtils.getString(R.string.travel_plan_depart_time, dayAdapter.getItem(dayPosition).shortDate,
                            hourAdapter.getItem(hourPosition).name, minuteAdapter.getItem(minutePosition).name);
                    listener.onTimeSelected(option);
                    // The dialog closes only after the listener returns; with no listener set, the
                    // tap does nothing.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds five entries. Index 0 is today, with a fixed label in place of a date, and indexes 1
     * to 4 are the following days, named by month-day and weekday. Every value holds the full
     * year-month-day string that the confirm step parses.
     */
    public final List<StartTimeOption> createDayItems() {
        final ArrayList<StartTimeOption> list = new ArrayList<>();

        Date current = TimeUtils.getNowDate();
        for (int i = 0; i < 5; i++) {
            StartTimeOption item;
            if (i == 0) {
                item = new StartTimeOption();
                item.name = "今天";
                item.shortDate = "今天";
                item.value = TimeUtils.date2String(current, fullDateFormat);
                list.add(item);
                continue;
            }
            // Resetting to current on each pass makes every add an offset from today rather than a
            // running sum, e.g. i = 3 gives today plus three days.
            calendar.setTime(current);
            calendar.add(Calendar.DATE, i);
            Date date = calendar.getTime();
            item = new StartTimeOption();
            item.value = TimeUtils.date2String(date, fullDateFormat);
            item.name = TimeUtils.date2String(date, shortDateFormat) + " " + TimeUtils.getChineseWeek(date);
            item.shortDate = TimeUtils.date2String(date, shortDateFormat);
            list.add(item);
        }

        return list;
    }

    /**
     * 时
     */
    public final List<StartTimeOption> createHourItems() {
        // Names are zero-padded to two digits, e.g. 7 gives 07, so the HH part of the confirm
        // parse matches.
        List<StartTimeOption> options = new ArrayList<>(24);
        for (int i = 0; i <= 23; i++) {
            StartTimeOption option = new StartTimeOption();
            option.name = (i < 10 ? "0" : "") + i;
            option.value = option.name;
            options.add(option);
        }
        return options;
    }

    /**
     * 分
     */
    public final List<StartTimeOption> createMinuteItems() {
        List<StartTimeOption> options = new ArrayList<>(12);
        for (int i = 0; i < 12; i++) {
            StartTimeOption option = new StartTimeOption();
            // Index i stands for minute 5*i. Only indexes 0 and 1 (minutes 0 and 5) need a leading
            // zero, which gives 00, 05, 10 up to 55.
            option.name = (i < 2 ? "0" : "") + (5 * i);
            option.value = option.name;
            options.add(option);
        }
        return options;
    }

    /**
     * Acts only for today (day index 0) and compares against the calendar's captured hour and
     * minute. With a reference of 14:37, picking 14:20 snaps the minute to 40, picking 12:50 moves
     * the hour to 14 and keeps 50 because 50 is not before 37, and picking 15:00 is left alone.
     */
    public final void scrollToNow() {
        int dayPosition = dayLayoutManager.getPickedPosition();
        boolean isToday = dayPosition == 0;
        if (!isToday) return;
        int now = calendar.get(Calendar.HOUR_OF_DAY);
        int hourPosition = hourLayoutManager.getPickedPosition();
        if (hourPosition > now) return;
        int minuteNow = calendar.get(Calendar.MINUTE);
        int minutePosition = minuteLayoutManager.getPickedPosition();
        if (hourPosition == now) {
            if (minutePosition * 5 < minuteNow) {
                scrollToSlot(now, minuteNow);
            }
            return;
        }
        hourList.scrollToPosition(now);
        if (minutePosition * 5 < minuteNow) {
            scrollToSlot(now, minuteNow);
        }

    }

    /**
     * Rounds the minute up to a 5-minute index, e.g. 41 gives index 9 (45) and 55 gives 11. From
     * 56 to 59 no slot is left in the hour, so the minute goes to 00 and the hour moves on; at
     * hour 23 the hour wraps to 00 and the day wheel moves to index 1, so 23:58 becomes 00:00
     * tomorrow.
     */
    private void scrollToSlot(int hour, int minute) {
        if (minute <= 55) {
            minuteList.scrollToPosition(minute % 5 == 0 ? minute / 5 : ((minute / 5) + 1));
            return;
        }
        minuteList.scrollToPosition(0);
        if (hour < 23) {
            hourList.scrollToPosition(hour + 1);
            return;
        }
        hourList.scrollToPosition(0);
        dayList.scrollToPosition(1);
    }

    /**
     * Returns this so the call can be chained while the dialog is set up.
     */
    public StartTimeBottomView setListener(TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Binds only name into tv_name; value and shortDate are carried for the confirm step.
     */
    public static class PickerAdapter extends BaseQuickAdapter<StartTimeOption, BaseViewHolder> {

        public PickerAdapter() {
            super(R.layout.widget_time_item);
        }

        @Override
        public void convert(BaseViewHolder helper, StartTimeOption item) {
            helper.setText(R.id.tv_name, item.name);
        }
    }

    /**
     * name is the shown label, value the string that is parsed or the stored result, and shortDate
     * the day part of the summary text; hour and minute items leave shortDate null.
     */
    public static class StartTimeOption {
        public String name, value, shortDate;
    }

    public interface TimeSelectListener {
        void onTimeSelected(StartTimeOption option);
    }

}
