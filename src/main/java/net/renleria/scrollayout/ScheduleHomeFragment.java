/*
 * Builds the match detail screen for one schedule: a score header, a tabbed pager of child pages,
 * pull-to-refresh, appointment booking, sharing and gift sending. The schedule and a front-end
 * status arrive as fragment arguments in onCreateView, and initView then starts several network
 * loads and builds the pager once. When the lazy schedule data arrives, its status decides which
 * tabs exist and which opens first, and updateScheduleUi redraws the header for that status. Gift
 * sends from the popularity tab go through sendSupportGift, which on success reloads the balance,
 * notifies gift popups over EventBus and queues a reward banner. The gift list, balance and coin
 * products are also copied into static fields on the application object for other screens.
 */
package net.renleria.scrollayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.UpdatePopEvent;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;

import com.hjq.permissions.XXPermissions;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.lxj.xpopup.XPopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.fragment.BaseFragment;
import net.renleria.fragment.LivingFragment;
import net.renleria.fragment.MallFragment;
import net.renleria.fragment.SchedulePopularityFragment;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.utils.FormatUtils;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.ScheduleIdParam;
import net.renleria.model.ScheduleLazyEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ScheduleService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.publicalbum.ViewPagerFixed;
import net.renleria.schedulelive.model.LiveMessageAction;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.LogoUrls;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.SvgUtils;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;
import net.renleria.woaobi.entry.ConsumeParam;
import net.renleria.woaobi.entry.SupportParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Hosts the header views bound by ButterKnife and owns the child pages it rebuilds in setupPager.
 * It acts as the swipe refresh listener for the whole screen and as the live page's callback for
 * score updates. The fields schedule and matchFrontEndStatus must be set before initView runs,
 * because nearly every method reads them.
 */
public class ScheduleHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LivingFragment.OnArticleSelectedListener {


    /**
     * Local copy of the gift catalogue filled by loadGiftList; putGiftToReward looks sent gifts up
     * here to get their icon. It stays null until the first non-empty response arrives.
     */
    public List<GiftInfoResponse> giftList;
    /**
     * The match being shown, read from the "fetchSchedule" argument. onArticleSelected writes live
     * scores and part numbers back into it, so header redraws use the latest values.
     */
    public Schedule schedule;
    public MallFragment mallFragment;
    /**
     * Formatted coin balance from the last successful loadUserBalance call; the same text is
     * written to the application's static balance.
     */
    public String userBalance;
    /**
     * Front-end match status. It starts from the "matchFrontEndStatus" argument and is replaced by
     * the value in the lazy data. setupPager and updateScheduleUi both branch on it (1 to 5; other
     * values get the default tabs and no header case).
     */
    public int matchFrontEndStatus;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.home_team_icon)
    public CircleImageView homeTeamIconView;
    @BindView(R.id.home_team_name)
    public TextView homeTeamNameView;
    @BindView(R.id.schedule_scroe)
    public TextView mTvScheduleScore;
    @BindView(R.id.nav_icon)
    public View mNavIcon;
    @BindView(R.id.away_team_icon)
    public CircleImageView awayTeamIconView;
    @BindView(R.id.away_team_name)
    public TextView awayTeamNameView;
    @BindView(R.id.schedule_title_lay)
    public LinearLayout scheduleTitleLay;
    @BindView(R.id.share_lay)
    public LinearLayout shareLay;
    @BindView(R.id.AppBarLayout)
    public LinearLayout appBarLayout;
    @BindView(R.id.id_swipe_ly)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.schedule_status)
    public TextView mTvScheduleStatus;
    @BindView(R.id.livestatus_bg)
    public View mLiveStatusBg;
    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.pager)
    public ViewPagerFixed viewPager;
    @BindView(R.id.away_team_title)
    public TextView awayTeamTitle;
    @BindView(R.id.home_name_title)
    public TextView homeNameTitle;
    @BindView(R.id.score_title)
    public TextView scoreTitle;
    @BindView(R.id.schedule_home_tv_appointment)
    public TextView scheduleHomeTvAppointment;
    @BindView(R.id.schedule_home_tv_appointmentCount)
    public TextView scheduleHomeTvAppointmentCount;
    @BindView(R.id.schedule_home_tv_part)
    public TextView scheduleHomeTvPart;
    @BindView(R.id.match_time)
    public TextView mTvMatchTime;
    @BindView(R.id.common_schedule_header_view)
    public View mCommonScheduleHeaderView;

    /**
     * Tab titles and their pages, filled in the same order by setupPager so that titles.get(i)
     * labels fragments.get(i). The page change listener and onRefresh index fragments by pager
     * position, so the two lists must stay the same length.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.svg_image)
    public SVGAImageView svgImageView;
    @BindView(R.id.giftRewardLayout)
    public RewardLayout giftRewardLayout;

    /**
     * References to the pages built by the last setupPager call. Pages that status does not create
     * keep the instance from an earlier build or stay null; onRefresh only uses them after an
     * instanceof check on the current page.
     */
    public LivingFragment livingFragment;
    public ScheduleDataWebFragment dataWebFragment;
    public SchedulePopularityFragment popularityFragment;
    /**
     * Lazy schedule data from the last successful load. It holds the appointment flag and count,
     * the forfeit side and the match time, and toggleAppointment does nothing while it is null.
     */
    public ScheduleLazyEntry lazyEntry;
    public FlutterBoostFragment forwardFragment;

    /**
     * Fetches lazy data for the current schedule and stores it. On a pull refresh (isRefresh true)
     * an unchanged status only ends the spinner, so the pager is not rebuilt. Example: status
     * stays 3 after refresh, so it just stops refreshing; status moves from 1 to 3, so the pager
     * is rebuilt with trend and data tabs and the header is redrawn. A failed call, a non-200 code
     * or empty data also only stops the spinner.
     */
    private void loadScheduleLazyData(boolean isRefresh) {
        ScheduleService.getInstance().getScheduleLazyData(schedule.getScheduleId())
                .subscribe(entryBaseResponse -> {
                    if (entryBaseResponse.getCode() == 200 && entryBaseResponse.getData() != null) {
                        this.lazyEntry = entryBaseResponse.getData();
                        if (isRefresh && entryBaseResponse.getData().getMatchFrontEndStatus() == this.matchFrontEndStatus) {
                            stopRefreshing();
                            return;
                        }
                        // The status must be stored before setupPager and updateScheduleUi run,
                        // because both read the field rather than the response.
                        this.matchFrontEndStatus = entryBaseResponse.getData().getMatchFrontEndStatus();
                        setupPager();
                        updateScheduleUi();
                    }
                    stopRefreshing();
                }, (t1) -> stopRefreshing());
    }

    /**
     * 取消预约/预约赛程
     */
    private void toggleAppointment() {
        // Sends add or cancel depending on the stored flag: 0 books, any other value cancels. Both
        // observables are built up front but only the chosen one is subscribed. Each path calls
        // disDialog on success, failure code and error alike, which closes the dialog the click
        // handler opened. The shown count is derived from the stored count: with a count of 5,
        // booking shows 6 and cancelling shows 4. The stored count itself is not changed here,
        // only the flag.
        if (this.lazyEntry != null) {
            ScheduleIdParam param = new ScheduleIdParam(String.valueOf(this.lazyEntry.getScheduleId()));
            Observable<RestCodeResponse> appmObservable = ScheduleService.getInstance()
                    .addAppointmentSchedule(GsonUtil.toJson(param));
            Observable<RestCodeResponse> cApmObservable = ScheduleService.getInstance()
                    .cancelAppointmentSchedule(GsonUtil.toJson(param));
            // Booking path: on code 200 the button switches to the booked style and text, the flag
            // becomes 1 and the success dialog opens.
            if (this.lazyEntry.getIsAppointment() == 0) {
                appmObservable
                        .subscribe((response) -> {
                            if (response.getCode() == 200) {
                                scheduleHomeTvAppointment.setText(StringUtil.getStringId(R.string.appointmented));
                                scheduleHomeTvAppointment.setBackgroundResource(R.drawable.shape_16white_16);
                                scheduleHomeTvAppointmentCount
                                        .setText(StringUtil.getStringId(R.string.person_appointmented,
                                                this.lazyEntry.getAppointmentCount() + 1));
                                this.lazyEntry.setIsAppointment(1);
                                showAppointmentSuccessDialog();
                            } else {
                                // The server message is shown, with the generic failure text
                                // passed as the second argument.
                                ToastUtil.shortText(String.valueOf(response.getMessage()), StringUtil.getStringId(R.string.appointment_failed_again));
                            }
                            disDialog();
                        }, (t1) -> {
                            disDialog();
                            ToastUtil.shortText(R.string.appointment_failed_again);
                        });
            } else {
                // Cancel path: on code 200 the button returns to the orange style and the flag
                // becomes 0.
                cApmObservable
                        .subscribe((rest) -> {
                            if (rest.getCode() == 200) {
                                scheduleHomeTvAppointment.setText(StringUtil.getStringId(R.string.appointment));
                                scheduleHomeTvAppointment.setBackgroundResource(R.drawable.shape_ff6221_16);
                                this.lazyEntry.setIsAppointment(0);
                                ToastUtil.shortText(R.string.cancel_appointment_success);
                                // A count of 0 would otherwise show -1, so that case shows the "no
                                // one booked" text instead.
                                if (this.lazyEntry.getAppointmentCount() > 0) {
                                    scheduleHomeTvAppointmentCount
                                            .setText(StringUtil.getStringId(R.string.person_appointmented,
                                                    this.lazyEntry.getAppointmentCount() - 1));
                                } else {
                                    scheduleHomeTvAppointmentCount
                                            .setText(StringUtil.getStringId(R.string.no_person_appointmented));
                                }
                            } else {
                                ToastUtil.shortText(String.valueOf(rest.getMessage()), StringUtil.getStringId(R.string.cancel_appointment_failed_again));
                            }
                            disDialog();
                        }, (t1) -> {
                            disDialog();
                            ToastUtil.shortText(R.string.cancel_appointment_failed_again);
                        });
            }
        }
    }

    /**
     * Ends the swipe spinner only when one is showing. The null check covers callbacks that arrive
     * when no view is bound.
     */
    private void stopRefreshing() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Caches the coin product list on the application object for other screens. Failures are only
     * printed, and any earlier cached list is kept.
     */
    private void loadCoinProducts() {
        AccountService.getInstance()
                .getAoBiProductList()
                .subscribe((response) -> {
                    if (response.getCode() == 200 && response.getData() != null) {
                        RenleriaApplication.mCoinProductData = response.getData();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Reloads the coin balance, formats it once for the field and the application static, and
     * posts an UpdatePopEvent carrying the text so an open gift popup can show the new amount. It
     * runs at start-up, after a successful payment event and after each successful gift send.
     */
    private void loadUserBalance() {
        AccountService.getInstance().getUserAoBi().subscribe((response) -> {
            if (response.getCode() == 200) {
                userBalance = AppUtils.numFormat(response.getData());
                RenleriaApplication.userBalance = AppUtils.numFormat(response.getData());
                //通知赠送礼物Pop模块更新礼物额度
                EventBus.getDefault().post(new UpdatePopEvent(userBalance));
            }
        }, Throwable::printStackTrace);
    }

    /**
     * One-time set-up called from onCreateView after binding, so every bound view and the schedule
     * must already be set. It starts the balance, coin, lazy-data and gift loads and builds a
     * first pager from the argument status. That pager may be rebuilt when the lazy data returns
     * with a different status, since the initial load passes isRefresh false.
     */
    private void initView() {
        loadUserBalance();
        loadCoinProducts();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_FD6B3C);
        scheduleTitleLay.setVisibility(View.VISIBLE);
        toolbar.setTitle("");
        shareLay.setVisibility(View.VISIBLE);
        ((BaseActivity) requireActivity()).setSupportActionBar(toolbar);
        // Only "before" and "on" statuses log a visit event; other statuses log nothing.
        if (schedule.getMatchStatus().equals("before")) {
            JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "07101");//未开始比赛访问人数
        } else if (schedule.getMatchStatus().equals("on")) {
            JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "07201");//比赛中访问人数
        }
        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(homeTeamIconView);
        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(awayTeamIconView);
        String homeTeamName = schedule.getHomeTeamName();
        String awayTeamName = schedule.getAwayTeamName();
        // Spaces are stripped from team names, and an empty or null name shows as empty text.
        homeTeamNameView.setText(!TextUtils.isEmpty(homeTeamName) ? homeTeamName.replace(" ", "") : "");
        awayTeamNameView.setText(!TextUtils.isEmpty(awayTeamName) ? awayTeamName.replace(" ", "") : "");
        mTvScheduleScore.setTypeface(TypefaceUtil.get(requireActivity(), "OPPOSansBBall.ttf"));
        scoreTitle.setTypeface(TypefaceUtil.get(requireActivity(), "OPPOSansBBall.ttf"));

        // The lazy load runs before setupPager but returns later, so the first build uses the
        // status from the arguments.
        loadScheduleLazyData(false);
        loadGiftList();
        giftRewardLayout.setGiftAdapter(new GiftRewardAdapter(requireActivity()));
        setupPager();
    }

    /**
     * Rebuilds the tab list, the indicator and the pager adapter from scratch for the current
     * status. Tab order: status 1 gives forward, popularity, hot sale and schedule (4 tabs);
     * status 3 or 5 gives match trend, data, popularity, hot sale and schedule (5 tabs); any other
     * status gives only popularity, hot sale and schedule. It then selects the first page for the
     * status: status 1 opens index 0 (forward), status 3 opens index 0 (trend) and status 5 opens
     * index 1 (data). Other statuses leave the pager's current item as the new adapter sets it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupPager() {
        // Both lists are cleared first because this method runs again whenever the lazy data
        // reports a new status.
        titles.clear();
        fragments.clear();
        // Status 1 adds a FlutterBoost page named "MatchForward" that gets the schedule id as a
        // string extra.
        if (this.matchFrontEndStatus == 1) {
            titles.add(StringUtil.getStringId(R.string.renleria_common_forward_label_text));
            HashMap<String, Object> fmExtras = new HashMap<>();
            fmExtras.put("scheduleId", String.valueOf(this.schedule.getScheduleId()));
            forwardFragment = RenleriaApplication.getInstance()
                    .flutterManager.buildFlutterBoostFragment("MatchForward", fmExtras);
            fragments.add(forwardFragment);
        } else if (this.matchFrontEndStatus == 3 || this.matchFrontEndStatus == 5) {
            titles.add(StringUtil.getStringId(R.string.label_match_trend));
            livingFragment = new LivingFragment(this.schedule, String.valueOf(this.schedule.getScheduleId()), this.schedule.getMatchStatus());
            // The live page reports score and part changes back through onArticleSelected.
            livingFragment.setOnArticleSelectedListener(this);

            titles.add(StringUtil.getStringId(R.string.label_data));
            dataWebFragment = ScheduleDataWebFragment.newInstance(this.schedule, 1);
            fragments.add(livingFragment);
            fragments.add(dataWebFragment);
        }

        titles.add(StringUtil.getStringId(R.string.renleria_common_popularity_list));
        popularityFragment = SchedulePopularityFragment.newInstance(this.schedule, this.matchFrontEndStatus);
        fragments.add(popularityFragment);
        // The popularity list turns pull-to-refresh on only while it is scrolled to the top, so
        // scrolling up inside the list does not start a refresh.
        popularityFragment.setOnScrollCallback((isTop) -> mSwipeRefreshLayout.setEnabled(isTop));
        // Gift events from the popularity page are forwarded as-is to sendSupportGift.
        popularityFragment.setOnGiftCallback((ev) -> sendSupportGift(
                ev.getGiftBean(),
                ev.getSendType(),
                ev.isHome(),
                ev.getHostUser(),
                ev.getUserIds(),
                ev.getTeamPlayerIds(),
                ev.getExtendInfo()
        ));

        titles.add(StringUtil.getStringId(R.string.renleria_common_hot_sale_label_text));
        mallFragment = MallFragment.newInstance(Constants.CUSTOM_PAGE_URL);
        fragments.add(mallFragment);

        titles.add(StringUtil.getStringId(R.string.renleria_common_schedule_label_text));
        HashMap<String, Object> fmExtras = new HashMap<>();
        // A null season id is sent as an empty string, so the Flutter page always receives the
        // key.
        fmExtras.put("seasonId", this.schedule.getSeasonId() != null ? String.valueOf(this.schedule.getSeasonId()) : "");
        FlutterBoostFragment fragment = RenleriaApplication.getInstance()
                .flutterManager.buildFlutterBoostFragment("MatchSchedule", fmExtras);
        fragments.add(fragment);

        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        // Adjust mode spreads the tabs across the indicator width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        // The adapter reads the titles list live, so its count and labels always match the latest
        // rebuild.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5f));
                indicator.setColors(AppUtils.getColor(R.color.text_black));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                simplePagerTitleView.setNormalColor(AppUtils.getColor(R.color.text_gray));
                simplePagerTitleView.setSelectedColor(AppUtils.getColor(R.color.black_all));

                // Tapping a title jumps to that page without the slide animation.
                simplePagerTitleView.setOnClickListener((v) -> viewPager.setCurrentItem(index, false));
                badgeView.setInnerPagerTitleView(simplePagerTitleView);
                return badgeView;
            }
        });
        mMagicIndicator.setVisibility(View.VISIBLE);
        mMagicIndicator.setNavigator(commonNavigator);

        ScheduleFragmentPagerAdapter sfpa = new ScheduleFragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments);
        viewPager.setAdapter(sfpa);
        // The offscreen limit equals the page count, so every page stays alive once created
        // instead of being torn down when far from the current one.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Old listeners are removed first; otherwise each rebuild would stack another listener on
        // the same pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                if (!CollectionUtil.isEmpty(fragments)) {
                    Fragment realFragment = fragments.get(position);
                    if ((realFragment instanceof FlutterBoostFragment)
                            || (realFragment instanceof ScheduleDataWebFragment)
                            || (realFragment instanceof MallFragment)
                    ) {
                        mSwipeRefreshLayout.setEnabled(false);
                    } else {
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                }
            }
        });
        // While a finger moves across the pager, pull-to-refresh is off so a sideways swipe is not
        // taken as a pull. It comes back on when the touch ends or is cancelled. Returning false
        // leaves the event to the pager itself.
        viewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    try {
                        mSwipeRefreshLayout.setEnabled(true);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    try {
                        mSwipeRefreshLayout.setEnabled(false);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
            return false;
        });
        // Refresh starts on only when the trend page opens (status 3); the forward and data pages
        // open with it off, matching the page listener's rule.
        if (this.matchFrontEndStatus == 1) {
            mSwipeRefreshLayout.setEnabled(false);
            viewPager.setCurrentItem(fragments.indexOf(forwardFragment));
        } else if (this.matchFrontEndStatus == 3) {
            mSwipeRefreshLayout.setEnabled(true);
            viewPager.setCurrentItem(fragments.indexOf(livingFragment));
        } else if (this.matchFrontEndStatus == 5) {
            mSwipeRefreshLayout.setEnabled(false);
            viewPager.setCurrentItem(fragments.indexOf(dataWebFragment));
        }
    }

    /**
     * Fetches the team's free support count and posts it as an UpdatePopEvent with an int, unlike
     * the balance event, which carries text. Nothing is posted when there is no schedule.
     */
    private void refreshTeamSupportCount() {
        if (schedule == null) {
            return;
        }
        ScheduleService.getInstance()
                .fetchTeamFreeSupportCount(schedule.getScheduleId().longValue())
                .subscribe((response) -> {
                    EventBus.getDefault().post(new UpdatePopEvent(response.getData().intValue()));
                }, Throwable::printStackTrace);
    }

    private void showAppointmentSuccessDialog() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(requireActivity());
        boolean areNotificationsEnabled = notification.areNotificationsEnabled();
        new XPopup.Builder(requireActivity())
                .asConfirm(
                        StringUtil.getStringId(R.string.appointment_success),
                        StringUtil.getStringId(R.string.appointment_success_tips),
                        areNotificationsEnabled ? "" : StringUtil.getStringId(R.string.i_know),
                        StringUtil.getStringId(areNotificationsEnabled ? R.string.i_know : R.string.to_system_setting),
                        () -> {
                            if (!areNotificationsEnabled) {
                                XXPermissions.startPermissionActivity(requireActivity());
                            }
                        },
                        () -> {
                        },
                        areNotificationsEnabled,
                        R.layout.popup_center_impl_confirm
                ).show();
    }

    /**
     * Redraws the score header from the schedule and lazy data for the current status. The isAdded
     * check stops redraws from network or live callbacks that arrive after the fragment is
     * detached, since getResources needs an attached fragment. Nothing is drawn until lazy data
     * exists, and statuses outside 1 to 5 only update the score text and make the header visible.
     */
    private void updateScheduleUi() {
        if (!isAdded()) {
            return;
        }
        if (this.lazyEntry != null) {
            String forfeit = this.lazyEntry.getForfeit();
            String matchFormat = this.schedule.getMatchFormat();
            String homeScoreStr;
            String awayScoreStr;
            // Only 3VS3 matches read forfeit. Example: forfeit "HOME" gives home "L(F)" and away
            // "W ", forfeit "AWAY" swaps them, and any other value, null included, shows the
            // numeric scores.
            if (TextUtils.equals(matchFormat, "3VS3")) {
                if (!TextUtils.equals(forfeit, "HOME")) {
                    if (!TextUtils.equals(forfeit, "AWAY")) {
                        homeScoreStr = String.valueOf(this.schedule.getHomeTeamScore());
                        awayScoreStr = String.valueOf(this.schedule.getAwayTeamScore());
                    } else {
                        homeScoreStr = "W ";
                        awayScoreStr = "L(F)";
                    }
                } else {
                    homeScoreStr = "L(F)";
                    awayScoreStr = "W ";
                }
            } else {
                homeScoreStr = String.valueOf(this.schedule.getHomeTeamScore());
                awayScoreStr = String.valueOf(this.schedule.getAwayTeamScore());
            }

            final String SPACE = " ";
            // Scores are padded with one space on each end and two spaces around the colon.
            // Example: 21 and 18 give " 21  :  18 ", and buildScoreSpannable finds each score's
            // position inside that text.
            String score = SPACE + homeScoreStr + "  " + ":" + "  " + awayScoreStr + SPACE;
            SpannableString string = buildScoreSpannable(homeScoreStr, awayScoreStr, score, forfeit, matchFormat);
            mTvScheduleScore.setText(string);

            Drawable drawable = getResources().getDrawable(R.drawable.matchdata_live);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size; without this the live icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mCommonScheduleHeaderView.setVisibility(View.VISIBLE);
            switch (matchFrontEndStatus) {
                // Upcoming: shows the match time, or a fixed "time not set" text when it is empty,
                // and the booking button and count. The score is hidden but still takes up space.
                case 1:  //即将开始
                    String time = this.lazyEntry.getMatchTime();
                    if (TextUtils.isEmpty(time)) {
                        mTvMatchTime.setText("未设置比赛时间");
                    } else {
                        time = TimeUtil.getDateDetail(time);
                        mTvMatchTime.setText(time);
                    }
                    if (this.lazyEntry.getIsAppointment() == 0) {
                        scheduleHomeTvAppointment.setText(StringUtil.getStringId(R.string.appointment));
                        scheduleHomeTvAppointment
                                .setBackgroundResource(R.drawable.shape_ff6221_16);
                    } else {
                        scheduleHomeTvAppointment.setText(StringUtil.getStringId(R.string.appointmented));
                        scheduleHomeTvAppointment
                                .setBackgroundResource(R.drawable.shape_16white_16);
                    }
                    scheduleHomeTvAppointmentCount.setText(StringUtil
                            .getStringId(R.string.person_appointmented,
                                    this.lazyEntry.getAppointmentCount()));
                    scheduleHomeTvAppointmentCount.setVisibility(View.VISIBLE);
                    scheduleHomeTvAppointment.setVisibility(View.VISIBLE);
                    scheduleHomeTvPart.setVisibility(View.GONE);
                    mTvScheduleStatus.setText(StringUtil.getStringId(R.string.ic_upcoming));
                    mTvScheduleScore.setVisibility(View.INVISIBLE);
                    mTvMatchTime.setVisibility(View.VISIBLE);
                    mLiveStatusBg.setVisibility(View.INVISIBLE);
                    mLiveStatusBg.setOnClickListener(null);
                    // The click guard rejects taps within 2000 of the last accepted one and shows
                    // a toast. The dialog opened here is closed inside toggleAppointment's
                    // callbacks.
                    scheduleHomeTvAppointment.setOnClickListener((v) -> {
                        if (AppUtils.isFastDoubleClick(2000)) {
                            ToastUtil.shortText(R.string.action_so_fast);
                            return;
                        }
                        showDialog();
                        toggleAppointment();
                    });
                    break;

                // Live: shows the part label when part is above 0, the live text with its icon,
                // and makes the status area open the schedule through ScheduleJumpManager, which
                // calls disDialog when done.
                case 2: //进行中
                    scheduleHomeTvAppointment.setVisibility(View.GONE);
                    scheduleHomeTvAppointmentCount.setVisibility(View.GONE);
                    if (this.schedule.getPart() > 0) {
                        scheduleHomeTvPart.setText(LiveMessageAction.onPartContent(String.valueOf(this.schedule.getPart())));
                        scheduleHomeTvPart.setVisibility(View.VISIBLE);
                    } else {
                        scheduleHomeTvPart.setVisibility(View.GONE);
                    }
                    mTvScheduleStatus.setText(StringUtil.getStringId(R.string.renleria_common_video_live));
                    mTvScheduleStatus.setCompoundDrawables(drawable, null, null, null);
                    mTvScheduleStatus.setVisibility(View.VISIBLE);
                    mTvMatchTime.setVisibility(View.INVISIBLE);
                    mTvScheduleScore.setVisibility(View.VISIBLE);
                    mLiveStatusBg.setVisibility(View.VISIBLE);
                    mLiveStatusBg.setBackgroundResource(R.drawable.matchdata_live_bg);
                    mLiveStatusBg.setOnClickListener(view -> {
                        showDialog();
                        ScheduleJumpManager.getInstance()
                                .jumpSchedule(requireActivity(), lazyEntry.getScheduleId(), this::disDialog);
                    });
                    break;

                // Shows the stage name as the status when there is one, with no icon, and leaves
                // the status area without a background or click action.
                case 3:
                    scheduleHomeTvAppointment.setVisibility(View.GONE);
                    scheduleHomeTvAppointmentCount.setVisibility(View.GONE);
                    if (this.schedule.getPart() > 0) {
                        scheduleHomeTvPart.setText(LiveMessageAction.onPartContent(String.valueOf(this.schedule.getPart())));
                        scheduleHomeTvPart.setVisibility(View.VISIBLE);
                    } else {
                        scheduleHomeTvPart.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(this.schedule.getStageName())) {
                        mTvScheduleStatus.setText(this.schedule.getStageName());
                        mTvScheduleStatus.setVisibility(View.VISIBLE);
                    } else {
                        mTvScheduleStatus.setVisibility(View.INVISIBLE);
                    }
                    mTvScheduleStatus.setCompoundDrawables(null, null, null, null);
                    mTvScheduleScore.setVisibility(View.VISIBLE);
                    mTvMatchTime.setVisibility(View.INVISIBLE);
                    mLiveStatusBg.setBackground(null);
                    mLiveStatusBg.setVisibility(View.VISIBLE);
                    mLiveStatusBg.setOnClickListener(null);
                    break;

                // Playback: same jump behaviour as the live case, but with the playback text and
                // no background.
                case 4: //有回放
                    scheduleHomeTvAppointment.setVisibility(View.GONE);
                    scheduleHomeTvAppointmentCount.setVisibility(View.GONE);
                    scheduleHomeTvPart.setVisibility(View.GONE);
                    mTvScheduleStatus.setText(StringUtil.getStringId(R.string.video_back));
                    mTvScheduleStatus.setCompoundDrawables(drawable, null, null, null);
                    mTvScheduleStatus.setVisibility(View.VISIBLE);
                    mTvMatchTime.setVisibility(View.INVISIBLE);
                    mTvScheduleScore.setVisibility(View.VISIBLE);
                    mLiveStatusBg.setVisibility(View.VISIBLE);
                    mLiveStatusBg.setBackground(null);
                    mLiveStatusBg.setOnClickListener(view -> {
                        showDialog();
                        ScheduleJumpManager.getInstance()
                                .jumpSchedule(requireActivity(), lazyEntry.getScheduleId(), this::disDialog);
                    });
                    break;
                // Shows a text for matches without playback video; the status area has no click
                // action. The status icon is not cleared here, so any icon from an earlier redraw
                // stays.
                case 5: //没有直播录像但数据完整
                    scheduleHomeTvAppointment.setVisibility(View.GONE);
                    scheduleHomeTvAppointmentCount.setVisibility(View.GONE);
                    scheduleHomeTvPart.setVisibility(View.GONE);
                    mTvScheduleStatus.setText(StringUtil.getStringId(R.string.renleria_common_no_playback_video_text));
                    mTvScheduleStatus.setVisibility(View.VISIBLE);
                    mTvScheduleScore.setVisibility(View.VISIBLE);
                    mTvMatchTime.setVisibility(View.INVISIBLE);
                    mLiveStatusBg.setBackground(null);
                    mLiveStatusBg.setVisibility(View.VISIBLE);
                    mLiveStatusBg.setOnClickListener(null);
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Callback from the live page. It writes the new scores, match status and part into the shared
     * schedule and redraws the header. Both score strings must parse as integers; part is written
     * to both part fields.
     */
    @Override
    public void onArticleSelected(String homeScore, String awayScore, String matchStatus, int mPart) {
        this.schedule.setHomeTeamScore(Integer.valueOf(homeScore));
        this.schedule.setAwayTeamScore(Integer.valueOf(awayScore));
        this.schedule.setMatchStatus(matchStatus);
        this.schedule.setPart(mPart);
        this.schedule.setNowPart(mPart);
        updateScheduleUi();
    }

    /**
     * One handler for share, team icons and back. Fast repeat taps are dropped before the switch.
     */
    @OnClick({
            R.id.share_lay,
            R.id.away_team_icon,
            R.id.home_team_icon,
            R.id.nav_icon
    })
    public void onClickSupport(View view) {
        if (AppUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.share_lay:
                int shareType;
                boolean shareFinshedStatus;
                // Match status maps to the share type: "before" gives 1, "on" gives 3 and "after"
                // gives 5, the only case marked finished. Any other value falls back to 1 and not
                // finished.
                switch (schedule.getMatchStatus()) {
                    case "before":
                        shareType = 1;
                        shareFinshedStatus = false;
                        break;

                    case "on":
                        shareType = 3;
                        shareFinshedStatus = false;
                        break;

                    case "after":
                        shareType = 5;
                        shareFinshedStatus = true;
                        break;

                    default:
                        shareType = 1;
                        shareFinshedStatus = false;
                }

                shareSchedule(
                        requireActivity(),
                        shareType,
                        String.valueOf(schedule.getScheduleId()),
                        this.schedule.getHomeTeamName(),
                        this.schedule.getAwayTeamName(),
                        String.valueOf(schedule.getHomeTeamScore()),
                        String.valueOf(schedule.getAwayTeamScore()),
                        this.schedule.getLeague() == null ? "" : this.schedule.getLeague().getEmblemUrl(),
                        this.schedule.getMatchTime(),
                        shareFinshedStatus
                );
                break;

            // When a stored preference flag is true, the host activity returns RESULT_OK with its
            // own intent before finishing, so the caller can tell it should refresh.
            case R.id.nav_icon:
                if (SharedPreferencesUtil.getSpBooleanInfo(
                        "界面回调刷新",
                        "比赛详情界面回退刷新")) {
                    requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
                }
                requireActivity().finish();
                break;

            // Both team icons open MyTeamActivity with that team's id as a string extra.
            case R.id.home_team_icon:
                Intent homeIntent = new Intent(requireActivity(), MyTeamActivity.class);
                homeIntent.putExtra("teamId", String.valueOf(this.schedule.getHomeTeamId()));
                startActivity(homeIntent);
                break;

            case R.id.away_team_icon:
                Intent awayIntent = new Intent(requireActivity(), MyTeamActivity.class);
                awayIntent.putExtra("teamId", String.valueOf(this.schedule.getAwayTeamId()));
                startActivity(awayIntent);
                break;

            default:
                break;
        }
    }

    /**
     * Sets the status bar colour and light mode on the host activity, then registers for EventBus
     * events. The matching unregister is in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(requireActivity(), AppUtils.getColor(R.color.color_21346E));
        StatusBarUtil.setLightMode(requireActivity());
        EventBus.getDefault().register(this);
    }

    /**
     * Binds views before reading arguments and both before initView, because initView uses the
     * bound views, schedule and status. Without arguments schedule stays null and the status stays
     * 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_schedule_home, container, false);
        ButterKnife.bind(this, root);

        if (getArguments() != null) {
            this.matchFrontEndStatus = getArguments().getInt("matchFrontEndStatus");
            this.schedule = (Schedule) getArguments().getSerializable("fetchSchedule");
        }

        initView();
        return root;
    }

    /**
     * Unregisters from EventBus, clears the page list so later pager callbacks see it empty, and
     * releases the reward layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (this.fragments != null) {
            this.fragments.clear();
        }
        if (this.giftRewardLayout != null) {
            this.giftRewardLayout.onDestroy();
        }
    }

    /**
     * Pauses the reward banner layout along with the fragment; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.giftRewardLayout != null) {
            this.giftRewardLayout.onPause();
        }
    }

    /**
     * Runs on the main thread for payment results. A successful payment reloads the balance so the
     * gift popup updates; a failure shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(WXPayMessageEvent event) {
        if (event.success) {
            ToastUtil.rechargeSuccess();
            loadUserBalance();
        } else {
            ToastUtil.shortText(event.message);
        }
    }

    /**
     * Pull-to-refresh reloads the lazy data as a refresh, so only a status change rebuilds the
     * pager. It also refreshes the current page when it is the data, live or popularity page.
     * Other pages get no call, and the spinner is stopped by the lazy-data callback.
     */
    @Override
    public void onRefresh() {
        if (!CollectionUtil.isEmpty(fragments)) {
            loadScheduleLazyData(true);
            Fragment realFragment = fragments.get(viewPager.getCurrentItem());
            if (realFragment instanceof ScheduleDataWebFragment) {
                dataWebFragment.refresh();
            } else if (realFragment instanceof LivingFragment) {
                livingFragment.onRefresh();
            } else if (realFragment instanceof SchedulePopularityFragment) {
                popularityFragment.onRefresh();
            }
        }
    }

    /**
     * Besides resuming the reward layout, it closes any share dialog left open from before the
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.giftRewardLayout != null) {
            this.giftRewardLayout.onResume();
        }
        ShareManager.getInstance().disMissDialog();
    }

    /**
     * Required by the base fragment; this screen has nothing extra to refresh here.
     */
    @Override
    public void freshFragment() {
    }

    /**
     * Loads the gift catalogue (type argument 2). An empty or failed result leaves any earlier
     * list in place. Otherwise the local list is created or cleared, then refilled, and the
     * application static points at the response list itself.
     */
    private void loadGiftList() {
        ScheduleService.getInstance().fetchGiftListInfo(2)
                .subscribe((mGiftList) -> {
                    if (!CollectionUtil.isEmpty(mGiftList)) {
                        if (this.giftList == null) {
                            this.giftList = new ArrayList<>();
                        } else {
                            this.giftList.clear();
                        }
                        this.giftList.addAll(mGiftList);
                        RenleriaApplication.mGiftList = mGiftList;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 分享比赛逻辑
     *
     * @param context        context
     * @param type           比赛状态
     * @param scheduleId     比赛Id
     * @param homeName       主队名称
     * @param awayName       客队名称
     * @param homeScore      主队得分
     * @param awayScore      客队得分
     * @param imgUrl         图片链接
     * @param time           比赛时间
     * @param matchEndStatus 比赛是否结束中
     */
    private void shareSchedule(Activity context, int type, String scheduleId, String homeName, String awayName, String homeScore,
                               String awayScore, String imgUrl, String time, boolean matchEndStatus) {
        //设置分享内容
        ShareContentManager.getInstance().setScheduleShareInfo(type, scheduleId, homeName, awayName, homeScore, awayScore, time, matchEndStatus);
        // The main image is the league emblem through LogoUrls.compress, or the bundled share logo
        // when the URL is empty or null. The thumbnail is a bitmap of the header layout as it is
        // drawn at that moment.
        UMImage image;
        if (!TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(context, LogoUrls.compress(imgUrl));
        } else {
            image = new UMImage(context, R.drawable.logo_share);
        }
        UMImage thumbImage = new UMImage(context, AppUtils.getViewBp(appBarLayout));
        ShareManager.getInstance().initShare(context, image, thumbImage);
        ShareManager.getInstance().setScdStatus(type);
        ShareManager.getInstance().showShareWindow(7);
    }

    /**
     * Only 3VS3 matches look at forfeit. "HOME" highlights the away text, "AWAY" the home text,
     * and any other value, null included, the higher score.
     */
    private SpannableString buildScoreSpannable(String homeScoreStr, String awayScoreStr, String score, String forfeit, String matchFormat) {
        // Colour spans are laid over the full padded score text; the score strings are found by
        // indexOf, so they must be substrings of score, which updateScheduleUi ensures.
        SpannableString string = new SpannableString(score);
        if (TextUtils.equals(matchFormat, "3VS3")) {
            if (!TextUtils.equals(forfeit, "HOME") && !TextUtils.equals(forfeit, "AWAY")) {
                highlightWinningScore(homeScoreStr, awayScoreStr, string);
            } else if (forfeit.equals("HOME")) {
                string.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.color_FF6221)), score.indexOf(awayScoreStr), score.indexOf(awayScoreStr) + awayScoreStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                string.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.color_FF6221)), score.indexOf(homeScoreStr), score.indexOf(homeScoreStr) + homeScoreStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            highlightWinningScore(homeScoreStr, awayScoreStr, string);
        }
        return string;
    }

    /**
     * Colours and styles the higher score and leaves a tie plain. Each score string is compiled as
     * a regex and every match in the full text gets the spans. Example: " 21  :  18 " with 21
     * above 18 colours the "21" match.
     */
    private void highlightWinningScore(String homeScoreStr, String awayScoreStr, SpannableString string) {
        Pattern homePattern = Pattern.compile(homeScoreStr);
        Pattern awayPattern = Pattern.compile(awayScoreStr);
        try {
            // Both strings are parsed as integers here. buildScoreSpannable only calls this with
            // numeric scores: the non-3VS3 path, or 3VS3 with neither forfeit "HOME" nor "AWAY".
            if (Integer.parseInt(homeScoreStr) > Integer.parseInt(awayScoreStr)) {
                Matcher matcher = homePattern.matcher(string.toString());
                while (matcher.find()) {
                    string.setSpan(new StyleSpan(Typeface.NORMAL), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    string.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.color_FF6221)), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else if (Integer.parseInt(homeScoreStr) < Integer.parseInt(awayScoreStr)) {
                Matcher matcher = awayPattern.matcher(string.toString());
                while (matcher.find()) {
                    string.setSpan(new StyleSpan(Typeface.NORMAL), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    string.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.color_FF6221)), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a support gift for the home or away team by posting a consume request built from the
     * gift code and schedule id. On code 200 it reloads the balance and free support count, queues
     * a reward banner, plays the gift's SVGA animation once when it has one, and refreshes the
     * popularity page. A failure code shows the server message and an error shows a generic
     * order-failure toast.
     */
    private void sendSupportGift(GiftInfoResponse bean,
                                 int sendType,
                                 boolean isHome,
                                 HostUser hostUser,
                                 String selectedPlayerId,
                                 String userId,
                                 MessageExtendInfoParam extendInfo) {
        int type = ConsumeParam.SCHEDULE_SUPPORT;
        int scene = ConsumeParam.SCHEDULE_SUPPORT;
        int code = bean.getCode();
        String scheduleId = String.valueOf(this.schedule.getScheduleId());
        String teamId = String.valueOf(isHome ? this.schedule.getHomeTeamId() : this.schedule.getAwayTeamId());
        SupportParam supportParam = new SupportParam("", selectedPlayerId, userId, code, scheduleId, 2, teamId);
        ConsumeParam consumeParam = new ConsumeParam(scene, supportParam);
        ScheduleService
                .getInstance()
                .consume(GsonUtil.toJson(consumeParam))
                .subscribe((response) -> {
                    if (response.getCode() == 200) {
                        loadUserBalance();
                        refreshTeamSupportCount();
                        putGiftToReward(bean, selectedPlayerId, extendInfo);

                        if (!TextUtils.isEmpty(bean.getSvg())) {
                            svgImageView.setLoops(1);
                            SvgUtils svgUtils = new SvgUtils(requireActivity(), svgImageView);
                            svgUtils.initAnimator();
                            svgUtils.startAnimator(bean.getSvg());
                        }

                        if (this.popularityFragment != null) {
                            this.popularityFragment.onRefresh();
                        }

                    } else {
                        ToastUtil.shortText(String.valueOf(response.getMessage()));
                    }
                }, (throwable) -> {
                    ToastUtil.errorOrder();
                });
    }

    /**
     * Each catalogue entry whose id equals the sent gift's adds one banner entry using that
     * entry's icon. The banner's target id is the selected player id when one is given, otherwise
     * the team id from the extend info; whichever is used must parse as an integer. If giftList
     * has not loaded, nothing from it can match.
     */
    private void putGiftToReward(GiftInfoResponse bean, String selectedPlayerId, MessageExtendInfoParam extendInfo) {
        for (GiftInfoResponse info : giftList) {
            if (info.getId() == bean.getId()) {
                RewardLayout layout = giftRewardLayout;
                SendGiftBean gift;
                if (!TextUtils.isEmpty(selectedPlayerId)) {
                    gift = new SendGiftBean(
                            Integer.parseInt(selectedPlayerId),
                            bean.getId(),
                            "送给" + FormatUtils.getGiftDesc(extendInfo),
                            extendInfo.getUserNickName(),
                            extendInfo.getLogo(),
                            info.getIcon(),
                            3000L);
                } else {
                    gift = new SendGiftBean(
                            Integer.parseInt(extendInfo.getTeamId()),
                            bean.getId(),
                            "送给" + FormatUtils.getGiftDesc(extendInfo),
                            extendInfo.getUserNickName(),
                            extendInfo.getLogo(),
                            info.getIcon(),
                            3000L);
                }
                layout.put(gift);
            }
        }
    }
}
