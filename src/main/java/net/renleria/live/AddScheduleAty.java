/*
 * Builds one new schedule record for a league stage and lets the user pick its teams, stage, time
 * and venue before saving it. onCreate shows a blocking progress dialog and asks the App for a
 * location. The location callback stores the coordinates, then init builds pendingSchedule with a
 * negative local id and default values, and initView shows them and closes the dialog. The picker
 * screens started for a result write their choices back into pendingSchedule through
 * onActivityResult. Save checks the teams, stores the row marked dirty and uploads it through
 * ScheduleSyncHelper; if the upload fails, that row and its dirty mark are removed.
 */
package net.renleria.live;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.App;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.biz.StageBiz;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.SeasonTeamDao;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.SportsCenterDao;
import net.renleria.live.db.Stage;
import net.renleria.nearSite.SiteActivity;
import net.renleria.sync.newHelper.ScheduleSyncHelper;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.CutomTimePickerDialog;

/**
 * <p/>
 * 创建赛程的界面
 */
@SuppressLint("InflateParams")
public class AddScheduleAty extends AppCompatBaseActivity {

    /**
     * Request codes matched in onActivityResult.
     */
    public static final int SET_LOC = 0;
    public static final int SET_HOME_TEAM = 1;
    public static final int SET_AWAY_TEAM = 2;

    @BindView(R.id.hometeam)
    RelativeLayout itemHomeTeam;
    @BindView(R.id.awayteam)
    RelativeLayout itemAwayTeam;
    @BindView(R.id.stage)
    RelativeLayout itemStage;
    @BindView(R.id.place)
    RelativeLayout itemPlace;

    @BindView(R.id.tv_hometeam_name)
    TextView tv_homeTeamName;
    @BindView(R.id.tv_awayteam_name)
    TextView tv_awayTeamName;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_stage)
    TextView tv_stage;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.time)
    RelativeLayout itemTime;

    /**
     * Last venue object returned by SiteActivity; only its id and name are copied into
     * pendingSchedule.
     */
    private SportsCenter pendingSportsCenter;
    /**
     * The schedule being edited; it stays null until init reaches its else branch, and every
     * choice the form makes is written straight into it.
     */
    private Schedule pendingSchedule;

    /**
     * Handler built with no looper argument, so it uses the looper of the thread that creates the
     * activity; message 1000 comes from onSyncFail and shows the failure toast there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    ToastUtil.makeShortText(AddScheduleAty.this, "赛程创建失败，请重试");
                    break;
            }
        }
    };

    /**
     * Venues stored for this league, loaded in init; initView uses the first one as the default
     * place.
     */
    private List<SportsCenter> sportsCenters;

    @BindView(R.id.save_btn)
    Button saveBtn;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Zero means the intent extra was missing; init closes the screen if any of the three ids is
     * zero.
     */
    private Long leagueId = 0l;
    private Long seasonId = 0l;
    private Long stageId = 0l;
    /**
     * Negative local id from getMinusSCId; it is also given to ScheduleSyncHelper and used by
     * onSyncFail to find the rows to delete.
     */
    private Long scheduleId;
    private Stage stage;

    /**
     * Kept as strings and passed as the last two constructor arguments of the schedule, so they
     * must be set before init runs; they stay "0" when no location arrives.
     */
    private String longitude = "0";
    private String latitude = "0";
    private CustomProgressDialog createDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createDialog = CustomProgressDialog.createDialog(AddScheduleAty.this, true);
        // The dialog cannot be cancelled, which keeps the empty form covered until initView
        // dismisses it.
        createDialog.setCancelable(false);
        createDialog.show();
        // init and initView run only from the location callback, so the form stays empty until
        // OnReceive or OnFailed fires.
        locating();
        setContentView(R.layout.add_schedule_aty_layout);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.text_add_schedule);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText("创建");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkRequisite()) {
                    ToastUtil.makeShortText(AddScheduleAty.this, getString(R.string.text_please_choose_suitable_teams));
                } else {
                    // The row is saved and marked dirty before the network check, so when offline
                    // it stays stored with its dirty mark.
                    MatchBiz.scheduleDao.insertOrReplace(pendingSchedule);
                    ScheduleSyncHelper.markDirtyRecord(pendingSchedule.getScheduleId());
                    createDialog.show();
                    if (NetWorkAvaliable.isNetworkAvailable(AddScheduleAty.this)) {

                        scheduleSyncHelper.setSyncListener(new SyncListener() {
                            @Override
                            public void onSyncSuccess(Long newServerId) {
                                // newServerId is not used here; the refresh flag and
                                // LeagueBiz.addSchedule run before the screen closes.
                                if (createDialog != null) {
                                    createDialog.dismiss();
                                }

                                App.scheduleFragmentNeedRefresh = true;
                                LeagueBiz.addSchedule(leagueId);
                                finish();
                            }

                            @Override
                            public void onSyncFail() {
                                if (createDialog != null) {
                                    createDialog.dismiss();
                                }
                                // Clears the dirty mark and the row of this schedule only; other
                                // unsynced local schedules stay.
                                MatchBiz.dirtyScheduleDao.deleteInTx(MatchBiz.queryDirtyScheduleLimt1(scheduleId));
                                List<Schedule> dirtySchedules = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId.eq(scheduleId)).list();
                                MatchBiz.scheduleDao.deleteInTx(dirtySchedules);
                                Message msg = handler.obtainMessage();
                                msg.what = 1000;
                                // The screen stays open after a failure; tapping save again
                                // inserts pendingSchedule once more under the same scheduleId,
                                // marks it dirty and sets a new listener.
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onSyncBalance() {

                            }

                            @Override
                            public void onSyncing() {
                            }
                        });
                    } else {
                        // With no network the screen closes as if the schedule were created, and
                        // the local dirty row remains; uploadDirty below is still called, with no
                        // listener set in this branch.
                        if (createDialog != null) {
                            createDialog.dismiss();
                        }

                        App.scheduleFragmentNeedRefresh = true;
                        LeagueBiz.addSchedule(leagueId);
                        finish();
                    }
                    // The upload reports before it returns, so it starts once the listener is set.
                    scheduleSyncHelper.uploadDirty();
                }
            }
        });
    }

    /**
     * Both outcomes run init and then initView. When a location arrives, its coordinates are
     * stored first, and an exception in initView closes the screen with a toast. A null location
     * or OnFailed only logs such an exception.
     */
    private void locating() {
        App mApp = (App) getApplication();
        mApp.RequestLocation(new App.LocationListener() {

            @Override
            public void OnReceive(BDLocation location) {
                if (location == null) {
                    init();
                    try {
                        initView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        init();
                        try {
                            initView();

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.makeLongText(AddScheduleAty.this, getString(R.string.init_add_schdule_wrong));
                            finish();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void OnFailed() {
                init();
                try {
                    initView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private ScheduleSyncHelper scheduleSyncHelper;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 检查必需的条件是否都齐全
     * 条件包括 主客队
     */
    private boolean checkRequisite() {
        // Both team ids must be set and must differ: home 5 and away 7 passes, home 5 and away 5
        // fails, home 5 and away null fails. A missing teamId from the picker arrives as 0, not
        // null, so it passes the null check.
        return !(pendingSchedule.getHomeTeamId() == null || pendingSchedule.getAwayTeamId() == null) && !pendingSchedule.getHomeTeamId().equals(pendingSchedule.getAwayTeamId());
    }

    private void init() {
        Intent caller = getIntent();

        leagueId = caller.getLongExtra("leagueId", 0l);
        seasonId = caller.getLongExtra("seasonId", 0l);
        stageId = caller.getLongExtra("stageId", 0l);
        sportsCenters = MatchBiz.sportsCenterDao.queryBuilder().where(SportsCenterDao.Properties.LeagueId.eq(leagueId)).list();
        // Any of the three ids missing from the intent shows a toast and closes the screen.
        if (leagueId.equals(0l) || seasonId.equals(0l) || stageId.equals(0l)) {
            ToastUtil.makeShortText(this, getString(R.string.text_corresponding_season_not_found));
            finish();
        }

        stage = MatchBiz.stageDao.load(stageId);

        if (stage == null) {
            ToastUtil.makeShortText(this, getString(R.string.text_corresponding_stage_not_found));
            finish();
        } else {
            //如果相应的stage不为空则
            //生成待创建的schedule

            scheduleId = getMinusSCId();
            // Minute precision only; setMatchTime adds ":00" to the label text to parse it back.
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String matchTime = sdf.format(date);


            // Positional constructor: stage name from the loaded stage, the current time, and the
            // coordinates as its last two arguments. Team and venue fields start null and are
            // filled below, in initView, or by the pickers.
            pendingSchedule = new Schedule(
                    scheduleId,
                    stageId,
                    leagueId,
                    seasonId,
                    stage.getStageName(),
                    matchTime,
                    "before",
                    null,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    false,
                    "before",
                    null,
                    0,
                    0,
                    null,
                    "simple",
                    null,
                    null,
                    null,
                    null,
                    null,
                    longitude,
                    latitude);

            //进行赛程的主客队初始化操作
            //此时主客队为最新赛季中能查询到的前两支球队
            List<Season> seasons = MatchBiz.seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId)).orderDesc(SeasonDao.Properties.SeasonId).limit(1).list();
            // Takes the newest season (highest SeasonId) and at most two of its teams: the first
            // becomes home and the second away. With one team only home is set, so save is refused
            // until an away team is picked; with none, both sides stay empty.
            List<SeasonTeam> sts = MatchBiz.seasonTeamDao.queryBuilder().where(SeasonTeamDao.Properties.SeasonId.eq(seasons.get(0).getSeasonId())).limit(2).list();
            if (sts.size() >= 2) {
                SeasonTeam homeSeasonTeam = sts.get(0);
                pendingSchedule.setHomeTeamId(homeSeasonTeam.getTeamId());
                pendingSchedule.setHomeTeamName(homeSeasonTeam.getSeasonTeamName());
                SeasonTeam awaySeasonTeam = sts.get(1);
                pendingSchedule.setAwayTeamId(awaySeasonTeam.getTeamId());
                pendingSchedule.setAwayTeamName(awaySeasonTeam.getSeasonTeamName());
            } else if (sts.size() == 1) {
                SeasonTeam homeSeasonTeam = sts.get(0);
                pendingSchedule.setHomeTeamId(homeSeasonTeam.getTeamId());
                pendingSchedule.setHomeTeamName(homeSeasonTeam.getSeasonTeamName());
            }

            // The helper is bound to this schedule id; the save button's listener and upload go
            // through it.
            scheduleSyncHelper = new ScheduleSyncHelper(scheduleId);


            // Stage names for the stage picker, in query order; lastCheckedStagePosition gets the
            // index of the stage whose name matches, e.g. names A, B, C with pending "B" gives 1.
            // If names repeat, the last match wins.
            stages = StageBiz.queryStagesBySeasonId(seasonId);
            stageItems = new String[stages.size()];
            for (int i = 0; i < stages.size(); i++) {
                stageItems[i] = stages.get(i).getStageName();
                if (stageItems[i].equals(pendingSchedule.getStageName())) {
                    lastCheckedStagePosition = i;
                }
            }
        }

    }

    private List<Stage> stages;
    private String[] stageItems;

    private void initView() {
        // Team labels are filled only when init found teams, so an empty season leaves the
        // layout's own text.
        if (pendingSchedule.getHomeTeamName() != null) {
            tv_homeTeamName.setText(pendingSchedule.getHomeTeamName());
        }

        if (pendingSchedule.getAwayTeamName() != null) {
            tv_awayTeamName.setText(pendingSchedule.getAwayTeamName());
        }

        tv_stage.setText(pendingSchedule.getStageName());

        String matchTime = pendingSchedule.getMatchTime();
        tv_date.setText(matchTime);

        // Defaults the venue to the first stored sports center of the league, so a schedule can be
        // saved without opening the venue picker.
        if (sportsCenters != null && sportsCenters.size() > 0) {
            SportsCenter sportsCenter = sportsCenters.get(0);
            tv_place.setText(sportsCenter.getSportsCenterName());
            pendingSchedule.setSportsCenterId(sportsCenter.getSportCenterId());
            pendingSchedule.setSportsCenterName(sportsCenter.getSportsCenterName());
        }

        // Closing the dialog here is the point where the form becomes usable.
        if (createDialog != null) {
            createDialog.dismiss();
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of a picker, leaves the schedule as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SET_LOC:
                    // SiteActivity returns either a sports center object or free text under
                    // "place". Free text sets only the name and leaves any sportsCenterId set
                    // earlier, for example the default from initView.
                    pendingSportsCenter = (SportsCenter) data.getSerializableExtra("sportsCenter");
                    if (pendingSportsCenter != null) {
                        if (pendingSchedule != null) {
                            tv_place.setText(pendingSportsCenter.getSportsCenterName());
                            pendingSchedule.setSportsCenterId(pendingSportsCenter.getSportCenterId());
                            pendingSchedule.setSportsCenterName(pendingSportsCenter.getSportsCenterName());
                        }
                    } else {
                        String place = data.getStringExtra("place");
                        pendingSchedule.setSportsCenterName(place);
                        tv_place.setText(place);
                    }

                    break;
                case SET_HOME_TEAM:
                    tv_homeTeamName.setText(data.getStringExtra("teamName"));
                    // A missing teamId extra gives 0, which is not null, so checkRequisite rejects
                    // it only when the other side is also 0.
                    pendingSchedule.setHomeTeamId(data.getLongExtra("teamId", 0));
                    pendingSchedule.setHomeTeamName(data.getStringExtra("teamName"));
                    break;
                case SET_AWAY_TEAM:
                    tv_awayTeamName.setText(data.getStringExtra("teamName"));

                    pendingSchedule.setAwayTeamId(data.getLongExtra("teamId", 0));
                    pendingSchedule.setAwayTeamName(data.getStringExtra("teamName"));
                    break;
            }
        }
    }

    /**
     * 获取在本地数据库中未使用的负数赛程ID
     */
    private Long getMinusSCId() {
        // The smallest stored id decides the result: no rows gives -1, a smallest id of 12 gives
        // -1, a smallest id of -4 gives -5. So each new local id is below every negative id
        // already stored.
        List<Schedule> schedules = MatchBiz.scheduleDao.queryBuilder().orderAsc(ScheduleDao.Properties.ScheduleId).limit(1).list();
        Long minusId;
        if (schedules.size() == 0) {
            minusId = -1l;

        } else {
            Long sid = schedules.get(0).getScheduleId();
            if (sid >= 0) {
                minusId = -1l;
            } else {
                minusId = sid - 1;
            }

        }

        return minusId;
    }

    @OnClick(R.id.hometeam)
    void setHomeTeam() {
        // Mode 0 for home and 1 for away; the team comes back under SET_HOME_TEAM.
        Intent intent = new Intent(this, SetSeasonTeamAty.class);
        intent.putExtra("seasonId", seasonId);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("mode", 0);
        startActivityForResult(intent, AddScheduleAty.SET_HOME_TEAM);
    }

    @OnClick(R.id.awayteam)
    void setcAwayTeam() {
        Intent intent2 = new Intent(AddScheduleAty.this, SetSeasonTeamAty.class);
        intent2.putExtra("seasonId", seasonId);
        intent2.putExtra("leagueId", leagueId);
        intent2.putExtra("mode", 1);
        startActivityForResult(intent2, AddScheduleAty.SET_AWAY_TEAM);

    }

    @OnClick(R.id.time)
    void setMatchTime() {
        final Calendar cd = Calendar.getInstance();
        // The label holds "yyyy-MM-dd HH:mm", so ":00" is added for AppUtils to parse. The picker
        // then opens at the time shown, with Calendar's zero-based month.
        Date standardStringDate = AppUtils.getStandardStringDate(tv_date.getText().toString() + ":00");
        cd.setTime(standardStringDate);
        final CutomTimePickerDialog timeDialog = new CutomTimePickerDialog(this, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH), cd.get(Calendar.HOUR_OF_DAY), cd.get(Calendar.MINUTE), true);
        timeDialog.showTimeDialog();
        timeDialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
            @Override
            public void sureBtnClick(String date) {

                // The picker's string is written to both the schedule and the label; the next time
                // the picker opens, it parses this label again with ":00" added.
                pendingSchedule.setMatchTime(date);
                tv_date.setText(date);
            }

            @Override
            public void negativeClick() {
            }
        });
    }

    private int lastCheckedStagePosition = 0;

    @OnClick(R.id.stage)
    void setStage() {
        new AlertDialog.Builder(this, R.style.WHITdialog)
                .setItems(stageItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pick updates the schedule and the stageId field, and stores it as
                        // the last stage for this league in shared preferences.
                        Long stid = stages.get(which).getStageId();
                        String stageName = stageItems[which];
                        pendingSchedule.setStageName(stageName);
                        pendingSchedule.setStageId(stid);
                        stageId = stid;
                        SharedPreferencesUtil.setLaststageIdToPref(AddScheduleAty.this, leagueId, stageId);
                        tv_stage.setText(stageName);
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.place)
    void setPlace() {
        // SiteActivity gets the league id; the chosen venue comes back under SET_LOC.
        Intent intent = new Intent(this, SiteActivity.class);
        intent.putExtra("leagueId", leagueId);
        startActivityForResult(intent, SET_LOC);
    }

}
