/*
 * Shows a full-width dialog with one NumberPicker for weight (25 to 250) or height (50 to 250) and
 * reports the chosen number as text to a listener. The start value comes from the constructor
 * string, with 70 for weight and 180 for height when it is empty, and is clamped into range. From
 * then on the picker's change listener keeps value in step, and either button notifies the
 * listener and dismisses. The dismiss listener clears the dialog field.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class HeightWeightDialog {

    Context context = null;
    Dialog dialog = null;
    private NumberPicker numberPicker;
    private Object selectedValue;
    private String valueText;

    /**
     * The number reported on confirm, kept in step with the picker by its change listener.
     */
    private int value;

    /**
     * Must parse as an integer when not empty; the one-argument constructor keeps "0", which
     * clamps to the minimum, so a height picker opens at 50.
     */
    private String initialValue = "0";

    dialogClickListener listener = null;

    private boolean isWeight = false;

    public interface dialogClickListener {

        void sureBtnClick(String result);

        void negativeClick();
    }

    public HeightWeightDialog(Context context) {
        this.context = context;
    }

    /**
     * value is the start number as text; null or empty selects the defaults in showTimeDialog.
     */
    public HeightWeightDialog(Context context, boolean isWeight, String value) {
        this.context = context;
        this.isWeight = isWeight;
        this.initialValue = value;
    }


    public void setOnDialogClckListener(dialogClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    public Dialog showTimeDialog() {
        dialog = new Dialog(context, R.style.WHITdialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getDialog().dismiss();
                setDialog(null);
            }
        });
        // The no-title feature has to be requested before show and setContentView, because a
        // window feature can't be requested once content exists.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE); //去标题
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.alpha = 1.0f; // 透明度
        wl.dimAmount = 0.6f; // 这是背景的透明度
        wl.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);
        window.setContentView(R.layout.wei_hei_dialog);
        final Button confirmButton = (Button) window.findViewById(R.id.cancel_id_ok);
        final Button negative = (Button) window.findViewById(R.id.id_cancel);

        numberPicker = (NumberPicker) window.findViewById(R.id.number_picker);

        // TextUtils.isEmpty covers both null and "", so either gives the default for the chosen
        // kind.
        if (TextUtils.isEmpty(initialValue)) {
            if (isWeight) {
                initialValue = "70";
            } else {
                initialValue = "180";
            }
        }

        // Throws NumberFormatException if initialValue isn't an integer string. value then takes
        // the picker's value, clamped below (the picker itself would wrap 20 round to 246), and
        // follows the user's scrolling, and confirm reports value.
        value = Integer.parseInt(initialValue);

        if (isWeight) {
            numberPicker.setMinValue(25);
            numberPicker.setMaxValue(250);
            // Clamps into the weight range before setting: a start of 300 becomes 250 and 10
            // becomes 25.
            numberPicker.setValue(Math.max(25, Math.min(250, value)));
        } else {
            numberPicker.setMinValue(50);
            numberPicker.setMaxValue(250);
            numberPicker.setValue(Math.max(50, Math.min(250, value)));
        }
        // Reads the clamped value back, so confirming without scrolling reports what the picker
        // shows, such as 50 for a height that started as "0".
        value = numberPicker.getValue();
        try {
            // The picker's first child can't take focus, and with FOCUS_AFTER_DESCENDANTS the
            // picker itself is focused only when no descendant wants focus; any failure here is
            // printed and ignored.
            numberPicker.getChildAt(0).setFocusable(false);
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_AFTER_DESCENDANTS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same reflection as in the time picker dialog: the private mSelectionDivider drawable is
        // swapped for a text_head2 colour.
        setDividerColor(numberPicker);

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                value = newVal;
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sent as plain digits, for example "70".
                    listener.sureBtnClick(value + "");
                }
                getDialog().dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.negativeClick();
                }
                getDialog().dismiss();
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

    private String formatTens(int currentIndex) {
        if (currentIndex == 0) {
            return "00";
        } else if (currentIndex == 1) {
            return "10";
        } else if (currentIndex == 2) {
            return "20";
        } else if (currentIndex == 3) {
            return "30";
        } else if (currentIndex == 4) {
            return "40";
        } else {
            return "50";
        }
    }

    /**
     * Replaces NumberPicker's private mSelectionDivider drawable through reflection; if no field
     * of that name exists nothing changes, and failures are only printed.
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
}
