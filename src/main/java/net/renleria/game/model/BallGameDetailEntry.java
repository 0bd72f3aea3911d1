/*
 * Serializable value object describing a game for display: one logo string, a list of logo
 * strings, a name and a player count, filled only through setters.
 */
package net.renleria.game.model;

import java.io.Serializable;
import java.util.List;

public class BallGameDetailEntry implements Serializable
{
    private String logo;
    /**
     * Kept alongside the single logo; the setter stores the list reference and the getter hands
     * back that same reference, so callers share one list.
     */
    private List<String> logos;
    private String name;
    /**
     * Boxed Integer, so an unset count stays null rather than 0.
     */
    private Integer playerCount;

    public String getLogo() {
        return logo;
    }

    public List<String> getLogos() {
        return logos;
    }

    public String getName() {
        return name;
    }

    public Integer getPlayerCount() {
        return playerCount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogos(List<String> logos) {
        this.logos = logos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerCount(Integer playerCount) {
        this.playerCount = playerCount;
    }
}
