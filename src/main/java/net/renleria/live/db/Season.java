package net.renleria.live.db;

/**
 * Entity mapped to table "SEASON" (greenDAO 2, see SeasonDao).
 */
public class Season implements java.io.Serializable {

    private Long seasonId;
    private Long leagueId;
    private String seasonName;
    private String abbreviation;
    private String status;
    private String zhubanfang;

    /** Whether the season is chosen in a season list; not stored. */
    private boolean choice;

    public Season() {
    }

    public Season(Long seasonId) {
        this.seasonId = seasonId;
    }

    public Season(Long seasonId, Long leagueId, String seasonName, String abbreviation, String status, String zhubanfang) {
        this.seasonId = seasonId;
        this.leagueId = leagueId;
        this.seasonName = seasonName;
        this.abbreviation = abbreviation;
        this.status = status;
        this.zhubanfang = zhubanfang;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getZhubanfang() {
        return zhubanfang;
    }

    public void setZhubanfang(String zhubanfang) {
        this.zhubanfang = zhubanfang;
    }

    /** A list entry that only shows its name, such as "all seasons". */
    public Season(String seasonName) {
        this.seasonName = seasonName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
