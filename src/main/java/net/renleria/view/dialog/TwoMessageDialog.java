/*
 * Shows a full-width popup with two tappable text rows; each row reports one dialogClickListener
 * callback and then closes the popup. When a text is given, the part before its first colon is
 * drawn in the text_black colour through a ForegroundColorSpan. The dialog field holds the open
 * popup, and the dismiss listener clears it.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.utils.ScreenUtils;

import net.renleria.R;

public class TwoMessageDialog {
    private Context context;
    private String message;
    private Dialog dialog;
    private dialogClickListener clickListener = null;
    private String secondText, firstText;
    boolean cancelable = false;

    public TwoMessageDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * Without texts, both rows show whatever the layout defines.
     */
    public TwoMessageDialog(Context context) {
        this.context = context;
    }


    public TwoMessageDialog(Context context, String message, boolean cancelable) {
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
    }

    /**
     * Each text may contain a colon, and the part before it is coloured, as in "Camera:take
     * photo".
     */
    public TwoMessageDialog(Context context, String firstText, String secondText) {
        this.context = context;
        this.secondText = secondText;
        this.firstText = firstText;

    }

    public interface dialogClickListener {
        void carmerBtnClick();

        void takePickBtnClick();
    }

    public void setOnDialogClckListener(dialogClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Calls through on any dialog created earlier; dismissing a closed dialog has no effect.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @SuppressLint("NewApi")
    public Dialog showTwoMessageDialog() {
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // If the field is already null, the resulting NullPointerException is only logged.
                try {
                    TwoMessageDialog.this.dialog.dismiss();
                    TwoMessageDialog.this.dialog = null;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.two_message_dialog);
        TextView message = (TextView) window.findViewById(R.id.cancel_follow);
        TextView message2 = (TextView) window.findViewById(R.id.cancel_follow_two);
        // The same span instance is applied to the builders of both rows.
        ForegroundColorSpan colorSpanTwo = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_black));
        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_black));

        if (firstText != null) {
            message.setText(firstText);//修改textview内容
            SpannableStringBuilder spannableStrin = new SpannableStringBuilder(message.getText()
                    .toString());//为指定存在的一个textview的内容再设置部分字的颜色
            // Takes the text up to the first colon: "Camera:take photo" gives "Camera", so
            // characters 0 to 6 are coloured. With no colon, split returns the whole text, so all
            // of it is coloured.
            String tempString = firstText.split(":")[0];
            // An index error from setSpan is logged, and the row keeps the plain text set just
            // above.
            try {
                spannableStrin.setSpan(colorSpanTwo, 0, tempString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                message.setText(spannableStrin);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }

        if (secondText != null) {
            // Applies the same colouring as the first row, this time to secondText.
            message2.setText(secondText);//修改textview内容
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message2.getText()
                    .toString());//为指定存在的一个textview的内容再设置部分字的颜色
            String tempString = secondText.split(":")[0];
            try {
                spannableStringBuilder.setSpan(colorSpanTwo, 0, tempString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                message2.setText(spannableStringBuilder);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional here; the row still closes the popup when none is set.
                if (clickListener != null) {
                    clickListener.carmerBtnClick();
                }

                // Closes through the field, which holds the popup until its dismiss listener
                // clears it.
                TwoMessageDialog.this.dialog.dismiss();
            }
        });
        message2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.takePickBtnClick();
                }

                TwoMessageDialog.this.dialog.dismiss();
            }
        });
        return dialog;
    }


}
