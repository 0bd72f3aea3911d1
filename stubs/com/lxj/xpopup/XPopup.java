// Working replacement for XPopup 2.x (com.lxj:xpopup, served only by JitPack): the Builder that sets a
// popup's options and creates the custom, confirm and list popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) { popupInfo.dismissOnBackPressed = value; return this; }

        public Builder dismissOnTouchOutside(boolean value) { popupInfo.dismissOnTouchOutside = value; return this; }

        public Builder autoDismiss(boolean value) { popupInfo.autoDismiss = value; return this; }

        public Builder hasShadowBg(boolean value) { popupInfo.hasShadowBg = value; return this; }

        public Builder hasStatusBar(boolean value) { popupInfo.hasStatusBar = value; return this; }

        public Builder hasStatusBarShadow(boolean value) { popupInfo.hasStatusBarShadow = value; return this; }

        public Builder hasNavigationBar(boolean value) { popupInfo.hasNavigationBar = value; return this; }

        public Builder isCenterHorizontal(boolean value) { popupInfo.isCenterHorizontal = value; return this; }

        public Builder isClickThrough(boolean value) { popupInfo.isClickThrough = value; return this; }

        public Builder isRequestFocus(boolean value) { popupInfo.isRequestFocus = value; return this; }

        public Builder autoOpenSoftInput(boolean value) { popupInfo.autoOpenSoftInput = value; return this; }

        public Builder isViewMode(boolean value) { popupInfo.isViewMode = value; return this; }

        public Builder enableDrag(boolean value) { popupInfo.enableDrag = value; return this; }

        public Builder isDestroyOnDismiss(boolean value) { popupInfo.isDestroyOnDismiss = value; return this; }

        public Builder maxWidth(int value) { popupInfo.maxWidth = value; return this; }

        public Builder maxHeight(int value) { popupInfo.maxHeight = value; return this; }

        public Builder offsetX(int value) { popupInfo.offsetX = value; return this; }

        public Builder offsetY(int value) { popupInfo.offsetY = value; return this; }

        public Builder atView(View view) { popupInfo.atView = view; return this; }

        public Builder popupAnimation(PopupAnimation value) { popupInfo.popupAnimation = value; return this; }

        public Builder animationDuration(int value) { popupInfo.animationDuration = value; return this; }

        public Builder popupPosition(PopupPosition value) { popupInfo.popupPosition = value; return this; }

        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId);
            popupView.setTitleContent(title, content);
            popupView.setCancelText(cancelBtnText);
            popupView.setConfirmText(confirmBtnText);
            popupView.setListener(confirmListener, cancelListener);
            popupView.isHideCancel = isHideCancel;
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                                OnSelectListener selectListener) {
            CenterListPopupView popupView = new CenterListPopupView(context)
                    .setStringData(title, data, iconIds)
                    .setCheckedPosition(checkedPosition)
                    .setOnSelectListener(selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
