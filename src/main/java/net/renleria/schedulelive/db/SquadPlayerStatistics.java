/*
 * Holds one squad member's box-score line for a schedule: squad, team and player ids and names,
 * counting stats, three percentage strings, efficiency, and display data such as head path and
 * match time. Fields are public and are also reached through getters and setters, several of which
 * have short names unlike the fields they touch, such as getA for assists and setX for fouls.
 * Nothing here computes or checks a value. Every field is a wrapper type that stays null until
 * set, and the full constructor copies its 33 arguments in field declaration order.
 */
package net.renleria.schedulelive.db;

/**
 * No equals, hashCode or toString is defined, so two instances with the same values are still
 * unequal and print as Object does.
 */
public class SquadPlayerStatistics {

    /**
     * 阵容成员id
     */
    public Long squadPlayerId;
    /**
     * 阵容id
     */
    public Long squadId;
    /**
     * 阵容名称
     */
    public String squadName;
    /**
     * 赛程id
     */
    public Long scheduleId;
    /**
     * 球队id
     */
    public Long teamId;
    /**
     * 球队名称
     */
    public String teamName;
    /**
     * 球员
     */
    public Long userId;
    /**
     * 名称
     */
    public String playerName;
    /**
     * 球衣号码
     */
    public Integer jerseyNumber;
    /**
     * 位置
     */
    public String location;
    /**
     * 总分
     */
    public Integer score;
    /**
     * Every count is an Integer that starts as null, so unboxing an unset value, as in int r =
     * getR0(), throws a NullPointerException.
     */
    public Integer offensiveRebounds;
    /**
     * rebounds is stored apart from offensiveRebounds and defensiveRebounds; nothing here keeps it
     * equal to their sum.
     */
    public Integer rebounds;
    public Integer defensiveRebounds;
    public Integer assists;
    public Integer turnovers;
    public Integer steals;
    public Integer blocks;
    /**
     * points and score are separate fields with no code tying them together.
     */
    public Integer points;
    /**
     * fieldGoalsMade and fieldGoalsAttempted are raw counts; pct1 is not computed from them in
     * this class.
     */
    public Integer fieldGoalsMade;
    public Integer fieldGoalsAttempted;
    /**
     * A string, not a number: setPct1 stores whatever text it is given, so callers decide its
     * format.
     */
    public String pct1;
    public Integer minutes;
    public Integer fouls;
    /**
     * Like pct1 and pct3, a caller-supplied string with no computation behind it.
     */
    public String pct2;
    /**
     * threePointsMade and threePointsAttempted are plain counts; pct3 is set independently of
     * them.
     */
    public Integer threePointsMade;
    public Integer threePointsAttempted;
    public String pct3;
    /**
     * 效率
     */
    public Integer efficiency;
    /**
     * 最后一次操作时间
     */
    public Long lastActionTime;
    /**
     * 头像路径
     */
    public String headPath;
    /**
     * 上场时间
     */
    public String matchTime;
    /**
     * 场上位置
     */
    public Integer position;

    /**
     * getA returns assists; accessor names here do not follow field names, so trace a stat by its
     * field.
     */
    public Integer getA() {
        return assists;
    }

    /**
     * getB returns blocks.
     */
    public Integer getB() {
        return blocks;
    }

    public Integer getEfficiency() {
        return efficiency;
    }

    public String getHeadPath() {
        return headPath;
    }

    public Integer getJerseyNumber() {
        return jerseyNumber;
    }

    public Long getLastActionTime() {
        return lastActionTime;
    }

    public String getLocation() {
        return location;
    }

    public String getMatchTime() {
        return matchTime;
    }

    /**
     * getP returns points, not score.
     */
    public Integer getP() {
        return points;
    }

    public String getPct1() {
        return pct1;
    }

    public String getPct2() {
        return pct2;
    }

    public String getPct3() {
        return pct3;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Integer getPosition() {
        return position;
    }

    /**
     * getR returns the total rebounds field.
     */
    public Integer getR() {
        return rebounds;
    }

    /**
     * getR0 returns offensiveRebounds.
     */
    public Integer getR0() {
        return offensiveRebounds;
    }

    /**
     * getRs returns defensiveRebounds.
     */
    public Integer getRs() {
        return defensiveRebounds;
    }

    /**
     * getS returns steals.
     */
    public Integer getS() {
        return steals;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public Integer getScore() {
        return score;
    }

    public Long getSquadId() {
        return squadId;
    }

    public String getSquadName() {
        return squadName;
    }

    public Long getSquadPlayerId() {
        return squadPlayerId;
    }

    /**
     * getT returns turnovers.
     */
    public Integer getT() {
        return turnovers;
    }

    public Long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * getX returns fouls.
     */
    public Integer getX() {
        return fouls;
    }

    /**
     * getX1 returns fieldGoalsAttempted.
     */
    public Integer getX1() {
        return fieldGoalsAttempted;
    }

    /**
     * getX3 returns threePointsAttempted.
     */
    public Integer getX3() {
        return threePointsAttempted;
    }

    /**
     * getY returns minutes.
     */
    public Integer getY() {
        return minutes;
    }

    /**
     * getY1 returns fieldGoalsMade.
     */
    public Integer getY1() {
        return fieldGoalsMade;
    }

    /**
     * getY3 returns threePointsMade.
     */
    public Integer getY3() {
        return threePointsMade;
    }

    /**
     * setA writes assists; each short-named setter writes the same field its matching getter
     * reads.
     */
    public void setA(Integer assists) {
        this.assists = assists;
    }

    public void setB(Integer blocks) {
        this.blocks = blocks;
    }

    public void setEfficiency(Integer efficiency) {
        this.efficiency = efficiency;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setJerseyNumber(Integer jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public void setLastActionTime(Long lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * setP writes points; score changes only through setScore or the public field.
     */
    public void setP(Integer points) {
        this.points = points;
    }

    public void setPct1(String pct1) {
        this.pct1 = pct1;
    }

    public void setPct2(String pct2) {
        this.pct2 = pct2;
    }

    public void setPct3(String pct3) {
        this.pct3 = pct3;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * setR writes the total, leaving offensiveRebounds and defensiveRebounds untouched.
     */
    public void setR(Integer rebounds) {
        this.rebounds = rebounds;
    }

    public void setR0(Integer offensiveRebounds) {
        this.offensiveRebounds = offensiveRebounds;
    }

    public void setRs(Integer defensiveRebounds) {
        this.defensiveRebounds = defensiveRebounds;
    }

    public void setS(Integer steals) {
        this.steals = steals;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSquadId(Long squadId) {
        this.squadId = squadId;
    }

    public void setSquadName(String squadName) {
        this.squadName = squadName;
    }

    public void setSquadPlayerId(Long squadPlayerId) {
        this.squadPlayerId = squadPlayerId;
    }

    public void setT(Integer turnovers) {
        this.turnovers = turnovers;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * setX writes fouls.
     */
    public void setX(Integer fouls) {
        this.fouls = fouls;
    }

    public void setX1(Integer fieldGoalsAttempted) {
        this.fieldGoalsAttempted = fieldGoalsAttempted;
    }

    public void setX3(Integer threePointsAttempted) {
        this.threePointsAttempted = threePointsAttempted;
    }

    /**
     * setY writes minutes.
     */
    public void setY(Integer minutes) {
        this.minutes = minutes;
    }

    public void setY1(Integer fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public void setY3(Integer threePointsMade) {
        this.threePointsMade = threePointsMade;
    }

    /**
     * Leaves every field null.
     */
    public SquadPlayerStatistics() {
    }

    /**
     * Sets only squadPlayerId; all other fields stay null.
     */
    public SquadPlayerStatistics(Long squadPlayerId) {
        this.squadPlayerId = squadPlayerId;
    }

    /**
     * Many neighbouring parameters share the Integer type, so swapping two, such as rebounds and
     * defensiveRebounds, still compiles and stores stats in the wrong fields.
     */
    public SquadPlayerStatistics(Long squadPlayerId, Long squadId, String squadName, Long scheduleId, Long teamId, String teamName, Long userId, String playerName, Integer jerseyNumber, String location, Integer score, Integer offensiveRebounds, Integer rebounds, Integer defensiveRebounds, Integer assists, Integer turnovers, Integer steals, Integer blocks, Integer points, Integer fieldGoalsMade, Integer fieldGoalsAttempted, String pct1, Integer minutes, Integer fouls, String pct2, Integer threePointsMade, Integer threePointsAttempted, String pct3, Integer efficiency, Long lastActionTime, String headPath, String matchTime, Integer position) {
        // Values are stored as given, null included, with no validation.
        this.squadPlayerId = squadPlayerId;
        this.squadId = squadId;
        this.squadName = squadName;
        this.scheduleId = scheduleId;
        this.teamId = teamId;
        this.teamName = teamName;
        this.userId = userId;
        this.playerName = playerName;
        this.jerseyNumber = jerseyNumber;
        this.location = location;
        this.score = score;
        this.offensiveRebounds = offensiveRebounds;
        this.rebounds = rebounds;
        this.defensiveRebounds = defensiveRebounds;
        this.assists = assists;
        this.turnovers = turnovers;
        this.steals = steals;
        this.blocks = blocks;
        this.points = points;
        this.fieldGoalsMade = fieldGoalsMade;
        this.fieldGoalsAttempted = fieldGoalsAttempted;
        this.pct1 = pct1;
        this.minutes = minutes;
        this.fouls = fouls;
        this.pct2 = pct2;
        this.threePointsMade = threePointsMade;
        this.threePointsAttempted = threePointsAttempted;
        this.pct3 = pct3;
        this.efficiency = efficiency;
        this.lastActionTime = lastActionTime;
        this.headPath = headPath;
        this.matchTime = matchTime;
        // position is an Integer, kept apart from the String location field.
        this.position = position;
    }
}
