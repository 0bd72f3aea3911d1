/*
 * Holds a league VIP state for display: button text and jump target, the VIP name, and flags for
 * being a VIP, having an enabled VIP and showing the button.
 */
package net.renleria.model;

import java.io.Serializable;

public class LeagueCompVipEntry implements Serializable {
    // 按钮文字
    private String buttonText;
    // 跳转链接
    private String buttonJumpTarget;
    // 联赛vip名称
    private String compVipName;
    // 是否是联赛vip
    private boolean isVip;
    // 是否有可用的联赛vip
    private boolean existEnableCompVip;
    // 是否显示按钮
    private boolean showButton;

    /**
     * Returned as stored, null when unset; nothing here checks its form.
     */
    public String getButtonJumpTarget() {
        return buttonJumpTarget;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCompVipName() {
        return compVipName;
    }

    public boolean isExistEnableCompVip() {
        return existEnableCompVip;
    }

    /**
     * Like the other flags, false when never set.
     */
    public boolean isShowButton() {
        return showButton;
    }

    /**
     * Reads field isVip; the bean property is vip, matching setVip.
     */
    public boolean isVip() {
        return isVip;
    }

    public void setButtonJumpTarget(String buttonJumpTarget) {
        this.buttonJumpTarget = buttonJumpTarget;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCompVipName(String compVipName) {
        this.compVipName = compVipName;
    }

    public void setExistEnableCompVip(boolean existEnableCompVip) {
        this.existEnableCompVip = existEnableCompVip;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
