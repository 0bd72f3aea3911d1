/*
 * Non-cancelable dialog that shows a sample image from the resource id given at construction, with
 * one button that calls the optional listener and then dismisses. onCreate sizes the window to the
 * screen width with a 0.6 dim and a transparent background, then inflates the layout and wires the
 * button; showDialog just shows it.
 */
package net.renleria.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class AuthSampleImagePopupDialog extends Dialog {


    public Context context;
    public int imageResId;
    public AuthSampleImagePopupDialog.OnBtnClickListener btnClickListener;

    public AuthSampleImagePopupDialog(Context context, int imageResId, AuthSampleImagePopupDialog.OnBtnClickListener listener) {
        super(context);
        this.context = context;
        this.imageResId = imageResId;
        this.btnClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // With a null window the size and dim settings are skipped, but the content is still set
        // below.
        if(window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.alpha = 1f;
            wl.dimAmount = 0.6f;
            wl.width = AppUtils.getWindowsW(context);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(wl);
        }

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_upload_image_remind,null);

        ImageView image = contentView.findViewById(R.id.renleria_sample_dialog_remind_image);
        View btn = contentView.findViewById(R.id.renleria_sample_dialog_positive_btn);

        setContentView(contentView);
        // Back key and outside touches are both disabled, so the button is the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The image is set as the view's background rather than its source, so it stretches to the
        // view's bounds.
        image.setBackgroundResource(imageResId);
        btn.setOnClickListener(v -> {
            // The listener runs before dismiss; with a null listener the button only closes the
            // dialog.
            if (btnClickListener != null){
                btnClickListener.onBtnClickListener();
            }
            dismiss();
        });

    }



    public void showDialog() {
        show();
    }

    public interface OnBtnClickListener{
        void onBtnClickListener();
    }
}
