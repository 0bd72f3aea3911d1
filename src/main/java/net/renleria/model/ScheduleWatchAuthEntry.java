/*
 * Describes what the viewer may do with a schedule's live and recorded video. It holds flags for
 * watching live, trying live, and watching and downloading playback, two VIP flags, an A/B test
 * flag, a reason code for not watching live, and label and note texts. Accessors only read or
 * write the fields, and nothing combines the flags or checks them against each other.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleWatchAuthEntry  implements Serializable {

    /**
     * canNotWatchLiveType is a bare int with no mapping here; it reads as 0 when unset, as each
     * boolean below reads as false.
     */
    public int canNotWatchLiveType;

    /**
     * Under JavaBeans naming, isLeagueVip() with setLeagueVip() describes a property called
     * leagueVip while the field is called isLeagueVip, and the same holds for isWoaoVip.
     * Field-based and accessor-based mapping therefore see different names.
     */
    public boolean isLeagueVip;

    public boolean watchLive;

    public boolean tryWatchLive;

    public boolean watchPlayback;

    public boolean downloadPlayback;

    public String watchLiveLabel;

    public boolean isWoaoVip;

    /**
     * openVipNote and openVipNoteDownloadVideo are separate texts, and neither falls back to the
     * other when null.
     */
    public String openVipNote;

    public String openVipNoteDownloadVideo;

    public boolean joinABTest;

    public String openVipButtonLabel;

    public int getCanNotWatchLiveType() {
        return canNotWatchLiveType;
    }

    public String getOpenVipButtonLabel() {
        return openVipButtonLabel;
    }

    public String getOpenVipNote() {
        return openVipNote;
    }

    public String getOpenVipNoteDownloadVideo() {
        return openVipNoteDownloadVideo;
    }

    public String getWatchLiveLabel() {
        return watchLiveLabel;
    }

    public boolean isDownloadPlayback() {
        return downloadPlayback;
    }

    public boolean isJoinABTest() {
        return joinABTest;
    }

    public boolean isLeagueVip() {
        return isLeagueVip;
    }

    public boolean isTryWatchLive() {
        return tryWatchLive;
    }

    public boolean isWatchLive() {
        return watchLive;
    }

    public boolean isWatchPlayback() {
        return watchPlayback;
    }

    public boolean isWoaoVip() {
        return isWoaoVip;
    }

    public void setCanNotWatchLiveType(int canNotWatchLiveType) {
        this.canNotWatchLiveType = canNotWatchLiveType;
    }

    public void setDownloadPlayback(boolean downloadPlayback) {
        this.downloadPlayback = downloadPlayback;
    }

    public void setJoinABTest(boolean joinABTest) {
        this.joinABTest = joinABTest;
    }

    public void setLeagueVip(boolean leagueVip) {
        this.isLeagueVip = leagueVip;
    }

    public void setOpenVipButtonLabel(String openVipButtonLabel) {
        this.openVipButtonLabel = openVipButtonLabel;
    }

    public void setOpenVipNote(String openVipNote) {
        this.openVipNote = openVipNote;
    }

    public void setOpenVipNoteDownloadVideo(String openVipNoteDownloadVideo) {
        this.openVipNoteDownloadVideo = openVipNoteDownloadVideo;
    }

    public void setTryWatchLive(boolean tryWatchLive) {
        this.tryWatchLive = tryWatchLive;
    }

    public void setWatchLive(boolean watchLive) {
        this.watchLive = watchLive;
    }

    public void setWatchLiveLabel(String watchLiveLabel) {
        this.watchLiveLabel = watchLiveLabel;
    }

    public void setWatchPlayback(boolean watchPlayback) {
        this.watchPlayback = watchPlayback;
    }

    public void setWoaoVip(boolean woaoVip) {
        this.isWoaoVip = woaoVip;
    }
}
