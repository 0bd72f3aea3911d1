// Working replacement for Android-PickerView 4.x (com.bigkoo.pickerview, not served): a dialog with one
// wheel per chosen field (year, month, day, hour, minute, second) kept inside the range; the
// submit button reports the chosen time.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    private Dialog create() {
        Dialog d = new Dialog(options.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(options.outSideCancelable);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.cancelText, options.cancelColor, pad);
        TextView title = text(options.titleText, options.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.submitText, options.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        Calendar start = options.startDate, end = options.endDate;
        current.setTimeInMillis((options.date != null ? options.date : Calendar.getInstance()).getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setWrapSelectorWheel(options.cyclic);
            wheels[i] = wheel;
            if (options.type.length > i && options.type[i]) {
                row.addView(wheel);
                String label = options.labels.length > i ? options.labels[i] : "";
                if (label != null && !label.isEmpty()) {
                    row.addView(text(label, null, 0));
                }
            }
            final int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                current.set(FIELDS[field], field == 1 ? newVal - 1 : newVal);
                refresh(start, end);
            });
        }
        refresh(start, end);
        root.addView(row);
        cancel.setOnClickListener(v -> d.dismiss());
        submit.setOnClickListener(v -> {
            if (options.listener != null) {
                options.listener.onTimeSelect(current.getTime(), v);
            }
            d.dismiss();
        });
        d.setContentView(root);
        if (!options.dialog && d.getWindow() != null) {
            d.getWindow().setGravity(Gravity.BOTTOM);
            d.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView text(String s, Integer color, int pad) {
        TextView tv = new TextView(options.context);
        tv.setText(s);
        tv.setPadding(pad, pad, pad, pad);
        if (color != null) {
            tv.setTextColor(color);
        }
        return tv;
    }

    /** Keeps the chosen time in the range and sets each wheel's bounds and value. */
    private void refresh(Calendar start, Calendar end) {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        int year = current.get(Calendar.YEAR);
        int[] min = {start != null ? start.get(Calendar.YEAR) : year - 100, 1, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : year + 100, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(max[i]);
            wheel.setMinValue(min[i]);
            int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(Math.max(min[i], Math.min(max[i], value)));
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
