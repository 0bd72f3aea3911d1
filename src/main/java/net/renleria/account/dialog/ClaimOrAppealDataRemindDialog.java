/*
 * Shows a full-width reminder dialog with three text lines taken from either the appeal strings or
 * the claim strings, as chosen by the flag passed to the constructor. The constructor only stores
 * the context, the flag and the listener. onCreate then styles the window, inflates the layout,
 * fills in the text and wires up both buttons. Each button first calls the optional listener and
 * then dismisses the dialog, so the callback runs while the dialog is still showing.
 */
package net.renleria.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class ClaimOrAppealDataRemindDialog extends Dialog {

    /**
     * Kept in its own field because onCreate uses it for string resources and to get the window
     * width.
     */
    public Context mContext;
    public boolean mIsAppeal;
    public OnDialogBtnClick mOnDialogBtnClick;

    /**
     * Callbacks for the two buttons; each click calls one of them and then dismisses the dialog.
     */
    public interface OnDialogBtnClick {
        void onPositiveBtnClick();
        void onCancelBtnClick();
    }

    public ClaimOrAppealDataRemindDialog(Context context, boolean isAppeal, OnDialogBtnClick listener) {
        super(context);
        mContext = context;
        mIsAppeal = isAppeal;
        this.mOnDialogBtnClick = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // The attributes are edited in place and only take effect once they are written back
            // by setAttributes below.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.alpha = 1.0F;
            lp.dimAmount = 0.6F;
            // Sets the width to the value AppUtils.getWindowsW returns for this context, instead
            // of the default dialog width.
            lp.width = AppUtils.getWindowsW(mContext);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));//透明
            dialogWindow.setAttributes(lp);
        }

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.authentication_claim_or_appeal_data_remind_dialog, null);
        TextView mainContent = dialogView.findViewById(R.id.remind_main_content_text_view);
        TextView subContent = dialogView.findViewById(R.id.remind_sub_content_text_view);
        TextView supplement = dialogView.findViewById(R.id.remind_supplement_text_view);
        View cancelBtn = dialogView.findViewById(R.id.remind_cancel_btn);
        View positiveBtn = dialogView.findViewById(R.id.remind_positive_btn);

        setContentView(dialogView);

        // The flag is read only here, when the dialog is created, so changing mIsAppeal later does
        // not change text that is already set.
        if(mIsAppeal){
            mainContent.setText(mContext.getResources().getString(R.string.renleria_appeal_data_hint_message_main_content));
            subContent.setText(mContext.getResources().getString(R.string.renleria_appeal_data_hint_message_sub_content));
            supplement.setText(mContext.getResources().getString(R.string.renleria_appeal_data_hint_message_supplement));
        }else{
            mainContent.setText(mContext.getResources().getString(R.string.renleria_claim_data_hint_message_main_content));
            subContent.setText(mContext.getResources().getString(R.string.renleria_claim_data_hint_message_sub_content));
            supplement.setText(mContext.getResources().getString(R.string.renleria_claim_data_hint_message_supplement));
        }

        cancelBtn.setOnClickListener( view -> {
            if(mOnDialogBtnClick != null){
                mOnDialogBtnClick.onCancelBtnClick();
            }
            // The dialog is dismissed whether or not a listener was supplied.
            dismiss();
        });

        positiveBtn.setOnClickListener( view -> {
            if(mOnDialogBtnClick != null){
                mOnDialogBtnClick.onPositiveBtnClick();
            }
            dismiss();
        });
    }

    public void showDialog(){
        show();
    }

}
