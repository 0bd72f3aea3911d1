/*
 * Shows one team's player statistics for a schedule. newInstance stores both ids in the arguments
 * bundle. onCreateView inflates a recycler view and, only when both ids are non-zero, creates a
 * GameResultDetailPresenter, calls setId and then bindView on it. The presenter lives only in a
 * local variable.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.renleria.R;
import net.renleria.mvp.common.view.CommonRecyclerView;

public class GameResultFragment extends Fragment{

    public static final String TEAM_ID_ARG = "team_id";
    public static GameResultFragment newInstance(long scheduleId, long teamId) {
        GameResultFragment fragment = new GameResultFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putLong("scd_id", scheduleId);
        args.putLong(TEAM_ID_ARG, teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_recycler_view, container,false);
        long scheduleId = getArguments().getLong("scd_id",0);
        long teamId = getArguments().getLong(TEAM_ID_ARG,0);
        // 0 is the default for a missing argument. In that case no presenter is created and the
        // list stays empty.
        if(scheduleId != 0 && teamId != 0) {
            CommonRecyclerView recyclerView = view.findViewById(R.id.common_recycler_view);
            GameResultDetailPresenter resultPresenter = new GameResultDetailPresenter();
            resultPresenter.setId(scheduleId,teamId);
            resultPresenter.bindView(recyclerView);
        }
        return view;
    }
}
