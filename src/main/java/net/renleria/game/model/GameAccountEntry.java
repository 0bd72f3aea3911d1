/*
 * Serializable value object carrying four account figures, all as strings, set individually
 * through setters.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class GameAccountEntry implements Serializable
{
    /**
     * Every figure here is text, so a reader must parse it before any arithmetic, and a field that
     * was never set is null rather than zero.
     */
    private String ballGame;
    private String frozen;
    private String ritualTotalAmount;
    private String withdraw;

    public String getBallGame() {
        return ballGame;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getRitualTotalAmount() {
        return ritualTotalAmount;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setBallGame(String ballGame) {
        this.ballGame = ballGame;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setRitualTotalAmount(String ritualTotalAmount) {
        this.ritualTotalAmount = ritualTotalAmount;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }
}
