package net.renleria.date_picker.wheelpicker.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import net.renleria.date_picker.wheelpicker.entity.DateEntity;
import shared.core.picker.date.format.DateFormatter;

/**
 * Year, month and day wheels (system NumberPickers) kept inside a date range. Mode 0 shows all
 * three, mode 1 year and month only. Every turn reports the date to the listener.
 */
public class DateWheelLayout extends LinearLayout {

    /** Told the date after each turn of a wheel. */
    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start = DateEntity.target(1970, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private DateFormatter formatter = new DateFormatter();
    private OnDateSelectedListener listener;
    private boolean resetWhenLinkage = true;
    private boolean curtainEnabled;
    private int curtainColor;
    private float curtainRadius;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> onLinkage());
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillDays(resetWhenLinkage ? 1 : dayWheel.getValue());
            notifySelected();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
        setRange(start, end, DateEntity.today());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** 0: year, month and day; 1: year and month. */
    public void setDateMode(int mode) {
        dayWheel.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        refreshLabels();
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity selected) {
        this.start = start;
        this.end = end;
        yearWheel.setDisplayedValues(null);
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        yearWheel.setValue(Math.max(start.getYear(), Math.min(end.getYear(), selected.getYear())));
        fillMonths(selected.getMonth());
        fillDays(selected.getDay());
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void fillMonths(int month) {
        int year = yearWheel.getValue();
        int min = year == start.getYear() ? start.getMonth() : 1;
        int max = year == end.getYear() ? end.getMonth() : 12;
        setWheelRange(monthWheel, min, max, clamp(month, min, max));
    }

    private void fillDays(int day) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int max = year == end.getYear() && month == end.getMonth()
                ? end.getDay() : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheelRange(dayWheel, min, max, clamp(day, min, max));
    }

    private void setWheelRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        refreshLabels();
    }

    private void refreshLabels() {
        label(yearWheel, 0);
        label(monthWheel, 1);
        label(dayWheel, 2);
    }

    private void label(NumberPicker wheel, int kind) {
        if (wheel == null || formatter == null) {
            return;
        }
        String[] labels = new String[wheel.getMaxValue() - wheel.getMinValue() + 1];
        for (int i = 0; i < labels.length; i++) {
            int v = wheel.getMinValue() + i;
            labels[i] = kind == 0 ? formatter.formatYear(v) : kind == 1 ? formatter.formatMonth(v) : formatter.formatDay(v);
        }
        wheel.setDisplayedValues(labels);
    }

    /** A turn of the year wheel re-limits the wheels below it. */
    private void onLinkage() {
        fillMonths(resetWhenLinkage ? 1 : monthWheel.getValue());
        fillDays(resetWhenLinkage ? 1 : dayWheel.getValue());
        notifySelected();
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Whether turning the year or month starts the wheels below from their first value. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    /** The highlighted band behind the selected row. */
    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        applyCurtain();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        applyCurtain();
    }

    /** Which corners of the band are rounded (kept for the band's shape; all are rounded alike). */
    public void setCurtainCorner(int corner) {
        applyCurtain();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius * getResources().getDisplayMetrics().density;
        applyCurtain();
    }

    private void applyCurtain() {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            if (wheel == null) {
                continue;
            }
            if (curtainEnabled) {
                GradientDrawable band = new GradientDrawable();
                band.setColor(curtainColor);
                band.setCornerRadius(curtainRadius);
                wheel.setSelectionDividerHeight(0);
                wheel.setBackground(band);
            } else {
                wheel.setBackground(null);
            }
        }
    }

    public void setTextColor(int color) {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setTextColor(color);
        }
    }

    /** In pixels. */
    public void setTextSize(float size) {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setTextSize(size);
        }
    }

    /** The system wheel draws every row alike: the selected row takes the text colour. */
    public void setSelectedTextColor(int color) {
        setTextColor(color);
    }

    /** The system wheel draws every row alike: the selected size applies to all rows. */
    public void setSelectedTextSize(float size) {
        setTextSize(size);
    }

    /** The system wheel draws every row in its own typeface; bold is not available. */
    public void setSelectedTextBold(boolean bold) {
    }

    /** The system wheel always fades the rows away from the selection. */
    public void setAtmosphericEnabled(boolean enabled) {
        setVerticalFadingEdgeEnabled(enabled);
    }

    /** The system wheel always shows three rows. */
    public void setVisibleItemCount(int count) {
    }
}
