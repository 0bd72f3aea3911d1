/*
 * Shows one team's list within a schedule, using an adapter supplied from outside, plus seven
 * colour radio buttons bound with ButterKnife. newFragment packs the two ids into arguments, and
 * onCreate reads them back and loads the Schedule from the DAO. setAdapter must be called before
 * the view is created, or the list gets a null adapter.
 */
package net.renleria.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.common.adapter.ScheduleTeamPSSAdapter;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.Schedule;
public class ScheduleTeamFragment extends Fragment {

  private Long scheduleId;
  private Long teamId;
  private Schedule schedule;

  private View root;
  @BindViews({R.id.bt_schedule_setting_black, R.id.bt_schedule_setting_white,
      R.id.bt_schedule_setting_blue, R.id.bt_schedule_setting_yellow,
      R.id.bt_schedule_setting_red, R.id.bt_schedule_setting_green,
      R.id.bt_schedule_setting_purple})
  List<RadioButton> colorBtns;
  @BindView(R.id.list)
  ListView list;

  private ScheduleTeamPSSAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs the arguments set by newFragment; without them getArguments() returns null. A missing
    // key reads as 0.
    scheduleId = getArguments().getLong("scheduleId");
    teamId = getArguments().getLong("teamId");
    schedule = MatchBiz.scheduleDao.load(scheduleId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    root = getActivity().getLayoutInflater().inflate(R.layout.schedule_team_fragment, container, false);
    ButterKnife.bind(this, root);
    // Uses whatever adapter was set before this point; calling setAdapter later does not reach the
    // list.
    list.setAdapter(adapter);
    return root;
  }

  public static ScheduleTeamFragment newFragment(Long scheduleId, Long teamId) {
    ScheduleTeamFragment fragment = new ScheduleTeamFragment();
    Bundle bundle = new Bundle();
    // putLong takes a primitive long, so a null id unboxes and throws NullPointerException.
    bundle.putLong("scheduleId", scheduleId);
    bundle.putLong("teamId", teamId);
    fragment.setArguments(bundle);
    return fragment;
  }

  public void setAdapter(ScheduleTeamPSSAdapter scheduleTeamPSSAdapter) {
    adapter = scheduleTeamPSSAdapter;
  }
}
