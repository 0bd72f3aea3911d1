/*
 * Serializable result pairing a canWatch flag with an int highlightBalance; the two are set
 * independently, so nothing here keeps them consistent with each other.
 */
package net.renleria.model;

import java.io.Serializable;

public class ValidateWatchHighLight implements Serializable {

    public int highlightBalance;
    public boolean canWatch;

    public boolean isCanWatch() {
        return canWatch;
    }

    public void setCanWatch(boolean canWatch) {
        this.canWatch = canWatch;
    }

    public int getHighlightBalance() {
        return highlightBalance;
    }

    public void setHighlightBalance(int highlightBalance) {
        this.highlightBalance = highlightBalance;
    }
}
