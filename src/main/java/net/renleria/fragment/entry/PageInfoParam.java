/*
 * Holds a page number and a league id as a mutable Serializable value, with no checks on either
 * field.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class PageInfoParam implements Serializable{
    private int pageId;

    private String leagueId;


    /**
     * Leaves pageId at 0 and leagueId null.
     */
    public PageInfoParam() {
    }

    public String getLeagueId() {
        return leagueId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public PageInfoParam(int pageId) {
        this.pageId = pageId;
    }
}
