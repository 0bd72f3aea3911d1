/*
 * Holds one team's figures from a single scheduled game as a plain mutable JavaBean: ids tying it
 * to league, season, stage, schedule and opponent, result and status text, per-period points,
 * counts, shooting percentages as text, int position pairs and a display string. Every getter
 * returns its field unchanged, and every setter stores its argument as given, with no validation,
 * derivation or cross-field check. Implementing Serializable lets instances be written out through
 * Java object serialization, since all fields are primitives or Strings. Until set, numeric fields
 * read 0, Strings null and the boolean false.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;

/**
 * @Description: 水印团队数据
 */
public class WaterMarkTeamStatistics implements Serializable {
    /**
     * Id fields are primitive long, so an id that was never set reads 0 rather than null, and
     * callers cannot tell an absent id from an id of 0.
     */
    private long leagueId; //联赛id
    private String teamName; // 球队名称
    private String opponentTeamName; // 对手球队名称
    private long opponentTeamId; //对手球队id
    private String result; // 胜 败
    private long seasonId; //赛季Id
    private String status; //赛程状态
    private long teamId; //球队id
    /**
     * Score, lost score and the period fields are stored independently; nothing here keeps the
     * period values summing to score or checks score against the opponent's.
     */
    private int score; // 得分
    private int loseScore; // 失分
    /**
     * Each position is an int pair with no range check, so negative or out-of-bounds values are
     * kept as given.
     */
    private int x; // 所处赛区位置X
    private int y; // 所处赛区位置Y
    private int x1; //三点所处赛区位置X
    private int y1; //三点所处赛区位置Y
    private int x3; //二分所处赛区位置X
    private int y3; //二分所处赛区位置Y
    private long teamStatisticsId; //球队统计数据id
    private long stageId; //分组id
    private long scheduleId; //赛程id
    private int r0; //进攻篮板
    private int r; //防守篮板
    private int rs; //总篮板
    private int p;// 助攻
    private int s; // 抢断
    private int b; // 盖帽
    private int a; // 犯规数
    private int t; // 失误数
    /**
     * Ten period slots exist however many periods a game had; unused slots stay 0, the same value
     * as a scoreless period.
     */
    private int part1; //一节得分
    private int part2; //二节得分
    private int part3; //三节得分
    private int part4; //四节得分
    private int part5; //五节得分
    private int part6; //六节得分
    private int part7; //七节得分
    private int part8; //八节得分
    private int part9; //九节得分
    private int part10; //十节得分
    /**
     * Percentages are kept as text exactly as supplied, so formatting is up to the caller and no
     * arithmetic is done on them here; each is null if never set.
     */
    private String pct1; //罚篮命中率
    private String pct2; //两分命中率
    private String pct3; //三分命中率
    private String matchTime; //比赛时间
    private int efficiency; //效率值
    private String dataString;//图片显示数据值
    /**
     * It has no logic of its own; it defaults to false and is exposed as isStatistics and
     * setStatistics, so bean tools see a property named statistics.
     */
    private boolean statistics;


    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public String getDataString() {
        return dataString;
    }

    public int getEfficiency() {
        return efficiency;
    }

    public long getLeagueId() {
        return leagueId;
    }

    public int getLoseScore() {
        return loseScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public long getOpponentTeamId() {
        return opponentTeamId;
    }

    public String getOpponentTeamName() {
        return opponentTeamName;
    }

    public int getP() {
        return p;
    }

    public int getPart1() {
        return part1;
    }

    public int getPart10() {
        return part10;
    }

    public int getPart2() {
        return part2;
    }

    public int getPart3() {
        return part3;
    }

    public int getPart4() {
        return part4;
    }

    public int getPart5() {
        return part5;
    }

    public int getPart6() {
        return part6;
    }

    public int getPart7() {
        return part7;
    }

    public int getPart8() {
        return part8;
    }

    public int getPart9() {
        return part9;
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

    public int getR() {
        return r;
    }

    public int getR0() {
        return r0;
    }

    public String getResult() {
        return result;
    }

    public int getRs() {
        return rs;
    }

    public int getS() {
        return s;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public int getScore() {
        return score;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public long getStageId() {
        return stageId;
    }

    public String getStatus() {
        return status;
    }

    public int getT() {
        return t;
    }

    public long getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public long getTeamStatisticsId() {
        return teamStatisticsId;
    }

    public int getX() {
        return x;
    }

    public int getX1() {
        return x1;
    }

    public int getX3() {
        return x3;
    }

    public int getY() {
        return y;
    }

    public int getY1() {
        return y1;
    }

    public int getY3() {
        return y3;
    }

    /**
     * The is-prefix getter is the JavaBean form for a primitive boolean; renaming it would change
     * the property name seen by reflection-based mappers.
     */
    public boolean isStatistics() {
        return statistics;
    }

    /**
     * Setters accept any value, including negatives, and overwrite the previous value without
     * keeping it.
     */
    public void setA(int a) {
        this.a = a;
    }

    public void setB(int b) {
        this.b = b;
    }

    /**
     * Any String, including null or empty, is accepted and later returned by getDataString
     * unchanged.
     */
    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public void setEfficiency(int efficiency) {
        this.efficiency = efficiency;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLoseScore(int loseScore) {
        this.loseScore = loseScore;
    }

    /**
     * Match time is held as a String, so no date parsing or time-zone handling happens here.
     */
    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOpponentTeamId(long opponentTeamId) {
        this.opponentTeamId = opponentTeamId;
    }

    public void setOpponentTeamName(String opponentTeamName) {
        this.opponentTeamName = opponentTeamName;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPart1(int part1) {
        this.part1 = part1;
    }

    public void setPart10(int part10) {
        this.part10 = part10;
    }

    public void setPart2(int part2) {
        this.part2 = part2;
    }

    public void setPart3(int part3) {
        this.part3 = part3;
    }

    public void setPart4(int part4) {
        this.part4 = part4;
    }

    public void setPart5(int part5) {
        this.part5 = part5;
    }

    public void setPart6(int part6) {
        this.part6 = part6;
    }

    public void setPart7(int part7) {
        this.part7 = part7;
    }

    public void setPart8(int part8) {
        this.part8 = part8;
    }

    public void setPart9(int part9) {
        this.part9 = part9;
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

    public void setR(int r) {
        this.r = r;
    }

    public void setR0(int r0) {
        this.r0 = r0;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * This value is stored as given and is never recomputed from any other field.
     */
    public void setRs(int rs) {
        this.rs = rs;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public void setStatistics(boolean statistics) {
        this.statistics = statistics;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamStatisticsId(long teamStatisticsId) {
        this.teamStatisticsId = teamStatisticsId;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setX3(int x3) {
        this.x3 = x3;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public void setY3(int y3) {
        this.y3 = y3;
    }
}
