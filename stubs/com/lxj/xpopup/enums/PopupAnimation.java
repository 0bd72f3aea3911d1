// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): popup animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromRightTop, TranslateFromRight
}
