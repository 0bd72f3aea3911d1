// Working replacement for MaterialDateRangePicker (com.borax12.materialdaterangepicker, not served): a
// dialog with a start and an end date picker that reports both dates.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class DatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener callback;
    private final int[] start = new int[3];
    private final int[] end = new int[3];
    private String startTitle = "";
    private String endTitle = "";
    private Integer accentColor;

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        return newInstance(callback, year, monthOfYear, dayOfMonth, year, monthOfYear, dayOfMonth);
    }

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth,
                                               int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.start[0] = year;
        dialog.start[1] = monthOfYear;
        dialog.start[2] = dayOfMonth;
        dialog.end[0] = yearEnd;
        dialog.end[1] = monthOfYearEnd;
        dialog.end[2] = dayOfMonthEnd;
        return dialog;
    }

    public void setStartTitle(String title) {
        startTitle = title;
    }

    public void setEndTitle(String title) {
        endTitle = title;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView startLabel = new TextView(getActivity());
        startLabel.setText(startTitle);
        TextView endLabel = new TextView(getActivity());
        endLabel.setText(endTitle);
        if (accentColor != null) {
            startLabel.setTextColor(accentColor);
            endLabel.setTextColor(accentColor);
        }
        DatePicker startPicker = new DatePicker(getActivity());
        startPicker.updateDate(start[0], start[1], start[2]);
        DatePicker endPicker = new DatePicker(getActivity());
        endPicker.updateDate(end[0], end[1], end[2]);
        box.addView(startLabel);
        box.addView(startPicker);
        box.addView(endLabel);
        box.addView(endPicker);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(box);
        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (callback != null) {
                        callback.onDateSet(this, startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                                endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
                    }
                })
                .create();
    }
}
