// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): a popup's options.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean hasNavigationBar = true;
    public boolean isCenterHorizontal = false;
    public boolean isClickThrough = false;
    public boolean isRequestFocus = true;
    public boolean autoOpenSoftInput = false;
    public boolean isViewMode = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public int maxWidth;
    public int maxHeight;
    public int offsetX;
    public int offsetY;
    public View atView;
    public PopupAnimation popupAnimation;
    public int animationDuration;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
