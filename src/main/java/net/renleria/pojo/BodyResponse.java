/*
 * Carries six optional string fields, such as search terms, a league and a month, with plain
 * getters and setters. Nothing is checked or defaulted, so every field is null until set.
 */
package net.renleria.pojo;

/**
 * The fields are public, so a direct field access and the matching getter or setter reach the same
 * value.
 */
public class BodyResponse {
    public String keyWord; //搜索关键字
    public String league;//所属区域
    public String month;//月份
    public String searchKey;
    public String leagueId;//联赛ID
    public String subject;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
