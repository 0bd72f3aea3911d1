/*
 * Shows one match's live event records in a list, filtered to all, scoring or foul actions, and
 * lets a row be deleted while undoing that record's effect on the stored statistics. onCreate
 * reads scheduleId and isSim from the intent and loads the schedule to learn the home team.
 * onResume then checks the tab stored in App.LIVE_RECORE_LIST_MODE, and that tab's checked handler
 * calls loadRecords. loadRecords builds parallel lists of titles, record ids and colours and hands
 * them, with deleteRun, to a SimpleDragListAdapter. When DeleteRunnable runs, it deletes its
 * record, decrements the matching player and team counters, recomputes derived figures and
 * rewrites the schedule scores. isSim picks which SimpleLivingActivity supplies time text, team
 * colours and statistic recalculation.
 */
package net.renleria.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import java.util.ArrayList;
import java.util.List;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.common.App;
import net.renleria.leaguepage.LeagueScheduleFragment;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.common.SimpleDragListAdapter;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.TeamStatistics;
import net.renleria.simulation.SimpleLivingActivity;

public class SimpleLiveRecordActivity extends BaseActivity {

    /**
     * Receives a fresh adapter from loadRecords each time a tab is checked.
     */
    @BindView(R.id.recordContainer)
    ListView recordContainer;

    /**
     * A single runnable instance is passed to every adapter loadRecords builds; its init must set
     * a record id before run is called.
     */
    DeleteRunnable deleteRun = new DeleteRunnable();
    /**
     * Local id of the schedule whose records are listed; it falls back to 0 when the intent
     * carries no "scheduleId".
     */
    private Long selectedScheduleId;
    /**
     * Read once in onCreate; loadRecords compares each record's team id with it to choose the row
     * colour.
     */
    private Long homeTeamId;

    /**
     * The list order must match MODE_ALL, MODE_SCORE and MODE_FAUL (0, 1, 2), because onResume
     * uses the stored mode directly as an index into this list.
     */
    @BindViews({R.id.tabAll, R.id.tabScore, R.id.tabFaul})
    List<RadioButton> tabs;

    private GestureDetector mGestureDetector;


    /**
     * Mode values are also written to App.LIVE_RECORE_LIST_MODE, so the chosen tab is restored
     * when the screen is shown again.
     */
    final int MODE_ALL = 0;
    final int MODE_SCORE = 1;
    final int MODE_FAUL = 2;
    int mode = 0;

    /**
     * When true, the simulation package's SimpleLivingActivity supplies colours, time strings and
     * statistic recalculation; otherwise the one in net.renleria does.
     */
    private boolean isSim = false;
    /**
     * Action codes used as SQL IN filters by loadRecords; both lists stay empty until
     * initActionFilter fills them.
     */
    List<String> scoreAction = new ArrayList<>();
    List<String> faulAction = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.simple_record));
        setContentView(R.layout.activity_simple_live_record);
        ButterKnife.bind(this);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before any tab handler calls loadRecords; an empty list in the IN filter would
        // make the score and foul tabs match nothing.
        initActionFilter();
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0l);
        isSim = getIntent().getBooleanExtra("isSim", false);
        // The schedule is assumed to exist for this id, because its home team id is read straight
        // away without a null check.
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        this.homeTeamId = schedule.getHomeTeamId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CompoundButton only notifies its listener when the checked state actually changes, so
        // the list is (re)loaded through the matching tab handler only if that tab was not already
        // checked.
        tabs.get(App.LIVE_RECORE_LIST_MODE).setChecked(true);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen with a slide-out animation; the method returns true for
        // every item, so no item is passed on to further handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        }
        return true;
    }

    /**
     * Undoes one live record: it removes the row from the database, then reverses that action's
     * increments in the player and team statistics, recomputes derived figures, and for scoring
     * actions writes the new totals back into the schedule.
     */
    public class DeleteRunnable implements Runnable {

        /**
         * Holds the record id as an int; -1 means no record is selected, and run then does
         * nothing.
         */
        Integer v;
        /**
         * Id passed to MatchBiz.deleteFirstShow: the schedule's server id when it has one,
         * otherwise the local schedule id.
         */
        private Long serverScheduleId;


        public void init(int v) {
            this.v = v;
        }

        @Override
        public void run() {
            if (v != -1) {
                // Widens the int id that loadRecords narrowed back into the Long key the DAO
                // expects; for example, 42 becomes 42L.
                Long recordId = Long.valueOf(v.toString());
                LiveRecord record = MatchBiz.liveRecordDao.load(recordId);
                // If the record is already gone, run does nothing; the statistics are only changed
                // when a row was really deleted.
                if (record != null) {
                    // The row is deleted first, but the loaded record object keeps its action,
                    // team and user fields for the steps that follow.
                    MatchBiz.liveRecordDao.delete(record);
                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    if (schedule.getServerScheduleId() != null) {
                        serverScheduleId = schedule.getServerScheduleId();
                    } else {
                        serverScheduleId = selectedScheduleId;
                    }

                    Long homeTeamId = schedule.getHomeTeamId();
                    String action = record.getAction();
                    PlayerStatistics ps = null;
                    // A record without a user is a team-level event, so a PlayerStatistics is
                    // built just from the team; each branch checks isValid before touching or
                    // saving player figures, so ps never has to be null.
                    if (record.getUserId() != null) {
                        ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
                    } else {
                        ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());
                    }
                    TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());
                    // All four foul codes reduce the same P counter on both the player and the
                    // team, and fouls need no recalculation of derived figures.
                    if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
                        if (ps.isValid()) {
                            ps.setP(ps.getP() - 1);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        ts.setP(ts.getP() - 1);
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                    } else if ("r0".equals(action)) {
                        if (ps.isValid()) {
                            ps.setR0(ps.getR0() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setR0(ts.getR0() - 1);
                        calculateTeamSs(ts);
                    } else if ("r".equals(action)) {
                        if (ps.isValid()) {
                            ps.setR(ps.getR() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setR(ts.getR() - 1);
                        calculateTeamSs(ts);
                    } else if ("s".equals(action)) {
                        if (ps.isValid()) {
                            ps.setS(ps.getS() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setS(ts.getS() - 1);
                        calculateTeamSs(ts);
                    } else if ("b".equals(action)) {
                        if (ps.isValid()) {
                            ps.setB(ps.getB() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setB(ts.getB() - 1);
                        calculateTeamSs(ts);
                    } else if ("x1".equals(action)) {
                        if (ps.isValid()) {
                            ps.setX1(ps.getX1() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setX1(ts.getX1() - 1);
                        calculateTeamSs(ts);
                    } else if ("x".equals(action)) {
                        if (ps.isValid()) {
                            ps.setX(ps.getX() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setX(ts.getX() - 1);
                        calculateTeamSs(ts);
                    } else if ("x3".equals(action)) {
                        if (ps.isValid()) {
                            ps.setX3(ps.getX3() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setX3(ts.getX3() - 1);
                        calculateTeamSs(ts);
                    } else if ("t".equals(action)) {
                        if (ps.isValid()) {
                            ps.setT(ps.getT() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setT(ts.getT() - 1);
                        calculateTeamSs(ts);
                    } else if ("a".equals(action)) {
                        if (ps.isValid()) {
                            ps.setA(ps.getA() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setA(ts.getA() - 1);
                        calculateTeamSs(ts);
                    }
                    // 在球队统计每一个投篮统计的次数，进行计算
                    else if ("y1".equals(action)) {
                        ts.setScore(ts.getScore() - (ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).freethrow);
                        // The home or away side is chosen by comparing with the schedule's home
                        // team, so the schedule score always mirrors the team statistic after the
                        // subtraction.
                        if (ts.getTeamId().equals(homeTeamId)) {
                            schedule.setHomeTeamScore(ts.getScore());
                        } else {
                            schedule.setAwayTeamScore(ts.getScore());
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setY1(ts.getY1() - 1);
                        calculateTeamSs(ts);
                        if (ps.isValid()) {
                            ps.setY1(ps.getY1() - 1);
                            ps.setScore(ps.getScore() - (ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).freethrow);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        // The schedule row is saved only in the three scoring branches and the
                        // start branch; the other actions leave it unchanged.
                        MatchBiz.scheduleDao.update(schedule);
                    } else if ("y".equals(action)) {
                        ts.setScore(ts.getScore() - (ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).fieldgoal);
                        ts.setY(ts.getY() - 1);
                        if (ts.getTeamId().equals(homeTeamId)) {
                            schedule.setHomeTeamScore(ts.getScore());
                        } else {
                            schedule.setAwayTeamScore(ts.getScore());
                        }
                        calculateTeamSs(ts);
                        if (ps.isValid()) {
                            ps.setY(ps.getY() - 1);
                            ps.setScore(ps.getScore() - (ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).fieldgoal);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        MatchBiz.scheduleDao.update(schedule);
                    } else if ("y3".equals(action)) {
                        ts.setY3(ts.getY3() - 1);
                        ts.setScore(ts.getScore() - (ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).threepoint);
                        if (ts.getTeamId().equals(homeTeamId)) {
                            schedule.setHomeTeamScore(ts.getScore());
                        } else {
                            schedule.setAwayTeamScore(ts.getScore());
                        }
                        calculateTeamSs(ts);
                        MatchBiz.teamStatisticsDao.update(ts);
                        if (ps.isValid()) {
                            ps.setY3(ps.getY3() - 1);
                            ps.setScore(ps.getScore() - (ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).threepoint);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                        MatchBiz.scheduleDao.update(schedule);
                    } else if ("start".equals(action)) {
                        schedule.setLiveStatus("noStart");
                        MatchBiz.scheduleDao.update(schedule);
                        Intent intent = new Intent();
                        SimpleLiveRecordActivity.this.setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(0, R.anim.slide_out_to_bottom);
                    }

                    // Runs for every action, including ones matched by no branch, in which case
                    // the team statistics are saved unchanged.
                    MatchBiz.teamStatisticsDao.update(ts);
                }

            }
        }

        /**
         * Delegates to the static calculateTeamStatistic of whichever SimpleLivingActivity isSim
         * selects; the figures are recalculated in place on ts, which the caller then saves.
         */
        private void calculateTeamSs(TeamStatistics ts) {
            if (isSim) {
                SimpleLivingActivity.calculateTeamStatistic(ts);
            } else {
                net.renleria.SimpleLivingActivity.calculateTeamStatistic(ts);
            }
        }

        /**
         * The player counterpart of calculateTeamSs; callers save ps through playerStatisticsDao
         * right after it returns.
         */
        private void calculetePlayerSs(PlayerStatistics ps) {
            if (isSim) {
                SimpleLivingActivity.calculatePlayerStatistic(ps);
            } else {
                net.renleria.SimpleLivingActivity.calculatePlayerStatistic(ps);
            }
        }
    }

    /**
     * 加载记录到列表.
     */
    private void loadRecords(int mode) {

        // Three parallel lists: index i of titles, ids and colours always describes the same row,
        // because each loop pass adds exactly one entry to each list.
        ArrayList<String> arrayTitles = new ArrayList<String>();
        ArrayList<Integer> arrayButtonId = new ArrayList<Integer>();
        ArrayList<Integer> arrayColor = new ArrayList<Integer>();
        List<LiveRecord> records;
        switch (mode) {
            case MODE_ALL:
                if (arrayTitles != null) {
                    arrayTitles.clear();
                }
                // Newest first: sorted by part descending, then time descending, with id
                // descending breaking ties between events at the same moment.
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).orderDesc(
                        LiveRecordDao.Properties.Part,
                        LiveRecordDao.Properties.Time,
                        LiveRecordDao.Properties.Id).list();
                break;
            case MODE_SCORE:
                if (arrayTitles != null) {
                    arrayTitles.clear();
                }
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(scoreAction))
                        .orderDesc(
                                LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id).list();
                break;
            case MODE_FAUL:
                if (arrayTitles != null) {
                    arrayTitles.clear();
                }
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(faulAction))
                        .orderDesc(
                                LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id).list();
                break;
            // Any other mode value leaves the current adapter in place.
            default:
                return;
        }

        for (LiveRecord record : records) {
            boolean isNegative = false;
            // Team-level rows show part, time, the team name with spaces removed (or nothing when
            // the name is null) and the action text; "end" and "over" records get the part label
            // repeated before the action text.
            if (record.getUserId() == null) {
                String temp = record.getTeamName();

                arrayTitles.add(String.format("%s %s %s %s",
                        (getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter)),
                        stringtime(record),
                        temp == null ? "" : temp.replace(" ", ""),
                        (("end".equals(record.getAction()) ? getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter) : "")
                                + ("over".equals(record.getAction()) ? getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter) : "")
                                + getString((ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).getActionStr(record.getAction(), isNegative)))));

            } else {
                // Player rows also add the jersey number and player name; here the team name is
                // assumed to be non-null.
                arrayTitles.add(String.format("%s %s %s %s %s %s",
                        (getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter)),
                        stringtime(record),
                        record.getTeamName().replace(" ", ""),
                        record.getJerseyNum() + getString(R.string.text_player_number),
                        record.getPlayerName(),
                        getString((ScheduleSettingActivity.matchrules != null ? ScheduleSettingActivity.matchrules : LeagueScheduleFragment.matchrules).getActionStr(record.getAction(), isNegative))));

            }
            // Colour choice: "end" rows are white. A home row uses hometeamcolor unless it is -1,
            // and otherwise blue, or red when the away colour is already blue. An away row uses
            // awayteamcolor unless it is -1, and otherwise blue only when the home colour is set
            // and not blue, or red in every other case. For example, with both colours at -1, home
            // rows are blue and away rows are red.
            if (!"end".equals(record.getAction())) {
                if (this.homeTeamId.equals(record.getTeamId())) {
                    if (isSim) {
                        if (SimpleLivingActivity.hometeamcolor != -1) {
                            arrayColor.add(SimpleLivingActivity.hometeamcolor);
                        } else {
                            if (SimpleLivingActivity.awayteamcolor != Color.BLUE) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    } else {
                        if (net.renleria.SimpleLivingActivity.hometeamcolor != -1) {
                            arrayColor.add(net.renleria.SimpleLivingActivity.hometeamcolor);
                        } else {
                            if (net.renleria.SimpleLivingActivity.awayteamcolor != Color.BLUE) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    }
                } else {
                    if (isSim) {
                        if (SimpleLivingActivity.awayteamcolor != -1) {
                            arrayColor.add(SimpleLivingActivity.awayteamcolor);
                        } else {
                            if (SimpleLivingActivity.hometeamcolor != Color.BLUE && SimpleLivingActivity.hometeamcolor != -1) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    } else {
                        if (net.renleria.SimpleLivingActivity.awayteamcolor != -1) {
                            arrayColor.add(net.renleria.SimpleLivingActivity.awayteamcolor);
                        } else {
                            if (net.renleria.SimpleLivingActivity.hometeamcolor != Color.BLUE && net.renleria.SimpleLivingActivity.hometeamcolor != -1) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    }
                }
            } else {
                arrayColor.add(Color.WHITE);
            }
            // Narrowed to int for the adapter; DeleteRunnable.run turns it back into a Long key.
            arrayButtonId.add(record.getId().intValue());
        }
        // Each call creates a new adapter, so switching tabs always rebuilds the whole list from
        // the database.
        SimpleDragListAdapter dla = new SimpleDragListAdapter(this, arrayTitles, arrayButtonId, arrayColor, deleteRun);
        recordContainer.setAdapter(dla);

    }

    /**
     * Gives the record at position thisr the part and time of its neighbour in the list.
     */
    public static void ChangeTimeStatus(int thisr, ArrayList<Integer> list) {
        // Set only when the neighbour is taken from the following position, which happens when the
        // moved record is first in the list.
        boolean k = false;
        LiveRecord record = MatchBiz.liveRecordDao.load((long) list.get(thisr));
        LiveRecord recordt = null;
        // The first position copies from the next entry; any other position copies from the
        // previous one. With the list [7, 5, 3] and thisr 0, record 5 is used; with thisr 2,
        // record 5 is used too.
        if (thisr <= 0) {
            if (list.size() > thisr + 1) {
                recordt = MatchBiz.liveRecordDao.load((long) list.get(thisr + 1));
                k = true;
            }

        } else {
            recordt = MatchBiz.liveRecordDao.load((long) list.get(thisr - 1));

        }
        // "end" records are never re-timed or saved here; every other record is saved, unchanged
        // if it has no neighbour.
        if (!"end".equals(record.getAction())) {
            if (recordt != null) {
                // When the first entry's neighbour is an "end" record, the moved record goes to
                // the start of the next part: with the end record in part 2, it becomes part 3 at
                // time 0.
                if (k
                        && "end".equals(recordt.getAction())) {
                    record.setPart(recordt.getPart() + 1);
                    record.setTime(0);
                } else {
                    record.setPart(recordt.getPart());
                    record.setTime(recordt.getTime());
                }
            }
            MatchBiz.liveRecordDao.update(record);
        }
    }

    /**
     * Each tab handler reacts only to becoming checked, stores the mode in App so onResume can
     * restore it, and reloads the list.
     */
    @OnCheckedChanged(R.id.tabAll)
    void tabAllchecked(boolean checked) {
        if (checked) {
            mode = MODE_ALL;
            App.LIVE_RECORE_LIST_MODE = MODE_ALL;
            loadRecords(MODE_ALL);
        }
    }

    @OnCheckedChanged(R.id.tabScore)
    void tabScoreChecked(boolean checked) {
        if (checked) {
            mode = MODE_SCORE;
            App.LIVE_RECORE_LIST_MODE = MODE_SCORE;
            loadRecords(MODE_SCORE);
        }
    }

    @OnCheckedChanged(R.id.tabFaul)
    void tabFaulChecked(boolean checked) {
        if (checked) {
            mode = MODE_FAUL;
            App.LIVE_RECORE_LIST_MODE = MODE_FAUL;
            loadRecords(MODE_FAUL);
        }
    }


    /**
     * Appends to the lists, so it is meant to run once per activity, which onCreate does.
     */
    void initActionFilter() {
        scoreAction.add("y1");
        scoreAction.add("y");
        scoreAction.add("y3");
        faulAction.add("p");
        faulAction.add("wp");
        faulAction.add("jp");
        faulAction.add("dp");
    }

    /**
     * Formats the record's time using the isSim-selected SimpleLivingActivity, so the list shows
     * time the same way the live screen does.
     */
    private String stringtime(LiveRecord record) {
        String timeString;
        if (isSim) {
            timeString = SimpleLivingActivity.getTimeString(record.getTime());
        } else {
            timeString = net.renleria.SimpleLivingActivity.getTimeString(record.getTime());
        }
        return timeString;
    }
}
