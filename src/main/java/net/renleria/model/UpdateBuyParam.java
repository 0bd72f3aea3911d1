/*
 * Serializable pair of a numeric user id and a string purchase time, set together through the
 * constructor.
 */
package net.renleria.model;

import java.io.Serializable;

public class UpdateBuyParam implements Serializable {
    private String buyVipTime;
    private long userId;

    /**
     * Arguments run user id first, then time, and there is no no-argument constructor.
     */
    public UpdateBuyParam(long userId, String buyVipTime) {
        this.userId = userId;
        this.buyVipTime = buyVipTime;
    }

    public String getBuyVipTime() {
        return this.buyVipTime;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setBuyVipTime(String buyVipTime) {
        this.buyVipTime = buyVipTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
