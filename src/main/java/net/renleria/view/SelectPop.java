/*
 * Static helpers that open a focusable PopupWindow just below an anchor view and dim the activity
 * window while it shows. show sets the window alpha to 0.7, and the attached dismiss listener
 * restores it to 1.0, so callers don't undo the dimming themselves.
 */
package net.renleria.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import net.renleria.R;
import net.renleria.util.AppUtils;

public class SelectPop {
    /**
     * Height sentinel asking show to fill the space below the anchor minus one sixth of the screen
     * height.
     */
    public static final int AUTO_POSITION=-100;
    public static void backgroundAlpha(float bgAlpha,Activity a)
    {
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        a.getWindow().setAttributes(lp);
    }

    public static PopupWindow show(Activity a, View v, View  contentView, int height, int width) {

        // A content view that already has a parent is detached by clearing all of that parent's
        // children, since a view can be attached to only one parent.
        if (contentView != null) {
            if (contentView.getParent() != null)
                ((ViewGroup) contentView.getParent()).removeAllViews();
        }

        Rect frame = new Rect();
        a.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        //控件在屏幕上的位置
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int vLeft = location[0];
        int vTop = location[1];

        int vHeight = v.getHeight();
        int mHeight=AppUtils.getScreenHeight(a);
        if(height==AUTO_POSITION)
        {
            // Example: screen height 1800, anchor top 300 and anchor height 100 give 1800 - 400 =
            // 1400, and subtracting 1800/6 = 300 leaves 1100.
            height=Math.abs(mHeight-(vHeight+vTop));
            height-=mHeight/6;
        }
        // A WRAP_CONTENT width is replaced by the anchor's width, so the popup matches it.
        if(width==ViewGroup.LayoutParams.WRAP_CONTENT)width=v.getWidth();
        PopupWindow mPopupWindow = new PopupWindow(contentView,width,height, true);
        //销毁弹出框事件
        mPopupWindow.setOnDismissListener(new poponDismissListener(a));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //背景灰色化
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.alpha = 0.7f; //0.0-1.0
        a.getWindow().setAttributes(lp);
        // 设置好参数之后再show
        mPopupWindow.setAnimationStyle(R.style.PopInFromBottom);
        // x is 0 and y is the anchor's bottom edge on screen, so the popup opens at the left edge
        // directly under the anchor.
        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY,0, vTop + vHeight);
        mPopupWindow.update();
        return mPopupWindow;
    }

    /**
     * Restores full opacity on dismiss, undoing the 0.7 dimming applied in show.
     */
    public static class poponDismissListener implements PopupWindow.OnDismissListener
    {
        public final Activity activity;

        public poponDismissListener(Activity a)
        {
            activity=a;
        }
        @Override
        public void onDismiss() {
            SelectPop.backgroundAlpha(1.0f,activity);
        }
    }
}
