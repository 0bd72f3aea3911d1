/*
 * Base for dialogs that slide up from the bottom. A subclass names its layout in getResId and
 * wires the inflated view in initView, which onCreate calls before setContentView. onCreate then
 * pins the window to the bottom at full width and content height, and applies preventDismiss to
 * the back key and to outside touches alike.
 */
package net.renleria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import net.renleria.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 底部弹出
 */
public abstract class BottomPopupDialog extends Dialog {

    public Context context;
    public boolean preventDismiss;

    public abstract void initView(View view);

    public abstract int getResId();

    public BottomPopupDialog(Context context) {
        super(context, R.style.BottomPopupDialogStyle);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is the context wrapped with BottomPopupDialogStyle, so the layout inflates
        // with that theme. With a null root, the layout's own root size is dropped and the window
        // size set below applies.
        View view = View.inflate(getContext(), getResId(), null);
        initView(view);
        setContentView(view);
        // preventDismiss is read only here, so it has to come from the two-argument constructor
        // before the first show.
        if (preventDismiss) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(MATCH_PARENT, WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    public BottomPopupDialog(Context context, boolean preventDismiss) {
        super(context, R.style.BottomPopupDialogStyle);
        this.context = context;
        this.preventDismiss = preventDismiss;
    }



}
