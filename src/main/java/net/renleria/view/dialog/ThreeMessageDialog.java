/*
 * Shows a full-width popup with three tappable text rows; each row reports a separate
 * DialogClickListener callback and then closes the popup. The texts come from the constructor, and
 * setTextDirection must be called before showDialog() to change the row alignment. dismiss()
 * closes the last dialog built by showDialog().
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ScreenUtils;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.util.DisplayUtil;

public class ThreeMessageDialog {
    private Context context;
    private Dialog dialog;
    private String firstText, secondText, thirdText;


    /**
     * Default used as a marker: any other value passed to setTextDirection switches the rows to
     * left alignment, and the value itself is not applied as a gravity.
     */
    int gravity = Gravity.BOTTOM;
    private DialogClickListener clickListener;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public interface DialogClickListener {
        void oneClick();

        void twoClick();

        void threeClick();
    }

    public void setDialogListener(DialogClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Only compared with Gravity.BOTTOM in showDialog(). For example, Gravity.LEFT or any other
     * non-BOTTOM int gives left-aligned rows with a 10dp margin.
     */
    public void setTextDirection(int dialog_left_text_gravity) {
        this.gravity = dialog_left_text_gravity;
    }

    @SuppressLint("NewApi")
    public Dialog showDialog() {
        dialog = new Dialog(context);
        // The back key closes the popup; no dismiss listener is attached, so dialog keeps
        // referring to the closed instance.
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        // The width is the full screen width from ScreenUtils.
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.three_message_dialog);
        TextView t1 = window.findViewById(R.id.three_admin);
        TextView t2 = window.findViewById(R.id.three_record);
        TextView t3 = window.findViewById(R.id.three_refree);

        if (gravity != Gravity.BOTTOM) {
            t1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            t2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            t3.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            applyLeftMargin(t1);
            applyLeftMargin(t2);
            applyLeftMargin(t3);
        }

        // Null or empty texts leave the row showing the text defined in the layout, as with the
        // context-only constructor.
        if (!TextUtils.isEmpty(firstText)) {
            t1.setText(firstText);
        }

        if (!TextUtils.isEmpty(secondText)) {
            t2.setText(secondText);
        }

        if (!TextUtils.isEmpty(thirdText)) {
            t3.setText(thirdText);
        }
        // Each row notifies the listener first and then closes the dialog read from the field.
        t1.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.oneClick();
            }
            dialog.dismiss();
        });

        t2.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.twoClick();
            }
            dialog.dismiss();
        });

        t3.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.threeClick();
            }
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Requires the row to sit in a LinearLayout, since its params are cast to
     * LinearLayout.LayoutParams. The 10dp margin is converted to pixels with the application
     * context.
     */
    private void applyLeftMargin(TextView textView) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.leftMargin = DisplayUtil.dip2px(RenleriaApplication.context(), 10);
        textView.setLayoutParams(lp);
    }

    public ThreeMessageDialog(Context context, String firstText, String secondText, String thirdText) {
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * All three texts stay null, so the layout's own texts are shown.
     */
    public ThreeMessageDialog(Context context) {
        this.context = context;
    }
}
