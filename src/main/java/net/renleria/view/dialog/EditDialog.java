/*
 * Shows a full-width dialog with a title, a hinted text field and two buttons, and reports the
 * typed text to a listener. Confirm passes the text but leaves the dialog open, so the caller
 * closes it through dissMiss; cancel notifies the listener and then closes it. The dismiss
 * listener clears the dialog field, which makes dissMiss a no-op afterwards.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class EditDialog {

    Context context = null;
    Dialog dialog = null;
    private EditText editText;
    Button cancel = null;
    Button sure = null;
    TextView title = null;

    dialogClickListener listener = null;

    private String secondString;

    private String hint;

    public interface dialogClickListener {

        void sureBtnClick(String result);

        void negativeClick();
    }

    /**
     * The third argument becomes the title text and the second the input hint.
     */
    public EditDialog(Context context,String hint, String title) {
        this.context = context;
        this.hint = hint;
        this.secondString = title;
    }

    public void dissMiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setOnDialogClckListener(dialogClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    public Dialog showOneMessageDialog() {
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        // The lambda parameter shadows the field, so this.dialog is used to reach the field before
        // clearing it.
        dialog.setOnDismissListener(dialog -> {
            this.dialog.dismiss();
            this.dialog = null;
        });
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE); //去标题
        // The show listener is registered before show so that the input takes focus and the
        // keyboard opens once the window is visible.
        dialog.setOnShowListener(dialog1 -> focusInput());
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.alpha = 1.0f; // 透明度
        wl.dimAmount = 0.6f; // 这是背景的透明度
        wl.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);
        window.setContentView(R.layout.edit_dialog);
        title = window.findViewById(R.id.edit_title);
        editText = window.findViewById(R.id.edit_input);
        cancel = window.findViewById(R.id.id_cancel);
        sure = window.findViewById(R.id.cancel_id_ok);
        title.setText(secondString);
        editText.setHint(hint);
        // Input is restricted by the shared AppUtils.inputFilters.
        editText.setFilters(AppUtils.inputFilters);

        // Confirm does not dismiss; the listener decides, for example after checking the text,
        // whether to call dissMiss.
        sure.setOnClickListener(v -> {
            if (listener != null) {
                listener.sureBtnClick(editText.getText().toString());
            }
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.negativeClick();
            }
            if (dialog != null) {
                dialog.dismiss();

            }
        });
        return dialog;
    }

    /**
     * Makes the field focusable, focuses it and toggles the soft keyboard, which opens it when
     * hidden; nothing happens if the views haven't been bound yet.
     */
    private void focusInput() {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
