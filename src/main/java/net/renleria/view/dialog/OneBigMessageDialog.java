/*
 * Shows a modal message dialog with an optional second button, built anew on each call to
 * showOneMessageDialog. The constructors choose the message, the custom button labels or
 * single-button mode. The optional dialogClickListener is told which button was tapped before the
 * dialog is dismissed. The dialog ignores outside touches, dims what is behind it by 0.6 and takes
 * its width from AppUtils.getWindowsW.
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
import android.widget.Button;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class OneBigMessageDialog {
    private Dialog cancelDialog;
    /**
     * May stay null, in which case both buttons only dismiss the dialog.
     */
    dialogClickListener mOnDialoglListening = null;
    private Context context ;
    private String message;
    private String positiveBtn;
    private String negativeBtn;
    /**
     * Only the three-argument constructor sets this, which hides the cancel button and its
     * divider.
     */
    private boolean oneBtn = false;

    public interface dialogClickListener{
        void sureBtnClick();
        void negativeClick();
    };

    /**
     * Keeps the button labels from the layout because positiveBtn and negativeBtn stay null.
     */
    public OneBigMessageDialog(Context context,String message){
        this.context = context;
        this.message = message;
    }

    public OneBigMessageDialog(Context context,String message,String positiveBtn,String negativeBtn){
        this.context = context;
        this.message = message;
        this.positiveBtn = positiveBtn;
        this.negativeBtn = negativeBtn;
    }

    public OneBigMessageDialog(Context context,String message,boolean oneBtn){
        this.context = context;
        this.message = message;
        this.oneBtn = oneBtn;
    }

    public void setOnDialogClckListener(dialogClickListener listener){
        mOnDialoglListening = listener;
    }

    @SuppressLint("NewApi")
    public Dialog showOneMessageDialog(){
        cancelDialog = new Dialog(context);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                // Clears the field only if it still holds this dialog, so a newer dialog from a
                // later call is not forgotten.
                if(cancelDialog == dialog){
                    cancelDialog = null;
                }
            }
        });
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.show();
        Window window = cancelDialog.getWindow();
        WindowManager.LayoutParams lp = cancelDialog.getWindow().getAttributes();
        lp.alpha = 1f;
        lp.dimAmount=0.6f;
        int windowsW = AppUtils.getWindowsW(context);
        lp.width = windowsW;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        window.setContentView(R.layout.cancel_big_attention_dialog);
        TextView messageText = (TextView) window.findViewById(R.id.cancel_follow);
        messageText.setText(message);

        Button sure = (Button) window.findViewById(R.id.cancel_id_ok);
        Button cancel = (Button) window.findViewById(R.id.id_cancel);
        View line_in_btn = window.findViewById(R.id.line_in_btn);

        if(oneBtn){
            cancel.setVisibility(View.GONE);
            line_in_btn.setVisibility(View.GONE);
        }
        // A null label keeps the text that the layout defines.
        if(positiveBtn!=null){
            sure.setText(positiveBtn);
        }
        if(negativeBtn!=null){
            cancel.setText(negativeBtn);
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), and dismiss() then triggers onDismiss, which
                // clears cancelDialog.
                if(mOnDialoglListening!=null){
                    mOnDialoglListening.sureBtnClick();
                }
                if(cancelDialog!=null){
                    cancelDialog.dismiss();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnDialoglListening!=null){
                    mOnDialoglListening.negativeClick();
                }
                if(cancelDialog!=null){
                    cancelDialog.dismiss();
                }
            }
        });
         return cancelDialog;
    }

}
