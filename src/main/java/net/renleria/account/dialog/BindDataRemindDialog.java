/*
 * Non-cancelable reminder that reuses the promise dialog's layout but replaces its title and
 * content with the bind-data hint strings; the view with the promise-title id is its close button.
 * Nothing is stored in preferences, so every showDialog call shows it.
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
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class BindDataRemindDialog extends Dialog {

    public Context context;

    public BindDataRemindDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if(window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.alpha = 1f;
            wl.dimAmount = 0.6f;
            wl.width = AppUtils.getWindowsW(context);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(wl);
        }

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.authentication_promise_dialog,null);

        TextView title = contentView.findViewById(R.id.remind_dialog_title);
        title.setText(context.getResources().getString(R.string.renleria_bind_data_hint_dialog_title));

        TextView content = contentView.findViewById(R.id.remind_dialog_content);
        content.setText(context.getResources().getString(R.string.renleria_bind_data_hint_dialog_content));

        // Back key and outside touch are disabled below, so this view is the only way to close the
        // dialog.
        View btn = contentView.findViewById(R.id.renleria_authentication_promise_dialog_title);

        setContentView(contentView);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        btn.setOnClickListener(v -> dismiss());
    }

    public void showDialog(){
        show();
    }
}
