/*
 * Shows one match's event log from the local database, newest first, in three tabs: all events,
 * scoring events and fouls. The user can also delete events from the list. onCreate reads the
 * schedule id and the isSim flag from the Intent and picks the match rules. onResume re-checks the
 * tab saved in App.LIVE_RECORE_LIST_MODE, and that tab's change handler calls loadRecords to
 * rebuild the list adapter. The adapter is handed the shared DeleteRunnable, which, once given a
 * record id, deletes that record and takes back the team, player and schedule totals it added.
 * Throughout, isSim decides whether the simulation package's SimpleLivingActivity or
 * net.renleria.SimpleLivingActivity supplies time text, team colours and statistic recalculation.
 */
package net.renleria.simulation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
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
import net.renleria.live.ScheduleSettingActivity;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.TeamStatistics;
import net.renleria.live.model.MatchRules;

/**
 * 模拟比赛的比赛记录
 */
public class SimpleLiveRecordActivity extends BaseActivity {
    /**
     * Supplies the point value of each kind of score and the display string of each action; set
     * once in onCreate.
     */
    private MatchRules matchrules;
    @BindView(R.id.recordContainer)
    ListView recordContainer;

    /**
     * One instance is shared by every adapter built in loadRecords, so the latest init value
     * decides which record run deletes.
     */
    DeleteRunnable deleteRun = new DeleteRunnable();
    /**
     * These three values are also the indexes into tabs (tabAll, tabScore, tabFaul) and the values
     * stored in App.LIVE_RECORE_LIST_MODE, so they must stay 0, 1 and 2 in that order.
     */
    final int MODE_ALL = 0;
    final int MODE_SCORE = 1;
    final int MODE_FAUL = 2;
    int mode = 0;
    @BindViews({R.id.tabAll, R.id.tabScore, R.id.tabFaul})
    List<RadioButton> tabs;
    /**
     * True selects the simulation package's SimpleLivingActivity for time text, colours and
     * statistics; false selects net.renleria.SimpleLivingActivity.
     */
    private boolean isSim = false;
    private Long selectedScheduleId;
    private Long homeTeamId;
    /**
     * Action codes used as SQL IN filters for the score and foul tabs; filled by initActionFilter
     * before any list is loaded.
     */
    List<String> scoreAction = new ArrayList<String>();
    List<String> faulAction = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.simple_record));
        setContentView(R.layout.activity_simple_live_record_new);

        // Uses the rules left in ScheduleSettingActivity first, then those in
        // LeagueScheduleFragment, and falls back to a default MatchRules so that later
        // getActionStr and point lookups have an object to work with.
        if(ScheduleSettingActivity.matchrules!=null){
            matchrules =  ScheduleSettingActivity.matchrules;
        }else
        if(LeagueScheduleFragment.matchrules!=null){
            matchrules =  LeagueScheduleFragment.matchrules;
        }else{
            matchrules = new MatchRules();
        }

        // Must run after setContentView so the bound list and tab views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        initActionFilter();
        // Falls back to id 0 when the extra is absent; the schedule loaded for that id supplies
        // homeTeamId, which loadRecords uses to tell home records from away records.
        selectedScheduleId = getIntent().getLongExtra("scheduleId",0l);
        isSim = getIntent().getBooleanExtra("isSim",false);

        Schedule s = MatchBiz.queryScheduleById(selectedScheduleId);
        homeTeamId = s.getHomeTeamId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking the saved tab fires its OnCheckedChanged handler, which loads the list, so the
        // tab choice survives leaving and returning to the screen.
        tabs.get(App.LIVE_RECORE_LIST_MODE).setChecked(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow closes the screen with the same slide-out animation as the
            // back key.
            case android.R.id.home:
                finish();
                overridePendingTransition(0, R.anim.slide_out_to_bottom);
                break;

        }
        return true;
    }

    /**
     * 加载比赛事件到列表，按时间的逆序列出
     *
     * @param i 列表模式（全部、得分、犯规）
     */
    private void loadRecords(final int i) {
        // The three lists run in parallel: index n in each holds the title, the record id and the
        // row colour of the nth record.
        ArrayList<String> arrayTitles = new ArrayList<String>();
        ArrayList<Integer> arrayButtonId = new ArrayList<Integer>();
        ArrayList<Integer> arrayColor = new ArrayList<Integer>();
        List<LiveRecord> records;
        switch (i) {
            case MODE_ALL:
                if (arrayTitles != null)
                    arrayTitles.clear();
                // Sorting by part, then time, then id, all descending, puts the latest event of
                // the latest period first; ties in time fall back to the later-inserted id.
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).list();
                break;
            case MODE_SCORE:
                if (arrayTitles != null)
                    arrayTitles.clear();
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).where(LiveRecordDao.Properties.Action.in(scoreAction)).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).list();
                break;
            case MODE_FAUL:
                if (arrayTitles != null)
                    arrayTitles.clear();
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).where(LiveRecordDao.Properties.Action.in(faulAction)).orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).list();
                break;
            default:
                return;
        }

        // A record without a user id is a team-level event and gets a four-field title; a player
        // event adds jersey number and player name, giving six fields.
        for (LiveRecord record : records) {
            if (record.getUserId() == null) {
                String temp = record.getTeamName();
                // For "end" and "over" actions the period label is put in front of the action
                // text, so the title names which period ended.
                arrayTitles.add(
                        String.format(
                                "%s %s %s %s",
                                getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter),//节数的部分
                                stringtime(record)
                                ,
                                temp == null ? "" : temp.replace(" ", ""),//队名，去掉空格
                                ("end".equals(record.getAction()) ?
                                        getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter) : "")
                                        + ("over".equals(record.getAction()) ?
                                        getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter) : "")
                                        + getString(matchrules.getActionStr(record.getAction(),false))//事件的部分
                        )
                );
            } else {
                arrayTitles.add(
                        String.format(
                                "%s %s %s %s %s %s",
                                getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter),//节数的部分
                                stringtime(record)
                                ,
                                record.getTeamName().replace(" ", ""),//队名，去掉空格
                                record.getJerseyNum() + getString(R.string.text_player_number),
                                record.getPlayerName(),
                                getString(matchrules.getActionStr(record.getAction(),false))//事件的部分
                        )
                );
            }
            // Colour rule for home-team rows: the home colour unless it is white; if the home
            // colour is white, blue unless the away team uses blue, otherwise red. For example,
            // home white and away blue gives red.
            if (!"end".equals(record.getAction())) {
                if (homeTeamId.equals(record.getTeamId())) {
                    if (isSim) {
                        if (SimpleLivingActivity.hometeamcolor != Color.WHITE) {
                            arrayColor.add(SimpleLivingActivity.hometeamcolor);
                        } else if (SimpleLivingActivity.awayteamcolor != Color.BLUE) {
                            arrayColor.add(Color.BLUE);
                        } else {
                            arrayColor.add(Color.RED);
                        }
                    } else {
                        if (net.renleria.SimpleLivingActivity.hometeamcolor != Color.WHITE) {
                            arrayColor.add(net.renleria.SimpleLivingActivity.hometeamcolor);
                        } else if (net.renleria.SimpleLivingActivity.awayteamcolor != Color.BLUE) {
                            arrayColor.add(Color.BLUE);
                        } else {
                            arrayColor.add(Color.RED);
                        }
                    }

                } else {
                    // Away-team rows use the away colour unless it is white; if it is white, they
                    // use blue only when the home colour is neither blue nor white, otherwise red.
                    // For example, away white and home red gives blue.
                    if (isSim) {
                        if (SimpleLivingActivity.awayteamcolor != Color.WHITE) {
                            arrayColor.add(SimpleLivingActivity.awayteamcolor);
                        } else if (SimpleLivingActivity.hometeamcolor != Color.BLUE && SimpleLivingActivity.hometeamcolor != Color.WHITE) {
                            arrayColor.add(Color.BLUE);
                        } else {
                            arrayColor.add(Color.RED);
                        }
                    } else {
                        if (net.renleria.SimpleLivingActivity.awayteamcolor != Color.WHITE) {
                            arrayColor.add(net.renleria.SimpleLivingActivity.awayteamcolor);
                        } else if (net.renleria.SimpleLivingActivity.hometeamcolor != Color.BLUE && net.renleria.SimpleLivingActivity.hometeamcolor != Color.WHITE) {
                            arrayColor.add(Color.BLUE);
                        } else {
                            arrayColor.add(Color.RED);
                        }
                    }
                }
            } else {
                // Period-end rows are white whichever team they belong to.
                arrayColor.add(Color.WHITE);
            }
            // Ids are stored as int, so a record id beyond the int range would not round-trip when
            // converted back to long.
            arrayButtonId.add(record.getId().intValue());
        }
        // Passing deleteRun lets each row trigger deletion of the record behind it.
        SimpleDragListAdapter dla = new SimpleDragListAdapter(
                this,
                arrayTitles,
                arrayButtonId,
                arrayColor,
                deleteRun);
        recordContainer.setAdapter(dla);

    }

    /**
     * 将事件的时间改为相邻事件的时间：取前一个事件，若为第一个元素则取后一个事件，
     * 此时如果后一个事件为结束事件，则自动移到下一节开头。结束事件本身不修改。
     *
     * @param i     事件在列表中的位置
     * @param refer 按时间逆序排列的事件id
     */
    public static void ChangeTimeStatus(int i, ArrayList<Integer> refer) {
        // Precondition: i must be a valid index into refer, or get throws. Because refer is in
        // reverse time order, refer[i-1] is the next later event.
        LiveRecord record = MatchBiz.liveRecordDao.load((long) refer.get(i).intValue());
        LiveRecord prior = null;
        boolean isF = false;
        if (i > 0)
            prior = MatchBiz.liveRecordDao.load(
                    (long) refer.get(i - 1).intValue()
            );
        else {
            // Only at position 0 is the following (earlier) entry used; isF marks that case so an
            // earlier period-end can move the record into the next period.
            if (refer.size() > i + 1) {
                prior = MatchBiz.liveRecordDao.load(
                        (long) refer.get(i + 1).intValue()
                );
                isF = true;
            }
        }
        if (!"end".equals(record.getAction())) {
            if (prior != null) {
                // Example: at position 0, if the entry after it is the end of part 2, the record
                // becomes part 3 at time 0 instead of taking the time of the end event.
                if (isF && "end".equals(prior.getAction())) {
                    record.setPart(prior.getPart() + 1);
                    record.setTime(0);
                } else {
                    record.setPart(prior.getPart());
                    record.setTime(prior.getTime());
                }
            }
            // When refer has a single entry there is no neighbour, and the record is written back
            // with its part and time unchanged.
            MatchBiz.liveRecordDao.update(record);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first back press (repeat count 0) and closes with the slide-out
        // animation; a held key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @OnCheckedChanged(R.id.tabAll)
    void tabAllchecked(boolean checked) {
        // The handler also fires when a tab is unchecked, so the checked test makes only the newly
        // selected tab reload the list.
        if (checked) {
            mode = MODE_ALL;
            // Stores the mode in App so onResume can reselect this tab.
            App.LIVE_RECORE_LIST_MODE = 0;
            loadRecords(MODE_ALL);
        }
    }

    @OnCheckedChanged(R.id.tabScore)
    void tabScoreChecked(boolean checked) {
        if (checked) {
            mode = MODE_SCORE;
            App.LIVE_RECORE_LIST_MODE = 1;
            loadRecords(MODE_SCORE);
        }
    }

    @OnCheckedChanged(R.id.tabFaul)
    void tabFaulChecked(boolean checked) {
        if (checked) {
            mode = MODE_FAUL;
            App.LIVE_RECORE_LIST_MODE = 2;
            loadRecords(MODE_FAUL);
        }
    }

    void initActionFilter() {
        // The same codes pick the scoring branches in DeleteRunnable, which subtract the
        // free-throw, field-goal and three-point values in that order.
        scoreAction.add("y1");
        scoreAction.add("y");
        scoreAction.add("y3");
        // These four foul codes match the single foul branch in DeleteRunnable that lowers the p
        // counter.
        faulAction.add("p");
        faulAction.add("wp");
        faulAction.add("jp");
        faulAction.add("dp");
    }


    /**
     * Formats the record's time with the formatter of whichever living screen isSim selects.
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

    /**
     * Deletes one live record and takes back what it added to player, team and schedule totals;
     * init must be called with a record id first, and -1 makes run do nothing.
     */
    public class DeleteRunnable implements Runnable {
        /**
         * Holds the schedule's server id when it has one, else the local schedule id; it is passed
         * to deleteFirstShow.
         */
        private Long serverScheduleId;

        Integer v;

        public void init(int v) {
            this.v = v;
        }

        @Override
        public void run() {
            //删除比赛事件，并从球员和球队的统计中减去相对应的数目
            if (v != -1) {
                // The record is loaded by id and removed from the database before the totals are
                // adjusted; an id with no stored record ends the run with nothing changed.
                LiveRecord record;
                Long recordId = Long.valueOf(v.toString());
                record = MatchBiz.liveRecordDao.load(recordId);
                if (record == null)
                    return;
                MatchBiz.liveRecordDao.delete(record);

                Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                if (schedule.getServerScheduleId() != null)
                    serverScheduleId = schedule.getServerScheduleId();
                else serverScheduleId = selectedScheduleId;
                Long homeTeamId = schedule.getHomeTeamId();
                String action = record.getAction();
                TeamStatistics ts;
                PlayerStatistics ps;
                // Team-level records have no player row, so a PlayerStatistics is built from the
                // team id and name. The isValid checks below decide whether the player counters
                // are touched.
                if (record.getUserId() != null) {
                    ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
                } else {
                    ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());
                }
                ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());

                // Fouls lower the player and team foul counts. Unlike the other branches they make
                // no call to recalculate derived statistics.
                if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)
                        ) {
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
                } else if ("y1".equals(action)) {

                    // Scoring branches subtract the rule's point value and copy the new team score
                    // into the schedule's home or away score. Example: with freethrow 1 and a team
                    // score of 50, the team and schedule score both become 49.
                    ts.setScore(ts.getScore() - matchrules.freethrow);
                    if (ts.getTeamId().equals(homeTeamId))
                        schedule.setHomeTeamScore(ts.getScore());
                    else schedule.setAwayTeamScore(ts.getScore());
                    MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);

                    ts.setY1(ts.getY1() - 1);
                    calculateTeamSs(ts);
                    if (ps.isValid()) {

                        ps.setY1(ps.getY1() - 1);
                        ps.setScore(ps.getScore() - matchrules.freethrow);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }

                    MatchBiz.scheduleDao.update(schedule);
                } else if ("y".equals(action)) {

                    ts.setScore(ts.getScore() - matchrules.fieldgoal);
                    ts.setY(ts.getY() - 1);
                    // The home or away side is chosen by comparing the statistics row's team id
                    // with the schedule's home team id.
                    if (ts.getTeamId().equals(homeTeamId))
                        schedule.setHomeTeamScore(ts.getScore());
                    else schedule.setAwayTeamScore(ts.getScore());
                    calculateTeamSs(ts);
                    if (ps.isValid()) {
                        ps.setY(ps.getY() - 1);
                        ps.setScore(ps.getScore() - matchrules.fieldgoal);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);
                    MatchBiz.scheduleDao.update(schedule);
                } else if ("y3".equals(action)) {

                    ts.setY3(ts.getY3() - 1);
                    ts.setScore(ts.getScore() - matchrules.threepoint);
                    if (ts.getTeamId().equals(homeTeamId))
                        schedule.setHomeTeamScore(ts.getScore());
                    else schedule.setAwayTeamScore(ts.getScore());
                    calculateTeamSs(ts);
                    MatchBiz.teamStatisticsDao.update(ts);
                    if (ps.isValid()) {
                        ps.setY3(ps.getY3() - 1);
                        ps.setScore(ps.getScore() - matchrules.threepoint);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(SimpleLiveRecordActivity.this, record.getId(), serverScheduleId);

                    MatchBiz.scheduleDao.update(schedule);
                } else if ("start".equals(action)) {

                    // Deleting the start event sets the schedule back to "noStart" and closes the
                    // screen with RESULT_OK so the caller can react.
                    schedule.setLiveStatus("noStart");
                    MatchBiz.scheduleDao.update(schedule);

                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(0, R.anim.slide_out_to_bottom);

                }

                // Saves the team row after every branch. For an action no branch matches, the row
                // is saved unchanged and the record stays deleted.
                MatchBiz.teamStatisticsDao.update(ts);
            }


        }

        /**
         * Recomputes the team's derived figures through the living screen isSim selects; it is
         * called after a counter changes and before the row is saved.
         */
        private void calculateTeamSs(TeamStatistics ts) {
            if (isSim) {
                SimpleLivingActivity.calculateTeamStatistic(ts);
            } else {
                net.renleria.SimpleLivingActivity.calculateTeamStatistic(ts);
            }
        }

        /**
         * Player counterpart of calculateTeamSs, called before the player row is saved.
         */
        private void calculetePlayerSs(PlayerStatistics ps) {
            if (isSim) {
                SimpleLivingActivity.calculatePlayerStatistic(ps);
            } else {
                net.renleria.SimpleLivingActivity.calculatePlayerStatistic(ps);
            }
        }
    }
}
