// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): popup attached below
// (or, with PopupPosition.Top, above) the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
        if (popupInfo == null || popupInfo.atView == null) {
            lp.gravity = Gravity.CENTER;
            return;
        }
        int[] loc = new int[2];
        popupInfo.atView.getLocationInWindow(loc);
        lp.leftMargin = loc[0] + popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.leftMargin = 0;
        }
        if (popupInfo.popupPosition == PopupPosition.Top) {
            lp.gravity = (lp.gravity & ~Gravity.TOP) | Gravity.BOTTOM;
            lp.bottomMargin = XPopupUtils.getScreenHeight(getContext()) - loc[1] + popupInfo.offsetY;
        } else {
            lp.topMargin = loc[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
    }
}
