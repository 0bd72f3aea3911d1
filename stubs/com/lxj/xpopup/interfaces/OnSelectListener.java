// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): list item choice.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
