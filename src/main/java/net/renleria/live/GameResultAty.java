/*
 * Shows the end-of-game summary for one schedule and lets the user upload it or, in simulation
 * mode, close the simulation screens. onCreate reads the schedule id and simulation flag from the
 * Intent and picks match rules from one of two other screens' static fields. It then loads the
 * schedule and sums each team's points, fouls and pauses per part into six static lists. Those
 * lists feed the three pages of the overview pager, and the per-player rows fill a list that
 * switches between home and away with two tabs. The order in onCreate matters, because the team
 * names, part headers, pager and tab check all read data that initData loads first.
 */
package net.renleria.live;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bugtags.library.Bugtags;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.LeagueScheduleFragment;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.MatchRules;
import net.renleria.live.util.GameStatisticUploader;
import net.renleria.live.util.TeamGameStatisticUploader;
import net.renleria.simulation.SimulationSettingActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class GameResultAty extends FragmentActivity {



    /**
     * Suffix added after each jersey number in the player rows.
     */
    @BindString(R.string.text_player_number)
    String HAO;

    @BindView(R.id.three_point_title)
    TextView threePointTitle;
    @BindView(R.id.two_point_title)
    TextView twoPointTitle;
    /**
     * Index 0 is the home tab and index 1 the away tab; initTeamName and onCreate use these
     * positions.
     */
    @BindViews({R.id.tabHome,R.id.tabAway})
    List<RadioButton> tabs;

    /**
     * Point values for free throws, field goals and three-pointers used in the per-part score
     * totals, and the source of the column title labels.
     */
    private MatchRules gameResultMatchrules;
    @BindView(R.id.tv_homeTeamName)
    TextView tvHomeTeamName;
    @BindView(R.id.tv_awayTeamName)
    TextView tvAwayTeamName;
    @BindView(R.id.partAndSum)
    LinearLayout titleBar_partAndSum;

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnUpload)
    ImageButton btnUpload;

    @BindView(R.id.playerStatisticList)
    ListView playerStatisticList;
    @BindView(R.id.pager)
    ViewPager resultOverviewPager;
    /**
     * Built once in initOverAllResult; its pages read the static per-part lists.
     */
    private GameResultOverviewAdapter overviewAdapter;
    private PlayerStatisticAdapter statisticAdapter;

    /**
     * Only one of these two uploaders is created, based on whether the schedule has a league id;
     * uploadStatistics checks the same condition to pick the one that exists.
     */
    private GameStatisticUploader gameStatisticUploader;
    private TeamGameStatisticUploader teamGameStatisticUploader;

    //游戏统计显示的外部参数
    private Long scheduleId = 0L;
    /**
     * Stays null until initData runs, so every method that reads the schedule must run after it.
     */
    private Schedule schedule = null;
    /**
     * When true, the upload button asks whether to end the simulated game instead of uploading.
     */
    private boolean isSim = false;
    /**
     * Static so the static nested overview fragment can read them. Each list holds one entry per
     * part plus a final total entry, and each run of initTeamDataOfParts replaces them for every
     * screen.
     */
    private static List<Integer> homeTeamScoreOfParts,awayTeamScoreOfParts,homeTeamFaulOfParts;
    private static List<Integer> awayTeamFaulOfParts,homeTeamPauseOfParts,awayTeamPauseOfParts;

    /**
     * Home and away player rows for this schedule, limited to players whose IsPlay flag is true.
     */
    private List<PlayerStatistics> homePss, awayPss;
    /**
     * Created afresh on each simulated-game upload click.
     */
    private OneMessageDialog onSuccessDialogBuilder;

    @BindString(R.string.tx_part5)
    String part5;
    @BindString(R.string.tx_part6)
    String part6;
    /**
     * Text for the total column header in the part title bar.
     */
    @BindString(R.string.label_total)
    String labelSum;

    /**
     * Color for the jersey numbers of players whose IsFirst flag is set.
     */
    @BindColor(R.color.renleria_orange)
    int orange;



    /**
     * The window setup and ButterKnife binding come first, then data loading, then the views that
     * depend on that data. The home tab is checked last, so its listener can paint the home rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android framework needs window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_result_aty);
        ButterKnife.bind(this);
        // With no extra, the id defaults to 0, and the schedule lookup uses that value.
        scheduleId = getIntent().getLongExtra("scheduleId", 0L);
        isSim = getIntent().getBooleanExtra("isSim", false);
        // Rules come from the schedule setting screen first, then from the league schedule screen,
        // and otherwise from a default MatchRules.
        if(ScheduleSettingActivity.matchrules != null){
            gameResultMatchrules = ScheduleSettingActivity.matchrules;
        }else  if (LeagueScheduleFragment.matchrules != null) {
            gameResultMatchrules = LeagueScheduleFragment.matchrules;
        }else {
            gameResultMatchrules = new MatchRules();
        }
        /*********************************************
         * 标题显示加入规则
         *********************************************/
        if (getString(gameResultMatchrules.getBtnLabelStr("y"))
                .contains("一分")) {
            // The field-goal column title follows the rule's label for action "y". When that label
            // contains the one-point text, the column is titled one point instead of two.
            twoPointTitle.setText("一分");
        } else {
            twoPointTitle.setText("二分");
        }
        if (getString(gameResultMatchrules.getBtnLabelStr("y3"))
                .contains("两分")) {
            // The three-pointer column is titled two points when the rule's label for action "y3"
            // contains the two-point text.
            threePointTitle.setText("二分");
        } else {
            threePointTitle.setText("三分");
        }
        // initData must run first, because initTeamName and initTitlePart read the schedule and
        // the pager fragments read the per-part lists it fills.
        initData();
        initTeamName();
        initTitlePart();
        initOverAllResult();
        // Checking the home tab fires homeTabChecked, which paints the home rows. This is why the
        // tab check comes after initData has loaded homePss.
        tabs.get(0).setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
    }

    /**
     * Both tab handlers also run when a tab is unchecked, so the checked test keeps each list
     * painted only once per switch.
     */
    @OnCheckedChanged(R.id.tabHome)
    void homeTabChecked(boolean checked){
        if(checked){
            paintPlayerStatisticList(homePss);
        }
    }

    @OnCheckedChanged(R.id.tabAway)
    void awayTabChecked(boolean checked){
        if(checked){
            paintPlayerStatisticList(awayPss);
        }
    }

    /**
     * Loads the schedule, builds the per-part tallies and player rows, and creates the uploader
     * that fits the schedule type.
     */
    void initData(){
        schedule = MatchBiz.queryScheduleById(scheduleId);
        initTeamDataOfParts();
        initStatistics();
        // A schedule with a league id uses the league uploader, and one without uses the team
        // uploader. Both get the same flags.
        if(schedule.getLeagueId() != null){
            gameStatisticUploader = new GameStatisticUploader(this,scheduleId,false,true,true);
        }else {
            teamGameStatisticUploader = new TeamGameStatisticUploader(this,scheduleId,false,true,true);
        }
    }

    /**
     * Builds six lists, each with one entry per part from 1 to getNowPart and then one total
     * entry. For example, with 4 parts and home scores of 20, 18, 22 and 25, homeTeamScoreOfParts
     * becomes [20, 18, 22, 25, 85].
     */
    void initTeamDataOfParts(){
        int parts = schedule.getNowPart();
        // The capacity of parts+1 leaves room for the total entry that is appended after the loop.
        homeTeamScoreOfParts = new ArrayList<>(parts+1);
        awayTeamScoreOfParts = new ArrayList<>(parts+1);
        homeTeamFaulOfParts = new ArrayList<>(parts+1);
        awayTeamFaulOfParts = new ArrayList<>(parts+1);
        homeTeamPauseOfParts = new ArrayList<>(parts+1);
        awayTeamPauseOfParts = new ArrayList<>(parts+1);
        // Parts are numbered from 1 in the live records, while list index i-1 holds part i.
        for(long i=1;i<=parts;i++){
            int homeScore = 0,awayScore = 0,homeP = 0,awayP = 0,homePause = 0,awayPause = 0;
            // Only records of this schedule and part are read. Actions "retired", "fuchu",
            // "delete" and "join" are left out, so they add nothing to any tally.
            List<LiveRecord> records = MatchBiz.liveRecordDao
                    .queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId),
                            LiveRecordDao.Properties.Part.eq(i),
                            LiveRecordDao.Properties.Action.notIn("retired","fuchu","delete","join"))
                    .list();
            if (records != null) {
                // Side effect: fills ScheduleSettingActivity.matchrules from
                // LeagueScheduleFragment.matchrules when it is null, for a league game that has
                // league rules. The tallies below use gameResultMatchrules, not this copy.
                if(ScheduleSettingActivity.matchrules == null && LeagueScheduleFragment.matchrules != null
                        && schedule.getLeagueId() != null){
                    ScheduleSettingActivity.matchrules = new MatchRules(LeagueScheduleFragment.matchrules);
                }
                // Each record adds to at most one tally. Fouls count "p", "jp", "wp" and "dp";
                // pauses count "pause"; scores add the rule's point value for "y1", "y" or "y3".
                // Any other action is ignored.
                for (LiveRecord record : records) {
                    String action = record.getAction();
                    //统计犯规
                    if ("p".equals(action) || "jp".equals(action)
                            || "wp".equals(action) || "dp".equals(action)) {
                        // Any record whose team id is not the home team's counts for the away
                        // side.
                        if(schedule.getHomeTeamId().equals(record.getTeamId())){
                            homeP ++;
                        }else {
                            awayP ++;
                        }
                    }
                    //暂停
                    else if("pause".equals(action)){
                        if(schedule.getHomeTeamId().equals(record.getTeamId())){
                            homePause++;
                        }else {
                            awayPause++;
                        }
                    }
                    //得分
                    else if ("y1".equals(action)) {
                        if(schedule.getHomeTeamId().equals(record.getTeamId())){
                            // Points come from the rules, not from fixed numbers, so one "y1"
                            // record adds gameResultMatchrules.freethrow, whatever that value is.
                            homeScore += gameResultMatchrules.freethrow;
                        }else {
                            awayScore += gameResultMatchrules.freethrow;
                        }
                    }
                    else if ("y".equals(action))
                    {
                        if(schedule.getHomeTeamId().equals(record.getTeamId())){
                            homeScore += gameResultMatchrules.fieldgoal;
                        }else {
                            awayScore += gameResultMatchrules.fieldgoal;
                        }
                    }
                    else if ("y3".equals(action))
                    {
                        if(schedule.getHomeTeamId().equals(record.getTeamId())){
                            homeScore += gameResultMatchrules.threepoint;
                        }else {
                            awayScore += gameResultMatchrules.threepoint;
                        }
                    }
                }
                homeTeamScoreOfParts.add(homeScore);
                awayTeamScoreOfParts.add(awayScore);
                homeTeamFaulOfParts.add(homeP);
                awayTeamFaulOfParts.add(awayP);
                homeTeamPauseOfParts.add(homePause);
                awayTeamPauseOfParts.add(awayPause);
            }
        }
        // This adds the total slot at index parts, starting at 0. The loop below adds every part's
        // value into it.
        homeTeamScoreOfParts.add(0);
        awayTeamScoreOfParts.add(0);
        homeTeamFaulOfParts.add(0);
        awayTeamFaulOfParts.add(0);
        homeTeamPauseOfParts.add(0);
        awayTeamPauseOfParts.add(0);
        // For each list, every index below parts is added into index parts. With 0 parts, the
        // total stays 0 and each list has just that one entry.
        for(int i=0;i<parts;i++){
           Integer sum = homeTeamScoreOfParts.get(parts)+homeTeamScoreOfParts.get(i);
            homeTeamScoreOfParts.set(parts,sum);
           sum = awayTeamScoreOfParts.get(parts)+awayTeamScoreOfParts.get(i);
            awayTeamScoreOfParts.set(parts,sum);
           sum = homeTeamFaulOfParts.get(parts)+homeTeamFaulOfParts.get(i);
            homeTeamFaulOfParts.set(parts,sum);
           sum = awayTeamFaulOfParts.get(parts)+awayTeamFaulOfParts.get(i);
            awayTeamFaulOfParts.set(parts,sum);
           sum = homeTeamPauseOfParts.get(parts)+homeTeamPauseOfParts.get(i);
            homeTeamPauseOfParts.set(parts,sum);
           sum = awayTeamPauseOfParts.get(parts)+awayTeamPauseOfParts.get(i);
            awayTeamPauseOfParts.set(parts,sum);
        }
    }

    /**
     * Fills the home and away player rows that the tab handlers show.
     */
    void initStatistics(){

        homePss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId()),PlayerStatisticsDao.Properties.IsPlay.eq(true)).list();
        awayPss = MatchBiz.playerStatisticsDao.queryBuilder().where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                PlayerStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId()),PlayerStatisticsDao.Properties.IsPlay.eq(true)).list();
    }

    @OnClick(R.id.btnBack)
    void backClicked(){
        finish();
    }
    
    /**
     * The upload click is stopped by three checks in turn: no network or a fast double click, then
     * the player check, then the choice between upload and simulation.
     */
    @OnClick(R.id.btnUpload)
    void uploadStatistics() {
        // A fast double click also shows the bad-network toast, because both cases share this
        // branch.
        if(!NetWorkAvaliable.isNetworkAvailable(this) || AppUtils.isFastDoubleClick()){
            ToastUtil.badNetWork(this);
            return;
        }
        // When MatchBiz.isContainsPlayerBy returns true, the user is asked to check player names
        // and nothing is uploaded.
        if(MatchBiz.isContainsPlayerBy(scheduleId)){
            ToastUtil.makeShortText(GameResultAty.this,getString(R.string.check_player_name));
            return;
        }
        // Real games are uploaded by the uploader that initData created for the same league-id
        // test.
        if (!isSim) {
            if (schedule.getLeagueId() != null) {
                gameStatisticUploader.upload();
            } else {
                teamGameStatisticUploader.upload();
            }
        } else {
            //弹出询问对话框
            onSuccessDialogBuilder = new OneMessageDialog(this, getString(R.string.message_alert_finish_game), getString(R.string.text_finish_game),
                    getString(R.string.text_go_on_living));
            onSuccessDialogBuilder.show();
            // The listener is set after show(), but it is in place before the user can tap a
            // button.
            onSuccessDialogBuilder.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {

                @Override
                public void sureBtnClick() {
                    // Confirming closes the simulation setting screen, the simulation living
                    // screen and this screen, through the static handle fields of the first two.
                    SimulationSettingActivity.handle.finish();
                    net.renleria.simulation.LivingActivity.handle.finish();
                    finish();
                }

                @Override
                public void negativeClick() {

                }
            });
        }
    }

    void initTeamName(){
        tvHomeTeamName.setText(schedule.getHomeTeamName());
        tvAwayTeamName.setText(schedule.getAwayTeamName());
        tabs.get(0).setText(schedule.getHomeTeamName());
        tabs.get(1).setText(schedule.getAwayTeamName());
    }

    /**
     * Shows one header per part, up to six, and then puts the total label in the child right after
     * them. For example, with 3 parts, children 0 to 2 are shown and child 3 reads the total. With
     * 8 parts, the count is capped at 6, so child 6 holds the total.
     */
    void initTitlePart(){
        int part = schedule.getNowPart();
        // The cap matches the overview pages, which show at most six part columns plus the total.
        if(part > 6){
            part = 6;
        }
        // Part counts of 5 and 6 make children 4 and 5 visible on top of the first four.
        if(part <= 4){
            for(int i=0;i<part;i++){
                titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }else if(part == 5){
            for(int i=0;i<4;i++){
                titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
            }
            TextView tvPart5 = (TextView) titleBar_partAndSum.getChildAt(4);
            tvPart5.setVisibility(View.VISIBLE);
        }else if(part == 6){
            for(int i=0;i<4;i++){
                titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
            }
            TextView tvPart5 = (TextView) titleBar_partAndSum.getChildAt(4);
            tvPart5.setVisibility(View.VISIBLE);
            TextView tvPart51 = (TextView) titleBar_partAndSum.getChildAt(5);
            tvPart51.setVisibility(View.VISIBLE);
        }
        // This child's index equals the capped part count, so it always comes right after the last
        // visible part header.
        TextView tvSum = (TextView) titleBar_partAndSum.getChildAt(part);
        tvSum.setVisibility(View.VISIBLE);
        tvSum.setText(labelSum);
    }

    /**
     * The pager has three pages (scores, fouls, pauses), each built by GameResultOverviewAdapter.
     */
    void initOverAllResult(){
        overviewAdapter = new GameResultOverviewAdapter(getSupportFragmentManager());
        resultOverviewPager.setAdapter(overviewAdapter);
    }

    /**
     * A new adapter is created for each tab switch, so the list always shows the rows passed in.
     */
    void paintPlayerStatisticList(List<PlayerStatistics> pss){
        statisticAdapter = new PlayerStatisticAdapter(pss);
        playerStatisticList.setAdapter(statisticAdapter);
    }

    /**
     * One page of the overview pager. Its pos argument picks which pair of static lists it shows
     * in the home and away rows. It is static and reads the activity's data only through the
     * static lists, so those lists must be filled before the pager creates it.
     */
    public static class GameResultOverviewFragment extends Fragment{
        //横向列表参数
        @BindView(R.id.ll_homeData)
        LinearLayout homeDataContainner;
        @BindView(R.id.ll_awayData)
        LinearLayout awayDataContainner;
        @BindString(R.string.tx_score)
        String tx_score;
        @BindString(R.string.tx_faul)
        String tx_faul;
        @BindString(R.string.tx_pause)
        String tx_pause;

        View view;
        /**
         * Holds -1 until onCreateView reads the "pos" argument; with that value no page content is
         * drawn.
         */
        int pos= -1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Reads the page index from the arguments set by GameResultOverviewAdapter.getItem.
            pos = getArguments().getInt("pos");
            view =  inflater.inflate(R.layout.game_result_overview, container, false);
            ButterKnife.bind(this, view);
            initView();
            return view;
        }

        void initView(){
            // Page 0 shows points, page 1 fouls and page 2 pauses. Any other index leaves the rows
            // empty.
            switch(pos){
                case 0:{
                    initScore();
                    break;
                }
                case 1:{
                    initFaul();
                    break;
                }
                case 2:{
                    initPause();
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * With seven entries or fewer (up to six parts plus total), entry i goes to column i. With
         * more, columns 0 to 5 get parts 1 to 6 and column 6 gets the total. For example, 8 parts
         * give 9 entries: entries 0 to 5 are shown, entries 6 and 7 are skipped, and entry 8 goes
         * to column 6. The total still includes the skipped parts.
         */
        void initScore(){
            int partsAndSum = homeTeamScoreOfParts.size();
            for(int i=0;i<partsAndSum;i++){
                //四个节和总计(可能少于七个列)
                if(partsAndSum <= 7){
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamScoreOfParts.get(i)+tx_score);
                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamScoreOfParts.get(i)+tx_score);
                    continue;
                }
                //六个节和总计(7个列)
                if(i<6){
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamScoreOfParts.get(i)+tx_score);
                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamScoreOfParts.get(i)+tx_score);
                }
                else if( i == partsAndSum-1){
                    // The last entry is always the total, so column 6 holds the total whenever
                    // more than six parts were played.
                    homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(6)).setText(homeTeamScoreOfParts.get(i)+tx_score);
                    awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(6)).setText(awayTeamScoreOfParts.get(i)+tx_score);
                }

            }
        }

        /**
         * Same column layout as initScore, using the foul lists and the foul suffix.
         */
        void initFaul(){
            int partsAndSum = homeTeamFaulOfParts.size();
            for(int i=0;i<partsAndSum;i++){
                //四个节和总计(可能少于七个列)
                if(partsAndSum <= 7){
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamFaulOfParts.get(i)+tx_faul);
                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamFaulOfParts.get(i)+tx_faul);
                    continue;
                }
                //六个节和总计(7个列)
                if(i<6){
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamFaulOfParts.get(i)+tx_faul);
                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamFaulOfParts.get(i)+tx_faul);
                }
                else if( i == partsAndSum-1){
                    homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(6)).setText(homeTeamFaulOfParts.get(i)+tx_faul);
                    awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(6)).setText(awayTeamFaulOfParts.get(i)+tx_faul);
                }

            }
        }

        void initPause(){
            // The foul list's size is used here. It always equals the pause list's size, because
            // initTeamDataOfParts appends to all six lists together.
            int partsAndSum = homeTeamFaulOfParts.size();
            for(int i=0;i<partsAndSum;i++){
                //四个节和总计(可能少于七个列)
                if(partsAndSum <= 7){
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamPauseOfParts.get(i)+tx_pause);
                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamPauseOfParts.get(i)+tx_pause);
                    continue;
                }
                //六个节和总计(7个列)
                if(i<6){
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamPauseOfParts.get(i)+tx_pause);
                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamPauseOfParts.get(i)+tx_pause);
                }
                else if( i == partsAndSum-1){
                    homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(6)).setText(homeTeamPauseOfParts.get(i)+tx_pause);
                    awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(6)).setText(awayTeamPauseOfParts.get(i)+tx_pause);
                }

            }
        }

    }

    /**
     * FragmentPagerAdapter with a fixed count of three pages. Each page is a new
     * GameResultOverviewFragment that gets its index through the arguments.
     */
    class GameResultOverviewAdapter extends FragmentPagerAdapter{

        int pageCount = 3;
        public GameResultOverviewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            GameResultOverviewFragment fragment = new GameResultOverviewFragment();
            Bundle bundle = new Bundle();
            // The index is passed as an argument rather than a constructor value, so a fragment
            // that the framework recreates still knows its page.
            bundle.putInt("pos",pos);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    /**
     * Fills the player list from a list of PlayerStatistics. A null list shows no rows.
     */
    class PlayerStatisticAdapter extends  BaseAdapter{

        private List<PlayerStatistics> pss = new ArrayList<>();

        public PlayerStatisticAdapter(List<PlayerStatistics> pss) {
            this.pss = pss;
        }

        @Override
        public int getCount() {
            // A null list counts as 0 rows, so the ListView shows nothing instead of failing.
            return pss==null?0:pss.size();
        }

        @Override
        public PlayerStatistics getItem(int position) {
            return pss.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // New row views are inflated only when none can be reused. The holder is stored as the
            // view's tag, so reused rows skip the ButterKnife lookups.
            if(convertView == null){
                convertView = getLayoutInflater().inflate(R.layout.player_statistic_item,null);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            initViewItem(holder,position);
            return convertView;
        }

        /**
         * Fills one row: the jersey number with its suffix, the name, and thirteen stat cells in a
         * fixed child order of the row's stat container.
         */
        void initViewItem(ViewHolder holder,int pos){
            PlayerStatistics ps = pss.get(pos);
            holder.tvJerseyNum.setText(ps.getJerseyNumber()+HAO);
            // Rows with the IsFirst flag set show the jersey number in orange, and all others in
            // black. Both colors are set, so a reused row never keeps the old color.
            if(ps.getIsFirst()){
                holder.tvJerseyNum.setTextColor(orange);
            }else {
                holder.tvJerseyNum.setTextColor(Color.BLACK);
            }
            holder.tvPlayerName.setText(ps.getPlayerName());
            // Children 0 to 8 show single values. Children 9 to 11 show a pair as made over made
            // plus the matching X value; for example, getY of 4 and getX of 6 shows "4/10". Child
            // 12 shows the efficiency value.
            LinearLayout container = holder.sttContainer;
            ((TextView) container.getChildAt(0)).setText(ps.getScore()+"");
            ((TextView) container.getChildAt(1)).setText(ps.getRs()+ "");
            ((TextView) container.getChildAt(2)).setText(ps.getR0()+ "");
            ((TextView) container.getChildAt(3)).setText(ps.getR()+"");
            ((TextView) container.getChildAt(4)).setText(ps.getA()+"");
            ((TextView) container.getChildAt(5)).setText(ps.getS()+"");
            ((TextView) container.getChildAt(6)).setText(ps.getB()+"");
            ((TextView) container.getChildAt(7)).setText(ps.getP()+"");
            ((TextView) container.getChildAt(8)).setText(ps.getT()+"");
            ((TextView) container.getChildAt(9)).setText(ps.getY()+"/"+(ps.getY()+ps.getX()));
            ((TextView) container.getChildAt(10)).setText(ps.getY3()+"/"+(ps.getY3()+ps.getX3()));
            ((TextView) container.getChildAt(11)).setText(ps.getY1()+"/"+(ps.getY1()+ps.getX1()));
            ((TextView) container.getChildAt(12)).setText(ps.getEfficiency()+"");
        }

        /**
         * Caches the jersey number, name and stat container of one row view, bound once per
         * inflated view.
         */
        class ViewHolder{
            @BindView(R.id.tvJerseyNum)
            TextView tvJerseyNum;
            @BindView(R.id.tvPlayerName)
            TextView tvPlayerName;
            @BindView(R.id.ll_statisticContainer)
            LinearLayout sttContainer;

            public ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }

    /**
     * Returns null if called before initData has loaded the schedule.
     */
    public Schedule getSchedule() {
        return schedule;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
    }

    /**
     * Every touch is passed to Bugtags first and then dispatched as usual, so normal touch
     * handling does not change.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

}
