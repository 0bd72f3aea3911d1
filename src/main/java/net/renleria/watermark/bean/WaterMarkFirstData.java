/*
 * Serializable holder for an int waterMarksTime and the home and away lists of
 * WaterMarkFirstPlayer entries, exposed both as public fields and through getters and setters.
 * Setters store the caller's list reference as is, with no copy or null check, so later changes to
 * that list show through here.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;
import java.util.List;

public class WaterMarkFirstData implements Serializable {

    public int waterMarksTime;

    /**
     * Either list may be null; FirstWaterMarkLayout.bindData skips a side whose list is null.
     */
    public List<WaterMarkFirstPlayer>  homePlayerStatistics;

    public List<WaterMarkFirstPlayer> awayPlayerStatistics;

    public List<WaterMarkFirstPlayer> getAwayPlayerStatistics() {
        return awayPlayerStatistics;
    }

    public List<WaterMarkFirstPlayer> getHomePlayerStatistics() {
        return homePlayerStatistics;
    }

    public int getWaterMarksTime() {
        return waterMarksTime;
    }

    public void setAwayPlayerStatistics(List<WaterMarkFirstPlayer> awayPlayerStatistics) {
        this.awayPlayerStatistics = awayPlayerStatistics;
    }


    public void setHomePlayerStatistics(List<WaterMarkFirstPlayer> homePlayerStatistics) {
        this.homePlayerStatistics = homePlayerStatistics;
    }

    public void setWaterMarksTime(int waterMarksTime) {
        this.waterMarksTime = waterMarksTime;
    }
}
