/*
 * Serializable wrapper around a list of HomeLeagueResponse records; records stays null until it is
 * set.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

public class HomeLeagueListResp implements Serializable{

    public List<HomeLeagueResponse> records;

    public void setRecords(List<HomeLeagueResponse> records) {
        this.records = records;
    }

    public List<HomeLeagueResponse> getRecords() {
        return records;
    }
}
