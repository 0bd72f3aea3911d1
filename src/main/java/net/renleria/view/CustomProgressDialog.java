package net.renleria.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.renleria.R;

/**
 * The app's loading dialog: a spinner with a short message, centred on the screen.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * @param cancelable whether the back key closes the dialog
     */
    public static CustomProgressDialog createDialog(Context context, boolean cancelable) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.custom_progress_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public CustomProgressDialog setMessage(String message) {
        TextView tvMsg = findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg != null) {
            tvMsg.setText(message);
        }
        return this;
    }

    /**
     * Ends the wait with a result: the message stays a second, then the dialog closes. failed only
     * tells the result's kind; the text says it.
     */
    public void setCheckMark(String message, boolean failed) {
        setMessage(message);
        TextView tvMsg = findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg != null) {
            tvMsg.postDelayed(this::dismiss, 1000);
        } else {
            dismiss();
        }
    }
}
