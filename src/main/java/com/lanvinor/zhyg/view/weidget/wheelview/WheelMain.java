/*
 * Drives three wheels so the day wheel lists the days of the selected year and month, and reads
 * the choice back as a slash-separated date string. initDateTimePicker must run before onChanged
 * or getTime. It looks the wheels up in the held view, fills them, and registers this object on
 * the year and month wheels. After that, each change on those two wheels rebuilds the day list
 * through updateDays.
 */
package com.lanvinor.zhyg.view.weidget.wheelview;

import android.view.View;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.view.weidget.city.ArrayWheelAdapter;
import com.lanvinor.zhyg.view.weidget.city.OnWheelChangedListener1;
import com.lanvinor.zhyg.view.weidget.city.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 年、月、日三个滚轮的日期选择（滚轮 id：year、month、day，在传入的 view 里）。
 * 只选日期：调用方都传 hasSelectTime = false 和 setHasSelectedTime(true, false, false)，没有时、分滚轮。
 */
public class WheelMain implements OnWheelChangedListener1 {
    /**
     * Year wheel positions are offsets from START_YEAR: index 0 is 1900 and the last of 201 items
     * is 2100. So year - START_YEAR only maps to an item for years in this range.
     */
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    public int screenheight;
    private View view;
    private WheelView wvYear, wvMonth, wvDay;

    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
    }

    public void setHasSelectedTime(boolean date, boolean hour, boolean minute) {
    }

    /**
     * month 从 0 开始（同 Calendar.MONTH）；hour、minute 不用。
     */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        wvYear = (WheelView) view.findViewById(R.id.year);
        wvMonth = (WheelView) view.findViewById(R.id.month);
        wvDay = (WheelView) view.findViewById(R.id.day);
        wvYear.setViewAdapter(new ArrayWheelAdapter<String>(view.getContext(), numbers(START_YEAR, END_YEAR, "年")));
        wvYear.setCurrentItem(year - START_YEAR);
        wvMonth.setViewAdapter(new ArrayWheelAdapter<String>(view.getContext(), numbers(1, 12, "月")));
        wvMonth.setCurrentItem(month);
        // The day items are built after the month is positioned, so their count fits that month.
        // The day is positioned only afterwards, at index day - 1.
        updateDays();
        wvDay.setCurrentItem(day - 1);
        // Listeners are attached last, after all the initial positions are set.
        wvYear.addChangingListener1(this);
        wvMonth.addChangingListener1(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDays();
    }

    private void updateDays() {
        // Example: year item 100 and month item 1 give a calendar for February 2000, whose actual
        // maximum is 29, so the day wheel shows 01日 through 29日.
        int days = new GregorianCalendar(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setViewAdapter(new ArrayWheelAdapter<String>(view.getContext(), numbers(1, days, "日")));
    }

    private static String[] numbers(int from, int to, String unit) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            // %02d pads only values below 10: 3 becomes 03, while four-digit years such as 1900
            // pass through unchanged.
            items[i] = String.format("%02d", from + i) + unit;
        }
        return items;
    }

    /**
     * yyyy/MM/dd
     */
    public String getTime() {
        return String.format("%d/%02d/%02d", START_YEAR + wvYear.getCurrentItem(),
                wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1);
    }
}
