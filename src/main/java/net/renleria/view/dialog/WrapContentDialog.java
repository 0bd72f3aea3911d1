/*
 * Shows a plain message dialog with a positive and a negative button. The constructors take the
 * message and optional button labels, setOnDialogClckListener takes the callbacks, and
 * showTimeDialog builds the window, fills the texts and returns the shown dialog. Each button
 * calls its callback first and then dismisses, after which the dismiss listener sets the dialog
 * field to null.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class WrapContentDialog {
    public Context context;
    public String message;
    public Dialog dialog;
    /**
     * Read in showTimeDialog; with the default false the back key does not close the dialog.
     */
    public boolean cancelable = false;
    public String positiveText;
    public String negativeText;
    public dialogClickListener clickListener = null;

    /**
     * Button labels stay null here, so the labels defined in the layout are shown.
     */
    public WrapContentDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public WrapContentDialog(Context context, String message, String positiveText, String negativeText) {
        this.context = context;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }


    public interface dialogClickListener {
        void sureBtnClick();

        void negativeClick();
    }

    public void setOnDialogClckListener(dialogClickListener listener) {
        clickListener = listener;
    }

    @SuppressLint("NewApi")
    public Dialog showTimeDialog() {
        dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        // Once this runs the dialog field is null, so showTimeDialog must be called again to show
        // the dialog anew.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WrapContentDialog.this.dialog.dismiss();
                WrapContentDialog.this.dialog = null;
            }
        });
        // Requested before show() and setContentView, as a window feature must be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;
        lp.width = AppUtils.getWindowsW(context);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setContentView(R.layout.wrap_content_dialog);
        TextView cancel_follow = (TextView) window.findViewById(R.id.cancel_follow);
        cancel_follow.setText(message);

        Button okButton = (Button) window.findViewById(R.id.cancel_id_ok);
        Button cacnelButton = (Button) window.findViewById(R.id.id_cancel);
        View line_in_btn = window.findViewById(R.id.line_in_btn);
        // A null label keeps the layout's text; an empty string would blank the button.
        if (positiveText != null) {
            okButton.setText(positiveText);
        }
        if (negativeText != null) {
            cacnelButton.setText(negativeText);
        }
        // The callback runs before dismissal, so the dialog field is still set while it runs.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.sureBtnClick();
                }
                dialog.dismiss();
            }
        });

        cacnelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.negativeClick();
                dialog.dismiss();
            }
        });
        return dialog;
    }

}
