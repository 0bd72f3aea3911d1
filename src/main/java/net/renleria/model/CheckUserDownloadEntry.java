/*
 * Holds flags and display texts for a video download check: five booleans, including whether
 * download is allowed, whether it uses up an own-download count and whether confirmation is
 * needed, plus six strings for notes, button labels and a jump target. No constructor is declared,
 * so a new instance has every flag false and every string null until they are filled in. Nothing
 * here computes these values or ties the flags to one another.
 */
package net.renleria.model;

import java.io.Serializable;

public class CheckUserDownloadEntry implements Serializable {
    /**
     * Defaults to false, so an instance that was never filled in reports that download is not
     * allowed.
     */
    public boolean canDownload;
    public boolean costDownloadOwnCount;
    public String downloadNote;
    public String buyVideoButtonLabel;
    public String buyVideoNote;
    public boolean needConfirm;
    public boolean downloadOwnVideo;
    /**
     * Its bean-style accessors are isWoaoVip and setWoaoVip, so the property name that Java Beans
     * introspection derives from them drops the is prefix that the field carries.
     */
    public boolean isWoaoVip;
    public String openVipButtonLabel;
    public String openVipNoteDownloadVideo;
    /**
     * Has a getter but no setter; it can only be assigned through the public field.
     */
    public String buttonJumpTarget;

    public String getBuyVideoButtonLabel() {
        return this.buyVideoButtonLabel;
    }

    public String getButtonJumpTarget() {
        return this.buttonJumpTarget;
    }

    public String getBuyVideoNote() {
        return this.buyVideoNote;
    }

    public String getDownloadNote() {
        return this.downloadNote;
    }

    public String getOpenVipButtonLabel() {
        return this.openVipButtonLabel;
    }

    public String getOpenVipNoteDownloadVideo() {
        return this.openVipNoteDownloadVideo;
    }

    public boolean isCanDownload() {
        return this.canDownload;
    }

    public boolean isCostDownloadOwnCount() {
        return this.costDownloadOwnCount;
    }

    public boolean isDownloadOwnVideo() {
        return this.downloadOwnVideo;
    }

    public boolean isNeedConfirm() {
        return this.needConfirm;
    }

    /**
     * Reads the isWoaoVip field; it is false until setWoaoVip or a direct field write sets it.
     */
    public boolean isWoaoVip() {
        return this.isWoaoVip;
    }

    public void setBuyVideoButtonLabel(String buyVideoButtonLabel) {
        this.buyVideoButtonLabel = buyVideoButtonLabel;
    }

    public void setBuyVideoNote(String buyVideoNote) {
        this.buyVideoNote = buyVideoNote;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCostDownloadOwnCount(boolean costDownloadOwnCount) {
        this.costDownloadOwnCount = costDownloadOwnCount;
    }

    public void setDownloadNote(String downloadNote) {
        this.downloadNote = downloadNote;
    }

    public void setDownloadOwnVideo(boolean downloadOwnVideo) {
        this.downloadOwnVideo = downloadOwnVideo;
    }

    public void setNeedConfirm(boolean needConfirm) {
        this.needConfirm = needConfirm;
    }

    public void setOpenVipButtonLabel(String openVipButtonLabel) {
        this.openVipButtonLabel = openVipButtonLabel;
    }

    public void setOpenVipNoteDownloadVideo(String openVipNoteDownloadVideo) {
        this.openVipNoteDownloadVideo = openVipNoteDownloadVideo;
    }

    public void setWoaoVip(boolean isWoaoVip) {
        this.isWoaoVip = isWoaoVip;
    }
}
