/*
 * Shows a title-less guide overlay sized to the full window. Tapping the overlay dismisses it and
 * records through SharedPreferencesUtil.firstFinish that the guide was finished. Other ways of
 * dismissing, such as the back key, only clear the dialog reference and record nothing.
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
import android.widget.RelativeLayout;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.SharedPreferencesUtil;

public class GuideDialog {
    private Context context;
    private Dialog payDialog;


    public GuideDialog(Context cc) {
        this.context = cc;

    }

    @SuppressLint("NewApi")
    public Dialog showGudieDialog() {
        payDialog = new Dialog(context);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field on any dismissal, so every showing needs a fresh
                // showGudieDialog call.
                payDialog.dismiss();
                payDialog = null;

            }
        });
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.show();
        Window window = payDialog.getWindow();
        WindowManager.LayoutParams lp = payDialog.getWindow()
                .getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.75f;
        int windowsW = AppUtils.getWindowsW(context);
        int windowsH = AppUtils.getWindowsH(context);
        // The full window width and height from AppUtils make the overlay cover the screen, behind
        // a 0.75 dim.
        lp.width = windowsW;
        lp.height = windowsH;


        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setContentView(R.layout.guide_dialog_item);
        final RelativeLayout guideDialog = (RelativeLayout) window
                .findViewById(R.id.guide_dialog);

        guideDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                // Only this tap path marks the guide as finished.
                SharedPreferencesUtil.firstFinish(context);

            }
        });


        return payDialog;
    }
}
