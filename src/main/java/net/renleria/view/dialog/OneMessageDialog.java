/*
 * Shows a centred confirmation popup with one message and up to two buttons, built from
 * constructor arguments and returned by show(). A caller constructs it, optionally registers a
 * dialogClickListener, then calls show(). Each button reports to that listener and then closes the
 * popup. The dialog field holds the popup currently open and is cleared by the dismiss listener,
 * so dismiss() only acts on a popup that is still showing.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class OneMessageDialog {
    private Context context;
    private String message, sureText, cancelText;
    private Dialog dialog;
    /**
     * Optional; when null, the buttons still close the popup but report nothing.
     */
    private dialogClickListener clickListener = null;
    /**
     * Package-visible flag; when true, show() hides the button held in sureButton and the divider,
     * leaving a single button.
     */
    boolean hideNegative = false;

    public OneMessageDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public OneMessageDialog(Context context, String message, boolean hideNegative) {
        this.context = context;
        this.message = message;
        this.hideNegative = hideNegative;
    }

    public OneMessageDialog(Context context, String message, String sureText, boolean hideNegative) {
        this.context = context;
        this.message = message;
        this.hideNegative = hideNegative;
        this.sureText = sureText;
    }

    public OneMessageDialog(Context context, String message, String sureText, String cancelText) {
        this.context = context;
        this.message = message;
        this.sureText = sureText;
        this.cancelText = cancelText;
    }

    /**
     * Resolves the three string resource ids at construction time, so the context must already be
     * able to load resources here rather than at show().
     */
    public OneMessageDialog(Context context, int message, int sureText, int cancelText) {
        this.context = context;
        this.message = context.getString(message);
        this.sureText = context.getString(sureText);
        this.cancelText = context.getString(cancelText);
    }

    public interface dialogClickListener {
        void sureBtnClick();

        void negativeClick();
    }

    public void setOnDialogClckListener(OneMessageDialog.dialogClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Does nothing before show() or once the popup has closed, because dialog is then null or not
     * showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressLint("NewApi")
    public Dialog show() {
        // Returns null instead of a dialog when the context is an Activity that is already
        // destroyed, so callers must check the result before using it.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return null;
        }
        dialog = new Dialog(context, R.style.WHITdialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(di -> {
            try {
                // Clears the field only while it still refers to this dialog, so a newer dialog
                // opened by a later show() is not lost when an older one finishes closing.
                if (dialog == di) {
                    dialog.dismiss();
                    dialog = null;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        // Must run before any content is set, because Android rejects window feature requests
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A failure while showing is only logged, and the window setup below still runs.
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        lp.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.cancel_attention_dialog);
        TextView messages = (TextView) window.findViewById(R.id.cancel_follow);
        messages.setText(message);
        // The button in cancelButton (id cancel_id_ok) shows sureText and reports sureBtnClick.
        // The one in sureButton (id id_cancel) shows cancelText and reports negativeClick.
        Button cancelButton = (Button) window.findViewById(R.id.cancel_id_ok);
        Button sureButton = (Button) window.findViewById(R.id.id_cancel);
        View linView = window.findViewById(R.id.line_in_btn);
        if (hideNegative) {
            sureButton.setVisibility(View.GONE);
            linView.setVisibility(View.GONE);
        }
        // A null text keeps the label defined in the layout; only some constructors set these
        // fields.
        if (sureText != null) {
            cancelButton.setText(sureText);
        }
        if (cancelText != null) {
            sureButton.setText(cancelText);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismissing, so it runs while the dialog field is
                // still set.
                if (clickListener != null) {
                    clickListener.sureBtnClick();
                }

                if (OneMessageDialog.this.dialog != null) {
                    OneMessageDialog.this.dialog.dismiss();
                }
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.negativeClick();
                }

                if (OneMessageDialog.this.dialog != null) {
                    OneMessageDialog.this.dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
