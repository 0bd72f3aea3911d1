/*
 * Holds a player record as plain mutable state: a match time and a name kept as unparsed strings,
 * an integer value, and an opponent team name. Each accessor reads or writes one field directly,
 * with no checks or conversion.
 */
package net.renleria.usermainpage;

import java.io.Serializable;

public class PlayerRecord implements Serializable {

    private String matchTime;
    private String name;
    private int value;
    private String opponentTeamName;

    public String getMatchTime() {
        return matchTime;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getOpponentTeamName() {
        return opponentTeamName;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setOpponentTeamName(String opponentTeamName) {
        this.opponentTeamName = opponentTeamName;
    }
}
