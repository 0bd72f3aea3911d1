/*
 * Holds the tallies for one period of a match: score, fouls and pauses for the home side and the
 * away side. GameResultModel.getTeamData builds one of these per period from live records. It is a
 * mutable holder with public fields, plain getters and setters, and it implements Serializable so
 * instances can be written out with Java serialization.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import java.io.Serializable;

public class GameResult implements Serializable{

    public int homeScore;
    public int awayScore;
    /**
     * Counts records with actions p1 to p4 for that side.
     */
    public int homeFaul;
    public int awayFaul;
    /**
     * Counts every pause, pause30, pause60 and pause90 record for that side, one each.
     */
    public int homePause;
    public int awayPause;

    /**
     * Arguments go in score, foul, pause order, home before away, as in the call in
     * GameResultModel.getTeamData.
     */
    public GameResult(int homeScore, int awayScore, int homeFaul, int awayFaul, int homePause, int awayPause) {
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.homeFaul = homeFaul;
        this.awayFaul = awayFaul;
        this.homePause = homePause;
        this.awayPause = awayPause;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public int getHomeFaul() {
        return homeFaul;
    }

    public int getAwayFaul() {
        return awayFaul;
    }

    public int getHomePause() {
        return homePause;
    }

    public int getAwayPause() {
        return awayPause;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setHomeFaul(int homeFaul) {
        this.homeFaul = homeFaul;
    }

    public void setAwayFaul(int awayFaul) {
        this.awayFaul = awayFaul;
    }

    public void setHomePause(int homePause) {
        this.homePause = homePause;
    }

    public void setAwayPause(int awayPause) {
        this.awayPause = awayPause;
    }
}
