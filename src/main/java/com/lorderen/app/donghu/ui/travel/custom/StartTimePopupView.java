/*
 * Drop-down picker for a trip's departure or arrival time, built from three wheel lists: day, hour
 * and five-minute slot. onCreate fills the lists with today plus the next four days, 00 to 23 and
 * 00 to 55, then moves the wheels to the next slot at or after the current time. Whenever a wheel
 * settles, scrollRv pushes a past time chosen for today forward to that slot. The two tabs switch
 * between depart and arrival mode, and confirm joins the picked values into a date that goes, with
 * a label, to the TimeSelectListener.
 */
package com.lorderen.app.donghu.ui.travel.custom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderen.app.donghu.R;
import com.lorderen.app.donghu.manager.PickerLayoutManager;
import com.lorderen.trackbase.action.ClickAction;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StartTimePopupView extends PartShadowPopupView implements ClickAction {
    private RecyclerView mRvDayView;
    private RecyclerView mRvHourView;
    private RecyclerView mRvMinuteView;
    private ShapeTextView mTvStartTime;
    private ShapeTextView mTvEndTime;
    private TextView mTvConfirm;
    private TextView mTvStart;

    /**
     * mUiDateFormat gives the short month-day wheel label; mDateFormat adds the year and makes the
     * value that onClick parses back with yyyy年MM月dd日 HH:mm, so the two patterns must stay in
     * step.
     */
    private final SimpleDateFormat mUiDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    private TimeSelectListener mListener;
    /**
     * Shared scratch calendar: getDays moves it forward from the current moment, and since adding
     * days keeps the time of day, onCreate and scrollRv later read from it the hour and minute as
     * of when the days were built, not a fresh clock.
     */
    private final Calendar mCalendar = Calendar.getInstance(Locale.CHINA);

    private PickerAdapter mDayAdapter;
    private PickerLayoutManager mDayManager;
    private PickerAdapter mHourAdapter;
    private PickerLayoutManager mHourManager;
    private PickerAdapter mMinuteAdapter;
    private PickerLayoutManager mMinuteManager;

    /**
     * Picks the string resource on confirm and is passed to the listener; only selectTimeType
     * changes it.
     */
    private boolean isSelectDepartTime = true;

    public StartTimePopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.travel_layout_start_time_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRvDayView = findViewById(R.id.rv_time_day);
        mRvHourView = findViewById(R.id.rv_time_hour);
        mRvMinuteView = findViewById(R.id.rv_time_minute);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvStart = findViewById(R.id.tv_start);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // All four views go to onClick, which ignores every tap, tab switches included, until a
        // listener is set.
        setOnClickListener(mTvStartTime, mTvEndTime, mTvStart, mTvConfirm);

        mDayAdapter = new PickerAdapter();
        mHourAdapter = new PickerAdapter();
        mMinuteAdapter = new PickerAdapter();

        // Day position 0 is always today, which scrollRv relies on to block past times.
        mDayAdapter.setNewInstance(getDays());
        mRvDayView.scrollToPosition(0);
        mDayManager = new PickerLayoutManager.Builder(getContext()).build();
        mHourManager = new PickerLayoutManager.Builder(getContext()).build();
        mMinuteManager = new PickerLayoutManager.Builder(getContext()).build();


        mRvDayView.setLayoutManager(mDayManager);
        mRvHourView.setLayoutManager(mHourManager);
        mRvMinuteView.setLayoutManager(mMinuteManager);
        mRvDayView.setAdapter(mDayAdapter);
        mRvHourView.setAdapter(mHourAdapter);
        mRvMinuteView.setAdapter(mMinuteAdapter);

        mHourAdapter.setNewInstance(getHours());
        // getHours lists 00 to 23 in order, so an hour's position equals the hour.
        mRvHourView.scrollToPosition(mCalendar.get(Calendar.HOUR_OF_DAY));

        mMinuteAdapter.setNewInstance(getMinutes());
        int currentMinutes = mCalendar.get(Calendar.MINUTE);
        // Opens at the next five-minute slot, e.g. 09:12 opens at 09:15; the hour scroll above is
        // overridden when rounding carries into the next hour.
        scrollToNextSlot(mCalendar.get(Calendar.HOUR_OF_DAY), currentMinutes);

        // Every wheel re-checks the whole selection, because moving only the day back to today can
        // put the chosen hour and minute in the past.
        mDayManager.setOnPickerListener((recyclerView, position) -> scrollRv());
        mHourManager.setOnPickerListener((recyclerView, position) -> scrollRv());
        mMinuteManager.setOnPickerListener((recyclerView, position) -> scrollRv());
    }


    /**
     * Position 0 is labelled today, positions 1 to 4 get month-day plus weekday. Each value is the
     * full date that confirm parses; shortDate is the label without weekday used in the result
     * text.
     */
    private List<PickerItem> getDays() {
        ArrayList<PickerItem> items = new ArrayList<>();
        Date today = TimeUtils.getNowDate();

        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                PickerItem item = new PickerItem();
                item.displayName = "今天";
                item.shortDate = "今天";
                item.value = TimeUtils.date2String(today, mDateFormat);
                items.add(item);
            } else {
                // Resetting to today before each add makes offset i count from today rather than
                // from the previous iteration's date.
                mCalendar.setTime(today);
                mCalendar.add(Calendar.DATE, i);
                Date date = mCalendar.getTime();
                PickerItem item = new PickerItem();
                item.value = TimeUtils.date2String(date, mDateFormat);
                item.displayName = TimeUtils.date2String(date, mUiDateFormat) + " " + TimeUtils.getChineseWeek(date);
                item.shortDate = TimeUtils.date2String(date, mUiDateFormat);

                items.add(item);
            }
        }
        return items;
    }

    private List<PickerItem> getHours() {
        List<PickerItem> items = new ArrayList<>(24);
        for (int i = 0; i <= 23; i++) {
            PickerItem item = new PickerItem();
            item.value = item.displayName = ((i < 10) ? "0" : "") + i;
            items.add(item);
        }
        return items;
    }

    private List<PickerItem> getMinutes() {
        List<PickerItem> items = new ArrayList<>(12);
        for (int i = 0; i < 12; i++) {
            PickerItem item = new PickerItem();
            // Position i stands for i*5 minutes; only 0 and 5 need the leading zero, giving 00,
            // 05, 10 … 55.
            item.value = item.displayName = ((i < 2) ? "0" : "") + i * 5;
            items.add(item);
        }
        return items;
    }


    @Override
    public void onClick(View v) {

        if (mListener == null) {
            return;
        }
        if (v == mTvStartTime) {
            selectTimeType(true);
        } else if (v == mTvEndTime) {
            selectTimeType(false);
        } else if (v == mTvConfirm) {
            int dayPosition = mDayManager.getPickedPosition();
            int hourPosition = mHourManager.getPickedPosition();
            int minutePosition = mMinuteManager.getPickedPosition();
            String s = mDayAdapter.getItem(dayPosition).value + " " + mHourAdapter.getItem(hourPosition).value + ":" + mMinuteAdapter.getItem(minutePosition).value;
            Date date = TimeUtils.string2Date(s, TimeUtils.getSafeDateFormat("yyyy年MM月dd日 HH:mm"));
            PickerItem item = new PickerItem();
            // The result value is the parsed date re-formatted with the TimeUtils default pattern,
            // not the pattern built above.
            item.value = TimeUtils.date2String(date);
            // Fills the depart or arrival resource with the day's shortDate and the hour and
            // minute texts.
            item.shortDate = StringUtils.getString(isSelectDepartTime?R.string.travel_plan_depart_time:R.string.travel_plan_arrival_time, mDayAdapter.getItem(dayPosition).shortDate, mHourAdapter.getItem(hourPosition).displayName, mMinuteAdapter.getItem(minutePosition).displayName);
            mListener.onTimeSelected(isSelectDepartTime, item);
        } else if (v == mTvStart) {
            // Start resets the popup to depart mode before notifying the listener.
            selectTimeType(true);
            mListener.onStart();
        }
    }

    public StartTimePopupView setListener(TimeSelectListener pListener) {
        mListener = pListener;
        return this;
    }

    /**
     * The chosen tab gets the theme colour with white text, the other black3 with black60; both
     * backgrounds are redrawn with an 8dp radius.
     */
    private void selectTimeType(boolean isDepart) {
        isSelectDepartTime = isDepart;
        mTvStartTime.setTextColor(ColorUtils.getColor(isDepart ? R.color.white : R.color.black60));
        mTvStartTime.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(isDepart ? R.color.theme_color : R.color.black3)).setRadius(SizeUtils.dp2px(8f)).intoBackground();
        mTvEndTime.getTextColorBuilder().setTextColor(ColorUtils.getColor(isDepart ? R.color.black60 : R.color.white)).intoTextColor();
        mTvEndTime.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(isDepart ? R.color.black3 : R.color.theme_color)).setRadius(SizeUtils.dp2px(8f)).intoBackground();
    }

    private void scrollRv() {
        // Only today can hold a past time; later days allow every hour and minute.
        boolean isSelectToday = mDayManager.getPickedPosition() == 0;

        if (!isSelectToday) {
            return;
        }
        int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int selectHourPosition = mHourManager.getPickedPosition();
        if (selectHourPosition > currentHour) {
            return;
        }
        int currentMinute = mCalendar.get(Calendar.MINUTE);
        int selectMinutePosition = mMinuteManager.getPickedPosition();

        //选中今天且时间早于当前时间时，滚动到当前时间（分钟向上取整到5的倍数）
        if (selectHourPosition == currentHour) {
            if (selectMinutePosition * 5 < currentMinute) {
                scrollToNextSlot(currentHour, currentMinute);
            }
        } else {
            // An earlier hour jumps to the current one and the minute is kept unless it is also
            // before now: at 14:37, 12:45 becomes 14:45 and 12:30 becomes 14:40.
            mRvHourView.scrollToPosition(currentHour);
            if (selectMinutePosition * 5 < currentMinute) {
                scrollToNextSlot(currentHour, currentMinute);
            }
        }
    }

    /**
     * Scrolls to the given time with the minute rounded up to a five-minute slot. Past 55 the
     * minute becomes "00" of the next hour, and past 23:55 the day moves to tomorrow.
     */
    private void scrollToNextSlot(int hour, int minute) {
        // Rounds up to a slot index: 37 gives 8 (40 minutes), 35 stays 7, and 57 gives 12, which
        // carries one hour and wraps the minute to 0.
        int minuteSlot = minute % 5 == 0 ? (minute / 5) : (minute / 5 + 1);
        int hourSlot = hour + minuteSlot / 12;
        // Only 23:56 and later reach 24, so 23:58 becomes tomorrow 00:00.
        if (hourSlot > 23) {
            mRvDayView.scrollToPosition(1);
        }
        mRvHourView.scrollToPosition(hourSlot % 24);
        mRvMinuteView.scrollToPosition(minuteSlot % 12);
    }

    /**
     * onTimeSelected gets the mode and a PickerItem holding the formatted date in value and the
     * readable label in shortDate.
     */
    public interface TimeSelectListener {
        void onTimeSelected(boolean isDepart, PickerItem timeString);
        void onStart();
    }

    public static class PickerAdapter extends BaseQuickAdapter<PickerItem, BaseViewHolder> {

        public PickerAdapter() {
            super(R.layout.widget_time_item);
        }

        @Override
        public void convert(BaseViewHolder helper, PickerItem item) {
            helper.setText(R.id.tv_name, item.displayName);
        }

    }

    /**
     * displayName is drawn by PickerAdapter, value is joined into the confirm date string, and
     * shortDate is filled only for day rows.
     */
    public static class PickerItem {
        public String displayName;
        public String shortDate;
        public String value;
    }

}
