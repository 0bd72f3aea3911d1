/*
 * Holds one withdraw record: amount and time as strings, status and type as ints, each with a
 * plain getter and setter.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class WithdrawRecordsEntry implements Serializable{

    public String amount;
    public String time;
    /**
     * No constants for status or type values are declared here, so their meaning comes from the
     * data source.
     */
    public int withdrawStatus;
    public int withdrawType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }
}
