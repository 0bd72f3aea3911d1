package net.renleria.mvp.scheduleIntro;

import java.io.Serializable;

/**
 * 联赛战绩: the team's wins, losses and ties in the league.
 */
public class Standings implements Serializable {

    public int winCount;
    public int loseCount;
    public int tieCount;

    public int getWinCount() {
        return winCount;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public int getTieCount() {
        return tieCount;
    }
}
