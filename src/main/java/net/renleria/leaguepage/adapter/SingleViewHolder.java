/*
 * View holder for one pairing of two teams. ButterKnife binds its views in the constructor.
 * twoTeamOnlySetData then fills the names, score area and logos from the first Schedule in the
 * list, or blanks them when the list is empty.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.manager.EncounterManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.CollectionUtil;
import net.renleria.view.CircleImageView;

public class SingleViewHolder extends BaseViewHolder {

    @BindView(R.id.team_encounter_score)
    public LinearLayout mTscore;
    @BindView(R.id.home_team_encounter_icon)
    public CircleImageView mHomeIcon;
    @BindView(R.id.away_team_encounter_icon)
    public CircleImageView mAwayIcon;
    @BindView(R.id.home_team_encounter_name)
    public TextView mHomeTeamName;
    @BindView(R.id.away_team_encounter_name)
    public TextView mAwayTeamName;

    @BindView(R.id.home_lay)
    public LinearLayout mHome;
    @BindView(R.id.away_lay)
    public LinearLayout mAway;

    public SingleViewHolder(View view) {
        super(view);
        // Must run before any field is used; until then every view field is null.
        ButterKnife.bind(this, view);
    }

    public void twoTeamOnlySetData(List<Schedule> st, int position) {
        String homeTeamLogo = null, awayTeamLogo = null;
        // Names and logos come only from the first schedule, but the whole list and position go to
        // showScheduleScore.
        if (!CollectionUtil.isEmpty(st)) {
            // The logo URL is a fixed prefix joined to the schedule's logo value.
            homeTeamLogo = "https://gateway.example/official/140_" + st.get(0).getHomeTeamLogoUrl();
            awayTeamLogo = "https://gateway.example/official/140_" + st.get(0).getAwayTeamLogoUrl();
            mHomeTeamName.setText(st.get(0).getHomeTeamName());
            mAwayTeamName.setText(st.get(0).getAwayTeamName());
            mTscore.setVisibility(View.VISIBLE);
            EncounterManager.getInstance().showScheduleScore(position, st, mTscore);
        }else {
            mHomeTeamName.setText("");
            mAwayTeamName.setText("");
            mTscore.setVisibility(View.GONE);
        }
        // Runs in both branches. With an empty or null list both logo URLs are null.
        EncounterManager.getInstance().loadBitmap(homeTeamLogo, awayTeamLogo, mHomeIcon, mAwayIcon);
    }

}
