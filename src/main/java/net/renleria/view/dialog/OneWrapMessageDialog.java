/*
 * Shows a popup with one wrapping message and up to two buttons. In center-text mode it instead
 * shows a centred message with only the button held in sureButton. Callers construct it,
 * optionally register a dialogClickListener and call showOneMessageDialog(). Each visible button
 * reports to the listener and then closes the popup. The dialog field tracks the open popup and is
 * cleared when it is dismissed.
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

public class OneWrapMessageDialog {
    private Context context;
    private String message, sureText, cancelText;
    private Dialog dialog;
    private dialogClickListener clickListener = null;
    /**
     * When true, the button held in sureButton and the divider are hidden, leaving only
     * cancelButton.
     */
    boolean hideNegative = false;
    /**
     * Set only by the constructor that takes it as its first flag; it switches the layout to the
     * centred message view.
     */
    boolean showCenterText = false;

    public OneWrapMessageDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public OneWrapMessageDialog(Context context, String message, boolean hideNegative) {
        this.context = context;
        this.message = message;
        this.hideNegative = hideNegative;
    }

    /**
     * The parameter order differs from the other constructors: the flag and cancelText come before
     * message. With showCenterText true, cancelText labels the one remaining button.
     */
    public OneWrapMessageDialog(Context context, boolean showCenterText, String cancelText, String message) {
        this.context = context;
        this.message = message;
        this.cancelText = cancelText;
        this.showCenterText = showCenterText;
    }

    public OneWrapMessageDialog(Context context, String message, String sureText, String cancelText) {
        this.context = context;
        this.message = message;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    public interface dialogClickListener {
        void sureBtnClick();

        void negativeClick();
    }

    public void setOnDialogClckListener(OneWrapMessageDialog.dialogClickListener listener) {
        this.clickListener = listener;
    }

    @SuppressLint("NewApi")
    public Dialog showOneMessageDialog() {
        dialog = new Dialog(context);
        // A tap outside does not close this popup; only a button or the back key does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Dismissing a dialog that is already closing has no further effect. The field is
                // nulled only when it still holds this instance, so a popup from a later call is
                // kept.
                dialogInterface.dismiss();
                if (dialog == dialogInterface) {
                    dialog = null;
                }
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shown before the window is configured, with no check on the context, so the context must
        // be able to host a window when this is called.
        dialog.show();

        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        lp.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.cancel_wrap_attention_dialog);
        TextView messages = (TextView) window.findViewById(R.id.cancel_follow);
        // Used only in center mode, where it takes the message in place of messages.
        TextView messages2 = (TextView) window.findViewById(R.id.cancel_follow_center);
        messages.setText(message);
        Button cancelButton = (Button) window.findViewById(R.id.cancel_id_ok);
        Button sureButton = (Button) window.findViewById(R.id.id_cancel);
        View linView = window.findViewById(R.id.line_in_btn);
        if (hideNegative) {
            sureButton.setVisibility(View.GONE);
            linView.setVisibility(View.GONE);
        }
        // Center mode hides messages, the divider and cancelButton, then moves the text to
        // messages2. sureButton stays and is labelled by cancelText when one was given.
        if (showCenterText) {
            messages.setVisibility(View.GONE);
            linView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            messages2.setVisibility(View.VISIBLE);
            messages2.setText(message);
        }
        if (sureText != null) {
            cancelButton.setText(sureText);
        }
        if (cancelText != null) {
            sureButton.setText(cancelText);
        }

        // cancelButton (id cancel_id_ok) carries sureText and reports sureBtnClick; sureButton (id
        // id_cancel) carries cancelText and reports negativeClick. Both close the popup after
        // notifying the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.sureBtnClick();
                }

                if (OneWrapMessageDialog.this.dialog != null) {
                    OneWrapMessageDialog.this.dialog.dismiss();
                }
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.negativeClick();
                }

                if (OneWrapMessageDialog.this.dialog != null) {
                    OneWrapMessageDialog.this.dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
