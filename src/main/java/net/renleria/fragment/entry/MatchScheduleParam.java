/*
 * Pairs a season id with a search-type string as a serializable parameter object. The constructor
 * sets both values, and the setters can replace them.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class MatchScheduleParam  implements Serializable{


    /**
     * There is no no-argument constructor, so both values must be supplied when an instance is
     * created.
     */
    public MatchScheduleParam(long seasonId, String searchType){
        this.seasonId = seasonId;
        this.searchType = searchType;
    }
    private long seasonId;

    /**
     * 搜索日期
     */
    private String searchType;

    public String getSearchType() {
        return searchType;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }
}
