// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): full-width popup below
// the atView, with the shade only under it.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams lp) {
        super.placeContent(lp);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.leftMargin = 0;
    }
}
