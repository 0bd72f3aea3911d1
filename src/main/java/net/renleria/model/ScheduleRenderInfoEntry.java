/*
 * Bundles what a schedule page is rendered from: a nested pull-stream record, a page type number,
 * an external live link and a short note. Accessors only read or write the fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleRenderInfoEntry  implements Serializable {

    /**
     * livePullStreamInfo is null until set, so callers check it before reading stream addresses;
     * pageType reads as 0 when unset.
     */
    public ScheduleLivePullStreamInfoEntry livePullStreamInfo;

    public int pageType;

    public String externalLiveLink;

    public String simpleVersionNote;

    public String getExternalLiveLink() {
        return externalLiveLink;
    }

    public ScheduleLivePullStreamInfoEntry getLivePullStreamInfo() {
        return livePullStreamInfo;
    }

    public int getPageType() {
        return pageType;
    }

    public String getSimpleVersionNote() {
        return simpleVersionNote;
    }

    public void setExternalLiveLink(String externalLiveLink) {
        this.externalLiveLink = externalLiveLink;
    }

    public void setLivePullStreamInfo(ScheduleLivePullStreamInfoEntry livePullStreamInfo) {
        this.livePullStreamInfo = livePullStreamInfo;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setSimpleVersionNote(String simpleVersionNote) {
        this.simpleVersionNote = simpleVersionNote;
    }
}
