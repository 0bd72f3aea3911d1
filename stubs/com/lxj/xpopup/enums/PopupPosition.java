// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): where a popup sits.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
