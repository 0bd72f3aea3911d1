package app.common.league;

import android.content.Context;

import net.renleria.LeagueActivity;

/** Opens a league's home page. */
public class LeagueJumper {

    private static final LeagueJumper instance = new LeagueJumper();

    public static LeagueJumper getInstance() {
        return instance;
    }

    public void jumpLeague(Context context, long leagueId) {
        context.startActivity(LeagueActivity.newIntent(context, leagueId));
    }
}
