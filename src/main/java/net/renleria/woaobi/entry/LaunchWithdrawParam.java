/*
 * Holds a withdraw request's wxCode and amount, both strings set by the only constructor.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class LaunchWithdrawParam implements Serializable{

    public String wxCode;
    /**
     * Kept as text, so any numeric check or formatting lies with whoever builds or reads it.
     */
    public String amount; //提现金额

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public LaunchWithdrawParam(String wxCode, String amount) {
        this.wxCode = wxCode;
        this.amount = amount;
    }
}
