package net.renleria.network.pojo.authentication;

/**
 * Reply data (bean) of the app's API.
 */
public class AuthenticationIdentifyStatus implements java.io.Serializable {

    public int coachStatus;

    public int refereeStatus;

    public String cardNum;

    public String name;

    public int cardStatus;


    public AuthenticationIdentifyStatus() {
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public int getRefereeStatus() {
        return refereeStatus;
    }

    public void setRefereeStatus(int refereeStatus) {
        this.refereeStatus = refereeStatus;
    }

    public int getCoachStatus() {
        return coachStatus;
    }

    public void setCoachStatus(int coachStatus) {
        this.coachStatus = coachStatus;
    }
}
