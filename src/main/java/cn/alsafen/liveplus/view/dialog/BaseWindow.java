/*
 * Abstract Dialog base that keeps its context, defaults to a dim theme, blocks cancel on outside
 * touch and builds its content through the subclass's initContentView during onCreate.
 */
package cn.alsafen.liveplus.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import net.renleria.R;

/**
 * 类说明：自定义弹窗的基类
 */

public abstract class BaseWindow extends Dialog {
    public boolean canceledOnTouchOutside = false;
    public Context context;

    public abstract void initContentView();

    public BaseWindow(Context context) {
        super(context, R.style.LPDialogDimTheme);
        this.context = context;
        // Passes false here; reassigning the field later does not change the dialog.
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public BaseWindow(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
