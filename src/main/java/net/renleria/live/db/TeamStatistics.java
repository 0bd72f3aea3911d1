package net.renleria.live.db;

/**
 * Entity mapped to table "TEAM_STATISTICS" (greenDAO 2, see TeamStatisticsDao).
 */
public class TeamStatistics implements java.io.Serializable {

    private Long teamStatisticsId;
    private Long leagueId;
    private Long seasonId;
    private Long stageId;
    private Long scheduleId;
    private String matchTime;
    private Long teamId;
    private String teamName;
    private Long opponentTeamId;
    private String opponentTeamName;
    private String result;
    private Integer score;
    private Integer loseScore;
    private Integer r0;
    private Integer r;
    private Integer rs;
    private Integer a;
    private Integer t;
    private Integer s;
    private Integer b;
    private Integer p;
    private Integer y1;
    private Integer x1;
    private String pct1;
    private Integer y;
    private Integer x;
    private String pct2;
    private Integer y3;
    private Integer x3;
    private String pct3;
    private Integer efficiency;
    private Integer part1;
    private Integer part2;
    private Integer part3;
    private Integer part4;
    private Integer part5;
    private Integer part6;
    private Integer part7;
    private Integer part8;
    private Integer part9;
    private Integer part10;
    private String dataString;

    public TeamStatistics() {
    }

    public TeamStatistics(Long teamStatisticsId) {
        this.teamStatisticsId = teamStatisticsId;
    }

    public TeamStatistics(Long teamStatisticsId, Long leagueId, Long seasonId, Long stageId, Long scheduleId, String matchTime, Long teamId, String teamName, Long opponentTeamId, String opponentTeamName, String result, Integer score, Integer loseScore, Integer r0, Integer r, Integer rs, Integer a, Integer t, Integer s, Integer b, Integer p, Integer y1, Integer x1, String pct1, Integer y, Integer x, String pct2, Integer y3, Integer x3, String pct3, Integer efficiency, Integer part1, Integer part2, Integer part3, Integer part4, Integer part5, Integer part6, Integer part7, Integer part8, Integer part9, Integer part10, String dataString) {
        this.teamStatisticsId = teamStatisticsId;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.stageId = stageId;
        this.scheduleId = scheduleId;
        this.matchTime = matchTime;
        this.teamId = teamId;
        this.teamName = teamName;
        this.opponentTeamId = opponentTeamId;
        this.opponentTeamName = opponentTeamName;
        this.result = result;
        this.score = score;
        this.loseScore = loseScore;
        this.r0 = r0;
        this.r = r;
        this.rs = rs;
        this.a = a;
        this.t = t;
        this.s = s;
        this.b = b;
        this.p = p;
        this.y1 = y1;
        this.x1 = x1;
        this.pct1 = pct1;
        this.y = y;
        this.x = x;
        this.pct2 = pct2;
        this.y3 = y3;
        this.x3 = x3;
        this.pct3 = pct3;
        this.efficiency = efficiency;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.part9 = part9;
        this.part10 = part10;
        this.dataString = dataString;
    }

    public Long getTeamStatisticsId() {
        return teamStatisticsId;
    }

    public void setTeamStatisticsId(Long teamStatisticsId) {
        this.teamStatisticsId = teamStatisticsId;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Long getOpponentTeamId() {
        return opponentTeamId;
    }

    public void setOpponentTeamId(Long opponentTeamId) {
        this.opponentTeamId = opponentTeamId;
    }

    public String getOpponentTeamName() {
        return opponentTeamName;
    }

    public void setOpponentTeamName(String opponentTeamName) {
        this.opponentTeamName = opponentTeamName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getLoseScore() {
        return loseScore;
    }

    public void setLoseScore(Integer loseScore) {
        this.loseScore = loseScore;
    }

    public Integer getR0() {
        return r0;
    }

    public void setR0(Integer r0) {
        this.r0 = r0;
    }

    public Integer getR() {
        return r;
    }

    public void setR(Integer r) {
        this.r = r;
    }

    public Integer getRs() {
        return rs;
    }

    public void setRs(Integer rs) {
        this.rs = rs;
    }

    public Integer getA() {
        return a;
    }

    public void setA(Integer a) {
        this.a = a;
    }

    public Integer getT() {
        return t;
    }

    public void setT(Integer t) {
        this.t = t;
    }

    public Integer getS() {
        return s;
    }

    public void setS(Integer s) {
        this.s = s;
    }

    public Integer getB() {
        return b;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public Integer getP() {
        return p;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public Integer getY1() {
        return y1;
    }

    public void setY1(Integer y1) {
        this.y1 = y1;
    }

    public Integer getX1() {
        return x1;
    }

    public void setX1(Integer x1) {
        this.x1 = x1;
    }

    public String getPct1() {
        return pct1;
    }

    public void setPct1(String pct1) {
        this.pct1 = pct1;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public String getPct2() {
        return pct2;
    }

    public void setPct2(String pct2) {
        this.pct2 = pct2;
    }

    public Integer getY3() {
        return y3;
    }

    public void setY3(Integer y3) {
        this.y3 = y3;
    }

    public Integer getX3() {
        return x3;
    }

    public void setX3(Integer x3) {
        this.x3 = x3;
    }

    public String getPct3() {
        return pct3;
    }

    public void setPct3(String pct3) {
        this.pct3 = pct3;
    }

    public Integer getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(Integer efficiency) {
        this.efficiency = efficiency;
    }

    public Integer getPart1() {
        return part1;
    }

    public void setPart1(Integer part1) {
        this.part1 = part1;
    }

    public Integer getPart2() {
        return part2;
    }

    public void setPart2(Integer part2) {
        this.part2 = part2;
    }

    public Integer getPart3() {
        return part3;
    }

    public void setPart3(Integer part3) {
        this.part3 = part3;
    }

    public Integer getPart4() {
        return part4;
    }

    public void setPart4(Integer part4) {
        this.part4 = part4;
    }

    public Integer getPart5() {
        return part5;
    }

    public void setPart5(Integer part5) {
        this.part5 = part5;
    }

    public Integer getPart6() {
        return part6;
    }

    public void setPart6(Integer part6) {
        this.part6 = part6;
    }

    public Integer getPart7() {
        return part7;
    }

    public void setPart7(Integer part7) {
        this.part7 = part7;
    }

    public Integer getPart8() {
        return part8;
    }

    public void setPart8(Integer part8) {
        this.part8 = part8;
    }

    public Integer getPart9() {
        return part9;
    }

    public void setPart9(Integer part9) {
        this.part9 = part9;
    }

    public Integer getPart10() {
        return part10;
    }

    public void setPart10(Integer part10) {
        this.part10 = part10;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    /**
     * The empty statistics of one team of the schedule: the schedule's ids and time, the team and
     * its opponent, every figure 0.
     */
    public static TeamStatistics initTeamStatistics(net.renleria.mvp.db.Schedule schedule, Long teamId) {
        boolean home = teamId != null && teamId.equals(schedule.getHomeTeamId());
        return new TeamStatistics(null, schedule.getLeagueId(), schedule.getSeasonId(), schedule.getStageId(), schedule.getScheduleId(),
                schedule.getMatchTime(), teamId, home ? schedule.getHomeTeamName() : schedule.getAwayTeamName(),
                home ? schedule.getAwayTeamId() : schedule.getHomeTeamId(), home ? schedule.getAwayTeamName() : schedule.getHomeTeamName(),
                null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "0", 0, 0, "0", 0, 0, "0", 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null);
    }
}
