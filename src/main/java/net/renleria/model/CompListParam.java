/*
 * Serializable set of competition-list query values with the same fields as CompListFilterParam,
 * with plain getters and setters and no validation.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class CompListParam implements Serializable {

    private String cityName;

    /**
     * Nullable Integer, unlike the int in CompListFilterParam, so a missing status stays null
     * instead of becoming 0; code that unboxes it must handle null.
     */
    private Integer compStatus;

    private String filterTime;

    /**
     * sortType stays primitive, so it is 0 when never set.
     */
    private int sortType;

    /**
     * Holds the caller's list reference, so later changes to that list show through
     * getSportProjectIds.
     */
    private List<Integer> sportProjectIds;

    public String getCityName() {
        return cityName;
    }

    public Integer getCompStatus() {
        return compStatus;
    }

    public String getFilterTime() {
        return filterTime;
    }

    public int getSortType() {
        return sortType;
    }

    public List<Integer> getSportProjectIds() {
        return sportProjectIds;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompStatus(Integer compStatus) {
        this.compStatus = compStatus;
    }

    public void setFilterTime(String filterTime) {
        this.filterTime = filterTime;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setSportProjectIds(List<Integer> sportProjectIds) {
        this.sportProjectIds = sportProjectIds;
    }
}
