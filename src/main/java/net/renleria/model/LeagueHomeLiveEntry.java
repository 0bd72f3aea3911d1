/*
 * Wraps one list of LeagueHomePlaybackEntry items in a Serializable holder; the setter stores the
 * given list reference and the getter returns it unchanged, null until set.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.fragment.entry.LeagueHomePlaybackEntry;

public class LeagueHomeLiveEntry implements Serializable {
    private List<LeagueHomePlaybackEntry> liveSchedules;

    public List<LeagueHomePlaybackEntry> getLiveSchedules() {
        return liveSchedules;
    }

    public void setLiveSchedules(List<LeagueHomePlaybackEntry> liveSchedules) {
        this.liveSchedules = liveSchedules;
    }
}
