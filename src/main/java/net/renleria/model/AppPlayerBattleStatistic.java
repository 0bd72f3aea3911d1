package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AppPlayerBattleStatistic implements java.io.Serializable {

    public Integer wins;
    public Float score;
    public Float bc;
    public Float y;
    public Float y3;
    public Integer userId;
    public Float y1;
    public Integer participation;
    public Float r;

    public AppPlayerBattleStatistic() {
    }

    public Integer getWins() {
        return wins;
    }

    public void setWins(Integer wins) {
        this.wins = wins;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Float getBc() {
        return bc;
    }

    public void setBc(Float bc) {
        this.bc = bc;
    }

    public Float getY() {
        return y;
    }

    public void setY(Float y) {
        this.y = y;
    }

    public Float getY3() {
        return y3;
    }

    public void setY3(Float y3) {
        this.y3 = y3;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Float getY1() {
        return y1;
    }

    public void setY1(Float y1) {
        this.y1 = y1;
    }

    public Integer getParticipation() {
        return participation;
    }

    public void setParticipation(Integer participation) {
        this.participation = participation;
    }

    public Float getR() {
        return r;
    }

    public void setR(Float r) {
        this.r = r;
    }
}
