/*
 * Serializable holder of two lists side by side, one of GamePlayer and one of GameNoSignUpPlayer;
 * both start null and are stored and returned by reference.
 */
package net.renleria.game.model;

import java.io.Serializable;
import java.util.List;

import net.renleria.db.GameNoSignUpPlayer;
import net.renleria.db.GamePlayer;

public class BallGamePlayerEntry implements Serializable
{
    private List<GameNoSignUpPlayer> noSignUpMembers;
    private List<GamePlayer> players;

    public List<GameNoSignUpPlayer> getNoSignUpMembers() {
        return noSignUpMembers;
    }

    public List<GamePlayer> getPlayers() {
        return players;
    }

    public void setNoSignUpMembers(List<GameNoSignUpPlayer> noSignUpMembers) {
        this.noSignUpMembers = noSignUpMembers;
    }

    public void setPlayers(List<GamePlayer> players) {
        this.players = players;
    }

}
