/*
 * Date picker dialog with a fixed title that takes a one-based month from its caller.
 */
package net.renleria.common.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class MyDatePickerDialog extends DatePickerDialog{
	public MyDatePickerDialog(Context context, OnDateSetListener callBack,
			int year, int monthOfYear, int dayOfMonth) {
		// The platform dialog counts months from zero, so March passed as 3 becomes 2.
		super(context, 0, callBack, year, monthOfYear-1, dayOfMonth);
		setTitle("选择日期");
		setCancelable(true);
	}


	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		setTitle("选择日期");
	}

}
