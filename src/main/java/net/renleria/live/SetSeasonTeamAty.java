package net.renleria.live;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;

/**
 * Picks the home or away team of a new schedule among the teams of the season ("seasonId").
 * The chosen team goes back to AddScheduleAty as "teamId" and "teamName".
 */
public class SetSeasonTeamAty extends ListActivity {

    private List<SeasonTeam> seasonTeams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Long seasonId = getIntent().getLongExtra("seasonId", 0);
        seasonTeams = MatchBiz.seasonTeamDao.queryBuilder()
                .where(SeasonTeamDao.Properties.SeasonId.eq(seasonId)).list();
        List<String> names = new ArrayList<>(seasonTeams.size());
        for (SeasonTeam seasonTeam : seasonTeams) {
            names.add(seasonTeam.getSeasonTeamName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        SeasonTeam seasonTeam = seasonTeams.get(position);
        Intent data = new Intent();
        data.putExtra("teamId", seasonTeam.getTeamId());
        data.putExtra("teamName", seasonTeam.getSeasonTeamName());
        setResult(RESULT_OK, data);
        finish();
    }
}
