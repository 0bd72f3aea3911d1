/*
 * Shows the final result of one scheduled team game: score, foul and pause counts per part and in
 * total for both teams on a three-page pager, and a per-player statistics list switched by home
 * and away tabs. onCreate reads the schedule id from the intent, then initData loads the schedule,
 * tallies the game's live records part by part into six static lists, and loads each team's
 * played-player statistics. The name, part-title and pager setups run after that because they read
 * this state, and the pager's fragments read the static lists directly. The upload button passes
 * the game to a TeamGameStatisticUploader after network and player checks, and lifecycle and touch
 * events are forwarded to Bugtags.
 */
package net.renleria;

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

import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.db.LiveRecord;
import net.renleria.mvp.db.LiveRecordDao;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.model.MatchRules;
import net.renleria.live.util.TeamGameStatisticUploader;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;

/**
 * The activity holds both the game data loaded from the database and the views; the inner adapters
 * use its fields directly, while the static fragment reaches only the static part lists.
 */
public class TeamGameResultAty extends FragmentActivity {

    @BindView(R.id.pager)
    ViewPager resultOverviewPager;

    @BindView(R.id.playerStatisticList)
    ListView playerStatisticList;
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
    @BindView(R.id.two_point_title)
    TextView twoPointTitle;
    @BindView(R.id.three_point_title)
    TextView threePointTitle;

    /**
     * Index 0 is the home tab and index 1 the away tab, in annotation order; initTeamName and
     * onCreate rely on that order.
     */
    @BindViews({R.id.tabHome, R.id.tabAway})
    List<RadioButton> tabs;

    /**
     * Id of the game taken from the "scheduleId" intent extra, 0 when the extra is absent; every
     * database query in this class filters on it.
     */
    private Long scheduleId = 0L;
    private Schedule schedule = null;

    /**
     * Statistics rows of each team's players marked as played in this game, filled by
     * initStatistics and shown when the matching tab is checked.
     */
    private List<PlayerStatistics> homePss;
    private List<PlayerStatistics> awayPss;

    /**
     * These lists are static so the static GameResultOverviewFragment can read them without an
     * activity reference; after initTeamDataOfParts each one holds an entry per part followed by a
     * final total entry.
     */
    private static List<Integer> homeTeamScoreOfParts; //存放主队各节的分数
    private static List<Integer> homeTeamFaulOfParts;//存放主队各节的犯规数
    private static List<Integer> homeTeamPauseOfParts;//存放主队各节的暂停数
    private static List<Integer> awayTeamScoreOfParts;//存放客队各节的分数
    private static List<Integer> awayTeamFaulOfParts;//存放客队各节的犯规数
    private static List<Integer> awayTeamPauseOfParts;//存放客队各节的暂停数

    private TeamGameStatisticUploader gameStatisticUploader;

    private GameResultOverviewAdapter overviewAdapter;
    private PlayerStatisticAdapter statisticAdapter;
    /**
     * Text color for the jersey numbers of players flagged as first in the player list.
     */
    @BindColor(R.color.renleria_orange)
    int orange;

    @BindString(R.string.tx_part5)
    String part5;
    @BindString(R.string.tx_part6)
    String part6;
    @BindString(R.string.label_total)
    String labelSum;
    /**
     * Suffix appended after each jersey number in the player list.
     */
    @BindString(R.string.text_player_number)
    String HAO;

    /**
     * Supplies the point values (freethrow, fieldgoal, threepoint) that weight scoring actions,
     * and the label resources that pick the shooting column titles.
     */
    private MatchRules gameResultMatchrules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; Android refuses window
        // features requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_result_aty);
        // Binding has to follow setContentView so the annotated view ids can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        scheduleId = this.getIntent().getLongExtra("scheduleId", 0l);
        gameResultMatchrules = new MatchRules("5VS5");
        // The column titles follow the rule set's button labels: if the label for action "y"
        // contains the one-point word, that column is titled one point, otherwise two.
        if (getString(gameResultMatchrules.getBtnLabelStr("y")).contains("一分")) {
            twoPointTitle.setText("一分");
        } else {
            twoPointTitle.setText("二分");
        }
        // Likewise the "y3" column is titled two points when its button label mentions two points,
        // and three points otherwise.
        if (getString(gameResultMatchrules.getBtnLabelStr("y3")).contains("两分")) {
            threePointTitle.setText("二分");
        } else {
            threePointTitle.setText("三分");
        }
        // initData has to run first: initTeamName and initTitlePart read schedule, and the pager
        // fragments read the static part lists.
        initData();
        initTeamName();
        initTitlePart();
        initOverAllResult();
        // When this changes the checked state, ButterKnife calls homeTabChecked, which fills the
        // player list with the home team.
        tabs.get(0).setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with Bugtags.onPause in onPause so the library sees each foreground period.
        Bugtags.onResume(this);
    }

    @OnCheckedChanged(R.id.tabHome)
    void homeTabChecked(boolean checked) {
        // Acts only when the tab becomes checked; an unchecked event leaves the list as it is.
        if (checked)
            this.paintPlayerStatisticList(homePss);
    }

    @OnCheckedChanged(R.id.tabAway)
    void awayTabChecked(boolean checked) {
        if (checked)
            this.paintPlayerStatisticList(awayPss);
    }

    /**
     * The schedule is loaded first because both tallies read its team ids and part count; the
     * uploader is built last for the upload button.
     */
    void initData() {
        schedule = MatchBiz.queryScheduleById(scheduleId);
        initTeamDataOfParts();
        initStatistics();
        gameStatisticUploader = new TeamGameStatisticUploader(this, scheduleId, false, true, true);
    }

    /**
     * 初始化每一节的常规技术统计数据并计算出全场的数据
     * 计算该场次的客队和主队每节的得分、犯规、暂停
     */
    void initTeamDataOfParts() {
        // getNowPart is taken as the number of parts played; capacity parts + 1 leaves room for
        // the total entry appended after the loop.
        int parts = schedule.getNowPart();
        homeTeamScoreOfParts = new ArrayList<>(parts + 1);
        awayTeamScoreOfParts = new ArrayList<>(parts + 1);
        homeTeamFaulOfParts = new ArrayList<>(parts + 1);
        awayTeamFaulOfParts = new ArrayList<>(parts + 1);
        homeTeamPauseOfParts = new ArrayList<>(parts + 1);
        awayTeamPauseOfParts = new ArrayList<>(parts + 1);
        for (long i = 1L; i <= parts; i += 1L) {
            Integer homeScore = 0;
            Integer awayScore = 0;
            Integer homeP = 0;
            Integer awayP = 0;
            Integer homePause = 0;
            Integer awayPause = 0;
            // One query per part: records of this game and part, leaving out actions "retired",
            // "fuchu", "delete" and "join", so those never count toward fouls, pauses or score.
            List<LiveRecord> records = MatchBiz.liveRecordDao.queryBuilder()
                    .where(LiveRecordDao.Properties.ScheduleId.eq(scheduleId), LiveRecordDao.Properties.Part.eq(i),
                            LiveRecordDao.Properties.Action.notIn("retired", "fuchu", "delete", "join"))
                    .list();
            if (records != null) {
                // Fills the shared static rules field of TeamScheduleSettingActivity when it is
                // still null; the scores below use gameResultMatchrules instead.
                if (TeamScheduleSettingActivity.matchrules == null) {
                    TeamScheduleSettingActivity.matchrules = new MatchRules("5VS5");
                }
                for (LiveRecord record : records) {
                    String action = record.getAction();
                    // The four foul actions count together; any record whose team id differs from
                    // the schedule's home team id is counted for the away team.
                    if ("p".equals(action) || "jp".equals(action) || "wp".equals(action) || "dp".equals(action)) {
                        if (schedule.getHomeTeamId().equals(record.getTeamId()))
                            homeP++;
                        else
                            awayP++;
                    } else if ("pause".equals(action)) {
                        if (schedule.getHomeTeamId().equals(record.getTeamId()))
                            homePause++;
                        else
                            awayPause++;
                    } else if ("y1".equals(action)) {
                        // Scoring actions add the rule set's point value; with fieldgoal 2 and
                        // threepoint 3, two "y" records and one "y3" record for the home team give
                        // homeScore 7.
                        if (schedule.getHomeTeamId().equals(record.getTeamId()))
                            homeScore = homeScore + gameResultMatchrules.freethrow;
                        else
                            awayScore = awayScore + gameResultMatchrules.freethrow;
                    } else if ("y".equals(action)) {
                        if (schedule.getHomeTeamId().equals(record.getTeamId()))
                            homeScore = homeScore + gameResultMatchrules.fieldgoal;
                        else
                            awayScore = awayScore + gameResultMatchrules.fieldgoal;
                    } else if ("y3".equals(action)) {
                        if (schedule.getHomeTeamId().equals(record.getTeamId()))
                            homeScore = homeScore + gameResultMatchrules.threepoint;
                        else
                            awayScore = awayScore + gameResultMatchrules.threepoint;
                    }
                }
                // Appended in part order, so part n lands at index n - 1 in all six lists.
                homeTeamScoreOfParts.add(homeScore);
                awayTeamScoreOfParts.add(awayScore);
                homeTeamFaulOfParts.add(homeP);
                awayTeamFaulOfParts.add(awayP);
                homeTeamPauseOfParts.add(homePause);
                awayTeamPauseOfParts.add(awayPause);
            }
        }
        // Appends the total slot at index parts, starting from zero, so the loop below can
        // accumulate into it.
        homeTeamScoreOfParts.add(0);
        awayTeamScoreOfParts.add(0);
        homeTeamFaulOfParts.add(0);
        awayTeamFaulOfParts.add(0);
        homeTeamPauseOfParts.add(0);
        awayTeamPauseOfParts.add(0);
        // Adds every part entry into the total slot; for parts 2 and home scores [10, 12], the
        // list becomes [10, 12, 22].
        for (int i = 0; i < parts; i++) {
            Integer sum = homeTeamScoreOfParts.get(parts) + homeTeamScoreOfParts.get(i);
            homeTeamScoreOfParts.set(parts, sum);
            sum = awayTeamScoreOfParts.get(parts) + awayTeamScoreOfParts.get(i);
            awayTeamScoreOfParts.set(parts, sum);
            sum = homeTeamFaulOfParts.get(parts) + homeTeamFaulOfParts.get(i);
            homeTeamFaulOfParts.set(parts, sum);
            sum = awayTeamFaulOfParts.get(parts) + awayTeamFaulOfParts.get(i);
            awayTeamFaulOfParts.set(parts, sum);
            sum = homeTeamPauseOfParts.get(parts) + homeTeamPauseOfParts.get(i);
            homeTeamPauseOfParts.set(parts, sum);
            sum = awayTeamPauseOfParts.get(parts) + awayTeamPauseOfParts.get(i);
            awayTeamPauseOfParts.set(parts, sum);
        }
    }

    /**
     * Only rows with IsPlay true are loaded, so players who did not take part appear under neither
     * tab; the split uses the schedule's home and away team ids.
     */
    void initStatistics() {
        homePss = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(schedule.getHomeTeamId()),
                        PlayerStatisticsDao.Properties.IsPlay.eq(true)).list();
        awayPss = MatchBiz.playerStatisticsDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(schedule.getAwayTeamId()),
                        PlayerStatisticsDao.Properties.IsPlay.eq(true)).list();
    }

    @OnClick(R.id.btnBack)
    void backClicked() {
        this.finish();
    }

    @OnClick(R.id.btnUpload)
    void uploadStatistics() {
        // The upload runs only with a network connection and when AppUtils does not report a fast
        // repeat tap; if either check fails, the bad-network toast is shown.
        if (NetWorkAvaliable.isNetworkAvailable(this) && !AppUtils.isFastDoubleClick()) {
            // When MatchBiz.isContainsPlayerBy reports true for this game, the check_player_name
            // message is shown and nothing is uploaded.
            if (MatchBiz.isContainsPlayerBy(scheduleId)) {
                ToastUtil.makeShortText(TeamGameResultAty.this, getString(R.string.check_player_name));
            }else {
                gameStatisticUploader.upload();
            }
        } else {
            ToastUtil.badNetWork(this);
        }
    }

    /**
     * The tab labels repeat the team names shown in the header, home first and away second.
     */
    void initTeamName() {
        tvHomeTeamName.setText(schedule.getHomeTeamName());
        tvAwayTeamName.setText(schedule.getAwayTeamName());
        tabs.get(0).setText(schedule.getHomeTeamName());
        tabs.get(1).setText(schedule.getAwayTeamName());
    }

    /**
     * 判断比赛节次，选择展示节次的Title
     */
    void initTitlePart() {
        // The title row has slots for at most six parts, so higher part counts are capped at 6;
        // overview pages also show only six part cells.
        int part = this.schedule.getNowPart();
        if (part > 6) {
            part = 6;
        }
        // Slots 0 to part - 1 become visible; for 3 parts, slots 0 to 2 show and slot 3 becomes
        // the total label.
        if (part <= 4) {
            for (int i = 0; i < part; i++) {
                titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
            }
        } else if (part == 5) {
            for (int i = 0; i < 4; i++) {
                titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
            }
            TextView tvPart5 = (TextView) titleBar_partAndSum.getChildAt(4);
            tvPart5.setVisibility(View.VISIBLE);
        } else if (part == 6) {
            for (int i = 0; i < 4; i++) {
                titleBar_partAndSum.getChildAt(i).setVisibility(View.VISIBLE);
            }
            TextView tvPart5 = (TextView) titleBar_partAndSum.getChildAt(4);
            tvPart5.setVisibility(View.VISIBLE);
            TextView tvPart51 = (TextView) titleBar_partAndSum.getChildAt(5);
            tvPart51.setVisibility(View.VISIBLE);
        }
        // The slot right after the last shown part holds the total label; with 0 parts it is slot
        // 0.
        TextView tvSum = (TextView) titleBar_partAndSum.getChildAt(part);
        tvSum.setVisibility(View.VISIBLE);
        tvSum.setText(labelSum);

    }

    /**
     * 初始化参赛总览
     */
    void initOverAllResult() {
        // The pager shows three pages, for score, fouls and pauses, matching the cases in
        // GameResultOverviewFragment.initView.
        overviewAdapter = new GameResultOverviewAdapter(getSupportFragmentManager());
        resultOverviewPager.setAdapter(overviewAdapter);
    }

    void paintPlayerStatisticList(List<PlayerStatistics> pss) {
        // A new adapter is built on each tab switch, so the list always reflects the list passed
        // in.
        statisticAdapter = new PlayerStatisticAdapter(pss);
        playerStatisticList.setAdapter(statisticAdapter);
    }

    /**
     * One overview page; its "pos" argument chooses scores, fouls or pauses, read from the
     * activity's static lists, which must already be filled when the page is created.
     */
    public static class GameResultOverviewFragment extends Fragment {

        View view;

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

        /**
         * Stays -1 until onCreateView reads the argument; -1 and any value outside 0 to 2 fill no
         * cells.
         */
        int pos = -1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The argument is set by GameResultOverviewAdapter.getItem, which creates every page.
            this.pos = getArguments().getInt("pos");
            view = inflater.inflate(R.layout.game_result_overview, container, false);
            ButterKnife.bind(this, view);
            initView();
            return view;
        }

        void initView() {
            switch (pos) {
                case 0:
                    initScore();
                    break;
                case 1:
                    initFaul();
                    break;
                case 2:
                    initPause();
                    break;
                default:
                    break;
            }
        }

        /**
         * Each container has room for seven cells (indexes 0 to 6), and each list has one entry
         * per part plus the total.
         */
        void initScore() {
            int partsAndSum = homeTeamScoreOfParts.size();
            for (int i = 0; i < partsAndSum; i++) {
                // Up to six parts plus the total fit, so entry i goes to cell i.
                if (partsAndSum <= 7) {
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamScoreOfParts.get(i) + tx_score);

                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamScoreOfParts.get(i) + tx_score);
                } else {
                    // Beyond six parts, only the first six parts are shown; for 8 parts (size 9),
                    // entries 0 to 5 fill cells 0 to 5, entries 6 and 7 are skipped, and the total
                    // at index 8 goes into cell 6. The skipped parts still count in that total.
                    if (i < 6) {
                        homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamScoreOfParts.get(i) + tx_score);

                        awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamScoreOfParts.get(i) + tx_score);
                    } else {
                        if (i == partsAndSum - 1) {
                            homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                            ((TextView) homeDataContainner.getChildAt(6)).setText(homeTeamScoreOfParts.get(i) + tx_score);

                            awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                            ((TextView) awayDataContainner.getChildAt(6)).setText(awayTeamScoreOfParts.get(i) + tx_score);
                        }
                    }
                }
            }
        }

        /**
         * Same cell layout as initScore, applied to the foul lists and the foul suffix.
         */
        void initFaul() {
            int partsAndSum = homeTeamFaulOfParts.size();
            for (int i = 0; i < partsAndSum; i++) {
                if (partsAndSum <= 7) {
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamFaulOfParts.get(i) + tx_faul);

                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamFaulOfParts.get(i) + tx_faul);
                } else {
                    if (i < 6) {
                        homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamFaulOfParts.get(i) + tx_faul);

                        awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamFaulOfParts.get(i) + tx_faul);
                    } else {
                        if (i == partsAndSum - 1) {
                            homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                            ((TextView) homeDataContainner.getChildAt(6)).setText(homeTeamFaulOfParts.get(i) + tx_faul);

                            awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                            ((TextView) awayDataContainner.getChildAt(6)).setText(awayTeamFaulOfParts.get(i) + tx_faul);
                        }
                    }
                }
            }
        }

        void initPause() {
            // Sized from the home foul list, which always matches the pause lists in length
            // because initTeamDataOfParts appends to all six together.
            int partsAndSum = homeTeamFaulOfParts.size();
            for (int i = 0; i < partsAndSum; i++) {
                if (partsAndSum <= 7) {
                    homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamPauseOfParts.get(i) + tx_pause);

                    awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                    ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamPauseOfParts.get(i) + tx_pause);
                } else {
                    if (i < 6) {
                        homeDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) homeDataContainner.getChildAt(i)).setText(homeTeamPauseOfParts.get(i) + tx_pause);

                        awayDataContainner.getChildAt(i).setVisibility(View.VISIBLE);
                        ((TextView) awayDataContainner.getChildAt(i)).setText(awayTeamPauseOfParts.get(i) + tx_pause);
                    } else {
                        if (i == partsAndSum - 1) {
                            homeDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                            ((TextView) homeDataContainner.getChildAt(6)).setText(homeTeamPauseOfParts.get(i) + tx_pause);

                            awayDataContainner.getChildAt(6).setVisibility(View.VISIBLE);
                            ((TextView) awayDataContainner.getChildAt(6)).setText(awayTeamPauseOfParts.get(i) + tx_pause);
                        }
                    }
                }
            }
        }
    }

    class GameResultOverviewAdapter extends FragmentPagerAdapter {

        public GameResultOverviewAdapter(FragmentManager fm) {
            super(fm);

        }

        /**
         * Three pages, one for each case of GameResultOverviewFragment.initView.
         */
        int pageCount = 3;

        @Override
        public Fragment getItem(int pos) {
            // Each position gets a new fragment carrying its index in the "pos" argument, which
            // the fragment reads in onCreateView.
            Fragment fragment = new GameResultOverviewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", pos);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    class PlayerStatisticAdapter extends BaseAdapter {
        private List<PlayerStatistics> pss = new ArrayList<PlayerStatistics>();

        public PlayerStatisticAdapter(List<PlayerStatistics> pss) {
            this.pss = pss;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty list instead of failing here.
            return this.pss == null ? 0 : pss.size();
        }

        @Override
        public PlayerStatistics getItem(int position) {
            return this.pss.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a holder is created and tagged only when a row is first inflated,
            // and later calls reuse it from the tag.
            if (convertView == null) {
                // No parent is passed, so the row is inflated without layout params from the
                // ListView.
                convertView = getLayoutInflater().inflate(R.layout.player_statistic_item, null);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            this.initViewItem(holder, position);
            return convertView;
        }

        void initViewItem(ViewHolder holder, int pos) {
            PlayerStatistics ps = pss.get(pos);
            holder.tvJerseyNum.setText(ps.getJerseyNumber() + HAO);
            // Players flagged as first get the orange jersey number; the else branch resets
            // recycled rows to black.
            if (ps.getIsFirst()) {
                holder.tvJerseyNum.setTextColor(orange);
            } else {
                holder.tvJerseyNum.setTextColor(Color.BLACK);
            }
            holder.tvPlayerName.setText(ps.getPlayerName());
            // Cells 0 to 12 are filled in fixed order, so the item layout's child order must
            // match. The + "" turns each value into text, so setText never treats a number as a
            // resource id. Cells 9 to 11 show a value over the sum of it and its partner; getY 4
            // with getX 6 shows "4/10".
            LinearLayout container = holder.sttContainer;
            ((TextView) container.getChildAt(0)).setText(ps.getScore() + "");
            ((TextView) container.getChildAt(1)).setText(ps.getRs() + "");
            ((TextView) container.getChildAt(2)).setText(ps.getR0() + "");
            ((TextView) container.getChildAt(3)).setText(ps.getR() + "");
            ((TextView) container.getChildAt(4)).setText(ps.getA() + "");
            ((TextView) container.getChildAt(5)).setText(ps.getS() + "");
            ((TextView) container.getChildAt(6)).setText(ps.getB() + "");
            ((TextView) container.getChildAt(7)).setText(ps.getP() + "");
            ((TextView) container.getChildAt(8)).setText(ps.getT() + "");

            ((TextView) container.getChildAt(9)).setText(ps.getY() + "/" + (ps.getY() + ps.getX()));
            ((TextView) container.getChildAt(10)).setText(ps.getY3() + "/" + (ps.getY3() + ps.getX3()));
            ((TextView) container.getChildAt(11)).setText(ps.getY1() + "/" + (ps.getY1() + ps.getX1()));
            ((TextView) container.getChildAt(12)).setText(ps.getEfficiency() + "");
        }

        /**
         * Binds the three row views once per inflated row through ButterKnife.
         */
        class ViewHolder {
            @BindView(R.id.tvJerseyNum)
            TextView tvJerseyNum;
            @BindView(R.id.tvPlayerName)
            TextView tvPlayerName;
            @BindView(R.id.ll_statisticContainer)
            LinearLayout sttContainer;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * Returns the schedule loaded in initData; it is null before initData runs.
     */
    public Schedule getSchedule() {
        return this.schedule;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the Bugtags pairing opened in onResume.
        Bugtags.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to Bugtags before normal dispatch, and the result of super is
        // returned unchanged.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
