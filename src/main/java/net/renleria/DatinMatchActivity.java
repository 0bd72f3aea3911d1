/*
 * Screen for setting up a match between two teams. At start it checks or requests fine-location
 * permission and, when GPS is on, takes a location fix. init() then builds the Schedule and its
 * ScheduleSyncHelper with a new negative local id and the coordinates, so schedule stays null
 * until that happens. The user picks home and away teams, a site and a time through child
 * activities and a time dialog, and each choice is written into schedule and its view. The create
 * button needs two different teams, then saves the schedule locally, marks it dirty and uploads
 * it; the sync callbacks clean up local rows and post to handler2, which shows the result.
 */
package net.renleria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import net.renleria.common.BaseActivity;
import net.renleria.db.TeamModel;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.SportsCenter;
import net.renleria.manager.LocationClientManager;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.nearSite.SiteActivity;
import net.renleria.network.service.TeamService;
import net.renleria.sync.helper.ScheduleSyncHelper;
import net.renleria.sync.interfaces.SyncListener;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.PermissionHelper;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.CutomTimePickerDialog;

public class DatinMatchActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	public Toolbar mToolbar;
	@BindView(R.id.toolbar_title)
	public TextView mToolbarTitle;
	@BindView(R.id.toolbar_line)
	public View mToolbarLine;

	@BindView(R.id.tx_team_name_value)
	public TextView tv_homeTeamName;
	@BindView(R.id.tx_team_intro_value)
	public TextView tv_awayTeamName;
	@BindView(R.id.tx_match_time_value)
	public TextView tv_date;
	@BindView(R.id.tx_team_location_value)
	public TextView tv_place;

	@BindView(R.id.create_button) public Button mCreateButton;

	/**
	 * These request codes are routed in onActivityResult, which also handles 0X1002, the code used
	 * by the location-permission reminder dialog.
	 */
	public static final int REQUEST_SITE = 0;
	public static final int REQUEST_HOME_TEAM = 1;
	public static final int REQUEST_AWAY_TEAM = 2;

	/**
	 * Holds the last site returned by the site picker.
	 */
	public SportsCenter sportsCenter;

	public Schedule schedule;
	/**
	 * The local id of the new schedule. It is always negative, because findUnsyncedScheduleId
	 * returns nothing else.
	 */
	public Long scheduleId;

	/**
	 * Three states: null means the team list has not been fetched yet, false means it was fetched
	 * and was empty, and true means teams exist. The click handler branches on all three.
	 */
	public Boolean hasTeams;

	/**
	 * These stay "0" when no location fix is obtained. init copies them into the schedule, so a
	 * fix must be stored before init runs.
	 */
	public String longitude = "0";
	public String latitude = "0";

	/**
	 * Created only when permission has to be requested at runtime; it is disposed in onDestroy.
	 */
	public CompositeDisposable disposables2;

    /**
     * Created in onSyncing and dismissed in both the fail and the success callbacks.
     */
    public CustomProgressDialog progressDialog;
    public ScheduleSyncHelper scheduleSyncHelper;

    @Override
	public int getLayoutId() {
		return R.layout.activity_datin_match;
	}


	@Override
	public void initData(Bundle savedInstanceState) {
		mToolbarTitle.setText(getString(R.string.title_newmach));
		mToolbar.setTitle("");
		mToolbar.setNavigationIcon(R.drawable.ic_back_black);
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationOnClickListener(v -> finish());
		// This leads to init through requestLocation3. Until then schedule and scheduleSyncHelper
		// are null, and the result and click handlers must cope with that.
		checkLocationPermission();
	}


	@Override
	public Handler createHandler() {
		// Sync results are delivered through the handler2 field instead of this one.
		return null;
	}

    private void init() {
        // The id is worked out first because the sync helper and the schedule built below are both
        // tied to it.
        scheduleId = findUnsyncedScheduleId();
        scheduleSyncHelper = new ScheduleSyncHelper(scheduleId);
        scheduleSyncHelper.setSyncListener(new SyncListener() {
            @Override
            public void onSyncFail() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Both the fail and the success callbacks clear every dirty record and delete
                // local schedules that have a negative id and no league id. They differ only in
                // the message code posted: 1000 for failure, 1001 for success.
                MatchBiz.dirtyScheduleDao.deleteAll();
                List<Schedule> integers = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties
                        .ScheduleId.lt(0), ScheduleDao.Properties.LeagueId.isNull()).list();
                MatchBiz.scheduleDao.deleteInTx(integers);
                // Posting through handler2 runs the toast and navigation on the thread that
                // created the activity.
                Message message = handler2.obtainMessage();
                message.what = 1000;
                handler2.sendMessage(message);

            }

            @Override
            public void onSyncBalance() {

            }

            @Override
            public void onSyncSuccess(Long id) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                MatchBiz.dirtyScheduleDao.deleteAll();
                List<Schedule> integers = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId
                        .lt(0), ScheduleDao.Properties.LeagueId.isNull()).list();
                MatchBiz.scheduleDao.deleteInTx(integers);
                Message message = handler2.obtainMessage();
                message.what = 1001;
                handler2.sendMessage(message);
            }

            @Override
            public void onSyncing() {
                // A new dialog is made on each onSyncing call and cannot be dismissed by touching
                // outside it.
                progressDialog = CustomProgressDialog.createDialog(DatinMatchActivity.this, false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("发起中...");
                progressDialog.show();
            }
        });

        // The arguments are positional. The last two are the current longitude and latitude, and
        // the match time starts at the value from AppUtils.sysTemFormatSchedule until the time
        // dialog replaces it.
        schedule = new Schedule(scheduleId, null, null, null, "", AppUtils.sysTemFormatSchedule(),
                "before", null, null, null, null, 0, 0,
                null, null, null, null, false, "before", null, 0, 0, null, "simple", null,
                null, null, null, null, "battle", longitude, latitude);
    }



    private void checkLocationPermission() {
        // If permission is already granted the code goes straight to the location request;
        // otherwise it asks through RxPermissions, and the subscription is kept so it can be
        // disposed.
        if (PermissionHelper.isPermissionGranted(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocation3();
        } else {
            disposables2 = new CompositeDisposable();
            Disposable subscribe = new RxPermissions(this).request(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {

                            requestLocation3();
                        } else {
                            // A refusal shows a reminder dialog under code 0X1002.
                            // onActivityResult checks the permission again when that code comes
                            // back.
                            PermissionHelper.popupRemindDialog(DatinMatchActivity.this, 0X1002, () -> getResources().getString(R.string.renleria_permission_granted_location_hint));
                        }
                    });
            disposables2.add(subscribe);
        }

    }

    private boolean hasDistinctTeams() {
        // Creating a match needs both team ids set and unequal. For example, home 5 and away 5
        // gives false, and so does a missing away id.
        if(schedule == null) return false;
        if(schedule.getHomeTeamId() == null || schedule.getAwayTeamId() == null)
            return false;
        return !schedule.getHomeTeamId().equals(schedule.getAwayTeamId());
    }

    private Long findUnsyncedScheduleId() {
        // Sorting ascending and keeping one row gives the smallest stored id.
        List<Schedule> list = MatchBiz.scheduleDao.queryBuilder()
                .orderAsc(ScheduleDao.Properties.ScheduleId).limit(1).list();
        if(list.size() == 0) return -1L;
        Long min = list.get(0).getScheduleId();
        // Example: if the smallest id is -3 the new id is -4. If the smallest is 7, or the table
        // is empty, the new id is -1. A new id is always below every existing negative id.
        if(min < 0L) return min - 1L;
        return -1L;
    }

    //刷新 赛程信息
	private void updateScheduleViews() {
		// Team names are only written when set, but the match time is written even when it is
		// null.
		if(schedule.getHomeTeamName()!= null)
		    tv_homeTeamName.setText(schedule.getHomeTeamName());
		if(schedule.getAwayTeamName()!=null)
			tv_awayTeamName.setText(schedule.getAwayTeamName());
		String matchTimeDetail = schedule.getMatchTime();
		tv_date.setText(matchTimeDetail);

	}


	private void requestLocation3() {
        LocationManager locationManager;
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // With GPS disabled this builds the schedule with the fallback coordinates and returns.
        boolean b = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (! b) {
           init();
           updateScheduleViews();
           return;
        }
        // The loading indicator is shown only on the GPS path, and every callback branch dismisses
        // it.
        showLoading();
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnFailed() {
                ToastUtil.shortText("定位失败，请确保开启定位权限");
                init();
                updateScheduleViews();
                dismissLoading();
            }

            @Override
            public void OnReceive(BDLocation location) {
                // Builds the schedule with the fallback coordinates on this path.
                if (location == null) {
                    ToastUtil.shortText("定位失败，请确保开启定位权限");
                    init();
                    updateScheduleViews();
                    dismissLoading();
                    return;
                }
                try {
                    // The coordinates are stored as strings before init so the new schedule takes
                    // them.
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    init();
                    updateScheduleViews();
                    dismissLoading();
                }catch (Exception e) {
                    e.printStackTrace();
                    init();
                    updateScheduleViews();
                    dismissLoading();
                }
            }
        });

    }

  /**
   * On status 1 the "teams" JSON is parsed into TeamModel objects. An empty or missing list sets
   * hasTeams to false and shows a toast. A non-empty list sets it to true and opens the team
   * picker, with mode 0 and REQUEST_HOME_TEAM when h is true, or mode 1 and REQUEST_AWAY_TEAM
   * otherwise. Errors are only printed.
   */
  public  void getTeamLists(Boolean h) {
        TeamService.getInstance().getTeamLists("1","1").subscribe(response->{
            if(response!=null && response.getStatus()==1){
                List<TeamModel> teamModels = new Gson().fromJson(response.getMessage().get("teams"),
                        new TypeToken<List<TeamModel>>(){}.getType());
                if (CollectionUtil.isEmpty(teamModels)) {
                    hasTeams=false;
                    ToastUtil.shortText(StringUtil.getStringId(R.string.datin_no_team));
                }else {
                    hasTeams=true;
                    Intent intent = new Intent(this, TeamsManageActivity.class);
                    intent.putExtra("mode", h ? 0 : 1);
                    intent.putExtra("barStyle",true);
                    if (h) {
                        startActivityForResult(intent, REQUEST_HOME_TEAM);
                    }else {
                        startActivityForResult(intent, REQUEST_AWAY_TEAM);
                    }
                }
            }else if (response.getStatus()==401) {
                ToastUtil.makeLongText(this, response.getStrMessage());
                LoginManager.getInstance().loginOut(this);
            }
        },Throwable::printStackTrace);
    }



	@OnClick({R.id.create_button,R.id.ll_home_team_name,
			R.id.ll_away_team_intro,R.id.ll_match_time,R.id.ll_team_location})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.create_button:
				// 检验对阵双方是否冲突
                if (!this.hasDistinctTeams()) {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.text_please_choose_suitable_teams));
                    return;
                }
                schedule.setScheduleType("battle");
				//将对象存入数据库
                MatchBiz.scheduleDao.insertOrReplace(schedule);
                // insertOrReplace uses the schedule's negative id, so creating again replaces the
                // same local row. The row is then marked dirty and uploaded, and the outcome comes
                // back through the sync listener set up in init.
                ScheduleSyncHelper.markDirtyRecord(schedule.getScheduleId());
                scheduleSyncHelper.uploadDirty();
				break;
			case R.id.ll_home_team_name:
				// With teams known to exist the picker opens directly, a known-empty list only
				// shows a toast, and the first tap fetches the list, which opens the picker
				// itself.
				if (hasTeams != null && hasTeams.booleanValue()) {
					Intent intent = new Intent(this,
							TeamsManageActivity.class);
					intent.putExtra("mode", 0);
                    intent.putExtra("barStyle",true);
					this.startActivityForResult(intent, REQUEST_HOME_TEAM);
				} else {
					if (hasTeams != null && !hasTeams.booleanValue()) {
						ToastUtil.shortText(StringUtil.getStringId(R.string.datin_no_team));
					} else {
						getTeamLists(true);
					}
				}
				break;
			case R.id.ll_away_team_intro:
				if (hasTeams != null && hasTeams.booleanValue()) {
					Intent intent = new Intent(this,
							TeamsManageActivity.class);
					intent.putExtra("mode", 1);
					intent.putExtra("barStyle",true);
					this.startActivityForResult(intent, REQUEST_AWAY_TEAM);
				} else {
					if (hasTeams != null && !hasTeams.booleanValue()) {
						ToastUtil.shortText(StringUtil.getStringId(R.string.datin_no_team));
					} else {
						getTeamLists(false);
					}
				}
				break;
			case R.id.ll_match_time:
				// 赛程时间
				CutomTimePickerDialog dialog = new CutomTimePickerDialog(this);
				dialog.showTimeDialog();
				// The chosen text is stored as the match time as it is, with no parsing;
				// cancelling changes nothing.
				dialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener() {
					@Override
					public void sureBtnClick(String text) {
						if (schedule != null) {
							schedule.setMatchTime(text);
							tv_date.setText(text);
						}
						
					}
					
					@Override
					public void negativeClick() {
						
					}
				});
				break;
			case R.id.ll_team_location:
				// 场地
				Intent intent1 = new Intent(this, SiteActivity.class);
				intent1.putExtra("teamBattle",
						"teamBattle");
                intent1.putExtra("barStyle",true);
				// The chosen site comes back in onActivityResult under REQUEST_SITE.
				startActivityForResult(intent1, REQUEST_SITE);
				break;
			default:
				break;
		}
	}


	@Override
	public void setupStatusBar() {
		super.setupStatusBar();
		// The base status bar setup runs first, then the bar colour is set to white and dark mode
		// is applied.
		StatusBarUtil.setColor(this,AppUtils.getColor(R.color.colorWhite));
		StatusBarUtil.setDarkMode(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. Each case returns early while schedule is null,
		// which leaves the views unchanged.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
				case REQUEST_HOME_TEAM:
					if(schedule == null) return;
					tv_homeTeamName.setText(data.getStringExtra("teamName"));
					// A missing teamId extra is stored as 0.
					schedule.setHomeTeamId(data.getLongExtra("teamId",0L));
                    schedule.setHomeTeamName(data.getStringExtra("teamName"));
					break;
				case REQUEST_AWAY_TEAM:
					if(schedule == null) return;
					tv_awayTeamName.setText(data.getStringExtra("teamName"));
					schedule.setAwayTeamId(data.getLongExtra("teamId",0L));
                    schedule.setAwayTeamName(data.getStringExtra("teamName"));
					break;
				case REQUEST_SITE:
					if(schedule == null) return;
					sportsCenter = (SportsCenter) data.getSerializableExtra("sportsCenter");

                    // A SportsCenter result is applied only when its name is non-empty and sets
                    // both id and name. Without one, the free-text "place" extra sets only the
                    // name and the label.
                    if(sportsCenter!=null) {
                        String sportsCenterName = sportsCenter.getSportsCenterName();
                        if(!TextUtils.isEmpty(sportsCenterName)) {
                            tv_place.setText(sportsCenterName);
                            schedule.setSportsCenterId(sportsCenter.getSportCenterId());
                            schedule.setSportsCenterName(sportsCenter.getSportsCenterName());
                        }
                    }else {
                    	String place = data.getStringExtra("place");
                        tv_place.setText(place);
                        schedule.setSportsCenterName(place);
                    }
                    break;
                // This is the return from the permission reminder dialog; the location request is
                // retried only if permission is now granted.
                case 0X1002:
                    if(PermissionHelper.isPermissionGranted(this,android.Manifest.permission.ACCESS_FINE_LOCATION)){
                        requestLocation3();

                    }
                    break;
                default:
                    break;
            }
			
		}
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client and cancels a pending permission request so no callback runs
        // after destruction.
        LocationClientManager.getInstance().stopLocationClient();
        if (disposables2 != null) {
            disposables2.dispose();
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    ToastUtil.shortText("发起成功");
                    Intent intent = new Intent(DatinMatchActivity.this, MyTeamActivity.class);
                    // The home team id is non-null here, because creation only goes ahead with
                    // both team ids set.
                    intent.putExtra("teamId", String.valueOf(schedule.getHomeTeamId()));
                    startActivity(intent);
                    finish();
                    break;
                case 1000:
                    ToastUtil.shortText("发起失败");
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The page name passed here matches the one in onResume, so the MobclickAgent page start
        // and end form a pair.
        MobclickAgent.onPageEnd("约战");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("约战");
        MobclickAgent.onResume(this);

    }
}
