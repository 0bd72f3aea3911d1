/*
 * Drives the schedule-setup screen. Once setScheduleId has been called, bindView loads the
 * schedule, builds a three-page pager (game settings, home team, away team) with a tab indicator,
 * starts upload tasks and registers a connectivity receiver that destroy later unregisters.
 * Results from other activities, such as an added player, sports center or workers, go to the
 * shared ScheduleSetModel from ModelFactory, and the matching team page is refreshed. Starting
 * live goes through prepareStartLive, then the model's getFistPlayerNum, then updateData receiving
 * a Boolean, then startLive, which opens DataStatisticsActivity with a path chosen by the
 * schedule's statistics type.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.R;
import net.renleria.common.adapter.PagerAdapter;
import net.renleria.live.db.SportsCenter;
import net.renleria.mvp.base.BaseModel;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.dataStatistics.SimulationManager;
import net.renleria.mvp.dataStatistics.scheduleSetting.infroSetting.ScheduleSetFragment;
import net.renleria.mvp.dataStatistics.scheduleSetting.teamPlayerSetting.ScheduleTeamSetFragment;
import net.renleria.mvp.dataStatistics.upload.UploadDataManager;
import net.renleria.mvp.dataStatistics.upload.action.ActionManager;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.service.ScheduleService;
import net.renleria.receiver.NetWorkStateReceiver;
import net.renleria.schedulelive.activity.AddPlayerAty;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.SchedulePlayer;
import net.renleria.schedulelive.db.ScheduleWorker;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.view.StopMobileViewPager;

public class ScheduleSetPresenter extends BasePresenter<ScheduleSetView> {

    /**
     * Taken from the bound view's context in bindView, so that context must be an
     * AppCompatActivity.
     */
    public AppCompatActivity activity;
    /**
     * Loaded in setupPages. startLive and addPlayer read it, so it is null if setup returned
     * early.
     */
    public Schedule schedule;
    /**
     * Must be set through setScheduleId before bindView, because setupPages loads the schedule by
     * this id.
     */
    public long scheduleId;
    /**
     * Guards startLive against opening DataStatisticsActivity twice. prepareStartLive resets it to
     * false before each new player count.
     */
    public boolean liveStarted;

    public NetWorkStateReceiver networkReceiver;

    /**
     * Page 1 of the pager. It is refreshed after players change and stays null if setupPages
     * returned early.
     */
    public ScheduleTeamSetFragment homeTeamFragment;

    public ScheduleTeamSetFragment awayTeamFragment;


    /**
     * Starts the schedule's upload tasks, then registers a receiver for connectivity changes whose
     * callback does nothing here. It also resets the "check_sync_count" preference to 0.
     */
    private void registerNetworkReceiver() {
        UploadDataManager.getInstance().startAllTask(scheduleId);
        networkReceiver = new NetWorkStateReceiver(() -> {
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(networkReceiver, filter);

        SharedPreferencesUtil.setInt("check_sync_count", 0);
    }

    @Override
    public void bindView(ScheduleSetView view) {
        super.bindView(view);
        // Page setup and receiver registration happen only for a non-null view.
        if (view != null) {
            activity = (AppCompatActivity) view.getContext();
            setupPages(view);
            registerNetworkReceiver();
        }
    }

    @Override
    public Map<String, BaseModel> createModels() {
        Map<String, BaseModel> modelMap = new HashMap<>();
        modelMap.put(ScheduleSetModel.modelKey, ModelFactory.getInstance().getScheduleSetModel());
        return modelMap;
    }

    /**
     * Only Boolean payloads from this model act here. true starts live and false does nothing. The
     * map payloads from getAllData and getStagesAndWorkers cause nothing beyond the base class
     * handling.
     */
    @Override
    public void updateData(BaseModel model, Object t) {
        super.updateData(model, t);
        if (TextUtils.equals(model.getModelKey(), ScheduleSetModel.modelKey)) {
            if (t != null && t instanceof Boolean) {
                if ((boolean) t) {
                    startLive();
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Unregisters the receiver registered in bindView, so it should be paired with a bind that
     * reached registerNetworkReceiver.
     */
    public void destroy() {
        activity.unregisterReceiver(networkReceiver);
    }

    /**
     * Builds the pager from the locally stored schedule. If it is missing, the method returns with
     * no pages, null team fragments and no setPlayer call.
     */
    private void setupPages(ScheduleSetView view) {

        SharedPreferencesUtil.setSpBooleanInfo("start_local_screen", false);
        schedule = Daos.scd.load(scheduleId);

        if (schedule == null) {
            return;
        }

        // Sets the schedule id on ActionManager once for the screen. The model's updateSchedule
        // and player updates set no id of their own.
        ActionManager.getInstance().setScId(scheduleId);

        StopMobileViewPager mViewPager = view.mViewPager;
        MagicIndicator mIndicator = view.mIndicator;

        // Title order must match the fragment order. Index 0 is settings, 1 is the home team and 2
        // is the away team; the click handler, handleAddPlayerResult and addPlayer rely on these
        // indices.
        List<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.game_setting));
        titles.add(schedule.getHomeTeamName());
        titles.add(schedule.getAwayTeamName());

        List<Fragment> fragments = new ArrayList<>();

        homeTeamFragment = ScheduleTeamSetFragment.newInstance(schedule.getScheduleId(), schedule.getHomeTeamId());
        awayTeamFragment = ScheduleTeamSetFragment.newInstance(schedule.getScheduleId(), schedule.getAwayTeamId());

        fragments.add(ScheduleSetFragment.newInstance(schedule.getScheduleId()));
        fragments.add(homeTeamFragment);
        fragments.add(awayTeamFragment);
        PagerAdapter pagerAdapter = new PagerAdapter(activity.getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive while any one of them is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Selects the schedulelive DAO for the model's starter count in countPlayers.
        DataStatisticsActivity.dataInterfaceType = 1;
        setupIndicator(titles, mViewPager, mIndicator,view);
        view.setPlayer();
    }

    /**
     * 配置顶部指示器
     */
    private void setupIndicator(List<String> titles, StopMobileViewPager mViewPager, MagicIndicator mIndicator, ScheduleSetView view) {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Each team page is refreshed only on the first tap of its tab; later taps just switch
            // pages.
            public boolean isUpdateHome = true;
            public boolean isUpdateAway = true;

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(activity.getResources().getColor(R.color.renleria_common_color_orange));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.text_gray));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.cl_renleria_orange));
                // Tapping a tab jumps without animation and refreshes the player view before any
                // one-time team refresh.
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(i, false);

                    view.setPlayer();

                    if (i == 1 && isUpdateHome) {
                        homeTeamFragment.updateData();
                        isUpdateHome = false;
                    } else if (i == 2 && isUpdateAway) {
                        awayTeamFragment.updateData();
                        isUpdateAway = false;
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }
        });
        mIndicator.setNavigator(commonNavigator);

        // Forwarding the pager's scroll and select events keeps the indicator in step with swipes,
        // not only with taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                mIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                mIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * Statistics type "PROFESSION" only shows a hint dialog. Otherwise, when online, the live
     * schedule is fetched first: success resets liveStarted and triggers the starter count, and
     * failure finishes the activity. Offline, the count runs straight away.
     */
    public void prepareStartLive() {
        ScheduleSetView scheduleSetView = viewRef.get();
        if (scheduleSetView == null) {
            return;
        }
        Schedule schedule = Daos.scd.load(scheduleId);
        if (schedule == null) {
            return;
        }
        if (TextUtils.equals(schedule.getStatisticsType(), "PROFESSION")) {
            scheduleSetView.setHintDialog();
            return;
        }
        if (NetWorkAvaliable.isNetworkAvailable(activity)) {

            ScheduleService.getInstance().liveSchedule(scheduleId).subscribe(schedule1 -> {
                liveStarted = false;
                ModelFactory.getInstance().getScheduleSetModel().getFistPlayerNum(scheduleId, schedule.getHomeTeamId(), schedule.getAwayTeamId(),schedule.getMatchFormat());
            }, throwable -> {
                throwable.printStackTrace();
                activity.finish();
            });

        } else {
            liveStarted = false;
            ModelFactory.getInstance().getScheduleSetModel().getFistPlayerNum(scheduleId, schedule.getHomeTeamId(), schedule.getAwayTeamId(), schedule.getMatchFormat());
        }
    }

    /**
     * Chooses the interface type from the cached schedule: "simple" gives 1 with "simple_path",
     * "detail" gives 2 with "detail_path", and any other value gives 3, also with "detail_path".
     * liveStarted is set afterwards so that repeated true notifications open only one activity.
     */
    private void startLive() {
        if (liveStarted) {
            return;
        } else {

            if (schedule.getStatisticsType().equals("simple")) {
                DataStatisticsActivity.defaultDataInterfaceType = 1;
                activity.startActivity(DataStatisticsActivity.newIntent(activity, scheduleId, "simple_path"));
            } else if (schedule.getStatisticsType().equals("detail")) {
                DataStatisticsActivity.defaultDataInterfaceType = 2;
                activity.startActivity(DataStatisticsActivity.newIntent(activity, scheduleId, "detail_path"));
            } else {
                DataStatisticsActivity.defaultDataInterfaceType = 3;
                activity.startActivity(DataStatisticsActivity.newIntent(activity, scheduleId, "detail_path"));
            }
            SimulationManager.getInstance().setStartToast(0);
            liveStarted = true;
        }
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Records the created player even if the view is gone. A team page is refreshed only when page
     * 1 or 2 is showing; on the settings page, nothing is refreshed.
     */
    public void handleAddPlayerResult(Intent data) {

        SchedulePlayer schedulePlayer = (SchedulePlayer) data.getSerializableExtra("result_scd_player");

        if (schedulePlayer != null) {
            ModelFactory.getInstance().getScheduleSetModel().createSchedulePlayer(schedulePlayer, scheduleId);
            ScheduleSetView scheduleSetView = viewRef.get();
            if (scheduleSetView == null) {
                return;
            }

            StopMobileViewPager mViewPager = scheduleSetView.mViewPager;

            if (mViewPager.getCurrentItem() == 1) {
                //主队
                homeTeamFragment.updateData();
            } else if (mViewPager.getCurrentItem() == 2) {
                //客队
                awayTeamFragment.updateData();
            }
        }
    }

    /**
     * The null checks cover the case where setupPages returned before creating the team fragments.
     */
    public void handleAddPlayerInStatistics(boolean isHome) {

        if (isHome) {
            if (homeTeamFragment != null) {
                homeTeamFragment.updateData();
            }
        } else {
            if (awayTeamFragment != null) {
                awayTeamFragment.updateData();
            }
        }
    }

    /**
     * The extra may be null; the model then records and stores nothing.
     */
    public void handleAddSportCenterResult(Intent data) {
        SportsCenter sportsCenter = (SportsCenter) data.getSerializableExtra("result_sport_center");

        ModelFactory.getInstance().getScheduleSetModel().updateSportsCenter(sportsCenter, scheduleId);
    }

    /**
     * The returned list is the full chosen set of workers. The model diffs it against local rows
     * to delete the removed workers and create the new ones.
     */
    public void handleAddScdWorkerResult(Intent data) {
        List<ScheduleWorker> scheduleWorkers = (List<ScheduleWorker>) data.getSerializableExtra("result_scd_worker");

        ModelFactory.getInstance().getScheduleSetModel().updateWorker(scheduleWorkers, scheduleId);
    }

    /**
     * Page 1 targets the home team; any other page, including the settings page, targets the away
     * team. The result comes back with request code 3.
     */
    public void addPlayer() {
        ScheduleSetView scheduleSetView = viewRef.get();
        if (scheduleSetView == null) {
            return;
        }
        StopMobileViewPager mViewPager = scheduleSetView.mViewPager;

        long teamId = mViewPager.getCurrentItem() == 1 ? schedule.getHomeTeamId() : schedule.getAwayTeamId();

        activity.startActivityForResult(AddPlayerAty.newIntent(activity, scheduleId, teamId),
                3);
    }

    public void onBackPressed() {
        activity.onBackPressed();
    }

}
