/*
 * Serializable wrapper around one long identifier, fixed at construction but replaceable through
 * its setter; there is no no-argument constructor.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class BallGameParam implements Serializable
{
    private long ballGame;

    public BallGameParam(long ballGame) {
        this.ballGame = ballGame;
    }

    public long getBallGame() {
        return ballGame;
    }

    public void setBallGame(long ballGame) {
        this.ballGame = ballGame;
    }
}
