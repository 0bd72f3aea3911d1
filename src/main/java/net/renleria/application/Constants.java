package net.renleria.application;

/**
 * Web pages of a user's data (career, leagues, battles, best data, refereeing) and the flags the
 * pages that open them share.
 */
public class Constants {

    /** Set before a data page opens; false opens the page for the normal (not debug) server. */
    public static boolean debugFlag = false;

    /** Random number of this run, sent with highlight shares. */
    public static long yearLimitA = new java.util.Random().nextInt(Integer.MAX_VALUE);

    private static String userDataPage(String page, String userId) {
        return net.renleria.common.Constants.H5_BASE_URL + "user/data/" + page + ".html?userId=" + userId;
    }

    public static String getCareerUrl(String userId) {
        return userDataPage("career", userId);
    }

    public static String getLeagueUrl(String userId) {
        return userDataPage("league", userId);
    }

    public static String getBattleUrl(String userId) {
        return userDataPage("battle", userId);
    }

    public static String getBestData(String userId) {
        return userDataPage("best", userId);
    }

    public static String getJudgeUrl(String userId) {
        return userDataPage("judge", userId);
    }

    /** Address of the web game, with the current user. */
    public static String getParams() {
        return net.renleria.common.Constants.H5_BASE_URL + "game?userId=" + net.renleria.network.Account.uid();
    }
}
