/*
 * Bundles the startup data for a schedule: render info, product price, a front-end status code, a
 * loop period and the schedule id. It also names the int codes 1 to 5 for statuses. Fields are
 * public with getters and setters.
 */
package net.renleria.model;

import java.io.Serializable;

public class ScheduleInitEntry implements Serializable{
    public ScheduleRenderInfoEntry renderInfo;

    public ScheduleProductPriceEntry productPrice;
    /**
     * A plain int. Nothing here checks that it equals one of START through END, and it defaults to
     * 0 when unset, which matches none of them.
     */
    public int matchFrontEndStatus;
    public int loopPeriod;

    public static final int START = 1;
    public static final int VIDEO_LIVE=2;
    public static final int TEXT_LIVE=3;
    public static final int PLAYBACK=4;
    public static final int END=5;   //直播结束

    public long scheduleId;

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getLoopPeriod() {
        return loopPeriod;
    }

    public int getMatchFrontEndStatus() {
        return matchFrontEndStatus;
    }

    public ScheduleProductPriceEntry getProductPrice() {
        return productPrice;
    }

    public ScheduleRenderInfoEntry getRenderInfo() {
        return renderInfo;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setLoopPeriod(int loopPeriod) {
        this.loopPeriod = loopPeriod;
    }

    public void setMatchFrontEndStatus(int matchFrontEndStatus) {
        this.matchFrontEndStatus = matchFrontEndStatus;
    }

    public void setProductPrice(ScheduleProductPriceEntry productPrice) {
        this.productPrice = productPrice;
    }

    public void setRenderInfo(ScheduleRenderInfoEntry renderInfo) {
        this.renderInfo = renderInfo;
    }
}
