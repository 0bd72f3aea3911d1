/*
 * Payload for ConsumeParam naming a schedule by int id plus a source platform, both set by the
 * sole constructor.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class BuyScheduleLiveParam implements Serializable{

    /**
     * scheduleId : 比赛id
     * sourcePlatform ：来源
     */

    public BuyScheduleLiveParam(int scheduleId, int sourcePlatform) {
        this.scheduleId = scheduleId;
        this.sourcePlatform = sourcePlatform;
    }
    public int scheduleId;
    public int sourcePlatform;
}
