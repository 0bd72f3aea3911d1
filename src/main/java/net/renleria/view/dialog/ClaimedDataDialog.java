/*
 * Shows a confirmation dialog from the cancel_big_attention_dialog layout: a message, an optional
 * name field and one or two buttons. Constructors and setters only store options, and
 * showOneMessageDialog reads them while building the view, so setTextGravity and setUserName must
 * be called before it. OK passes the field's current text to the listener without closing the
 * dialog, so the caller closes it with dismissDialog. Cancel notifies the listener and then closes
 * it.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class ClaimedDataDialog {

    private Dialog dialog;
    private Context context;
    dialogClickListener clickListener = null;
    //提示信息
    private String message;
    /**
     * Null keeps the layout's own gravity for the message text.
     */
    private Integer textGravity;
    //按钮信息
    private String sureText;
    /**
     * Set only by the four-argument constructor, together with sureText; when either is null, that
     * button keeps the layout's label.
     */
    private String negativeText;
    //userName
    private String userName;
    /**
     * False by default, so the name field stays hidden unless setUserName is called with true.
     */
    private boolean editVisible;

    //是否隐藏取消按钮  只有一个确定按钮
    private boolean hideNegativeButton = false;

    public void setOnDialogClckListener(dialogClickListener listener) {
        this.clickListener = listener;
    }

    public ClaimedDataDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public ClaimedDataDialog(Context context, String message, boolean hideNegativeButton) {
        this.context = context;
        this.message = message;
        this.hideNegativeButton = hideNegativeButton;
    }

    public ClaimedDataDialog(Context context, String message, String sureText, String
            negativeText) {
        this.context = context;
        this.message = message;
        this.sureText = sureText;
        this.negativeText = negativeText;
    }
    /**
     * Has no effect once the dialog has been dismissed, because the dismiss listener sets the
     * field to null.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Integer getTextGravity() {
        return textGravity;
    }

    public void setTextGravity(Integer textGravity) {
        this.textGravity = textGravity;
    }

    public void setUserName(String userName, boolean visible) {
        this.userName = userName;
        editVisible = visible;
    }

    @SuppressLint("NewApi")
    public Dialog showOneMessageDialog() {

        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dialogInterface -> {
            dialog.dismiss();
            dialog = null;
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.alpha = 1.0f;
        windowParams.dimAmount = 0.6f;
        int dialogW = AppUtils.getWindowsW(context);
        windowParams.width = dialogW;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowParams);
        window.setContentView(R.layout.cancel_big_attention_dialog);

        TextView tv = (TextView) window.findViewById(R.id.cancel_follow);
        tv.setText(message);
        if (textGravity != null) {
            tv.setGravity(textGravity);
        }
        Button btnOk = (Button) window.findViewById(R.id.cancel_id_ok);
        Button btnCancel = (Button) window.findViewById(R.id.id_cancel);
        View lineInBtn = window.findViewById(R.id.line_in_btn);
        EditText editText = (EditText) window.findViewById(R.id.claimed_dialog_edit);
        SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.real_player_hint_name));
        // The true flag makes the size 12 density-independent pixels, applied across the whole
        // hint text.
        spannableString.setSpan(
                new AbsoluteSizeSpan(12, true),
                0,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        );
        editText.setHint(new SpannableString(spannableString));
        if (editVisible) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        // Prefilling happens whether or not the field is visible, so with a hidden field OK still
        // reports the stored name, e.g. setUserName("abc", false) makes sureBtnClick receive
        // "abc".
        if (!TextUtils.isEmpty(userName)) {
            editText.setText(userName);
        }

        // Hiding Cancel also hides the divider line between the buttons, leaving OK on its own.
        if (hideNegativeButton) {
            btnCancel.setVisibility(View.GONE);
            lineInBtn.setVisibility(View.GONE);
        }

        if (sureText != null)
            btnOk.setText(sureText);

        if (negativeText != null)
            btnCancel.setText(negativeText);

        // Without a listener, tapping OK does nothing, since this handler never dismisses the
        // dialog.
        btnOk.setOnClickListener(v -> {
            if (clickListener != null) {
                String content = editText.getText().toString();
                clickListener.sureBtnClick(content);
            }
        });

        btnCancel.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.negativeClick();
            // The null check covers the case where the dismiss listener has already cleared the
            // field, for example when the listener closed the dialog inside negativeClick.
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public interface dialogClickListener {
        void sureBtnClick(String s);

        void negativeClick();
    }
}
