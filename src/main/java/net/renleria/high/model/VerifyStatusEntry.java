/*
 * Serializable result of an identity check: a pass flag, plus the card type name, card number and
 * user name.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class VerifyStatusEntry implements Serializable {
    /**
     * A boolean getter uses the "is" prefix, as bean convention requires, so the accessor is
     * isPassDescribeVerify rather than a get method.
     */
    public boolean passDescribeVerify;
    public String cardTypeName;
    /**
     * The card number is held as a String, so leading zeros and any non-digit characters are kept
     * as given.
     */
    public String cardNum;
    public String userName;

    public boolean isPassDescribeVerify() {
        return passDescribeVerify;
    }

    public void setPassDescribeVerify(boolean passDescribeVerify) {
        this.passDescribeVerify = passDescribeVerify;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
