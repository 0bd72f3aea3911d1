/*
 * Builds file paths for image caches on external storage: user portraits, season-team-player
 * portraits, team-player portraits and league logos. Each getter reads the storage root on every
 * call and appends a relative constant that starts with "/renleria/imgcache/", plus id folders
 * where needed. Getters that take an object return "" when it is null, so callers must treat an
 * empty result as no path. RENLERIA_DIR differs in that its root is fixed once, when the class
 * loads.
 */
package net.renleria.live.util;

import android.os.Environment;

import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.TeamPlayer;
import net.renleria.mvp.db.PlayerStatistics;

public class DirUtil {
    public static final String RENLERIA_DIR = Environment.getExternalStorageDirectory() + "/renleria/";
    /**
     * The leading slash supplies the separator, because the storage path it is appended to has no
     * trailing slash.
     */
    public static final String IMG_CACHE_DIR = "/renleria/imgcache/";
    public static final String PORTRAIT_DIR = IMG_CACHE_DIR + "portrait/";
    public static final String USER_PORTRAIT_DIR = PORTRAIT_DIR + "userPortrait/";

    public static String getUserPortraitDir() {
        return Environment.getExternalStorageDirectory().getPath() + USER_PORTRAIT_DIR;
    }

    public static final String SEASON_TEAM_PLAYER_PORTRAIT_DIR = PORTRAIT_DIR + "seasonTeamPlayerPortrait/";

    /**
     * League, season and team ids all come from the statistics object; with ids 3, 5 and 7 the
     * result ends in ".../seasonTeamPlayerPortrait/League3/Season5/Team7/".
     */
    public static String getSTPPortraitDir(PlayerStatistics playerStatistics) {
        if (playerStatistics == null) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getPath() + SEASON_TEAM_PLAYER_PORTRAIT_DIR +
                "League" + playerStatistics.getLeagueId() +
                "/Season" + playerStatistics.getSeasonId() +
                "/Team" + playerStatistics.getTeamId() + "/";
    }

    /**
     * Same layout as the overload above, but the league id comes from the parameter because it is
     * not read from the player.
     */
    public static String getSTPPortraitDir(SeasonTeamPlayer seasonTeamPlayer, long leagueId) {
        if (seasonTeamPlayer == null) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getPath() + SEASON_TEAM_PLAYER_PORTRAIT_DIR +
                "League" + leagueId +
                "/Season" + seasonTeamPlayer.getSeasonId() +
                "/Team" + seasonTeamPlayer.getTeamId() + "/";
    }

    public static final String TEAM_PLAYER_PORTRAIT_DIR = PORTRAIT_DIR + "teamPlayerPortrait/";

    /**
     * The path depends only on the team id, so calls with different leagueId values and the same
     * team give the same folder, e.g. ".../teamPlayerPortrait/Team7/".
     */
    public static String getTeamPortraitDir(TeamPlayer teamPlayer, long leagueId) {
        if (teamPlayer == null) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getPath() + TEAM_PLAYER_PORTRAIT_DIR +
                "Team" + teamPlayer.getTeamId() + "/";
    }

    /**
     * Puts a "ScheduleStatus" folder named after leagueId before the team folder; leagueId 12 and
     * team 7 give ".../teamPlayerPortrait/ScheduleStatus12/Team7/".
     */
    public static String getTPPortraitDir(TeamPlayer teamPlayer, long leagueId) {
        if (teamPlayer == null) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getPath() + TEAM_PLAYER_PORTRAIT_DIR +
                "ScheduleStatus" + leagueId +
                "/Team" + teamPlayer.getTeamId() + "/";
    }

    /**
     * Not final, so assigning it changes what getLeagueLogoDir returns from then on.
     */
    public static String LOGO_DIR = IMG_CACHE_DIR + "logo/";

    public static String getLeagueLogoDir() {
        return Environment.getExternalStorageDirectory().getPath() + LOGO_DIR;
    }
}
