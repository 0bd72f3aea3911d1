package net.renleria.network.pojo.authentication;

import net.renleria.db.Account;

/**
 * Reply data (bean) of the app's API.
 */
public class AccountWithAuthStatus implements java.io.Serializable {

    public Account accountInfo;
    public String cardNum;
    public int status;

    public AccountWithAuthStatus() {
    }

    public Account getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(Account accountInfo) {
        this.accountInfo = accountInfo;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
