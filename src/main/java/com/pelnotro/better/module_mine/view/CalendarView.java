/*
 * Month calendar built entirely in code. It has a header with previous and next arrows around the
 * year-month title, a seven-column weekday row from WeekAdapter, and a seven-column day grid from
 * DayAdapter. The month Calendar field is the shared state. The arrows move it by one month,
 * rebuild the grid without marks and report the new year and month to the OnMouthChangeListener.
 * Marks come back only when setClockData is called again. Day taps go through DayClickForwarder,
 * which is given this view.
 */
package com.pelnotro.better.module_mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.RewardListBean;
import com.cybevia.android.lib_common.bean.UserClockListBean;
import com.pelnotro.better.module_mine.calear.adapter.DayAdapter;
import com.pelnotro.better.module_mine.calear.adapter.WeekAdapter;
import com.pelnotro.better.module_mine.calear.entity.DayInfo;
import com.pelnotro.better.module_mine.calear.entity.Week;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 打卡日历：月份标题（可切换上/下月）、星期行和当月日期；日期上标出已打卡日和礼物日
 */
public class CalendarView extends LinearLayout {
    /**
     * The month being shown; it starts at the current month.
     */
    private final Calendar month = Calendar.getInstance();
    private final TextView titleView;
    private final List<DayInfo> days = new ArrayList<>();
    private final DayAdapter dayAdapter;
    private OnMouthChangeListener onMouthChangeListener;
    private OnItemClickListener onItemClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Pinning to day 1 makes DAY_OF_WEEK give the weekday the month starts on. It also means
        // adding months never runs into a missing day such as the 31st.
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        // Step -1 goes back one month; step 1 goes forward one.
        TextView previous = arrow(context, "‹", -1);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(0xFF073C50);
        titleView.setGravity(Gravity.CENTER);
        TextView next = arrow(context, "›", 1);
        header.addView(previous);
        // Zero width with weight 1 lets the title fill the space between the two arrows.
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView weekList = new RecyclerView(context);
        weekList.setLayoutManager(new GridLayoutManager(context, 7));
        weekList.setAdapter(new WeekAdapter(context));
        addView(weekList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView dayList = new RecyclerView(context);
        // Turns off nested scrolling, so the day grid does not scroll on its own inside a
        // scrolling parent.
        dayList.setNestedScrollingEnabled(false);
        dayList.setLayoutManager(new GridLayoutManager(context, 7));
        dayAdapter = new DayAdapter(context, days);
        // The listener set through setOnItemClickListener can be read back with
        // getOnItemClickListener.
        dayAdapter.setOnItemClickListener(new DayClickForwarder(this));
        dayList.setAdapter(dayAdapter);
        addView(dayList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The first fill has no clock data, so the grid shows the bare current month right away.
        showMonth(null, null);
    }

    /**
     * Builds a header arrow. Each tap moves month by step and redraws the grid with no marks,
     * dropping any that setClockData had set.
     */
    private TextView arrow(Context context, String text, int step) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextSize(28);
        arrow.setPadding(24, 0, 24, 0);
        arrow.setOnClickListener(v -> {
            month.add(Calendar.MONTH, step);
            showMonth(null, null);
            if (onMouthChangeListener != null) {
                // The month is sent as 1 to 12, with no padding.
                onMouthChangeListener.onMouthChange(String.valueOf(getCurrentYear()), String.valueOf(getCurrentMonth()));
            }
        });
        return arrow;
    }

    public int getCurrentYear() {
        return month.get(Calendar.YEAR);
    }

    /**
     * 1 到 12
     */
    public int getCurrentMonth() {
        return month.get(Calendar.MONTH) + 1;
    }

    /**
     * 标出当前月的打卡日与礼物日（giftType 0 未领取）
     */
    public void setClockData(List<UserClockListBean> clocks, List<RewardListBean> rewards) {
        // Entries are matched by day number only, so both lists must belong to the month now
        // shown.
        showMonth(clocks, rewards);
    }

    /**
     * Rebuilds the whole grid for the month in month. Null lists mean no clock marks and no gift
     * marks.
     */
    private void showMonth(List<UserClockListBean> clocks, List<RewardListBean> rewards) {
        titleView.setText(getCurrentYear() + "年" + getCurrentMonth() + "月");
        Calendar today = Calendar.getInstance();
        // Today is marked only when the shown month is the actual current month.
        boolean thisMonth = today.get(Calendar.YEAR) == getCurrentYear() && today.get(Calendar.MONTH) + 1 == getCurrentMonth();
        // The number of leading blanks equals the start weekday counted from Sunday; a month
        // starting on Wednesday gives 4 - 1 = 3 blank cells.
        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // getActualMaximum gives the real length of the month, for example 28 or 29 for February.
        int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<DayInfo> list = new ArrayList<>();
        // Cells run from the first blank to the last day; the last row is not padded.
        for (int i = 0; i < blanks + count; i++) {
            // With 3 blanks, cells 0 to 2 give days -2, -1 and 0, and cell 3 gives day 1.
            int day = i - blanks + 1;
            // Blank cells store day 0.
            DayInfo info = new DayInfo(day > 0 ? day : 0, false);
            info.setPosition(i);
            info.setWeekday(i % 7);
            // Week.values() needs at least seven entries; index i % 7 is 0 for the Sunday column,
            // matching the blank count.
            info.setWeek(Week.values()[i % 7]);
            // Uses the raw day, so blank cells carry "0" or a negative text such as "-2".
            info.setDateText(String.valueOf(day));
            // Blank cells never match, because their day is 0 or less.
            info.setToday(thisMonth && day == today.get(Calendar.DAY_OF_MONTH));
            if (clocks != null) {
                for (UserClockListBean clock : clocks) {
                    // Any clock entry with the same day number marks the cell; duplicate entries
                    // just set the mark again.
                    if (clock.getDayOfMonth() == day) info.setClocked(true);
                }
            }
            if (rewards != null) {
                for (RewardListBean reward : rewards) {
                    // If several rewards share a day, the giftType of the last one wins.
                    if (reward.getDay() == day) {
                        info.setHasGift(true);
                        info.setGiftType(reward.getGiftType());
                    }
                }
            }
            list.add(info);
        }
        // The adapter receives a freshly built list on every call.
        dayAdapter.setData(list);
    }

    public void setOnMouthChangeListener(OnMouthChangeListener listener) {
        onMouthChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * 切换月份后回调新的年、月
     */
    public interface OnMouthChangeListener {
        void onMouthChange(String year, String month);
    }

    /**
     * 点击可领取礼物的日期：几号，第二个参数为该日在一周中的位置
     */
    public interface OnItemClickListener {
        void onItemClick(int day, int clickItemCount);
    }
}
