/*
 * Popup sized to the full default display at construction, focusable and closed by outside
 * touches, showing an indeterminate progress layout.
 */
package net.renleria.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import net.renleria.R;

public class IndetermineProgressPopup extends PopupWindow {

    public IndetermineProgressPopup(Activity activity) {
        int h = activity.getWindowManager().getDefaultDisplay().getHeight();
        setWidth(activity.getWindowManager().getDefaultDisplay().getWidth());
        setHeight(h);
        setFocusable(true);
        setOutsideTouchable(true);
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_indetermin_progress,null);
        setContentView(view);
    }

}
