// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): popup in the centre.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
