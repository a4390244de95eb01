/*
 * Builds its whole view tree in code from the constructor: a title bar with cancel, title and
 * confirm, a divider, and a row of five NumberPicker columns, each labelled with its unit. The
 * pickers start at the current year, month, day, hour and minute. Changing the year or the month
 * recomputes the day range, so the wheels cannot form a day that does not exist. On confirm the
 * dialog closes first, then getSelectedTime formats the five wheel values for the callback. Call
 * showDateChooseDialog rather than show() so that the window is stretched to full width.
 */
package com.obdedex.tsportapp.mvp.ui.widget.date;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obdedex.tsportapp.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框
 * <p>
 * A bottom sheet with five wheels (year, month, day, hour, minute), starting at the current
 * minute. 确定 hands the choice to the DateChooseInterface as "yyyy-MM-dd HH:mm" and closes;
 * 取消 only closes.
 */
public class DateChooseWheelViewDialog extends Dialog {

    /**
     * Receives the result of the confirm button only; cancel, back and outside touches never call
     * it.
     */
    public interface DateChooseInterface {
        /**
         * @param time            the chosen time, "yyyy-MM-dd HH:mm"
         * @param longTimeChecked whether "no end time" was chosen; this dialog offers no such
         *                        option, so always false
         */
        void getDateTime(String time, boolean longTimeChecked);
    }

    /**
     * For a current year Y, the year wheel runs from Y-1 to Y+10, which is twelve values.
     */
    private static final int YEARS_AHEAD = 10;

    private final Context mContext;
    private final DateChooseInterface mDateChooseInterface;
    private TextView mTitleView;
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;

    public DateChooseWheelViewDialog(Context context, DateChooseInterface dateChooseInterface) {
        super(context, R.style.user_default_dialog);
        this.mContext = context;
        this.mDateChooseInterface = dateChooseInterface;
        initView();
    }

    /**
     * Truncates to whole pixels: 48dp at density 2.75 is 132 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private void initView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(mContext);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        TextView tvCancel = createTextButton("取消", Color.parseColor("#999999"));
        titleBar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleView = new TextView(mContext);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title all the space the two wrap-content buttons leave
        // over.
        titleBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView tvSure = createTextButton("确定", Color.parseColor("#17ADEB"));
        titleBar.addView(tvSure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // One pixel high, not one dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(dp(10), dp(10), dp(10), dp(10));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        mYearPicker = addWheel(wheels, year - 1, year + YEARS_AHEAD, year, "年");
        // Calendar.MONTH counts from zero, so one is added to show 1..12; updateDayRange subtracts
        // it again and getSelectedTime prints the wheel value as it is.
        mMonthPicker = addWheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, "月");
        // The day wheel starts with the current month's length, e.g. 1..30 in a 30-day month;
        // updateDayRange keeps it in step from then on.
        mDayPicker = addWheel(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), "日");
        mHourPicker = addWheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), "时");
        mMinutePicker = addWheel(wheels, 0, 59, now.get(Calendar.MINUTE), "分");

        // Shared by the year and month wheels: a year change matters only for February, a month
        // change matters for every month.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYearPicker.setOnValueChangedListener(monthChanged);
        mMonthPicker.setOnValueChangedListener(monthChanged);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedTime runs after dismiss and reads the pickers' current values, so the
                // user's choice is still what gets reported.
                dismiss();
                if (mDateChooseInterface != null) {
                    mDateChooseInterface.getDateTime(getSelectedTime(), false);
                }
            }
        });

        setContentView(root);
    }

    private TextView createTextButton(String text, int color) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    /**
     * Builds one column: the picker with min..max starting at value, followed by its unit label.
     * Every column takes an equal share of the row through weight 1.
     */
    private NumberPicker addWheel(LinearLayout parent, int min, int max, int value, String unit) {
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER);
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Only the year wheel stops at its ends; the others wrap around, e.g. the minute wheel
        // scrolls from 59 on to 0.
        picker.setWrapSelectorWheel(unit.equals("年") ? false : true);
        // Blocks focus on the picker's inner text field, so values change only by scrolling and
        // never through keyboard input.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        column.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvUnit = new TextView(mContext);
        tvUnit.setText(unit);
        tvUnit.setTextColor(Color.parseColor("#666666"));
        tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        column.addView(tvUnit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The day wheel offers only the days of the chosen month; a day past its end becomes the last.
     */
    private void updateDayRange() {
        // Clearing the fresh Calendar leaves only the year and month set, with the day at 1. This
        // keeps today's day from rolling the date into the next month, as the 31st would in a
        // 30-day month.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, mYearPicker.getValue());
        calendar.set(Calendar.MONTH, mMonthPicker.getValue() - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day is clamped before the range shrinks: the 31st, after a switch to a 30-day month,
        // becomes the 30th; February allows 29 in a leap year and 28 otherwise.
        int day = Math.min(mDayPicker.getValue(), maxDay);
        mDayPicker.setMaxValue(maxDay);
        mDayPicker.setValue(day);
    }

    /**
     * The wheels' time as "yyyy-MM-dd HH:mm".
     */
    private String getSelectedTime() {
        // Each field is zero-padded to a fixed width, so month 3, day 5, hour 9 and minute 7 print
        // as 03, 05, 09 and 07. A fixed locale keeps the digits independent of the device's
        // locale.
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", mYearPicker.getValue(),
                mMonthPicker.getValue(), mDayPicker.getValue(), mHourPicker.getValue(), mMinutePicker.getValue());
    }

    public void setTimeTitle(String title) {
        // Relies on mTitleView, which the constructor has already built through initView; null
        // shows an empty title.
        mTitleView.setText(title == null ? "" : title);
    }

    /**
     * Shows the dialog across the whole width of the screen.
     */
    public void showDateChooseDialog() {
        // The window attributes are changed after show(), once the window exists. Only the width
        // is touched, so the height and position stay as the dialog style gives them.
        show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
