/*
 * Shows and edits one schedule's settings as a list of four rows: match date, stage, gym and
 * style. The constructor loads the schedule, the version labels and the stages of the schedule's
 * season; onResume reloads the schedule and rebuilds the adapter each time, so a gym changed in
 * LocationEditActivity shows once the user comes back. Clicking the stage row saves the chosen
 * stage to the schedule, sets ScheduleSettingActivity.isScheduleDirty and stores the stage as the
 * league's last one in preferences. The style row changes only the displayed text and the dirty
 * flag.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import net.renleria.LocationEditActivity;
import net.renleria.R;
import net.renleria.common.adapter.GameSettingAdapter;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.biz.StageBiz;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.Stage;
import net.renleria.util.SharedPreferencesUtil;

@SuppressLint("ValidFragment")
public class GameSettingFragment extends ListFragment {

	View root = null;
	private Context context;
	private Long scheduleId;
	private Schedule schedule;
	private List<Stage> stages;
	private String[] stageItems;
	private String[] versionItems;
	private int lastCheckedStagePosition = 0;
	/**
	 * Static, so each initAdapter call replaces the one instance that other classes can reach.
	 */
	public static GameSettingAdapter gameSettingAdapter;

	public GameSettingFragment() {
	}

	@SuppressLint("ValidFragment")
	public GameSettingFragment(Context context, Long scheduleId) {
		this.context = context;
		this.scheduleId = scheduleId;
		prepareData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (root == null) {
			root = inflater.inflate(R.layout.gamesetting_fragment_layout, container, false);
		}
		return root;
	}

	private void initAdapter() {
		gameSettingAdapter = new GameSettingAdapter(context, scheduleId);
		// Only the first 16 characters of matchTime are shown; a shorter value makes substring
		// throw. The style row always starts with the profession_version label.
		gameSettingAdapter.addItem(context.getString(R.string.text_game_date), schedule.getMatchTime().substring(0, 16));
		gameSettingAdapter.addItem(context.getString(R.string.text_game_stage),
				schedule.getStageName());
		gameSettingAdapter.addItem(context.getString(R.string.text_gym), schedule.getSportsCenterName());
		gameSettingAdapter.addItem(context.getString(R.string.text_style),
				context.getString(R.string.profession_version));
		setListAdapter(gameSettingAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		schedule = MatchBiz.scheduleDao.load(scheduleId);
		initAdapter();
	}

	private void prepareData() {
		schedule = MatchBiz.scheduleDao.load(scheduleId);
		versionItems = new String[]{context.getString(R.string.standard_version), context.getString(R.string.profession_version)};
		// stageItems is filled in the same order as stages, so a dialog index picks the same stage
		// from either array.
		stages = StageBiz.queryStagesBySeasonId(schedule.getSeasonId());
		stageItems = new String[stages.size()];
		for (int i = 0; i < stages.size(); i++) {
			stageItems[i] = stages.get(i).getStageName();
			if (stageItems[i].equals(schedule.getStageName())) {
				lastCheckedStagePosition = i;
			}
		}

	}

	@Override
	public void onListItemClick(ListView l, View v, final int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Rows are told apart by their localized title, so the four title strings must differ.
		String title = gameSettingAdapter.getTitle(position);
		if (title.equals(getString(R.string.text_game_stage))) {
			new AlertDialog.Builder(context).setItems(stageItems, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Long stid = stages.get(which).getStageId();
					final String stageName = stageItems[which];
					gameSettingAdapter.setItemMessage(position, stageName);
					gameSettingAdapter.notifyDataSetChanged();
					// The stage id and name are both saved, so the schedule row and the displayed
					// name stay in step.
					schedule.setStageId(stid);
					schedule.setStageName(stageName);
					MatchBiz.scheduleDao.update(schedule);
					ScheduleSettingActivity.isScheduleDirty = true;
					// Stored per league, keyed by schedule.getLeagueId().
					SharedPreferencesUtil.setLaststageIdToPref(context, schedule.getLeagueId(), stid);
					dialog.dismiss();
				}
			}).show();
		} else if (title.equals(getString(R.string.text_gym))) {
			Intent intent = new Intent(context, LocationEditActivity.class);
			// The target activity reloads the schedule by this id; the new gym appears when
			// onResume runs here.
			intent.putExtra("scheduleId", scheduleId);
			startActivity(intent);
		}  else if (title.equals(getString(R.string.text_style))) {
			new AlertDialog.Builder(context).setItems(versionItems, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Nothing is written to the schedule; the choice lives only in the adapter
					// text and is lost when onResume builds a new adapter.
					final String versionName = versionItems[which];
					gameSettingAdapter.setItemMessage(position, versionName);
					gameSettingAdapter.notifyDataSetChanged();
					ScheduleSettingActivity.isScheduleDirty = true;
					dialog.dismiss();
				}
			}).show();
		}
	}

}
