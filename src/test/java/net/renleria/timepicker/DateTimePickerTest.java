package net.renleria.timepicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewParent;

import net.renleria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The date/time wheels of the match time dialog: ranges, the 5-minute rounding of the start time
 * and the minutes reported when the minute wheel turns.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimePickerTest {

    private static long todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void wheelsStartAtTheGivenTimeRoundedDownToFiveMinutes() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        DateTimePicker picker = new DateTimePicker(activity, todayAt(10, 37), 3);

        assertEquals(1, picker.datePicker.getMinValue());
        assertEquals(10, picker.datePicker.getMaxValue());
        assertEquals(3, picker.datePicker.getValue());
        assertEquals(0, picker.hourPicker.getMinValue());
        assertEquals(23, picker.hourPicker.getMaxValue());
        assertEquals(10, picker.hourPicker.getValue());
        assertEquals(11, picker.minutePicker.getMaxValue());
        assertEquals(7, picker.minutePicker.getValue());
        assertEquals("35", picker.minutePicker.getDisplayedValues()[picker.minutePicker.getValue()]);
        // The field holds the minute the wheel shows.
        assertEquals(35, picker.minute);
    }

    @Test
    public void turningTheWheelsReportsHourAndMinutes() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        DateTimePicker picker = new DateTimePicker(activity, todayAt(8, 0), 1);
        final Object[] reported = new Object[4];
        picker.setOnDateTimeChangedListener((dayText, dateText, hour, minute) -> {
            reported[0] = dayText;
            reported[1] = dateText;
            reported[2] = hour;
            reported[3] = minute;
        });

        picker.minutePicker.setValue(9);
        picker.minuteListener.onValueChange(picker.minutePicker, 0, 9);
        assertArrayEquals(new Object[]{null, null, 8, 45}, reported);

        picker.hourPicker.setValue(21);
        picker.hourListener.onValueChange(picker.hourPicker, 8, 21);
        picker.datePicker.setValue(4);
        picker.datePickerListener.onValueChange(picker.datePicker, 1, 4);
        assertArrayEquals(new Object[]{"1", "4", 21, 45}, reported);
    }

    /** Shows the dialog and returns its wheels. */
    private static DateTimePicker wheelsOf(DateTimePickerDialog dialog) {
        dialog.show();
        ViewParent parent = dialog.findViewById(R.id.np_hour).getParent();
        while (!(parent instanceof DateTimePicker)) {
            parent = parent.getParent();
        }
        return (DateTimePicker) parent;
    }

    /** Taps the dialog's confirm button and returns what its listener received: the time and the day item. */
    private static Object[] confirm(DateTimePickerDialog dialog) {
        final Object[] confirmed = new Object[2];
        dialog.setOnDateTimeSetListener((shown, date, position) -> {
            confirmed[0] = date;
            confirmed[1] = position;
        });
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return confirmed;
    }

    @Test
    public void confirmingAfterTurningOnlyTheHourKeepsTheDayItemTheWheelShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        DateTimePickerDialog dialog = new DateTimePickerDialog(activity, todayAt(8, 0), 4);
        DateTimePicker picker = wheelsOf(dialog);

        picker.hourPicker.setValue(21);
        picker.hourListener.onValueChange(picker.hourPicker, 8, 21);
        Object[] confirmed = confirm(dialog);
        assertEquals("21:00", DateTimePickerDialog.getStringDate((Long) confirmed[0]));
        assertEquals("4", confirmed[1]);
    }

    @Test
    public void confirmingAnUntouchedDialogKeepsItsTimeAndDayItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // a time slot opened again to edit it: 10:35, day item 6
        long slot = todayAt(10, 35);
        DateTimePickerDialog dialog = new DateTimePickerDialog(activity, slot, 6);
        wheelsOf(dialog);

        Object[] confirmed = confirm(dialog);
        assertEquals(slot, confirmed[0]);
        assertEquals("6", confirmed[1]);
    }
}
