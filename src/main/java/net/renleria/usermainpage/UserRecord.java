package net.renleria.usermainpage;

import java.io.Serializable;

/**
 * Three int stat totals; each reads 0 until set, so absent stats look like zero.
 */
public class UserRecord implements Serializable {

    private int score;
    private int assist;
    private int rebound;

    public int getScore() {
        return score;
    }

    public int getAssist() {
        return assist;
    }

    public int getRebound() {
        return rebound;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
    }
}
