/*
 * Pairs a league format string with one PlayerStatistics object, filled by the two-argument
 * constructor or by the setters after the empty one.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

import net.renleria.mvp.db.PlayerStatistics;

public class UserPlayerStatistics implements Serializable {
    public String leagueFormat;
    public PlayerStatistics playerstatistics;

    public UserPlayerStatistics() {
    }

    public String getLeagueFormat() {
        return this.leagueFormat;
    }

    /**
     * Accessor names follow the field's lowercase spelling, so JavaBeans introspection names this
     * property playerstatistics, not playerStatistics.
     */
    public PlayerStatistics getPlayerstatistics() {
        return this.playerstatistics;
    }

    public void setLeagueFormat(String leagueFormat) {
        this.leagueFormat = leagueFormat;
    }

    public void setPlayerstatistics(PlayerStatistics playerstatistics) {
        this.playerstatistics = playerstatistics;
    }

    public UserPlayerStatistics(String leagueFormat, PlayerStatistics playerstatistics) {
        this.leagueFormat = leagueFormat;
        this.playerstatistics = playerstatistics;
    }
}
