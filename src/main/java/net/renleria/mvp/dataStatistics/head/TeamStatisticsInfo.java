/*
 * Holds the home and away team's score, pause count and foul count as plain ints. They are exposed
 * both as public fields and through getters and setters that store values unchanged, so any int,
 * negative included, is accepted. Implementing Serializable lets instances be written with
 * standard Java serialization.
 */
package net.renleria.mvp.dataStatistics.head;

import java.io.Serializable;

/**
 * 数据统计的基本信息
 */

public class TeamStatisticsInfo implements Serializable {

    /**
     * Each count is 0 until a setter or a direct assignment changes it.
     */
    public int homeScore;
    public int homePauseNum;
    public int homeFoulNum;
    public int awayScore;
    public int awayPauseNum;
    public int awayFoulNum;

    public int getAwayFoulNum() {
        return awayFoulNum;
    }

    public int getAwayPauseNum() {
        return awayPauseNum;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public int getHomeFoulNum() {
        return homeFoulNum;
    }

    public int getHomePauseNum() {
        return homePauseNum;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setHomePauseNum(int homePauseNum) {
        this.homePauseNum = homePauseNum;
    }

    public void setHomeFoulNum(int homeFoulNum) {
        this.homeFoulNum = homeFoulNum;
    }


    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setAwayPauseNum(int awayPauseNum) {
        this.awayPauseNum = awayPauseNum;
    }

    public void setAwayFoulNum(int awayFoulNum) {
        this.awayFoulNum = awayFoulNum;
    }


}
