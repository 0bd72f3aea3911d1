package net.renleria.live.db;

/**
 * A player's line of a rank list (season totals and games played), or a title/bottom row of the list.
 */
public class RankPlayerStatistics implements java.io.Serializable {

    private Long userId;
    private String playerName;
    private String headPath;
    private String jerseyNumber;
    private String teamName;
    private Integer isPlay;
    private String score;
    private String rs;
    private String a;
    private String s;
    private String b;
    private String y3;
    private String pct1;
    private String efficiency;
    private String ranking;
    private String dataString;

    /** The player of the row, for the portrait; not part of the figures. */
    private net.renleria.live.db.SeasonTeamPlayer stp;

    /** The schedule a day rank row comes from. */
    private net.renleria.mvp.db.Schedule schedule;

    public RankPlayerStatistics() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Integer getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(Integer isPlay) {
        this.isPlay = isPlay;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getY3() {
        return y3;
    }

    public void setY3(String y3) {
        this.y3 = y3;
    }

    public String getPct1() {
        return pct1;
    }

    public void setPct1(String pct1) {
        this.pct1 = pct1;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    /**
     * A row that is no player: pct1 "title", "contenttitle" or "bottom" picks the kind of row,
     * dataString is the text it shows.
     */
    public RankPlayerStatistics(String pct1, String dataString) {
        this.pct1 = pct1;
        this.dataString = dataString;
    }

    public net.renleria.live.db.SeasonTeamPlayer getStp() {
        return stp;
    }

    public void setStp(net.renleria.live.db.SeasonTeamPlayer stp) {
        this.stp = stp;
    }

    public net.renleria.mvp.db.Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(net.renleria.mvp.db.Schedule schedule) {
        this.schedule = schedule;
    }
}
