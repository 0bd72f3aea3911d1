/*
 * Shows a full-width dialog with a DatePicker and a 24-hour TimePicker whose minute spinner is cut
 * down to twelve five-minute steps. It hands the chosen value to a listener as text in the form
 * yyyy-MM-dd, followed by " HH:mm" unless dateOnly is set. The constructors only store start
 * values; showTimeDialog builds the views, seeds them from those values when useGivenTime is set
 * or from the current date otherwise, and wires the listeners. Because the minute spinner holds an
 * index rather than a minute, toMinuteIndex turns a minute into an index on the way in and
 * formatMinute turns an index back into a minute on the way out. The dismiss listener clears the
 * dialog field, so the button handlers check it before dismissing.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class CutomTimePickerDialog {

    private Context context;
    private Dialog dialog;
    private TimePicker timePicker;
    private DatePicker datePicker;
    /**
     * Start values for the pickers, with month zero-based as in Calendar; they are read only when
     * useGivenTime is true, otherwise showTimeDialog overwrites the date with today's and ignores
     * hour and minute.
     */
    private int year, month, day, hour, minute;
    /**
     * Holds the " HH:mm" suffix as a String with a leading space; it is set when the dialog is
     * built and on every time change, then appended to the date on confirm.
     */
    private Object selectedTime;
    private String timeText;
    private Date date;
    private dialogClickListener listener = null;
    /**
     * Labels for the remapped minute spinner: position i shows minute i*5, the same mapping
     * formatMinute returns, so the two must change together.
     */
    private String[] minuteValues = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * When false, the date starts at today and the time at the current hour with minute 00.
     */
    private boolean useGivenTime = false;
    private boolean dateOnly = false;


    public interface dialogClickListener {
        void sureBtnClick(String result);

        void negativeClick();
    }


    public void setOnDialogClckListener(dialogClickListener listener) {
        this.listener = listener;
    }

    public CutomTimePickerDialog(Context context) {
        this.context = context;
    }

    public CutomTimePickerDialog(Context context, boolean dateOnly) {
        this.context = context;
        this.dateOnly = dateOnly;
    }


    /**
     * Leaves hour and minute at 0, so with userGivenTime true and dateOnly false the time starts
     * at 00:00.
     */
    public CutomTimePickerDialog(Context context, int year, int month, int day, boolean userGivenTime, boolean dateOnly) {
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.dateOnly = dateOnly;
        this.useGivenTime = userGivenTime;
    }

    public CutomTimePickerDialog(Context context, int year, int month, int day, int hour, int minute, boolean useGivenTime) {
        this.context = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.useGivenTime = useGivenTime;

    }

    /**
     * Copies the date and the 24-hour time out of the calendar; the minute is later rounded down
     * to a five-minute step.
     */
    public CutomTimePickerDialog(Context context, Calendar calendar, boolean useGivenTime) {
        this.context = context;
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
        this.useGivenTime = useGivenTime;
    }


    /**
     * Each call builds a new dialog and replaces the dialog and picker fields, so the button and
     * dismiss handlers always act on the latest one.
     */
    @SuppressLint("NewApi")
    public Dialog showTimeDialog() {
        dialog = new Dialog(context, R.style.WHITdialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                setDialog(null);

            }
        });
        // The no-title feature has to be requested before show and setContentView, because a
        // window feature can't be requested once content exists.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE); //去标题
        dialog.show();
        Window window = dialog.getWindow();
        // The width comes from AppUtils.getWindowsW so the dialog spans the window, and the
        // transparent background leaves only the layout's own background visible.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.alpha = 1.0f; // 透明度
        wl.dimAmount = 0.6f; // 这是背景的透明度
        wl.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);
        window.setContentView(R.layout.time_layout);
        final Button confirmButton = (Button) window.findViewById(R.id.cancel_id_ok);
        final Button negative = (Button) window.findViewById(R.id.id_cancel);

        datePicker = (DatePicker) window.findViewById(R.id.datePicker);

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is the last month; the DatePicker can't be moved
        // past this fixed day.
        calendar.set(2038, 11, 31);
        datePicker.setMaxDate(calendar.getTimeInMillis());

        timePicker = (TimePicker) window.findViewById(R.id.timePicker);


        if (dateOnly) {
            timePicker.setVisibility(View.GONE);
        } else {
            // When a time is also shown, this hides the first spinner inside the DatePicker's
            // nested layout; it depends on the DatePicker being laid out as spinners two groups
            // deep.
            ViewGroup rootView = (ViewGroup) datePicker.getChildAt(0);
            ViewGroup spinnersView= (ViewGroup)rootView.getChildAt(0);
            spinnersView.getChildAt(0).setVisibility(View.GONE);
        }

        date = new Date();

        if (!useGivenTime) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        // The month passed here is zero-based, matching Calendar.MONTH.
        datePicker.updateDate(year, month, day);

        timePicker.setIs24HourView(true);

        if (!useGivenTime) {
            // Seeds the current hour with minute index 0, which formatMinute shows as 00.
            timePicker.setCurrentHour(date.getHours());
            timePicker.setCurrentMinute(0);
        } else {
            timePicker.setCurrentHour(hour);
            // The minute is stored as its spinner index: minute 37 gives "7", parsed to 7, which
            // the remapped spinner shows as 35.
            timePicker.setCurrentMinute(Integer.parseInt(toMinuteIndex(minute)));
        }

        // Remapping comes after setCurrentMinute, and the index set above is at most 11, so it
        // survives the new 0 to 11 range. Passing the DatePicker too gives its spinners the
        // divider colour, because findNumberPickers recolours every picker it finds, while only a
        // picker whose description contains id/minute gets the five-minute labels.
        setupMinutePicker(timePicker);
        setupMinutePicker(datePicker);
        int currentIndex = timePicker.getCurrentMinute();

        // Hours under 10 get a leading zero; hour 9 with index 7 builds " 09:35".
        selectedTime = " " +
                (timePicker.getCurrentHour() < 10 ? "0" + timePicker.getCurrentHour() : timePicker.getCurrentHour()) + ":" + formatMinute(currentIndex);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay,
                                      int minute) {

                // Because the spinner is remapped, minute here is an index from 0 to 11, not a
                // minute of the hour.
                int currentMinute = minute;
                selectedTime = " " +
                        (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + formatMinute(currentMinute);

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based, so one is added before padding; month index 2
                // and day 7 give "03" and "07".
                timeText = datePicker.getYear() + "-"
                        + (datePicker.getMonth() + 1 < 10 ? "0" + (datePicker.getMonth() + 1) : (datePicker.getMonth() + 1)) + "-"
                        + (datePicker.getDayOfMonth() < 10 ? "0" + (datePicker.getDayOfMonth()) : (datePicker.getDayOfMonth()));

                String s;
                if (dateOnly) {
                    s = timeText;
                } else {
                    s = timeText + selectedTime;
                }

                if (listener != null) {
                    listener.sureBtnClick(s);
                }

                // getDialog is null once the dismiss listener has run, so this check skips
                // dismissing a closed dialog.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }

            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.negativeClick();
                }
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });

        return dialog;
    }

    private Dialog getDialog() {
        return dialog;
    }

    private void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Finds the NumberPickers under the given group and turns the minute one into a 0 to 11 index
     * picker labelled from minuteValues; the range is set before the labels so the twelve labels
     * cover it exactly.
     */
    @SuppressLint("NewApi")
    private void setupMinutePicker(ViewGroup numberPicker) {

        List<NumberPicker> mNumberPicker = findNumberPickers(numberPicker);
        //将NumberPicker关联分钟数组

        if (mNumberPicker != null) {
            for (NumberPicker picker : mNumberPicker) {
                // The match relies on View.toString including the view's resource id name.
                if (picker.toString().contains("id/minute")) {
                    picker.setMinValue(0);
                    picker.setMaxValue(minuteValues.length - 1);
                    picker.setDisplayedValues(minuteValues);
                }
            }
        }
    }

    /**
     * 将索引转为响应的分钟值
     */
    private String formatMinute(int currentIndex) {

        // Maps a spinner index to its label, the index times five as two digits; any index above
        // 10, or below 0, falls through to "55".
        if (currentIndex == 0) {
            return "00";
        } else if (currentIndex == 1) {
            return "05";
        } else if (currentIndex == 2) {
            return "10";
        } else if (currentIndex == 3) {
            return "15";
        } else if (currentIndex == 4) {
            return "20";
        } else if (currentIndex == 5) {
            return "25";
        } else if (currentIndex == 6) {
            return "30";
        } else if (currentIndex == 7) {
            return "35";
        } else if (currentIndex == 8) {
            return "40";
        } else if (currentIndex == 9) {
            return "45";
        } else if (currentIndex == 10) {
            return "50";
        } else {
            return "55";
        }
    }

    /**
     * Rounds a minute down to its five-minute step and returns the index as a string, which
     * showTimeDialog parses: 0 to 4 give "0", 52 gives "10", and anything from 55 up gives "11".
     */
    private String toMinuteIndex(int minute) {
        if (minute < 5) {
            return "0";
        } else if (minute >= 5 && minute < 10) {
            return "1";
        } else if (minute >= 10 && minute < 15) {
            return "2";
        } else if (minute >= 15 && minute < 20) {
            return "3";
        } else if (minute >= 20 && minute < 25) {
            return "4";
        } else if (minute >= 25 && minute < 30) {
            return "5";
        } else if (minute >= 30 && minute < 35) {
            return "6";
        } else if (minute >= 35 && minute < 40) {
            return "7";
        } else if (minute >= 40 && minute < 45) {
            return "8";
        } else if (minute >= 45 && minute < 50) {
            return "9";
        } else if (minute >= 50 && minute < 55) {
            return "10";
        } else {
            return "11";
        }
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider drawable through reflection with the
     * text_head2 colour; if no field of that name exists nothing changes, and failures are only
     * printed.
     */
    private void setDividerColor(NumberPicker picker) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.text_head2));
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Collects the NumberPickers inside the given view group, descending into nested LinearLayouts.
     */
    private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    NumberPicker numberPicker = (NumberPicker) child;
                    npList.add(numberPicker);
                    // Recolouring happens as a side effect of the search, for every picker found.
                    setDividerColor(numberPicker);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                    if (result.size() > 0) {
                        // The first nested LinearLayout that holds pickers ends the search: its
                        // list is returned alone, dropping pickers already collected at this level
                        // and skipping later siblings.
                        return result;
                    }
                }
            }
        }
        return npList;
    }
}
