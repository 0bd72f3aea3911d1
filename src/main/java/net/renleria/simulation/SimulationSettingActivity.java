/*
 * Sets up a simulated match before live stat recording. It loads the single schedule row stored
 * under key Long.MAX_VALUE, fills in default team colours and shows three pages in a pager: match
 * settings, home team and away team, switched by the tab row. Page changes and tab clicks keep
 * currentTabIndex, the tab highlight and the add-player button in step, and ask each team fragment
 * to load its players the first time its page is shown. Step counters in SharedPreferences drive a
 * chain of guide pop-ups, and the start button checks starter counts before opening
 * DataStatisticsActivity in simple or detailed mode.
 */
package net.renleria.simulation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.TeamStatistics;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.dataStatistics.SimulationManager;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.db.PlayerStatisticsDao;
import net.renleria.mvp.db.Schedule;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.view.NoScrollViewPager;

/**
 * 技术统计主界面
 */
public class SimulationSettingActivity extends AppCompatBaseActivity implements ScheduleSettingFragment.OnAddButtonClickListener{

    /**
     * Holds the settings, home and away pages; the page index equals currentTabIndex and the index
     * used in the tab click cases.
     */
    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;

    @BindView(R.id.back)
    public ImageView back;

    @BindView(com.gxz.R.id.title)
    public TextView title;

    @BindView(R.id.add_player)
    public ImageView addPlayer;

    /**
     * Each tab pairs a RadioButton with an underline view; selectTab1/2/3 make exactly one
     * underline visible and one label orange.
     */
    @BindView(R.id.id_tab1)
    public RadioButton idTab1;

    @BindView(R.id.id_tab1_line)
    public View idTab1Line;

    @BindView(R.id.id_tab2)
    public RadioButton idTab2;

    @BindView(R.id.id_tab2_line)
    public View idTab2Line;

    @BindView(R.id.id_tab3)
    public RadioButton idTab3;

    @BindView(R.id.id_tab3_line)
    public View idTab3Line;

    /**
     * Serves both as the button that opens DataStatisticsActivity and as the anchor of the
     * start-recording guide pop-up.
     */
    @BindView(R.id.start_live)
    public ImageView startLive;

    @BindView(R.id.setting_bar)
    public RelativeLayout settingBar;

    @BindView(R.id.radio_lay)
    public LinearLayout radioLay;

    @BindView(R.id.id_tab1_lay)
    public LinearLayout idTab1Lay;

    @BindView(R.id.id_tab2_lay)
    public LinearLayout idTab2Lay;

    @BindView(R.id.id_tab3_lay)
    public LinearLayout idTab3Lay;

    /**
     * 成员变量声明 *
     */
    public Intent intent;

    /**
     * Loaded in onCreate from scheduleDao under key Long.MAX_VALUE; when it is missing the
     * activity finishes before any page is built, so the methods that run afterwards read it
     * without a null check.
     */
    public Schedule schedule ;


    /**
     * Created in initViewPager and added to fragments in this order, which fixes the page
     * positions 0, 1 and 2.
     */
    public ScheduleSettingFragment settingFragment;

    public ScheduleTeamFragment homeTeamFragment;

    public ScheduleTeamFragment awayTeamFragment;

    public ArrayList<Fragment> fragments;


    public SimPagerAdapter pagerAdapter;

    /**
     * Assigned before super.onCreate and cleared in onDestroy only while it still points at this
     * instance, so destroying an older instance does not wipe the reference held by a newer one.
     */
    public static SimulationSettingActivity currentInstance;

    /** The same instance, as the live screens read it. */
    public static SimulationSettingActivity handle;

    /** Team name colours of the live screens. */
    public static int homeTeam_TextColor = android.graphics.Color.BLACK, awayTeam_TextColor = android.graphics.Color.BLACK;

    /**
     * The guide pop-ups start as null, are created by the first guide step that needs them, are
     * reused afterwards and are all dismissed in onDestroy.
     */
    public AddPopWindow guidePopWindow;

    public AddPopWindow startLivePopWindow;

    public AddPopWindow addTeamPopWindow;

    public AddPopWindow settingPopWindow;

    /**
     * Read from the launching intent and passed to SimulationManager.isShowPlayHint when recording
     * starts.
     */
    public String leagueFormat;


    /**
     * Sent with the SimAddPlayerActivity request; onActivityResult reacts only to results carrying
     * this code.
     */
    public final  int requestCode = 1000;


    /**
     * Read from the intent extra, false when absent, and forwarded to the settings fragment as its
     * "isTeam" argument.
     */
    public boolean isTeam;

    /**
     * 当前选中的tab （比赛设置 0 、主队 1） 如果是主队，创建、刷新的数据都要给主队reload
     * */
    public  int currentTabIndex = 0;

    public static Long sharedTeamId;


    public static int sharedFlagOne, sharedFlagTwo;

    /**
     * 统计客队首发球员的人数
     */
    private int countPlayerStatistics() {
        // Counts starters (isFirst true) of schedule Long.MAX_VALUE for team 9223372036854775806L,
        // the id given to awayTeamFragment; the result is the second count passed to
        // isShowPlayHint.
        List<PlayerStatistics> statisticsList = MatchBiz.playerStatisticsDao.
                queryBuilder().where(PlayerStatisticsDao.Properties.isFirst.eq(true),
                PlayerStatisticsDao.Properties.scheduleId.eq(Long.MAX_VALUE),
                PlayerStatisticsDao.Properties.teamId.eq(9223372036854775806L)).list();

        if (!CollectionUtil.isEmpty(statisticsList)) return statisticsList.size();
        return 0;
    }


    /**
     * 统计主队首发球员的人数
     */
    private int countActivePlayers() {
        // Same query with team id Long.MAX_VALUE, the id given to homeTeamFragment; its result is
        // the first count passed to isShowPlayHint.
        List<PlayerStatistics> homePlayerStatisticsList = MatchBiz.playerStatisticsDao.queryBuilder().
                where(PlayerStatisticsDao.Properties.isFirst.eq(true),
                        PlayerStatisticsDao.Properties.scheduleId.eq(Long.MAX_VALUE),
                        PlayerStatisticsDao.Properties.teamId.eq(Long.MAX_VALUE)).list();

        if (!CollectionUtil.isEmpty(homePlayerStatisticsList)) return homePlayerStatisticsList.size();
        return 0;
    }

    /**
     * 第一次创建比赛，必须有一条TeamStatistics数据，所以在此时创建
     */
    private void syncTeamScores() {

        // Home side: an existing statistics row only has its score copied into the schedule;
        // otherwise a fresh row is inserted first and its score is copied instead.
        TeamStatistics homeTeamStatistics = MatchBiz.queryTeamStatistics(Long.MAX_VALUE, Long.MAX_VALUE);

        if (homeTeamStatistics != null) {

            schedule.setHomeTeamScore(homeTeamStatistics.getScore());

            MatchBiz.scheduleDao.update(schedule);

        } else {

            // Positional arguments make Long.MAX_VALUE the team and 9223372036854775806L the
            // opponent, with result "Tie" and every counter at zero, so a new match starts from
            // this row's initial score.
            TeamStatistics teamStatistics = new TeamStatistics(null,
                    Long.MAX_VALUE, Long.MAX_VALUE, null, Long.MAX_VALUE, schedule.getMatchTime(),
                    Long.MAX_VALUE, schedule.getHomeTeamName(), 9223372036854775806l, schedule.getAwayTeamName(),
                    "Tie", 0, 0, 0, 0, 0,0, 0, 0, 0, 0, 0, 0, "0", 0, 0, "0",
                    0, 0, "0", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0, null
            );

            MatchBiz.teamStatisticsDao.insertOrReplace(teamStatistics);

            schedule.setHomeTeamScore(teamStatistics.getScore());

            MatchBiz.scheduleDao.update(schedule);


        }

        // Away side mirrors the home side with team and opponent swapped.
        TeamStatistics awayTeamStatistics = MatchBiz.queryTeamStatistics(Long.MAX_VALUE, 9223372036854775806l);

        if (awayTeamStatistics != null) {

            schedule.setAwayTeamScore(awayTeamStatistics.getScore());

            MatchBiz.scheduleDao.update(schedule);

        } else {
            // Argument order is swapped relative to the home row: the away id and name come first
            // and the home team is the opponent.
            TeamStatistics teamStatistics = new TeamStatistics(null, Long.MAX_VALUE, Long.MAX_VALUE, null,
                    Long.MAX_VALUE, schedule.getMatchTime(), 9223372036854775806l, schedule.getAwayTeamName(),
                    Long.MAX_VALUE, schedule.getHomeTeamName(), "Tie", 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, "0", 0, 0, "0",
                    0, 0, "0", 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0,0,null
            );

            MatchBiz.teamStatisticsDao.insertOrReplace(teamStatistics);

            schedule.setAwayTeamScore(teamStatistics.getScore());

            MatchBiz.scheduleDao.update(schedule);

        }
    }


    /**
     * 初始化ViewPager
     **/
    private void initViewPager() {

        // The order of the adds below defines the page positions that onPageSelected, onClick and
        // onActivityResult rely on.
        fragments = new ArrayList<>();

        settingFragment = new ScheduleSettingFragment();
        Bundle settingBundle = new Bundle();
        settingBundle.putBoolean("isTeam", isTeam);
        settingFragment.setArguments(settingBundle);

        homeTeamFragment = new ScheduleTeamFragment();
        Bundle oneBundle = new Bundle();
        // Each team fragment gets its team id as an argument, the same ids used by the starter
        // queries and the add-player intent.
        oneBundle.putLong("teamId", Long.MAX_VALUE);
        homeTeamFragment.setArguments(oneBundle);

        awayTeamFragment = new ScheduleTeamFragment();
        Bundle twoBundle = new Bundle();
        twoBundle.putLong("teamId", 9223372036854775806l);
        awayTeamFragment.setArguments(twoBundle);


        fragments.add(settingFragment);
        fragments.add(homeTeamFragment);
        fragments.add(awayTeamFragment);

        // Tab labels come from the RadioButtons set just below; titles carries only the settings
        // title.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.game_setting));

        idTab2.setText(schedule.getHomeTeamName());
        idTab3.setText(schedule.getAwayTeamName());
        pagerAdapter = new SimPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(pagerAdapter);

        viewPager.setScanScroll(false);

        // With three pages and a limit of 3, every page stays retained, so the fragment fields
        // used here (playerAdapter, textView, popWindow) keep their views while switching tabs.
        viewPager.setOffscreenPageLimit(3);


        // Returning false leaves every touch to the pager's default handling.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });

        // Sets the static interface type each time the pager is built; start_live later sets
        // defaultDataInterfaceType separately.
        DataStatisticsActivity.dataInterfaceType = 2;


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Settings page: at home step 1 the "tap to add staff" pop-up is shown above
                // settingFragment.textView, reusing the existing window; at home step 0 the
                // fragment's onResume is run again.
                if (position == 0) {
                    currentTabIndex = 0;
                    selectTab1();
                    dissGuideInAdapter();

                    if (SharedPreferencesUtil.getHomeStep(SimulationSettingActivity.this) == 1) {

                        // Dismissing before showing keeps the reused window from being shown
                        // twice, and setSwipClick resets its text.
                        if (settingPopWindow != null) {
                            settingPopWindow.dismiss();
                            settingPopWindow.setSwipClick("点击添加工作人员");
                            settingPopWindow.showTop(settingFragment.textView);
                        } else {
                            settingPopWindow = new AddPopWindow(SimulationSettingActivity.this, "点击添加工作人员",
                                    4, false);
                            settingPopWindow.showTop(settingFragment.textView);
                        }

                    } else if (SharedPreferencesUtil.getHomeStep(SimulationSettingActivity.this) == 0) {
                        settingFragment.onResume();
                    }

                } else if (position == 1) {
                    dissSettingAdapter();
                    currentTabIndex = 1;
                    selectTab2();
                    if (!homeTeamFragment.hasLoaded) {
                        homeTeamFragment.getPlayerStatistics(Long.MAX_VALUE);
                        homeTeamFragment.hasLoaded = true;
                    } else {
                        if (SharedPreferencesUtil.getStep(SimulationSettingActivity.this) < 6 &&
                                homeTeamFragment.playerAdapter!=null) {
                            homeTeamFragment.setPortital();
                        }
                    }

                } else if (position == 2) {
                    dissSettingAdapter();
                    dissGuideInAdapter();
                    currentTabIndex = 2;
                    selectTab3();
                    if (!awayTeamFragment.hasLoaded) {
                        awayTeamFragment.getPlayerStatistics(9223372036854775806l);
                        awayTeamFragment.hasLoaded = true;
                    }

                }
                // Runs after every page change, so the add-player button is hidden exactly while
                // the settings page is current.
                updateAddPlayerVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void updateAddPlayerVisibility() {
        if (currentTabIndex == 0)
            addPlayer.setVisibility(View.GONE);
        else addPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * tab高亮显示 *
     */
    private void selectTab1() {

        // Only the settings underline is shown and only its label is orange; selectTab2 and
        // selectTab3 do the same for their tabs.
        idTab2Line.setVisibility(View.INVISIBLE);
        idTab1Line.setVisibility(View.VISIBLE);
        idTab3Line.setVisibility(View.INVISIBLE);

        idTab1.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.cl_renleria_orange));
        idTab2.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.text_gray));
        idTab3.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.text_gray));

    }

    private void selectTab2() {

        idTab2Line.setVisibility(View.VISIBLE);
        idTab1Line.setVisibility(View.INVISIBLE);
        idTab3Line.setVisibility(View.INVISIBLE);

        idTab1.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.text_gray));
        idTab2.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.cl_renleria_orange));
        idTab3.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.text_gray));

    }

    private void selectTab3() {

        idTab3Line.setVisibility(View.VISIBLE);
        idTab1Line.setVisibility(View.INVISIBLE);
        idTab2Line.setVisibility(View.INVISIBLE);

        idTab1.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.text_gray));
        idTab2.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.text_gray));
        idTab3.setTextColor(ContextCompat.getColor(SimulationSettingActivity.this,R.color.cl_renleria_orange));

    }


    /**
     * Order matters: the schedule must be loaded before initViewPager, which reads its team names,
     * and before syncTeamScores, which updates it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which re-attaches restored fragments that read it.
        currentInstance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_setting_new);
        ButterKnife.bind(this);
        handle = this;
        AppManager.getAppManager().addActivity(this);

        leagueFormat = getIntent().getStringExtra("leagueFormat");

        // Any step below 8 forces the league-setting flag to true; step 0 is moved to 1 on the
        // first visit.
        if (SharedPreferencesUtil.getStep(this) <8) {
            SharedPreferencesUtil.setLeagueSeting(this, true);
        }

        if (SharedPreferencesUtil.getStep(this) == 0) {
            SharedPreferencesUtil.setStep(this, 1);
        }

        isTeam = getIntent().getBooleanExtra("isTeam",false);

        title.setText(getString(R.string.game_setting));

        intent = getIntent();


        // Single schedule row under key Long.MAX_VALUE, the same id the starter queries, team
        // statistics and DataStatisticsActivity intents use.
        schedule = MatchBiz.scheduleDao.load(Long.MAX_VALUE);

        if (schedule == null) {
            finish();
            return;
        }

        // Missing colours default to blue for home and red for away and are written back, so later
        // reads find a value.
        if (schedule.getHomeTeamColor() == null){
            schedule.setHomeTeamColor("blue");
            MatchBiz.scheduleDao.update(schedule);
        }

        if (schedule.getAwayTeamColor() == null){
            schedule.setAwayTeamColor("red");
            MatchBiz.scheduleDao.update(schedule);
        }

        initViewPager();

        // The score sync runs on a separate thread so its database reads and writes stay off the
        // main thread.
        new Thread(() ->
                syncTeamScores()
        ).start();

    }

    /**
     * Closes the guide pop-ups, clears the portrait manager's data and drops the static references
     * that still point here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopWindows();
        LoadPortraitManager.getInstance().cleanAllData();
        if (currentInstance == this) currentInstance = null;
        if (handle == this) handle = null;
    }

    private void dismissPopWindows() {
        if (guidePopWindow != null) guidePopWindow.dismiss();
        if (addTeamPopWindow != null) addTeamPopWindow.dismiss();
        if (startLivePopWindow != null) startLivePopWindow.dismiss();
        if (guidePopWindow != null) guidePopWindow.dismiss();
        if (settingPopWindow != null) settingPopWindow.dismiss();
    }


    @OnClick({R.id.add_player, R.id.back, R.id.id_tab1_lay, R.id.id_tab2_lay, R.id.id_tab3_lay, R.id.start_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                finish();

                break;

            case R.id.add_player:

                // At step 7 the add-player guide is swapped for the start-recording guide and the
                // step moves to 8; the add-player screen opens at every step.
                int step = SharedPreferencesUtil.getStep(this);

                if (step == 7) {
                    if (guidePopWindow != null) guidePopWindow.dismiss();
                    startLivePopWindow = new AddPopWindow(this,"点击开始记录数据", 1, true);
                    startLivePopWindow.showPopupWindow(startLive);
                    SharedPreferencesUtil.setStep(this, 8);
                }

                Intent intent = new Intent();

                intent.setClass(this, SimAddPlayerActivity.class);

                // Tab 1 adds to the home team; any other tab adds to the away team, and since the
                // button is GONE on tab 0 this means tab 2.
                if (currentTabIndex == 1) {
                    //刷新主队
                    intent.putExtra("teamId", Long.MAX_VALUE);
                    intent.putExtra("scheduleId", Long.MAX_VALUE);

                } else {

                    intent.putExtra("teamId", 9223372036854775806l);
                    intent.putExtra("scheduleId", Long.MAX_VALUE);
                }

                // onActivityResult checks currentTabIndex again to decide which fragment reloads
                // its players.
                startActivityForResult(intent, requestCode);

                break;

                // Changing the page fires onPageSelected, which also highlights the tab; the
                // explicit select call covers clicking the tab already shown, where no page-change
                // event fires.
                case R.id.id_tab1_lay:

                viewPager.setCurrentItem(0, false);

                selectTab1();

                break;

            case R.id.id_tab2_lay:
                // Moving the home step from 2 to 3 ends the team-info guide, and its pop-up is
                // closed.
                if (SharedPreferencesUtil.getHomeStep(SimulationSettingActivity.this) == 2) {
                    SharedPreferencesUtil.setHomeStep(SimulationSettingActivity.this, 3);
                }
                if (addTeamPopWindow != null) {
                    addTeamPopWindow.dismiss();
                }
                viewPager.setCurrentItem(1, false);

                selectTab2();

                break;


            case R.id.id_tab3_lay:

                viewPager.setCurrentItem(2, false);

                selectTab3();

                break;

            case R.id.start_live:

                // Home starter count goes first and away count second; when isShowPlayHint returns
                // false, recording does not start.
                if (!SimulationManager.getInstance().isShowPlayHint(countActivePlayers(), countPlayerStatistics(), this,
                        leagueFormat)) {
                    return;
                }

                // Only statisticsType "simple" opens the simple interface (type 1); any other
                // value opens the detailed one (type 2).
                if (schedule.getStatisticsType().equals("simple")) {
                    DataStatisticsActivity.defaultDataInterfaceType = 1;
                    startActivity(DataStatisticsActivity.newIntent(this, Long.MAX_VALUE, "simple_path"));
                } else {
                    DataStatisticsActivity.defaultDataInterfaceType = 2;
                    startActivity(DataStatisticsActivity.newIntent(this, Long.MAX_VALUE, "detail_path"));
                }

                // Resets the start toast state in SimulationManager before leaving for the
                // recording screen.
                SimulationManager.getInstance().setStartToast(0);

                if (guidePopWindow != null) guidePopWindow.dismiss();

                if (startLivePopWindow != null) startLivePopWindow.dismiss();

                if (guidePopWindow != null) {
                    guidePopWindow.dismiss();
                    SharedPreferencesUtil.setStep(this, 8);
                }


                break;


        }
    }

    /**
     * Only at step 6 shows the "tap to add player" pop-up on addPlayer and moves to step 7, so the
     * next add-player click moves on to the start guide and step 8.
     */
    public void guideSis() {
        if (SharedPreferencesUtil.getStep(this) == 6) {
            guidePopWindow = new AddPopWindow(this,"点击添加球员      ", 1, false);
            guidePopWindow.showPopupWindow(addPlayer);
            SharedPreferencesUtil.setStep(this, 7);
        }
    }

    /**
     * On regaining focus at home step 2, the team-info guide is shown again beside the home tab at
     * offset (-150, 18), reusing the existing window after dismissing it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            if (SharedPreferencesUtil.getHomeStep(SimulationSettingActivity.this) == 2) {
                if (addTeamPopWindow != null) {
                    addTeamPopWindow.dismiss();
                    addTeamPopWindow.setRight("点击设置球队信息");
                    addTeamPopWindow.showPopupWindow(idTab2, -150, 18);
                }else {
                    addTeamPopWindow = new AddPopWindow(SimulationSettingActivity.this, "点击设置球队信息",
                            1,false);
                    addTeamPopWindow.showPopupWindow(idTab2, -150, 18);
                }
            }
        }
    }

    /**
     * Settings fragment callback; at home step 2 it shows the same team-info guide as
     * onWindowFocusChanged.
     */
    @Override
    public void onAddStuffCilck() {
        if (SharedPreferencesUtil.getHomeStep(SimulationSettingActivity.this) == 2) {
            if (addTeamPopWindow != null) {
                addTeamPopWindow.dismiss();
                addTeamPopWindow.setRight("点击设置球队信息");
                addTeamPopWindow.showPopupWindow(idTab2, -150, 18);
            }else {
                addTeamPopWindow = new AddPopWindow(SimulationSettingActivity.this, "点击设置球队信息",
                        1,false);
                addTeamPopWindow.showPopupWindow(idTab2, -150, 18);
            }
        }
    }


    /**
     * While the step is below 6, closes the guides of the home team's player list; the adapter
     * exists only after the home page has loaded.
     */
    public void dissGuideInAdapter() {
        if (SharedPreferencesUtil.getStep(this) < 6){
            if (homeTeamFragment.playerAdapter!=null){
                homeTeamFragment.playerAdapter.dismissAll();
            }
        }
    }


    /**
     * Closes every settings-page pop-up when another page is selected, so they do not stay over
     * the team pages.
     */
    public void dissSettingAdapter() {

        if (settingFragment.scheduleAdapter != null) {
            settingFragment.scheduleAdapter.dismissAll();
        }

        if (settingFragment.popWindow !=null)    settingFragment.popWindow.dismiss();

        if (settingPopWindow !=null) settingPopWindow.dismiss();

    }



    /**
     * Only an OK result for this activity's own request code reloads players: on tab 1 for home,
     * on any other tab for away.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (currentTabIndex == 1) {
                homeTeamFragment.addPlayer();
            } else {
                awayTeamFragment.addPlayer();
            }
        }

    }

    /**
     * tid is unboxed for comparison with Long.MAX_VALUE; any NullPointerException, including one
     * from a null tid, is caught and printed, and then no fragment reloads.
     */
    public void addPlayerLive(Long tid) {
        try {
            if (tid == Long.MAX_VALUE) {
                homeTeamFragment.addPlayer();
            } else {
                awayTeamFragment.addPlayer();
            }
        }catch (NullPointerException ad){
            ad.printStackTrace();
        }
    }


    /**
     * 点击当前获得焦点的EditText之外的区域时隐藏软键盘
     * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked, and every event is still passed to super so the touched
        // view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Touch and view coordinates are both window-relative. Example: an EditText at (100, 200) of
     * size 300x80 contains touches with 100<x<400 and 200<y<280, so a touch at (50, 250) counts as
     * outside; edge touches also count as outside.
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] coordinates = {0, 0};
            view.getLocationInWindow(coordinates);
            int left = coordinates[0];
            int top = coordinates[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // 判断触摸点是否在EditText区域内
            return !(event.getX() > left && event.getX() < right &&
                    event.getY() > top && event.getY() < bottom);
        }
        return false;  // 焦点不在EditText上时不隐藏键盘
    }

    /**
     * A null token skips the call; HIDE_NOT_ALWAYS leaves open a keyboard the user opened
     * explicitly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



}
