/*
 * Shows a number-picker dialog in one of two modes and returns the choice as strings through
 * dialogClickListener. With pickerType "onePicker", a single picker from 1 to 499 sets oneValue.
 * With no type, two pickers from 1 to 59 set minCount and maxCount, and confirm refuses a range
 * whose minimum exceeds its maximum. The fields change only through the picker change listeners,
 * so they keep their constructor values until a picker moves. The static get and set helpers read
 * and write the same fields from outside.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Field;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;

public class LeagueApplyPcountDialog {
	public Context context;

	public Dialog dialog;

	public NumberPicker minCountPicker;

	public NumberPicker maxCountPicker;

	public int minCount;

	public int maxCount;

	public TextView unitText;
	
	public TextView diverText;
	
	public int oneValue;
	
	public String pickerType;
	

	public dialogClickListener listener = null;

	public LeagueApplyPcountDialog(Context context) {
		this.context = context;
	}

	/**
	 * Constructor for the two-picker range mode; pickerType stays null.
	 */
	public LeagueApplyPcountDialog(Context context, int minCount, int maxCount) {
		this.context = context;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}
	
	/**
	 * Constructor for the single-picker mode when pickerType is "onePicker".
	 */
	public LeagueApplyPcountDialog(Context context, int oneValue, String pickerType) {
		this.context = context;
		this.oneValue = oneValue;
		this.pickerType = pickerType;
	}

	public interface dialogClickListener {
		public abstract void sureBtnClick(String minCount,String maxCount);

		public abstract void negativeClick();
	}

	public void setOnDialogClckListener(dialogClickListener listener) {
		this.listener = listener;
	}

	@SuppressLint("NewApi")
	public Dialog showTimeDialog() {
		dialog = new Dialog(context);
		dialog.setCanceledOnTouchOutside(true);
		// Clears the field once the dialog closes, so each showTimeDialog call builds a new
		// dialog.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				getDialog(LeagueApplyPcountDialog.this).dismiss();
				dialog = null;
			}
		});
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 無title
		dialog.show();
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.alpha = 1.0f;
		lp.dimAmount = 0.6f;
		lp.width = AppUtils.getWindowsW(context);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setAttributes(lp);
		window.setContentView(R.layout.player_count_dialog);
		Button positive = (Button) window.findViewById(R.id.cancel_id_ok);
		Button negativehan = (Button) window.findViewById(R.id.id_cancel);
		maxCountPicker = (NumberPicker) window.findViewById(R.id.max_count);
		diverText = (TextView) window.findViewById(R.id.diver_text);
		unitText = (TextView) window.findViewById(R.id.unit_text);
		minCountPicker = (NumberPicker) window.findViewById(R.id.min_count);
		// Both pickers are tinted even in single mode, where the max picker is hidden.
		tintDivider(context, maxCountPicker);
		tintDivider(context, minCountPicker);
		// Single mode hides the separator and the max picker, labels the unit "支", and starts at
		// oneValue within 1 to 499.
		if(pickerType!=null&&pickerType.equals("onePicker")) {
			diverText.setVisibility(View.GONE);
			maxCountPicker.setVisibility(View.GONE);
			unitText.setText("支");
			minCountPicker.setMaxValue(499);
			minCountPicker.setMinValue(1);
			minCountPicker.setValue(oneValue);
			minCountPicker.setOnValueChangedListener(minChangeListener);
		} else {
			maxCountPicker.setMaxValue(59);
			maxCountPicker.setMinValue(1);
			maxCountPicker.setValue(maxCount);
			maxCountPicker.setOnValueChangedListener(maxChangeListener);

			minCountPicker.setMaxValue(59);
			minCountPicker.setMinValue(1);
			minCountPicker.setValue(minCount);
			minCountPicker.setOnValueChangedListener(minChangeListener);
		}
		
		positive.setOnClickListener(new View.OnClickListener() {
			// 确定按钮
			@Override
			public void onClick(View v) {
				if(listener!=null) {
					// Only a null pickerType checks the range. For example, min 12 and max 10
					// shows a toast and returns, leaving the dialog open. "onePicker" sends
					// oneValue as both bounds, and any other type sends nothing but still closes.
					if (pickerType==null) {
						if(minCount> maxCount) {
							ToastUtil.makeShortText(context, "球员数量区间不正确");
							return;
						}
						listener.sureBtnClick(minCount + "", maxCount + "");	
					} else if(pickerType.equals("onePicker")) {
						listener.sureBtnClick(oneValue + "", oneValue + "");
					}
				}
				// Also reached when no listener is set, so confirm closes the dialog unless the
				// range check returned early.
				getDialog(LeagueApplyPcountDialog.this).dismiss();

			}
		});
		negativehan.setOnClickListener(new View.OnClickListener() {
			// 取消按钮
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.negativeClick();
				}
				getDialog(LeagueApplyPcountDialog.this).dismiss();
			}
		});
		return dialog;
	}

    /**
     * Reads the value back from the picker rather than using newVal; both give the same number.
     */
    public NumberPicker.OnValueChangeListener maxChangeListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			maxCount = getMaxCountPicker(LeagueApplyPcountDialog.this).getValue();
		}
	};

	/**
	 * Shared by both modes, so it updates minCount and oneValue together, and each mode reads its
	 * own field on confirm.
	 */
	public NumberPicker.OnValueChangeListener minChangeListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			minCount = getMinCountPicker(LeagueApplyPcountDialog.this).getValue();
			oneValue = getMinCountPicker(LeagueApplyPcountDialog.this).getValue();
		}
	};

	public static Dialog getDialog(
			LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.dialog;
	}

	public static String getPickerType(
			LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.pickerType;
	}

	public static NumberPicker getMaxCountPicker(
			LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.maxCountPicker;
	}

	public static int getMaxCount(LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.maxCount;
	}
	
	public static int getMinCount(LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.minCount;
	}
	
	public static int getOneValue(LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.oneValue;
	}
	

	public static int setMaxCount(LeagueApplyPcountDialog leagueApplyPcountDialog,
			int maxCount) {
		leagueApplyPcountDialog.maxCount = maxCount;
		return maxCount;
	}
	
	public static int setMinCount(LeagueApplyPcountDialog leagueApplyPcountDialog,
			int minCount) {
		leagueApplyPcountDialog.minCount = minCount;
		return minCount;
	}
	

	public static int setOneValue(LeagueApplyPcountDialog leagueApplyPcountDialog,
			int oneValue) {
		leagueApplyPcountDialog.oneValue = oneValue;
		return oneValue;
	}


	public static NumberPicker getMinCountPicker(
			LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.minCountPicker;
	}

	public static Context getContext(LeagueApplyPcountDialog leagueApplyPcountDialog) {
		return leagueApplyPcountDialog.context;
	}

	public static Dialog setDialog(LeagueApplyPcountDialog leagueApplyPcountDialog,
			Dialog dialog) {
		leagueApplyPcountDialog.dialog = dialog;
		return dialog;
	}

	/**
	 * Replaces the private mSelectionDivider drawable by reflection with the background color. If
	 * the field is missing nothing happens, and a failure is only printed.
	 */
	private void tintDivider(Context context, NumberPicker picker) {
		Field[] fields = NumberPicker.class.getDeclaredFields();

		for (Field f : fields) {
			if (f.getName().equals("mSelectionDivider")) {
				f.setAccessible(true);
				try {
					f.set(picker, new ColorDrawable(context.getResources()
							.getColor(R.color.background)));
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
}
