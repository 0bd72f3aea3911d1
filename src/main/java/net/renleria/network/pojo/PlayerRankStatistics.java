/*
 * Holds one player's statistics row. It has ids for season, league, stage, team, opponent,
 * schedule, player and user, plus counting figures, a match time text and a head image path. Every
 * field has a getter and a setter that store and return values unchanged. Nothing is summed or
 * averaged here, not even avgStatistics, which only holds what its setter is given. All numeric
 * fields are ints, so an unset figure reads as 0 and cannot be told apart from a real zero.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

/**
 * There is no declared serialVersionUID, so the runtime computes one from the class's fields.
 * Adding, removing or retyping a field makes earlier serialized forms unreadable.
 */
public class PlayerRankStatistics implements Serializable {

    private int seasonId;
    private int teamId;
    /**
     * 队名
     */
    private String teamName;
    private String playerName;
    private int playerId;
    private int userId;
    private int leagueId;
    private int opponentTeamName;
    /**
     * 得分
     */
    private int score;
    /**
     * 幸运数字
     */
    private int luckyNumber;
    /**
     * 篮板
     */
    private int backBoard;
    /**
     * 助攻
     */
    private int assist;
    /**
     * 两分
     */
    private int twoPoint;
    /**
     * 三分
     */
    private int threePoint;
    /**
     * 罚篮
     */
    private int freeThrow;
    /**
     * 抢断
     */
    private int steal;
    /**
     * 盖帽
     */
    private int blockCount;
    /**
     * 比赛时间
     */
    private String matchTime;


    /**
     * 头像
     */
    private String headPath;
    private int opponentTeamId;
    /**
     * 阶段id
     */
    private int stageId;
    /**
     * The three lose fields sit beside twoPoint, threePoint and freeThrow with no link between
     * them in code. Any ratio built from a figure and its lose counterpart must be computed by the
     * caller, which must guard against a zero divisor.
     */
    private int loseFreeThrow;
    private int loseThreePoint;
    private int loseTwoPoint;
    private int scheduleId;
    /**
     * avgStatistics is an int, so a value such as 3.5 cannot be stored. A caller must round or
     * truncate before setting it.
     */
    private int avgStatistics;

    public int getSeasonId() {
        return seasonId;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getUserId() {
        return userId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getOpponentTeamName() {
        return opponentTeamName;
    }

    public int getScore() {
        return score;
    }

    public int getLuckyNumber() {
        return luckyNumber;
    }

    public int getBackBoard() {
        return backBoard;
    }

    public int getAssist() {
        return assist;
    }

    public int getTwoPoint() {
        return twoPoint;
    }

    public int getThreePoint() {
        return threePoint;
    }
    public int getFreeThrow() {
        return freeThrow;
    }
    public int getSteal() {
        return steal;
    }

    public int getBlockCount() {
        return blockCount;
    }

    /**
     * matchTime is kept as raw text, with no date parsing or format check.
     */
    public String getMatchTime() {
        return matchTime;
    }

    public String getHeadPath() {
        return headPath;
    }

    public int getOpponentTeamId() {
        return opponentTeamId;
    }

    public int getStageId() {
        return stageId;
    }

    public int getLoseFreeThrow() {
        return loseFreeThrow;
    }

    public int getLoseThreePoint() {
        return loseThreePoint;
    }

    public int getLoseTwoPoint() {
        return loseTwoPoint;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getAvgStatistics() {
        return avgStatistics;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setOpponentTeamName(int opponentTeamName) {
        this.opponentTeamName = opponentTeamName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLuckyNumber(int luckyNumber) {
        this.luckyNumber = luckyNumber;
    }

    public void setBackBoard(int backBoard) {
        this.backBoard = backBoard;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public void setTwoPoint(int twoPoint) {
        this.twoPoint = twoPoint;
    }

    public void setThreePoint(int threePoint) {
        this.threePoint = threePoint;
    }

    public void setFreeThrow(int freeThrow) {
        this.freeThrow = freeThrow;
    }

    public void setSteal(int steal) {
        this.steal = steal;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public void setOpponentTeamId(int opponentTeamId) {
        this.opponentTeamId = opponentTeamId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setLoseFreeThrow(int loseFreeThrow) {
        this.loseFreeThrow = loseFreeThrow;
    }

    public void setLoseThreePoint(int loseThreePoint) {
        this.loseThreePoint = loseThreePoint;
    }

    public void setLoseTwoPoint(int loseTwoPoint) {
        this.loseTwoPoint = loseTwoPoint;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * This is the only setter whose parameter is not named after its field. It still assigns the
     * value straight into avgStatistics with no conversion.
     */
    public void setAvgStatistics(int pointInParitAvg) {
        this.avgStatistics = pointInParitAvg;
    }
}
