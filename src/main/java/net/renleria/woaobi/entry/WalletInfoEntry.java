/*
 * Holds wallet figures as returned data: a withdraw flag, amounts and a note, each behind a plain
 * getter and setter.
 */
package net.renleria.woaobi.entry;

import java.io.Serializable;

public class WalletInfoEntry implements Serializable{

    /**
     * Defaults to false until set.
     */
    public boolean canWithdraw;
    /**
     * Amounts and balances are Strings, so sums or comparisons need parsing, and a null or
     * non-numeric value must be handled there.
     */
    public String canWithdrawAmount;
    public String incomeBalance;
    public String totalIncome;
    public String withdrawNote;
    /**
     * Kept separate from incomeBalance; no method here combines the two.
     */
    public String woaoCoinBalance;

    /**
     * Reads only the stored flag; it does not compare canWithdrawAmount against anything.
     */
    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getCanWithdrawAmount() {
        return canWithdrawAmount;
    }

    public void setCanWithdrawAmount(String canWithdrawAmount) {
        this.canWithdrawAmount = canWithdrawAmount;
    }

    public String getIncomeBalance() {
        return incomeBalance;
    }

    public void setIncomeBalance(String incomeBalance) {
        this.incomeBalance = incomeBalance;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getWithdrawNote() {
        return withdrawNote;
    }

    public void setWithdrawNote(String withdrawNote) {
        this.withdrawNote = withdrawNote;
    }

    public String getWoaoCoinBalance() {
        return woaoCoinBalance;
    }

    public void setWoaoCoinBalance(String woaoCoinBalance) {
        this.woaoCoinBalance = woaoCoinBalance;
    }
}
