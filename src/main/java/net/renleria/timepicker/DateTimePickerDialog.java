package net.renleria.timepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Dialog around DateTimePicker. Only the picked time of day is applied; the date part stays that
 * of the time the dialog was given.
 */
public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private DateTimePicker picker;

    private OnDateTimeSetListener listener;

    /**
     * Starts at the time the dialog was given. If the picker never reports a change, confirming
     * returns that timestamp unchanged.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * The day item the date wheel shows, passed to the listener when the user confirms.
     */
    private String selectedDate;

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, long date, String position);
    }

    public DateTimePickerDialog(Context context, long date, int offset) {
        super(context);
        picker = new DateTimePicker(context, date, offset);
        calendar.setTimeInMillis(date);
        selectedDate = picker.datePicker.getValue() + "";
        setView(picker, 0, 0, 0, 0);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        picker.setOnDateTimeChangedListener(new DateTimePicker.OnDateTimeChangedListener() {
            public void onDateTimeChanged(String DateStr, String position, int hour, int minute) {
                // The picker passes null until the date wheel itself has moved, so the wheel is read.
                selectedDate = picker.datePicker.getValue() + "";
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
            }
        });
        setButton("设置", this);
        setButton2("取消", (OnClickListener) null);
    }

    /**
     * Only the positive button reaches this, because the negative button is registered with a null
     * listener.
     */
    public void onClick(DialogInterface dialogInterface, int i) {
        if (listener != null) {
            listener.OnDateTimeSet(this, calendar.getTimeInMillis(), selectedDate);
        }

    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        listener = callBack;

    }

    /**
     * Formats in the default time zone. The boxed Long goes to format(Object), so a null argument
     * throws instead of returning text.
     */
    public static String getStringDate(Long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

}
