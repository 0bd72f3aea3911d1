/*
 * Shows a popup containing a QR code generated from the content string. show() builds the dialog,
 * encodes content into a bitmap sized from 124dp converted to pixels, and returns the dialog.
 * Tapping the surrounding layout closes the popup, while taps on the code area do not.
 */
package net.renleria.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.zxing.WriterException;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.EncodingHandler;

public class QrCodeDialog {

    private Context context;

    private String content;

    private Dialog dialog;

    public QrCodeDialog(Context context,String content) {
        this.context = context;
        this.content = content;
    }

    /**
     * Calls through whenever a dialog was created, even one that already closed; Dialog.dismiss on
     * a closed dialog has no effect.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog show(){
        dialog = new Dialog(context, R.style.WHITdialog);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnDismissListener(di -> {
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; // 透明度
        lp.dimAmount = 0.6f; // 黑暗度
        lp.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.qr_code_invitation_dialog);
        ImageView result = window.findViewById(R.id.qr_code_invitation_bitmap);
        RelativeLayout rl = window.findViewById(R.id.rl_qr_code);

        LinearLayout rlCode = window.findViewById(R.id.rl_qr_code_content);
        // Setting a listener, even a null one, makes the view clickable, so taps on the code area
        // are consumed here and do not reach the dismiss handler on rl.
        rlCode.setOnClickListener(null);

        rl.setOnClickListener(v -> {
            dismiss();
        });
        // Empty or null content is replaced by the fixed placeholder so the encoder always gets
        // input; the field keeps the replacement for later calls.
        content = TextUtils.isEmpty(content) ? "text" :  content;
        try {
            // An encoding failure is only logged, leaving the image view empty while the dialog
            // still shows.
            result.setImageBitmap(EncodingHandler.createQRCode(content, DisplayUtil.dip2px(context, 124f)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return dialog;
    }

}
