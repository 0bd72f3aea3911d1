/*
 * Lists the live records of one schedule under three filter tabs, and undoes a record's effect on
 * the statistics when that record is deleted. onCreate binds the views, fills the action filters
 * and reads the schedule id from the intent to find the home team. onResume checks the tab saved
 * in App.LIVE_RECORE_LIST_MODE; that tab's checked-change handler stores the mode and calls
 * loadRecords. loadRecords queries the records and builds parallel lists of row titles, record ids
 * and row colors, which go to a DragListAdapter together with the shared TeamDeleteRunnable.
 * TeamDeleteRunnable deletes one record by id and takes its counts and points back out of the
 * player, team and schedule rows, while ChangeTimeStatus copies quarter and time onto a record
 * from a neighboring row.
 */
package net.renleria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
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

import net.renleria.common.App;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.common.DragListAdapter;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.TeamStatistics;

/**
 * Full-screen activity that expects a "scheduleId" long extra naming a stored schedule, because
 * onCreate reads that schedule's home team id at once.
 */
public class TeamLiveRecordActivity extends Activity {

    @BindView(R.id.recordContainer)
    ListView recordContainer;

    @BindView(R.id.ivBack)
    ImageButton ivBack;
    /**
     * One runnable serves every adapter that loadRecords builds; init sets its target record id
     * before each run.
     */
    TeamDeleteRunnable deleteRun = new TeamDeleteRunnable();
    private GestureDetector mGestureDetector;

    /**
     * Home team of the schedule; loadRecords compares each record's team id with it to choose the
     * row color.
     */
    private Long homeTeamId;
    /**
     * Local schedule id taken from the intent, or 0 when the extra is absent; every query and the
     * delete runnable use it.
     */
    private Long selectedScheduleId;

    /**
     * Order matters: indexes 0, 1 and 2 match MODE_ALL, MODE_SCORE and MODE_FAUL and the values
     * kept in App.LIVE_RECORE_LIST_MODE, which onResume uses as an index into this list.
     */
    @BindViews({R.id.tabAll, R.id.tabScore, R.id.tabFaul})
    List<RadioButton> tabs;

    final int MODE_ALL = 0;
    final int MODE_SCORE = 1;
    final int MODE_FAUL = 2;

    int mode = 0;
    /**
     * Action codes for the IN filters of the score and foul tabs; initActionFilter fills them once
     * in onCreate, before any load.
     */
    List<String> scoreAction = new ArrayList<>();
    List<String> faulAction = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title feature to be requested before setContentView, otherwise
        // it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.liverecord_aty);
        // Binding has to come after setContentView so that the bound views and the click and
        // checked-change handlers can be found in the layout.
        ButterKnife.bind(this);
        initActionFilter();
        selectedScheduleId = getIntent().getLongExtra("scheduleId", 0L);
        Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);
        homeTeamId = schedule.getHomeTeamId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking the saved tab fires its checked-change handler, and that handler loads the
        // list; CompoundButton fires only when the state actually changes, so a tab still checked
        // from an earlier resume is not reloaded here.
        tabs.get(App.LIVE_RECORE_LIST_MODE).setChecked(true);
    }

    /**
     * Rebuilds the whole list for one tab mode: the query picks the rows, each row is turned into
     * a title, a color and an id, and a new adapter replaces the old one.
     */
    private void loadRecords(int mode) {
        List<LiveRecord> records = null;
        switch (mode) {
            // Sorting descending on part, then time, then id puts the highest quarter first; rows
            // with the same quarter and time fall back to the higher id first.
            case MODE_ALL:
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id)
                        .list();
                break;
            case MODE_SCORE:
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(scoreAction))
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id)
                        .list();
                break;
            case MODE_FAUL:
                records = MatchBiz.actionLivingRecordQueryBuilder(selectedScheduleId)
                        .where(LiveRecordDao.Properties.Action.in(faulAction))
                        .orderDesc(LiveRecordDao.Properties.Part,
                                LiveRecordDao.Properties.Time,
                                LiveRecordDao.Properties.Id)
                        .list();
                break;
            // An unknown mode returns before touching the adapter, so the list keeps its current
            // contents.
            default:
                return;
        }
        // The three lists are parallel: index i of titles, ids and colors all describe
        // records.get(i), and the adapter depends on that alignment.
        ArrayList<String> arrayTitles = new ArrayList<>();
        int leng = records.size();
        ArrayList<Integer> arrayButtonId = new ArrayList<>();
        ArrayList<Integer> arrayColor = new ArrayList<Integer>();
        for (int i = 0; i < leng; i++) {
            LiveRecord tempRecord = records.get(i);
            // A record without a user id is a team-level event, so its title has four fields and
            // no jersey number or player name.
            if (tempRecord.getUserId() == null) {

                String temp = tempRecord.getTeamName();
                // For an "end" record in part 2, the last field is the quarter label for part 2
                // followed by the action label; every other action gets only the action label. A
                // null team name becomes an empty string.
                String str = String.format("%s %s %s %s",
                        getString(R.string.text_No)
                                + tempRecord.getPart() + getString(R.string.text_quarter),

                        TeamLivingActivity.getTimeString(tempRecord.getTime()),

                        temp == null ? "" : temp.replace(" ", ""),
                        ("end".equals(tempRecord.getAction())
                                ? getString(R.string.text_No)
                                + tempRecord.getPart() + getString(R.string.text_quarter)
                                : "") + getString(TeamScheduleSettingActivity.matchrules.getActionStr(tempRecord.getAction(), true))
                );
                arrayTitles.add(str);
            } else {
                // Player rows have six fields: quarter label, time, team name with spaces removed,
                // jersey number with its suffix, player name and action label.
                String str = String.format("%s %s %s %s %s %s",
                        getString(R.string.text_No)
                                + tempRecord.getPart()
                                + getString(R.string.text_quarter),
                        TeamLivingActivity.getTimeString(tempRecord
                                .getTime()), tempRecord.getTeamName().replace(" ", ""),
                        tempRecord.getJerseyNum()
                                + getString(R.string.text_player_number), tempRecord
                                .getPlayerName(),
                        getString(TeamScheduleSettingActivity.matchrules.getActionStr(tempRecord.getAction(), true)));
                arrayTitles.add(str);
            }


            // White is kept for "end" rows, so a team whose color is white is shown in blue, or in
            // red when the other team is already blue. Example: a home record with hometeamcolor
            // WHITE and awayteamcolor BLUE gets RED.
            if (!"end".equals(tempRecord.getAction())) {
                if (homeTeamId.equals(tempRecord.getTeamId())) {
                    if (TeamLivingActivity.hometeamcolor
                            != Color.WHITE) {
                        arrayColor
                                .add(TeamLivingActivity.hometeamcolor);
                    } else if (TeamLivingActivity.awayteamcolor
                            != Color.BLUE) {
                        arrayColor.add(Color.BLUE);
                    } else {
                        arrayColor.add(Color.RED);
                    }
                } else {
                    if (TeamLivingActivity.awayteamcolor
                            != Color.WHITE) {
                        arrayColor
                                .add(TeamLivingActivity.awayteamcolor);
                    } else if (TeamLivingActivity.hometeamcolor
                            != Color.BLUE) {
                        arrayColor.add(Color.BLUE);
                    } else {
                        arrayColor.add(Color.RED);
                    }
                }
            } else {
                // "end" rows are always white, whichever team they belong to.
                arrayColor.add(Color.WHITE);
            }
            // The Long id is narrowed with intValue; TeamDeleteRunnable and ChangeTimeStatus turn
            // it back into a Long to load the record.
            arrayButtonId
                    .add(tempRecord.getId().intValue());
        }
        // A new adapter is built on every load and receives the same deleteRun instance each time.
        DragListAdapter adapter = new DragListAdapter(this, arrayTitles, arrayButtonId, arrayColor, deleteRun);
        recordContainer.setAdapter(adapter);
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /**
     * Only the checking event counts; the unchecking of the tab that was previously selected is
     * ignored.
     */
    @OnCheckedChanged(R.id.tabAll)
    void tabAllchecked(boolean checked) {
        if (checked) {
            mode = MODE_ALL;
            // Stored in the App-wide field so that onResume can restore this tab the next time it
            // runs.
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

    /**
     * 用于把前一记录的状态赋给后一记录
     */
    public static void ChangeTimeStatus(int mfrom, ArrayList<Integer> arrayButtonId) {
        // mfrom is a position in the list of record ids. The record at that position is the one
        // updated, and a neighboring record supplies its quarter and time.
        LiveRecord to = null;
        LiveRecord from = null;
        boolean findNext = false;
        to = MatchBiz.liveRecordDao.load(arrayButtonId.get(mfrom).longValue());
        // The row above is preferred as the source. At position 0 the row below is used instead,
        // if there is one, and findNext records that choice.
        if (mfrom > 0) {
            from = MatchBiz.liveRecordDao.load(arrayButtonId.get(mfrom - 1).longValue());
        } else {
            if (arrayButtonId.size() > mfrom + 1) {
                from = MatchBiz.liveRecordDao.load(arrayButtonId.get(mfrom + 1).longValue());
                findNext = true;
            }
        }

        // "end" records are never changed here, so a quarter boundary stays where it is.
        if (!"end".equals(to.getAction())) {
            // Because the list is sorted from the highest quarter down, a record at the top with
            // an "end" of part 2 below it belongs to part 3 and gets time 0; otherwise it takes
            // the neighbor's part and time exactly.
            if (from != null)

                if (findNext && "end".equals(from.getAction())) {
                    to.setPart(from.getPart() + 1);
                    to.setTime(0);
                } else {
                    to.setPart(from.getPart());
                    to.setTime(from.getTime());
                }
            // When no neighbor exists, which means a single-row list, the record is saved
            // unchanged.
            MatchBiz.liveRecordDao.update(to);
        }
    }

    /**
     * Fills the tab filters; a second call would only add duplicate codes, and duplicates do not
     * change the result of an IN query.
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
     * Deletes the record chosen through init and subtracts its contribution from the player
     * statistics, the team statistics and the schedule score. Being an inner class, it reads
     * selectedScheduleId and can finish the activity.
     */
    public class TeamDeleteRunnable implements Runnable {

        /**
         * Schedule id passed to deleteFirstShow: the server id when the schedule has one,
         * otherwise the local id.
         */
        private Long serverScheduleId;

        /**
         * Target record id as an Integer, or -1 when there is nothing to delete.
         */
        Integer v;

        /**
         * Must be called before run so that v holds the id of the row to delete.
         */
        public void init(int v) {
            this.v = v;
        }

        @Override
        public void run() {
            // -1 means no selection, so run does nothing.
            if (v != -1) {
                Long recordId = Long.valueOf(v.toString());
                LiveRecord lR = MatchBiz.liveRecordDao.load(recordId);
                // A record that no longer exists, for example one deleted twice, is skipped and no
                // statistics change.
                if (lR != null) {

                    // The row is deleted first; the loaded object lR stays in memory, so its
                    // action, team and user are still available for the adjustments below.
                    MatchBiz.liveRecordDao.delete(lR);

                    Schedule schedule = MatchBiz.queryScheduleById(selectedScheduleId);

                    if (schedule.getServerScheduleId() != null) {
                        serverScheduleId = schedule.getServerScheduleId();
                    } else {
                        serverScheduleId = selectedScheduleId;
                    }

                    // Holds the home team id; scoring branches compare the team id with it to
                    // decide whether the home or the away score on the schedule changes.
                    Long secondteamId = schedule.getHomeTeamId();
                    String string = lR.getAction();

                    // Team-level records get a new PlayerStatistics built from the team; every
                    // player update below is guarded by isValid().
                    PlayerStatistics players = null;
                    if (lR.getUserId() != null)
                        players = MatchBiz.queryPlayerStatistics(
                                selectedScheduleId, lR.getTeamId(),
                                lR.getUserId());
                    else {
                        players = new PlayerStatistics(lR.getTeamId(),
                                lR.getTeamName());
                    }
                    // Team counters are changed on this object and saved once after the branch
                    // chain.
                    TeamStatistics ok = MatchBiz.queryTeamStatistics(
                            selectedScheduleId,
                            lR.getTeamId());
                    // A record with a null action changes no counters, though the record is still
                    // deleted and the team statistics are still saved.
                    if (string == null) {
                    } else if (string.equals("p")
                            || string.equals("jp")
                            || string.equals("wp")
                            || string.equals("dp")) {
                        // The four foul codes all decrement the same P counter. No derived
                        // statistics are recomputed in this branch.
                        if (players.isValid()) {
                            int present = players.getP();
                            players.setP(--present);

                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        int present = ok.getP();
                        ok.setP(--present);

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                    } else if (string.equals("r0")) {

                        // 减去前场篮板
                        if (players.isValid()) {
                            int present = players.getR0();
                            players.setR0(--present);

                            // The derived player figures are recomputed after the counter changes,
                            // so they reflect the new count before the save.
                            calculetePlayerSs(players);


                            MatchBiz.playerStatisticsDao.update(players);

                        }
                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getR0();
                        ok.setR0(--present);

                        calculateTeamSs(ok);

                    } else if (string.equals("r")) {

                        // 减去后场篮板
                        if (players.isValid()) {
                            int present = players.getR();
                            players.setR(--present);

                            calculetePlayerSs(players);

                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getR();
                        ok.setR(--present);
                        calculateTeamSs(ok);

                    } else if (string.equals("s")) {
                        if (players.isValid()) {
                            int present = players.getS();
                            players.setS(--present);

                            calculetePlayerSs(players);

                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getS();
                        ok.setS(--present);

                        calculateTeamSs(ok);

                    } else if (string.equals("b")) {

                        // 减去盖帽
                        if (players.isValid()) {
                            int present = players.getB();
                            players.setB(--present);

                            calculetePlayerSs(players);
                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getB();
                        ok.setB(--present);

                        calculateTeamSs(ok);
                    } else if (string.equals("x1")) {

                        if (players.isValid()) {

                            int present = players.getX1();
                            players.setX1(--present);
                            calculetePlayerSs(players);

                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);
                        int present = ok.getX1();
                        ok.setX1(--present);
                        calculateTeamSs(ok);
                    } else if (string.equals("x")) {

                        if (players.isValid()) {
                            int present = players.getX();
                            players.setX(--present);
                            calculetePlayerSs(players);
                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getX();
                        ok.setX(--present);
                        calculateTeamSs(ok);

                    } else if (string.equals("x3")) {

                        if (players.isValid()) {
                            int present = players.getX3();
                            players.setX3(--present);
                            calculetePlayerSs(players);
                            MatchBiz.playerStatisticsDao.update(players);
                        }
                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getX3();
                        ok.setX3(--present);
                        calculateTeamSs(ok);

                    } else if (string.equals("t")) {

                        if (players.isValid()) {
                            int present = players.getT();
                            players.setT(--present);
                            calculetePlayerSs(players);
                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getT();
                        ok.setT(--present);
                        calculateTeamSs(ok);

                    } else if (string.equals("a")) {

                        if (players.isValid()) {
                            int present = players.getA();
                            players.setA(--present);

                            calculetePlayerSs(players);
                            MatchBiz.playerStatisticsDao.update(players);
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        int present = ok.getA();
                        ok.setA(--present);

                        calculateTeamSs(ok);

                    } else if (string.equals("y1")) {

                        // Points come from the match rules, not from the record. Example: with
                        // freethrow worth 1 and a team score of 45, the score becomes 44.
                        int present = ok.getScore();
                        ok.setScore(present
                                - TeamScheduleSettingActivity.matchrules.freethrow);

                        // The schedule keeps its own copy of each side's score, so the team's new
                        // total is written to the home or away field.
                        if (ok.getTeamId().equals(secondteamId)) {
                            schedule.setHomeTeamScore(ok.getScore());
                        } else {
                            schedule.setAwayTeamScore(ok.getScore());
                        }

                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);
                        present = ok.getY1();
                        ok.setY1(--present);
                        calculateTeamSs(ok);

                        if (players.isValid()) {

                            int presentScroc = players.getY1();
                            players.setY1(--presentScroc);
                            int numberPre = players.getScore();
                            players.setScore(numberPre
                                    - TeamScheduleSettingActivity.matchrules.freethrow);
                            calculetePlayerSs(players);
                            MatchBiz.playerStatisticsDao.update(players);
                        }
                        // Scoring branches save the schedule; the counter-only branches do not
                        // touch it.
                        MatchBiz.scheduleDao.update(schedule);

                    } else if (string.equals("y")) {

                        int present = ok.getScore();
                        ok.setScore(present
                                - TeamScheduleSettingActivity.matchrules.fieldgoal);


                        present = ok.getY();
                        ok.setY(--present);

                        if (ok.getTeamId().equals(secondteamId)) {
                            schedule.setHomeTeamScore(ok.getScore());
                        } else {
                            schedule.setAwayTeamScore(ok.getScore());
                        }

                        calculateTeamSs(ok);

                        if (players.isValid()) {

                            int presentScroc = players.getY();

                            players.setY(--presentScroc);

                            int numberPre = players.getScore();

                            players.setScore(numberPre
                                    - TeamScheduleSettingActivity.matchrules.fieldgoal);
                            calculetePlayerSs(players);


                            MatchBiz.playerStatisticsDao.update(players);

                        }
                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);
                        MatchBiz.scheduleDao.update(schedule);

                    } else if (string.equals("y3")) {

                        int present = ok.getY3();
                        ok.setY3(--present);


                        present = ok.getScore();
                        ok.setScore(present
                                - TeamScheduleSettingActivity.matchrules.threepoint);

                        if (ok.getTeamId().equals(secondteamId)) {
                            schedule.setHomeTeamScore(ok.getScore());

                        } else {
                            schedule.setAwayTeamScore(ok.getScore());
                        }
                        calculateTeamSs(ok);
                        // In this branch the team statistics are saved here and again after the
                        // branch chain.
                        MatchBiz.teamStatisticsDao.update(ok);
                        if (players.isValid()) {

                            int presentScroc = players.getY3();

                            players.setY3(--presentScroc);

                            int numberPre = players.getScore();

                            players.setScore(numberPre
                                    - TeamScheduleSettingActivity.matchrules.threepoint);
                            calculetePlayerSs(players);


                            MatchBiz.playerStatisticsDao.update(players);

                        }
                        MatchBiz.deleteFirstShow(TeamLiveRecordActivity.this, lR.getId(),
                                serverScheduleId);

                        MatchBiz.scheduleDao.update(schedule);

                    } else if (string.equals("start")) {

                        // Deleting the start record puts the schedule back to "noStart".
                        schedule.setLiveStatus("noStart");

                        MatchBiz.scheduleDao.update(schedule);

                        Intent it = new Intent();

                        // RESULT_OK tells the calling activity that the match state changed before
                        // this screen closes.
                        TeamLiveRecordActivity.this.setResult(RESULT_OK,
                                it);
                        TeamLiveRecordActivity.this.finish();

                    }

                    // Runs after every branch, including the null, "start" and unmatched actions
                    // such as "end", which lose only the record itself.
                    MatchBiz.teamStatisticsDao.update(ok);


                }
            }
        }


        /**
         * Recomputes the team's derived figures through TeamLivingActivity's shared calculation.
         */
        private void calculateTeamSs(TeamStatistics players) {
            TeamLivingActivity.calculateTeamStatistic(players);
        }


        /**
         * Recomputes the player's derived figures through TeamLivingActivity's shared calculation.
         */
        private void calculetePlayerSs(PlayerStatistics players) {
            TeamLivingActivity.calculatePlayerStatistic(players);
        }
    }

}
