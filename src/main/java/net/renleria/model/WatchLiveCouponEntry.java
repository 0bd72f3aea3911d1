/*
 * Holds coupon data as plain serializable fields, each with a getter and setter and no logic
 * between them. Nothing is checked or derived, so each field keeps whatever the last setter call
 * gave it.
 */
package net.renleria.model;

import java.io.Serializable;

public class WatchLiveCouponEntry implements Serializable{

    /**
     * The boxed Integer fields start as null and stay null until set, so unboxing a getter result
     * into an int before its setter runs throws NullPointerException.
     */
    private Integer couponId;
    private Integer streakPrice;
    private Integer woaoCoin;
    private Integer scheduleCount;
    /**
     * This primitive flag reads false until setUserPaid is called, unlike the Integer fields.
     */
    private boolean userPaid;

    public Integer getCouponId() {
        return couponId;
    }

    public Integer getScheduleCount() {
        return scheduleCount;
    }

    public Integer getStreakPrice() {
        return streakPrice;
    }

    public Integer getWoaoCoin() {
        return woaoCoin;
    }

    public boolean isUserPaid() {
        return userPaid;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setScheduleCount(Integer scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public void setStreakPrice(Integer streakPrice) {
        this.streakPrice = streakPrice;
    }

    public void setUserPaid(boolean userPaid) {
        this.userPaid = userPaid;
    }

    public void setWoaoCoin(Integer woaoCoin) {
        this.woaoCoin = woaoCoin;
    }
}
