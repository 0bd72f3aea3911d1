package net.renleria.mvp.mine.editInfo;

import java.io.Serializable;

/**
 * The user's jersey number in one team (a row of teamplayer/user/list), sent back whole to
 * teamplayer/update when the number is changed.
 */
public class JerseyNum implements Serializable {

    public long id;
    public long teamId;
    public long userId;
    public String teamName;
    public int luckyNumber;

    public String getTeamName() {
        return teamName;
    }

    public int getLuckyNumber() {
        return luckyNumber;
    }

    public void setLuckyNumber(int luckyNumber) {
        this.luckyNumber = luckyNumber;
    }
}
