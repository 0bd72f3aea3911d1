/*
 * Hosts one team's player-setting list for a schedule. newInstance stores the two ids in the
 * arguments and onCreate reads them back. onCreateView then builds a ScheduleTeamPresenter with
 * those ids and binds it to the ScheduleTeamView in the inflated layout.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.renleria.R;

public class ScheduleTeamSetFragment extends Fragment {

    public long scheduleId;
    public long teamId;

    public ScheduleTeamPresenter presenter;

    public static ScheduleTeamSetFragment newInstance(long scheduleId, long teamId) {
        ScheduleTeamSetFragment frgmt = new ScheduleTeamSetFragment();
        Bundle b = new Bundle();
        // These keys must match the ones read in onCreate; arguments survive the fragment being
        // recreated.
        b.putLong("scdId",scheduleId);
        b.putLong("team_id",teamId);
        frgmt.setArguments(b);
        return frgmt;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments both ids stay 0.
        if (getArguments() != null) {
            scheduleId = getArguments().getLong("scdId");
            teamId = getArguments().getLong("team_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scd_team_frgmt, container,false);
        ScheduleTeamView root = view.findViewById(R.id.schedule_team_view);
        // Each new view gets a new presenter, and the ids are set before bindView because binding
        // loads the schedule by id.
        presenter = new ScheduleTeamPresenter();
        presenter.setIdValue(scheduleId, teamId);
        presenter.bindView(root);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    /**
     * Lets the host ask for a reload from the database; it does nothing before onCreateView has
     * run.
     */
    public void updateData(){
        if(presenter != null){
            presenter.getPlayerData();
        }
    }
}
