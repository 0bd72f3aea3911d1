/*
 * Shows one league's schedules in a pull-to-load list, where viewers open details and admins can
 * also open, add and delete schedules, online or offline. Pages of ten come from the server
 * through getLeagueSchedule and getLeagueScheduleBottom, are upserted into the local database and
 * are rendered by setData; offline, the list is rebuilt from local rows. Static App flags choose
 * which refresh onResume runs, and a list header plus an optional empty Schedule at index 0 shape
 * every click position. Opening a server schedule online chains downloadSchedules into
 * startScheduleSetting, while locally created schedules are first uploaded and rekeyed by
 * uploadSuccessNext.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import net.renleria.common.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.AfterScheduleActivity;
import net.renleria.MyLeagueActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.common.App;
import net.renleria.common.adapter.LeagueScheduleAdapter;
import net.renleria.live.AddScheduleAty;
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.biz.StageBiz;
import net.renleria.live.common.ToastCommon;
import net.renleria.live.db.Engine;
import net.renleria.live.db.League;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.LivingMessage;
import net.renleria.live.db.LivingMessageDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.live.db.SeasonTeamPlayer;
import net.renleria.live.db.SeasonTeamPlayerDao;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.model.AppEngineInit;
import net.renleria.live.model.AppLeagueInit;
import net.renleria.live.model.AppPlayerInit;
import net.renleria.live.model.MatchRules;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.live.util.DownloadUtil;
import net.renleria.live.util.GameStatisticUploader;
import net.renleria.pullview.PullToRefreshBase;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.pullview.ScrollTabHolderFragment;
import net.renleria.sync.db.DirtySchedule;
import net.renleria.sync.db.DirtyScheduleDAO;
import net.renleria.thread.SyncLeagueThread;
import net.renleria.util.AppUtils;
import net.renleria.util.ConnectionUtil;
import net.renleria.util.DirUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * The fragment is also the click listener for the bottom bar's publish button. Its network
 * callbacks all work on the fields below, so selectedScheduleId, downLoadDialog and
 * downloadFailOrSuccess are state shared between the click handlers and the download chain.
 */
public class LeagueScheduleFragment extends ScrollTabHolderFragment implements View.OnClickListener {

    /**
     * Page size assumed by setData: a first load with fewer than PAGELENGTH + 1 rows (ten
     * schedules plus the optional placeholder) turns off load-more. The requests themselves send
     * the literal "10".
     */
    private final int PAGELENGTH = 10;
    private GameStatisticUploader gameStatisticUploader;
    private ListView leagueList;
    private List<Schedule> leagueListSchedule;
    /**
     * Index into leagueListSchedule, not a ListView position. onCreateContextMenu records it and
     * the delete confirmation removes that entry.
     */
    private int deletePosition;
    private View bottomView;
    /**
     * System touch slop in pixels, read in onViewCreated. A downward drag must cover at least this
     * distance within one move event to reveal the bottom bar.
     */
    private int touchSlop;
    private Button paBtn;
    private PullToRefreshListView mBottomFloatListView;
    private LeagueScheduleAdapter adapter;
    private CustomProgressDialog createDialog;
    private NetTextView loadfail;
    /**
     * Last page returned by getLeagueScheduleBottom. While isloadmore is set, setData reads its
     * size to decide whether more pages exist.
     */
    private List<Schedule> loadLeagueScheduleBottom;
    /**
     * Used by uploadSuccessNext to post its follow-up download onto the thread that created the
     * fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Message code that the fragment's handler answers by showing a toast and finishing the host
     * activity. The handler is passed to SyncLeagueThread in initLocalLeague.
     */
    public static final int SYNCLEAGUEFAIL = 1001;
    /**
     * Last values reported to OnScroll.onScroll. The admin touch listener compares
     * mfirstVisibleItem with mvisibleItemCount so the bottom bar appears only near the top of the
     * list.
     */
    private int mfirstVisibleItem;
    private int mvisibleItemCount;
    private int mtotalItemCount;
    /**
     * Local id of the schedule most recently clicked or long-pressed. Its sign matters: positive
     * ids can be deleted only online and negative ids only offline. startScheduleSetting and
     * downloadEngines also read it as request input.
     */
    private Long selectedScheduleId = 0L;
    private Long selectedLeagueId = 0L;
    private CustomProgressDialog downLoadDialog;
    /**
     * Server schedule ids queued for downloadSchedules, joined with commas into one request and
     * cleared only after a successful download. It is built with capacity 15 and load factor 1, so
     * it grows only once it holds more than 15 ids.
     */
    private Set<Long> serverScheduleIds = new HashSet<Long>(15, 1);
    private CustomProgressDialog addSchedueDiaolg;
    /**
     * Set true only after downloadSchedules has stored a successful response. startScheduleSetting
     * fetches players from the server only while it is true; otherwise it opens the settings
     * screen at once. The click handlers reset it to false around each new download.
     */
    private boolean downloadFailOrSuccess = false;
    /**
     * Static, so the rules built from the last league passed to initLocalLeague are shared with
     * every class that reads LeagueScheduleFragment.matchrules.
     */
    public static MatchRules matchrules;
    /**
     * True from a pull-up until setData or a failure handler finishes that page. While it is set,
     * setData appends to the existing adapter instead of building a new one.
     */
    private boolean isloadmore = false;
    /**
     * Watchdog for the first-page request. It ticks once a second into handler, which gives up
     * once recLen passes 5.
     */
    private Timer timer;
    /**
     * Scratch flag for the loop in getLeagueSchedule. It is true when the current schedule's id
     * appears in App.finishScheduleId.
     */
    private boolean finishSchedule = false;
    private int recLen = 0;
    private String leagueId;
    private int mListViewFirstItem = 0;
    private int mScreenY = 0;
    private boolean mIsScrollToUp = false;
    private boolean isAdmin;
    private String leagueName;
    private String scheduleCount;
    private String afterCount;
    private String leaguePurl;
    private String leagueFormat;



    /**
     * Stores the league arguments in fields rather than in a Bundle, which is why the lint check
     * is suppressed. Long.valueOf throws NumberFormatException when leagueId is null or not a
     * number. A fragment the system recreates through the no-argument constructor keeps these
     * fields null, and onResume checks for that case on leagueId.
     */
    @SuppressLint("ValidFragment")
    public LeagueScheduleFragment(boolean isAdmin, String leagueId, String scheduleCount, String leagueName, String afterCount, String leaguePurl , String leagueFormat) {
        this.leagueId = leagueId;
        this.isAdmin = isAdmin;
        this.leagueName = leagueName;
        this.scheduleCount = scheduleCount;
        this.afterCount = afterCount;
        this.leaguePurl = leaguePurl;
        this.leagueFormat = leagueFormat;
        selectedLeagueId = Long.valueOf(leagueId);
    }


    public LeagueScheduleFragment(){

    }

    /**
     * Loads the first page each time the tab becomes visible while online. Passing refresh true
     * skips the progress dialog and the watchdog timer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            getLeagueSchedule(true);
        }
    }

    /**
     * Makes sure the league exists locally before its schedules are handled, and a zero id does
     * nothing. A known league sets selectedLeagueId, is initialised once through App.initLeague
     * while its isInit flag is false, and rebuilds the static matchrules from its format. An
     * unknown league is fetched by SyncLeagueThread, which is given handler for its reply.
     */
    private void initLocalLeague(Long leagueId){
        if(0L != leagueId){
            League league = LeagueBiz.queryLeagueById(leagueId);
            if(league != null){
                selectedLeagueId = leagueId;
                if(!league.getIsInit()){
                        App.initLeague(leagueId);
                }
                matchrules = new MatchRules(league.getLeagueFormat());
            }else{
                SyncLeagueThread syncThread = new SyncLeagueThread(handler, leagueId.toString());
                syncThread.start();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.league_feed_item, container, false);
        mBottomFloatListView = (PullToRefreshListView) v.findViewById(R.id.league_feed_list);
        // Pull-down refresh is off and pull-up loading is on, so only onPullUpToRefresh in
        // ListRefreshAndLoadListener does any work.
        mBottomFloatListView.setPullRefreshEnabled(false);
        mBottomFloatListView.setPullLoadEnabled(true);
        leagueList =  mBottomFloatListView.getRefreshableView();
        leagueList.setDivider(null);
        View placeHolderView = inflater.inflate(R.layout.view_header_placeholder_league, leagueList, false);
        // The placeholder header takes ListView position 0, so adapter item i appears at position
        // i + 1. Every click and context-menu handler therefore subtracts 1 before indexing
        // leagueListSchedule.
        leagueList.addHeaderView(placeHolderView);
        return v;
    }

    /**
     * Runs up to three refreshes, each chosen by a static App flag. scheduleFragmentNeedRefresh
     * and startscheduleneedrefresh reload from the local database when offline and from the server
     * when online, and each is cleared after use. uploadScheduleFinish reloads from the server and
     * is cleared later by setData. initLocalLeague runs first so the league and matchrules exist
     * before any list is built.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A null leagueId means the fragment was built without arguments. Only a toast is shown,
        // and the flag handling below still runs.
        if(leagueId == null){
            ToastUtil.makeShortText(getActivity(), "联赛初始异常");
        }else{
            initLocalLeague(Long.valueOf(leagueId));
        }
        if (App.scheduleFragmentNeedRefresh) {
            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                loadfail.setVisibility(View.GONE);
                // The offline rebuild lists the league's local rows by match time, earliest first.
                List<Schedule> list2 = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.LeagueId.eq(leagueId)).orderAsc(ScheduleDao.Properties.MatchTime).list();
                leagueListSchedule = new ArrayList<>();
                for (Schedule schedule : list2) {
                    // Keeps rows with a non-negative scheduleId and rows with no serverScheduleId.
                    // A row with a negative scheduleId that already carries a serverScheduleId is
                    // left out.
                    if (schedule.getScheduleId() >= 0 || schedule.getServerScheduleId() == null)
                        leagueListSchedule.add(schedule);
                }
                // When afterCount is non-zero, an empty Schedule with a null scheduleId goes
                // first. The click handlers treat position 1 with a null id as the link to
                // AfterScheduleActivity. Example: afterCount "3" with two local rows A and B gives
                // [placeholder, A, B] at ListView positions 1 to 3.
                if (Integer.parseInt(afterCount == null ? "0" : afterCount) != 0) {
                    Schedule scheduleOne = new Schedule();
                    leagueListSchedule.add(0, scheduleOne);
                }
                setData();
            } else {
                loadfail.setVisibility(View.GONE);
                getLeagueSchedule(false);
            }
            App.scheduleFragmentNeedRefresh = false;
        }
        // After an upload finishes, counts of "0" are raised to "1". setData then does not show
        // the empty-list text, and later rebuilds keep the placeholder row. getLeagueSchedule also
        // adds the placeholder while uploadScheduleFinish is still true.
        if (App.uploadScheduleFinish && NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            loadfail.setVisibility(View.GONE);
            if (Integer.parseInt(scheduleCount) == 0) {
                scheduleCount = "1";
            }
            if (Integer.parseInt(afterCount) == 0) {
                afterCount = "1";
            }
            getLeagueSchedule(false);
        }
        // Same offline or online reload as the scheduleFragmentNeedRefresh branch, driven by a
        // separate flag.
        if (App.startscheduleneedrefresh) {
            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                loadfail.setVisibility(View.GONE);
                List<Schedule> list2 = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.LeagueId.eq(leagueId)).orderAsc(ScheduleDao.Properties.MatchTime).list();
                leagueListSchedule = new ArrayList<>();
                for (Schedule schedule : list2) {
                    if (schedule.getScheduleId() >= 0 || schedule.getServerScheduleId() == null)
                        leagueListSchedule.add(schedule);
                }
                if (Integer.parseInt(afterCount == null ? "0" : afterCount) != 0) {
                    Schedule scheduleOne = new Schedule();
                    leagueListSchedule.add(0, scheduleOne);
                }
                setData();
            } else {
                loadfail.setVisibility(View.GONE);
                getLeagueSchedule(false);
            }
            App.startscheduleneedrefresh = false;
        }
    }
    /**
     * Wires the bottom bar, the retry text and the list listeners. Click behaviour is chosen once,
     * from the network state when the view is created. Admins get NetWorkAvailableClick or
     * NetWorkNotAvaliableClick, decided again on each click. Viewers get read-only navigation and
     * no bottom bar. When offline, the list is filled from local rows at once.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bottomView = view.findViewById(R.id.bottombar);
        final ViewConfiguration vc = ViewConfiguration.get(getActivity());
        touchSlop = vc.getScaledTouchSlop();
        paBtn = (Button) bottomView.findViewById(R.id.publish_apply_btn);
        paBtn.setOnClickListener(this);
        loadfail = (NetTextView)view.findViewById(R.id.loadfail);
        // Tapping the failure text hides it and retries the first page, with the progress dialog
        // and the watchdog.
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                getLeagueSchedule(false);
            }
        });

        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            if (isAdmin) {
                paBtn.setText(R.string.title_activity_schedule_add);
                leagueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                            NetWorkAvailableClick(position);
                        } else {
                            NetWorkNotAvaliableClick(position);
                        }
                    }
                });
            } else {
                leagueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // For viewers, position 1 is either the placeholder (a null scheduleId,
                        // which opens AfterScheduleActivity with the league extras) or the first
                        // real schedule, which opens ScheduleDetailActivity. Positions 2 and up
                        // are always real schedules. Position 0, the header, matches no branch.
                        if (position == 1 && leagueListSchedule.get(position - 1).getScheduleId() == null) {
                            Intent intent = new Intent();
                            intent.putExtra("leagueId", leagueId);
                            intent.putExtra("leagueName", leagueName);
                            intent.putExtra("leaguePurl", leaguePurl);
                            intent.putExtra("leagueFormat", leagueFormat); 
                            intent.putExtra("isAdmin", isAdmin);
                            intent.setClass(getActivity(), AfterScheduleActivity.class);
                            startActivity(intent);
                        }
                        if (position == 1 && leagueListSchedule.get(position - 1).getScheduleId() != null) {
                            Schedule schedule = leagueListSchedule.get(position - 1);
                            Intent intent = new Intent();
                            intent.putExtra("schedule", schedule);
                            intent.setClass(getActivity(), ScheduleDetailActivity.class);
                            startActivity(intent);
                        }
                        if (position >= 2) {
                            Schedule schedule = leagueListSchedule.get(position - 1);
                            Intent intent = new Intent();
                            intent.putExtra("schedule", schedule);
                            intent.setClass(getActivity(), ScheduleDetailActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                // Viewers cannot add schedules, so the bar holding the publish button is hidden.
                bottomView.setVisibility(View.GONE);
            }
        }else{
            // Offline start: the list is built from local rows straight away, since no request
            // will run.
            if (!NetWorkAvaliable.isNetworkAvailable(getActivity()) && MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.LeagueId.eq(leagueId)).list() != null) {
                List<Schedule> list2 = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.LeagueId.eq(leagueId)).orderAsc(ScheduleDao.Properties.MatchTime).list();
                leagueListSchedule = new ArrayList<>();
                for (Schedule schedule : list2) {
                    if (schedule.getScheduleId() >= 0 || schedule.getServerScheduleId() == null)
                        leagueListSchedule.add(schedule);
                }
                if (Integer.parseInt(afterCount == null ? "0" : afterCount) != 0) {
                    Schedule scheduleOne = new Schedule();
                    leagueListSchedule.add(0, scheduleOne);
                }
                setData();
                if (isAdmin) {
                    paBtn.setText(R.string.title_activity_schedule_add);
                    leagueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                                NetWorkAvailableClick(position);
                            } else {
                                NetWorkNotAvaliableClick(position);
                            }
                        }
                    });
                } else {
                    bottomView.setVisibility(View.GONE);
                }
            } else {
                showBottomBar();
            }
        }
        leagueList.setOnScrollListener(new OnScroll());
        // Admin only. Reveals the bottom bar on a downward drag near the top of the list and hides
        // it otherwise. Example with a touchSlop of 16: a move from y=200 to y=220 (delta 20)
        // while mfirstVisibleItem ≤ mvisibleItemCount shows the bar. A move to y=210 (delta 10),
        // or any upward move, hides it. Further down the list, every move hides it. Returning
        // false leaves the event to the list's own scrolling.
        if (isAdmin)
        leagueList.setOnTouchListener(new View.OnTouchListener() {
            private int mMotionY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mMotionY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mfirstVisibleItem <= mvisibleItemCount) {
                            if (y - mMotionY > 0 && (y - mMotionY) >= touchSlop) {
                                showBottomBar();
                            } else {
                                hideBottomBar();
                            }
                        } else {
                            hideBottomBar();
                        }
                        // mMotionY is reset on every move, so each test uses the distance since
                        // the previous move event, not since the touch began.
                        mMotionY = y;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // A long press builds its menu in onCreateContextMenu.
        registerForContextMenu(leagueList);
        // A View keeps only one touch listener, so when NEEDS_PROXY is set this replaces the admin
        // listener above. It calls mScrollTabHolder on every touch with page position 1 and never
        // consumes the event.
        if (MyLeagueActivity.NEEDS_PROXY) {
            leagueList.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mScrollTabHolder != null)
                        mScrollTabHolder.onScroll(leagueList, 0, 0, 0, 1);
                    return false;
                }
            });
        }
    }


    /**
     * info.position counts the header, so po - 1 indexes leagueListSchedule. po <= size keeps that
     * index in range, po >= 1 skips the header, and a null scheduleId skips the placeholder. Only
     * admins get the single delete entry, and the chosen index and id are stored for
     * onContextItemSelected. Example: long-pressing position 3 in [placeholder, A, B] picks B at
     * index 2.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int po = info.position;
        ListView view = (ListView) v;

        if (leagueListSchedule != null && po <= leagueListSchedule.size()) {
            Long scheduleId = null;
            if (po >= 1 && leagueListSchedule.get(po - 1).getScheduleId() != null) {
                scheduleId = leagueListSchedule.get(po - 1).getScheduleId();
            }
            if (scheduleId != null && isAdmin) {
                deletePosition = po - 1;
                selectedScheduleId = scheduleId;
                menu.add(getString(R.string.text_delete));
            }

        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The delete entry is recognised by comparing its title with the same string resource used
        // to create it.
        String action = item.toString();
        if (isAdmin) {
            if (getString(R.string.text_delete).equals(action)) {
                OneMessageDialog deleteDialog = new OneMessageDialog(getActivity(), getString(R.string.message_alert_delete_game));
                // Delete is offered only for positive ids while online and negative ids while
                // offline. Any other combination gets the invalid-network toast. The listener is
                // attached either way but fires only if the dialog was shown.
                if ((NetWorkAvaliable.isNetworkAvailable(getActivity()) && selectedScheduleId > 0)
                        || (!NetWorkAvaliable.isNetworkAvailable(getActivity()) && selectedScheduleId < 0)) {
                    deleteDialog.show();
                } else {
                    ToastUtil.makeShortText(getActivity(), getString(R.string.hint_invalid_network));
                }
                deleteDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        //删除服务器多余生成的赛程
                        deleteLocalMistaknAddedScheduleOnServer(selectedScheduleId);
                        // After the server request above, which is not awaited, several items
                        // keyed to the id are removed. These are the local row and the server copy
                        // (when the id is positive and that copy exists). Dirty-sync entries, team
                        // and player statistics, live records and living messages go too. The row
                        // then leaves the adapter list at deletePosition, and
                        // LeagueBiz.reduceSchedule updates the league's count.
                        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                        if(selectedScheduleId > 0 && MatchBiz.queryServiceScheduleById(selectedScheduleId) != null){
                            MatchBiz.scheduleDao.delete(MatchBiz.queryServiceScheduleById(selectedScheduleId));
                        }
                        MatchBiz.scheduleDao.delete(schedule);

                        //删除可能存在的污点数据
                        List<TeamStatistics> tss = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId)).list();

                        List<DirtySchedule> dirtySchedules = MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(selectedScheduleId)).list();
                        MatchBiz.dirtyScheduleDao.deleteInTx(dirtySchedules);
                        for (TeamStatistics ts : tss) {
                            MatchBiz.teamStatisticsDao.delete(ts);
                        }
                        List<PlayerStatistics> pss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(selectedScheduleId)).list();
                        for (PlayerStatistics ps : pss) {
                            MatchBiz.playerStatisticsDao.delete(ps);
                        }
                        List<LiveRecord> liveRecords = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(selectedScheduleId)).list();
                        for (LiveRecord liveRecord : liveRecords) {
                            MatchBiz.liveRecordDao.delete(liveRecord);
                        }
                        List<LivingMessage> livingMeaasages = MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(selectedScheduleId)).list();
                        for (LivingMessage livingMessage : livingMeaasages) {
                            MatchBiz.livingMessageDao.delete(livingMessage);
                        }
                        leagueListSchedule.remove(deletePosition);
                        adapter.notifyDataSetChanged();
                        LeagueBiz.reduceSchedule(Long.valueOf(leagueId));
                    }
                    @Override
                    public void negativeClick() {

                    }
                });
            }
        }
        return true;
    }

    /**
     * Runs on the thread that created the fragment and receives both the watchdog ticks and
     * SYNCLEAGUEFAIL.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Code 1 arrives from the getLeagueSchedule watchdog once a second. On the
                    // sixth tick (recLen 6 > 5), about six seconds in, it stops the timer. If the
                    // fragment is still attached and createDialog exists, it also closes the
                    // dialog, shows the retry text and resets recLen.
                    recLen++;
                    if(recLen > 5){
                        timer.cancel();
                        if (createDialog != null && isAdded()) {
                            createDialog.dismiss();
                            loadfail.setVisibility(View.VISIBLE);
                            recLen = 0;
                        }
                    }
                    break;
                case SYNCLEAGUEFAIL:
                    // isAdded guards getActivity and getString, which need an attached fragment.
                    if(isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.admin_invalid_league_fail), Toast.LENGTH_LONG).show();
                        getActivity().finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Last step before ScheduleSettingActivity opens. Online, after a completed downloadSchedules,
     * it first refreshes the players of the schedule's two teams; otherwise it opens the screen at
     * once. Every path sets selectedScheduleId to scheduleId. The one case that opens nothing is a
     * failed request while downLoadDialog is not showing.
     */
    private void startScheduleSetting(final Long scheduleId, final Schedule schedule) {
        if (NetWorkAvaliable.isNetworkAvailable(getActivity()) && downloadFailOrSuccess) {
            AsyncHttpClient c = new AsyncHttpClient();
            RequestParams p = new RequestParams();
            // Resolves the server id from the selected local id, falling back to scheduleId when
            // no mapping exists. Example: local 42 mapped to server 910 sends "910", and an
            // unmapped 910 also sends "910".
            Long serverScheduleId = MatchBiz.getServerScheduleId(selectedScheduleId);
            serverScheduleId = (serverScheduleId == null) ? scheduleId : serverScheduleId;
            p.put("scheduleId", serverScheduleId + "");
            Urls.wrapRequestWithCode(p);
            // AsyncHttpClient timeouts are in milliseconds, so this request may wait up to 70
            // seconds.
            c.setTimeout(70000);
            c.post("http://www.league-app.example/m/downloadSchedulePlayer", p, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(String r) {
                    ResponseData data = JSON.parseObject(r, ResponseData.class);
                    if (data.getStatus() == 1) {
                        try {
                            AppPlayerInit playerInit = JSON.parseObject(data.getMessage(), AppPlayerInit.class);
                            // Players are upserted first. Then every season-team-player row for
                            // the home and away teams is deleted before the server's rows go in,
                            // so neither team keeps rows the response no longer contains.
                            MatchBiz.playerDao.insertOrReplaceInTx(playerInit.getPlayers());
                            ArrayList<Long> teamIds = new ArrayList<Long>(2);
                            teamIds.add(schedule.getHomeTeamId());
                            teamIds.add(schedule.getAwayTeamId());
                            List<SeasonTeamPlayer> stps = MatchBiz.seasonTeamPlayerDao.queryBuilder()
                                    .where(SeasonTeamPlayerDao.Properties.TeamId.in(teamIds)).list();
                            MatchBiz.seasonTeamPlayerDao.deleteInTx(stps);
                            MatchBiz.seasonTeamPlayerDao.insertOrReplaceInTx(playerInit.getSeasonTeamPlayers());
                            Intent intent = new Intent(getActivity(), ScheduleSettingActivity.class);
                            intent.putExtra("scheduleId", scheduleId);
                            selectedScheduleId = scheduleId;
                            dissSetNullDialog();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Intent intent = new Intent(getActivity(), ScheduleSettingActivity.class);
                            intent.putExtra("scheduleId", scheduleId);
                            selectedScheduleId = scheduleId;
                            dissSetNullDialog();
                            if(downLoadDialog == null || !downLoadDialog.isShowing())
                                startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ScheduleSettingActivity.class);
                        intent.putExtra("scheduleId", scheduleId);
                        selectedScheduleId = scheduleId;
                        dissSetNullDialog();
                        if(downLoadDialog == null || !downLoadDialog.isShowing())
                            startActivity(intent);
                    }
                }


                @Override
                public void onFailure(Throwable e) {
                    e.printStackTrace();
                    if (downLoadDialog.isShowing()) {
                        Intent intent = new Intent(getActivity(), ScheduleSettingActivity.class);
                        intent.putExtra("scheduleId", scheduleId);
                        selectedScheduleId = scheduleId;
                        dissSetNullDialog();
                        startActivity(intent);
                    }
                }
                @Override
                public void onFinish() {
                    if (downLoadDialog != null)
                        downLoadDialog.dismiss();
                }
            });

        } else {
            // Offline, or with no successful download yet, the settings screen opens directly on
            // local data.
            Intent intent = new Intent(getActivity(), ScheduleSettingActivity.class);
            intent.putExtra("scheduleId", scheduleId);
            selectedScheduleId = scheduleId;
            if (downLoadDialog != null)
                downLoadDialog.dismiss();
            startActivity(intent);
        }
    }

    /**
     * Fetches the newest ten schedules and replaces leagueListSchedule with them. With refresh
     * false, any earlier timer is cancelled and the progress dialog is created. Unless a
     * flag-driven refresh from onResume is under way, it also starts the watchdog. Each returned
     * schedule is stored locally before setData rebuilds the adapter.
     */
    public void getLeagueSchedule(final boolean refresh) {
        if(!refresh) {
            TimerTask task = new TimerTask() {
                public void run() {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            createDialog = CustomProgressDialog.createDialog(getActivity(), true);
            if (timer != null) {
                timer.cancel();
            }
            if (!App.scheduleFragmentNeedRefresh && !App.startscheduleneedrefresh && !App.uploadScheduleFinish) {
                recLen = 0;
                timer = new Timer(true);
                // Timer(true) runs on a daemon thread, and the task only posts code 1 to handler,
                // so the counting and UI work happen on handler's thread. The first tick comes
                // after 1000 ms, then one every 1000 ms.
                timer.schedule(task, 1000, 1000);
            }
        }
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId + "");
        params.put("length", "10");
        client.post("http://www.league-app.example/m/league/schedule/loadLatest", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(),
                            ResponseData.class);
                    if (data.getStatus() == 1) {
                        // A good response stops the watchdog so it cannot show the failure text
                        // afterwards.
                        if(timer!=null){
                            recLen = 0;
                            timer.cancel();
                        }

                        String message = data.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        if (message != null) {
                            JSONArray leagueScheduleArr = messageJosnObj
                                    .getJSONArray("schedules");
                            List<Schedule> scheduleArray = JSON.parseArray(leagueScheduleArr
                                    .toJSONString(), Schedule.class);
                            leagueListSchedule = new ArrayList<>();
                            for (Schedule schedule : scheduleArray) {
                                // The server's scheduleId is copied into serverScheduleId, and
                                // liveStatus takes matchStatus, before the row is upserted.
                                // NetWorkAvailableClick later relies on that server id to choose
                                // the download path.
                                schedule.setServerScheduleId(schedule.getScheduleId());
                                schedule.setLiveStatus(schedule.getMatchStatus());
                                // Marks schedules listed in App.finishScheduleId; the scan stops
                                // at the first match.
                                for (Long scid : App.finishScheduleId) {
                                    if (scid.equals(schedule.getScheduleId())) {
                                        finishSchedule = true;
                                        break;
                                    } else {
                                        finishSchedule = false;
                                    }
                                }
                                // Before a schedule is stored, local rows with a negative
                                // scheduleId and a serverScheduleId are deleted. For each one, the
                                // first dirty-sync row keyed to its id goes too.
                                if (!finishSchedule) {
                                    List<Schedule> list = MatchBiz.scheduleDao.queryBuilder().where(
                                            ScheduleDao.Properties.ScheduleId.lt(0), ScheduleDao.Properties.ServerScheduleId.isNotNull()
                                    ).list();
                                    if (list != null && list.size() > 0) {
                                        for (Schedule schedule1 : list) {
                                            System.out.println("有网时，本地生成的赛程="+list.get(0)+"dirty表中的关联赛程="+MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(schedule1.getScheduleId())).list().get(0));
                                            MatchBiz.dirtyScheduleDao.delete(MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(schedule1.getScheduleId())).list().get(0));
                                            MatchBiz.scheduleDao.delete(schedule1);
                                        }
                                    }
                                    MatchBiz.scheduleDao.insertOrReplaceInTx(schedule);
                                    leagueListSchedule.add(schedule);
                                } else {
                                    List<Schedule> list = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId.eq(schedule.getScheduleId())).list();
                                    if (list != null && list.size() > 0) {
                                        MatchBiz.scheduleDao.delete(list.get(0));
                                    }
                                }
                            }
                            // The placeholder row is added when afterCount is non-zero or an
                            // upload has just finished. setData then clears uploadScheduleFinish.
                            if (Integer.parseInt(afterCount == null ? "0" : afterCount) != 0 || App.uploadScheduleFinish) {
                                Schedule positionOne = new Schedule();
                                leagueListSchedule.add(0, positionOne);
                            }
                        }
                    }
                    // setData also runs when the status is not 1, and then renders whatever
                    // leagueListSchedule already held.
                    setData();
                } catch (Exception e) {
                    // Any parse or database error in the response shows the retry text.
                    e.printStackTrace();
                    loadfail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (createDialog != null)
                {
                    createDialog.dismiss();
                }
                loadfail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                if (createDialog != null)
                {
                    createDialog.dismiss();
                }
            }

        });

    }


    /**
     * Loads the next page, sending the last listed row's matchTime as the cursor, with a 6-second
     * timeout. Returned rows get serverScheduleId set, are upserted locally and appended to
     * leagueListSchedule. setData then finishes the pull-up while isloadmore is still true.
     * leagueListSchedule must be non-empty here, since the cursor reads its last element.
     */
    public void getLeagueScheduleBottom() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId + "");
        params.put("length", "10");
        params.put("time", leagueListSchedule.get(leagueListSchedule.size() - 1).getMatchTime());
        client.setTimeout(6000);
        client.post("http://www.league-app.example/m/league/schedule/loadBottom", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(),
                            ResponseData.class);
                    int status = data.getStatus();
                    if (status == 1) {
                        String message = data.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        if (message != null) {
                            JSONArray leagueScheduleArr = messageJosnObj
                                    .getJSONArray("schedules");
                            loadLeagueScheduleBottom = JSON.parseArray(leagueScheduleArr
                                    .toJSONString(), Schedule.class);

                            for (Schedule schedule : loadLeagueScheduleBottom) {
                                schedule.setServerScheduleId(schedule.getScheduleId());
                                MatchBiz.scheduleDao.insertOrReplaceInTx(schedule);
                            }
                            leagueListSchedule.addAll(loadLeagueScheduleBottom);
                        }
                    }
                    setData();
                } catch (Exception e) {
                    // A failure ends the pull-up spinner and clears isloadmore without touching
                    // the list, so the user can pull again.
                    e.printStackTrace();
                    mBottomFloatListView.onPullUpRefreshComplete();
                    mBottomFloatListView.onPullDownRefreshComplete();
                    isloadmore = false;
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mBottomFloatListView.onPullUpRefreshComplete();
                mBottomFloatListView.onPullDownRefreshComplete();
                isloadmore = false;
            }

            @Override
            public void onFinish() {
            }

        });
    }

    /**
     * Renders leagueListSchedule and clears uploadScheduleFinish. A null list, or an empty one
     * while scheduleCount is "0", shows the empty-list text instead. A first load builds a new
     * adapter, while a load-more only redraws and closes the pull-up. Example: 10 schedules plus
     * the placeholder is 11 rows, which is not below PAGELENGTH + 1, so load-more stays on. Nine
     * plus the placeholder is 10 and turns it off.
     */
    private void setData() {
        if(App.uploadScheduleFinish)
            App.uploadScheduleFinish = false;

        if(leagueListSchedule == null){
            loadfail.setTextViewText("- 暂无赛程 -");
            loadfail.setVisibility(View.VISIBLE);
        }else if((leagueListSchedule.size() == 0) && (Integer.parseInt(scheduleCount) == 0)){
            loadfail.setTextViewText("- 暂无赛程 -");
            loadfail.setVisibility(View.VISIBLE);
        }else {
            if (!isloadmore) {
                adapter = new LeagueScheduleAdapter(getActivity(), leagueListSchedule);
                leagueList.setAdapter(adapter);
                mBottomFloatListView.setOnRefreshListener(new ListRefreshAndLoadListener());
                mBottomFloatListView.setLastUpdatedLabel(AppUtils.getStandardStringDate(System.currentTimeMillis()));
                if(leagueListSchedule.size() < PAGELENGTH + 1){
                    mBottomFloatListView.setHasMoreData(false);
                }
            }
            if (isloadmore) {
                // An empty page means the end was reached, so load-more is switched off. A
                // non-empty page was already appended by getLeagueScheduleBottom and only needs a
                // redraw.
                if (loadLeagueScheduleBottom.size() > 0) {
                    adapter.notifyDataSetChanged();
                    mBottomFloatListView.onPullUpRefreshComplete();
                    mBottomFloatListView.onPullDownRefreshComplete();
                    isloadmore = false;
                } else {
                    mBottomFloatListView.onPullUpRefreshComplete();
                    mBottomFloatListView.onPullDownRefreshComplete();
                    mBottomFloatListView.setHasMoreData(false);
                    isloadmore = false;
                }
            }
        }
    }

    /**
     * Pull-down is disabled in onCreateView, so only the pull-up callback does anything.
     */
    class ListRefreshAndLoadListener implements
            PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Hides the bottom bar and sets isloadmore so that setData appends rather than
            // rebuilds. It then requests the next page.
            hideBottomBar();
            isloadmore = true;
            getLeagueScheduleBottom();
        }
    }

    /**
     * Lines the list up for a given header scroll height. A zero height while the list is already
     * past the header leaves it alone. Otherwise item 1, the first row after the placeholder
     * header, is placed scrollHeight pixels from the top.
     */
    @Override
    public void adjustScroll(int scrollHeight) {

        if (scrollHeight == 0 && leagueList.getFirstVisiblePosition() >= 1) {
            return;
        }
        leagueList.setSelectionFromTop(1, scrollHeight);
    }

    /**
     * Forwards every scroll to mScrollTabHolder with page position 1, and records the positions
     * the admin touch listener reads.
     */
    public class OnScroll implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            if (mScrollTabHolder != null)
                mScrollTabHolder.onScroll(view, firstVisibleItem,
                        visibleItemCount, totalItemCount, 1);

            mfirstVisibleItem = firstVisibleItem;
            mvisibleItemCount = visibleItemCount;
            mtotalItemCount = totalItemCount;
        }

    }


    /**
     * The inherited onScroll does nothing here; list scrolling reaches mScrollTabHolder through
     * OnScroll.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    /**
     * Acts only when the bar is GONE. It becomes INVISIBLE at once, so repeated calls during the
     * 200 ms slide are ignored. It slides up from 30 px below with a slight overshoot (tension
     * 0.6) and is made VISIBLE when the animation ends.
     */
    public void showBottomBar(){
        if (null != bottomView && bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.INVISIBLE);
            Animation translateAnimation = new TranslateAnimation(
                    bottomView.getLeft(), bottomView.getLeft(), 30, 0);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new OvershootInterpolator(0.6f));
            bottomView.startAnimation(translateAnimation);
            translateAnimation
                    .setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            bottomView.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Mirror of showBottomBar: acts only on a VISIBLE bar and slides it 30 px down over 200 ms. It
     * sets GONE only when the animation ends, so the bar keeps its space during the slide.
     */
    private void hideBottomBar(){
        if (null != bottomView && bottomView.getVisibility() == View.VISIBLE) {
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    bottomView.getLeft(), bottomView.getLeft(), 0, 30);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new OvershootInterpolator(0.6F));
            bottomView.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Downloads full data for the queued serverScheduleIds, stores it locally, then continues to
     * startScheduleSetting. The response is processed only while downLoadDialog is still showing,
     * so a dismissed dialog drops the result. Portrait and engine downloads start through two
     * local handlers. Success sets downloadFailOrSuccess so startScheduleSetting also refreshes
     * players. A failure clears the flag, closes the dialog and shows a bad-network or init-failed
     * toast.
     */
    private void downloadSchedules(final Long scheduleId, final Schedule schedule) {

        // Code 100 hands the parsed AppLeagueInit to downloadSeasonTeamPlayerPortrait.
        @SuppressLint("HandlerLeak") final Handler handler_toDownloadSTPPortrait = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    downloadSeasonTeamPlayerPortrait((AppLeagueInit) msg.obj);
                }
            }
        };

        // Code 1 hands it to downloadEngines, which fetches engines for selectedScheduleId.
        @SuppressLint("HandlerLeak") final Handler handler_toDownloadEngine = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    downloadEngines((AppLeagueInit) msg.obj);
                }
            }
        };

        if (!serverScheduleIds.isEmpty()) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("leagueId", "" + selectedLeagueId);
            String scheduleIdsStr = "";
            // Joins the ids with commas. For example, a set holding 12 and 40 gives "12,40" or
            // "40,12", since HashSet order is unspecified.
            for (Object o : serverScheduleIds) {
                scheduleIdsStr = scheduleIdsStr
                        + ((scheduleIdsStr.length() == 0) ? "" : ",") + o;
            }
            params.put("scheduleIds", scheduleIdsStr);
            Urls.wrapRequestWithCode(params);
            client.post("http://www.league-app.example/m/league/downloadSchedules", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            boolean showing = downLoadDialog.isShowing();
                            try {
                                if (showing) {
                                    ResponseData data = JSON.parseObject(response.toString(),
                                            ResponseData.class);
                                    if (data.getStatus() == 1) {
                                        String message = data.getMessage();
                                        if (message != null) {
                                            AppLeagueInit init = JSON.parseObject(message, AppLeagueInit.class);
                                            Message msg = this.obtainMessage(100, init);
                                            handler_toDownloadSTPPortrait.sendMessage(msg);
                                            Message msg1 = this.obtainMessage(1, init);
                                            handler_toDownloadEngine.sendMessage(msg1);
                                            // Seasons, stages, season teams and teams are
                                            // upserted. Season-team-player rows are then replaced
                                            // only for the first returned season and the first two
                                            // returned teams, so the response must hold at least
                                            // one season and two teams.
                                            MatchBiz.seasonDao.insertOrReplaceInTx(init.getSeasons());
                                            MatchBiz.stageDao.insertOrReplaceInTx(init.getStages());
                                            MatchBiz.seasonTeamDao.insertOrReplaceInTx(init.getSeasonTeams());
                                            MatchBiz.teamDao.insertOrReplaceInTx(init.getTeams());
                                            long seasonId = init.getSeasons().get(0).getSeasonId();
                                            long teamId0 = init.getTeams().get(0).getTeamId();
                                            long teamId1 = init.getTeams().get(1).getTeamId();
                                            List<SeasonTeamPlayer> oldSTPs = MatchBiz.seasonTeamPlayerDao.queryBuilder()
                                                    .where(SeasonTeamPlayerDao.Properties.SeasonId.eq(seasonId),
                                                            SeasonTeamPlayerDao.Properties.TeamId.in(teamId0, teamId1)).list();
                                            MatchBiz.seasonTeamPlayerDao.deleteInTx(oldSTPs);
                                            MatchBiz.seasonTeamPlayerDao.insertOrReplaceInTx(init.getSeasonTeamPlayers());
                                            MatchBiz.playerDao.insertOrReplaceInTx(init.getPlayers());

                                            //之前本地实现的颜色不能被清空
                                            Schedule oldSchedule = MatchBiz.scheduleDao.load(scheduleId);
                                            // The row is loaded before insertOrReplace overwrites
                                            // it, and only non-null old colours are copied back.
                                            // Where both a local and a server colour exist, the
                                            // local one wins.
                                            MatchBiz.scheduleDao.insertOrReplaceInTx(init.getSchedules());
                                            if (oldSchedule != null) {
                                                Schedule newSchedule = MatchBiz.scheduleDao.load(scheduleId);
                                                if (oldSchedule.getHomeTeamColor() != null) {
                                                    newSchedule.setHomeTeamColor(oldSchedule.getHomeTeamColor());
                                                }
                                                if (oldSchedule.getAwayTeamColor() != null) {
                                                    newSchedule.setAwayTeamColor(oldSchedule.getAwayTeamColor());
                                                }
                                                MatchBiz.scheduleDao.update(newSchedule);
                                            }

                                            //用最后一条直播记录更新schedule表中的nowTime和nowPart
                                            ArrayList<Long> scheduleIds = new ArrayList<Long>(init.getSchedules().size());
                                            // Collects the distinct non-null schedule ids in the
                                            // response. The loop below reads each schedule's
                                            // latest live record, ordered by Part and then Time,
                                            // both descending. Example: records at part 2 time 300
                                            // and part 3 time 10 give nowPart 3 and nowTime 10.
                                            for (Schedule schedule : init.getSchedules()) {
                                                Long scId = schedule.getScheduleId();
                                                if (scId != null && !scheduleIds.contains(scId)) {
                                                    scheduleIds.add(scId);
                                                }
                                            }

                                            // Live records get null ids so the database assigns
                                            // new keys. They are inserted only when no record
                                            // exists yet for the first record's schedule id, so a
                                            // repeated download does not duplicate them. The same
                                            // guard applies to team and player statistics below.
                                            List<LiveRecord> records = init.getLiveRecords();
                                            if (!records.isEmpty()) {
                                                for (LiveRecord r : records) {
                                                    r.setLiveRecordId(null);
                                                }
                                                if (MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(records.get(0).getScheduleId()))
                                                        .list().isEmpty()) {
                                                    MatchBiz.liveRecordDao.insertOrReplaceInTx(records);
                                                }
                                            }
                                            for (Long scid : scheduleIds) {
                                                List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder()
                                                        .where(
                                                                LiveRecordDao.Properties.ScheduleId.eq(scid)
                                                        ).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time).limit(1).list();
                                                if (!recs.isEmpty()) {
                                                    LiveRecord lastRec = recs.get(0);
                                                    Schedule schedule = MatchBiz.scheduleDao.load(scid);
                                                    if (schedule != null) {
                                                        schedule.setNowPart(lastRec.getPart());
                                                        schedule.setNowTime(lastRec.getTime());
                                                        MatchBiz.scheduleDao.update(schedule);
                                                    }
                                                }
                                            }


                                            List<TeamStatistics> teamStatistics = init.getTeamStatistics();
                                            if (!teamStatistics.isEmpty()) {
                                                for (TeamStatistics ts : teamStatistics) {
                                                    ts.setTeamStatisticsId(null);
                                                }
                                                if (MatchBiz.teamStatisticsDao.queryBuilder()
                                                        .where(TeamStatisticsDao.Properties.ScheduleId.eq(teamStatistics.get(0).getScheduleId()))
                                                        .list().isEmpty()) {
                                                    MatchBiz.teamStatisticsDao.insertOrReplaceInTx(teamStatistics, false);
                                                }
                                            }
                                            List<PlayerStatistics> playerStatistics = init.getPlayerStatistics();
                                            if (!playerStatistics.isEmpty()) {
                                                for (PlayerStatistics ps : playerStatistics) {
                                                    ps.setPlayerStatisticsId(null);
                                                }
                                                if (MatchBiz.playerStatisticsDao.queryBuilder()
                                                        .where(PlayerStatisticsDao.Properties.ScheduleId.eq(playerStatistics.get(0).getScheduleId()))
                                                        .list().isEmpty()) {
                                                    MatchBiz.playerStatisticsDao.insertOrReplaceInTx(playerStatistics, false);
                                                }
                                            }
                                        }
                                        // Only after a successful store is the queue cleared and
                                        // the flag set. startScheduleSetting then continues the
                                        // chain with the original schedule.
                                        serverScheduleIds.clear();
                                        downloadFailOrSuccess = true;
                                        startScheduleSetting(scheduleId, schedule);
                                    } else {
                                        dissSetNullDialog();
                                        downloadFailOrSuccess = false;
                                        ToastUtil.makeShortText(getActivity(), R.string.init_schedule_failed);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if(isAdded())
                                    ToastCommon.badNetWork(getActivity());
                                dissSetNullDialog();
                                downloadFailOrSuccess = false;
                            }
                        }


                        @Override
                        public void onFailure(Throwable t) {
                            if (getActivity() != null && isAdded()) {
                                ToastCommon.badNetWork(getActivity());
                            }
                            dissSetNullDialog();
                            downloadFailOrSuccess = false;
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        } else {
            // An empty queue means there is no server schedule to download, so a toast is shown
            // and no request is sent.
            Toast.makeText(getActivity(), getString(R.string.hint_unreferer_schedule), Toast.LENGTH_SHORT).show();
            downloadFailOrSuccess = false;
        }
    }


    /**
     * Starts one background thread per season-team player, skipping players whose head path is
     * null or contains "default". Each file goes into the player's portrait directory for
     * selectedLeagueId and is named after the user id.
     */
    private void downloadSeasonTeamPlayerPortrait(AppLeagueInit leagueToDownloadPortrait) {
        if (leagueToDownloadPortrait != null) {
            List<SeasonTeamPlayer> stps = leagueToDownloadPortrait.getSeasonTeamPlayers();
            for (final SeasonTeamPlayer stp : stps) {
                final String DirPath = DirUtil.getSTPPortraitDir(stp, selectedLeagueId);
                new Thread() {
                    public void run() {
                        if (stp.getHeadPath() != null && !stp.getHeadPath().contains("default")) {
                            DownloadUtil.downLoad(stp.getUserId() + ".pngwa", "http://www.league-app.example/140_" + stp.getHeadPath(), DirPath);
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Fetches league engines and schedule engines for leagueId and selectedScheduleId with a
     * 5-second timeout, and upserts both. Parse errors are only printed and failed requests are
     * ignored, so the schedule chain never depends on this result.
     */
    private void downloadEngines(AppLeagueInit leagueToDownloadEngine) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId);
        params.put("scheduleId", selectedScheduleId);
        Urls.wrapRequestWithCode(params);
        client.setTimeout(5000);
        client.post("http://www.league-app.example/m/downloadLeagueEngines", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            ResponseData data = JSON.parseObject(response.toString(),
                                    ResponseData.class);
                            if (data.getStatus() == 1) {
                                String message = data.getMessage();
                                if (message != null) {
                                    AppEngineInit engineInit = JSON.parseObject(message, AppEngineInit.class);
                                    List<Engine> engines = engineInit.getLeagueEngiens();
                                    List<ScheduleEngine> scheduleEngines = engineInit.getScheduleEngines();
                                    MatchBiz.engineDao.insertOrReplaceInTx(engines);
                                    MatchBiz.scheduleEngineDao.insertOrReplaceInTx(scheduleEngines);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * Asks the server to delete the schedule held in selectedScheduleId. The result is not
     * awaited; the handler overrides only onFailure, which prints the error.
     */
    protected void deleteLocalMistaknAddedScheduleOnServer(Long scheduleId) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams p = new RequestParams();
        Urls.wrapRequestWithCode(p);
        p.put("scheduleId", "" + selectedScheduleId);
        client.post("http://www.league-app.example/m/deleteRedundantSchedule", p, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Only the publish button is handled, and it starts the add-schedule flow for
        // selectedLeagueId.
        switch (v.getId()) {
            case R.id.publish_apply_btn:
                initLeagueBeforeAddSchedule(selectedLeagueId);
                break;
            default:
                break;
        }
    }

    /**
     * Offline, the add screen opens from local data. Online, the league is first initialised from
     * the server behind a dialog that a touch outside cannot cancel. Both paths pick the newest
     * "on" season (highest seasonId) and the stage saved in preferences, or the season's first
     * stage when the saved value is 0. Without an "on" season only a toast is shown.
     */
    private void initLeagueBeforeAddSchedule(final Long leagueId) {
        if (!ConnectionUtil.isNetWorkConnected(getActivity())) {
            Intent intent = new Intent(getActivity(), AddScheduleAty.class);
            List<Season> seasons = MatchBiz.seasonDao.queryBuilder()
                    .where(SeasonDao.Properties.LeagueId.eq(selectedLeagueId), SeasonDao.Properties.Status.eq("on"))
                    .orderDesc(SeasonDao.Properties.SeasonId).limit(1).list();
            if (seasons.isEmpty()) {
                ToastCommon.postMessage(getActivity(), getString(R.string.tx_no_season_on));
            } else {
                Long seasonId = seasons.get(0).getSeasonId();
                Long stageId = SharedPreferencesUtil.getLaststageIdFromPref(getActivity(), selectedLeagueId);
                if (stageId == 0L) {
                    stageId = StageBiz.queryStagesBySeasonId(seasonId).get(0).getStageId();
                }
                intent.putExtra("seasonId", seasonId);
                intent.putExtra("stageId", stageId);
                intent.putExtra("leagueId", selectedLeagueId);
                startActivity(intent);

            }

        } else {
            addSchedueDiaolg = CustomProgressDialog.createDialog(getActivity(), true);
            addSchedueDiaolg.setCanceledOnTouchOutside(false);
            addSchedueDiaolg.show();
            initLeagues(leagueId, true);
        }
    }

    /**
     * Fetches league init data and stores it with LeagueBiz.initLeagueBeforeAddSchedule. When
     * addOrInit is true it then opens AddScheduleAty with the chosen season, stage and league ids;
     * when false the data is only stored. The progress dialog is dismissed on failure and in
     * onFinish.
     */
    private void initLeagues(final Long leagueId, final boolean addOrInit) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("leagueId", leagueId + "");
        Urls.wrapRequestWithCode(params);
        client.post("http://www.league-app.example/m/league/init", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ResponseData data = JSON.parseObject(response.toString(),
                                    ResponseData.class);
                            if (data.getStatus() == 1) {
                                String message = data.getMessage();
                                if (message != null) {
                                    AppLeagueInit init = JSON.parseObject(message, AppLeagueInit.class);
                                    LeagueBiz.initLeagueBeforeAddSchedule(init);
                                    Intent intent = new Intent(getActivity(),AddScheduleAty.class);
                                    List<Season> seasons = MatchBiz.seasonDao.queryBuilder()
                                            .where(SeasonDao.Properties.LeagueId.eq(selectedLeagueId), SeasonDao.Properties.Status.eq("on"))
                                            .orderDesc(SeasonDao.Properties.SeasonId).limit(1).list();
                                    if (seasons.isEmpty()) {
                                        ToastCommon.postMessage(getActivity(), getString(R.string.tx_no_season_on));
                                    } else {
                                        Long seasonId = seasons.get(0).getSeasonId();
                                        Long stageId = SharedPreferencesUtil.getLaststageIdFromPref(getActivity(), selectedLeagueId);
                                        if(stageId == 0L){
                                            stageId = StageBiz.queryStagesBySeasonId(seasonId).get(0).getStageId();
                                        }
                                        if(addOrInit){
                                            intent.putExtra("seasonId", seasonId);
                                            intent.putExtra("stageId", stageId);
                                            intent.putExtra("leagueId", selectedLeagueId);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastCommon.badNetWork(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (addSchedueDiaolg != null)
                            addSchedueDiaolg.dismiss();
                        ToastCommon.badNetWork(getActivity());
                    }

                    @Override
                    public void onFinish() {
                        if (addSchedueDiaolg != null)
                            addSchedueDiaolg.dismiss();
                    }
                });
    }

    /**
     * Online admin click. Position 1 with a null id opens AfterScheduleActivity. A row with a
     * serverScheduleId and a positive local id is downloaded through downloadSchedules behind a
     * download dialog. Any other row is first uploaded with GameStatisticUploader, and
     * uploadSuccessNext takes over once the upload succeeds or reports onSyncBalance.
     */
    private void NetWorkAvailableClick(int position) {
        if (position == 1 && leagueListSchedule.get(position - 1).getScheduleId() == null) {
            Intent intent = new Intent();
            intent.putExtra("leagueId", leagueId);
            intent.putExtra("leagueName", leagueName);
            intent.putExtra("isAdmin", isAdmin);
            intent.setClass(getActivity(), AfterScheduleActivity.class);
            startActivity(intent);
        } else if (position == 1 && leagueListSchedule.get(position - 1).getScheduleId() != null) {
            Schedule schedule = leagueListSchedule.get(position - 1);
            Long scheduleId = leagueListSchedule.get(position - 1).getScheduleId();
            Long serviceScheduleId = leagueListSchedule.get(position - 1).getServerScheduleId();
            if (serviceScheduleId != null && scheduleId > 0) {
                serverScheduleIds.add(serviceScheduleId);
                selectedScheduleId = scheduleId;
                downLoadDialog = CustomProgressDialog.createDialog(getActivity(), false);
                downLoadDialog.setMessage(getString(R.string.title_alert_download));
                downLoadDialog.show();
                downloadSchedules(scheduleId, schedule);
                // client.post returns before any response arrives, so this reset lands before the
                // success handler can set the flag back to true.
                downloadFailOrSuccess = false;
            } else {
                gameStatisticUploader = new GameStatisticUploader(getActivity(), schedule.getScheduleId(), true, false, true);
                gameStatisticUploader.setUploadListener(new GameStatisticUploader.GameUploadListener() {
                    @Override
                    public void onUploading() {

                    }

                    @Override
                    public void onUploadSuccess(Long serverId) {
                        uploadSuccessNext();
                    }

                    @Override
                    public void onUploadFail() {

                    }

                    @Override
                    public void onSyncBalance() {
                        uploadSuccessNext();
                    }
                });
                gameStatisticUploader.upload();

            }
        } else if (position >= 2) {
            // Same choice for rows past position 1: download when the server knows the schedule,
            // upload first otherwise.
            Schedule schedule = leagueListSchedule.get(position - 1);
            Long scheduleId = leagueListSchedule.get(position - 1).getScheduleId();
            Long serviceScheduleId = leagueListSchedule.get(position - 1).getServerScheduleId();
            if (serviceScheduleId != null && scheduleId > 0) {
                serverScheduleIds.add(serviceScheduleId);
                selectedScheduleId = scheduleId;
                downLoadDialog = CustomProgressDialog.createDialog(getActivity(), false);
                downLoadDialog.setMessage(getString(R.string.title_alert_download));
                downLoadDialog.show();
                downloadSchedules(scheduleId, schedule);
                downloadFailOrSuccess = false;
            } else {
                gameStatisticUploader = new GameStatisticUploader(getActivity(), schedule.getScheduleId(), true, false, true);
                gameStatisticUploader.setUploadListener(new GameStatisticUploader.GameUploadListener() {
                    @Override
                    public void onUploading() {

                    }

                    @Override
                    public void onUploadSuccess(Long serverId) {
                        uploadSuccessNext();
                    }

                    @Override
                    public void onUploadFail() {

                    }

                    @Override
                    public void onSyncBalance() {
                        uploadSuccessNext();
                    }
                });
                gameStatisticUploader.upload();
            }
        }
    }


    /**
     * Offline admin click. A server row with no home-team colour gets the out-of-sync toast
     * instead of opening. Local rows and server rows with a colour go to startScheduleSetting,
     * which offline opens ScheduleSettingActivity directly.
     */
    private void NetWorkNotAvaliableClick(int position) {
        if (position == 1 && leagueListSchedule.get(position - 1).getScheduleId() == null) {
            Intent intent = new Intent();
            intent.putExtra("leagueId", leagueId);
            intent.putExtra("leagueName", leagueName);
            intent.putExtra("leaguePurl", leaguePurl);
            intent.setClass(getActivity(), AfterScheduleActivity.class);
            startActivity(intent);
        } else if (position == 1 && leagueListSchedule.get(position - 1).getScheduleId() != null) {
            Schedule schedule = leagueListSchedule.get(position - 1);
            if (schedule.getHomeTeamColor() == null && schedule.getServerScheduleId() != null) {
                ToastUtil.makeShortText(getActivity(), R.string.tx_schedule_out_of_sync);
            } else {
                startScheduleSetting(schedule.getScheduleId(), schedule);
            }
        } else if (position >= 2) {
            Schedule schedule = leagueListSchedule.get(position - 1);
            if (schedule.getHomeTeamColor() == null && schedule.getServerScheduleId() != null) {
                ToastUtil.makeShortText(getActivity(), R.string.tx_schedule_out_of_sync);
            } else {
                startScheduleSetting(schedule.getScheduleId(), schedule);
            }
        }

    }

    /**
     * Clearing the reference matters because the startScheduleSetting paths test downLoadDialog
     * for null before opening the screen.
     */
    private void dissSetNullDialog() {
        if (downLoadDialog != null) {
            downLoadDialog.dismiss();
            downLoadDialog = null;
        }
    }

    /**
     * After an upload, replaces the stored local schedule with one built from its server id. It
     * takes the first row with a negative scheduleId and a serverScheduleId. It deletes that row's
     * first dirty-sync entry, live records, living messages and statistics. It inserts the new row
     * and deletes the old one, then flags the list for refresh and downloads the server data.
     */
    private void uploadSuccessNext() {
        List<Schedule> list = MatchBiz.scheduleDao.queryBuilder().where(
                ScheduleDao.Properties.ScheduleId.lt(0), ScheduleDao.Properties.ServerScheduleId.isNotNull()
        ).list();
        Schedule schedule2 = list.get(0);
        System.out.println("无网创建，同步后的赛程="+list.get(0)+"dirty表中的关联赛程="+MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(schedule2.getScheduleId())).list().get(0));
        MatchBiz.dirtyScheduleDao.delete(MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(schedule2.getScheduleId())).list().get(0));
        List<LiveRecord> liveRecoreLocal = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(schedule2.getScheduleId())).list();
        List<LivingMessage> livingMessageLocal = MatchBiz.livingMessageDao.queryBuilder().where(LivingMessageDao.Properties.ScheduleId.eq(schedule2.getScheduleId())).list();
        List<TeamStatistics> teamStatisticsLocal = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(schedule2.getScheduleId())).list();
        List<PlayerStatistics> playStatisticsLocal = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(schedule2.getScheduleId())).list();
        if (liveRecoreLocal != null && liveRecoreLocal.size() > 0) {
            for (LiveRecord liveRecord : liveRecoreLocal) {
                MatchBiz.liveRecordDao.delete(liveRecord);
            }
        }

        if (livingMessageLocal != null && livingMessageLocal.size() > 0) {
            for (LivingMessage livingMessage : livingMessageLocal) {
                MatchBiz.livingMessageDao.delete(livingMessage);
            }
        }

        if (teamStatisticsLocal != null && teamStatisticsLocal.size() > 0) {
            for (TeamStatistics teamStatistics : teamStatisticsLocal) {
                MatchBiz.teamStatisticsDao.delete(teamStatistics);
            }
        }

        if (playStatisticsLocal != null && playStatisticsLocal.size() > 0) {
            for (PlayerStatistics playerStatistics : playStatisticsLocal) {
                MatchBiz.playerStatisticsDao.delete(playerStatistics);
            }
        }

        // The server id is passed twice, as the first and the twentieth argument. The last five
        // arguments are null, so those fields are not carried over from the old row.
        final Schedule localSyncSchedule = new Schedule(
                schedule2.getServerScheduleId(),
                schedule2.getStageId(),
                schedule2.getLeagueId(),
                schedule2.getSeasonId(),
                schedule2.getStageName(),
                schedule2.getMatchTime(),
                schedule2.getMatchStatus(),
                schedule2.getHomeTeamId(),
                schedule2.getHomeTeamName(),
                schedule2.getAwayTeamId(),
                schedule2.getAwayTeamName(),
                schedule2.getHomeTeamScore(),
                schedule2.getAwayTeamScore(),
                schedule2.getHomeTeamColor(),
                schedule2.getAwayTeamColor(),
                schedule2.getSportsCenterId(),
                schedule2.getSportsCenterName(),
                schedule2.getIsStatistics(),
                schedule2.getLiveStatus(),
                schedule2.getServerScheduleId(),
                schedule2.getNowPart(),
                schedule2.getNowTime(),
                schedule2.getChoosedPsId(),
                schedule2.getStatisticsType(),
                null,
                null,
                null,
                null,
                null
        );
        // The new row is inserted before the old one is deleted. The old row's records were
        // already cleared above, so nothing keyed to its negative id remains.
        MatchBiz.scheduleDao.insertOrReplaceInTx(localSyncSchedule);
        MatchBiz.scheduleDao.delete(schedule2);
        // Queuing and selecting the server id lets downloadSchedules and the later
        // startScheduleSetting work on the new row.
        serverScheduleIds.add(localSyncSchedule.getServerScheduleId());
        selectedScheduleId = localSyncSchedule.getServerScheduleId();
        // Makes the next onResume reload the list with the rekeyed schedule.
        App.scheduleFragmentNeedRefresh = true;
        // The dialog and download are posted through mHandler, so they start on the fragment's
        // thread after the uploader callback returns.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                downLoadDialog = CustomProgressDialog.createDialog(getActivity(), false);
                downLoadDialog.setMessage(getString(R.string.title_alert_download));
                downLoadDialog.show();
                downloadSchedules(localSyncSchedule.getServerScheduleId(), localSyncSchedule);
                downloadFailOrSuccess = false;
            }
        });
    }

    /**
     * showBottomBar wrapped as a Runnable so it can be posted to a handler.
     */
    private Runnable showBottomBarRunnable = new Runnable() {
        @Override
        public void run() {
            showBottomBar();
        }
    };
}
