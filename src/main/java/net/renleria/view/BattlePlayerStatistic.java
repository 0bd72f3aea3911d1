/*
 * Builds a table of per-player battle statistics, inflating one row per entry and adding it to the
 * list container. Cells are found by child index, so the row layout's children must come in this
 * order: nickname, wins/games, score, then the counts from getBc, getY and getY3.
 */
package net.renleria.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.db.UserData;
import net.renleria.model.AppPlayerBattleStatistic;

public class BattlePlayerStatistic extends LinearLayout {
    public BattlePlayerStatistic(final Context context, final List<AppPlayerBattleStatistic> lapbs) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.battle_player_statistic, this, true);
        LinearLayout list = (LinearLayout) findViewById(R.id.playdetial_list);
        for (final AppPlayerBattleStatistic apbs : lapbs) {
            // Inflated with no parent so it can be attached by addView below.
            LinearLayout cv = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.battle_player_statistic_list, null);


            final TextView tvn = (TextView) cv.getChildAt(0);
            // The nickname arrives through a callback; the final reference lets it fill the row's
            // first cell later.
            App.getUserData(apbs.getUserId().longValue(), new App.UserDataListener() {
                @Override
                public void OnReceive(UserData ud) {
                    tvn.setText(ud.getUserNick());
                }
            });


            TextView tv = (TextView) cv.getChildAt(1);
            tv.setText(apbs.getWins() + "/" + apbs.getParticipation());

            TextView tv1 = (TextView) cv.getChildAt(2);
            tv1.setText(apbs.getScore().toString());

            TextView tv2 = (TextView) cv.getChildAt(3);
            tv2.setText(apbs.getBc().toString());

            TextView tv3 = (TextView) cv.getChildAt(4);
            tv3.setText(apbs.getY().toString());

            TextView tv4 = (TextView) cv.getChildAt(5);
            tv4.setText(apbs.getY3().toString());

            list.addView(cv);
        }
    }
}
