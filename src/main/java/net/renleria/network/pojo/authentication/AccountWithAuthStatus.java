package net.renleria.network.pojo.authentication;

/**
 * Reply data (bean) of the app's API.
 */
public class AccountWithAuthStatus implements java.io.Serializable {

    public String accountInfo;
    public int cardNum;
    public int status;

    public AccountWithAuthStatus() {
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
