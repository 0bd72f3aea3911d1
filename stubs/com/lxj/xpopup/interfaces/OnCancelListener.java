// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): cancel button.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
