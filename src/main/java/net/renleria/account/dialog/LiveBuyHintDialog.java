/*
 * Shows a hint dialog from a layout whose submit button dismisses it. Because setCancelable(false)
 * is applied, the back key and taps outside the dialog do not close it, so the user closes it with
 * that button.
 */
package net.renleria.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.renleria.R;

public class LiveBuyHintDialog extends Dialog {

    public Context mContext;

    public LiveBuyHintDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.renleria_dialog_live_buy_hint, null);
        TextView submitBtn = dialogView.findViewById(R.id.live_buy_hint_submit_btn);
        submitBtn.setOnClickListener( view -> dismiss());
        setContentView(dialogView);
        // Called after setContentView, in the same onCreate pass, so the dialog is non-cancelable
        // from its first appearance.
        setCancelable(false);
    }
}
