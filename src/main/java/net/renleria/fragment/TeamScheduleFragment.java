/*
 * Loads a team's latest schedules from the server, merges them into the local database through
 * MatchBiz's DAOs, and shows them in a list. Rows the code adds itself can sit at the top of that
 * list: a Long.MAX_VALUE row for admins and an empty row when afterScheduleCount is non-zero.
 * getTeamSchedule starts a one-second Timer whose ticks reach the fragment's handler, so a reply
 * that takes too long closes the progress dialog and shows the retry text; setData then binds
 * scheduleLists to a fresh adapter. An admin tap runs NetWorkAvailableClick, which either writes a
 * demo schedule on a worker thread and opens the simulation screen, or calls setEngine and then
 * downloadSchedules to cache a real schedule before opening its settings screen. A long press lets
 * an admin delete a team schedule on the server and from the local schedule, statistics, record
 * and message tables, while vertical drags on the list slide a shared bottom bar in and out.
 */
package net.renleria.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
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
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.renleria.AfterScheduleActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.TeamScheduleSettingActivity;
import net.renleria.common.App;
import net.renleria.common.adapter.LeagueScheduleAdapter;
import net.renleria.live.AddTeamScheduleAty;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.live.db.LivingMessage;
import net.renleria.live.db.LivingMessageDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.ScheduleDao;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.TeamPlayer;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.db.TeamStatisticsDao;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.live.util.DirUtil;
import net.renleria.live.util.DownloadUtil;
import net.renleria.pullview.PullToRefreshListView;
import net.renleria.scrollayout.ScrollAbleFragment;
import net.renleria.scrollayout.ScrollableHelper;
import net.renleria.simulation.SimulationSettingActivity;
import net.renleria.sync.db.DirtySchedule;
import net.renleria.sync.db.DirtyScheduleDAO;
import net.renleria.teampage.TeamHomeFragmentFragment;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.NetTextView;
import net.renleria.view.dialog.OneMessageDialog;

/**
 * Acts as the scrollable container of a ScrollableHelper by handing out its inner ListView, and as
 * a click listener for the publish button handled in onClick.
 */
public class TeamScheduleFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer, View.OnClickListener {
    /**
     * Message code sent by the demo-building thread when its database writes are done; it is kept
     * apart from the timeout tick code 1 that the same handler receives.
     */
    public static final int SIMSCHEDULE = 1002;
    private NetTextView loadfail;
    private ListView teamList;
    private List<Schedule> scheduleLists;
    private LeagueScheduleAdapter adapter;
    /**
     * Read once when the fragment is constructed, so a later assignment to the static field is not
     * seen here; while it is null, showBottomBar and hideBottomBar do nothing.
     */
    private View bottomView = TeamHomeFragmentFragment.bottomView;
    private String teamId;
    private boolean isAdmin;
    private String teamName;
    /**
     * Minimum finger movement, in pixels, before a drag counts as a downward swipe that reveals
     * the bottom bar.
     */
    private int touchSlop;
    /**
     * Scroll position copied by OnScroll on every scroll callback and read by the touch listener
     * to decide whether the list is near its top.
     */
    private int mfirstVisibleItem;
    private int mvisibleItemCount;
    private int mtotalItemCount;
    private CustomProgressDialog createDialog;
    /**
     * Sent as the "length" request parameter, so the server is asked for at most 15 latest
     * schedules.
     */
    private int PAGELENGTH = 15;
    private Timer timer;
    /**
     * Number of one-second timer ticks since the current load started; getTeamSchedule resets it
     * to 0 before a new timer and the success path resets it when the reply arrives.
     */
    private int recLen = 0;
    private CustomProgressDialog downLoadDialog;
    public  boolean isFirstin = false;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment, normally the main thread; the Timer thread and the demo worker thread
     * post here so that dialogs and activity starts happen on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Timeout tick: ticks arrive at 1 s, 2 s and so on, so recLen passes 5 on the
                // sixth tick, about six seconds after loading began, and then the timer is
                // stopped, the dialog closed and the retry text shown.
                case 1:
                    recLen++;
                    if (recLen > 5) {
                        timer.cancel();
                        if (createDialog != null) {
                            createDialog.dismiss();
                            loadfail.setVisibility(View.VISIBLE);
                            recLen = 0;
                        }
                    }
                    break;
                // Demo data is in the database by now, so the simulation settings screen is opened
                // in team mode and the download dialog shown by NetWorkAvailableClick is closed.
                case SIMSCHEDULE:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SimulationSettingActivity.class);
                    intent.putExtra("isTeam", true);
                    startActivity(intent);
                    if (downLoadDialog != null)
                        downLoadDialog.dismiss();
                    break;

            }
        }
    };
    /**
     * Scratch flag reused for each schedule in the parsing loop; true means the schedule id is in
     * App.teamFinishScheduleId and the schedule is dropped from the list.
     */
    private boolean finishSchedule = false;
    /**
     * Held as a string and parsed with Integer.parseInt, with null treated as "0"; any non-zero
     * value makes getTeamSchedule put an empty preview row into the list.
     */
    private String afterScheduleCount;
    private PullToRefreshListView mBottomFloatListView;

    /**
     * Leaves teamId, teamName and afterScheduleCount null and isAdmin false, so a fragment built
     * this way loads with a null team id and shows no admin rows.
     */
    public TeamScheduleFragment() {
    }

    /**
     * The values are kept only in fields, not in an arguments Bundle, so a fragment the system
     * recreates through the empty constructor starts without them.
     */
    @SuppressLint("ValidFragment")
    public TeamScheduleFragment(String teamId, boolean isAdmin, String teamName, String afterScheduleCount) {
        this.teamId = teamId;
        this.isAdmin = isAdmin;
        this.teamName = teamName;
        this.afterScheduleCount = afterScheduleCount;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds a pull-to-refresh wrapper; pull-down refresh is switched off and
        // pull-up loading switched on, and the wrapper's inner ListView becomes teamList, which
        // every other method works with.
        View v = inflater.inflate(R.layout.team_data_item, container, false);
        mBottomFloatListView = (PullToRefreshListView) v.findViewById(R.id.taem_data_list);
        mBottomFloatListView.setPullRefreshEnabled(false);
        mBottomFloatListView.setPullLoadEnabled(true);
        teamList = mBottomFloatListView.getRefreshableView();
        teamList.setDivider(null);
        return v;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Scaled touch slop is the platform's threshold for telling a drag from a tap on this
        // device, read here for the touch listener.
        ViewConfiguration vc = ViewConfiguration.get(getActivity());
        touchSlop = vc.getScaledTouchSlop();
        // Progress dialog shown while getTeamSchedule runs and closed either by the timeout tick
        // or by the request's onFinish.
        createDialog = CustomProgressDialog.createDialog(getActivity(), true);
        loadfail = (NetTextView) view.findViewById(R.id.loadfail);
        // Retry hides the failure text and reloads with isrefresh false, so a new timer and the
        // progress dialog start again.
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
                getTeamSchedule(false);
            }
        });
        // Shared by the demo build and by schedule downloads; it cannot be closed by a touch
        // outside it, so it stays up until the code dismisses it.
        downLoadDialog = CustomProgressDialog.createDialog(getActivity(), false);
        downLoadDialog.setMessage(getString(R.string.title_alert_download));
        downLoadDialog.setCanceledOnTouchOutside(false);
        teamList.setOnScrollListener(new OnScroll());
        try {
            // Keeps the last Y of the finger: on each move, if the list is near its top and the
            // finger went down by at least touchSlop since the previous event, the bar is shown,
            // and any other move hides it. Example with touchSlop 8 and last Y 100: a move to 112
            // gives 12, which shows the bar, while a move to 105 gives 5 and hides it.
            teamList.setOnTouchListener(new View.OnTouchListener() {
                private int mMotionY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int y = (int) event.getY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mMotionY = y;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Near the top means the first visible index is not larger than the
                            // number of visible rows, e.g. first 3 with 8 rows on screen passes,
                            // first 12 with 8 rows does not.
                            if (mfirstVisibleItem <= mvisibleItemCount) {
                                if ((y - mMotionY) > 0 && (y - mMotionY) >= touchSlop) {
                                    showBottomBar();
                                } else {
                                    hideBottomBar();
                                }
                            } else {

                                hideBottomBar();
                            }

                            // Updated on every move, so the distance is measured per event and not
                            // from the original touch-down point.
                            mMotionY = y;
                            break;
                    }
                    // Returning false leaves the event to the ListView, so normal scrolling still
                    // happens while the bar is being toggled.
                    return false;
                }
            });

            // Registration makes a long press on a row call onCreateContextMenu, which is where
            // the delete entry is offered.
            registerForContextMenu(teamList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no network, setData runs while scheduleLists is still null, so the empty-schedule text
     * appears; with a network nothing loads here and a caller has to invoke initTeamSchedule.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            setData();
        }

    }

    /**
     * Does nothing offline, in which case no row click listener is installed; online it starts a
     * load and installs one of two listeners chosen by isAdmin.
     */
    public void initTeamSchedule() {

        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            getTeamSchedule(false);
            if (isAdmin) {
                teamList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The network is checked again at click time, because the admin actions
                        // call the server or write downloaded data.
                        if (NetWorkAvaliable.isNetworkAvailable(getActivity()))
                            NetWorkAvailableClick(position);
                    }
                });
            } else {
                teamList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // For non-admins no Long.MAX_VALUE row is added, so row 0 is either the
                        // empty preview row, recognised by its null id, or a real schedule.
                        if (position == 0 && scheduleLists.get(position).getScheduleId() == null) {
                            Intent intent = new Intent();
                            intent.putExtra("leagueId", "" + teamId);
                            intent.putExtra("teamOrleague", "team");
                            intent.putExtra("isAdmin", isAdmin);
                            intent.setClass(getActivity(), AfterScheduleActivity.class);
                            startActivity(intent);
                        }

                        if (position == 0 && scheduleLists.get(position).getScheduleId() != null) {
                            Schedule schedule = scheduleLists.get(position);
                            Intent i = new Intent();
                            i.putExtra("schedule", schedule);
                            // The detail screen is chosen unless the match is "on" or "before" and
                            // the video live status is "on"; e.g. status "on" with video "on" sets
                            // no class, while "before" with a null video status opens the detail
                            // screen.
                            if (schedule.getMatchStatus().equals("on")) {
                                if (schedule.getVideoLiveStatus() != null) {
                                    if (!schedule.getVideoLiveStatus().equals("on"))
                                        i.setClass(getActivity(), ScheduleDetailActivity.class);
                                } else {
                                    i.setClass(getActivity(), ScheduleDetailActivity.class);
                                }
                            } else if (schedule.getMatchStatus().equals("before")) {
                                if (schedule.getVideoLiveStatus() != null) {
                                    if (!schedule.getVideoLiveStatus().equals("on"))
                                        i.setClass(getActivity(), ScheduleDetailActivity.class);
                                } else {
                                    i.setClass(getActivity(), ScheduleDetailActivity.class);
                                }
                            } else {
                                i.setClass(getActivity(), ScheduleDetailActivity.class);
                            }
                            // getComponent stays null when no class was set above, so that case
                            // starts nothing.
                            if (i.getComponent() != null) {
                                startActivity(i);
                            }
                        }
                        // Rows after the first follow the same status rules as a real schedule in
                        // row 0.
                        if (position >= 1) {
                            Schedule schedule = scheduleLists.get(position);
                            Intent i = new Intent();
                            i.putExtra("schedule", schedule);
                            if (schedule.getMatchStatus().equals("on")) {
                                if (schedule.getVideoLiveStatus() != null) {
                                    if (!schedule.getVideoLiveStatus().equals("on"))
                                        i.setClass(getActivity(), ScheduleDetailActivity.class);
                                } else {
                                    i.setClass(getActivity(), ScheduleDetailActivity.class);
                                }
                            } else if (schedule.getMatchStatus().equals("before")) {
                                if (schedule.getVideoLiveStatus() != null) {
                                    if (!schedule.getVideoLiveStatus().equals("on"))
                                        i.setClass(getActivity(), ScheduleDetailActivity.class);
                                } else {
                                    i.setClass(getActivity(), ScheduleDetailActivity.class);
                                }
                            } else {
                                i.setClass(getActivity(), ScheduleDetailActivity.class);
                            }
                            if (i.getComponent() != null) {
                                startActivity(i);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Each of the App flags set elsewhere triggers a reload; when several are set, getTeamSchedule
     * runs several times, each call cancelling the previous timer.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (App.startscheduleneedrefresh) {
            loadfail.setVisibility(View.GONE);
            getTeamSchedule(false);
            App.startscheduleneedrefresh = false;
        }
        // uploadScheduleFinish is not cleared here; setData clears it once a reload has shown its
        // list.
        if (App.scheduleFragmentNeedRefresh) {
            App.scheduleFragmentNeedRefresh = false;
            loadfail.setVisibility(View.GONE);
            getTeamSchedule(false);
        }
        if (App.uploadScheduleFinish && NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            loadfail.setVisibility(View.GONE);
            // As in getTeamSchedule, a null afterScheduleCount counts as 0. A count of 0 is raised
            // to 1 so the reload adds the preview row.
            if (Integer.parseInt(afterScheduleCount == null ? "0" : afterScheduleCount) == 0) {
                afterScheduleCount = "1";
            }
            if (Integer.parseInt(afterScheduleCount) == 0) {
                afterScheduleCount = "1";
            }
            getTeamSchedule(false);
        }
    }


    /**
     * Offers "delete" only to admins and only on rows holding a real schedule id: the preview row
     * has a null id and the demo row has Long.MAX_VALUE. The boxed id is unboxed for the
     * comparison with the primitive constant.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        int po = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
        ListView view = (ListView) v;
        Long scheduleId = null;
        if (scheduleLists != null && po < scheduleLists.size()) {
            if (scheduleLists.get(po).getScheduleId() != null) {
                scheduleId = scheduleLists.get(po).getScheduleId();
            }
            if (scheduleId != null && scheduleId != Long.MAX_VALUE && isAdmin) {
                // Position and id are stored because onContextItemSelected receives only the menu
                // item and has no row information of its own.
                deletePosition = po;
                selectedScheduleId = scheduleId;
                menu.add(getString(R.string.text_delete));
            }
        }
    }

    /**
     * Row index to remove from scheduleLists after a confirmed delete; it refers to the list as it
     * was when the menu opened.
     */
    private int deletePosition;
    /**
     * Id of the row chosen for deletion, read by the confirm handler and by
     * deleteLocalMistaknAddedScheduleOnServer.
     */
    private Long selectedScheduleId;

    /**
     * The item is matched by its title text, since it was added with no id; schedules that belong
     * to a league are refused with a toast and only team schedules reach the confirm dialog.
     */
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        String action = item.toString();
        if (isAdmin && getString(R.string.text_delete).equals(action)) {
            if (scheduleLists.get(deletePosition).getLeagueId() != null) {
                ToastUtil.makeShortText(getActivity(), R.string.league_schedule_in_team_delete);

            } else {
                final OneMessageDialog deleteDialog = new OneMessageDialog(getActivity(), getString(R.string.message_alert_delete_game));
                deleteDialog.show();
                deleteDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {

                        // The server request is sent first and its reply is not awaited, so the
                        // local rows are removed whatever the server answers.
                        deleteLocalMistaknAddedScheduleOnServer(selectedScheduleId);
                        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                        // For a positive id, the schedule that queryServiceScheduleById returns is
                        // removed as well as the one loaded by id; for zero or negative ids only
                        // the second lookup applies.
                        if (selectedScheduleId > 0 && MatchBiz.queryServiceScheduleById(selectedScheduleId) != null) {
                            MatchBiz.scheduleDao.delete(MatchBiz.queryServiceScheduleById(selectedScheduleId));
                        }
                        if (schedule != null) {
                            MatchBiz.scheduleDao.delete(schedule);
                        }
                        // Team statistics, pending sync entries, player statistics, live records
                        // and live messages are all removed by the same schedule id, leaving no
                        // local data tied to the deleted schedule.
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
                        // The row goes from the list the adapter wraps, so notifyDataSetChanged is
                        // enough to update the screen without building a new adapter.
                        scheduleLists.remove(deletePosition);
                        adapter.notifyDataSetChanged();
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
     * Posts the id held in selectedScheduleId together with the common parameters from
     * Urls.wrapRequestWithCode; a failure is only printed and a success is ignored.
     */
    protected void deleteLocalMistaknAddedScheduleOnServer(Long scheduleId) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams p = new RequestParams();
        Urls.wrapRequestWithCode(p);
        p.put("scheduleId", "" + selectedScheduleId);
        client.post("http://www.sports.example/m/team/schedule/delete", p, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                throwable.printStackTrace();

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
            }
        });
    }

    /**
     * With isrefresh false, a new timeout timer starts and the progress dialog is shown; the shown
     * callers always pass false.
     */
    public void getTeamSchedule(boolean isrefresh) {
        //显示加载Dialog；
        if (!isrefresh) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            };
            // Only one timer may count at a time, otherwise an old timer's ticks would keep
            // raising recLen and could trigger an early timeout.
            if (timer != null) {
                timer.cancel();
            }
            recLen = 0;
            // A daemon Timer whose first tick comes after one second and then every second, each
            // tick sending message 1 to the handler.
            timer = new Timer(true);
            timer.schedule(task, 1000, 1000); // 延时
            if (createDialog != null) {
                createDialog.show();
            }
        }

        RequestParams params = new RequestParams();
        params.put("teamId", teamId);
        params.put("length", "" + PAGELENGTH);
        Urls.wrapRequestWithCode(params);
        AsyncHttpUtil.post("http://www.sports.example/m/team/schedule/loadLatest", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                // A status of 1 stops the timer and parses the "schedules" array from the JSON
                // text in the message field; each schedule copies its id into the server id and
                // its match status into its live status before being checked against
                // App.teamFinishScheduleId.
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    int status = data.getStatus();
                    if (status == 1) {
                        if (timer != null) {
                            recLen = 0;
                            timer.cancel();
                        }
                        String message = data.getMessage();
                        JSONObject messageJosnObj = JSON.parseObject(message);
                        if (message != null) {
                            //解析球队赛程；
                            List<Schedule> scheduleArray = JSON.parseArray(messageJosnObj.get("schedules").toString(), Schedule.class);
                            // A fresh list replaces the old one on every successful reply, so rows
                            // removed on the server disappear from the screen.
                            scheduleLists = new ArrayList<>();
                            for (Schedule schedule : scheduleArray) {
                                schedule.setServerScheduleId(schedule.getScheduleId());
                                schedule.setLiveStatus(schedule.getMatchStatus());
                                // The loop stops on the first match with finishSchedule true; a
                                // non-matching entry sets it false.
                                for (Long scid : App.teamFinishScheduleId) {
                                    if (scid.equals(schedule.getScheduleId())) {
                                        finishSchedule = true;
                                        break;
                                    } else {
                                        finishSchedule = false;
                                    }
                                }
                                if (!finishSchedule) {
                                    // Local-only schedules, with negative ids, that already carry
                                    // a server id are deleted together with the first pending sync
                                    // entry found for each.
                                    List<Schedule> list1 = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId.lt(0), ScheduleDao.Properties.ServerScheduleId.isNotNull()).list();
                                    if (list1 != null && list1.size() > 0) {
                                        for (Schedule schedule2 : list1) {
                                            MatchBiz.dirtyScheduleDao.delete(MatchBiz.dirtyScheduleDao.queryBuilder().where(DirtyScheduleDAO.Properties.LocalScheduleId.eq(schedule2.getScheduleId())).list().get(0));
                                            MatchBiz.scheduleDao.delete(schedule2);
                                        }
                                    }

                                    // The stored copy is loaded before the server version is
                                    // written, so home and away colours chosen locally survive; a
                                    // null colour in the stored copy leaves the server value in
                                    // place.
                                    Schedule oldSchedule = MatchBiz.scheduleDao.load(schedule.getScheduleId());
                                    // 保留本地设置的球衣颜色
                                    if (oldSchedule != null) {
                                        if (oldSchedule.getHomeTeamColor() != null) {
                                            schedule.setHomeTeamColor(oldSchedule.getHomeTeamColor());
                                        }
                                        if (oldSchedule.getAwayTeamColor() != null) {
                                            schedule.setAwayTeamColor(oldSchedule.getAwayTeamColor());
                                        }
                                    }
                                    MatchBiz.scheduleDao.insertOrReplaceInTx(schedule);
                                    scheduleLists.add(schedule);
                                } else {
                                    List<Schedule> list1 = MatchBiz.scheduleDao.queryBuilder().where(ScheduleDao.Properties.ScheduleId.eq(schedule.getScheduleId())).list();
                                    if (list1 != null && list1.size() > 0) {
                                        MatchBiz.scheduleDao.delete(list1.get(0));
                                    }
                                }
                            }
                            // Both added rows go to index 0, so for an admin with a non-zero count
                            // the list reads [Long.MAX_VALUE row, preview row, schedules…], and
                            // for a non-admin with count "0" it holds only the schedules; this is
                            // why admin clicks look for the preview row at position 1.
                            if (Integer.parseInt(afterScheduleCount == null ? "0" : afterScheduleCount) != 0) {
                                Schedule scheduleOne = new Schedule();
                                scheduleLists.add(0, scheduleOne);
                            }
                            if (isAdmin) {
                                Schedule positionOne = new Schedule(Long.MAX_VALUE);
                                scheduleLists.add(0, positionOne);
                            }
                        }
                    }
                    // Runs for every reply that parses, also when the status is not 1, in which
                    // case the list shown is the previous one or null.
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadfail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse,
                                  Throwable throwable) {
                loadfail.setVisibility(View.VISIBLE);
            }

            // Runs after success or failure; the dialog is dismissed only while the fragment is
            // attached.
            @Override
            public void onFinish() {
                //取消加载Dialog
                if (createDialog != null && isAdded()) {
                    createDialog.dismiss();
                }
            }
        });
    }

    /**
     * Clears the failure text and the upload flag, then either shows the empty-schedule text for a
     * null or empty list or builds a new adapter over scheduleLists.
     */
    private void setData() {
        loadfail.setVisibility(View.GONE);
        if (App.uploadScheduleFinish) {
            App.uploadScheduleFinish = false;
        }

        if (scheduleLists == null) {
            loadfail.setTextViewText("- 暂无赛程 -");
            loadfail.setVisibility(View.VISIBLE);
        } else if (scheduleLists.size() == 0) {
            loadfail.setTextViewText("- 暂无赛程 -");
            loadfail.setVisibility(View.VISIBLE);
        } else {
            // A new adapter is created on every call, so the adapter field always matches the
            // latest scheduleLists object.
            adapter = new LeagueScheduleAdapter(getActivity(), scheduleLists, null);
            teamList.setAdapter(adapter);
        }
    }

    /**
     * The publish button opens AddTeamScheduleAty with this team's id and name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish_apply_btn:
                Intent intent = new Intent();
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamName", teamName);
                intent.setClass(getActivity(), AddTeamScheduleAty.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only records the scroll position for the touch listener; scroll state changes are not used.
     */
    public class OnScroll implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            mfirstVisibleItem = firstVisibleItem;
            mvisibleItemCount = visibleItemCount;
            mtotalItemCount = totalItemCount;
        }
    }


    /**
     * Acts only when the bar is GONE: it first becomes INVISIBLE, which reserves its space while
     * hidden, then slides up from 30 pixels below over 200 ms and turns VISIBLE when the animation
     * ends. Until then further calls see INVISIBLE and do nothing.
     */
    public void showBottomBar() {
        if (bottomView != null && bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.INVISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(), 30f, 0f);
            translateAnimation.setDuration(200L);
            // A tension of 0.6 makes the bar pass its end point slightly before settling.
            translateAnimation.setInterpolator(new OvershootInterpolator(0.6f));
            bottomView.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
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
     * Acts only when the bar is VISIBLE: it slides 30 pixels down over 200 ms and becomes GONE
     * when the animation ends.
     */
    private void hideBottomBar() {
        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            TranslateAnimation translateAnimation = new TranslateAnimation(bottomView.getLeft(), bottomView.getLeft(), 0f, 30f);
            translateAnimation.setDuration(200L);
            translateAnimation.setInterpolator(new OvershootInterpolator(0.6f));
            bottomView.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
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
     * Id of the schedule being downloaded, set before setEngine so that
     * downloadSeasonTeamPlayerPortrait can choose the portrait directory for it.
     */
    private Long selectScheduleId;

    /**
     * 网络可用情况下 列表点击逻辑
     *
     * @param position
     */
    private void NetWorkAvailableClick(int position) {
        // 如果是最新赛程预告 逻辑操作 点击赛程预告

        if (position == 0 && scheduleLists.get(position).getScheduleId() == null) {
            // Preview row at index 0, which happens when the list has no admin Long.MAX_VALUE row
            // above it.
            Intent intent = new Intent();
            intent.putExtra("leagueId", "" + teamId);
            intent.putExtra("teamOrleague", "team");
            intent.putExtra("isAdmin", isAdmin);
            intent.setClass(getActivity(), AfterScheduleActivity.class);
            startActivity(intent);
        }
        // Demo row: the dialog is shown and a worker thread writes a demo schedule, two teams of
        // five players and two engines, then sends SIMSCHEDULE so that the handler opens the
        // simulation screen.
        if (position == 0 && scheduleLists.get(position).getScheduleId().equals(Long.MAX_VALUE)) {
            downLoadDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // All ids are Long.MAX_VALUE or one below it; the schedule and engines have
                    // fixed ids, so insertOrReplace overwrites them on a later tap.
                    Schedule simScheudle = new Schedule(Long.MAX_VALUE, Long.MAX_VALUE, AppUtils.sysTemFormatSchedule(), "常规赛", "simple", Long.MAX_VALUE, "我奥一队", Long.MAX_VALUE - 1, "我奥二队", "未设置", "before", "before");
                    MatchBiz.scheduleDao.insertOrReplace(simScheudle);
                    // Each pass writes one home player with user ids -1 to -5 and one away player
                    // with -6 to -10; the first two passes also write an engine.
                    for (int i = 0; i < 5; i++) {
                        switch (i) {
                            case 0:
                                PlayerStatistics htp1 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "伊格达拉", 9, -1L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(htp1);
                                PlayerStatistics atp1 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "乐福", 0, -6L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(atp1);
                                Engine engine = new Engine();
                                engine.setEngineId(Long.MAX_VALUE);
                                engine.setEngineType("记录台");
                                engine.setUserName("我奥工作人员一");
                                engine.setHeadPath("");
                                MatchBiz.engineDao.insertOrReplace(engine);
                                break;
                            case 1:
                                PlayerStatistics htp2 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "汤普森", 11, -2L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(htp2);
                                PlayerStatistics atp2 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "琼斯", 1, -7L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(atp2);
                                Engine engine2 = new Engine();
                                engine2.setEngineId(Long.MAX_VALUE - 1);
                                engine2.setEngineType("记录台");
                                engine2.setUserName("我奥工作人员二");
                                engine2.setHeadPath("");
                                MatchBiz.engineDao.insertOrReplace(engine2);
                                break;
                            case 2:
                                PlayerStatistics htp3 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "博古特", 12, -3L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(htp3);
                                PlayerStatistics atp3 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "史密斯", 5, -8L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(atp3);
                                break;
                            case 3:
                                PlayerStatistics htp4 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "格林", 23, -4L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(htp4);
                                PlayerStatistics atp4 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "欧文", 2, -9L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(atp4);
                                break;
                            case 4:
                                PlayerStatistics htp5 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, "我奥一队", "库里", 30, -5L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(htp5);
                                PlayerStatistics atp5 = simInitPss(Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE - 1, "我奥二队", "詹姆斯", 23, -10L);
                                MatchBiz.playerStatisticsDao.insertOrReplace(atp5);
                                break;
                        }
                    }
                    // The thread only sends a message, so the activity start and the dialog
                    // dismissal happen on the handler's thread.
                    Message msg = Message.obtain();
                    msg.what = SIMSCHEDULE;
                    handler.sendMessage(msg);
                }
            }).start();
        } else if (position == 0 && scheduleLists.get(position).getScheduleId() != null && !scheduleLists.get(position).getScheduleId().equals(Long.MAX_VALUE)) {
            if (scheduleLists.get(position).getLeagueId() == null) {
                if (downLoadDialog != null && !downLoadDialog.isShowing()) {
                    downLoadDialog.show();
                }
                final Schedule schedule = scheduleLists.get(position);
                selectScheduleId = schedule.getScheduleId();
                setEngine(schedule.getScheduleId(), schedule);
            } else {
                ToastUtil.makeShortText(getActivity(), R.string.league_schedule_in_team);
            }
        } else if (position == 1 && scheduleLists.get(position).getScheduleId() == null) {

            Intent intent = new Intent();
            intent.putExtra("leagueId", "" + teamId);
            intent.putExtra("teamOrleague", "team");
            intent.putExtra("isAdmin", isAdmin);
            intent.setClass(getActivity(), AfterScheduleActivity.class);
            startActivity(intent);
        } else if (position >= 1) {
            if (scheduleLists.get(position).getLeagueId() == null) {
                if (downLoadDialog != null && !downLoadDialog.isShowing()) {
                    downLoadDialog.show();
                }
                final Schedule schedule = scheduleLists.get(position);
                selectScheduleId = schedule.getScheduleId();
                // 普通赛程缓存技术；
                setEngine(schedule.getScheduleId(), schedule);
            } else {
                ToastUtil.makeShortText(getActivity(), R.string.league_schedule_in_team);
            }
        }
    }


    /**
     * Fetches one schedule's full data and stores it locally; on status 1 it opens
     * TeamScheduleSettingActivity, on any other status it shows a failure toast. The handler
     * created here belongs to the calling thread and starts portrait downloads when it receives
     * message 100.
     */
    private void downloadSchedules(final Long scheduleId, final Schedule schedule) {
        final Handler handler_toDownloadSTPPortrait = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    downloadSeasonTeamPlayerPortrait((List<TeamPlayer>) msg.obj);
                }
            }
        };
        RequestParams params = new RequestParams();
        params.put("scheduleId", "" + scheduleId);
        Urls.wrapRequestWithCode(params);
        AsyncHttpUtil.post("http://www.sports.example/m/team/schedule/download", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    ResponseData data = JSON.parseObject(response.toString(), ResponseData.class);
                    if (data.getStatus() == 1) {

                        String message = data.getMessage();
                        if (message != null) {
                            JSONObject msgObj = JSON.parseObject(message);

                            List<LiveRecord> records = JSON.parseArray(msgObj.getString("liveRecords"), LiveRecord.class);

                            List<PlayerStatistics> playerStatistics = JSON.parseArray(msgObj.getString("playerStatisticss"), PlayerStatistics.class);

                            Schedule downLoadSchedules = JSON.parseObject(msgObj.getString("schedule"), Schedule.class);

                            List<ScheduleEngine> scheduleEngines = JSON.parseArray(msgObj.getString("scheduleEngines"), ScheduleEngine.class);
                            // Schedule engines and engines are written straight away with
                            // insertOrReplaceInTx, replacing stored rows with the same keys.
                            MatchBiz.scheduleEngineDao.insertOrReplaceInTx(scheduleEngines);

                            List<Engine> engines = JSON.parseArray(msgObj.getString("engines"), Engine.class);
                            MatchBiz.engineDao.insertOrReplaceInTx(engines);

                            //将matchStatus赋值给liveStatus；
                            if (downLoadSchedules.getLiveStatus() == null && downLoadSchedules.getMatchStatus().equals("before")) {
                                downLoadSchedules.setLiveStatus("before");
                            } else if (downLoadSchedules.getMatchStatus().equals("on")) {
                                downLoadSchedules.setLiveStatus("on");
                            }
                            downLoadSchedules.setServerScheduleId(downLoadSchedules.getScheduleId());
                            downLoadSchedules.setScheduleType("battle");
                            List<TeamStatistics> teamStatistics = JSON.parseArray(msgObj.getString("teamStatisticss"), TeamStatistics.class);
                            //保存所有涉赛球员信息；
                            List<TeamPlayer> teamPlayer = JSON.parseArray(msgObj.getString("teamPlayers"), TeamPlayer.class);

                            //替换原有球员数据；
                            MatchBiz.teamPlayerDao.insertOrReplaceInTx(teamPlayer);
                            //下载最新的球员头像；
                            Message msg = handler_toDownloadSTPPortrait.obtainMessage(100, teamPlayer);
                            handler_toDownloadSTPPortrait.sendMessage(msg);
                            // The old schedule is loaded before the replace and its colours are
                            // copied onto the reloaded row afterwards, so locally chosen colours
                            // survive a download; if there was no old row, the server colours
                            // stay.
                            Schedule oldSchedule = MatchBiz.scheduleDao.load(scheduleId);
                            MatchBiz.scheduleDao.insertOrReplaceInTx(downLoadSchedules); // 获取颜色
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
                            // Record keys are cleared so that the database assigns new ones, and
                            // the records are inserted only when none exist yet for the first
                            // record's schedule id, leaving an existing local set in place.
                            if (!records.isEmpty()) {
                                for (LiveRecord r : records) {
                                    r.setLiveRecordId(null);
                                }
                                List<LiveRecord> localScheduleLiveRecord = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(records.get(0).getScheduleId())).list();
                                if (localScheduleLiveRecord.isEmpty()) {
                                    MatchBiz.liveRecordDao.insertOrReplaceInTx(records);
                                }
                            }

                            // Newest record by part, then by time: e.g. part 2 at 300 and part 4
                            // at 50 give part 4 at 50, which becomes the schedule's current part
                            // and time.
                            List<LiveRecord> recs = MatchBiz.liveRecordDao.queryBuilder().where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId)).orderDesc(LiveRecordDao.Properties.Part).orderDesc(LiveRecordDao.Properties.Time).limit(1).list();

                            if (!recs.isEmpty()) {
                                LiveRecord lastRec = recs.get(0);
                                Schedule schedule = MatchBiz.scheduleDao.load(scheduleId);
                                if (schedule != null) {
                                    schedule.setNowPart(lastRec.getPart());
                                    schedule.setNowTime(lastRec.getTime());
                                    MatchBiz.scheduleDao.update(schedule);
                                }
                            }
                            // Team and player statistics follow the same rule as records: keys
                            // cleared, rows inserted only if the schedule has none stored yet.
                            if (!teamStatistics.isEmpty()) {
                                for (TeamStatistics statistics : teamStatistics) {
                                    statistics.setTeamStatisticsId(null);
                                }
                                List<TeamStatistics> localScheduleTeamStatistic = MatchBiz.teamStatisticsDao.queryBuilder().where(TeamStatisticsDao.Properties.ScheduleId.eq(teamStatistics.get(0).getScheduleId())).list();
                                if (localScheduleTeamStatistic.isEmpty()) {
                                    MatchBiz.teamStatisticsDao.insertOrReplaceInTx(teamStatistics, false);
                                }

                            }

                            if (!playerStatistics.isEmpty()) {
                                for (PlayerStatistics ps : playerStatistics) {
                                    ps.setPlayerStatisticsId(null);
                                }
                                List<PlayerStatistics> localSchedulePlayStatistic = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(playerStatistics.get(0).getScheduleId())).list();
                                if (localSchedulePlayStatistic.isEmpty()) {
                                    MatchBiz.playerStatisticsDao.insertOrReplaceInTx(playerStatistics, false);
                                }
                            }
                        }


                        // The settings screen opens with the requested id even when the message
                        // was null; the dialog is closed first.
                        Intent intent = new Intent(getActivity(), TeamScheduleSettingActivity.class);
                        intent.putExtra("scheduleId", scheduleId);
                        dissSetNullDialog();
                        startActivity(intent);
                    } else {
                        ToastUtil.makeShortText(getActivity(), R.string.init_schedule_failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isAdded())
                        ToastUtil.badNetWork(getActivity());
                }
            }

            // The dialog is closed on failure and again in onFinish, so it is gone after every
            // outcome.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                dissSetNullDialog();
                if (getActivity() != null && isAdded()) {
                    ToastUtil.badNetWork(getActivity());
                }
            }

            @Override
            public void onFinish() {
                dissSetNullDialog();
            }
        });
    }

    /**
     * Only dismisses; the dialog object is kept for the next download or demo build.
     */
    private void dissSetNullDialog() {
        if (downLoadDialog != null) {
            downLoadDialog.dismiss();
        }
    }

    /**
     * 下载赛程球员头像
     *
     * @param leagueToDownloadPortrait
     */
    private void downloadSeasonTeamPlayerPortrait(List<TeamPlayer> leagueToDownloadPortrait) {
        // A null list does nothing; otherwise one thread is started per player, e.g. ten players
        // start ten threads, and players whose head path is null or contains "default" download
        // nothing.
        if (leagueToDownloadPortrait != null) {
            for (final TeamPlayer stp : leagueToDownloadPortrait) {
                // The directory is computed on the calling thread before the download thread
                // starts, so it uses the selectScheduleId value of that moment.
                final String DirPath = DirUtil.getTPPortraitDir(stp, selectScheduleId);

                new Thread() {
                    public void run() {
                        if (stp.getHeadPath() != null && !stp.getHeadPath().contains("default")) {
                            DownloadUtil.downLoad(stp.getUserId() + ".pngwa", "http://www.sports.example/140_" + stp.getHeadPath(), DirPath);
                        }

                    }
                }.start();

            }
        }
    }

    /**
     * Posts the schedule id with engine type "3" and ignores the reply; downloadSchedules is
     * called from onFinish, which runs after success or failure, so the download always starts
     * once this request has ended.
     */
    private void setEngine(final Long scheduleId, final Schedule schedule) {
        RequestParams params = new RequestParams();
        Urls.wrapRequestWithCode(params);
        params.put("scheduleId", "" + scheduleId);
        params.put("engineTypeId", "3");
        AsyncHttpUtil.post("http://www.sports.example/m/schedule/battle/setDefaultEngine", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                downloadSchedules(scheduleId, schedule);
            }
        });
    }

    /**
     * ScrollableHelper asks for this view to learn the list's scroll position, so it must be the
     * inner ListView and not the pull-to-refresh wrapper.
     */
    @Override
    public View getScrollableView() {
        return teamList;
    }

    /**
     * Passes the given ids, team and player names, jersey number and user id into the
     * PlayerStatistics constructor, with the remaining numeric fields at 0 and most other fields
     * null.
     */
    private PlayerStatistics simInitPss(Long leagueid, Long seasonId, Long scheduleId, Long teamId, String teamName, String playerName, Integer jerseyNumber, Long userId) {
        PlayerStatistics ps = new PlayerStatistics(null, leagueid, seasonId, null, scheduleId, teamId, teamName, null, null, userId, playerName, jerseyNumber, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 0, null, 0, false, true, "", 0L, "");
        return ps;
    }
}
