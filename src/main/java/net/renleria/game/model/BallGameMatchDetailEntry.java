/*
 * Serializable value object for one match's display details: game, game logo and game name, the
 * locale, the match time and a topic, all held as strings and set one by one through setters.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class BallGameMatchDetailEntry implements Serializable
{
    private String game;
    private String gameLogo;
    private String gameName;
    private String locale;
    /**
     * Stored as text, so any parsing or formatting of the time is left to whoever reads or writes
     * it.
     */
    private String matchTime;
    private String topic;

    public String getGame() {
        return game;
    }

    public String getGameLogo() {
        return gameLogo;
    }

    public String getGameName() {
        return gameName;
    }

    public String getLocale() {
        return locale;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTopic() {
        return topic;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGameLogo(String gameLogo) {
        this.gameLogo = gameLogo;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
