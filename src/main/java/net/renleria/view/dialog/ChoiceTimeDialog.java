/*
 * Shows a dialog that ignores outside taps and holds a NumberPicker limited to 5 to 30, then hands
 * the chosen value to a listener when OK is tapped. The seconds field carries the starting value
 * into showTimeDialog and is updated by the picker's change listener. OK reports the current value
 * of seconds. The back key goes through a key listener that needs two presses within two seconds
 * and then finishes the current activity through AppManager.
 */
package net.renleria.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import net.renleria.R;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;

public class ChoiceTimeDialog {

    private Dialog dialog;
    private Context context;
    dialogClickListener clickListener;
    private int seconds;
    /**
     * Time of the last back press that showed the hint; because it starts at 0, the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0L;
    private NumberPicker picker;
    private String TAG = "ChoiceTimeDialog";

    public void setListener(dialogClickListener listener) {
        this.clickListener = listener;
    }

    public ChoiceTimeDialog(Context context) {
        this.context = context;
        seconds = 0;
    }

    public ChoiceTimeDialog(Context context, int seconds) {
        this.context = context;
        this.seconds = seconds;
    }


    public Dialog showTimeDialog() {

        dialog = new Dialog(context, R.style.WHITdialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(keyListener);

        if (!dialog.isShowing())
            dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.alpha = 1.0f;
        windowParams.dimAmount = 0.6f;
        int dialogW = AppUtils.getWindowsW(context);
        windowParams.width = dialogW;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowParams);
        window.setContentView(R.layout.choice_time_dialog);

        Button btnOk = (Button) window.findViewById(R.id.btn_start_game);
        picker = (NumberPicker) window.findViewById(R.id.choice_time);
        if (seconds == 0) seconds = 12;
        picker.setMinValue(5);
        picker.setMaxValue(30);
        picker.setValue(seconds);
        // getChildAt(0) returns null on a picker with no children, so the catch keeps that failure
        // from stopping the rest of the dialog setup.
        try {
            picker.getChildAt(0).setFocusable(false);
            picker.setDescendantFocusability(NumberPicker.FOCUS_AFTER_DESCENDANTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        styleEditText();
        hideSelectionDivider(picker);
        // Only scrolling updates seconds; if the user never moves the picker, OK reports the
        // seeded value, e.g. 12 for the one-argument constructor.
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            seconds = newVal;
        });
        btnOk.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.sureBtnClick(seconds);
            dialog.dismiss();
        });

        return dialog;
    }


    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (event.KEYCODE_BACK == keyCode && event.ACTION_DOWN == event.getAction()) {
                long firstPressTime = System.currentTimeMillis();
                // 两秒内第二次按返回键才结束当前界面
                if (firstPressTime - lastBackPressTime > 2000) {
                    ToastUtil.makeShortText(context, context.getString(R.string.hint_press_to_exit_live));
                    lastBackPressTime = firstPressTime;
                    return true;
                } else {
                    // After finishing the activity the method falls through to return false, which
                    // leaves the back event to the dialog's default handling.
                    AppManager.getAppManager().finishActivity();
                }
            }
            return false;
        }
    };

    /**
     * 设置numberpicker里文字的属性
     */
    private void styleEditText() {
        // Only a first child that is an EditText gets styled: black text at size 16, which
        // setTextSize(float) reads as sp.
        if (picker.getChildCount() > 0) {
            View child = picker.getChildAt(0);
            if (child instanceof EditText) {
                ((EditText) child).setTextColor(ContextCompat.getColor(context, R.color.text_black));
                ((EditText) child).setTextSize(16);
            }
        }
    }


    private void hideSelectionDivider(NumberPicker picker) {
        // Looks up NumberPicker's declared fields by name and swaps the divider drawable for a
        // transparent one. It returns at the first match, and a failure on one field is printed
        // before the search continues.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            try {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    pf.set(picker, new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface dialogClickListener {
        void sureBtnClick(int times);
    }

}
