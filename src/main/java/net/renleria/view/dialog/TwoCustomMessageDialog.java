/*
 * Shows a full-width popup with two tappable choices and a hint line; each choice reports one
 * dialogClickListener callback and then closes the popup. The caller must register the listener
 * before a choice is tapped, because the click handlers call it directly. The dialog field holds
 * the open popup and is set to null once it is dismissed.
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
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class TwoCustomMessageDialog {
    private Context context;
    private Dialog dialog;
    private dialogClickListener clickListener = null;
    private String secondText, firstText;
    boolean cancelable = false;
    private String extraText;
    /**
     * Fixed at construction and always written to the hint view, even when null.
     */
    private final String hintText;

    public TwoCustomMessageDialog(Context context, String firstText, String secondText,String hintText) {
        this.context = context;
        this.secondText = secondText;
        this.firstText = firstText;
        this.hintText = hintText;
    }


    public interface dialogClickListener {
        void carmerBtnClick();

        void takePickBtnClick();
    }

    public void setOnDialogClckListener(dialogClickListener listener) {
        this.clickListener = listener;
    }

    @SuppressLint("NewApi")
    public Dialog showTwoMessageDialog() {
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing again has no effect; the field is then cleared, so it is null after
                // the popup closes.
                TwoCustomMessageDialog.this.dialog.dismiss();
                TwoCustomMessageDialog.this.dialog = null;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        lp.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.two_custom_message_dialog);
        TextView message = (TextView) window.findViewById(R.id.cancel_follow);
        TextView message2 = (TextView) window.findViewById(R.id.cancel_follow_two);
        TextView message3 = (TextView) window.findViewById(R.id.cancel_follow_two_hint);
        View ly = window.findViewById(R.id.message_two_layout);
        // Texts are set without null checks, and a null string shows an empty row.
        message.setText(firstText);
        message2.setText(secondText);
        message3.setText(hintText);
        // The first text view itself is tappable and reports carmerBtnClick.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.carmerBtnClick();
                dialog.dismiss();
            }
        });
        // The second choice listens on the whole layout that contains it, not just its text, and
        // reports takePickBtnClick.
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.takePickBtnClick();
                dialog.dismiss();
            }
        });
        return dialog;
    }

}
