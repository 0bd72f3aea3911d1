/*
 * Builds a round-robin fixture list for a league stage, lets the user retime single rows, and
 * uploads each row as a Schedule. onCreate reads the teams, start date and time slots. It then
 * makes home-away pairings with one of two algorithms; for a double round it appends the list
 * again with sides swapped. On a worker thread, fillSchedules spreads the pairings over the
 * selected weekdays and slots. The handler gets the filled rows on the main thread and installs a
 * ConfirmListAdapter. Saving walks schedules by index, so schedules, the name pairings and the id
 * pairings must share one order; afterwards it resets the shared LoadPortraitManager state.
 */
package net.renleria;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.renleria.common.adapter.ConfirmListAdapter;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SeasonTeam;
import net.renleria.live.db.Stage;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.LocationClientManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.schedulelive.event.ScheduleEvent;
import net.renleria.sync.newHelper.ScheduleSyncHelper;
import net.renleria.timepicker.DataTime;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.PermissionHelper;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.CutomTimePickerDialog;

import org.greenrobot.eventbus.EventBus;

public class ConfirmScheduleActivity extends AppCompatBaseActivity
{
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ListView scheduleListView;
    private Intent intent;
    private ConfirmListAdapter adapter;

    /**
     * Season team names in seasonTeams order; both pairing algorithms use 1-based positions into
     * this list.
     */
    private ArrayList<String> teamNames;
    /**
     * Pairings as "home-away" names; fillSchedules removes entries from the front as it consumes
     * them.
     */
    private List<String> roundPairings;
    /**
     * Pairings as "homeId awayId" strings, appended as each name pairing is made so that the same
     * index describes the same match.
     */
    private List<String> teamIdPairings;
    private List<String> doubledPairings;              //双循环赛的对阵表
    /**
     * Id counterpart of doubledPairings; selectPairing reads it when tempKey is the double-round
     * option.
     */
    private List<String> doubledTeamIdPairings;
    private List<HashMap<String, Object>> schedules;  //根据当前时间生成赛程的最终数据
    private List<HashMap<String, Object>> timeSlots;  //比赛时间段（每一个时间段包含一个开始时间和比赛场次）

    private ArrayList<SeasonTeam> seasonTeams;
    private String dayOfWeek;                         //当前日期对应的星期
    /**
     * Current fill date in yyyy-MM-dd form; fillSchedules advances it in place, so after filling
     * it holds the date of the last row.
     */
    private String startDate;
    private String selectedTime;                        //当前时间段的开始时间
    /**
     * Match count of the slot being filled, read from the "selectednum" key of a timeSlots map.
     */
    private Integer selectedNum;
    private Integer totalNum;
    /**
     * Weekday labels chosen on the time-slot screen, taken from the "item_text" key of each
     * pendingRows map.
     */
    private ArrayList<String> selectedTimes;
    /**
     * Comma-joined selectedTimes; fillSchedules tests the current weekday against it with
     * contains.
     */
    private StringBuffer timesText;
    private Long leagueId;
    /**
     * Temporary id of the row being uploaded: row i gets -(i + 1), so row 0 is -1 and row 4 is -5.
     */
    private Long seasonId, stageId, pendingScheduleId;
    Stage stage;
    private boolean finished = false;
    private boolean pending = false;
    /**
     * Id pairing picked by selectPairing for the row being saved, later split on the space into
     * home and away ids.
     */
    private String currentPairing;
    private Schedule schedule;
    private ScheduleSyncHelper syncHelper;
    private CustomProgressDialog loadingDialog;
    private CustomProgressDialog saveDialog;
    /**
     * Codes the worker threads send to handler once fillSchedules has used up every pairing.
     */
    public static final int MSG_SINGLE_ROUND = 1000;
    public static final int MSG_DOUBLE_ROUND = 1001;
    @BindView(R.id.first_in_lay)
    LinearLayout firstInLay;
    /**
     * Coordinates stored on each uploaded Schedule; they stay "0" unless the location callback
     * runs before saving.
     */
    private String longitude = "0", latitude = "0";

    /**
     * Created during field initialisation on the main thread, so its messages are handled there;
     * both worker threads send the filled schedules list here as msg.obj.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                //单循环赛赛程计算回调
                case MSG_SINGLE_ROUND:
                    if (getLoadingDialog(ConfirmScheduleActivity.this) != null)
                        getLoadingDialog(ConfirmScheduleActivity.this).dismiss();
                    // The single-round branch of onCreate disabled saving until rows exist, so
                    // this case turns it back on.
                    saveBtn.setEnabled(true);

                    // msg.obj is the same schedules list the worker filled; it is stored through
                    // the static setter and wrapped in a fresh adapter.
                    setSchedules(ConfirmScheduleActivity.this, (List<HashMap<String, Object>>) msg.obj);
                    setAdapter(ConfirmScheduleActivity.this, new ConfirmListAdapter(ConfirmScheduleActivity.this, ConfirmScheduleActivity.this.getSchedules(ConfirmScheduleActivity.this)));
                    scheduleListView.setAdapter(ConfirmScheduleActivity.this.getAdapter(ConfirmScheduleActivity.this));
                    break;

                //双循环赛赛程计算结束
                case MSG_DOUBLE_ROUND:
                    if (getLoadingDialog(ConfirmScheduleActivity.this) != null)
                        getLoadingDialog(ConfirmScheduleActivity.this).dismiss();
                    setSchedules(ConfirmScheduleActivity.this, (List<HashMap<String, Object>>) msg.obj);
                    setAdapter(ConfirmScheduleActivity.this, new ConfirmListAdapter(ConfirmScheduleActivity.this, ConfirmScheduleActivity.this.getSchedules(ConfirmScheduleActivity.this)));
                    scheduleListView.setAdapter(ConfirmScheduleActivity.this.getAdapter(ConfirmScheduleActivity.this));
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 初始化数据
     */
    private void initData()
    {
        intent = getIntent();
        // The teams arrive as a serialized ArrayList under the "teamName" extra; their order fixes
        // team numbering in both pairing algorithms.
        seasonTeams = (ArrayList<SeasonTeam>) intent.getSerializableExtra("teamName");
        startDate = intent.getStringExtra("startdate");
        // Missing ids default to 0.
        leagueId = intent.getLongExtra("leagueId", 0);
        seasonId = intent.getLongExtra("seasonId", 0);
        stageId = intent.getLongExtra("stageId", 0);

        // A date held in tempName takes priority for the starting weekday; startDate itself still
        // comes from the intent.
        if (LoadPortraitManager.getInstance().tempName != null)
            dayOfWeek = DataTime.getDayofweek(LoadPortraitManager.getInstance().tempName);
        else
            dayOfWeek = DataTime.getDayofweek(startDate);
        selectedTimes = new ArrayList<>();
        roundPairings = new ArrayList<>();
        doubledPairings = new ArrayList<>();
        schedules = new ArrayList<>();
        teamIdPairings = new ArrayList<>();
        doubledTeamIdPairings = new ArrayList<>();

        String tempKey = LoadPortraitManager.getInstance().tempKey;
        //得到填写比赛时间段界面所选的比赛时间
        for (HashMap<String, Object> selMap : LoadPortraitManager.getInstance().pendingRows)
            selectedTimes.add((String) selMap.get("item_text"));

        // Joins the labels with commas, e.g. [A, B, C] gives "A,B,C". The last label is added
        // outside the loop, so pendingRows needs at least one row; with none, get(-1) throws
        // IndexOutOfBoundsException.
        timesText = new StringBuffer();
        for (int i = 0; i < selectedTimes.size() - 1; i++)
            timesText.append(selectedTimes.get(i)).append(",");

        timesText.append(selectedTimes.get(selectedTimes.size() - 1));

        //填写比赛时间段界面设置的时间段数据
        timeSlots = LoadPortraitManager.getInstance().dataRows;

    }


    /**
     * 初始化赛程列表布局
     */
    private void initListView()
    {
        scheduleListView = (ListView) findViewById(R.id.schedule_confirm_list);

	    /*
         * 点击修改时间
	     */
        scheduleListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                final Calendar calendar = Calendar.getInstance();
                // A row keeps its date plus a weekday suffix under "scheduletime" and its time
                // under "hour"; only the date part is kept and ":00" is added for seconds before
                // parsing.
                String date = (String) ((HashMap) getSchedules(ConfirmScheduleActivity.this).get(position)).get("scheduletime");
                String time = (String) ((HashMap) getSchedules(ConfirmScheduleActivity.this).get(position)).get("hour");
                date = date.split(" ")[0] + " " + time;
                calendar.setTime(AppUtils.getStandardStringDate(date + ":00"));
                // The picker opens on the row's current date and time.
                CutomTimePickerDialog cusDateDialog = new CutomTimePickerDialog(ConfirmScheduleActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                cusDateDialog.showTimeDialog();
                cusDateDialog.setOnDialogClckListener(new CutomTimePickerDialog.dialogClickListener()
                {
                    @Override
                    public void sureBtnClick(String time)
                    {
                        // The picked value is split on a space into date and time; the weekday is
                        // recomputed from the new date and the list is redrawn.
                        String scheduleTime[] = time.split(" ");
                        ((HashMap) getSchedules(ConfirmScheduleActivity.this).get(position)).put("scheduletime", scheduleTime[0] + " " + DataTime.getDayofweek(scheduleTime[0]));
                        ((HashMap) getSchedules(ConfirmScheduleActivity.this).get(position)).put("hour", scheduleTime[1]);
                        if (getAdapter(ConfirmScheduleActivity.this) != null) getAdapter(ConfirmScheduleActivity.this).notifyDataSetChanged();
                    }

                    @Override
                    public void negativeClick()
                    {
                    }
                });
            }
        });

    }

    /**
     * Makes a best-effort location request. It returns without asking when fine-location
     * permission is missing or the GPS provider is off, which leaves both coordinates at "0".
     */
    private void requestLocation2()
    {
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION))
            return;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean locationEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!locationEnable)
            return;
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnReceive(BDLocation location) {
                // A null fix leaves the earlier coordinates in place.
                if (location == null)
                    return;
                try {
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFailed() {

            }
        });
    }

    /**
     * 采用伯格公式来计算赛程安排
     */
    public void baerLoop()
    {
        teamNames = new ArrayList<>();
        for (int i = 0; i < seasonTeams.size(); i++)
        {
            teamNames.add(seasonTeams.get(i).getSeasonTeamName());
        }

        // An odd team count is padded to an even N with a virtual team N; each pairing that
        // involves it fails the size checks and is skipped, which gives its opponent a bye.
        int M = teamNames.size(), N = M % 2 != 0 ? M + 1 : M;
        int dayNumber = N - 1;
        // N - 1 rounds of N / 2 matches: 4 teams give 3 × 2 = 6 matches, while 5 teams pad to 6
        // and give 5 × 3 = 15 slots, of which 5 are byes, leaving the 10 real matches.
        int matchTotal = dayNumber * (N / 2);

        // p walks teams 1..N-1 cyclically, q counts the match inside the round from 1 to N / 2,
        // and last holds the team most recently used as an opponent.
        for (int i = 1, p = 1, q = 1, last = 1; i <= matchTotal; i++, p++, q++)
        {
            if (p >= N)
                p = 1;
            if (q > (N / 2))
                q = 1;
            // The first match of each round pairs p with team N.
            if (q == 1)
            {
                if (i == 1)
                    last = N;
                else
                    last = p;

                // The round index is (i - 1) / (N / 2); team N is away in even rounds and at home
                // in odd ones.
                if (((i - 1) / (N / 2)) % 2 == 0)
                {
                    if (p <= seasonTeams.size() && N <= seasonTeams.size())
                    {
                        roundPairings.add(teamNames.get(p - 1) + "-" + teamNames.get(N - 1));
                        teamIdPairings.add(seasonTeams.get(p - 1).getTeamId() + " " + seasonTeams.get(N - 1).getTeamId());
                    }
                }
                else
                {
                    if (p <= seasonTeams.size() && N <= seasonTeams.size())
                    {
                        roundPairings.add(teamNames.get(N - 1) + "-" + teamNames.get(p - 1));
                        teamIdPairings.add(seasonTeams.get(N - 1).getTeamId() + " " + seasonTeams.get(p - 1).getTeamId());
                    }
                }
            }
            else
            {
                if (q > 1 && q <= N / 2)
                {
                    //对手为上一场对手的前一位
                    int opponent = N - 1;
                    // Counting down wraps from team 1 to N - 1, never to N. For 4 teams this
                    // yields the rounds {1-4, 2-3}, {4-3, 1-2}, {2-4, 3-1}.
                    if (last > 1)
                        opponent = last - 1;

                    if (p <= seasonTeams.size() && opponent <= seasonTeams.size())
                    {
                        roundPairings.add(teamNames.get(p - 1) + "-" + teamNames.get(opponent - 1));
                        teamIdPairings.add(seasonTeams.get(p - 1).getTeamId() + " " + seasonTeams.get(opponent - 1).getTeamId());
                    }
                    // The next match in the round counts down from this opponent.
                    last = opponent;
                }

            }

        }


    }


    /**
     * 采用轮转法来计算对阵赛程安排
     */
    public void singleLoop()
    {
        teamNames = new ArrayList<>();
        for (int i = 0; i < seasonTeams.size(); i++)
        {
            teamNames.add(seasonTeams.get(i).getSeasonTeamName());
        }
        // addTeams is 1 for an odd count, which adds one slot holding 0 that acts as a bye.
        int n = teamNames.size(), addTeams = n % 2;

        // n - 1 + addTeams rounds over n + addTeams slots: 4 teams give 3 rounds of 4 slots, and 3
        // teams also give 3 rounds of 4 slots.
        int matchTotal = n - 1 + addTeams, matchNum = n + addTeams;
        int array[] = new int[matchNum];

        //队伍数为奇数时，0号位为轮空
        array[0] = 1 - addTeams;
        // The first fill overwrites this seed; afterwards the last slot's value restarts j for the
        // next round.
        array[matchNum - 1] = n;
        // Slot 0 stays fixed (team 1, or the bye). Slots 1..matchNum-1 take consecutive team
        // numbers from j, wrapping past n back to array[0] + 1.
        for (int i = 0, j = array[0] + 1; i < matchTotal; i++)
        {
            for (int k = 1; k < matchNum; k++, j++)
            {
                if (j > n)
                    j = array[0] + 1;
                array[k] = j;
            }

            // Slot i1 meets slot matchNum - 1 - i1, outermost pair first.
            for (int i1 = 0; i1 < matchNum / 2; i1++)
            {
                // A 0 slot is the bye, so its partner sits out this round.
                if (array[i1] != 0)
                {
                    roundPairings.add(teamNames.get(array[i1] - 1) + "-" + teamNames.get(array[matchNum - i1 - 1] - 1));
                    // Ids are found by name. For each team whose name equals the home name, it
                    // appends the id of the first team whose name equals the away name.
                    for (int p = 0; p < seasonTeams.size(); p++)
                    {
                        String team1 = seasonTeams.get(p).getSeasonTeamName();
                        if (teamNames.get(array[i1] - 1).equals(team1))
                        {
                            for (int q = 0; q < seasonTeams.size(); q++)
                            {
                                String team2 = seasonTeams.get(q).getSeasonTeamName();
                                if (teamNames.get(array[matchNum - i1 - 1] - 1).equals(team2))
                                {
                                    teamIdPairings.add(seasonTeams.get(p).getTeamId() + " " + seasonTeams.get(q).getTeamId());
                                    break;
                                }

                            }
                        }
                    }
                }
            }
            // The next round starts from the team left in the last slot. For 4 teams this gives
            // {1-4, 2-3}, {1-3, 4-2}, {1-2, 3-4}; for 3 teams it gives 1-2, 3-1, 2-3, with teams
            // 3, 2 and 1 sitting out in turn.
            j = array[matchNum - 1];
        }


    }

    /**
     * 按比赛日和时间段把对阵依次填入赛程
     */
    public boolean fillSchedules(List<String> pairings)
    {
        // Takes pairings from the front of the passed list, emptying it, and appends one row per
        // pairing to schedules in order. Row i therefore matches entry i of the list as it was
        // before filling. The list must not be empty, because the first row is taken before the
        // size is checked. With slots {"09:00", 2} and {"14:00", 1}, five pairings fill three rows
        // on the first selected day and two on the next.
        for (; ; )
        {
            //如果本日不是所选的比赛日，自动跳转到下一天
            if (!timesText.toString().contains(dayOfWeek))
            {
                startDate = nextDay(startDate);
                dayOfWeek = DataTime.getDayofweek(startDate);
                continue;
            }

            for (int i = 0; i < timeSlots.size(); i++)  //取出每一个时间段
            {
                HashMap<String, Object> map = timeSlots.get(i);  //第i个时间段的数据
                selectedNum = (Integer) map.get("selectednum");         //第i个时间段的场次
                selectedTime = (String) map.get("selectedtime");         //第i个时间段

                for (int j = 0; j < selectedNum; j++)   //按各个时间段的场次次数循环填入赛程
                {
                    HashMap<String, Object> schedule = new HashMap<String, Object>();
                    schedule.put("hour", selectedTime);
                    schedule.put("scheduletime", startDate + " " + dayOfWeek);
                    schedule.put("schedule", pairings.get(0));
                    schedules.add(schedule);
                    // The method returns as soon as the list is empty, even in the middle of a
                    // slot, so the day's later slots stay unused.
                    pairings.remove(0);

                    if (pairings.size() <= 0)
                        return true;

                }
            }

            //本日的时间段全部被使用，自动跳转到下一天
            startDate = nextDay(startDate);
            dayOfWeek = DataTime.getDayofweek(startDate);
        }
    }

    //计算下一天的日期
    private String nextDay(String date)
    {
        Date aa = null;
        SimpleDateFormat format = null;
        try
        {
            // Parses yyyy-MM-dd in the default locale and adds one calendar day, so month and year
            // ends roll over: the last day of a month becomes the first of the next.
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            aa = format.parse(date);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        Calendar today = Calendar.getInstance();
        today.setTime(aa);
        today.add(Calendar.DATE, 1);
        return format.format(today.getTime());
    }

    private void selectPairing(int i)
    {
        // Picks the id list that matches the pairings used for filling: the doubled list when
        // tempKey is the double-round option, else the single-round list. i is a row index into
        // schedules.
        if (TextUtils.equals(LoadPortraitManager.getInstance().tempKey, getString(R.string.circul_double)))
        {
            currentPairing = doubledTeamIdPairings.get(i);
        }
        else
        {
            currentPairing = teamIdPairings.get(i);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_confirm_schedule);
        // Binding must run before toolbarTitle and saveBtn are used below.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        toolbarTitle.setText(R.string.tx_generation);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        saveBtn.setVisibility(View.VISIBLE);
        saveBtn.setText(R.string.tx_league_certain);
        // Uploads every row in list order. Each Schedule is built from the row's date and time,
        // the "-" separated names, and the id pairing at the same index.
        saveBtn.setOnClickListener(v -> {
            saveDialog = CustomProgressDialog.createDialog(this, false);
            saveDialog.setCanceledOnTouchOutside(false);
            saveDialog.setMessage(getString(R.string.upschedule_messag));
            saveDialog.show();
            for (int i = 0; i < schedules.size(); i++)
            {
                pendingScheduleId = -(long) (i + 1);
                String date = (String) schedules.get(i).get("scheduletime");
                String matchup = (String) schedules.get(i).get("schedule");
                String time = (String) schedules.get(i).get("hour");
                // scheduletime holds "date weekday"; the weekday is replaced by the row's hour to
                // form the match time.
                date = date.split(" ")[0] + " " + time;
                String[] names = matchup.split("-");
                selectPairing(i);
                String[] teamIds = currentPairing.split(" ");
                // The new schedule starts with status "before", the stage name (empty when there
                // is no stage or name) and the current coordinates.
                Schedule schedule = new Schedule(pendingScheduleId, stageId, leagueId, seasonId, this.stage == null || this.stage.getStageName() == null ? "" : this.stage.getStageName(), date,
                        "before", null, null, null, null, 0, 0, null, null,
                        null, null, Boolean.FALSE, "before", null, 0, 0, null, null, null,
                        null, null, null, null, longitude, latitude);
                this.schedule = schedule;
                this.schedule.setHomeTeamId(Long.valueOf(teamIds[0]));
                this.schedule.setHomeTeamName(names[0]);
                this.schedule.setAwayTeamId(Long.valueOf(teamIds[1]));
                this.schedule.setAwayTeamName(names[1]);
                // Each row gets its own sync helper keyed by its temporary id.
                this.syncHelper = new ScheduleSyncHelper(pendingScheduleId);
                this.syncHelper.uploadSchedule(this.schedule);

                // After the last row is handed off, the shared LoadPortraitManager fields and row
                // lists are reset and ConfirScheduleFinish is called. A sticky gameCreate event is
                // posted so a subscriber that registers later still gets it.
                if (i == schedules.size() - 1)
                {
                    if (saveDialog != null)
                        saveDialog.dismiss();
                    LoadPortraitManager.getInstance().tempName = null;
                    LoadPortraitManager.getInstance().tempKey = null;
                    LoadPortraitManager.getInstance().tempPath = null;
                    LoadPortraitManager.getInstance().dataRows.clear();
                    LoadPortraitManager.getInstance().pendingRows.clear();
                    AppManager.getAppManager().ConfirScheduleFinish();
                    finished = true;
                    EventBus.getDefault().postSticky(new ScheduleEvent(EventBugSignal.gameCreate, 0L));

                }


            }
        });
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Location is requested first so a fix can arrive while the user reviews rows; the click
        // listener can be set before any data exists because it reads schedules only when a row is
        // clicked.
        requestLocation2();
        initListView();
        initData();
        // initData must run first, since it sets stageId.
        stage = MatchBiz.stageDao.load(stageId);
        /**
         * 填写联赛比赛时间界面的信息已经通过跳转界面过来的时候保存在了单例LoadPortraitManager里面
         */
        if (stage == null)
        {
            LoadPortraitManager.getInstance().initLeague(leagueId);
        }
        /**
         * 双循环赛程的计算方法比较不同，稍微特别点
         */
        if (TextUtils.equals(LoadPortraitManager.getInstance().tempKey, getString(R.string.circul_double)))
        {
            //计算单循环赛比赛对阵安排
            if (LoadPortraitManager.getInstance().tempPath.equals(getString(R.string.reverse_rotation_method)))
            {
                singleLoop();
            }
            else
            {
                baerLoop();
            }
            // The round is appended twice, the second time with home and away swapped. For 4 teams, 6
            // pairings become 12 rows. The ids are doubled the same way so indexes stay aligned.
            doubledPairings.addAll(roundPairings);
            doubledTeamIdPairings.addAll(teamIdPairings);
            for (String pairing : roundPairings)
            {
                String[] sides = pairing.split("-");
                doubledPairings.add(sides[1] + "-" + sides[0]);
            }
            for (String idPairing : teamIdPairings)
            {
                String[] ids = idPairing.split(" ");
                doubledTeamIdPairings.add(ids[1] + " " + ids[0]);
            }
            // In this branch the pairings were made on the main thread; only filling runs in the
            // background, behind loadingDialog.
            loadingDialog = CustomProgressDialog.createDialog(ConfirmScheduleActivity.this, true);
            loadingDialog.show();
            //在队伍数量较多的时候，生成赛程的计算可能需要花费一定的时间，用线程进入后台计算，并采用进度条等待
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // fillSchedules empties doubledPairings while it fills schedules; the handler
                    // is told only when it returns true.
                    if (fillSchedules(ConfirmScheduleActivity.this.getDoubledPairings(ConfirmScheduleActivity.this)))
                    {
                        Message msg = Message.obtain();
                        msg.what = MSG_DOUBLE_ROUND;
                        msg.obj = ConfirmScheduleActivity.this.getSchedules(ConfirmScheduleActivity.this);
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
        else
        {
            // Saving stays disabled until MSG_SINGLE_ROUND delivers the rows.
            saveBtn.setEnabled(false);
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {

                    // Here both pairing generation and filling run on the worker thread.
                    if (LoadPortraitManager.getInstance().tempPath.equals(getString(R.string.reverse_rotation_method)))
                    {
                        singleLoop();
                    }
                    else
                    {
                        baerLoop();
                    }
                    if (fillSchedules(ConfirmScheduleActivity.this.getRoundPairings(ConfirmScheduleActivity.this)))
                    {
                        Message msg = Message.obtain();
                        msg.what = MSG_SINGLE_ROUND;
                        msg.obj = ConfirmScheduleActivity.this.getSchedules(ConfirmScheduleActivity.this);
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the shared location client that requestLocation2 used.
        LocationClientManager.getInstance().stopLocationClient();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes the screen; an item titled with text_confirm runs the same upload
        // loop as the save button.
        if (item.getItemId() == android.R.id.home)
            finish();
        else if (item.getTitle().equals(getString(R.string.text_confirm)))
        {
            saveDialog = CustomProgressDialog.createDialog(this, false);
            saveDialog.setCanceledOnTouchOutside(false);
            saveDialog.setMessage(getString(R.string.upschedule_messag));
            saveDialog.show();

            for (int i = 0; i < schedules.size(); i++)
            {
                pendingScheduleId = -(long) (i + 1);
                String date = (String) schedules.get(i).get("scheduletime");
                String matchup = (String) schedules.get(i).get("schedule");
                String time = (String) schedules.get(i).get("hour");
                date = date.split(" ")[0] + " " + time;
                String[] names = matchup.split("-");
                selectPairing(i);
                String[] teamIds = currentPairing.split(" ");
                Schedule schedule = new Schedule(pendingScheduleId, stageId, leagueId, seasonId, this.stage == null || this.stage.getStageName() == null ? "" : this.stage.getStageName(), date,
                        "before", null, null, null, null, 0, 0, null, null,
                        null, null, Boolean.FALSE, "before", null, 0, 0, null, null, null,
                        null, null, null, null, longitude, latitude);
                this.schedule = schedule;
                this.schedule.setHomeTeamId(Long.valueOf(teamIds[0]));
                this.schedule.setHomeTeamName(names[0]);
                this.schedule.setAwayTeamId(Long.valueOf(teamIds[1]));
                this.schedule.setAwayTeamName(names[1]);
                this.syncHelper = new ScheduleSyncHelper(pendingScheduleId);
                syncHelper.uploadSchedule(schedule);
                // On the last row this path resets tempName, tempKey and both row lists and calls
                // ConfirScheduleFinish; it leaves tempPath as it is and posts no event.
                if (i == schedules.size() - 1)
                {
                    if (saveDialog != null)
                        saveDialog.dismiss();
                    LoadPortraitManager.getInstance().tempName = null;
                    LoadPortraitManager.getInstance().tempKey = null;
                    LoadPortraitManager.getInstance().dataRows.clear();
                    LoadPortraitManager.getInstance().pendingRows.clear();
                    AppManager.getAppManager().ConfirScheduleFinish();
                    finished = true;
                }


            }
        }
        // Every item is reported as handled.
        return true;
    }

    /**
     * Static accessors let the handler and the anonymous listeners reach the private fields; each
     * setter returns the value it just stored.
     */
    public static List getSchedules(ConfirmScheduleActivity activity)
    {
        return activity.schedules;
    }

    public static String setLatitude(ConfirmScheduleActivity activity, String latitude)
    {
        activity.latitude = latitude;
        return activity.latitude;
    }

    public static List setSchedules(ConfirmScheduleActivity activity, List schedules)
    {
        activity.schedules = schedules;
        return activity.schedules;
    }

    public static ConfirmListAdapter setAdapter(ConfirmScheduleActivity activity, ConfirmListAdapter adapter)
    {
        activity.adapter = adapter;
        return activity.adapter;
    }

    public static String setLongitude(ConfirmScheduleActivity activity, String longitude)
    {
        activity.longitude = longitude;
        return activity.longitude;
    }

    /**
     * Returns the live list, which fillSchedules then drains.
     */
    public static List getDoubledPairings(ConfirmScheduleActivity activity)
    {
        return activity.doubledPairings;
    }

    public static List getRoundPairings(ConfirmScheduleActivity activity)
    {
        return activity.roundPairings;
    }

    public static ConfirmListAdapter getAdapter(ConfirmScheduleActivity activity)
    {
        return activity.adapter;
    }

    public static CustomProgressDialog getLoadingDialog(ConfirmScheduleActivity activity)
    {
        return activity.loadingDialog;
    }
}
