/*
 * Screen for creating a team-versus-team match. onCreate shows a loading dialog and asks for the
 * device location; init and refreshViews then build a local Schedule with a negative id, the
 * current time and the coordinates. The dialog is dismissed after that, including on every path
 * where no location is obtained. Pickers for away team, place and time fill in the schedule
 * through activity results and a dialog. The create button stores the schedule, marks it dirty and
 * uploads it through ScheduleSyncHelper, whose listener cleans up local rows and closes the screen
 * on success.
 */
package net.renleria.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import net.renleria.TeamsManageActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.SportsCenter;
import net.renleria.manager.LocationClientManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.nearSite.SiteActivity;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.sync.helper.ScheduleSyncHelper;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.util.AppUtils;
import net.renleria.util.PermissionHelper;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.CutomTimePickerDialog;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("InflateParams")
public class AddTeamScheduleAty extends AppCompatBaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int REQUEST_SPORTS_CENTER = 0;
    public static final int REQUEST_HOME_TEAM = 1;
    public static final int REQUEST_AWAY_TEAM = 2;

    @BindView(R.id.ll_home_team_name)
    public LinearLayout itemHomeTeam;
    @BindView(R.id.ll_away_team_intro)
    public LinearLayout itemAwayTeam;
    @BindView(R.id.ll_team_location)
    public LinearLayout itemPlace;
    @BindView(R.id.ll_match_time)
    public LinearLayout itemTime;

    @BindView(R.id.tx_team_name_value)
    public TextView tv_homeTeamName;
    @BindView(R.id.tx_team_intro_value)
    public TextView tv_awayTeamName;
    @BindView(R.id.tx_match_time_value)
    public TextView tv_date;
    @BindView(R.id.tx_team_location_value)
    public TextView tv_place;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public String presetTeamId;
    public String presetTeamName;
    public Schedule schedule;
    public Long localScheduleId;
    public SportsCenter sportsCenter;
    public CustomProgressDialog loadingDialog;
    public CustomProgressDialog progressDialog;
    /**
     * Coordinates stay "0" unless a location fix arrives before init builds the schedule; they are
     * copied into the schedule only at that point.
     */
    public String longitude = "0";
    public String latitude = "0";
    public ScheduleSyncHelper syncHelper;

    /**
     * The sync failure callback posts what 1000 here, so the failure toast is shown on the thread
     * that created this Handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                ToastUtil.makeShortText(AddTeamScheduleAty.this, "发起失败");
            }
        }
    };


    /**
     * Must run only once presetTeamId and presetTeamName are read, because the schedule is built
     * from them here.
     */
    private void init() {

        getIntent();
        // The sync helper is tied to this local id, which is also the key that onClick inserts and
        // marks dirty.
        localScheduleId = findLocalScheduleId();
        syncHelper = new ScheduleSyncHelper(localScheduleId);
        syncHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncFail() {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                // On failure, as on success, every dirty record is dropped along with every local
                // schedule (negative id) that has no league, so a failed create leaves no local
                // draft behind.
                MatchBiz.dirtyScheduleDao.deleteAll();
                List<Schedule> ss = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId.lt(0), ScheduleDao.Properties.LeagueId.isNull()).list();
                MatchBiz.scheduleDao.deleteInTx(ss);
                Message msg = handler.obtainMessage();
                msg.what = 1000;
                handler.sendMessage(msg);
            }

            @Override
            public void onSyncSuccess(final Long key) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                MatchBiz.dirtyScheduleDao.deleteAll();
                List<Schedule> ss = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId.lt(0), ScheduleDao.Properties.LeagueId.isNull()).list();
                MatchBiz.scheduleDao.deleteInTx(ss);
                // The screen closes only when the upload succeeds.
                finish();
            }

            @Override
            public void onSyncBalance() {
            }

            @Override
            public void onSyncing() {
                // A new progress dialog is created on each syncing callback; both result callbacks
                // dismiss the latest one.
                progressDialog = CustomProgressDialog.createDialog(AddTeamScheduleAty.this,false);
                progressDialog.setMessage("发起中...");
                progressDialog.show();
            }
        });
        //获取当前时间
        Date date = Calendar.getInstance().getTime();

        // The minute-precision format "yyyy-MM-dd HH:mm" is what setMatchTime later extends with
        // ":00" to parse it back.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = formatter.format(date);
        // Long.valueOf throws NumberFormatException if the preset team id text is not a number.
        if (presetTeamId != null) {
            schedule = new Schedule(localScheduleId, null, null, null, "", currentTime, "before", Long.valueOf(presetTeamId), presetTeamName, null, null
                    , 0, 0, null, null, null, null, false, "before", null, 0, 0, null, "simple", null, null, null, null, null, "battle", longitude, latitude);
        } else {
            schedule = new Schedule(localScheduleId, null, null, null, "", currentTime, "before", null, null, null, null
                    , 0, 0, null, null, null, null, false, "before", null, 0, 0, null, "simple", null, null, null, null, null, "battle", longitude, latitude);
        }
    }

    /**
     * Returns false when either team is unset or when both ids are equal. For example, home 7 and
     * away 7 gives false, and home 7 and away 9 gives true.
     */
    private boolean isTeamsDifferent() {
        if (schedule.getHomeTeamId() != null && schedule.getAwayTeamId() != null) {
            return !schedule.getHomeTeamId().equals(schedule.getAwayTeamId());
        }
        return false;
    }


    // Local (not yet synced) schedules use negative ids, one below the smallest existing one
    private Long findLocalScheduleId() {
        List<Schedule> schedules = MatchBiz.scheduleDao.queryBuilder().orderAsc(ScheduleDao.Properties.ScheduleId).limit(1).list();
        if (schedules.size() == 0) {
            return -1L;
        }
        Schedule schedule = schedules.get(0);
        Long key = schedule.getScheduleId();
        // Example: if the smallest stored id is -3, the new id is -4; if it is 5 (no local
        // schedules yet), the new id is -1; an empty table also gives -1.
        if (key < 0) {
            --key;
        } else {
            key = -1L;
        }
        return key;
    }


    /**
     * Team names are written only when set, so labels already in the layout stay. The date is
     * always written from the schedule.
     */
    private void refreshViews() {
        if (null != schedule.getHomeTeamName()) {
            tv_homeTeamName.setText(schedule.getHomeTeamName());
        }
        if (null != schedule.getAwayTeamName()) {
            tv_awayTeamName.setText(schedule.getAwayTeamName());
        }
        String matchTime = schedule.getMatchTime();
        tv_date.setText(matchTime);
    }


    /**
     * Builds the schedule with the default "0" coordinates and releases the loading dialog.
     */
    private void initWithoutLocation() {
        init();
        refreshViews();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Falls back to building the schedule without coordinates when fine location permission is
     * missing or GPS is off. In that case init runs synchronously, before the rest of onCreate
     * continues.
     */
    private void requestLocation6() {
        boolean permissionGranted = PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!permissionGranted) {
            initWithoutLocation();
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnabled) {
            initWithoutLocation();
            return;
        }
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnReceive(BDLocation mLocation) {
                // A null fix is handled like a failure: the schedule is built with the default
                // coordinates.
                if (mLocation == null) {
                    init();
                    try {
                        refreshViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else {
                    try {
                        //经度
                        double Longitude = mLocation.getLongitude();
                        // Coordinates are set before init because init copies them into the new
                        // schedule.
                        longitude = String.valueOf(Longitude);
                        latitude = String.valueOf(mLocation.getLatitude());
                        init();
                        try {
                            refreshViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void OnFailed() {
                initWithoutLocation();
            }
        });
    }


    /**
     * The enter animation is -1 and the leaving screen slides out to the bottom.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1, R.anim.slide_out_to_bottom);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. A result without a "teamId" extra stores team id 0.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_HOME_TEAM:
                    tv_homeTeamName.setText(data.getStringExtra("teamName"));
                    schedule.setHomeTeamId(data.getLongExtra("teamId", 0));
                    schedule.setHomeTeamName(data.getStringExtra("teamName"));
                    break;
                case REQUEST_AWAY_TEAM:
                    tv_awayTeamName.setText(data.getStringExtra("teamName"));
                    schedule.setAwayTeamId(data.getLongExtra("teamId", 0));
                    schedule.setAwayTeamName(data.getStringExtra("teamName"));
                    break;
                // A chosen sports center supplies both its id and name. Without one, only the
                // free-text "place" extra is stored as the name.
                case REQUEST_SPORTS_CENTER:
                    sportsCenter = (SportsCenter) data.getSerializableExtra("sportsCenter");
                    if (null != sportsCenter) {
                        if (null != schedule) {
                            tv_place.setText(sportsCenter.getSportsCenterName());
                            schedule.setSportsCenterId(sportsCenter.getSportCenterId());
                            schedule.setSportsCenterName(sportsCenter.getSportsCenterName());
                        }
                    } else {
                        String place = data.getStringExtra("place");
                        schedule.setSportsCenterName(place);
                        tv_place.setText(place);
                    }
                    break;

            }
        }
    }

    /**
     * Rejects the create when the teams are missing or identical. Otherwise it saves the schedule
     * locally, marks its id dirty, starts the upload and posts a sticky gameCreate event.
     */
    @OnClick(R.id.create_button)
    public void onClick() {

        if (!isTeamsDifferent()) {
            ToastUtil.makeShortText(AddTeamScheduleAty.this, getString(R.string.text_please_choose_suitable_teams));
            return;
        }
        schedule.setScheduleType("battle");
        MatchBiz.scheduleDao.insertOrReplace(schedule);
        ScheduleSyncHelper.markDirtyRecord(schedule.getScheduleId());
        syncHelper.uploadDirty();
        // The sticky event is posted right after the upload starts, before the sync listener
        // reports success or failure.
        EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameCreate, 0L));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preset team is read before requestLocation6, which may call init right away.
        presetTeamId = getIntent().getStringExtra("teamId");
        presetTeamName = getIntent().getStringExtra("teamName");
        // The loading dialog cannot be cancelled. It is dismissed once the schedule is built.
        loadingDialog = CustomProgressDialog.createDialog(this,true);
        // Cancelling is disabled so the user cannot act on the form before the schedule exists.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Location is requested after setContentView and ButterKnife.bind. The refreshViews calls
        // in the callback are wrapped in try/catch.
        setContentView(R.layout.activity_datin_match);
        ButterKnife.bind(this);
        // Views must already be bound here, because the location callbacks call refreshViews.
        requestLocation6();
        toolbarTitle.setText(getString(R.string.title_newmach));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_login_exit);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v->AddTeamScheduleAty.this.finish()
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates so the client does not keep delivering to this finished screen.
        LocationClientManager.getInstance().stopLocationClient();
    }

    @OnClick(R.id.ll_match_time)
    public void setMatchTime() {
        Calendar c = Calendar.getInstance();
        // ":00" is appended because the shown date has minute precision, for example "2020-05-01
        // 18:30" becomes "2020-05-01 18:30:00". The MONTH value passed on is zero-based, as
        // Calendar returns it.
        Date matchTime = AppUtils.getStandardStringDate(tv_date.getText().toString() + ":00");
        c.setTime(matchTime);
        final CutomTimePickerDialog dialog = new CutomTimePickerDialog(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        dialog.showTimeDialog();
        dialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
            @Override
            public void sureBtnClick(final String time) {
                // The picked text is stored in the schedule and shown as-is, so its format must
                // stay parseable by the ":00" step above.
                schedule.setMatchTime(time);
                tv_date.setText(time);

            }

            @Override
            public void negativeClick() {
            }
        });
    }

    @OnClick(R.id.ll_team_location)
    public void setPlace() {
        Intent intent = new Intent(AddTeamScheduleAty.this, SiteActivity.class);
        // Opens the site list for a team battle; the result arrives under REQUEST_SPORTS_CENTER.
        intent.putExtra("teamBattle", "teamBattle");
        startActivityForResult(intent, REQUEST_SPORTS_CENTER);
    }

    @OnClick(R.id.ll_away_team_intro)
    public void setcAwayTeam() {
        Intent intent = new Intent(AddTeamScheduleAty.this, TeamsManageActivity.class);
        // Mode 1 opens the team list for picking the away team, whose id and name come back in
        // onActivityResult.
        intent.putExtra("mode", 1);
        startActivityForResult(intent, REQUEST_AWAY_TEAM);

    }

}
