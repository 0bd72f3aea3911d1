/*
 * Carries either a balance string or a free-use count, depending on which of the two constructors
 * is called.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;

public class UpdatePopEvent implements Serializable{
    /**
     * 余额
     */
    public String balance;

    /**
     * 剩余免费次数、等级
     */
    public int freeCount = -1;

    /**
     * Leaves freeCount at its initial -1, so new UpdatePopEvent("12") yields balance "12" with
     * freeCount -1.
     */
    public UpdatePopEvent(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    /**
     * Leaves balance null, so new UpdatePopEvent(3) yields freeCount 3 and a null balance.
     */
    public UpdatePopEvent(int freeCount) {
        this.freeCount = freeCount;
    }

}
