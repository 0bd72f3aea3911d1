/*
 * Shows a one-button notice dialog with a caller-supplied message and reports the confirm press to
 * an optional listener. showTimeDialog builds a new Dialog on each call and shows it. It then sets
 * the window width from AppUtils.getWindowsW, dims the screen behind it, and fills it with the
 * camera_dialog layout. The cancel button and the divider next to it are hidden, and the dialog is
 * not cancelable, so confirm is the only way the user can close it.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class CameraPermionDialog {

    private Context context;
    private String message;
    private Dialog cancelDialog;
    /**
     * Optional. With no listener set, confirm just closes the dialog.
     */
    dialogClickListener mOnDialoglListening = null;
    private boolean canapply = false;

    public CameraPermionDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void setOnDialogClckListener(dialogClickListener mOnDialoglListening) {
        this.mOnDialoglListening = mOnDialoglListening;
    }

    @SuppressLint("NewApi")
    public Dialog showTimeDialog() {
        cancelDialog = new Dialog(context);
        // Not cancelable, so neither the back key nor an outside tap closes the dialog; only the
        // confirm handler does.
        cancelDialog.setCancelable(false);
        // Clears the field on dismissal, so each showTimeDialog call works on its own freshly
        // built Dialog.
        cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
        });
        // 设置无标题
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before any content is added, so it is called before
        // show(). The window attributes and the layout are applied after show(), on the live
        // window.
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        WindowManager.LayoutParams lp = cancelDialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度

        // The dialog width comes from AppUtils.getWindowsW. The dim is 0.6 and the dialog itself
        // stays fully opaque.
        int windowsW = AppUtils.getWindowsW(context);
        lp.width = windowsW;
        // A transparent background replaces the default dialog frame, so only the layout's own
        // drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.camera_dialog);
        TextView messageText = (TextView) window.findViewById(R.id.cancel_follow);
        messageText.setText(message);
        final Button sure = (Button) window.findViewById(R.id.cancel_id_ok);
        final Button cancel = (Button) window.findViewById(R.id.id_cancel);
        // Hiding cancel and its divider leaves a single full-width confirm button.
        cancel.setVisibility(View.GONE);
        View line_in_btn = window.findViewById(R.id.line_in_btn);
        line_in_btn.setVisibility(View.GONE);



        // The listener is called before dismissal, so it runs while the dialog is still showing.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mOnDialoglListening != null) {
                    mOnDialoglListening.sureBtnClick();
                }
                cancelDialog.dismiss();
            }
        });
        // Bound even though the button is hidden, so negativeClick fires only if the button is
        // made visible again.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mOnDialoglListening != null) {
                    mOnDialoglListening.negativeClick();
                }
                cancelDialog.dismiss();
            }
        });
        // Returns the showing dialog so callers can keep or close it.
        return cancelDialog;
    }

    public interface dialogClickListener {
        void sureBtnClick();
        void negativeClick();
    }

}
