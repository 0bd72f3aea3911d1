/*
 * Holds a room's charge flag as text and its charge amount as an int, which reads 0 until set. The
 * flag is a String, so a check compares its text rather than testing a boolean.
 */
package cn.alsafen.liveplus.bean;

/**
 * 房间付费
 */

public class RoomPayBean {
    /**
     * ifcharge : true
     * charge_money : ********
     */

    public String ifcharge;
    public int charge_money;

    public int getCharge_money() {
        return charge_money;
    }

    public String getIfcharge() {
        return ifcharge;
    }

    public void setCharge_money(int charge_money) {
        this.charge_money = charge_money;
    }

    public void setIfcharge(String ifcharge) {
        this.ifcharge = ifcharge;
    }
}
