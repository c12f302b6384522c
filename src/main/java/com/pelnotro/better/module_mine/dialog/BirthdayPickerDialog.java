/*
 * Dialog with year, month and day wheels for choosing a birth date, which getSelectedDate returns
 * as a dash-joined string. onCreate sizes the window, inflates the layout and finds the wheels,
 * and only after that can initWheels fill them from the constructor's date or from today.
 * onSelected then rebuilds the day wheel whenever year or month changes, so it always holds that
 * month's day count. The two buttons report back through the listeners given to setConfirmListener
 * and setCancelListener.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.WheelView;
import com.pelnotro.better.module_mine.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BirthdayPickerDialog extends Dialog implements WheelView.OnSelectListener, View.OnClickListener {
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private Button cancelButton;
    private Button confirmButton;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener cancelListener;
    private String[] dateParts;
    /**
     * Set only by the (Context, String) constructor and split on "-" in initWheels; the other
     * constructors leave it null, so the wheels start on today.
     */
    private String initialDate;

    public void setConfirmListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(DialogInterface.OnClickListener listener) {
        cancelListener = listener;
    }

    @Override
    public void onSelecting(int id, String text) {
    }

    /**
     * The current day is read before the day list is replaced and is then clamped into the new
     * month. For example, day 31 selected and month changed to 4 gives 30 days, so index 29 (day
     * 30) is selected; day 15 keeps index 14.
     */
    @Override
    public void onSelected(View id, int groupPosition, String text) {
        int selectedDay;
        int viewId = id.getId();
        // 年或月变化时，按当月天数刷新日列表
        if (viewId == R.id.month || viewId == R.id.year) {
            // Skips the rebuild while any wheel has no selected text, because parsing that text
            // would fail.
            if (!StringUtils.isEmpty(this.getSelectedYear()) && !StringUtils.isEmpty(this.getSelectedMonth()) && !StringUtils.isEmpty(this.getSelectedDay())) {
                int currentDay = Integer.parseInt(this.getSelectedDay());
                selectedDay = this.getDaysInMonth(Integer.parseInt(this.getSelectedYear()), Integer.parseInt(this.getSelectedMonth()));
                this.dayWheel.setData(this.createDayList(selectedDay));
                if (currentDay <= selectedDay) {
                    this.dayWheel.setDefault(currentDay - 1);
                } else {
                    this.dayWheel.setDefault(selectedDay - 1);
                }
            }
        }

    }

    public String getSelectedYear() {
        return this.yearWheel == null ? null : this.yearWheel.getSelectedText();
    }

    public String getSelectedMonth() {
        return this.monthWheel == null ? null : this.monthWheel.getSelectedText();
    }

    public String getSelectedDay() {
        return this.dayWheel == null ? null : this.dayWheel.getSelectedText();
    }

    /**
     * Parts are joined as the wheels show them, without zero padding, so month 3 and day 7 end in
     * "-3-7". Before onCreate the wheels are null, and each part reads "null".
     */
    public String getSelectedDate() {
        return this.getSelectedYear() + "-" + this.getSelectedMonth() + "-" + this.getSelectedDay();
    }

    /**
     * Calls the listener of the tapped button directly, so both listeners must be set before a
     * button is tapped. It passes -2 as the which argument for cancel and -1 for confirm.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_cancel) {
            this.cancelListener.onClick(this, -2);
        } else if (id == R.id.btn_present) {
            this.confirmListener.onClick(this, -1);
        }

    }

    /**
     * Only constructor that records an initial date; it also fixes the MineDialog style.
     */
    public BirthdayPickerDialog(@NonNull Context context, String birthday) {
        super(context, R.style.MineDialog);
        this.initialDate = birthday;
    }

    public BirthdayPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BirthdayPickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The window is 60% of the screen width and 70% of its height, so a 1920x1080 screen gives
     * 1152x756. Views can only be found after setContentView, and initWheels must come last
     * because it uses the wheels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        win.setFlags(8, 8);
        win.getDecorView().setSystemUiVisibility(2);
        win.getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveUiListener(this, win));
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = (int) ((double) ScreenUtils.getScreenWidth(this.getContext()) * 0.6D);
        attributes.height = (int) ((double) ScreenUtils.getScreenHeight(this.getContext()) * 0.7D);
        attributes.gravity = 17;
        win.setAttributes(attributes);
        this.setContentView(R.layout.popup_birthday);
        this.yearWheel = (WheelView) this.findViewById(R.id.year);
        this.monthWheel = (WheelView) this.findViewById(R.id.month);
        this.dayWheel = (WheelView) this.findViewById(R.id.day);
        this.cancelButton = (Button) this.findViewById(R.id.btn_cancel);
        this.confirmButton = (Button) this.findViewById(R.id.btn_present);
        this.confirmButton.setBackgroundResource(R.drawable.select_submit);
        this.confirmButton.setOnClickListener(this::onClick);
        this.cancelButton.setOnClickListener(this::onClick);
        this.initWheels();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Expects initialDate to hold at least three dash-separated numbers, year first; leading zeros
     * are fine, because "03" parses to 3. Month m maps to index m - 1 and day d to index d - 1,
     * since both lists start at 1.
     */
    private void initWheels() {
        if (!TextUtils.isEmpty(this.initialDate) && this.initialDate != null) {
            this.dateParts = this.initialDate.split("-");
        } else {
            SimpleDateFormat currentTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            this.dateParts = currentTime.format(new Date()).split("-");
        }

        int currentYear = Integer.parseInt(this.dateParts[0]);
        int currentMonth = Integer.parseInt(this.dateParts[1]);
        int currentDay = Integer.parseInt(this.dateParts[2]);
        int defaultDay = this.getDaysInMonth(currentYear, currentMonth);
        this.yearWheel.setData(this.createYearList());
        // The index is year minus 1970, for example 1990 gives 20. A year outside 1970 to this year
        // gives an index outside the list.
        this.yearWheel.setDefault(currentYear - 1970);
        this.monthWheel.setData(this.createMonthList());
        this.monthWheel.setDefault(currentMonth - 1);
        this.dayWheel.setData(this.createDayList(defaultDay));
        this.dayWheel.setDefault(currentDay - 1);
        this.yearWheel.setOnSelectListener(this);
        this.monthWheel.setOnSelectListener(this);
        this.dayWheel.setOnSelectListener(this);
        this.yearWheel.setEnable(true);
        this.monthWheel.setEnable(true);
        this.dayWheel.setEnable(true);
    }

    /**
     * February gets 29 or 28 from isLeapYear and the listed months get 31. Every other value gets
     * 30, including out-of-range months such as 0 or 13. For example, year 2024 with month 2 gives
     * 29, and month 4 gives 30.
     */
    private int getDaysInMonth(int year, int month) {
        return month == 2 ? (this.isLeapYear(year) ? 29 : 28) : (month != 1 && month != 3 && month != 5 && month != 7 && month != 8 && month != 10 && month != 12 ? 30 : 31);
    }

    /**
     * Century years count only when divisible by 400, other years when divisible by 4; 2000 is a
     * leap year, 1900 is not, and 2024 is.
     */
    private boolean isLeapYear(int year) {
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0;
    }

    /**
     * The end year is read from the clock at each loop check, so with a current year N the list
     * holds N - 1969 entries.
     */
    private ArrayList<String> createYearList() {
        ArrayList yearList = new ArrayList();

        // Inclusive range from 1970 (index 0) to this year.
        for (int currentYear = 1970; currentYear <= Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date())); ++currentYear) {
            yearList.add(String.valueOf(currentYear));
        }

        return yearList;
    }

    /**
     * Holds "1" to "12", so month m sits at index m - 1.
     */
    private ArrayList<String> createMonthList() {
        ArrayList monthList = new ArrayList();

        for (int currentMonth = 1; currentMonth <= 12; ++currentMonth) {
            monthList.add(String.valueOf(currentMonth));
        }

        return monthList;
    }

    /**
     * Holds "1" up to maxDay; a maxDay of 0 or less gives an empty list.
     */
    private ArrayList<String> createDayList(int maxDay) {
        ArrayList dayList = new ArrayList();

        for (int currentDay = 1; currentDay <= maxDay; ++currentDay) {
            dayList.add(String.valueOf(currentDay));
        }

        return dayList;
    }
}
