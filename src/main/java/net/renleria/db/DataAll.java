package net.renleria.db;

/**
 * One row of a copied schedule list: a schedule, a team's part scores, a top player or a player's statistics (type tells which).
 */
public class DataAll implements java.io.Serializable {

    public String engineType;

    public String part10;

    public String part9;

    private Long id;
    private String type;
    private Long scheduleId;
    private String leagueId;
    private String homeTeamId;
    private String awayTeamId;
    private String homeTeamName;
    private String awayTeamName;
    private String homeTeamScore;
    private String awayTeamScore;
    private String matchTime;
    private String matchStatus;
    private String sportsCenterName;
    private String statisticsType;
    private Integer part;
    private String part1;
    private String part2;
    private String part3;
    private String part4;
    private String part5;
    private String part6;
    private String part7;
    private String part8;
    private String teamId;
    private String userId;
    private String userName;
    private String playerName;
    private String headPath;
    private String jerseyNumber;
    private String result;
    private String score;
    private String rs;
    private String a;
    private String s;
    private String b;
    private String r0;
    private String r;
    private String t;
    private String p;
    private String x;
    private String y;
    private String x1;
    private String y1;
    private String x3;
    private String y3;
    private String efficiency;
    private String sort;
    private Boolean hpOrap;
    private Boolean isFirst;
    private Boolean isTitle;

    /** The season team player of a player row; not stored. */
    private net.renleria.live.db.SeasonTeamPlayer stp;

    public DataAll() {
    }

    public DataAll(Long id, String type, Long scheduleId, String leagueId, String homeTeamId, String awayTeamId, String homeTeamName, String awayTeamName, String homeTeamScore, String awayTeamScore, String matchTime, String matchStatus, String sportsCenterName, String statisticsType, Integer part, String part1, String part2, String part3, String part4, String part5, String part6, String part7, String part8, String teamId, String userId, String userName, String playerName, String headPath, String jerseyNumber, String result, String score, String rs, String a, String s, String b, String r0, String r, String t, String p, String x, String y, String x1, String y1, String x3, String y3, String efficiency, String sort, Boolean hpOrap, Boolean isFirst, Boolean isTitle) {
        this.id = id;
        this.type = type;
        this.scheduleId = scheduleId;
        this.leagueId = leagueId;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.matchTime = matchTime;
        this.matchStatus = matchStatus;
        this.sportsCenterName = sportsCenterName;
        this.statisticsType = statisticsType;
        this.part = part;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
        this.part6 = part6;
        this.part7 = part7;
        this.part8 = part8;
        this.teamId = teamId;
        this.userId = userId;
        this.userName = userName;
        this.playerName = playerName;
        this.headPath = headPath;
        this.jerseyNumber = jerseyNumber;
        this.result = result;
        this.score = score;
        this.rs = rs;
        this.a = a;
        this.s = s;
        this.b = b;
        this.r0 = r0;
        this.r = r;
        this.t = t;
        this.p = p;
        this.x = x;
        this.y = y;
        this.x1 = x1;
        this.y1 = y1;
        this.x3 = x3;
        this.y3 = y3;
        this.efficiency = efficiency;
        this.sort = sort;
        this.hpOrap = hpOrap;
        this.isFirst = isFirst;
        this.isTitle = isTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getSportsCenterName() {
        return sportsCenterName;
    }

    public void setSportsCenterName(String sportsCenterName) {
        this.sportsCenterName = sportsCenterName;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public Integer getPart() {
        return part;
    }

    public void setPart(Integer part) {
        this.part = part;
    }

    public String getPart1() {
        return part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getPart2() {
        return part2;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public String getPart3() {
        return part3;
    }

    public void setPart3(String part3) {
        this.part3 = part3;
    }

    public String getPart4() {
        return part4;
    }

    public void setPart4(String part4) {
        this.part4 = part4;
    }

    public String getPart5() {
        return part5;
    }

    public void setPart5(String part5) {
        this.part5 = part5;
    }

    public String getPart6() {
        return part6;
    }

    public void setPart6(String part6) {
        this.part6 = part6;
    }

    public String getPart7() {
        return part7;
    }

    public void setPart7(String part7) {
        this.part7 = part7;
    }

    public String getPart8() {
        return part8;
    }

    public void setPart8(String part8) {
        this.part8 = part8;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    public String getR0() {
        return r0;
    }

    public void setR0(String r0) {
        this.r0 = r0;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getX1() {
        return x1;
    }

    public void setX1(String x1) {
        this.x1 = x1;
    }

    public String getY1() {
        return y1;
    }

    public void setY1(String y1) {
        this.y1 = y1;
    }

    public String getX3() {
        return x3;
    }

    public void setX3(String x3) {
        this.x3 = x3;
    }

    public String getY3() {
        return y3;
    }

    public void setY3(String y3) {
        this.y3 = y3;
    }

    public String getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Boolean getHpOrap() {
        return hpOrap;
    }

    public void setHpOrap(Boolean hpOrap) {
        this.hpOrap = hpOrap;
    }

    public Boolean getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(Boolean isFirst) {
        this.isFirst = isFirst;
    }

    public Boolean getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(Boolean isTitle) {
        this.isTitle = isTitle;
    }

    public net.renleria.live.db.SeasonTeamPlayer getStp() {
        return stp;
    }

    public void setStp(net.renleria.live.db.SeasonTeamPlayer stp) {
        this.stp = stp;
    }

    public String getPart9() {
        return part9;
    }

    public void setPart9(String part9) {
        this.part9 = part9;
    }

    public String getPart10() {
        return part10;
    }

    public void setPart10(String part10) {
        this.part10 = part10;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }
}
