package net.renleria.date_picker.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.date_picker.wheelpicker.widget.DateWheelLayout;

/** A bottom dialog with a title, the date wheels and cancel / confirm buttons. */
public class DatePicker extends Dialog {

    /** Told the date when the user confirms. */
    public interface OnDatePickedListener {
        void onDatePicked(int year, int month, int day);
    }

    private final LinearLayout content;
    private final TextView titleView;
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        wheelLayout = new DateWheelLayout(activity);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(activity, null, android.R.attr.borderlessButtonStyle);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(activity, null, android.R.attr.borderlessButtonStyle);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(),
                        wheelLayout.getSelectedDay());
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        content.addView(bar);

        content.addView(wheelLayout);
        setContentView(content);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The panel colour; with style 1 its top corners are rounded by radius dp. */
    public void setBackgroundColor(int style, int radius, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        if (style == 1) {
            float r = radius * getContext().getResources().getDisplayMetrics().density;
            background.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        }
        content.setBackground(background);
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }
}
