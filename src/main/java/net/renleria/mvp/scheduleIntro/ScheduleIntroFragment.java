/*
 * Creates the schedule intro screen. One factory method stores a serialized Schedule in the
 * arguments and the other stores a bare schedule id. onCreateView inflates the layout, builds a
 * new ScheduleIntroPresenter, gives it the id and binds it to the HoverListView, which starts the
 * first load.
 */
package net.renleria.mvp.scheduleIntro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import net.renleria.R;
import net.renleria.fragment.RefreshFragment;
import net.renleria.mvp.db.Schedule;

public class ScheduleIntroFragment extends RefreshFragment {
    public static final String ARG_SCHEDULE_KEY = "arg_schedule";

    public static final String ARG_SCHEDULE_ID_KEY = "arg_schedule_id";

    public static ScheduleIntroFragment newInstance(Schedule schedule) {
        ScheduleIntroFragment fragment = new ScheduleIntroFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SCHEDULE_KEY, schedule);
        fragment.setArguments(args);
        return fragment;
    }

    public static ScheduleIntroFragment newInstance(long scheduleId) {
        ScheduleIntroFragment fragment = new ScheduleIntroFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_SCHEDULE_ID_KEY, scheduleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        Schedule schedule = (Schedule) bundle.getSerializable(ARG_SCHEDULE_KEY);
        long scheduleId = bundle.getLong(ARG_SCHEDULE_ID_KEY);
        View view = inflater.inflate(R.layout.fragment_schedule_intro_layout, container, false);
        HoverListView hoverListView = view.findViewById(R.id.hover_list_view);
        ScheduleIntroPresenter presenter = new ScheduleIntroPresenter();
        // A stored Schedule takes priority over the id argument, and Bundle.getLong returns 0 when
        // only a Schedule was stored. The id must be set before bindView, because binding starts
        // the load with it.
        presenter.setScheduleId(schedule != null ? schedule.getScheduleId().longValue() : scheduleId);
        presenter.bindView(hoverListView);
        return view;

    }

    @Override
    public void onRefresh() {

    }
}
