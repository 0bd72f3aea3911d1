/*
 * Shows a tutorial dialog from the league_tutorials_dialog layout with confirm and cancel buttons
 * and a tappable image, and forwards presses to an optional listener. showOneMessageDialog creates
 * and shows a new Dialog on each call. It then sets the window width from AppUtils.getWindowsW,
 * the dim behind it and a transparent background before setting the content. The image and the
 * confirm button both report sureBtnClick, the cancel button reports negativeClick, and each
 * closes the dialog afterwards.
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
import android.widget.ImageView;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class LeagueTutorialsDialog {

    private Context context;
    /**
     * Built on each show and set to null on dismissal, which is why every handler checks it for
     * null before dismissing.
     */
    private Dialog cancelDialog;
    dialogClickListener mOnDialoglListening = null;
    /**
     * When true, the cancel button and its divider are hidden, leaving confirm as the only button.
     */
    private boolean oneBtn = false;

    public LeagueTutorialsDialog(Context context) {
      this.context = context;
    }

    public void setOnDialogClckListener(dialogClickListener mOnDialoglListening) {
      this.mOnDialoglListening = mOnDialoglListening;
    }

    @SuppressLint("NewApi")
    public Dialog showOneMessageDialog() {
      cancelDialog = new Dialog(context);
      // Outside taps are ignored, but the back key still cancels. That closes the dialog without
      // calling either listener method.
      cancelDialog.setCanceledOnTouchOutside(false);
      // Clears the field once the dialog is gone, so a later show builds a new Dialog.
      cancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface arg0) {
          cancelDialog.dismiss();
          cancelDialog = null;
        }
      });
      // 设置无标题
      cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // The no-title feature is requested before show(), since window features must be set before
      // content is added. The size, dim and content are applied afterwards.
      cancelDialog.show();
      Window window = cancelDialog.getWindow();
      WindowManager.LayoutParams lp = cancelDialog.getWindow().getAttributes();
      lp.alpha = 1.0f; // 透明度
      lp.dimAmount = 0.6f; // 黑暗度

      // The width comes from AppUtils.getWindowsW. The dim behind the dialog is 0.6, and the
      // background is transparent so only the layout draws.
      int windowsW = AppUtils.getWindowsW(context);
      lp.width = windowsW;
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setAttributes(lp);
      window.setContentView(R.layout.league_tutorials_dialog);
      final Button sure = (Button) window.findViewById(R.id.cancel_id_ok);
      final Button cancel = (Button) window.findViewById(R.id.id_cancel);
      ImageView cancelFollow = (ImageView) window.findViewById(R.id.cancel_follow);
      final View line_in_btn = window.findViewById(R.id.line_in_btn);


      if (oneBtn){
        cancel.setVisibility(View.GONE);
        line_in_btn.setVisibility(View.GONE);
      }

      // Tapping the tutorial image counts as confirming: it calls sureBtnClick, the same as the
      // confirm button.
      cancelFollow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mOnDialoglListening != null) {
            mOnDialoglListening.sureBtnClick();
          }
          // The listener may already have closed the dialog, which nulls the field through the
          // dismiss listener, so the field is checked before dismissing.
          if (cancelDialog != null){
            cancelDialog.dismiss();
          }

        }
      });

      sure.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
          if (mOnDialoglListening != null) {
            mOnDialoglListening.sureBtnClick();
          }
          if (cancelDialog != null){
            cancelDialog.dismiss();
          }
        }
      });
      // The only path to negativeClick. It is not reachable when oneBtn hides this button.
      cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
          if (mOnDialoglListening != null) {
            mOnDialoglListening.negativeClick();
          }
          if (cancelDialog != null){
            cancelDialog.dismiss();
          }
        }
      });
      return cancelDialog;
    }


    /**
     * Callback pair used by the dialog's buttons; both methods are called before the dialog
     * closes.
     */
    public interface dialogClickListener {
      void sureBtnClick();
      void negativeClick();
    }
}
