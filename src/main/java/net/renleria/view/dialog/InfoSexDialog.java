/*
 * Shows a full-width, title-less dialog with two choices, reports the tap through the man or woman
 * callback, and then dismisses. The listener is optional; with none set, a tap only closes the
 * dialog. Back can also close it, because the dialog is cancelable, and then neither callback
 * runs.
 */
package net.renleria.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.utils.ScreenUtils;

import net.renleria.R;

public class InfoSexDialog {
    Context context = null;
    Dialog dialog = null;


    String messageOne;
    String messageTwo;
    DialogClickListener listener;

    TextView manView;
    TextView womanView;

    public interface DialogClickListener{
        void man();
        void woman();
    }

    public void setOnDialogClickListener(DialogClickListener listener){
        this.listener = listener;
    }


    public InfoSexDialog(Context context) {
        this.context = context;
    }

    public InfoSexDialog(Context context, String messageOne, String messageTwo) {
        this.context = context;
        this.messageOne = messageOne;
        this.messageTwo = messageTwo;
    }


    /**
     * Each call builds a new dialog and stores it in the field that both click handlers dismiss.
     */
    public Dialog showTwoMessageDialog() {
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        // The no-title feature has to be requested before show and setContentView, because a
        // window feature can't be requested once content exists.
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE); //去标题
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.alpha = 1.0f; // 透明度
        wl.dimAmount = 0.6f; // 这是背景的透明度
        // The width is the full screen width from ScreenUtils, and the transparent background
        // leaves only the layout's own background visible.
        wl.width = ScreenUtils.getScreenWidth(context);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(wl);
        window.setContentView(R.layout.dialog_info_set_gender_layout);
        manView = window.findViewById(R.id.choice_man);
        womanView = window.findViewById(R.id.choice_women);
        // The callback runs before dismiss, so the listener sees the choice while the dialog is
        // still showing.
        manView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.man();
                }
                dialog.dismiss();
            }
        });
        womanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.woman();
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
