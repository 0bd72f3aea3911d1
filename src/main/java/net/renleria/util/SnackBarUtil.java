/*
 * Keeps one shared TSnackbar in a static field. getInstance builds a new bar for the given view
 * and message with the WARNING prompt theme and stores it there. destroy dismisses the bar if it
 * is showing and clears the field. A second getInstance call replaces the field without dismissing
 * the earlier bar.
 */
package net.renleria.util;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.utils.ScreenUtils;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;

public class SnackBarUtil {
    public static TSnackbar snackBar;
    public static void destroy(){
        if(snackBar != null){
            if(snackBar.isShown()){
                snackBar.dismiss();
            }
            snackBar = null;
        }
    }
    public static TSnackbar getInstance(View v,String msg,int height,int padding) {
        snackBar = TSnackbar.make(v, msg, -2, 0);
        snackBar.setMinHeight(height,padding);
        snackBar.setPromptThemBackground(Prompt.WARNING);//设置主题
        // A positive height also sets both text sizes to 11, makes the layout full width, and sets
        // its height to one ninth of the screen height. For example, 1920 px gives 213 px after
        // integer division.
        if (height > 0) {
            snackBar.setMessageTextSize(11);
            snackBar.setActionTextSize(11);
            TSnackbar.SnackbarLayout layout = (TSnackbar.SnackbarLayout) snackBar.getView();
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ScreenUtils.getScreenHeight(v.getContext()) / 9;
            layout.setLayoutParams(lp);
        }
        return snackBar;
    }
}
