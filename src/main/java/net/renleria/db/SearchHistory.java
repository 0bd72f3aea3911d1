/*
 * Serializable holder for one search history entry: an id, the searched text and a numeric type.
 * Every field is a boxed type that may be null, and no setter or constructor checks its value.
 */
package net.renleria.db;

import java.io.Serializable;

public class SearchHistory implements Serializable {

    private Long searchHisId;
    private String searchKey;
    private Integer searchType;

    public SearchHistory() {
    }

    public Long getSearchHisId() {
        return searchHisId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchHisId(Long searchHisId) {
        this.searchHisId = searchHisId;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    /**
     * Sets only the id, leaving the key text and type null.
     */
    public SearchHistory(Long searchHisId) {
        this.searchHisId = searchHisId;
    }

    public SearchHistory(Long searchHisId, String searchKey, Integer searchType) {
        this.searchHisId = searchHisId;
        this.searchKey = searchKey;
        this.searchType = searchType;
    }


}
