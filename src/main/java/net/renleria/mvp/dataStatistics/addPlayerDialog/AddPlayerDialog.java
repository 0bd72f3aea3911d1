/*
 * Shows a modal with a number field and a name field and passes the entered values to a registered
 * listener. The caller sets the listener with setOnDialogClckListener and then calls show, which
 * builds a fresh Dialog each time and wires both buttons. dismiss closes whichever dialog show
 * created last.
 */
package net.renleria.mvp.dataStatistics.addPlayerDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;

/**
 * 带两个输入框的dialog
 */
public class AddPlayerDialog {

    /**
     * Holds the Dialog from the latest show call; it stays null until show runs.
     */
    public Dialog dialog;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALTERNATE = 1;

    /**
     * Callback for the two buttons; sureBtnClick receives the number first and the name second.
     */
    public interface dialogClickListener {
        void sureBtnClick(String number, String name);

        void cancelClick();
    }

    public AddPlayerDialog.dialogClickListener clickListener = null;
    public Context context;

    public AddPlayerDialog(Context c) {
        context = c;

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDialogClckListener(AddPlayerDialog.dialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("NewApi")
    public Dialog show() {

        // A new Dialog is created on every call, so a previous one is replaced in the field but is
        // not dismissed here.
        dialog = new Dialog(context, R.style.WHITdialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is shown before the window attributes and content view are applied.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;
        // Width is taken from AppUtils.getWindowsW for the context, and the background drawable
        // set below is fully transparent.
        lp.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(lp);
        window.setContentView(R.layout.add_player_dialog);
        Button sure_Btn = window.findViewById(R.id.cancel_id_ok);
        Button cancel_Btn = window.findViewById(R.id.id_cancel);
        EditText et_name = window.findViewById(R.id.et_name);
        EditText et_number = window.findViewById(R.id.et_number);

        // Both fields are cleared so each showing starts empty.
        et_name.setText("");
        et_number.setText("");
        sure_Btn.setOnClickListener(v -> {
            String numberStr = et_number.getText().toString();
            // An empty number stops confirmation with a toast, and the dialog stays open.
            if (TextUtils.isEmpty(numberStr)) {
                ToastUtil.makeShortText(context, context.getString(R.string.hint_jerseyNum_must_be_numeric));
                return;
            }

            String name = et_name.getText().toString();
            // An empty name falls back to the number, so number "7" with a blank name gives
            // sureBtnClick("7", "7").
            if (TextUtils.isEmpty(name))
                name = numberStr;

            // The listener runs before dismissal; with no listener the dialog just closes.
            if (clickListener != null) {
                clickListener.sureBtnClick(numberStr, name);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // Cancel notifies the listener, if there is one, and then closes the dialog.
        cancel_Btn.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.cancelClick();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });


        return dialog;
    }

}
