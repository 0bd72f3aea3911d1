/*
 * Serializable holder for an int waterMarksTime and one WaterMarkTeamStatistics object per side,
 * home and away, reachable as public fields or through getters and setters. Setters store the
 * given reference without copying or validating it.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;

public class WaterMarkTeamData implements Serializable {

    public int waterMarksTime;

    public WaterMarkTeamStatistics homeTeamStatistics;

    public WaterMarkTeamStatistics awayTeamStatistics;

    public WaterMarkTeamStatistics getAwayTeamStatistics() {
        return awayTeamStatistics;
    }

    public WaterMarkTeamStatistics getHomeTeamStatistics() {
        return homeTeamStatistics;
    }

    public int getWaterMarksTime() {
        return waterMarksTime;
    }

    public void setAwayTeamStatistics(WaterMarkTeamStatistics awayTeamStatistics) {
        this.awayTeamStatistics = awayTeamStatistics;
    }


    public void setHomeTeamStatistics(WaterMarkTeamStatistics homeTeamStatistics) {
        this.homeTeamStatistics = homeTeamStatistics;
    }

    public void setWaterMarksTime(int waterMarksTime) {
        this.waterMarksTime = waterMarksTime;
    }
}
