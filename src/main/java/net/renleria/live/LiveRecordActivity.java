/*
 * Shows one match's live event records in a list filtered by tab (all, scoring, fouls), lets a row
 * be deleted with its statistics rolled back, and re-times a row after it is dragged. onCreate
 * binds the views, fills the action filters and reads the schedule id and its home team id.
 * onResume checks the saved tab, whose checked handler stores the mode and calls loadRecords,
 * which builds parallel title, id and colour lists for a DragListAdapter. Deletion runs through
 * the single shared DeleteRunnable, whose init must set a record id before run. ChangeTimeStatus
 * copies a neighbour's quarter and time onto a moved record.
 */
package net.renleria.live;

import android.app.Activity;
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

import net.renleria.R;
import net.renleria.common.App;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.common.DragListAdapter;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.TeamStatistics;

public class LiveRecordActivity extends Activity {

    @BindView(R.id.recordContainer)
    ListView recordContainer;
    @BindView(R.id.ivBack)
    ImageButton ivBack;
    /**
     * The order of these ids matches MODE_ALL, MODE_SCORE and MODE_FAUL (0, 1, 2), so onResume can
     * use the saved mode directly as an index into this list.
     */
    @BindViews({R.id.tabAll, R.id.tabScore, R.id.tabFaul})
    List<RadioButton> tabs;

    /**
     * One instance is handed to every adapter that loadRecords builds; its liveRecordId field is
     * the only input to run, so each deletion must be preceded by init.
     */
    DeleteRunnable deleteRun = new DeleteRunnable();


    /**
     * Set once in onCreate from the schedule; loadRecords calls equals on it, so it must be
     * non-null before any tab is checked.
     */
    private Long homeTeamId;

    private Long selectedScheduleId;

    final int MODE_ALL = 0;                         //所有记录
    final int MODE_SCORE = 1;                        //得分记录
    final int MODE_FAUL = 2;                        //犯规记录

    /**
     * Written by the tab handlers; loadRecords reads its own parameter, not this field.
     */
    int mode = MODE_ALL;                          //默认为所有
    /**
     * Both lists are filled by initActionFilter and passed as IN lists to the score and foul
     * queries.
     */
    List<String> scoreAction = new ArrayList<>();
    List<String> faulAction = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.liverecord_aty);
        // Bind must follow setContentView so the ids resolve; it also wires the click and
        // checked-change handlers below.
        ButterKnife.bind(this);
        // The filters must be filled before the first loadRecords, which onResume triggers after
        // onCreate.
        initActionFilter();
        Intent i = getIntent();
        // A missing extra yields 0, and that id is then looked up as a schedule.
        selectedScheduleId = i.getLongExtra("scheduleId", 0L);

        Schedule s = MatchBiz.queryScheduleById(selectedScheduleId);
        homeTeamId = s.getHomeTeamId();

    }


    @Override
    protected void onResume() {
        // Checking the saved tab fires that tab's checked handler, which reloads the list;
        // CompoundButton notifies only when the checked state actually changes.
        super.onResume();
	    //上次选中的tab
	    tabs.get(App.LIVE_RECORE_LIST_MODE).setChecked(true);
    }

    /**
     * All three modes use the same descending order on part, time, then id, so the latest quarter
     * comes first and, within the same part and time, the later-inserted record comes first; an
     * unknown mode returns without touching the list.
     */
    private void loadRecords(int mode) {
        //根据mode确定记录查询参数
        List<LiveRecord> records;
        switch (mode) {
            case MODE_ALL:
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .orderDesc(LiveRecordDao.Properties.Part
                                , LiveRecordDao.Properties.Time
                                , LiveRecordDao.Properties.Id).list();
                break;

            case MODE_SCORE:
                // Keeps only the action codes in scoreAction (y1, y, y3).
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(scoreAction))
                        .orderDesc(LiveRecordDao.Properties.Part
                                , LiveRecordDao.Properties.Time
                                , LiveRecordDao.Properties.Id).list();
                break;

            case MODE_FAUL:
                // Keeps only the action codes in faulAction (p, wp, jp, dp).
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(faulAction))
                        .orderDesc(LiveRecordDao.Properties.Part
                                , LiveRecordDao.Properties.Time
                                , LiveRecordDao.Properties.Id).list();
                break;
            default:
                return;
        }


        LiveRecord record;

        String temp;

        // These three lists are parallel: index i in each describes records.get(i), and the
        // adapter relies on that alignment.
        ArrayList<String> arrayTitles = new ArrayList<>();
        ArrayList<Integer> arrayButtonId = new ArrayList<>();
        ArrayList<Integer> arrayColor = new ArrayList<>();

        // build the listView's list
        for (int i = 0; i < records.size(); i++) {
            record = records.get(i);
            // A null user id marks a team-level record such as start or end; its title has
            // quarter, clock, team name with spaces removed (empty if null), and for an end record
            // the quarter text again before the action label, e.g. part 2 end gives the quarter
            // text for 2 twice.
            if (record.getUserId() == null) {
                temp = record.getTeamName();
                arrayTitles.add(String.format("%s %s %s %s",
                        getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter),
                        LivingActivity.getTimeString(record.getTime()),
                        temp == null ? "" : temp.replace(" ", ""),
                        ("end".equals(record.getAction()) ?
                                (getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter))
                                : "") + (getString(ScheduleSettingActivity.matchrules.
                                getActionStr(record.getAction(), true)))));
            } else {
                // Player records get six fields: quarter, clock, team name without spaces, jersey
                // number with its suffix, player name and action label.
                arrayTitles.add(String.format("%s %s %s %s %s %s",
                        getString(R.string.text_No) + record.getPart() + getString(R.string.text_quarter),
                        LivingActivity.getTimeString(record.getTime()),
                        record.getTeamName().replace(" ", ""),
                        record.getJerseyNum() + getString(R.string.text_player_number),
                        record.getPlayerName(),
                        getString(ScheduleSettingActivity.matchrules.getActionStr(record.getAction(), true))));
            }

            // End rows are white; a home row uses the home colour unless it is white, then blue
            // unless the away colour is blue, else red; an away row uses the away colour unless
            // white, then blue unless home is blue or white, else red. Example: home white, away
            // blue gives red home rows.
            if (!"end".equals(record.getAction())) {
                if (homeTeamId.equals(record.getTeamId()))
                    if (LivingActivity.hometeamcolor != Color.WHITE)
                        arrayColor.add(LivingActivity.hometeamcolor);
                    else if (LivingActivity.awayteamcolor != Color.BLUE)
                        arrayColor.add(Color.BLUE);
                    else arrayColor.add(Color.RED);
                else if (LivingActivity.awayteamcolor != Color.WHITE)
                    arrayColor.add(LivingActivity.awayteamcolor);
                else if (LivingActivity.hometeamcolor != Color.BLUE && LivingActivity.hometeamcolor != Color.WHITE)
                    arrayColor.add(Color.BLUE);
                else arrayColor.add(Color.RED);
            } else arrayColor.add(Color.WHITE);

            // The id is narrowed to int for the adapter; DeleteRunnable and ChangeTimeStatus widen
            // it back to a long when loading.
            arrayButtonId.add(record.getId().intValue());

        }
        // A new adapter replaces the old one on every reload, each sharing the same deleteRun.
        DragListAdapter dla = new DragListAdapter(this,
                arrayTitles, arrayButtonId, arrayColor, deleteRun);
        recordContainer.setAdapter(dla);
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /**
     * Each handler acts only on the checked event, so the unchecked event of the previous tab does
     * nothing; it stores the mode in App so onResume restores the same tab.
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
     * Called once from onCreate; the codes must match the action strings stored in LiveRecord. The
     * score codes are the ones DeleteRunnable treats as free throw, field goal and three point,
     * and the foul codes are the four it counts as P.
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

    public class DeleteRunnable implements Runnable {

        /**
         * The schedule's server id when it has one, otherwise the local id; passed to
         * deleteFirstShow for each rolled-back action.
         */
        private Long serverScheduleId;
        /**
         * Set by init; -1 means nothing to delete, and a null here fails when it is unboxed in
         * run.
         */
        Integer liveRecordId;

        public void init(int liveRecordId) {
            this.liveRecordId = liveRecordId;
        }


        @Override
        public void run() {
            // The -1 sentinel skips deletion entirely.
            if (liveRecordId != -1) {
                Long recordId = Long.valueOf(liveRecordId.toString());
                LiveRecord record = MatchBiz.liveRecordDao.load(recordId);
                // If the record is already gone, no statistics are touched.
                if (record != null) {
                    // The record row is deleted first; the counters below are then decremented to
                    // match.
                    MatchBiz.liveRecordDao.delete(record);
                    Schedule s = MatchBiz.queryScheduleById(selectedScheduleId);
                    // This fallback decides which id deleteFirstShow receives in every branch
                    // below.
                    if (s.getServerScheduleId() != null) {
                        serverScheduleId = s.getServerScheduleId();
                    } else {
                        serverScheduleId = selectedScheduleId;
                    }
                    Long homeTeamId = s.getHomeTeamId();
                    String action = record.getAction();

                    //get scores
                    PlayerStatistics ps;
                    //对应队员得分及队伍信息也会更新
                    if (record.getUserId() != null)
                        ps = MatchBiz.queryPlayerStatistics(selectedScheduleId, record.getTeamId(), record.getUserId());
                    else
                        ps = new PlayerStatistics(record.getTeamId(), record.getTeamName());

                    //基本数据更新
                    TeamStatistics ts = MatchBiz.queryTeamStatistics(selectedScheduleId, record.getTeamId());

                    // Fouls only decrement P on player and team, with no recalculation call.
                    if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
                        if (ps.isValid()) {
                            ps.setP(ps.getP() - 1);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        ts.setP(ts.getP() - 1);
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);


                    } else if ("r0".equals(action)) {
                        // Each counter branch from r0 to a has the same shape: decrement and
                        // recompute the player (if valid) and save it, remove the shown item, then
                        // decrement and recompute the team; the team is saved once after the
                        // chain.
                        if (ps.isValid()) {
                            ps.setR0(ps.getR0() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setR0(ts.getR0() - 1);
                        calculateTeamSs(ts);

                    } else if ("r".equals(action)) {
                        if (ps.isValid()) {
                            ps.setR(ps.getR() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setR(ts.getR() - 1);
                        calculateTeamSs(ts);
                    } else if ("s".equals(action)) {
                        if (ps.isValid()) {
                            ps.setS(ps.getS() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setS(ts.getS() - 1);
                        calculateTeamSs(ts);
                    } else if ("b".equals(action)) {
                        if (ps.isValid()) {
                            ps.setB(ps.getB() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setB(ts.getB() - 1);
                        calculateTeamSs(ts);
                    } else if ("x1".equals(action)) {
                        if (ps.isValid()) {
                            ps.setX1(ps.getX1() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setX1(ts.getX1() - 1);
                        calculateTeamSs(ts);

                    } else if ("x".equals(action)) {
                        if (ps.isValid()) {
                            ps.setX(ps.getX() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setX(ts.getX() - 1);
                        calculateTeamSs(ts);
                    } else if ("x3".equals(action)) {
                        if (ps.isValid()) {
                            ps.setX3(ps.getX3() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setX3(ts.getX3() - 1);
                        calculateTeamSs(ts);
                    } else if ("t".equals(action)) {
                        if (ps.isValid()) {
                            ps.setT(ps.getT() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setT(ts.getT() - 1);
                        calculateTeamSs(ts);
                    } else if ("a".equals(action)) {
                        if (ps.isValid()) {
                            ps.setA(ps.getA() - 1);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        ts.setA(ts.getA() - 1);
                        calculateTeamSs(ts);
                    } else if ("y1".equals(action)) {
                        // Scoring branches subtract the rule's points and copy the team total into
                        // the schedule's home or away score. Example: team score 50, free throw
                        // worth 1, home team, so the team and the schedule's home score become 49.
                        ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.freethrow);
                        if (ts.getTeamId().equals(homeTeamId)) {
                            s.setHomeTeamScore(ts.getScore());
                        } else s.setAwayTeamScore(ts.getScore());
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);

                        ts.setY1(ts.getY1() - 1);
                        calculateTeamSs(ts);
                        if (ps.isValid()) {
                            ps.setY1(ps.getY1() - 1);
                            ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.freethrow);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        // The schedule is saved only in the scoring branches and the start branch.
                        MatchBiz.scheduleDao.update(s);
                    } else if ("y".equals(action)) {
                        ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.fieldgoal);
                        ts.setY(ts.getY() - 1);
                        if (ts.getTeamId().equals(homeTeamId))
                            s.setHomeTeamScore(ts.getScore());
                        else s.setAwayTeamScore(ts.getScore());
                        calculateTeamSs(ts);
                        if (ps.isValid()) {
                            ps.setY(ps.getY() - 1);
                            ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.fieldgoal);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        MatchBiz.scheduleDao.update(s);
                        //两分
                    } else if ("y3".equals(action)) {
                        ts.setY3(ts.getY3() - 1);
                        ts.setScore(ts.getScore() - ScheduleSettingActivity.matchrules.threepoint);
                        if (ts.getTeamId().equals(homeTeamId))
                            s.setHomeTeamScore(ts.getScore());
                        else s.setAwayTeamScore(ts.getScore());
                        calculateTeamSs(ts);
                        // The y3 branch saves the team here and again after the chain, with the
                        // same values.
                        MatchBiz.teamStatisticsDao.update(ts);
                        if (ps.isValid()) {
                            ps.setY3(ps.getY3() - 1);
                            ps.setScore(ps.getScore() - ScheduleSettingActivity.matchrules.threepoint);
                            calculetePlayerSs(ps);
                            MatchBiz.playerStatisticsDao.update(ps);
                        }
                        MatchBiz.deleteFirstShow(LiveRecordActivity.this, record.getId(), serverScheduleId);
                        MatchBiz.scheduleDao.update(s);
                        //三分
                    } else if ("start".equals(action)) {
                        // Undoing the start record resets the live status to noStart, returns
                        // RESULT_OK and finishes; finish does not stop execution, so the team save
                        // below still runs.
                        s.setLiveStatus("noStart");
                        MatchBiz.scheduleDao.update(s);
                        Intent intent = new Intent();
                        LiveRecordActivity.this.setResult(RESULT_OK, intent);
                        LiveRecordActivity.this.finish();
                    }


                    // Runs for every record that was found, including actions no branch matched
                    // such as end, in which case the values are unchanged.
                    MatchBiz.teamStatisticsDao.update(ts);


                }
            }
        }

        /**
         * Recomputes team statistics through LivingActivity after a counter change and before the
         * save.
         */
        private void calculateTeamSs(TeamStatistics ts) {

            LivingActivity.calculateTeamStatistic(ts);
        }

        /**
         * Same for player statistics, always called before the player row is saved.
         */
        private void calculetePlayerSs(PlayerStatistics ps) {
            LivingActivity.calculatePlayerStatistic(ps);
        }
    }


    /**
     * toPos is the dragged row's new index in IDlists, which holds ids in display order (latest
     * first). The record takes the quarter and clock of the row above it; if it lands at the top
     * it uses the row below, and when that row is an end record it moves to the start of the next
     * quarter. Example: row below ends part 2, so part 3 at time 0.
     */
    public static void ChangeTimeStatus(int toPos, ArrayList<Integer> IDlists) {
        boolean next = false;
        // Ids were stored as int by loadRecords and are widened back to long for the DAO.
        LiveRecord ToRecord = MatchBiz.liveRecordDao.load((long) (IDlists.get(toPos).intValue()));

        LiveRecord tempRecord = null;
        if (toPos > 0) {
            tempRecord = MatchBiz.liveRecordDao.load((long) (IDlists.get(toPos - 1).intValue()));
        } else if (IDlists.size() > toPos + 1) {
            tempRecord = MatchBiz.liveRecordDao.load((long) (IDlists.get(toPos + 1).intValue()));
            next = true;
        }
        // End records are never re-timed; any other record is saved even if it has no neighbour
        // and keeps its values.
        if (!"end".equals(ToRecord.getAction())) {
            if (tempRecord != null) {
                if (next && "end".equals(tempRecord.getAction())) {
                    ToRecord.setPart(tempRecord.getPart() + 1);
                    ToRecord.setTime(0);
                } else {
                    ToRecord.setPart(tempRecord.getPart());
                    ToRecord.setTime(tempRecord.getTime());
                }
            }
            MatchBiz.liveRecordDao.update(ToRecord);
        }


    }

}
