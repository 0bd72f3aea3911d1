/*
 * Shows the recorded events of one match as a list, filtered to all events, scoring events or
 * fouls, and lets a row be deleted with its statistics rolled back. onCreate picks the match rules
 * from static fields of other screens, reads the schedule id and the simulation flag, and caches
 * the home team id. onResume then checks the tab saved in App.LIVE_RECORE_LIST_MODE, and that
 * tab's handler calls loadRecords. loadRecords turns each record into a title, an id and a team
 * color taken from the static colors of the simulation or live LivingActivity, and hands them with
 * a shared DeleteRunnable to a DragListAdapter. DeleteRunnable removes a record by id and
 * subtracts its effect from player, team and schedule data, while the static ChangeTimeStatus
 * rewrites a record's part and time from its neighbour in an id list.
 */
package net.renleria.simulation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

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
 * Keeps the selected schedule, its home team and the active filter mode as state; every list
 * rebuild and every delete reads these fields.
 */
public class LiveRecordActivity extends BaseActivity {

    @BindView(R.id.recordContainer) ListView recordContainer;
    @BindView(R.id.ivBack)                ImageButton ivBack;
    /**
     * The tab order all, score, foul must match MODE_ALL, MODE_SCORE and MODE_FAUL, because
     * onResume indexes this list with the stored mode.
     */
    @BindViews({R.id.tabAll, R.id.tabScore, R.id.tabFaul}) List<RadioButton> tabs;
    /**
     * Supplies the action labels shown in each row and the point values subtracted when a scoring
     * record is deleted.
     */
    private MatchRules matchrules;
    /**
     * Local schedule id from the intent, 0 when the extra is absent; used both for the record
     * query and for the statistics lookups on delete.
     */
    private Long selectedScheduleId;
    /**
     * Cached once in onCreate and compared with each record's team id to choose home or away
     * coloring.
     */
    private Long homeTeamId;
    /**
     * A single delete task that is shared by every adapter built in loadRecords.
     */
    DeleteRunnable deleteRun=new DeleteRunnable();
    /**
     * These mode values double as indexes into tabs and as the value stored in
     * App.LIVE_RECORE_LIST_MODE.
     */
    final int MODE_ALL = 0;
    final int MODE_SCORE = 1;
    final int MODE_FAUL = 2;
    int mode = MODE_ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.liverecord_aty_new);
        // The rules come from whichever of the two screens left a non-null static MatchRules,
        // checked in that order; otherwise defaults are used.
        if (ScheduleSettingActivity.matchrules != null) {
            matchrules = ScheduleSettingActivity.matchrules;
        } else if (LeagueScheduleFragment.matchrules != null) {
            matchrules = LeagueScheduleFragment.matchrules;
        } else {
            matchrules = new MatchRules();
        }
        // Binding has to follow setContentView so the views exist, and it must happen before
        // onResume reads tabs.
        ButterKnife.bind(this);
        // The filter lists must be filled before the first loadRecords, which onResume triggers
        // after onCreate.
        initActionFilter();
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0L);
        // isSim chooses between the simulation LivingActivity in this package and the live one,
        // for both row colors and clock text.
        isSim=getIntent().getBooleanExtra("isSim",false);
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        homeTeamId = schedule.getHomeTeamId();
    }

    /**
     * The field initializer runs at construction, before onCreate overwrites the value from the
     * intent.
     */
    private boolean isSim=false;
    /**
     * Queries this schedule's records with the mode's filter and builds three index-aligned lists
     * (title, record id, row color), then replaces the list adapter.
     */
    private void loadRecords(int mode) {
        List<LiveRecord> records = null;
        switch (mode) {
            case MODE_ALL:
                // Descending Part, Time, then the record id puts the latest record on top.
                // ChangeTimeStatus relies on this order to find neighbours.
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).
                        orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).
                        list();
                break;
            case MODE_SCORE:
                // Keeps only the action codes listed in scoreAction, in the same newest-first
                // order as the full list.
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).
                        where(LiveRecordDao.Properties.Action.in(scoreAction)).
                        orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).
                        list();
                break;
            case MODE_FAUL:
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId).
                        where(LiveRecordDao.Properties.Action.in(faulAction)).
                        orderDesc(LiveRecordDao.Properties.Part, LiveRecordDao.Properties.Time, LiveRecordDao.Properties.Id).
                        list();
                break;
        }
        // records stays null only when mode is none of the three constants, and the list is then
        // left as it was.
        if (records == null) return;
        ArrayList<String> arrayTitles=new ArrayList<String>();
        ArrayList<Integer> arrayButtonId=new ArrayList<Integer>();
        ArrayList<Integer> arrayColor=new ArrayList<Integer>();
        for (LiveRecord record : records) {
            // Rows without a user id have no player fields; a null team name prints as blank, and
            // an end record repeats its quarter before the action label.
            if (record.getUserId() == null) {
                String temp = record.getTeamName();
                arrayTitles.add(String.format("%s %s %s %s", getString(
                                R.string.text_No) + record.getPart()
                                + getString(R.string.text_quarter),
                        stringtime(record),
                        temp == null ? "" : temp.replace(" ", ""),
                        ("end".equals(record.getAction()) ? (getString(R.string.text_No) + record
                                .getPart() + getString(R.string.text_quarter)) : "")
                                + getString(matchrules.getActionStr(record
                                .getAction(), true))));
            } else {
                // Player rows add the jersey number with the text_player_number suffix and the
                // player name; spaces are stripped from the team name in both row forms.
                arrayTitles.add(String.format("%s %s %s %s %s %s", getString(
                                R.string.text_No)
                                + record.getPart()
                                + getString(R.string.text_quarter),
                        stringtime(record), record
                                .getTeamName().replace(
                                        " ", ""), record
                                .getJerseyNum() + getString(R.string.text_player_number),
                        record.getPlayerName(), getString(matchrules
                                .getActionStr(record.getAction(),
                                        true))));
            }
            // End records skip team coloring and are drawn white.
            if (!"end".equals(record.getAction())) {
                //设置队伍的颜色
                if (homeTeamId.equals(record.getTeamId())) {//主队
                    // Home rows use the home color unless it is white; then they use blue, or red
                    // when the away color is already blue. Example: with a white home color and a
                    // blue away color, home rows get red.
                    if(isSim) {
                        if (LivingActivity.hometeamcolor != Color.WHITE) {
                            arrayColor.add(LivingActivity.hometeamcolor);
                        } else {
                            if (LivingActivity.awayteamcolor != Color.BLUE) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    }else{
                        // Uses the same color rules, read from the live-match screen's static
                        // colors.
                        if (net.renleria.live.LivingActivity.hometeamcolor != Color.WHITE) {
                            arrayColor.add(net.renleria.live.LivingActivity.hometeamcolor);
                        } else {
                            if (net.renleria.live.LivingActivity.awayteamcolor != Color.BLUE) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    }

                } else {//客队
                    // Away rows use the away color unless it is white; then they use blue, unless
                    // the home color is blue or white, in which case red. Example: if both colors
                    // are white, home rows get blue and away rows get red, so the sides still
                    // differ.
                    if(isSim) {
                        if (LivingActivity.awayteamcolor != Color.WHITE) {
                            arrayColor.add(LivingActivity.awayteamcolor);
                        } else {
                            if (LivingActivity.hometeamcolor != Color.BLUE && LivingActivity.hometeamcolor != Color.WHITE) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    }else{
                        if (net.renleria.live.LivingActivity.awayteamcolor != Color.WHITE) {
                            arrayColor.add(net.renleria.live.LivingActivity.awayteamcolor);
                        } else {
                            if (net.renleria.live.LivingActivity.hometeamcolor != Color.BLUE && net.renleria.live.LivingActivity.hometeamcolor != Color.WHITE) {
                                arrayColor.add(Color.BLUE);
                            } else {
                                arrayColor.add(Color.RED);
                            }
                        }
                    }

                }
            }else{//比赛结束记录，属于控制类
                arrayColor.add(Color.WHITE);
            }
            // The id goes at the same position as its title and color so the three lists stay
            // aligned for the adapter; the Long id is narrowed to int here.
            arrayButtonId.add(record.getId().intValue());
        }
        // A new adapter is built on every load, always with the same DeleteRunnable instance.
        DragListAdapter adapter=new DragListAdapter(this, arrayTitles, arrayButtonId,arrayColor, deleteRun);
        recordContainer.setAdapter(adapter);
    }
    /**
     * 删除前把要删除的记录的节和时间改成相邻记录的节和时间
     * @param del_index 删除的index
     * @param recList 记录列表
     */
    public static void ChangeTimeStatus(int del_index,ArrayList<Integer> recList){
        // Set when the neighbour has to come from below because the deleted row is at the top.
        boolean topNull=false;
        LiveRecord current=MatchBiz.liveRecordDao.load(recList.get(del_index).longValue());
        LiveRecord otherRecord=null;
        // With the descending order loadRecords uses, index-1 is the row above, which is later or
        // equal in part and time.
        if(del_index>0){
            otherRecord=MatchBiz.liveRecordDao.load(recList.get(del_index-1).longValue());
        }else{//前一条不存在
            // At index 0 the row below is used if one exists; with a single entry otherRecord
            // stays null.
            if(recList.size()>(del_index+1)){//判断后一个是否存在
                otherRecord=MatchBiz.liveRecordDao.load(recList.get(del_index+1).longValue());
                topNull=true;
            }
        }
        //删除最后的结束就没有必要处理了。
        if(!"end".equals(current.getAction())) {
            if(otherRecord!=null){
                if(topNull){
                    // If the top row is being deleted and the row below ends a quarter, the record
                    // moves to the start of the next quarter. Example: below is the end of part 3,
                    // so current becomes part 4 with time 0.
                    if("end".equals(otherRecord.getAction())){
                        current.setPart(otherRecord.getPart().intValue()+1);
                        current.setTime(0);
                    }else{
                        current.setPart(otherRecord.getPart());
                        current.setTime(otherRecord.getTime());
                    }
                }else{
                    // Otherwise the record takes the part and time of the row above. Example: the
                    // above row at part 2, time 150 gives current part 2, time 150.
                    current.setPart(otherRecord.getPart());
                    current.setTime(otherRecord.getTime());
                }
            }
            // The record is saved even when no neighbour was found, and then its values are
            // unchanged.
            MatchBiz.liveRecordDao.update(current);
        }
    }
    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /**
     * The handler also runs when the tab is unchecked, and that call does nothing. The mode goes
     * into a static field so the next instance of this screen reopens on the same tab through
     * onResume.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Checking the stored tab fires its handler, which loads the list. CompoundButton only
        // notifies on a real state change, so a tab that is already checked is not reloaded here.
        this.tabs.get(App.LIVE_RECORE_LIST_MODE).setChecked(true);
    }

    /**
     * Action codes used in the in() filters of loadRecords, filled by initActionFilter.
     */
    List<String> scoreAction = new ArrayList<String>();
    List<String> faulAction = new ArrayList<String>();

    /**
     * Appends to the lists, so each call adds another copy of the codes; onCreate calls it once.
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
     * Formats the record time with the same simulation or live switch used for the colors.
     */
    private String stringtime(LiveRecord record) {
        if (!isSim)
            return net.renleria.live.LivingActivity.getTimeString(record.getTime());
        return LivingActivity.getTimeString(record.getTime());
    }


    /**
     * Callers set the target id with init before each run; an id of -1 makes run do nothing.
     */
    public class DeleteRunnable implements Runnable {
        Integer recordIdValue;
        /**
         * Passed to deleteFirstShow: the schedule's server id when it has one, else the local
         * schedule id.
         */
        private Long serverScheduleId;

        public void init(int recordId) {
            recordIdValue = recordId;
        }

        public DeleteRunnable() {
        }

        @Override
        public void run() {
            if(recordIdValue!=-1){
                Long deleteid = Long.valueOf(recordIdValue.toString());
                LiveRecord record = MatchBiz.liveRecordDao.load(deleteid);
                // A record that no longer loads ends the run without touching any statistics.
                if (record == null) return;
                // The row is removed first; the steps that follow only revert the counters derived
                // from it.
                MatchBiz.liveRecordDao.delete(record);
                Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                if (schedule.getServerScheduleId() != null) {
                    serverScheduleId = schedule.getServerScheduleId();
                } else {
                    serverScheduleId = selectedScheduleId;
                }
                // Taken from the freshly loaded schedule and used to decide which score field of
                // the schedule to overwrite.
                Long homeTeamId = schedule.getHomeTeamId();
                String action = record.getAction();
                PlayerStatistics ps;
                // Player records revert that player's stored stats. Team-level records get a new
                // PlayerStatistics built from team id and name, and every branch changes ps only
                // when isValid() holds.
                if (record.getUserId() != null) {
                    ps = MatchBiz.queryPlayerStatistics(selectedScheduleId,
                            record.getTeamId(), record.getUserId());
                } else {
                    ps = new PlayerStatistics(record.getTeamId(),
                            record.getTeamName());
                }
                // Team stats are reverted in the action's branch and saved once after the chain.
                TeamStatistics ts = MatchBiz.queryTeamStatistics(
                        selectedScheduleId, record.getTeamId());
                // The four foul codes only decrement p; derived stats are not recomputed for
                // fouls.
                if ("p".equals(action) || "jp".equals(action)
                        || "wp".equals(action) || "dp".equals(action)) {
                    if (ps.isValid()) {
                        ps.setP(ps.getP() - 1);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    ts.setP(ts.getP() - 1);
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                } else if ("r0".equals(action)) {//前场篮板
                    // Counting actions follow one pattern: decrement the player counter and
                    // recompute the player's derived stats, call deleteFirstShow, then decrement
                    // the team counter and recompute team stats.
                    if (ps.isValid()) {
                        ps.setR0(ps.getR0() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);

                    ts.setR0(ts.getR0() - 1);
                    calculateTeamSs(ts);
                } else if ("r".equals(action)) {//防守
                    if (ps.isValid()) {
                        ps.setR(ps.getR() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setR(ts.getR() - 1);
                    calculateTeamSs(ts);
                } else if ("s".equals(action)) {//抢断
                    if (ps.isValid()) {
                        ps.setS(ps.getS() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setS(ts.getS() - 1);
                    calculateTeamSs(ts);
                } else if ("b".equals(action)) {//盖帽
                    if (ps.isValid()) {
                        ps.setB(ps.getB() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setB(ts.getB() - 1);
                    calculateTeamSs(ts);
                }
                else if ("x1".equals(action)) {
                    if (ps.isValid()) {
                        ps.setX1(ps.getX1() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setX1(ts.getX1() - 1);
                    calculateTeamSs(ts);
                } else if ("x".equals(action)) {//2分投篮
                    if (ps.isValid()) {
                        ps.setX(ps.getX() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setX(ts.getX() - 1);
                    calculateTeamSs(ts);
                } else if ("x3".equals(action)) {//3分投篮

                    if (ps.isValid()) {
                        ps.setX3(ps.getX3() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setX3(ts.getX3() - 1);
                    calculateTeamSs(ts);
                } else if ("t".equals(action)) {//失误
                    if (ps.isValid()) {
                        ps.setT(ps.getT() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setT(ts.getT() - 1);
                    calculateTeamSs(ts);
                } else if ("a".equals(action)) {//助攻
                    if (ps.isValid()) {
                        ps.setA(ps.getA() - 1);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setA(ts.getA() - 1);
                    calculateTeamSs(ts);
                } else if ("y1".equals(action)) {//罚球
                    // Scoring deletes subtract the rule's point value and copy the new team total
                    // into whichever schedule score belongs to that team. Example: with freethrow
                    // 1, a home team at 45 drops to 44, and the home score becomes 44.
                    ts.setScore(ts.getScore()
                            - matchrules.freethrow);
                    if (ts.getTeamId().equals(homeTeamId))
                        schedule.setHomeTeamScore(ts.getScore());
                    else
                        schedule.setAwayTeamScore(ts.getScore());
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    ts.setY1(ts.getY1() - 1);
                    calculateTeamSs(ts);
                    if (ps.isValid()) {
                        ps.setY1(ps.getY1() - 1);
                        ps.setScore(ps.getScore()
                                - matchrules.freethrow);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    // The schedule is saved so its scoreboard matches the reverted team totals.
                    MatchBiz.scheduleDao.update(schedule);
                } else if ("y".equals(action)) {//2分得分
                    ts.setScore(ts.getScore()
                            - matchrules.fieldgoal);
                    ts.setY(ts.getY() - 1);
                    if (ts.getTeamId().equals(homeTeamId))
                        schedule.setHomeTeamScore(ts.getScore());
                    else
                        schedule.setAwayTeamScore(ts.getScore());
                    calculateTeamSs(ts);
                    if (ps.isValid()) {
                        ps.setY(ps.getY() - 1);
                        ps.setScore(ps.getScore()
                                - matchrules.fieldgoal);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    MatchBiz.scheduleDao.update(schedule);
                } else if ("y3".equals(action)) {//3分得分

                    ts.setY3(ts.getY3() - 1);
                    ts.setScore(ts.getScore()
                            - matchrules.threepoint);
                    if (ts.getTeamId().equals(homeTeamId))
                        schedule.setHomeTeamScore(ts.getScore());
                    else
                        schedule.setAwayTeamScore(ts.getScore());
                    calculateTeamSs(ts);
                    // In this branch ts is saved here and again after the chain.
                    MatchBiz.teamStatisticsDao.update(ts);
                    if (ps.isValid()) {
                        ps.setY3(ps.getY3() - 1);
                        ps.setScore(ps.getScore()
                                - matchrules.threepoint);
                        calculetePlayerSs(ps);
                        MatchBiz.playerStatisticsDao.update(ps);
                    }
                    MatchBiz.deleteFirstShow(LiveRecordActivity.this,
                            record.getId(), serverScheduleId);
                    MatchBiz.scheduleDao.update(schedule);
                } else if ("start".equals(action)) {
                    schedule.setLiveStatus("noStart");
                    MatchBiz.scheduleDao.update(schedule);
                    Intent intent=new Intent();
                    LiveRecordActivity.this.setResult(RESULT_OK,intent);
                    LiveRecordActivity.this.finish();
                }
                // Reached for every action, including end, start and unknown codes, so team stats
                // are written even when nothing changed.
                MatchBiz.teamStatisticsDao.update(ts);
            }
        }

        /**
         * Always delegates to the live-match screen, even in simulation mode, unlike the time and
         * color lookups.
         */
        private void calculetePlayerSs(PlayerStatistics ps) {
            net.renleria.live.LivingActivity.calculatePlayerStatistic(ps);
        }

        private void calculateTeamSs(TeamStatistics ts) {
            net.renleria.live.LivingActivity.calculateTeamStatistic(ts);
        }
    }
}
