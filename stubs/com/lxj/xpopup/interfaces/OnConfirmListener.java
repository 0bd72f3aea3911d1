// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): confirm button.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
