/*
 * Payload for ConsumeParam naming a schedule, a source platform and a type.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class BuyScheduleReplayParam implements Serializable{

    /**
     * 比赛id
     */
    public int scheduleId;

    /**
     * 来源
     */
    public int sourcePlatform;

    /**
     * 	类型， 14006和14009  14006为观看  14009为下载
     */
    public int type;

    /**
     * The type argument is stored unchecked; the two values its comment lists equal
     * ConsumeParam.SCHEDULE_REPLAY and SCHEDULE_REPLAY_DOWNLOAD.
     */
    public BuyScheduleReplayParam(int scheduleId, int sourcePlatform, int type) {
        this.scheduleId = scheduleId;
        this.sourcePlatform = sourcePlatform;
        this.type = type;
    }
}
