/*
 * Wraps a list of playback highlight entries; the getter returns the exact list reference last
 * set, or null before any setter call.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class LiveStudioPlaybackEntry implements Serializable {

    private List<LiveStudioPlaybackHighlightEntry> livePlaybackList;

    public List<LiveStudioPlaybackHighlightEntry> getLivePlaybackList() {
        return livePlaybackList;
    }

    public void setLivePlaybackList(List<LiveStudioPlaybackHighlightEntry> livePlaybackList) {
        this.livePlaybackList = livePlaybackList;
    }
}
