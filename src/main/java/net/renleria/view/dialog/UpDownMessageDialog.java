/*
 * Builds and shows a confirmation dialog for a forfeited game, with the home side in the upper row
 * and the away side in the lower one. The constructor fixes the texts and which side forfeits,
 * setFormat may change the scoring style, and showOneMessageDialog shows the dialog, fills both
 * rows and wires the two buttons to the listener given to setOnDialogClckListener. The dialog
 * field holds the shown dialog until it is dismissed, when the dismiss listener sets it back to
 * null.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class UpDownMessageDialog {
    public Context context;
    public String title;
    public String content;
    public Dialog dialog;
    public dialogClickListener clickListener = null;
    public String confirmText;
    public String cancelText;
    // true when the home (upper) side forfeits the game
    public boolean homeWaiver;
    /**
     * Only the exact value "3VS3" switches to win/loss marks; any other value shows numeric
     * scores. It must not be null, since showOneMessageDialog calls equals on it.
     */
    public String format = "5VS5";

    public UpDownMessageDialog(Context context, String title, String content, boolean homeWaiver, String confirmText, String cancelText) {
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.homeWaiver = homeWaiver;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setOnDialogClckListener(UpDownMessageDialog.dialogClickListener listener) {
        clickListener = listener;
    }

    /**
     * Each callback runs before the button that fired it dismisses the dialog.
     */
    public interface dialogClickListener {
        void negativeClick();

        void sureBtnClick();
    }

    @SuppressLint("NewApi")
    public Dialog showOneMessageDialog() {
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(false);
        // Clearing the field here is what the button handlers' null checks test, so a click after
        // dismissal does not touch a closed dialog.
        dialog.setOnDismissListener(dialog -> {
            UpDownMessageDialog.this.dialog.dismiss();
            UpDownMessageDialog.this.dialog = null;
        });
        // Requested before show() and setContentView, because a window feature must be requested
        // before content is added to the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!dialog.isShowing())
            dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;
        // The dialog spans the width returned by AppUtils.getWindowsW; the height is left to the
        // layout.
        lp.width = AppUtils.getWindowsW(context);

        // Replaces the window's default background so only the layout's own drawing shows, while
        // dimAmount 0.6 darkens the screen behind it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setContentView(R.layout.up_down_dialog);
        TextView up_follow = window.findViewById(R.id.up_follow);
        TextView home_wai_score = window.findViewById(R.id.home_wai_score);
        TextView home_abs = window.findViewById(R.id.home_abs);
        TextView away_abs = window.findViewById(R.id.away_abs);
        TextView down_follow = window.findViewById(R.id.down_follow);
        TextView away_wai_score = window.findViewById(R.id.away_wai_score);
        // In both branches title fills the upper row and content the lower one; only the waiver
        // mark and the scores swap sides. Example: homeWaiver true with format "5VS5" shows home 0
        // and away 20, and with "3VS3" home shows "L(F)" and away "W ".
        if (homeWaiver) {
            up_follow.setText(title);
            home_abs.setText("(" + context.getString(R.string.waiver_game) + ")");
            down_follow.setText(content);
            if (format.equals("3VS3")) {
                home_wai_score.setText("L(F)");
                away_wai_score.setText("W ");
            } else {
                home_wai_score.setText("0");
                away_wai_score.setText("20");
            }
        } else {
            down_follow.setText(content);
            away_abs.setText("(" + context.getString(R.string.waiver_game) + ")");
            up_follow.setText(title);
            if (format.equals("3VS3")) {
                home_wai_score.setText("W ");
                away_wai_score.setText("L(F)");
            } else {
                home_wai_score.setText("20");
                away_wai_score.setText("0");
            }

        }


        Button okButton = window.findViewById(R.id.cancel_id_ok);

        Button cancelButton = window.findViewById(R.id.id_cancel);
        // A null text keeps the label defined in the layout.
        if (confirmText != null)
            okButton.setText(confirmText);
        if (cancelText != null)
            cancelButton.setText(cancelText);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.sureBtnClick();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.negativeClick();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }
}
