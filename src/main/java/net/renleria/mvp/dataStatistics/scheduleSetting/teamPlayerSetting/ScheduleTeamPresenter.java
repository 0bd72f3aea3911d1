/*
 * Drives one team's player list for a schedule. bindView takes the Activity from the view's
 * context, loads the schedule from the local database and installs a ScheduleTeamAdapter on the
 * view's recycler. getPlayerData and refresh start work in the schedule-team model and set the
 * loadingPlayers or refreshing flag. The model answers through updateData, which acts only while
 * the matching flag is set. A refresh status of 1 or 2 triggers a player reload and stops the
 * swipe spinner, while a player map refills players and hands it to the adapter. waiverSchedule
 * offers a forfeit only when the schedule has no undeleted live records.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.schedulelive.Cache;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.LiveRecordDao;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.schedulelive.model.LivePlayer;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.UpDownMessageDialog;

import org.greenrobot.eventbus.EventBus;

public class ScheduleTeamPresenter extends BasePresenter<ScheduleTeamView> {

    public long scheduleId;
    public long teamId;


    /**
     * Stays null when no schedule row exists for scheduleId; in that case players and adapter are
     * never created either.
     */
    public Schedule schedule;
    public List<LivePlayer> players;
    public ScheduleTeamAdapter adapter;
    public Activity activity;
    /**
     * True from refresh until the model reports a status, which gates the Integer branch of
     * updateData.
     */
    public boolean refreshing;
    /**
     * True from getPlayerData until a non-empty player list for teamId arrives.
     */
    public boolean loadingPlayers;

    /**
     * Must run before bindView, because setupAdapter loads the schedule and builds the adapter
     * from these ids.
     */
    public void setIdValue(long scheduleId, long teamId) {
        this.scheduleId = scheduleId;
        this.teamId = teamId;
    }

    private void setData() {
        if (adapter != null) {
            adapter.setData(players);
        }
    }

    @Override
    public Map<String, BaseModel> createModels() {

        Map<String, BaseModel> map = new HashMap<>();
        // Registers the model under its key; updateData compares that key to pick which
        // notifications to handle.
        map.put(ScheduleTeamSetModel.MODEL_KEY, ModelFactory.getInstance().getScheduleTeam());
        return map;
    }

    public void onResume() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void getPlayerData() {
        // The flag stays set if the result is empty, so a later non-empty map is still accepted.
        loadingPlayers = true;
        ModelFactory.getInstance().getScheduleTeam()
            .getPlayers(teamId, scheduleId);
    }

    public void refresh() {
        // Marks the refresh as pending so only a status code that follows it reaches the reload
        // branch.
        refreshing = true;
        ModelFactory.getInstance().getScheduleTeam()
            .refresh(schedule, teamId, scheduleId);
    }
    @SuppressWarnings("all")
    @Override
    public void updateData(BaseModel model, Object data) {
        super.updateData(model, data);
        ScheduleTeamView view= viewRef.get();
        if (view == null) return;
        if (TextUtils.equals(model.getModelKey(), ScheduleTeamSetModel.MODEL_KEY)) {
            if (data instanceof  Map){
                Map<Long, List<LivePlayer>> playersByTeam = (Map<Long, List<LivePlayer>>) data;
                // Skipped unless a load is pending and the list for teamId is non-empty; players
                // is null if setupAdapter returned early, which also skips this branch.
                if(playersByTeam != null && players != null && (!CollectionUtil.isEmpty(playersByTeam.get(teamId))) && loadingPlayers){
                    players.clear();
                    players.addAll(playersByTeam.get(teamId));
                    setData();
                    loadingPlayers = false;
                }
            }else {
                // The model sends 1 after caching succeeded and 2 after an error; either way
                // players are reloaded from the database and the spinner stops.
                if (data instanceof Integer && refreshing) {
                    int state = (Integer)data;
                    if (state == 1 || state == 2) {
                        getPlayerData();
                        view.mSwipe.setRefreshing(false);
                        refreshing = false;
                    }
                }
            }
        }
    }

    public void deletePlayer(SchedulePlayer player, PlayerStatistics statistics) {
        ModelFactory.getInstance().getScheduleSetModel()
            .deletePlayer(player, statistics);
        // Redraws immediately after asking the model to delete the player.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void updatePlayerStatistics(PlayerStatistics ps) {
        ModelFactory.getInstance().getScheduleSetModel()
            .updatePlayerStatistics(ps);
    }

    public void updateSchedule(Schedule schedule) {
        ModelFactory.getInstance().getScheduleSetModel().updateSchedule(schedule);
    }

    public void updateSchedulePlayer(SchedulePlayer sp) {
        ModelFactory.getInstance().getScheduleSetModel().updateSchedulePlayer(sp);
    }

    private void setupAdapter(ScheduleTeamView view) {
        // Returns early when the schedule row is missing, leaving players and adapter null, so
        // setData and onResume then do nothing.
        schedule = Daos.scd.load(scheduleId);
        if (schedule == null) return;
        ActionManager.getInstance().setScId(scheduleId);
        players = new ArrayList<>();
        // The adapter is told whether this team is the home side, which isHomeTeam derives from
        // the loaded schedule.
        adapter = new ScheduleTeamAdapter(activity,scheduleId, isHomeTeam());
        adapter.setPresenter(this);
        view.mRecyclerView.setAdapter(adapter);

    }

    /**
     * 弃权判断
     */
    public void waiverSchedule() {
        // Forfeit is allowed only before any play is recorded: a single undeleted live record for
        // this schedule blocks it and shows a toast instead.
        List<?> liveRecords = Daos.liveRecord.queryBuilder().where(LiveRecordDao.Properties.scheduleId.eq(scheduleId),
            LiveRecordDao.Properties.isDelete.eq(false)).list();
        if (CollectionUtil.isEmpty(liveRecords)) {
            boolean homeTeam = isHomeTeam();
            String matchFormat = schedule.getMatchFormat();
            UpDownMessageDialog ct = new UpDownMessageDialog(activity,
                schedule.getHomeTeamName(), schedule.getAwayTeamName(), homeTeam,
                activity.getString(R.string.text_finish_game), activity.getString(R.string.renleria_common_cancel_text));
            ct.setFormat(matchFormat);
            ct.showOneMessageDialog();
            ct.setOnDialogClckListener(new UpDownMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    // The progress dialog cannot be cancelled, so the user waits until the forfeit
                    // request returns.
                    final CustomProgressDialog progressDialog = CustomProgressDialog.createDialog(getActivity(), false);
                    progressDialog.setMessage(getActivity().getString(R.string.title_alert_upload));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    ScheduleService.getInstance().forfeitSchedule(getScheduleId(), getTeamId())
                        .subscribe(result -> {
                            progressDialog.dismiss();
                            // On success the cached schedule is dropped and a sticky gameForfeit
                            // event is posted, so subscribers registered later still receive it;
                            // then finishExLastActivity runs.
                            Cache.deleteSchedule(getScheduleId());
                            EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameForfeit, getScheduleId()));
                            AppManager.getAppManager().finishExLastActivity();
                        }, error -> {
                            // On failure only the dialog closes and the error is printed; no
                            // message reaches the user.
                            progressDialog.dismiss();
                            error.printStackTrace();
                        });
                }

                @Override
                public void negativeClick() {

                }
            });
        } else {
            ToastUtil.makeShortText(activity,activity.getString(R.string.can_not_araiver));
        }
    }
    /**
     * Any team id other than the schedule's home team id counts as away; for example teamId 7 with
     * home id 7 gives true, and teamId 8 gives false.
     */
    private boolean isHomeTeam() {
        boolean isHomeTeam = false; //默认客队
        if (teamId == schedule.getHomeTeamId()) {
            isHomeTeam = true;      //为主队
        }
        return isHomeTeam;
    }
    private Activity getActivity(){
        return activity;
    }
    private long getScheduleId(){
        return scheduleId;
    }
    private long getTeamId(){
        return teamId;
    }

    @Override
    public void bindView(ScheduleTeamView view) {
        super.bindView(view);
        if (view != null) {
            // The view's context must be an Activity, or the cast throws ClassCastException.
            activity = (Activity) view.getContext();
            setupAdapter(view);
        }
    }
}
