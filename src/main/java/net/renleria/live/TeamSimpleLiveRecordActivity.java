/*
 * Shows one match's recorded events as a list that can be filtered to all events, to the
 * scoreAction codes or to the faulAction codes, and undoes a deleted event's effects. onCreate
 * reads the schedule id from the intent, fills both action filters and keeps the home team id.
 * onResume checks the remembered tab, and that tab's listener rebuilds the list through
 * loadRecords. The single DeleteRunnable is handed to every adapter; when run, it deletes one
 * record and walks the player statistics, team statistics and schedule score back by that one
 * event. ChangeTimeStatus separately rewrites a record's part and time from a neighbouring record
 * in a list of ids.
 */
package net.renleria.live;

import android.app.Activity;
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
import net.renleria.TeamScheduleSettingActivity;
import net.renleria.TeamSimpleLivingActivity;
import net.renleria.common.App;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.common.TeamSimpleDragListAdapter;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.TeamStatistics;

/**
 * 实况录制- 记录面板
 */
public class TeamSimpleLiveRecordActivity extends BaseActivity {


    /**
     * The binding order gives indexes 0, 1 and 2, which match the MODE constants and the values
     * stored in App.LIVE_RECORE_LIST_MODE, so onResume can pick a tab by that stored number.
     */
    @BindViews({R.id.tabAll, R.id.tabScore, R.id.tabFaul})
    List<RadioButton> tabs;

    @BindView(R.id.recordContainer)
    ListView recordContainer;
    /**
     * One instance is shared by every adapter that loadRecords builds, so the record it acts on is
     * whatever id was last passed to init.
     */
    DeleteRunnable deleteRun = new DeleteRunnable();
    private GestureDetector mGestureDetector;
    /**
     * homeTeamId is read in onCreate and only chooses row colours; selectedScheduleId scopes every
     * list query and every statistics lookup during deletion.
     */
    private Long homeTeamId, selectedScheduleId;


    /**
     * The three values are used both as the loadRecords switch cases and as the tab indexes.
     */
    final int MODE_ALL = 0;
    final int MODE_SCORE = 1;
    final int MODE_FAUL = 2;
    int mode = MODE_ALL;

    /**
     * Both lists are filled once by initActionFilter and used as IN lists in the filtered queries,
     * so a code missing here never shows in that tab.
     */
    List<String> scoreAction = new ArrayList<String>();
    List<String> faulAction = new ArrayList<String>();



    /**
     * Reverses one live record: it loads and deletes the record, then lowers the counter that
     * matches the record's action on the player and on the team, recomputes the derived figures
     * and saves; scoring actions also lower the points and rewrite the schedule score.
     */
    public class DeleteRunnable implements Runnable
    {
        /**
         * Holds the row's record id as an int; -1 makes run do nothing.
         */
        Integer liveRecordId;
        /**
         * Passed to deleteFirstShow: the schedule's server id when one is set, otherwise the local
         * schedule id.
         */
        private Long serverScheduleId;

        public void init(int id){
            liveRecordId = id;
        }

        @Override
        public void run() {
            // The int-to-Long conversion below exists because the DAO is keyed by Long; the local
            // variable shadows the field from there on.
            if(liveRecordId != -1)
            {
                Long liveRecordId = Long.valueOf(this.liveRecordId.toString());
                PlayerStatistics ps;
                TeamStatistics ts;
                Schedule schedule;
                LiveRecord liveRecord = MatchBiz.liveRecordDao.load(liveRecordId);
                // An id whose record is already gone leaves every table untouched.
                if(liveRecord != null)
                {
                    MatchBiz.liveRecordDao.delete(liveRecord);
                    schedule = MatchBiz.queryScheduleById(selectedScheduleId);
                    if(schedule.getServerScheduleId() != null)
                        serverScheduleId = schedule.getServerScheduleId();
                    else serverScheduleId = selectedScheduleId;
                    // Despite its name, this holds the schedule's home team id; the scoring
                    // branches compare the team statistics' team id with it to decide whether the
                    // home or the away score receives the team's new total.
                    Long getGuestTeamId = schedule.getHomeTeamId();
                    String action = liveRecord.getAction();
                    // Per-player statistics are queried only for records with a user; a team-level
                    // record gets a new PlayerStatistics built from team id and name, and
                    // ps.isValid() gates every player change below.
                    if(liveRecord.getUserId() != null){
                        ps = MatchBiz.queryPlayerStatistics(selectedScheduleId,liveRecord.getTeamId(),liveRecord.getUserId());
                    } else{
                        ps = new PlayerStatistics(liveRecord.getTeamId(),liveRecord.getTeamName());
                    }
                    ts = MatchBiz.queryTeamStatistics(selectedScheduleId, liveRecord.getTeamId());

                    // These four codes all lower the same P counter on player and team; this
                    // branch saves the player but does not run the team recalculation, and the
                    // team is saved at the end of run.
                    if ("p".equals(action)|| "jp".equals(action)|| "wp".equals(action)|| "dp".equals(action)){
                        if(ps.isValid()) {
                            ps.setP(ps.getP() - 1);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        ts.setP(ts.getP()-1);
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                    }else if("r0".equals(action)){
                        // Branches r0 through a share one pattern: lower the player counter,
                        // recompute, save the player, call deleteFirstShow, then lower the team
                        // counter and recompute; the team save comes after the chain.
                        if(ps.isValid()) {
                            ps.setR0(ps.getR0()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);

                        ts.setR0(ts.getR0()-1);
                        calculateTeamSs(ts);
                    }else if("r".equals(action)){
                        if(ps.isValid()) {
                            ps.setR(ps.getR()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setR(ts.getR() - 1);
                        calculateTeamSs(ts);
                    }else if("s".equals(action)){
                        if(ps.isValid()) {
                            ps.setS(ps.getS()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setS(ts.getS()-1);
                        calculateTeamSs(ts);
                    }else if("b".equals(action)){
                        if(ps.isValid()) {
                            ps.setB(ps.getB()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setB(ts.getB()-1);
                        calculateTeamSs(ts);
                    }else if("x1".equals(action)){
                        if(ps.isValid()) {
                            ps.setX1(ps.getX1()- 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setX1( ts.getX1()-1);
                        calculateTeamSs(ts);
                    }else if("x".equals(action)){
                        if(ps.isValid()) {
                            ps.setX(ps.getX()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setX(ts.getX()-1);
                        calculateTeamSs(ts);
                    }else if("x3".equals(action)){
                        if(ps.isValid()) {
                            ps.setX3(ps.getX3()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setX3(ts.getX3()-1);
                        calculateTeamSs(ts);
                    }else if("t".equals(action)){
                        if(ps.isValid()) {
                            ps.setT(ps.getT()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setT(ts.getT()-1);
                        calculateTeamSs(ts);
                    }else if("a".equals(action)){
                        if(ps.isValid()) {
                            ps.setA(ps.getA()-1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setA(ts.getA()-1);
                        calculateTeamSs(ts);
                    }else if("y1".equals(action)){
                        // Points come off using the current match rules. For example, with
                        // freethrow 1 and a team score of 20, the team drops to 19, and that 19 is
                        // copied into the schedule score for the team's side.
                        ts.setScore(ts.getScore() -
                                TeamScheduleSettingActivity.matchrules.freethrow  );
                        if(ts.getTeamId().equals(getGuestTeamId)) {
                            schedule.setHomeTeamScore(ts.getScore());
                        }else{
                            schedule.setAwayTeamScore(ts.getScore());
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        ts.setY1(ts.getY1()-1);
                        calculateTeamSs(ts);
                        if (ps.isValid()) {
                            ps.setY1(ps.getY1() -1);
                            ps.setScore(
                                    ps.getScore() - TeamScheduleSettingActivity.matchrules.freethrow*1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        // The schedule is saved here because only the scoring branches change its
                        // scores.
                        MatchBiz.scheduleDao.update(schedule);
                    }else if("y".equals(action)){
                        // Same as the y1 case but uses matchrules.fieldgoal: with fieldgoal 2, a
                        // team on 10 ends on 8, and the player's score falls by 2 as well.
                        ts.setScore( ts.getScore() -
                                TeamScheduleSettingActivity.matchrules.fieldgoal);
                        ts.setY(ts.getY() -1);
                        if(ts.getTeamId().equals(getGuestTeamId)) {
                            schedule.setHomeTeamScore(ts.getScore());
                        }else{
                            schedule.setAwayTeamScore(ts.getScore());
                        }
                        calculateTeamSs(ts);
                        if (ps.isValid()) {
                            ps.setY(ps.getY() - 1);
                            ps.setScore(ps.getScore() - TeamScheduleSettingActivity.matchrules.fieldgoal*1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        MatchBiz.scheduleDao.update(schedule);

                    }else if("y3".equals(action)){
                        // Uses matchrules.threepoint; this branch also saves the team statistics
                        // directly before the player update.
                        ts.setY3( ts.getY3() -1);
                        ts.setScore( ts.getScore() -
                                TeamScheduleSettingActivity.matchrules.threepoint );
                        if(ts.getTeamId().equals(getGuestTeamId)) {
                            schedule.setHomeTeamScore(ts.getScore());
                        }else{
                            schedule.setAwayTeamScore(ts.getScore());
                        }
                        calculateTeamSs(ts);
                        MatchBiz.teamStatisticsDao.update(ts);
                        if (ps.isValid()) {
                            ps.setY3(ps.getY3() - 1);
                            ps.setScore(
                                    ps.getScore() - TeamScheduleSettingActivity.matchrules.threepoint*1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(TeamSimpleLiveRecordActivity.this, liveRecord.getId(), serverScheduleId);
                        MatchBiz.scheduleDao.update(schedule);
                    }else if("start".equals(action)){
                        // Deleting the start record puts the schedule back to the "before" live
                        // status and closes this screen with RESULT_OK. The team statistics are
                        // still saved after this chain.
                        schedule.setLiveStatus("before");
                        MatchBiz.scheduleDao.update(schedule);
                        Intent intentResult = new Intent();
                        TeamSimpleLiveRecordActivity.this.setResult(Activity.RESULT_OK, intentResult);
                        TeamSimpleLiveRecordActivity.this.finish();
                        overridePendingTransition(0, R.anim.slide_out_to_bottom);
                    }


                    // One team save covers every branch; an action code that matches no branch
                    // changes no counters, so this save then only rewrites the loaded values.
                    MatchBiz.teamStatisticsDao.update(ts);
                }
            }
        }

        /**
         * The team branches call this after changing a counter and before the team is saved, so
         * that TeamSimpleLivingActivity.calculateTeamStatistic sees the new count.
         */
        private void calculateTeamSs(TeamStatistics ts) {
            TeamSimpleLivingActivity.calculateTeamStatistic(ts);

        }
        /**
         * Same for a player: TeamSimpleLivingActivity.calculatePlayerStatistic runs after the
         * counter change and before playerStatisticsDao.update.
         */
        private void calculetePlayerSs(PlayerStatistics ps) {
            TeamSimpleLivingActivity.calculatePlayerStatistic(ps);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: ButterKnife must bind before the tabs are touched, and the filters and
        // homeTeamId must be set before onResume checks a tab and triggers loadRecords.
        setTitle(getString(R.string.simple_record));
        setContentView(R.layout.activity_simple_live_record);
        ButterKnife.bind(this);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        initActionFilter();
        // A missing extra yields schedule id 0, which is then looked up like any other id.
        selectedScheduleId=getIntent().getLongExtra("scheduleId", 0L);
        Schedule sc = MatchBiz.queryScheduleById(selectedScheduleId);
        homeTeamId = sc.getHomeTeamId();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checking the stored tab fires its OnCheckedChanged handler, which loads the list; a
        // CompoundButton that is already checked does not notify its listener again.
        tabs.get(App.LIVE_RECORE_LIST_MODE).setChecked(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes with the same slide-out animation used after deleting the start
        // record; true is returned for every item.
        if(item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        }
        return true;
    }

    /**
     * Builds the list for one tab: it queries this schedule's records, optionally filtered by
     * action, then turns each record into a title, a colour and an id and hands them to a new
     * adapter. An unknown mode returns without touching the list.
     */
    private void loadRecords(int mode) {
        List<LiveRecord> liveRecord;
        switch (mode){
            case MODE_ALL:
                // Descending by part, then by time, then by id, so later periods come first and
                // records sharing a time keep their insertion order reversed.
                liveRecord = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id).list();
                break;
            case MODE_SCORE:
                liveRecord = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(scoreAction))
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id).list();
                break;
            case MODE_FAUL:
                liveRecord = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(faulAction))
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id).list();
                break;
            default:
                return;
        }

        // These three lists stay parallel, with one entry per record at the same index, which is
        // how the adapter matches a row to its record id and colour.
        ArrayList<String> arrayTitles = new ArrayList<String>();
        ArrayList<Integer> arrayButtonId = new ArrayList<Integer>();
        ArrayList<Integer> arrayColor = new ArrayList<Integer>();
        for (LiveRecord lr : liveRecord) {
            // Team-level records have no user: the title is period, time, team name with spaces
            // removed and the action text, and "end" or "over" records repeat the period label
            // before that text.
            if (lr.getUserId() == null) {
                String temp = lr.getTeamName();
                arrayTitles.add(String.format(
                        "%s %s %s %s",
                        getString(R.string.text_No) + lr.getPart() + getString(R.string.text_quarter),
                        TeamSimpleLivingActivity.getTimeString(lr.getTime()),
                        temp == null ? "" : temp.replace(" ", ""),
                        ("end".equals(lr.getAction()) ? getString(R.string.text_No) + lr.getPart() + getString(R.string.text_quarter) : "")+
                                ("over".equals(lr.getAction()) ? getString(R.string.text_No) + lr.getPart() + getString(R.string.text_quarter) : "")+
                                getString(TeamScheduleSettingActivity.matchrules.getActionStr(lr.getAction(),false)))
                );
            } else {
                // Player records add the jersey number and player name between the team name and
                // the action text.
                arrayTitles.add(String.format(
                        "%s %s %s %s %s %s",
                        getString(R.string.text_No) + lr.getPart() + getString(R.string.text_quarter),
                        TeamSimpleLivingActivity.getTimeString(lr.getTime()),
                        lr.getTeamName().replace(" ", ""),
                        lr.getJerseyNum() + getString(R.string.text_player_number),
                        lr.getPlayerName(),
                        getString(TeamScheduleSettingActivity.matchrules.getActionStr(lr.getAction(),false)))
                );
            }
            // "end" rows are white. Other rows take their team's colour, but a white team colour
            // is swapped for blue, or for red when the other team already uses blue. Example: home
            // white and away blue makes home rows red.
            if(!"end".equals(lr.getAction())) {
                if(homeTeamId.equals(lr.getTeamId())) {
                    if(TeamSimpleLivingActivity.hometeamcolor!=Color.WHITE)
                        arrayColor.add(TeamSimpleLivingActivity.hometeamcolor);
                    else if(TeamSimpleLivingActivity.awayteamcolor!=Color.BLUE)
                        arrayColor.add(Color.BLUE);
                    else arrayColor.add(Color.RED);
                }else {
                    if(TeamSimpleLivingActivity.awayteamcolor!=Color.WHITE)
                        arrayColor.add(TeamSimpleLivingActivity.awayteamcolor);
                    else if(TeamSimpleLivingActivity.hometeamcolor!=Color.BLUE)
                        arrayColor.add(Color.BLUE);
                    else arrayColor.add(Color.RED);
                }
            } else arrayColor.add(Color.WHITE);
            // The Long id is narrowed to int, which is the type DeleteRunnable.init accepts.
            arrayButtonId.add(lr.getId().intValue());
        }

        // deleteRun is passed into each new adapter, so a reload never replaces the runnable.
        TeamSimpleDragListAdapter adapter = new TeamSimpleDragListAdapter(this, arrayTitles, arrayButtonId, arrayColor, deleteRun);
        recordContainer.setAdapter(adapter);
    }

    /**
     * Gives the record at index p the part and time of a neighbour: index p-1 when p is above 0,
     * otherwise index 1 if the list has one, and that second case is marked with flag.
     */
    public static void ChangeTimeStatus(int p,ArrayList<Integer> AliveRecordId) {
        LiveRecord record = MatchBiz.liveRecordDao.load(AliveRecordId.get(p).longValue());
        LiveRecord pre = null;
        boolean flag = false;
        // With p 0 and a single-entry list, no neighbour is found and the record is saved with its
        // values unchanged.
        if(p>0)
            pre =  MatchBiz.liveRecordDao.load(AliveRecordId.get(p-1).longValue());
        else if(AliveRecordId.size()>p+1){
            pre =  MatchBiz.liveRecordDao.load(AliveRecordId.get(p+1).longValue());
            flag = true;
        }
        // "end" records are never rewritten.
        if(!"end".equals(record.getAction())) {
            if(pre!=null) {
                // Only the index-1 neighbour of the first entry can start a new period: if that
                // neighbour is an "end" of part 2, the record becomes part 3 at time 0; every
                // other case copies the neighbour's part and time.
                if(flag==true&&"end".equals(pre.getAction())) {
                    record.setPart(pre.getPart() + 1);
                    record.setTime(0);
                }else {
                    record.setPart(pre.getPart());
                    record.setTime(pre.getTime());
                }
            }
            MatchBiz.liveRecordDao.update(record);
        }
    }

    /**
     * Each tab handler acts only on becoming checked. It records the mode, stores the matching
     * index in App.LIVE_RECORE_LIST_MODE for onResume and reloads the list.
     */
    @OnCheckedChanged(R.id.tabAll)
    void tabAllchecked(boolean isChecked) {
        if(isChecked) {
            mode = MODE_ALL;
            App.LIVE_RECORE_LIST_MODE = 0;
            loadRecords(MODE_ALL);
        }
    }

    @OnCheckedChanged(R.id.tabScore)
    void tabScoreChecked(boolean isChecked) {
        if(isChecked) {
            mode = MODE_SCORE;
            App.LIVE_RECORE_LIST_MODE = 1;
            loadRecords(MODE_SCORE);
        }
    }

    @OnCheckedChanged(R.id.tabFaul)
    void tabFaulChecked(boolean isChecked) {
        if(isChecked) {
            mode = MODE_FAUL;
            App.LIVE_RECORE_LIST_MODE = 2;
            loadRecords(MODE_FAUL);
        }
    }



    /**
     * Fills the IN lists for the score and faul tabs; onCreate calls it once, since a second call
     * would add duplicate entries.
     */
    void initActionFilter(){
        scoreAction.add("y1");
        scoreAction.add("y");
        scoreAction.add("y3");
        faulAction.add("p");
        faulAction.add("wp");
        faulAction.add("jp");
        faulAction.add("dp");

    }

}
