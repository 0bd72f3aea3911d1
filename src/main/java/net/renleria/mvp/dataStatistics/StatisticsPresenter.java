/*
 * Presenter for the live statistics-recording screen: it builds an action-button panel and two
 * two-column player grids (home and away), and sends taps to the statistics and player-action
 * models from ModelFactory. bindView reads the schedule and rules from the data interface, builds
 * the grids and the child head and bottom presenters, then starts model work; results come back
 * through updateData as integer codes, player maps or a GameTableTime. A player tap writes the
 * shared selection fields (clickedPlayerId, selectedPosition, homeSelected, pendingPositionSync),
 * and the next doAction reads them. setDataInterface and setPath must be called before bindView,
 * which returns early without a data interface, and the panel's action list depends on the path.
 */
package net.renleria.mvp.dataStatistics;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.PayActivity;
import net.renleria.R;
import net.renleria.SimpleDirectionActivity;
import net.renleria.manager.UmengManager;
import net.renleria.model.NotifyTeamFragmentRefreshEvent;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.bottom.PlayerActionModel;
import net.renleria.mvp.dataStatistics.DataInterface.BaseDataInterface;
import net.renleria.mvp.dataStatistics.bottom.StatisticsBottomPresenter;
import net.renleria.mvp.dataStatistics.bottom.StatisticsBottomView;
import net.renleria.mvp.dataStatistics.head.GameTableTime;
import net.renleria.mvp.dataStatistics.head.StatisticsHeadPresenter;
import net.renleria.mvp.dataStatistics.head.StatisticsHeadView;
import net.renleria.mvp.dataStatistics.panel.PanelAdapter;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.errorCollect.UnFinishUploadThrowable;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.schedulelive.model.MatchAction;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.AppManager;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.MainThreadPostUtils;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method that touches the view reads it from viewRef and returns quietly once the view is
 * gone.
 */
public class StatisticsPresenter extends BasePresenter<DataStatisticsView> {

    /**
     * Request code that toBuy passes to startActivityForResult, so a result handler must compare
     * against this same value.
     */
    public static final int REQUEST_CODE_PAY = 23;
    /**
     * Called from onResume and does nothing without a schedule; the player lists requested here
     * come back later through updateData as a Map that fills both grids.
     */
    private void loadStatisticsData() {
        if (schedule == null)
            return;
        int gamePart=schedule.getNowPart();
        //首先获取球员的技术统计数据
        ModelFactory.getInstance().getStatisticsModel().renderPanelHeadView();
        ModelFactory.getInstance().getStatisticsModel().initPlayer();
        //获取最后一次操作
        ModelFactory.getInstance().getPlayerAction().queryLastRecord(gamePart);

    }
    /**
     * Id of the last tapped player, read from the tapped item view's id; update() stores it in the
     * model and changePlayerItemColor highlights it, while -1 clears the highlight in an adapter.
     */
    public long clickedPlayerId;
    /**
     * Adapter position of the tapped player in its own grid; it reaches doAction as p.
     */
    public int selectedPosition;
    /**
     * True while the panel shows the switched list after a long press; setActions resets it, and
     * update() uses it to jump back to the normal actions.
     */
    public boolean showingExtraActions;
    /**
     * Team of the current selection; doAction copies it before handing work to the thread pool.
     */
    public boolean homeSelected;

    public Schedule schedule;
    public PlayerStatisticsAdapter awayAdapter;
    public GridLayoutManager awayLayoutManager;
    public PlayerStatisticsAdapter homeAdapter;
    public GridLayoutManager homeLayoutManager;

    public MatchRules matchRules;
    public StatisticsBottomPresenter bottomPresenter;
    /**
     * Taken from the last GameTableTime; while true, recordTime does nothing.
     */
    public boolean hasEditOldRecord;
    /**
     * Needs panelAdapter, homeAdapter and awayAdapter to exist, so it is only called at the end of
     * initRecyclerViews.
     */
    private void bindListeners() {
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null)return;
        panelAdapter.setItemListener((view, position) -> {
            // The click position indexes actionList, which must be the same list last handed to
            // the panel adapter.
            if (CollectionUtil.isEmpty(actionList)) return;
            String key = actionList.get(position);
            // The "back" entry restores the normal actions; any other key hides the panel
            // background and records that action for the selected player position.
            if (TextUtils.equals(key, "back")) {
                setActions();
            } else {
                mActivity.mBackground.setVisibility(View.GONE);
                doAction(key, selectedPosition);
            }
        });
        // Shows the switched action list for the current path and sets showingExtraActions, so the
        // next "back" or player tap restores the normal list.
        panelAdapter.setLongClick((view, position) -> {
            if (TextUtils.equals(path, "detail_path")) {
                actionList = Arrays.asList(MatchAction.DETAIL_SWITCHED_ACTIONS);
            } else {
                actionList = Arrays.asList(MatchAction.SIMPLE_SWITCHED_ACTIONS);
            }
            showingExtraActions = true;
            panelAdapter.stData(actionList, path);
        });
        // The two grid listeners differ only in the team: each flags a pending reorder for the
        // next action, and highlights the tapped player in its own grid while clearing the other.
        homeAdapter.setOnItemClickListener((view, position) -> {
            homeSelected = true;
            pendingPositionSync = true;
            selectedPosition = position;
            clickedPlayerId = view.getId();
            update();
            changePlayerItemColor(true, true);
        });
        awayAdapter.setOnItemClickListener((view, position) -> {
            homeSelected = false;
            pendingPositionSync = true;
            clickedPlayerId = view.getId();
            selectedPosition = position;
            update();
            changePlayerItemColor(false, true);
        });
    }

    public boolean pendingPositionSync;

    /**
     * Runs after every player tap: it restores the normal actions if needed, shows the panel,
     * recolours the team names and stores the selected player id through the statistics model.
     */
    private void update() {
        //如果当前状态是显示更多操作时,在点击球员头像则自动跳回统计项
        if (showingExtraActions) {
            setActions();
        }
        showPanelView();
        if (headPresenter != null) {
            headPresenter.changeTeamNameColor();
        }
        ModelFactory.getInstance().getStatisticsModel().updateSchedulePlayerId(clickedPlayerId);
        CLog.d("数据记录：====","球员更新点击状态：===" + clickedPlayerId);
    }

    /**
     * The panel is a four-column grid and each team a two-column grid; the layout managers are
     * kept in fields because setLaterPlayerPoistion and setDate scroll them back to the top.
     */
    private void initRecyclerViews(DataStatisticsView mActivity) {
        RecyclerView mPanelRecycler = mActivity.mPanelRecycler;
        mPanelRecycler.setLayoutManager(new GridLayoutManager(activity,4));

        // The panel adapter must exist before setActions, which hands it the action list.
        panelAdapter = new PanelAdapter(activity,matchRules);
        mPanelRecycler.setAdapter(panelAdapter);

        RecyclerView mHomePlayers = mActivity.mHomePlayers;
        RecyclerView mAwayPlayers = mActivity.mAwayPlayers;
        homeLayoutManager = new GridLayoutManager(activity, 2);
        awayLayoutManager = new GridLayoutManager(activity, 2);

        mHomePlayers.setLayoutManager(homeLayoutManager);
        mAwayPlayers.setLayoutManager(awayLayoutManager);

        homeAdapter = new PlayerStatisticsAdapter(true,schedule,matchRules);
        mHomePlayers.setAdapter(homeAdapter);
        awayAdapter = new PlayerStatisticsAdapter(false,schedule,matchRules);
        mAwayPlayers.setAdapter(awayAdapter);
        // setActions runs before bindListeners so actionList is filled before any panel click can
        // read it.
        setActions();
        bindListeners();
    }

    public BaseDataInterface dataInterface;

    public long scheduleId;

    public String path;

    /**
     * Delegates to the head presenter; it is skipped when bindView found no head view.
     */
    public void setTeamNameStyle(Boolean homeTeam) {
        if (headPresenter != null) {
            headPresenter.setTeamNameStyle(homeTeam);
        }
    }

    /**
     * Sets homeSelected, then gives the chosen team's adapter clickedPlayerId and the other
     * adapter -1 before redrawing both; with toSee false both get -1. Example: homeTeam=false,
     * toSee=true highlights clickedPlayerId in the away grid and clears the home grid.
     */
    public void changePlayerItemColor(boolean homeTeam, boolean toSee) {
        this.homeSelected = homeTeam;
        // The adapter changes run in a main-thread post queued from a pool task, so they land
        // after this method returns.
        ThreadPool.execute(() -> {
            MainThreadPostUtils.post(() -> {
                if (homeAdapter != null) {
                    if (homeTeam && toSee) {
                        homeAdapter.setClickPlayerId(clickedPlayerId);
                    } else {
                        homeAdapter.setClickPlayerId(-1L);
                    }
                    homeAdapter.notifyDataSetChanged();
                }
                if (awayAdapter != null) {
                    if (!homeTeam && toSee) {
                        awayAdapter.setClickPlayerId(clickedPlayerId);
                    } else {
                        awayAdapter.setClickPlayerId(-1L);
                    }
                    awayAdapter.notifyDataSetChanged();
                }
            });
        });
    }

    /**
     * The panel click listener hides this background again once an action key is recorded.
     */
    public void showPanelView() {
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null)return;
        mActivity.mBackground.setVisibility(View.VISIBLE);
    }

    public void destroy() {
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null)return;
        mActivity.destroy();
    }

    /**
     * A chosen player id of 0 is refused with a toast, and for the "p4" key a negative id is
     * refused too. Pause keys stop the clock and any other key starts it, before the action is
     * recorded off the main thread.
     */
    public void doAction(String action, int p) {
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null)return;
        if (schedule != null && schedule.getChoosedPsId() == 0) {
            ToastUtil.makeShortText(activity, activity.getString(R.string.hint_no_player_selected));
            return;
        }
        if (action.equals("p4") && schedule.getChoosedPsId() < 0) {
            ToastUtil.makeShortText(activity, activity.getString(R.string.hint_no_player_selected));
            return;
        }

        if (isPause(action)) {
            mActivity.stopTime();
        } else {
            mActivity.startTime();
        }
        setTeamNameStyle(true);

        setTeamNameStyle(false);

        // The flags are copied into finals so a tap made while the task waits cannot change the
        // team this action is recorded for; the sync flag is cleared here on the caller's thread.
        final boolean selectedHome = homeSelected;
        final boolean syncPosition = pendingPositionSync;
        pendingPositionSync = false;
        ThreadPool.execute(() -> {
            // The reorder is posted to the main thread, and the action is recorded here without
            // waiting for it. Only the first action after a player click
            // reorders the list.
            if (syncPosition) {//同步数据,更改球员位置前,将当前队员数据加载好
                MainThreadPostUtils.post(() -> {
                    if (selectedHome) {
                        // A player at position 10 or later is moved to index 0 and the data
                        // interface is handed the new order; positions 0 to 9 only redraw.
                        // Example: p=12 in a 15-player list puts that player first and shifts the
                        // old indexes 0 to 11 to 1 to 12.
                        if (p >= 10) {
                            setLaterPlayerPoistion(homePlayers, homeAdapter,homeLayoutManager, p);
                            dataInterface.foreachPlayersPosition(homePlayers);
                        } else {
                            homeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (p >= 10) {
                            setLaterPlayerPoistion(awayPlayers, awayAdapter,awayLayoutManager,p);
                            dataInterface.foreachPlayersPosition(awayPlayers);
                        } else {
                            awayAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
            // The clock time is read from the view when the pool task runs, not when the tap
            // happened.
            ModelFactory.getInstance().getPlayerAction().doAction(action, selectedHome, mActivity.getCurrentTime());
            CLog.d("数据记录：====", "doAction：===");
        });
    }

    public void finish() {
        AppManager.getAppManager().finishExLastActivity();
    }

    /**
     * Marks the starting team as selected, shows a toast with that team's name, and inserts a
     * "start" record with the team type for the current part at the given time.
     */
    public void recordBall(Boolean homeOrder, Integer gameTime) {
        homeSelected=homeOrder;//改变选中状态
        Integer teamType = null;
        if (homeOrder==true) {
            teamType = LiveRecord.Contracts.teamType.HOME.getValue();
            ToastUtil.makeShortText(activity,activity.getString(R.string.start_game_toast)+ schedule.getHomeTeamName()+activity.getString(R.string.start_profession));
        } else {
            teamType = LiveRecord.Contracts.teamType.AWAY.getValue();
            ToastUtil.makeShortText(activity, activity.getString(R.string.start_game_toast)+ schedule.getAwayTeamName()+activity.getString(R.string.start_profession));
        }
        Integer gamePart = schedule.getNowPart();
        ModelFactory.getInstance().getStatisticsModel().insertStartOrFinishPart("start",teamType, gamePart,gameTime);
    }

    /**
     * Asks the view to record the clock and the head presenter to record the part, unless the last
     * GameTableTime said an old record was edited.
     */
    public void recordTime() {
        if (!hasEditOldRecord) {
            DataStatisticsView mActivity=viewRef.get();
            if(mActivity==null)return;
            mActivity.recordTime();
            if (headPresenter != null) {
                headPresenter.recordPart();
            }
        }
    }


    /**
     * A path of "detail_path" gets the detailed actions; any other path, null included since
     * TextUtils.equals accepts null, gets the simple list.
     */
    public void setActions() {
        if (TextUtils.equals(path, "detail_path")) {
            actionList = Arrays.asList(MatchAction.DETAIL_ACTIONS);
        } else {
            actionList = Arrays.asList(MatchAction.SIMPLE_ACTIONS);
        }
        showingExtraActions = false;
        panelAdapter.stData(actionList, path);
    }

    /**
     * The list the panel currently shows; panel click positions index into it.
     */
    public List<String> actionList;
    public PanelAdapter panelAdapter;

    public void setDataInterface(BaseDataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Lists backing the two grids; setDate refills them in place instead of replacing them, and
     * the reorder passes them to the data interface.
     */
    public List<PlayerStatistics> homePlayers = new ArrayList<>();
    public List<PlayerStatistics> awayPlayers = new ArrayList<>();

    public StatisticsHeadPresenter headPresenter;

    /**
     * Moves the player at pos to the front after scrolling to the top so the moved player is
     * visible. An empty list returns at once; otherwise pos must be below the list size, or get
     * throws IndexOutOfBoundsException.
     */
    public void setLaterPlayerPoistion(List<PlayerStatistics> list, PlayerStatisticsAdapter adapter, GridLayoutManager layoutManager, int pos) {
        if (CollectionUtil.isEmpty(list)) return;
        layoutManager.scrollToPosition(0);
        PlayerStatistics element = list.get(pos);
        list.remove(pos);
        list.add(0, element);
        adapter.setData(list);
    }

    /**
     * Copies list into cacheList, hands the cache to the adapter and scrolls to the top; the two
     * arguments must be different lists, since clearing cacheList first would also empty list.
     */
    public void setDate(List<PlayerStatistics> list,List<PlayerStatistics> cacheList, PlayerStatisticsAdapter adapter, GridLayoutManager layoutManager) {
        cacheList.clear();
        cacheList.addAll(list);
        adapter.setData(cacheList);
        layoutManager.scrollToPosition(0);
    }

    public Activity activity;

    /**
     * Only these four exact keys count as pauses; doAction uses this to stop or start the clock.
     */
    public boolean isPause(String action) {
        return action.equals("pause") || action.equals("pause30") || action.equals("pause60") || action.equals("pause90");
    }

    /**
     * Inserts an "end" record for the given part at the view's current clock time, with no team
     * type.
     */
    public void finishPartSchedule(int part) {
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null)return;
        int recordTime = mActivity.getCurrentTime();
        ModelFactory.getInstance().getStatisticsModel().insertStartOrFinishPart("end",null,part,recordTime);
    }

    /**
     * Inserts a "finish" record; for data interface types 1 and 3 it also posts a sticky
     * gameFinish event, which later EventBus subscribers still receive, and sets the status to
     * "after".
     */
    public void finishSchedule(int part, int recordTime) {
        ModelFactory.getInstance().getStatisticsModel().insertStartOrFinishPart("finish",null,part, recordTime);
        if (DataStatisticsActivity.dataInterfaceType == 1
                || DataStatisticsActivity.dataInterfaceType == 3) {
            EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameFinish, schedule.getScheduleId()));
            ModelFactory.getInstance().getStatisticsModel().updateScheduleStatus("after");
        }
    }

    public void showBallDialog() {
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null)return;
        mActivity.showBallDialog();
    }

    public void finishTeamTrain() {
        ModelFactory.getInstance().getStatisticsModel().finishTeamTrain();
    }

    /**
     * The gameStart event carries the scheduleId field from setScheduleId, not the id read from
     * the schedule object.
     */
    public void updateScheduleStatus(String scheduleStatus) {
        ModelFactory.getInstance().getStatisticsModel().updateScheduleStatus(scheduleStatus);
        if (DataStatisticsActivity.dataInterfaceType == 1
                || DataStatisticsActivity.dataInterfaceType == 3) {
            EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameStart, scheduleId));
        }
    }

    /**
     * The outcome of the check comes back as an integer code through updateData.
     */
    public void toUpload() {
        ModelFactory.getInstance().getStatisticsModel().checkScheduleData(scheduleId);
    }

    /**
     * League schedules pass the league id; other schedules pass isTeam plus the home team id as a
     * string. The product label is the recharge text for "detail" statistics and the standard
     * round text otherwise.
     */
    public void toBuy() {
        Intent intent = new Intent(activity, PayActivity.class);
        if (schedule.isLeagueSchedule()) {
            intent.putExtra("LeagueId", schedule.getLeagueId());
        } else {
            intent.putExtra("isTeam", true);
            intent.putExtra("teamId", "" + schedule.getHomeTeamId());
        }
        if (schedule.getStatisticsType().equals("detail")) {
            intent.putExtra("product", activity.getString(R.string.recharge_text));
        } else {
            intent.putExtra("product", activity.getString(R.string.standard_round));
        }
        activity.startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    /**
     * Reloads the model data and reapplies the name style for both teams each time the screen
     * resumes.
     */
    public void onResume() {
        loadStatisticsData();
        if (headPresenter != null) {
            headPresenter.setTeamNameStyle(true);
            headPresenter.setTeamNameStyle(false);
        }
    }

    /**
     * Like toUpload, the result comes back as an integer code through updateData.
     */
    public void toCheckEndSyncData() {
        ModelFactory.getInstance().getStatisticsModel().endCheck(scheduleId);
    }

    public void toHelp() {
        Intent intent = new Intent(activity, SimpleDirectionActivity.class);
        activity.startActivity(intent);
    }

    public void stopTime() {
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null)return;
        mActivity.stopTime();
    }
    public void updateTime(Integer newTime) {
        ModelFactory.getInstance().getStatisticsModel().updateScheduleTime(newTime);
    }
    /**
     * Results are dropped once the view is gone or the activity is destroyed, and for any model
     * key other than "data_statistics". Codes: 1 removes the wait view, 2 shows the success
     * dialog, 3 handles sync retries, 4 the balance dialog, 5 the ball dialog, 6 removes the wait
     * view and finishes; other codes do nothing.
     */
    @Override
    public void updateData(BaseModel model, Object o) {
        super.updateData(model, o);
        DataStatisticsView mActivity=viewRef.get();
        if(mActivity==null||activity.isDestroyed())return;

        if (TextUtils.equals(model.getModelKey(), "data_statistics") && o != null) {
            if (o instanceof Integer) {
                if ((int) o == 1) {
                    mActivity.removeWait();
                } else if ((int) o == 2) {
                    mActivity.showSuccessDialog();
                } else if ((int) o == 3) {
                    mActivity.removeWait();
                    // The stored count picks the step: 1 shows a toast, 2 shows a toast and
                    // restarts every upload task for the schedule, 3 shows the ignore-sync dialog
                    // and reports an error; any other count does nothing.
                    int checkSyncCount = SharedPreferencesUtil.getInt("check_sync_count");
                    if (checkSyncCount == 1) {
                        ToastUtil.makeLongText(activity,R.string.data_tydying);
                    } else if (checkSyncCount == 2) {
                        ToastUtil.makeLongText(activity,R.string.again_data_tydying);
                        UploadDataManager.getInstance().startAllTask(scheduleId);
                    } else if (checkSyncCount == 3) {
                        mActivity.showIgnoreSyncDialog();
                        UnFinishUploadThrowable fail = new UnFinishUploadThrowable("本地数据同步未能完成，比赛sheduleId=" + scheduleId);
                        UmengManager.getInstance().reportError(activity, fail);
                    }
                } else if ((int) o == 4) {
                    mActivity.showBalanceDialog();
                } else if ((int) o == 5) {
                    showBallDialog();
                } else if ((int) o == 6) {
                    mActivity.removeWait();
                    AppManager.getAppManager().finishExLastActivity();
                }
            } else if (o instanceof Map) {
                applyPlayerData((Map) o);
            } else if (o instanceof GameTableTime) {
               applyGameTableTime((GameTableTime)o,mActivity);
            }
        }
    }

    /**
     * Keeps the edit flag that recordTime checks, then passes the new time to the view.
     */
    private void applyGameTableTime(GameTableTime o,DataStatisticsView mActivity) {
        hasEditOldRecord=o.isHasEditOldRecord();
        mActivity.dealWithNowTime(o.getNewTime());
    }

    /**
     * Reads the "home_player" and "away_player" entries; each non-empty list replaces that team's
     * grid and posts a refresh event for that team, while a missing or empty list leaves its grid
     * as it is.
     */
    private void applyPlayerData(Map o) {
        List<PlayerStatistics> home_player = (List<PlayerStatistics>) o.get("home_player");
        List<PlayerStatistics> away_player = (List<PlayerStatistics>) o.get("away_player");

        if (!CollectionUtil.isEmpty(home_player)) {
            setDate(home_player, homePlayers, homeAdapter,homeLayoutManager);
            EventBus.getDefault().post(new NotifyTeamFragmentRefreshEvent(true));
        }
        if (!CollectionUtil.isEmpty(away_player)) {
            setDate(away_player, awayPlayers, awayAdapter, awayLayoutManager);
            EventBus.getDefault().post(new NotifyTeamFragmentRefreshEvent(false));
        }

    }

    /**
     * The view's context must be an Activity. Without a data interface or a schedule the method
     * returns after setting the activity, and the grids and child presenters are never built.
     */
    @Override
    public void bindView(DataStatisticsView statisticsView) {
        super.bindView(statisticsView);
        if(statisticsView==null)return;
        this.activity = (Activity) statisticsView.getContext();
        if(dataInterface==null)return;
        this.schedule = dataInterface.getSchedule();
        this.matchRules= dataInterface.getMatchRules();
        if(schedule==null)return;
        initRecyclerViews(statisticsView);
        StatisticsBottomView mBottomView = statisticsView.mBottomView;
        StatisticsHeadView mHeadView = statisticsView.mHeadView;

        if (mHeadView != null) {
            headPresenter = new StatisticsHeadPresenter();
            headPresenter.setDataInterface(dataInterface);
            headPresenter.setParentPresenter(this);
            headPresenter.bindView(mHeadView);
        }

        if (mBottomView != null) {
            bottomPresenter = new StatisticsBottomPresenter();
            bottomPresenter.setPath(path, dataInterface);
            bottomPresenter.setParentPresenter(this);
            bottomPresenter.bindView(mBottomView);
        }


        // Runs after the grids and child presenters exist, then the clock and the player-action
        // model are started.
        setupBalanceDialog(schedule);
        statisticsView.initTime();
        ModelFactory.getInstance().getPlayerAction().init();

        // For data interface types 1 and 3 the model decides whether to clean back records for the
        // current part and whether to show the jump ball; otherwise the ball dialog opens directly
        // when the match status is "before".
        if (DataStatisticsActivity.dataInterfaceType == 1
                || DataStatisticsActivity.dataInterfaceType == 3) {
            ModelFactory.getInstance().getStatisticsModel().checkBackAndDeleteRecord(schedule.getNowPart());
            ModelFactory.getInstance().getStatisticsModel().canShowJumpBall(schedule.getMatchStatus());
        } else {
            String matchStatus = schedule.getMatchStatus();
            if (TextUtils.equals("before", matchStatus)) {
                statisticsView.showBallDialog();
            }
        }
    }

    /**
     * The key must match the "data_statistics" check in updateData, or model results are ignored.
     * The player-action model is held too, so the one the activity gives its data interface
     * outlives the factory's weak cache until onResume queries it.
     */
    @Override
    public Map<String, BaseModel> createModels() {
        Map<String,BaseModel> modelMap=new HashMap<>();
        modelMap.put("data_statistics", ModelFactory.getInstance().getStatisticsModel());
        modelMap.put(PlayerActionModel.MODEL_KEY, ModelFactory.getInstance().getPlayerAction());
        return modelMap;
    }

    /**
     * Hands the schedule to the view's balance dialog; does nothing once the view is gone.
     */
    private void setupBalanceDialog(Schedule matchSchedule) {
        DataStatisticsView mActivity = viewRef.get();
        if (mActivity == null) return;
        mActivity.initBalanceDialog(matchSchedule);
    }

}
