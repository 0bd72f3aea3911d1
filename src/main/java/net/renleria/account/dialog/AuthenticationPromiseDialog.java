/*
 * Non-cancelable promise dialog that keeps showing until the user taps its title view. showDialog
 * reads a boolean from private SharedPreferences, defaulting to true so the first call shows it;
 * the click handler writes false and dismisses, so later showDialog calls return without showing.
 * The window gets the full screen width, a 0.6 dim and a transparent background.
 */
package net.renleria.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class AuthenticationPromiseDialog extends Dialog {

    public Context context;

    /**
     * showDialog and the click handler share this preference file and key; changing either name
     * loses the stored false, and the dialog shows again.
     */
    public static final String PREF_NAME = "auth_operation_dialog";
    public static final String KEY_DIALOG_VISIBLE = "dialog_visible";

    public AuthenticationPromiseDialog(Context context) {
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
        View title = contentView.findViewById(R.id.renleria_authentication_promise_dialog_title);
        setContentView(contentView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        title.setOnClickListener(v -> {
            SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // apply() writes to disk in the background but updates the in-memory value at once, so
            // a showDialog right after this already reads false.
            editor.putBoolean(KEY_DIALOG_VISIBLE, false).apply();
            dismiss();
        });
    }

    public void showDialog(){
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        boolean showDialog = pref.getBoolean(KEY_DIALOG_VISIBLE,true);
        if(!showDialog) return;
        show();
    }
}
