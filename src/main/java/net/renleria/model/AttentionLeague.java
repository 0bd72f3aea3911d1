package net.renleria.model;

import net.renleria.network.pojo.HomeLeagueResponse;

import java.util.List;

/**
 * Reply data (bean) of the app's API.
 */
public class AttentionLeague implements java.io.Serializable {

    public List<HomeLeagueResponse> records;

    public AttentionLeague() {
    }

    public List<HomeLeagueResponse> getRecords() {
        return records;
    }

    public void setRecords(List<HomeLeagueResponse> records) {
        this.records = records;
    }
}
