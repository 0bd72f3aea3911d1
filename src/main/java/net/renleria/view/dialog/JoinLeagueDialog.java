/*
 * Shows a full-width dialog with a date picker and a 24-hour time picker whose minute column
 * offers only the two slots "00" and "30", and returns the choice as one "year-MM-dd HH:mm"
 * string. Callers call setPath first to seed year, month, day, hour and minute, then
 * showTimeDialog. showTimeDialog inflates the layout, resizes and tints the inner NumberPickers
 * found by walking the view tree, and wires the buttons. The minute picker reports a slot index, 0
 * or 1, which formatMinute turns back into text; selectedTime is rebuilt on each time change and
 * joined to the date on confirm. On API 21 and later a slot change also posts to handler, which
 * shifts the hour by one.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class JoinLeagueDialog {
	public Date date;
	public TimePicker timePicker;
	public DatePicker datePicker;
	public Context context;
	public Dialog dialog;
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	/**
	 * Time part of the result, built as a space, the zero-padded hour, a colon and the minute
	 * label, so it can be appended straight after selectedDate.
	 */
	public Object selectedTime;
	public String selectedDate;
	/**
	 * Labels shown by the minute picker; the picker's value is the index into this array, so 0
	 * means "00" and 1 means "30".
	 */
	public String[] minuteValues = new String[] { "00", // 00
			"30" // 30
	};

	/**
	 * Receives the confirm and cancel callbacks, and sureBtnClick gets the combined date-time
	 * string; it is typed to CutomTimePickerDialog's interface, not the one declared below.
	 */
	public CutomTimePickerDialog.dialogClickListener listener = null;

	public JoinLeagueDialog(Context context) {
		this.context = context;
	}

	public interface dialogClickListener {
		public abstract void sureBtnClick(String date);

		public abstract void negativeClick();
	}

	public void setOnDialogClckListener(CutomTimePickerDialog.dialogClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Starts at 3, an index the two-slot minute picker never reports; showTimeDialog sets it to
	 * the picker's current index before any change is reported.
	 */
	public int lastMinuteIndex = 3;
	public String tag = "JoinLeagueDialog";

	/**
	 * Must run before showTimeDialog, which reads these fields. Each argument goes through
	 * Integer.parseInt, so non-numeric text throws NumberFormatException. Month is stored one
	 * lower because DatePicker months count from 0, so "03" becomes 2.
	 */
	public void setPath(String year, String month, String day, String hour,
			String minute) {

		this.year = Integer.parseInt(year);

		this.month = Integer.parseInt(month) - 1;

		this.day = Integer.parseInt(day);

		this.hour = Integer.parseInt(hour);

		this.minute = Integer.parseInt(minute);
	}

	@SuppressLint("NewApi")
	public Dialog showTimeDialog() {
		dialog = new Dialog(context, R.style.WHITdialog);
		dialog.setCanceledOnTouchOutside(true);
		// Drops the reference once the dialog closes, so the next showTimeDialog call creates a
		// new one.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				dialog.dismiss();
				dialog = null;
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 無title
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.alpha = 1.0f;
		lp.dimAmount = 0.6f;
		// Stretches the dialog to the width reported by AppUtils.getWindowsW, and the transparent
		// background leaves the layout to draw its own frame.
		lp.width = AppUtils.getWindowsW(context);
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setAttributes(lp);
		window.setContentView(R.layout.time_layout);
		Button positive = (Button) window.findViewById(R.id.cancel_id_ok);
		Button negativehan = (Button) window.findViewById(R.id.id_cancel);
		datePicker = (DatePicker) window.findViewById(R.id.datePicker);
		timePicker = (TimePicker) window.findViewById(R.id.timePicker);

		// 当前日期
		date = new Date();

		// 给用户自定义调整
		timePicker.setCurrentHour(hour);
		// Turns the stored minute into a slot index before the picker is narrowed to two slots: 0
		// to 29 gives 0 and 30 to 59 gives 1, so 45 becomes 1 and shows as "30".
		int minutes = Integer.parseInt(toMinuteIndex(minute));
		timePicker.setCurrentMinute(minutes);

		// The casts inside rely on the spinner-style child layout of both pickers.
		adjustPickerLayout(datePicker, timePicker);
		datePicker.updateDate(year, month, day);
		timePicker.setIs24HourView(true);
		// Both calls tint the dividers of every NumberPicker they find. Only a picker whose string
		// form contains "id/minute" gets the two-slot range, so the date picker's columns keep
		// their ranges unless one matches.
		setupMinutePicker(timePicker);
		setupMinutePicker(datePicker);
		// This initial value pads the hour, so 9 gives " 09:00", as the listener below does.
		int min = timePicker.getCurrentMinute();
		// Seeds the slot tracker with the current slot, so the listener posts an hour shift only
		// when the slot actually changes.
		lastMinuteIndex = min;
		String minString = formatMinute(min);
		int hour = timePicker.getCurrentHour();
		selectedTime = " " + (hour < 10 ? "0" + hour : hour) + ":" + minString;

		timePicker
				.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
					// 时间监听器
					@SuppressLint("NewApi")
					@Override
					public void onTimeChanged(TimePicker view, int hourOfDay,
							int minute) {
						// On API 21 and later, a slot change posts a message whose arg1 is the new
						// slot, and handler then moves the hour down one for slot 0 or up one for
						// slot 1. For example, if the slot goes from 1 to 0 while the hour is 10,
						// the handler sets the hour to 9.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							if (lastMinuteIndex != minute) {
								// 分钟变化时通过 Handler 调整小时
								Message message = handler.obtainMessage();
								if (minute == 0) {
									message.arg1 = 0;
								} else {
									message.arg1 = 1;
								}
								handler.sendMessage(message);
							}
							// Recorded after the comparison so the next call compares against this
							// slot.
							lastMinuteIndex = minute;
						}
						// Rebuilt on every change at any API level; a minute value other than 0 or
						// 1 would put formatMinute's null into the string.
						selectedTime = " " + (hourOfDay < 10 ? "0" + hourOfDay
								: hourOfDay) + ":" + formatMinute(minute);
					}
				});

		positive.setOnClickListener(new View.OnClickListener() {
			// 确定按钮
			@Override
			public void onClick(View v) {

				StringBuilder sb = new StringBuilder();

				// DatePicker months run from 0, so one is added back before zero-padding. A month
				// value of 2 becomes "03" and day 5 becomes "05"; the year is not padded.
				sb.append(datePicker.getYear())
						.append("-")
						.append(datePicker.getMonth() + 1 < 10 ? "0"
								+ (datePicker.getMonth() + 1) : datePicker
								.getMonth() + 1)
						.append("-")
						.append(datePicker.getDayOfMonth() < 10 ? "0"
								+ datePicker.getDayOfMonth() : datePicker
								.getDayOfMonth());
				selectedDate = sb.toString();
				// selectedTime already starts with a space, so the result reads as year-MM-dd
				// HH:mm.
				String selected = selectedDate + selectedTime;

				// The dialog closes on confirm even when no listener is set.
				if (listener != null) {
					listener.sureBtnClick(selected);
				}
				dialog.dismiss();

			}
		});
		negativehan.setOnClickListener(new View.OnClickListener() {
			// 取消按钮
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.negativeClick();
				}
				dialog.dismiss();
			}
		});

		return dialog;
	}

	/**
	 * Handles messages on the looper of the thread that constructs this object. An arg1 of 0
	 * lowers the time picker's hour by one and an arg1 of 1 raises it by one.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int currentHour = getTimePicker(JoinLeagueDialog.this)
					.getCurrentHour();

			if (msg.arg1 == 0) {
				getTimePicker(JoinLeagueDialog.this).setCurrentHour(
						currentHour - 1);
			} else if (msg.arg1 == 1) {
				getTimePicker(JoinLeagueDialog.this).setCurrentHour(
						currentHour + 1);
			}
		}
	};

	public static TimePicker getTimePicker(JoinLeagueDialog joinLeagueDialog) {
		return joinLeagueDialog.timePicker;
	}

	public static Dialog getDialog(JoinLeagueDialog joinLeagueDialog) {
		return joinLeagueDialog.dialog;
	}

	public static Dialog setDialog(JoinLeagueDialog joinLeagueDialog, Dialog dialog) {
		joinLeagueDialog.dialog = dialog;
		return dialog;
	}

	/**
	 * Finds the NumberPickers under viewGroup and turns the one whose toString contains
	 * "id/minute" into a two-slot picker. The max value is set before setDisplayedValues, so the
	 * two labels match the range 0 to 1.
	 */
	@SuppressLint("NewApi")
	private void setupMinutePicker(ViewGroup viewGroup) {

		List<NumberPicker> pickers = findNumberPickers(viewGroup);

		if (pickers != null) {
			for (NumberPicker picker : pickers) {
				// 时间设置小时和分钟的NumberPicker的id，就是以minute来区分
				if (picker.toString().contains("id/minute")) {
					picker.setMinValue(0);
					picker.setMaxValue(minuteValues.length - 1);
					picker.setDisplayedValues(minuteValues);
				}
			}
		}
	}

	/**
	 * 规范日期和时间选择器的布局
	 */
	private void adjustPickerLayout(DatePicker datePicker, TimePicker timePker) {
		// The casts assume that the date picker's first child holds a LinearLayout of
		// NumberPickers, and that the time picker's first child holds the hour-colon-minute row at
		// index 1. Any other structure throws ClassCastException or NullPointerException.
		LinearLayout nospinners = (LinearLayout) datePicker.getChildAt(0);

		LinearLayout spinners = (LinearLayout) nospinners.getChildAt(0);

		for (int i = 0; i < spinners.getChildCount(); i++) {
			NumberPicker picker = (NumberPicker) spinners.getChildAt(i);
			// Sizes are raw pixels. Each date column is 120 wide, the first has a left margin of
			// 70 and the others 30, and each has a right margin of 30.
			LinearLayout.LayoutParams firstlp = new LinearLayout.LayoutParams(
					120, LinearLayout.LayoutParams.WRAP_CONTENT);

			if (i == 0) {
				firstlp.leftMargin = 70;
			} else {
				firstlp.leftMargin = 30;
			}
			firstlp.rightMargin = 30;
			picker.setLayoutParams(firstlp);

		}

		LinearLayout nospinners2 = (LinearLayout) timePker.getChildAt(0);

		LinearLayout spinners2 = (LinearLayout) nospinners2.getChildAt(1);

		for (int i = 0; i < spinners2.getChildCount(); i++) {
			// 排除我们的冒号
			if (i == 1) {
				continue;
			}

			if (spinners2.getChildAt(i) instanceof NumberPicker) {
				NumberPicker picker2 = (NumberPicker) spinners2.getChildAt(i);
				LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
						100, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp2.leftMargin = 0;
				lp2.rightMargin = 30;
				picker2.setLayoutParams(lp2);
			}
		}

	}

	/**
	 * 拿到我们的NumberPicker
	 */
	private List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {

		// Collects NumberPickers that are direct children, tinting each one, and descends into
		// LinearLayout children. The first nested layout that yields any picker returns its list
		// at once, dropping pickers already gathered at this level and any later siblings. A null
		// or empty group gives an empty list.
		List<NumberPicker> npList = new ArrayList<NumberPicker>();

		View child = null;

		if (null != viewGroup) {

			for (int i = 0; i < viewGroup.getChildCount(); i++) {

				child = viewGroup.getChildAt(i);
				if (child instanceof NumberPicker) {
					NumberPicker np = (NumberPicker) child;
					npList.add(np);
					tintDivider(np);
				} else if (child instanceof LinearLayout) {
					List<NumberPicker> result = findNumberPickers((ViewGroup) child);
					if (result.size() > 0) {
						return result;
					}
				}
			}
		}
		return npList;
	}

	/**
	 * 使用反射设置分割线颜色
	 * 
	 * @param picker
	 */
	private void tintDivider(NumberPicker picker) {
		// Sets the picker's private mSelectionDivider field by reflection to the text_head2 color.
		// If no field of that name exists nothing changes, and a failed set is only printed.
		Field[] fields = NumberPicker.class.getDeclaredFields();

		for (Field f : fields) {
			if (f.getName().equals("mSelectionDivider")) {
				f.setAccessible(true);
				try {
					f.set(picker, new ColorDrawable(ContextCompat.getColor(
							context, R.color.text_head2)));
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
	 * Maps a minute slot to its label: 0 gives "00", 1 gives "30", and any other value gives null.
	 */
	private String formatMinute(int minuteIndex) {
		if (minuteIndex == 0) {
			return "00";
		} else if (minuteIndex == 1) {
			return "30";
		}
		return null;
	}

	/**
	 * Returns the slot as text, split at 30; showTimeDialog parses it back to an int.
	 */
	private String toMinuteIndex(int minute) {
		if (minute < 30) {
			return "0";
		} else if (minute >= 30) {
			return "1";
		}
		return "0";
	}
}
