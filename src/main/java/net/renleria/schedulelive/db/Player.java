package net.renleria.schedulelive.db;

/**
 * A player of a team as the schedule's player list returns it (luckyNumber is the jersey number).
 */
public class Player implements java.io.Serializable {

    private Long userId;
    private String playerName;
    private String headPath;
    private Integer luckyNumber;

    public Player() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public Integer getLuckyNumber() {
        return luckyNumber;
    }

    public void setLuckyNumber(Integer luckyNumber) {
        this.luckyNumber = luckyNumber;
    }
}
