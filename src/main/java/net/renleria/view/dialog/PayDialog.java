/*
 * Shows a two-option payment chooser whose layout rows forward taps to an optional
 * payClickListener. Each call to showSelectPayDialog builds a new dialog with the same dim, width
 * and transparent background as the app's other dialogs. Tapping outside cancels it.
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

import net.renleria.R;
import net.renleria.util.AppUtils;

public class PayDialog {
    private Dialog payDialog;
    /**
     * If no listener is set, taps on either row do nothing.
     */
    payClickListener mPayListening = null;
    private Context context ;
    public interface payClickListener{
        void WxPay();
        void AliPay();
    };
    public PayDialog(Context context){
        this.context = context;
    }
    public void setOnPayClckListener(payClickListener listener){
        mPayListening = listener;
    }
    private View wxBtn,aliBtn;
    @SuppressLint("NewApi")
    public Dialog showSelectPayDialog(){
        payDialog = new Dialog(context);
        payDialog.setCanceledOnTouchOutside(true);
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears payDialog on every dismissal, whichever dialog caused it.
                payDialog.dismiss();
                payDialog = null;
            }
        });
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.show();
        Window window = payDialog.getWindow();
        WindowManager.LayoutParams lp = payDialog.getWindow().getAttributes();
        lp.alpha = 1f;
        lp.dimAmount=0.6f;
        int windowsW = AppUtils.getWindowsW(context);
        lp.width = windowsW;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.pay_dialog_item);
        wxBtn = window.findViewById(R.id.wx_pay_layout);
        aliBtn = window.findViewById(R.id.ali_pay_layout);
        wxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPayListening!=null){mPayListening.WxPay();};
            }
        });
        aliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPayListening!=null){mPayListening.AliPay();};
            }
        });
        return payDialog;
    }
}
