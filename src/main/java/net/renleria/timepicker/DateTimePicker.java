/*
 * A LinearLayout of three NumberPicker wheels inflated from a layout: a date item from 1 to 10, an
 * hour from 0 to 23 and a minute in 5-minute steps. The constructor seeds hour and minute from a
 * millisecond time and the date wheel from an item number, then attaches one listener per wheel.
 * Each listener updates its share of the public fields and calls dispatchDateTimeChanged. That
 * method reports dayText, dateText, hour and minute to the registered OnDateTimeChangedListener.
 * Each wheel's divider is recoloured by writing a private NumberPicker field through reflection.
 */
package net.renleria.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.renleria.R;

public class DateTimePicker extends LinearLayout {

	public final NumberPicker datePicker;
	public final NumberPicker hourPicker;
	public final NumberPicker minutePicker;
	public String[] dayNames = new String[7];
	public int hour;
	public int minute;
	public Calendar calendar = Calendar.getInstance();
	public String dateText;
	public String dayText;

	public OnDateTimeChangedListener dateTimeChangedListener;

	public OnValueChangeListener datePickerListener = new OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// dayText receives the previous date wheel value and dateText the new one, both as
			// decimal strings; moving from 3 to 4 gives "3" and "4". Both stay null until the date
			// wheel first moves.
			dayText = oldVal + "";
			dateText = newVal + "";
			dispatchDateTimeChanged();
		}
	};
	public OnValueChangeListener hourListener = new OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The wheel runs 0 to 23, so its value is already the hour and needs no conversion.
			hour = hourPicker.getValue();
			dispatchDateTimeChanged();
		}
	};

	public OnValueChangeListener minuteListener = new OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The wheel value is an index from 0 to 11 and is turned into minutes before dispatch,
			// so index 7 reports 35.
			minute = minutePicker.getValue();
			minute = convertToMinute(minute);
			dispatchDateTimeChanged();
		}
	};

	/**
	 * 
	 * @param context
	 * @param time
	 *            初始时间（毫秒），取其小时和分钟
	 * @param dateItem
	 *            初始日期项
	 */
	public DateTimePicker(Context context, long time, int dateItem) {
		super(context);
		// The HH:mm format in the default time zone leaves two fields, so "09:37" gives hour 9 and
		// minute 37. The date part of time is dropped.
		String[] split = getStringDate(time).split(":");
		hour=Integer.parseInt(split[0]);
		// The raw minute is read here and rounded down to the wheel's 5-minute step once the
		// minute wheel is set, so 37 becomes 35.
		minute=Integer.parseInt(split[1]);
		// With this view as root, inflate attaches the layout and returns this view, so the wheels
		// are looked up inside it.
		View view = inflate(context, R.layout.dialog, this);

		List<String> dayDates = new ArrayList<String>();
			
		dayDates.add("1");
		dayDates.add("2");
		dayDates.add("3");
		dayDates.add("4");
		dayDates.add("5");
		dayDates.add("6");
		dayDates.add("7");
		dayDates.add("8");
		dayDates.add("9");
		dayDates.add("10");
		
		// 日期
		datePicker = (NumberPicker) view.findViewById(R.id.np_date);
		 String[] array=new String[dayDates.size()];
		 for (int i = 0; i < array.length; i++) {
			 array[i]=dayDates.get(i);
		}
		datePicker.setDisplayedValues(array);
		// Values run 1 to 10 and value v shows array[v - 1], so dateItem is read as a 1-based
		// position.
		datePicker.setMinValue(1);
		datePicker.setMaxValue(array.length);
		datePicker.setValue(dateItem);
		datePicker.setOnValueChangedListener(datePickerListener);
		setDividerColor(context, datePicker);

		// 小时
		hourPicker = (NumberPicker) view.findViewById(R.id.np_hour);
		hourPicker.setMaxValue(23);
		hourPicker.setMinValue(0);
		hourPicker.setValue(hour);
		hourPicker.setOnValueChangedListener(hourListener);
		
		setDividerColor(context, hourPicker);

		// 分钟
		String[] minArray = { "0", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55" };
		minutePicker = (NumberPicker) view.findViewById(R.id.np_minute);
		// Indices 0 to 11 match one to one the twelve labels in minArray.
		minutePicker.setMaxValue(minArray.length - 1);
		minutePicker.setWrapSelectorWheel(false);
		minutePicker.setDisplayedValues(minArray);
		minutePicker.setMinValue(0);
		minutePicker.setValue(minuteToIndex());
		minute = convertToMinute(minutePicker.getValue());
		minutePicker.setOnValueChangedListener(minuteListener);

		setDividerColor(context, minutePicker);
	}

	/**
	 * Only the 24-hour hour and minute survive the format; seconds and the date are discarded.
	 */
	public static String getStringDate(Long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date date = new Date(time);
		return sdf.format(date);
	}

	/**
	 * datetime改变监听
	 * 
	 * @param listener
	 */
	public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
		dateTimeChangedListener = listener;
	}

	/**
	 * 分钟转索引
	 */
	private int minuteToIndex() {
		int result = 0;
		if (minute < 5) {
			result = 0;
		} else if (minute < 10) {
			result = 1;
		} else if (minute < 15) {
			result = 2;
		} else if (minute < 20) {
			result = 3;
		} else if (minute < 25) {
			result = 4;
		} else if (minute < 30) {
			result = 5;
		} else if (minute < 35) {
			result = 6;
		} else if (minute < 40) {
			result = 7;
		} else if (minute < 45) {
			result = 8;
		} else if (minute < 50) {
			result = 9;
		} else if (minute < 55) {
			result = 10;
		} else {
			result = 11;
		}

		return result;
	}

	/**
	 * 转换为分钟
	 * 
	 * @param index
	 */
	private int convertToMinute(int index) {
		int result = 0;
		if (index == 0) {
			result = 0;
		} else if (index == 1) {
			result = 5;
		} else if (index == 2) {
			result = 10;
		} else if (index == 3) {
			result = 15;
		} else if (index == 4) {
			result = 20;
		} else if (index == 5) {
			result = 25;
		} else if (index == 6) {
			result = 30;
		} else if (index == 7) {
			result = 35;
		} else if (index == 8) {
			result = 40;
		} else if (index == 9) {
			result = 45;
		} else if (index == 10) {
			result = 50;
		} else {
			result = 55;
		}
		return result;
	}

	/**
	 * 设置数字框选中的背景色
	 * 
	 * @param context
	 * @param numberPicker
	 */
	private void setDividerColor(Context context, NumberPicker numberPicker) {
		// Scans NumberPicker's declared fields for the divider drawable and replaces it with a
		// ColorDrawable of R.color.text_head2. If no field has that name, nothing changes.
		// Reflection or resource errors are printed and skipped, so the default divider remains.
		java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
		for (Field pf : pickerFields) {
			if (pf.getName().equals("mSelectionDivider")) {
				pf.setAccessible(true);
				try {
					ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.text_head2));
					pf.set(numberPicker, colorDrawable);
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

	private void dispatchDateTimeChanged() {
		// With no listener registered, changes are only kept in the public fields.
		if (dateTimeChangedListener != null) {
			dateTimeChangedListener.onDateTimeChanged(dayText, dateText, hour, minute);
		}
	}

	/**
	 * datetime改变监听接口
	 */
	public interface OnDateTimeChangedListener {

		/**
		 * Receives the fields as they stand after the latest change. Hour and minute keep the
		 * constructor's values until their wheels move.
		 */
		public abstract void onDateTimeChanged(String dayText, String dateText, int hour, int minute);
	}
}
