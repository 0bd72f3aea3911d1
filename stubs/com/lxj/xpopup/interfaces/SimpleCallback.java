// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): empty XPopupCallback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void beforeShow(BasePopupView popupView) {
    }

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
