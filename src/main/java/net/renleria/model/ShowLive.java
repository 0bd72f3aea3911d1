/*
 * Holds one live scoreboard snapshot as strings: team names, scores, the hp and ap values, each
 * side's pause value, the current part, a rolling action text and a timer text. It can be built
 * empty and filled through setters, or built in one call with all eleven values. Accessors only
 * read or write the fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class ShowLive implements Serializable {
    /**
     * The empty constructor is needed because declaring the eleven-argument constructor stops Java
     * from adding a default one; without it, new ShowLive() would not compile.
     */
    public ShowLive(){}
    /**
     * homeTeamName is declared before getAction and the other fields, but declaration order has no
     * effect on the accessors or the constructor.
     */
    public String homeTeamName;

    public String getAction() {
        return action;
    }

    /**客队名称*/
    public String awayTeamName;

    /***主队比分 */
    public String homeTeamScore;

    /**客队比分 */
    public String awayTeamScore;

    /**主队犯规 */
    public String hp;

    /**客队犯规 */
    public String ap;

    /**主队暂停 */
    public String homePause;

    /**客队暂停 */
    public String awayPause;

    /**当前节次 */
    public String nowPart;

    /**滚动事件 */
    public String action;

    /**当前计时器 */
    public String pauseTime;

    public void setAction(String action) {
        this.action = action;
    }

    public String getAp() {
        return ap;
    }

    public String getAwayPause() {
        return awayPause;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomePause() {
        return homePause;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHp() {
        return hp;
    }

    public String getNowPart() {
        return nowPart;
    }

    public String getPauseTime() {
        return pauseTime;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public void setAwayPause(String awayPause) {
        this.awayPause = awayPause;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setHomePause(String homePause) {
        this.homePause = homePause;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setNowPart(String nowPart) {
        this.nowPart = nowPart;
    }

    public void setPauseTime(String pauseTime) {
        this.pauseTime = pauseTime;
    }

    /**
     * All eleven parameters are Strings in the order home name, away name, home score, away score,
     * hp, ap, home pause, away pause, part, action, timer. Swapping two still compiles, so callers
     * must keep this order.
     */
    public ShowLive(String homeTeamName, String awayTeamName, String homeTeamScore, String awayTeamScore, String hp, String ap, String homePause, String awayPause, String nowPart, String action, String pauseTime) {
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
        this.homeTeamScore = homeTeamScore;
        this.awayTeamScore = awayTeamScore;
        this.hp = hp;
        this.ap = ap;
        this.homePause = homePause;
        this.awayPause = awayPause;
        this.nowPart = nowPart;
        this.action = action;
        this.pauseTime = pauseTime;
    }
}
