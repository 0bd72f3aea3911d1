// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): side drawer popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        boolean right = popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
        lp.gravity = right ? Gravity.END : Gravity.START;
        lp.height = LayoutParams.MATCH_PARENT;
    }
}
