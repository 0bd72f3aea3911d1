/*
 * Holds one league's id, name and two URL strings as a mutable bean, with an empty constructor and
 * one that sets all four fields.
 */
package net.renleria.db;

public class MyLeague {
    private Long leagueId;
    private String personalUrl;
    private String leagueName;
    private String emblemUrl;

    public MyLeague() {
    }

    /**
     * Arguments go in the order id, personal URL, name, emblem URL, and a boxed Long id lets a
     * league exist without one.
     */
    public MyLeague(Long leagueId, String personalUrl, String leagueName, String emblemUrl) {
        this.leagueId = leagueId;
        this.personalUrl = personalUrl;
        this.leagueName = leagueName;
        this.emblemUrl = emblemUrl;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public String getPersonalUrl() {
        return personalUrl;
    }

    public void setPersonalUrl(String personalUrl) {
        this.personalUrl = personalUrl;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getEmblemUrl() {
        return emblemUrl;
    }

    public void setEmblemUrl(String emblemUrl) {
        this.emblemUrl = emblemUrl;
    }
}
