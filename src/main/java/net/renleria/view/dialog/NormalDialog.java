/*
 * Shows a full-width message dialog with a confirm and a cancel button and forwards the taps to
 * dialogClickListener. The constructor chooses whether the message is plain text or a
 * SpannableString, and buttonText can replace the confirm label. The dialog field is cleared when
 * the window closes, so both button handlers check it before dismissing.
 */
package net.renleria.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class NormalDialog{
	
    public Dialog dialog;

    public Context context;
	
    public String message;
    
    public String buttonText;
    
    public SpannableString spannedMessage;
    
    /**
     * Both constructors set this to false, so back does not close the dialog unless a caller
     * changes the field before showTimeDialog.
     */
    public boolean cancelable;

    public dialogClickListener listener = null;
    
    public NormalDialog(Context context,String message,String text) {
        this.context = context;
        this.message = message;
        this.buttonText = text;
       cancelable = false;
    }
    
    public NormalDialog(Context context,SpannableString message,String text) {
        this.context = context;
        this.spannedMessage = message;
        this.buttonText = text;
       cancelable = false;
    }
    public interface dialogClickListener {
        public abstract void sureBtnClick();
        public abstract void negativeClick();
    }

    public void setOnDialogClckListener(dialogClickListener listener) {
        this.listener = listener; 
    }
    
    @SuppressLint("NewApi")
    public Dialog showTimeDialog() {
        dialog = new Dialog(context);
        dialog.setCancelable(cancelable);
        // Returns early if the field has already been cleared before this listener runs.
        dialog.setOnDismissListener((DialogInterface arg0) -> {
            if(dialog==null){
                return;
            }
            dialog.dismiss();
            dialog = null;
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//無title
        dialog.show();
        Window window = dialog.getWindow();//得到对话框窗口
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1.0f; //透明度
        lp.dimAmount = 0.6f;
        lp.width = AppUtils.getWindowsW(context);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //把dialog的defult背景色设置Transparent
        window.setAttributes(lp);
        window.setContentView(R.layout.camera_dialog);
        TextView cancelFollowTv = window.findViewById(R.id.cancel_follow);
        // A spanned message takes precedence; the plain message is used only when no spanned one
        // was given.
        if(spannedMessage==null){
            cancelFollowTv.setText(message);
        }else{
            cancelFollowTv.setText(spannedMessage);
        }
        Button positive = window.findViewById(R.id.cancel_id_ok);
        Button cancelButton =  window.findViewById(R.id.id_cancel);
        View lineInBtn = window.findViewById(R.id.line_in_btn);
        // An empty or null buttonText keeps the label from the layout.
        if(!TextUtils.isEmpty(buttonText)){
            positive.setText(buttonText);
        }
        positive.setOnClickListener((View v) -> {
            // The confirm callback is skipped when AppUtils.isFastClick() returns true, but the
            // dialog is still dismissed.
            if (listener != null && !AppUtils.isFastClick()) {
                listener.sureBtnClick();
            }
            if(dialog==null){
				return;
			}
            dialog.dismiss();
        });
       // Cancel reports without the fast-click check, then closes the same way.
       cancelButton.setOnClickListener((View v) -> {
           if (listener != null ) {
               listener.negativeClick();
           }
           if(dialog==null){
               return;
           }
           dialog.dismiss();
       });
        return dialog;
    }
}
