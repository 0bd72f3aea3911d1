/*
 * Non-cancelable loading dialog with one line of text. createLoadingDialog inflates
 * custom_progress_dialog, sets its ll_progress layout as content filling the window, and keeps the
 * message TextView so showProgress can replace the text while the dialog is showing.
 */
package net.renleria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;

public class ForceUpdaterProgressDialog extends Dialog {

    /**
     * This dialog's own text view, which showProgress writes to.
     */
    public TextView tipTextView;

    public ForceUpdaterProgressDialog(Context context, int theme) {
        super(context, theme);

    }
    public static ForceUpdaterProgressDialog createLoadingDialog(Context context) {
        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.custom_progress_dialog, null);
        // 获取整个布局

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_progress);

        // 页面中显示文本
        TextView tipTextView = (TextView) view.findViewById(R.id.id_tv_loadingmsg);

        ForceUpdaterProgressDialog loadingDialog = new ForceUpdaterProgressDialog(context, R.style.CustomProgressDialog);
        // Only this factory sets tipTextView. showProgress therefore needs a dialog built here;
        // one made through the public constructor has no text view.
        loadingDialog.tipTextView = tipTextView;

        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }

    public void showProgress(String content){
        tipTextView.setText(content);
    }

}
