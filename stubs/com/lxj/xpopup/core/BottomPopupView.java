// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): popup at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        lp.gravity = Gravity.BOTTOM;
        lp.width = LayoutParams.MATCH_PARENT;
    }
}
