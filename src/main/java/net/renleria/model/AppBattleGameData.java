package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AppBattleGameData implements java.io.Serializable {

    public String winScore;
    public String loseScore;
    public Integer battleId;
    public Long battleGameId;

    public AppBattleGameData() {
    }

    public String getWinScore() {
        return winScore;
    }

    public void setWinScore(String winScore) {
        this.winScore = winScore;
    }

    public String getLoseScore() {
        return loseScore;
    }

    public void setLoseScore(String loseScore) {
        this.loseScore = loseScore;
    }

    public Integer getBattleId() {
        return battleId;
    }

    public void setBattleId(Integer battleId) {
        this.battleId = battleId;
    }

    public Long getBattleGameId() {
        return battleGameId;
    }

    public void setBattleGameId(Long battleGameId) {
        this.battleGameId = battleGameId;
    }
}
