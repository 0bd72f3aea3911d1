/*
 * Builds the recommendation tab of the home screen. It shows a configurable module grid and
 * banners, a "recently" summary of the user's competitions, schedules, appointments and messages,
 * a three-tab competition list, an enrolment list, hot searches, stadiums, topics and a two-column
 * feed. initViews wires each RecyclerView to an adapter that starts empty and to a click handler,
 * then loadAllModules fires one independent request per section. Each success callback fills its
 * adapter and shows its section, and an empty or failed result hides it. Several sections first
 * paint a JSON copy kept in PreferenceUtils and replace it when fresh data arrives.
 * Pull-to-refresh reruns loadAllModules, and only the hot-feed callbacks end the refresh
 * indicator.
 */
package net.renleria.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import com.annimon.stream.Stream;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.NewHomeActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.competition.CompHomeActivity;
import net.renleria.fragment.adapter.DynamicAdapter;
import net.renleria.fragment.adapter.HomeCompAdapter;
import net.renleria.fragment.adapter.HomeHotTalkAdapter;
import net.renleria.fragment.adapter.HomeRecentlyAppointmentAdapter;
import net.renleria.fragment.adapter.HomeRecentlyScheduleAdapter;
import net.renleria.fragment.adapter.HomeStadiumAdapter;
import net.renleria.fragment.adapter.RecommendModuleAdapter;
import net.renleria.fragment.entry.ComponentEntry;
import net.renleria.fragment.entry.PageEntry;
import net.renleria.fragment.entry.PageInfoParam;
import net.renleria.fragment.entry.WidgetItemEntry;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.model.CompTabIndexEvent;
import net.renleria.model.DynamicEntry;
import net.renleria.model.FindCdContent;
import net.renleria.model.HomeCompEntry;
import net.renleria.model.HomeRecentlyAppointmentEntry;
import net.renleria.model.HomeRecentlyCompetitionEntry;
import net.renleria.model.HomeRecentlyEntry;
import net.renleria.model.HomeRecentlyMessageEntry;
import net.renleria.model.HomeRecentlyScheduleEntry;
import net.renleria.model.HomeStadiumParam;
import net.renleria.model.LikeDynamicParam;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.search.adapter.HotListAdapter;
import net.renleria.search.entry.HotSummaryResult;
import net.renleria.util.AppUtils;
import net.renleria.util.SpanUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.ControlledSlideNestedScrollView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.DisableScrollGridLayoutManager;
import net.renleria.view.DisableScrollLinearLayoutManager;
import net.renleria.view.FullyStaggeredGridLayoutManager;
import net.renleria.view.StaggeredDividerItemDecoration;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.banner.BannerViewPager;
import net.renleria.view.round.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import app.core.api.service.HomeApiService;
import support.core.config.UrlConstants;
import cn.alsafen.liveplus.util.LogUtil;
import app.common.language.LanguageUtils;
import app.core.util.AnimUtils;
import net.renleria.util.AppVersionUtils;
import net.renleria.util.CollectionUtil;
import shared.core.util.DateUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.GsonUtil;
import app.core.util.PreferenceUtils;
import net.renleria.util.StringUtil;
import app.common.manager.AdvertTrackManager;
import app.core.manager.LiveRoomRouter;
import app.common.manager.ScheduleJumper;
import app.core.router.ShareUtils;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.biz.AccountBiz;

/**
 * The fragment is its own OnRefreshListener, so a pull on mDefaultRefreshLayout arrives in
 * onRefresh below.
 */
public class HomeRecommendFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Every field in this block is filled by ButterKnife.bind in onCreateView and is null before
     * that call, which is why initViews runs only after binding.
     */
    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;
    @BindView(R.id.mNestedScrollView)
    public ControlledSlideNestedScrollView mNestedScrollView;
    @BindView(R.id.moduleRecyclerView)
    public RecyclerView moduleRecyclerView;
    @BindView(R.id.mBanner)
    public BannerViewPager mBanner;
    @BindView(R.id.mIvExpand)
    public ImageView mIvExpand;
    @BindView(R.id.mLlTotalLabel)
    public LinearLayout mLlTotalLabel;
    @BindView(R.id.mRecentlyScdRecyclerView)
    public RecyclerView mRecentlyScdRecyclerView;
    @BindView(R.id.mRecentlyAmtRecyclerView)
    public RecyclerView mRecentlyAmtRecyclerView;
    @BindView(R.id.mLlRecentlyContent)
    public LinearLayout mLlRecentlyContent;
    @BindView(R.id.mTvScdLabel)
    public TextView mTvScdLabel;
    @BindView(R.id.mRelScdLabel)
    public RelativeLayout mRelScdLabel;
    @BindView(R.id.mTvCompLabel)
    public TextView mTvCompLabel;
    @BindView(R.id.mRelCompLabel)
    public RelativeLayout mRelCompLabel;
    @BindView(R.id.mTvMsgLabel)
    public TextView mTvMsgLabel;
    @BindView(R.id.mRelMsgLabel)
    public RelativeLayout mRelMsgLabel;
    @BindView(R.id.mTvLiveLabel)
    public TextView mTvLiveLabel;
    @BindView(R.id.mRelLiveLabel)
    public RelativeLayout mRelLiveLabel;
    @BindView(R.id.mRelRecentlyExpand)
    public RelativeLayout mRelRecentlyExpand;
    @BindView(R.id.mLlRecentlyMore)
    public LinearLayout mLlRecentlyMore;
    @BindView(R.id.mRelRecentlyMsgClose)
    public RelativeLayout mRelRecentlyMsgClose;
    @BindView(R.id.mCompRecyclerView)
    public RecyclerView mCompRecyclerView;
    @BindView(R.id.mHotTalkRecyclerView)
    public RecyclerView mHotTalkRecyclerView;
    @BindView(R.id.mLlComp)
    public LinearLayout mLlComp;
    @BindView(R.id.mLlHotTalk)
    public LinearLayout mLlHotTalk;
    @BindView(R.id.mLlRecently)
    public LinearLayout mLlRecently;
    @BindView(R.id.mRelRecentlyScdOne)
    public RelativeLayout mRelRecentlyScdOne;
    @BindView(R.id.mRelRecentlyAmtOne)
    public RelativeLayout mRelRecentlyAmtOne;
    @BindView(R.id.mRelRecentlyScd)
    public RelativeLayout mRelRecentlyScd;
    @BindView(R.id.mRelRecentlyAmt)
    public RelativeLayout mRelRecentlyAmt;
    @BindView(R.id.mRelRecentlyMsg)
    public RelativeLayout mRelRecentlyMsg;
    @BindView(R.id.mTvMsgContent)
    public TextView mTvMsgContent;
    @BindView(R.id.mLlHotList)
    public LinearLayout mLlHotList;
    @BindView(R.id.mHotListRecyclerView)
    public RecyclerView mHotListRecyclerView;
    @BindView(R.id.mLlStadium)
    public LinearLayout mLlStadium;
    @BindView(R.id.mStadiumRecyclerView)
    public RecyclerView mStadiumRecyclerView;
    @BindView(R.id.mLlCompEnroll)
    public LinearLayout mLlCompEnroll;
    @BindView(R.id.mCompEnrollRecyclerView)
    public RecyclerView mCompEnrollRecyclerView;
    @BindView(R.id.mIvCompEnrollRefresh)
    public ImageView mIvCompEnrollRefresh;
    @BindView(R.id.mLlCompEnrollRefresh)
    public LinearLayout mLlCompEnrollRefresh;
    @BindView(R.id.mLlCompEnrollMore)
    public LinearLayout mLlCompEnrollMore;
    @BindView(R.id.mRelRecentlyScdOneBeforeLayout)
    public RelativeLayout mRelRecentlyScdOneBeforeLayout;
    @BindView(R.id.mIvScdOneBeforeHomeLogo)
    public CircleImageView mIvScdOneBeforeHomeLogo;
    @BindView(R.id.mIvScdOneBeforeAwayLogo)
    public CircleImageView mIvScdOneBeforeAwayLogo;
    @BindView(R.id.mTvScdOneBeforeTime)
    public TextView mTvScdOneBeforeTime;
    @BindView(R.id.mTvScdOneBeforeDate)
    public TextView mTvScdOneBeforeDate;
    @BindView(R.id.mTvScdOneBeforeHomeName)
    public TextView mTvScdOneBeforeHomeName;
    @BindView(R.id.mTvScdOneBeforeAwayName)
    public TextView mTvScdOneBeforeAwayName;
    @BindView(R.id.mRelRecentlyScdOneOnLayout)
    public RelativeLayout mRelRecentlyScdOneOnLayout;
    @BindView(R.id.mIvScdOneOnCover)
    public RoundedImageView mIvScdOneOnCover;
    @BindView(R.id.mTvScdOneOnHomeName)
    public TextView mTvScdOneOnHomeName;
    @BindView(R.id.mTvScdOneOnAwayName)
    public TextView mTvScdOneOnAwayName;
    @BindView(R.id.mIvScdOneOnHomeLogo)
    public CircleImageView mIvScdOneOnHomeLogo;
    @BindView(R.id.mIvScdOneOnAwayLogo)
    public CircleImageView mIvScdOneOnAwayLogo;
    @BindView(R.id.mIvAmtOneScdHomeLogo)
    public CircleImageView mIvAmtOneScdHomeLogo;
    @BindView(R.id.mIvAmtOneScdAwayLogo)
    public CircleImageView mIvAmtOneScdAwayLogo;
    @BindView(R.id.mTvAmtOneScdHomeName)
    public TextView mTvAmtOneScdHomeName;
    @BindView(R.id.mTvAmtOneScdAwayName)
    public TextView mTvAmtOneScdAwayName;
    @BindView(R.id.mRelRecentlyAmtOneScdLayout)
    public RelativeLayout mRelRecentlyAmtOneScdLayout;
    @BindView(R.id.mTvAmtOneScdTime)
    public TextView mTvAmtOneScdTime;
    @BindView(R.id.mTvAmtOneScdDate)
    public TextView mTvAmtOneScdDate;
    @BindView(R.id.mRelRecentlyAmtOneRoomLayout)
    public RelativeLayout mRelRecentlyAmtOneRoomLayout;
    @BindView(R.id.mTvAmtOneRoomName)
    public TextView mTvAmtOneRoomName;
    @BindView(R.id.mTvAmtOneRoomDateTime)
    public TextView mTvAmtOneRoomDateTime;
    @BindView(R.id.mLlStadiumMore)
    public LinearLayout mLlStadiumMore;
    @BindView(R.id.mLlHotDynamicMore)
    public LinearLayout mLlHotDynamicMore;
    @BindView(R.id.mLlHotTalkMore)
    public LinearLayout mLlHotTalkMore;
    @BindView(R.id.mDynamicRecyclerView)
    public RecyclerView mDynamicRecyclerView;
    @BindView(R.id.mRbRecommend)
    public RadioButton mRbRecommend;
    @BindView(R.id.mRbHot)
    public RadioButton mRbHot;
    @BindView(R.id.mRbLocal)
    public RadioButton mRbLocal;
    @BindView(R.id.mCompRadioGroup)
    public RadioGroup mCompRadioGroup;
    @BindView(R.id.mIvCompRefresh)
    public ImageView mIvCompRefresh;
    @BindView(R.id.mLlCompRefresh)
    public LinearLayout mLlCompRefresh;
    @BindView(R.id.mLlCompMore)
    public LinearLayout mLlCompMore;
    @BindView(R.id.mLlCompEmptyView)
    public LinearLayout mLlCompEmptyView;
    @BindView(R.id.mTvScdOneOnMyScore)
    public TextView mTvScdOneOnMyScore;
    @BindView(R.id.mTvScdOneOnMyRebound)
    public TextView mTvScdOneOnMyRebound;
    @BindView(R.id.mTvScdOneOnMyAssists)
    public TextView mTvScdOneOnMyAssists;
    @BindView(R.id.mTvScdOneOnMySteal)
    public TextView mTvScdOneOnMySteal;
    @BindView(R.id.mTvScdOneOnMyBlock)
    public TextView mTvScdOneOnMyBlock;
    @BindView(R.id.mTvScdOneOnHomeScore)
    public TextView mTvScdOneOnHomeScore;
    @BindView(R.id.mTvScdOneOnAwayScore)
    public TextView mTvScdOneOnAwayScore;
    @BindView(R.id.mTvScdOneOnStatus)
    public WALanguageTextView mTvScdOneOnStatus;
    @BindView(R.id.mTvScdOneOnTextLive)
    public TextView mTvScdOneOnTextLive;
    @BindView(R.id.mBannerRecruitment)
    public BannerViewPager mBannerRecruitment;
    @BindView(R.id.mClBannerRecruitment)
    public ConstraintLayout mClBannerRecruitment;
    @BindView(R.id.mLlRecentlyCompetition)
    public LinearLayout mLlRecentlyCompetition;

    /**
     * Adapters are created once in initViews with empty lists, and the loaders later swap their
     * contents through setList. topCompAdapter and enrollCompAdapter share one class but back
     * separate lists, caches and click handlers.
     */
    private HomeRecentlyScheduleAdapter scheduleAdapter;
    private HomeRecentlyAppointmentAdapter appointmentAdapter;
    private HomeCompAdapter topCompAdapter;//推荐、最热门
    private HotListAdapter hotListAdapter;
    private HomeCompAdapter enrollCompAdapter;//正在报名
    private HomeHotTalkAdapter hotTalkAdapter;//热门话题
    private HomeStadiumAdapter stadiumAdapter;
    private DynamicAdapter dynamicAdapter;
    private RecommendModuleAdapter moduleAdapter;

    /**
     * Each animator is set when its refresh icon starts spinning in onViewClicked. It is ended and
     * nulled by cancelRotationAnims when that reload completes, fails or becomes stale, or when
     * the fragment is destroyed.
     */
    private ObjectAnimator compRefreshAnimator;
    private ObjectAnimator enrollRefreshAnimator;

    /**
     * These entries are kept from the last time exactly one schedule or appointment arrived, so a
     * tap on the matching single card in onViewClicked knows what to open. A later result with
     * several items leaves them unchanged.
     */
    private HomeRecentlyScheduleEntry scheduleEntry;
    private HomeRecentlyAppointmentEntry appointmentEntry;

    /**
     * Holds the last message summary; the message-row click reads its unread count and type to
     * pick a destination.
     */
    private HomeRecentlyMessageEntry messageEntry;

    /**
     * Starts true to match the expanded layout, and each tap on mRelRecentlyExpand flips it after
     * toggling the views.
     */
    private boolean recentlyExpanded = true;

    /**
     * Holds the selected competition tab. It picks the cache key in currentCompCacheKey, the
     * shuffle-and-trim rule, and the check that drops responses meant for a tab the user has since
     * left.
     */
    private int compTabType = 0;// 0:推荐 1:热门 2:本地

    /**
     * bindSchedules writes this total and bindAppointments adds type-1 appointments to it for the
     * label, so schedules must be bound before appointments.
     */
    private int scheduleCount;

    /**
     * Location set only through updateCity; while a value is empty, the matching current* getter
     * falls back to the static value on NewHomeActivity.
     */
    private String cityName = "";
    private String longitude = "";
    private String latitude = "";


    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        ButterKnife.bind(this, view);

        // initViews both configures the lists and starts the first load of every section, so the
        // first requests go out before the view is returned.
        initViews();

        return view;
    }

    private void initViews() {

        // Pull gestures on the refresh layout now call onRefresh, which reloads every section.
        mDefaultRefreshLayout.setOnRefreshListener(this);

        //首页页面配置
        moduleAdapter = new RecommendModuleAdapter(new ArrayList<>());
        // The module grid lays out five entries per row, and applyComponent fills it from the page
        // configuration.
        moduleRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(requireActivity(), 5));
        moduleRecyclerView.setAdapter(moduleAdapter);
        moduleAdapter.setOnItemClickListener(this::onModuleItemClick);

        //最近赛程
        mRecentlyScdRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        // Adds 8 dp of spacing between horizontal cards, converted to pixels for the device
        // density through DisplayUtil.dip2px.
        mRecentlyScdRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 8), 0));
        // The schedule adapter takes the activity as its first argument and an empty list that
        // bindSchedules later replaces when two or more schedules arrive.
        scheduleAdapter = new HomeRecentlyScheduleAdapter(requireActivity(), new ArrayList<>());
        mRecentlyScdRecyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener(this::onScheduleItemClick);

        //最近约赛
        mRecentlyAmtRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        mRecentlyAmtRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 8), 0));
        appointmentAdapter = new HomeRecentlyAppointmentAdapter(requireActivity(), new ArrayList<>());
        mRecentlyAmtRecyclerView.setAdapter(appointmentAdapter);
        appointmentAdapter.setOnItemClickListener(this::onAppointmentItemClick);

        //头部赛事
        mCompRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        // The top competition list shows the recommended, hot or local results, depending on the
        // selected radio button.
        topCompAdapter = new HomeCompAdapter(new ArrayList<>(), false);
        mCompRecyclerView.setAdapter(topCompAdapter);
        topCompAdapter.setOnItemClickListener(this::onTopCompItemClick);

        // Tab labels are passed through LanguageUtils.handleLanguageText before being shown,
        // instead of being set as raw literals.
        mRbRecommend.setText(LanguageUtils.handleLanguageText("推荐"));
        mRbHot.setText(LanguageUtils.handleLanguageText("热门"));
        mRbLocal.setText(LanguageUtils.handleLanguageText("本地"));
        //赛事切换
        mCompRadioGroup.setOnCheckedChangeListener(this::onCompTabChanged);

        //正在报名
        mCompEnrollRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        enrollCompAdapter = new HomeCompAdapter(new ArrayList<>(), false);
        mCompEnrollRecyclerView.setAdapter(enrollCompAdapter);
        enrollCompAdapter.setOnItemClickListener(this::onEnrollCompItemClick);

        //热搜榜单
        mHotListRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        mHotListRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 8), 0));
        // The hot search row starts empty and is filled either from the "hot_list" cache or from
        // the network in loadHotList.
        hotListAdapter = new HotListAdapter(requireActivity(), new ArrayList<>(), "search");
        mHotListRecyclerView.setAdapter(hotListAdapter);

        //热门球馆
        mStadiumRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        stadiumAdapter = new HomeStadiumAdapter(new ArrayList<>());
        mStadiumRecyclerView.setAdapter(stadiumAdapter);
        stadiumAdapter.setOnItemClickListener(this::onStadiumItemClick);

        //热门话题
        mHotTalkRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(requireActivity()));
        // Topic rows are spaced 16 dp apart, converted to pixels the same way as the other list
        // decorations.
        mHotTalkRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 16)));
        hotTalkAdapter = new HomeHotTalkAdapter(new ArrayList<>());
        mHotTalkRecyclerView.setAdapter(hotTalkAdapter);
        hotTalkAdapter.setOnItemClickListener(this::onHotTalkItemClick);

        //热门动态
        mDynamicRecyclerView.setLayoutManager(new FullyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        // The feed uses a two-column vertical staggered grid, with a 5 dp divider between cells.
        mDynamicRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DisplayUtil.dip2px(requireActivity(), 5)));
        ((SimpleItemAnimator) mDynamicRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) (mDynamicRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        // Change animations are switched off and their duration is set to zero, so the
        // notifyItemChanged call after a like rebinds the card in place without the default
        // cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) mDynamicRecyclerView.getItemAnimator();
        animator.setChangeDuration(0);
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the list's
        // own size, which saves a full layout pass when items update.
        mDynamicRecyclerView.setHasFixedSize(true);
        dynamicAdapter = new DynamicAdapter(requireActivity(), new ArrayList<>());
        mDynamicRecyclerView.setAdapter(dynamicAdapter);
        // Only the like control is registered as a child click target. Taps on it go to
        // onDynamicChildClick, and taps elsewhere on the card go to onDynamicItemClick.
        dynamicAdapter.addChildClickViewIds(R.id.mItemDynamicLlLike);
        dynamicAdapter.setOnItemChildClickListener(this::onDynamicChildClick);
        dynamicAdapter.setOnItemClickListener(this::onDynamicItemClick);

        // Passing false makes loadHotDynamic show the blocking loading dialog for this first load,
        // unlike a pull-to-refresh.
        loadAllModules(false);

    }

    @SuppressLint("CheckResult")
    @Override
    public void freshFragment() {
        // Called from outside to reset the tab. Both blocks are null-guarded because the views are
        // unbound until onCreateView has run.
        if (mNestedScrollView != null) {
            mNestedScrollView.fling(0);
            mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
            // fling(0) halts any ongoing fling before the jump to the top, and the same jump is
            // repeated 50 ms later through scrollToTop.
            new Handler().postDelayed(this::scrollToTop, 50);
        }
        if (mDefaultRefreshLayout != null) {
            // Starts the refresh animation after 100 ms, which ends in onRefresh and a reload of
            // every section.
            mDefaultRefreshLayout.autoRefresh(100);
        }
    }

    /**
     * Runs on a Handler post, so it relies on mNestedScrollView still being bound when the 50 ms
     * delay expires.
     */
    private void scrollToTop() {
        mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }

    /**
     * 页面装修
     */
    private void loadPageDraw() {
        //先读本地缓存
        if (StringUtil.isNotEmpty(PreferenceUtils.getString("page_draw_recommend"))) {
            LogUtil.d("zzz", "page draw recommend 走缓存");
            // The cached page is applied first so the grid and banner appear before the network
            // answers. The request below always runs afterwards and can overwrite the result.
            PageEntry entry = GsonUtil.toDomain(PreferenceUtils.getString("page_draw_recommend"), PageEntry.class);
            applyPage(entry);
        }

        //网络请求
        HomeApiService.getInstance().getPageDraw(GsonUtil.toJson(new PageInfoParam(PreferenceUtils.getBoolean("debug") ? 100 : 224)))
                .subscribe(this::onPageDrawLoaded, Throwable::printStackTrace);
    }

    /**
     * Handles three outcomes. A usable page replaces the screen and the cache, a reachable server
     * with no components clears the grid, and HTTP 429 falls back to a bundled page file. Any
     * other HTTP code changes nothing, so a cached page stays on screen.
     */
    private void onPageDrawLoaded(Response<RestCodeResponse<PageEntry>> response) {
        if (response.code() == 200 && response.body() != null) {
            // The page counts as usable only when the HTTP status and the body code are both 200,
            // data is present and the component list is non-empty.
            if (response.body().getCode() == 200 && response.body().getData() != null && !CollectionUtil.isEmpty(response.body().getData().getComponent())) {
                LogUtil.d("zzz", "pageDraw 金刚区和banner 走网络");
                //先清缓存
                PreferenceUtils.removeString("page_draw_recommend");

                // The page is applied before it is cached, and the stored JSON is the same object
                // that was just shown.
                applyPage(response.body().getData());
                //把 json 写入缓存
                PreferenceUtils.put("page_draw_recommend", GsonUtil.toJson(response.body().getData()));
            } else {
                // Hides the banner and empties the grid, but leaves the cache key in place, so the
                // next launch can still paint the cached page.
                mBanner.setVisibility(View.GONE);

                moduleAdapter.getData().clear();
                moduleAdapter.notifyDataSetChanged();
            }
        } else if (response.code() == 429) {
            // The page id passed to the file fallback follows the same debug-preference switch as
            // the request, so both paths load the same page.
            AppUtils.getPageDrawFile(PreferenceUtils.getBoolean("debug") ? 100 : 224, this::onPageDrawFromFile);
        }
    }

    /**
     * A page loaded from the file also replaces the cache, so the next load paints it first, just
     * like a network result.
     */
    private void onPageDrawFromFile(PageEntry pageEntry) {
        LogUtil.d("zzz", "pageDraw 金刚区和banner 走json文件");

        //清缓存
        PreferenceUtils.removeString("page_draw_recommend");

        applyPage(pageEntry);

        //把 json 写入缓存
        PreferenceUtils.put("page_draw_recommend", GsonUtil.toJson(pageEntry));
    }

    /**
     * Components are applied in list order. If two share a widget code, the later one overwrites
     * what the earlier one set.
     */
    private void applyPage(PageEntry pageEntry) {
        Stream.of(pageEntry.getComponent())
                .forEach(componentEntry -> applyComponent(pageEntry, componentEntry));
    }

    private void applyComponent(PageEntry pageEntry, ComponentEntry componentEntry) {
        // Code 23809 fills the module grid and code 23803 builds the main banner; any other widget
        // code is ignored here.
        if (componentEntry.getWidgetCode() == 23809) {
            // Hidden items are filtered only when the page names a build version the app meets.
            // For example, with buildVersion 50 and a local version code of 60, items whose isHide
            // is true are dropped. With a local version of 40, or a null buildVersion, every item
            // is shown, hidden ones included.
            if (pageEntry.getBuildVersion() != null && AppVersionUtils.getLocalVersionCode(requireActivity()) >= pageEntry.getBuildVersion()) {
                List<WidgetItemEntry> itemEntryList = Stream.of(componentEntry.getAppPageWidgetItems())
                        .filterNot(WidgetItemEntry::isHide).toList();
                moduleAdapter.setList(itemEntryList);
            } else {
                moduleAdapter.setList(componentEntry.getAppPageWidgetItems());
            }
        } else if (componentEntry.getWidgetCode() == 23803) {
            setupBanner(componentEntry.getAppPageWidgetItems());
        }
    }

    /**
     * 招聘banner
     */
    private void loadRecruitmentPageDraw() {
        //网络请求
        HomeApiService.getInstance().getPageDraw(GsonUtil.toJson(new PageInfoParam(PreferenceUtils.getBoolean("debug") ? 241 : 243)))
                .subscribe(this::onRecruitmentPageLoaded, Throwable::printStackTrace);
    }

    /**
     * The recruitment banner keeps no cache. It is shown only from a usable network page or from
     * the 429 file fallback, and is hidden otherwise.
     */
    private void onRecruitmentPageLoaded(Response<RestCodeResponse<PageEntry>> response) {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getCode() == 200 && response.body().getData() != null && !CollectionUtil.isEmpty(response.body().getData().getComponent())) {
                applyRecruitmentPage(response.body().getData());
            } else {
                // Hides the whole banner container, not just the pager, when the page has no
                // components or a non-200 body code.
                mClBannerRecruitment.setVisibility(View.GONE);
            }
        } else if (response.code() == 429) {
            // As with the main page, the fallback page id follows the debug preference, matching
            // the id used in the request.
            AppUtils.getPageDrawFile(PreferenceUtils.getBoolean("debug") ? 241 : 243, this::applyRecruitmentFromFile);
        }
    }

    /**
     * Adapter between the file-loader callback and applyRecruitmentPage, so file pages take the
     * same path as network pages.
     */
    private void applyRecruitmentFromFile(PageEntry pageEntry) {
        applyRecruitmentPage(pageEntry);
    }

    private void applyRecruitmentPage(PageEntry pageEntry) {
        Stream.of(pageEntry.getComponent())
                .forEach(this::applyBannerComponent);
    }

    /**
     * Only banner components (code 23803) matter for this page; every other widget code is
     * ignored.
     */
    private void applyBannerComponent(ComponentEntry componentEntry) {
        if (componentEntry.getWidgetCode() == 23803) {
            setupRecruitmentBanner(componentEntry.getAppPageWidgetItems());
        }
    }

    /**
     * 热搜榜单
     */
    private void loadHotList() {
        // Shows the cached list at once when present. The request below still runs and decides the
        // final state.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("hot_list"))) {
            List<HotSummaryResult> mData = GsonUtil.toList(PreferenceUtils.getString("hot_list"), new TypeToken<List<HotSummaryResult>>(){}.getType());
            // Both cached and fresh data pass through AppUtils.getHotListRealData before reaching
            // the adapter, so the two paths show the same shape of list.
            hotListAdapter.setList(AppUtils.getHotListRealData(mData));
            mLlHotList.setVisibility(View.VISIBLE);
        }
        HomeApiService.getInstance().getHotList(false)
                .subscribe(this::onHotListLoaded, this::onHotListError);
    }

    /**
     * A non-200 HTTP status changes nothing, so a cached list stays visible. A 200 reply with a
     * bad body code or an empty list hides the section.
     */
    private void onHotListLoaded(Response<RestCodeResponse<List<HotSummaryResult>>> response) {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getCode() == 200 && !CollectionUtil.isEmpty(response.body().getData())) {
                // The raw server list is cached, not the processed one, because the cached path
                // runs getHotListRealData again when it reads the cache.
                PreferenceUtils.removeString("hot_list");
                hotListAdapter.setList(AppUtils.getHotListRealData(response.body().getData()));
                mLlHotList.setVisibility(View.VISIBLE);
                PreferenceUtils.put("hot_list", GsonUtil.toJson(response.body().getData()));
            } else {
                mLlHotList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed request hides the section even if the cached list was shown a moment earlier.
     */
    private void onHotListError(Throwable error) {
        mLlHotList.setVisibility(View.GONE);
    }

    /**
     * 最近赛程、约赛等
     */
    public void getHomeRecently() {
        // Without a current account no request is made and the whole recently section is hidden.
        if (AccountBiz.checkIfExistCurrentAccount()) {
            HomeApiService.getInstance().getHomeRecently()
                    .subscribe(this::onRecentlyLoaded, this::onRecentlyError);
        } else {
            mLlRecently.setVisibility(View.GONE);
        }
    }

    /**
     * The section is shown only if at least one of four parts has content. A message summary
     * counts only when isAllNull is false.
     */
    private void onRecentlyLoaded(RestCodeResponse<HomeRecentlyEntry> response) {

        if (response.getCode() == 200 && response.getData() != null && (!CollectionUtil.isEmpty(response.getData().getCompetitions()) ||
                !CollectionUtil.isEmpty(response.getData().getSchedules()) ||
                !CollectionUtil.isEmpty(response.getData().getAppointments()) ||
                (response.getData().getRecentlyMessage() != null && !response.getData().getRecentlyMessage().isAllNull()))) {
            bindRecently(response.getData());

            mLlRecently.setVisibility(View.VISIBLE);
        } else {
            mLlRecently.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: bindSchedules sets scheduleCount before bindAppointments adds its type-1
     * count to it for the schedule label.
     */
    private void bindRecently(HomeRecentlyEntry entry) {
        bindCompetitions(entry);

        bindSchedules(entry);

        bindAppointments(entry);

        bindMessage(entry);
    }

    /**
     * Message content wins over the unread count. With content present, the text is shown as sent.
     * With empty content and 3 unread, the row reads "你有 3 条新消息！" with the number highlighted.
     * With neither, the row is hidden.
     */
    private void bindMessage(HomeRecentlyEntry entry) {
        int msgCount = 0;
        if (entry.getRecentlyMessage() != null) {
            msgCount = entry.getRecentlyMessage().getUnreadCount();

            messageEntry = entry.getRecentlyMessage();
            // Text colour is reset here because the count branch below writes coloured spans into
            // the same TextView.
            if (StringUtil.isNotEmpty(messageEntry.getMessageContent())) {
                mTvMsgContent.setText(messageEntry.getMessageContent());
                mTvMsgContent.setTextColor(AppUtils.getColor(R.color.text_black));
                mRelRecentlyMsg.setVisibility(View.VISIBLE);
            } else if (messageEntry.getUnreadCount() != 0) {
                // SpanUtils builds one text from three appended pieces, each with its own
                // foreground colour, and create applies it to mTvMsgContent.
                SpanUtils.with(mTvMsgContent)
                        .append("你有 ").setForegroundColor(AppUtils.getColor(R.color.text_black))
                        .append(String.valueOf(messageEntry.getUnreadCount())).setForegroundColor(AppUtils.getColor(R.color.color_FF6221))
                        .append(" 条新消息！").setForegroundColor(AppUtils.getColor(R.color.text_black))
                        .create();
                mRelRecentlyMsg.setVisibility(View.VISIBLE);
            } else {
                mRelRecentlyMsg.setVisibility(View.GONE);
            }
        } else {
            mRelRecentlyMsg.setVisibility(View.GONE);
        }

        if (msgCount == 0) {
            mRelMsgLabel.setVisibility(View.GONE);
        } else {
            // The badge is capped at two digits: 150 unread shows "99", and 7 shows "7".
            mTvMsgLabel.setText(String.valueOf(Math.min(msgCount, 99)));
            mRelMsgLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two or more schedules go to the horizontal list. Exactly one gets a dedicated card, and an
     * empty list hides the block and resets the count.
     */
    private void bindSchedules(HomeRecentlyEntry entry) {
        if (!CollectionUtil.isEmpty(entry.getSchedules())) {
            scheduleCount = entry.getSchedules().size();
            // A single schedule is kept in scheduleEntry so that tapping either single-card layout
            // opens it.
            if (entry.getSchedules().size() == 1) {
                scheduleEntry = entry.getSchedules().get(0);
                // Status "before" shows the pre-match layout with date, time, logos and names. Any
                // other status shows the scoreboard layout with scores and the player's own stats.
                if (scheduleEntry.getMatchStatus().equals("before")) {
                    mTvScdOneBeforeDate.setText(DateUtils.getDateWeek(scheduleEntry.getMatchTime()));
                    mTvScdOneBeforeTime.setText(DateUtils.hmFormat(scheduleEntry.getMatchTime()));
                    LogoGlide.team(scheduleEntry.getHomeTeamLogoUrl()).into(mIvScdOneBeforeHomeLogo);
                    LogoGlide.team(scheduleEntry.getAwayTeamLogoUrl()).into(mIvScdOneBeforeAwayLogo);
                    mTvScdOneBeforeHomeName.setText(scheduleEntry.getHomeTeamName());
                    mTvScdOneBeforeAwayName.setText(scheduleEntry.getAwayTeamName());

                    mRelRecentlyScdOneBeforeLayout.setVisibility(View.VISIBLE);
                    mRelRecentlyScdOneOnLayout.setVisibility(View.GONE);
                } else {
                    mTvScdOneOnHomeName.setText(scheduleEntry.getHomeTeamName());
                    mTvScdOneOnAwayName.setText(scheduleEntry.getAwayTeamName());
                    LogoGlide.team(scheduleEntry.getHomeTeamLogoUrl()).into(mIvScdOneOnHomeLogo);
                    LogoGlide.team(scheduleEntry.getAwayTeamLogoUrl()).into(mIvScdOneOnAwayLogo);

                    // Scores and personal stats (points, rebounds, assists, steals, blocks) come
                    // from the entry and are set without reformatting.
                    mTvScdOneOnHomeScore.setText(scheduleEntry.getHomeTeamScore());
                    mTvScdOneOnAwayScore.setText(scheduleEntry.getAwayTeamScore());
                    mTvScdOneOnMyScore.setText(scheduleEntry.getScore());
                    mTvScdOneOnMyRebound.setText(scheduleEntry.getReb());
                    mTvScdOneOnMyAssists.setText(scheduleEntry.getAst());
                    mTvScdOneOnMySteal.setText(scheduleEntry.getStl());
                    mTvScdOneOnMyBlock.setText(scheduleEntry.getBlk());

                    // Status "on": a videoLiveStatus other than 1 shows the default background and
                    // a text-live label with the current part from StringUtil.getChineNum. A value
                    // of 1 loads the cover image and shows the "进行中" chip instead.
                    if (scheduleEntry.getMatchStatus().equals("on")) {
                        if (scheduleEntry.getVideoLiveStatus() != 1) {
                            mIvScdOneOnCover.setImageResource(R.drawable.icon_recently_scd_bg);

                            mTvScdOneOnTextLive.setText(LanguageUtils.handleLanguageText("文字直播") + " · " + StringUtil.getChineNum(scheduleEntry.getPart(), scheduleEntry.getMatchFormat()));
                            mTvScdOneOnStatus.setVisibility(View.GONE);
                            mTvScdOneOnTextLive.setVisibility(View.VISIBLE);
                        } else {
                            LogoGlide.loadBase(scheduleEntry.getCoverImgUrl(), R.drawable.icon_live_cover_default).into(mIvScdOneOnCover);

                            mTvScdOneOnStatus.setLanguageText("进行中");
                            mTvScdOneOnStatus.setTextColor(AppUtils.getColor(R.color.colorWhite));
                            mTvScdOneOnStatus.setBackgroundResource(R.drawable.shape_scd_status_on);
                            mTvScdOneOnStatus.setVisibility(View.VISIBLE);
                            mTvScdOneOnTextLive.setVisibility(View.GONE);
                        }
                    } else {
                        // Any other status is treated as finished. videoLiveStatus 2 loads the
                        // cover and hides the text-live label; other values show the default
                        // background with a plain text-live label. The "已结束" chip is shown in both
                        // cases.
                        if (scheduleEntry.getVideoLiveStatus() == 2) {
                            LogoGlide.loadBase(scheduleEntry.getCoverImgUrl(), R.drawable.icon_live_cover_default).into(mIvScdOneOnCover);
                            mTvScdOneOnTextLive.setVisibility(View.GONE);
                        } else {
                            mIvScdOneOnCover.setImageResource(R.drawable.icon_recently_scd_bg);

                            mTvScdOneOnTextLive.setText(LanguageUtils.handleLanguageText("文字直播"));
                            mTvScdOneOnTextLive.setVisibility(View.VISIBLE);
                        }

                        mTvScdOneOnStatus.setLanguageText("已结束");
                        mTvScdOneOnStatus.setTextColor(AppUtils.getColor(R.color.color_AAAAAA));
                        mTvScdOneOnStatus.setBackgroundResource(R.drawable.shape_scd_status_end);
                        mTvScdOneOnStatus.setVisibility(View.VISIBLE);

                    }

                    mRelRecentlyScdOneBeforeLayout.setVisibility(View.GONE);
                    mRelRecentlyScdOneOnLayout.setVisibility(View.VISIBLE);
                }

                mRelRecentlyScdOne.setVisibility(View.VISIBLE);
                // The single card and the list are mutually exclusive, so switching between one
                // and several schedules on refresh never shows both.
                mRecentlyScdRecyclerView.setVisibility(View.GONE);
            } else {
                mRelRecentlyScdOne.setVisibility(View.GONE);
                mRecentlyScdRecyclerView.setVisibility(View.VISIBLE);
                scheduleAdapter.setList(entry.getSchedules());
            }
            mRelRecentlyScd.setVisibility(View.VISIBLE);
        } else {
            // Reset so that bindAppointments does not add a stale count from an earlier refresh to
            // the schedule label.
            scheduleCount = 0;
            mRelRecentlyScd.setVisibility(View.GONE);
        }
    }

    /**
     * Type-1 appointments count toward the schedule label and all other types count toward the
     * live label. One appointment gets a dedicated card and two or more go to the horizontal list.
     */
    private void bindAppointments(HomeRecentlyEntry entry) {
        int scdApptCount = 0;
        int roomApptCount = 0;
        if (!CollectionUtil.isEmpty(entry.getAppointments())) {
            // The split is on type alone: type 1 against every other value, including values this
            // class has no branch for.
            List<HomeRecentlyAppointmentEntry> scdApptList = Stream.of(entry.getAppointments()).filter(appt -> appt.getType() == 1).toList();
            List<HomeRecentlyAppointmentEntry> roomApptList = Stream.of(entry.getAppointments()).filter(appt -> appt.getType() != 1).toList();

            scdApptCount = CollectionUtil.isEmpty(scdApptList) ? 0 : scdApptList.size();
            roomApptCount = CollectionUtil.isEmpty(roomApptList) ? 0 : roomApptList.size();

            // A single type-1 appointment shows the match card with teams and kick-off time. Any
            // other single type shows the room card with the studio name and a full date-time.
            if (entry.getAppointments().size() == 1) {
                appointmentEntry = entry.getAppointments().get(0);
                if (appointmentEntry.getType() == 1) {
                    mTvAmtOneScdDate.setText(DateUtils.getDateWeek(appointmentEntry.getStartTime()));
                    mTvAmtOneScdTime.setText(DateUtils.hmFormat(appointmentEntry.getStartTime()));
                    LogoGlide.team(appointmentEntry.getHomeTeamLogo()).into(mIvAmtOneScdHomeLogo);
                    LogoGlide.team(appointmentEntry.getAwayTeamLogo()).into(mIvAmtOneScdAwayLogo);
                    mTvAmtOneScdHomeName.setText(appointmentEntry.getHomeTeamName());
                    mTvAmtOneScdAwayName.setText(appointmentEntry.getAwayTeamName());

                    mRelRecentlyAmtOneScdLayout.setVisibility(View.VISIBLE);
                    mRelRecentlyAmtOneRoomLayout.setVisibility(View.GONE);
                } else {
                    mTvAmtOneRoomDateTime.setText(DateUtils.ymdhmCNFormat(appointmentEntry.getStartTime()));
                    mTvAmtOneRoomName.setText(appointmentEntry.getStudioName());

                    mRelRecentlyAmtOneScdLayout.setVisibility(View.GONE);
                    mRelRecentlyAmtOneRoomLayout.setVisibility(View.VISIBLE);
                }
                mRelRecentlyAmtOne.setVisibility(View.VISIBLE);
                mRecentlyAmtRecyclerView.setVisibility(View.GONE);
            } else {
                mRelRecentlyAmtOne.setVisibility(View.GONE);
                mRecentlyAmtRecyclerView.setVisibility(View.VISIBLE);
                appointmentAdapter.setList(entry.getAppointments());
            }
            mRelRecentlyAmt.setVisibility(View.VISIBLE);
        } else {
            mRelRecentlyAmt.setVisibility(View.GONE);
        }

        // This local variable shadows the field. For example, 2 schedules and 1 type-1 appointment
        // give a badge of "3", and zeros on both sides hide it.
        int scheduleCount = this.scheduleCount + scdApptCount;
        if (scheduleCount == 0) {
            mRelScdLabel.setVisibility(View.GONE);
        } else {
            mTvScdLabel.setText(String.valueOf(scheduleCount));
            mRelScdLabel.setVisibility(View.VISIBLE);
        }

        // Counts only non-type-1 appointments. With 2 of them the live badge reads "2".
        if (roomApptCount == 0) {
            mRelLiveLabel.setVisibility(View.GONE);
        } else {
            mTvLiveLabel.setText(String.valueOf(roomApptCount));
            mRelLiveLabel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds one row per competition by inflating a layout into mLlRecentlyCompetition, rather
     * than using an adapter, and sets the competition badge to the list size.
     */
    private void bindCompetitions(HomeRecentlyEntry entry) {
        int compCount = 0;

        if (!CollectionUtil.isEmpty(entry.getCompetitions())) {
            compCount = entry.getCompetitions().size();

            // Old rows are removed first so that a refresh replaces rows instead of appending a
            // second copy.
            mLlRecentlyCompetition.removeAllViews();

            for (int i = 0; i < entry.getCompetitions().size(); i++) {
                HomeRecentlyCompetitionEntry competitionEntry = entry.getCompetitions().get(i);

                View view = View.inflate(requireActivity(), R.layout.layout_home_recently_comp, null);
                RoundedImageView compLogo = view.findViewById(R.id.mIvCompLogo);
                TextView tvCompName = view.findViewById(R.id.mTvCompName);
                WALanguageTextView tvCompStatus = view.findViewById(R.id.mTvCompStatus);
                View spaceView = view.findViewById(R.id.mViewSpace);

                // The spacer is hidden only under the last row. With 3 competitions, rows 0 and 1
                // show it and row 2 does not.
                spaceView.setVisibility(i == entry.getCompetitions().size() - 1 ? View.GONE : View.VISIBLE);

                LogoGlide.league(competitionEntry.getLogo()).into(compLogo);
                tvCompName.setText(competitionEntry.getName());

                // Status codes 3001 to 3004 each select a label, text colour and background. A
                // null status hides the chip, and any other code leaves it visible with the
                // inflated layout's defaults.
                if (competitionEntry.getStatus() != null) {
                    tvCompStatus.setVisibility(View.VISIBLE);
                    switch (competitionEntry.getStatus()) {
                        case 3003:
                            tvCompStatus.setLanguageText("进行中");
                            tvCompStatus.setTextColor(AppUtils.getColor(R.color.color_ED3231));
                            tvCompStatus.setBackgroundResource(R.drawable.shape_feebeb_10);
                            break;
                        case 3001:
                            tvCompStatus.setLanguageText("即将开始");
                            tvCompStatus.setTextColor(AppUtils.getColor(R.color.color_FFA800));
                            tvCompStatus.setBackgroundResource(R.drawable.shape_fff2d9_10);
                            break;
                        case 3004:
                            tvCompStatus.setLanguageText("已结束");
                            tvCompStatus.setTextColor(AppUtils.getColor(R.color.color_AAAAAA));
                            tvCompStatus.setBackgroundResource(R.drawable.shape_eaeaea_10);
                            break;
                        case 3002:
                            tvCompStatus.setLanguageText("报名中");
                            tvCompStatus.setTextColor(AppUtils.getColor(R.color.color_29B21E));
                            tvCompStatus.setBackgroundResource(R.drawable.shape_dff4dd_10);
                            break;
                        default:
                            break;
                    }
                } else {
                    tvCompStatus.setVisibility(View.GONE);
                }

                // Each row's listener captures its own entry, so taps open the matching
                // competition regardless of later refreshes.
                view.setOnClickListener(v -> onCompetitionClick(competitionEntry, v));

                mLlRecentlyCompetition.addView(view);
            }

            mLlRecentlyCompetition.setVisibility(View.VISIBLE);
        } else {
            mLlRecentlyCompetition.setVisibility(View.GONE);
        }

        if (compCount == 0) {
            mRelCompLabel.setVisibility(View.GONE);
        } else {
            mTvCompLabel.setText(String.valueOf(compCount));
            mRelCompLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks within 500 ms of the previous one are ignored, and the handler also stops when the
     * account check returns true.
     */
    private void onCompetitionClick(HomeRecentlyCompetitionEntry competitionEntry, View v) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        // The same account-check idiom is used by every handler that opens a detail page: a true
        // result ends the click.
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }

        CompHomeActivity.start(requireActivity(), competitionEntry.getCompetitionId());
    }

    private void onRecentlyError(Throwable error) {
        mLlRecently.setVisibility(View.GONE);
    }

    /**
     * Uses the pager position to look up the banner item. The cast holds because setupBanner only
     * supplies FindCdContent items.
     */
    private void onBannerClick(View view, int pos) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        FindCdContent content = (FindCdContent) mBanner.getData().get(pos);
        if (content != null) {
            // Logs the analytics count event before navigating, then reports a CLICK for the
            // item's ad task id.
            JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "01004");
            ShareUtils.navigate(requireActivity(), content.getContentUrl());

            // The click is reported after navigation has been started, using the same task id
            // recorded for exposures.
            AdvertTrackManager.getInstance().add(content.getAdvertisingDetectionTaskId(), "CLICK");
        }
    }

    /**
     * Converts each widget item into a FindCdContent: href becomes the content URL, thumb the
     * cover, and the numeric id is turned into a String.
     */
    private void setupBanner(List<WidgetItemEntry> itemEntryList) {
        List<FindCdContent> contentEntryList = new ArrayList<>();
        for (WidgetItemEntry entry : itemEntryList) {
            FindCdContent contentEntry = new FindCdContent();
            contentEntry.setContentUrl(entry.getHref());
            contentEntry.setCoverUrl(entry.getThumb());
            contentEntry.setId(String.valueOf(entry.getId()));
            contentEntry.setAdvertisingDetectionTaskId(entry.getAdvertisingDetectionTaskId());
            contentEntryList.add(contentEntry);
        }
        // Indicator geometry in dp converted to pixels: a 6 dp gap, slider widths of 4 and 6 dp,
        // and a 4 dp height.
        mBanner.setIndicatorSliderGap(DisplayUtil.dip2px(requireActivity(), 6));
        mBanner.setIndicatorSliderWidth(DisplayUtil.dip2px(requireActivity(), 4), DisplayUtil.dip2px(requireActivity(), 6));
        mBanner.setIndicatorHeight(DisplayUtil.dip2px(requireActivity(), 4));
        // The indicator stays visible even when the page has a single banner item.
        mBanner.showIndicatorWhenOneItem(true);
        mBanner.setLifecycleRegistry(this.getLifecycle())
                .setAdapter(new RecommendBannerAdapter(requireActivity()))
                .create(contentEntryList);

        // Each page selection reports an EXPOSURE for that item's task id through
        // AdvertTrackManager.
        mBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FindCdContent contentEntry = (FindCdContent) mBanner.getData().get(position);
                if (contentEntry != null) {
                    AdvertTrackManager.getInstance().add(contentEntry.getAdvertisingDetectionTaskId(), "EXPOSURE");
                }
            }
        });

        mBanner.setOnPageClickListener(this::onBannerClick);

        mBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Built the same way as the main banner, but with no exposure callback, and clicks go to
     * onRecruitmentBannerClick.
     */
    private void setupRecruitmentBanner(List<WidgetItemEntry> itemEntryList) {
        List<FindCdContent> contentEntryList = new ArrayList<>();
        for (WidgetItemEntry entry : itemEntryList) {
            FindCdContent contentEntry = new FindCdContent();
            contentEntry.setContentUrl(entry.getHref());
            contentEntry.setCoverUrl(entry.getThumb());
            contentEntry.setId(String.valueOf(entry.getId()));
            contentEntry.setAdvertisingDetectionTaskId(entry.getAdvertisingDetectionTaskId());

            contentEntryList.add(contentEntry);
        }
        mBannerRecruitment.setIndicatorSliderGap(DisplayUtil.dip2px(requireActivity(), 6));
        mBannerRecruitment.setIndicatorSliderWidth(DisplayUtil.dip2px(requireActivity(), 4), DisplayUtil.dip2px(requireActivity(), 6));
        mBannerRecruitment.setIndicatorHeight(DisplayUtil.dip2px(requireActivity(), 4));
        mBannerRecruitment.showIndicatorWhenOneItem(true);
        mBannerRecruitment.setLifecycleRegistry(this.getLifecycle())
                .setAdapter(new RecommendBannerAdapter(requireActivity()))
                .create(contentEntryList);

        mBannerRecruitment.setOnPageClickListener(this::onRecruitmentBannerClick);

        mClBannerRecruitment.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the banner link, adding the static NewHomeActivity.userName as a city parameter when
     * it is not empty.
     */
    private void onRecruitmentBannerClick(View view, int pos) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        FindCdContent content = (FindCdContent) mBannerRecruitment.getData().get(pos);
        if (content != null) {
            String url = content.getContentUrl();
            // The value is URL-encoded. A link already containing "?" gets "&city=…" appended, and
            // any other link gets "?city=…".
            if (StringUtil.isNotEmpty(NewHomeActivity.userName)) {
                url += (url != null && url.contains("?") ? "&" : "?") + "city=" + Uri.encode(NewHomeActivity.userName);
            }
            ShareUtils.navigate(requireActivity(), url);
        }
    }

    /**
     * Only the local tab sends a city name, taken from currentCityName; the recommended and hot
     * tabs send an empty string.
     */
    private void onCompTabChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mRbRecommend:
                compTabType = 0;
                loadTopComps(false, "");
                break;
            case R.id.mRbHot:
                compTabType = 1;
                loadTopComps(false, "");
                break;
            case R.id.mRbLocal:
                compTabType = 2;
                loadTopComps(false, currentCityName());
                break;
            default:
                break;
        }
    }

    /**
     * Maps the current tab to its cache key: 1 uses the hot key, 2 the near key, and 0 or any
     * other value the top key.
     */
    private String currentCompCacheKey() {
        String cacheName = "recommend_comp_top";
        switch (compTabType) {
            case 1:
                cacheName = "recommend_comp_hot";
                break;
            case 2:
                cacheName = "recommend_comp_near";
                break;
            default:
                break;
        }

        return cacheName;
    }

    /**
     * Cached data is painted only when showLoading is false. A manual refresh passes true and has
     * already cleared the caches, so it always waits for the network.
     */
    private void loadTopComps(boolean showLoading, String cityName) {
        if (!showLoading && !TextUtils.isEmpty(PreferenceUtils.getString(currentCompCacheKey()))) {
            List<HomeCompEntry> compEntryList = GsonUtil.toList(PreferenceUtils.getString(currentCompCacheKey()), new TypeToken<List<HomeCompEntry>>(){}.getType());
            // Only the recommended tab shuffles and trims. A cache of 8 entries on tab 0 shows 5
            // random ones, while 8 entries on tab 1 or 2 show all 8 in stored order.
            if (compTabType == 0 && compEntryList.size() > 5) {
                Collections.shuffle(compEntryList);
            }
            if (topCompAdapter != null) {
                topCompAdapter.setList(compTabType == 0 && compEntryList.size() > 5 ? compEntryList.subList(0, 5) : compEntryList);
            }

            mLlCompEmptyView.setVisibility(View.GONE);
            mCompRecyclerView.setVisibility(View.VISIBLE);
        }

        // The tab is captured at request time. If the user switches tabs before the reply, the old
        // response is discarded, and only the spinner and dialog of a manual refresh are cleaned
        // up.
        final int requestTabType = compTabType;
        HomeApiService.getInstance().getHomeComp(compTabType, cityName)
                .subscribe(response -> {
                            if (requestTabType == compTabType) {
                                onTopCompLoaded(showLoading, response);
                            } else if (showLoading) {
                                cancelRotationAnims();
                                disDialog();
                            }
                        },
                        error -> {
                            if (requestTabType == compTabType) {
                                onTopCompError(showLoading, error);
                            } else if (showLoading) {
                                cancelRotationAnims();
                                disDialog();
                            }
                        });

    }

    /**
     * Reached only when the reply matches the current tab, so writing to currentCompCacheKey
     * stores the data under the tab it was requested for.
     */
    private void onTopCompLoaded(boolean showLoading, Response<RestCodeResponse<List<HomeCompEntry>>> response) {
        // A non-200 HTTP status leaves the list as it is. A 200 reply with a bad body code or an
        // empty list switches to the empty view.
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getCode() == 200 && !CollectionUtil.isEmpty(response.body().getData())) {
                PreferenceUtils.removeString(currentCompCacheKey());
                PreferenceUtils.put(currentCompCacheKey(), GsonUtil.toJson(response.body().getData()));
                List<HomeCompEntry> compEntryList = response.body().getData();
                if (compTabType == 0 && compEntryList.size() > 5) {
                    Collections.shuffle(compEntryList);
                }
                if (topCompAdapter != null) {
                    topCompAdapter.setList(compTabType == 0 && compEntryList.size() > 5 ? compEntryList.subList(0, 5) : compEntryList);
                }

                mLlCompEmptyView.setVisibility(View.GONE);
                mCompRecyclerView.setVisibility(View.VISIBLE);
            } else {
                // The empty view and the list are exclusive: exactly one of them is visible after
                // any valid reply.
                mLlCompEmptyView.setVisibility(View.VISIBLE);
                mCompRecyclerView.setVisibility(View.GONE);
            }
        }

        // showLoading marks a manual refresh, whose rotation animation and dialog are closed here
        // on every outcome.
        if (showLoading) {
            cancelRotationAnims();
            disDialog();
        }
    }

    /**
     * Errors also show the empty view, even when a cached list was painted a moment earlier.
     */
    private void onTopCompError(boolean showLoading, Throwable error) {
        if (showLoading) {
            cancelRotationAnims();
            disDialog();
        }

        mLlCompEmptyView.setVisibility(View.VISIBLE);
        mCompRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Enrolment data uses one cache key whatever the city, so a cached list from another city can
     * appear briefly before the reply.
     */
    private void loadCompEnroll(boolean showLoading, String cityName) {
        if (!showLoading && !TextUtils.isEmpty(PreferenceUtils.getString("recommend_comp_enroll"))) {
            List<HomeCompEntry> compEntryList = GsonUtil.toList(PreferenceUtils.getString("recommend_comp_enroll"), new TypeToken<List<HomeCompEntry>>(){}.getType());
            enrollCompAdapter.setList(compEntryList);

            mLlCompEnroll.setVisibility(View.VISIBLE);
        }

        // The city passed in is sent unchanged, and showLoading travels to both callbacks so only
        // a manual refresh closes the dialog and animation.
        HomeApiService.getInstance().getHomeCompEnroll(cityName)
                .subscribe(response -> onCompEnrollLoaded(showLoading, response),
                        error -> onCompEnrollError(showLoading, error));
    }

    /**
     * Follows the same pattern as the top list: HTTP 200 with usable data replaces the cache and
     * list, and a bad body or empty list hides the section.
     */
    private void onCompEnrollLoaded(boolean showLoading, Response<RestCodeResponse<List<HomeCompEntry>>> response) {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getCode() == 200 && !CollectionUtil.isEmpty(response.body().getData())) {
                PreferenceUtils.removeString("recommend_comp_enroll");
                PreferenceUtils.put("recommend_comp_enroll", GsonUtil.toJson(response.body().getData()));

                if (enrollCompAdapter != null) {
                    enrollCompAdapter.setList(response.body().getData());
                }

                mLlCompEnroll.setVisibility(View.VISIBLE);
            } else {
                mLlCompEnroll.setVisibility(View.GONE);
            }
        }

        if (showLoading) {
            cancelRotationAnims();
            disDialog();
        }
    }

    private void onCompEnrollError(boolean showLoading, Throwable error) {
        if (showLoading) {
            cancelRotationAnims();
            disDialog();
        }

        // A failed request hides the enrolment section entirely, unlike the top list, which shows
        // an empty view.
        mLlCompEnroll.setVisibility(View.GONE);
    }

    /**
     * Posted 300 ms after the refresh tap, using the city resolved at the moment it runs.
     */
    private void reloadTopComps() {
        loadTopComps(true, currentCityName());
    }

    private void reloadCompEnroll() {
        loadCompEnroll(true, currentCityName());
    }

    /**
     * Topics keep no cache; the section stays hidden until a usable reply arrives.
     */
    private void loadHotTalk() {
        HomeApiService.getInstance().getHomeHotTalk()
                .subscribe(this::onHotTalkLoaded, this::onHotTalkError);
    }

    /**
     * The response is raw, so its data is cast to Collection both for the emptiness check and for
     * setList.
     */
    private void onHotTalkLoaded(RestCodeResponse response) {
        if (response.getCode() == 200 && !CollectionUtil.isEmpty((Collection) response.getData())) {
            if (hotTalkAdapter != null) {
                hotTalkAdapter.setList((Collection) response.getData());
            }

            mLlHotTalk.setVisibility(View.VISIBLE);
        } else {
            mLlHotTalk.setVisibility(View.GONE);
        }
    }

    private void onHotTalkError(Throwable error) {
        mLlHotTalk.setVisibility(View.GONE);
    }

    private void loadAllModules(boolean showLoading) {
        //页面装修模块
        loadPageDraw();

        //招聘banner
        loadRecruitmentPageDraw();

        //最近赛程等
        getHomeRecently();

        //赛事
        loadTopComps(false, currentCityName());

        //正在报名
        loadCompEnroll(false, currentCityName());

        //热搜榜单
        loadHotList();

        //热门球馆
        loadStadiums(currentCityName(), currentLongitude(), currentLatitude());

        //热门话题
        loadHotTalk();

        //热门动态
        loadHotDynamic(showLoading);
    }


    /**
     * 热门球馆
     */
    private void loadStadiums(String cityName, String longitude, String latitude) {
        // Only non-empty values are copied into the parameter object; the rest are left at the
        // defaults of HomeStadiumParam.
        HomeStadiumParam param = new HomeStadiumParam();
        if (StringUtil.isNotEmpty(cityName)) {
            param.setCityName(cityName);
        }
        if (StringUtil.isNotEmpty(longitude)) {
            param.setLongitude(longitude);
        }
        if (StringUtil.isNotEmpty(latitude)) {
            param.setLatitude(latitude);
        }

        // The parameter object is sent as a JSON string built by GsonUtil.toJson.
        HomeApiService.getInstance().getHomeStadium(GsonUtil.toJson(param)).subscribe(this::onStadiumLoaded, this::onStadiumError);
    }

    /**
     * Same raw-response pattern as the topics: a non-empty collection fills the list, and anything
     * else hides the section.
     */
    private void onStadiumLoaded(RestCodeResponse response) {
        if (response.getCode() == 200 && !CollectionUtil.isEmpty((Collection) response.getData())) {
            if (stadiumAdapter != null) {
                stadiumAdapter.setList((Collection) response.getData());
            }
            mLlStadium.setVisibility(View.VISIBLE);
        } else {
            mLlStadium.setVisibility(View.GONE);
        }
    }

    private void onStadiumError(Throwable error) {
        mLlStadium.setVisibility(View.GONE);
    }

    /**
     * 热门动态
     */
    private void loadHotDynamic(boolean showLoading) {
        // The dialog is shown only when showLoading is false, meaning the first load or a load not
        // started by a pull. During pull-to-refresh the refresh header serves as the indicator.
        if (!showLoading) {
            showDialog();
        }
        HomeApiService.getInstance().getHomeHotDynamic().subscribe(this::onHotDynamicLoaded, this::onHotDynamicError);
    }

    /**
     * A reply with data shows both the list and its "more" link, and an empty reply hides both.
     */
    private void onHotDynamicLoaded(RestCodeResponse<List<DynamicEntry>> response) {
        if (response.getCode() == 200 && !CollectionUtil.isEmpty(response.getData())) {
            if (dynamicAdapter != null) {
                dynamicAdapter.setList(response.getData());
            }
            mLlHotDynamicMore.setVisibility(View.VISIBLE);
            mDynamicRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mLlHotDynamicMore.setVisibility(View.GONE);
            mDynamicRecyclerView.setVisibility(View.GONE);
        }

        // Every outcome closes the dialog and ends the pull-to-refresh. This feed is the only
        // section that does so, so the indicator stops when this request finishes, whatever the
        // others are doing.
        disDialog();
        finishRefreshing();
    }

    /**
     * Errors close the dialog and the refresh before hiding the feed and its "more" link.
     */
    private void onHotDynamicError(Throwable error) {
        disDialog();
        finishRefreshing();

        mLlHotDynamicMore.setVisibility(View.GONE);
        mDynamicRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Null-guarded because the feed callbacks can run after the views have been unbound.
     */
    private void finishRefreshing() {
        if (mDefaultRefreshLayout != null) {
            mDefaultRefreshLayout.finishRefresh();
        }
    }

    /**
     * ButterKnife routes taps on every id listed here to this method, and a 500 ms double-tap
     * guard applies to all of them.
     */
    @OnClick({R.id.mLlCompRefresh, R.id.mLlCompMore,
            R.id.mRelRecentlyMsgClose, R.id.mRelRecentlyMsg, R.id.mLlRecentlyMore,
            R.id.mRelRecentlyExpand,
            R.id.mLlStadiumMore, R.id.mLlHotTalkMore, R.id.mLlHotDynamicMore,
            R.id.mRelRecentlyScdOneBeforeLayout, R.id.mRelRecentlyScdOneOnLayout, R.id.mRelRecentlyAmtOneScdLayout, R.id.mRelRecentlyAmtOneRoomLayout,
            R.id.mLlCompEnrollRefresh, R.id.mLlCompEnrollMore})
    public void onViewClicked(View view) {
        // A second tap within 500 ms of the last one is dropped before any branch runs.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.mLlCompRefresh:
                showDialog();
                // The animator is kept so that cancelRotationAnims can stop it when the reload
                // completes.
                compRefreshAnimator = AnimUtils.startRotationAnim(mIvCompRefresh);
                //清缓存
                PreferenceUtils.removeString("recommend_comp_top");
                // All three tab caches and their last-modified keys are removed, not just the
                // current tab's, so every tab reloads from the network.
                PreferenceUtils.removeString("recommend_comp_hot");
                PreferenceUtils.removeString("recommend_comp_near");
                PreferenceUtils.removeString("last_modified_comp_top");
                PreferenceUtils.removeString("last_modified_comp_hot");
                PreferenceUtils.removeString("last_modified_comp_near");
                // Reloads after 300 ms with showLoading true, which skips the cache and makes the
                // callbacks close the dialog and the animation.
                new Handler().postDelayed((Runnable) this::reloadTopComps, 300);
                break;
            case R.id.mLlCompEnrollRefresh:
                showDialog();
                enrollRefreshAnimator = AnimUtils.startRotationAnim(mIvCompEnrollRefresh);
                //清缓存
                PreferenceUtils.removeString("recommend_comp_enroll");
                PreferenceUtils.removeString("last_modified_comp_enroll");
                new Handler().postDelayed((Runnable) this::reloadCompEnroll, 300);
                break;
            case R.id.mLlCompMore:
                // Posts CompTabIndexEvent(2) on the default EventBus for a subscriber to handle;
                // the enrolment variant also passes true.
                EventBus.getDefault().post(new CompTabIndexEvent(2));
                break;
            case R.id.mLlCompEnrollMore:
                // Same event as the competition "more" link, with the extra flag added.
                EventBus.getDefault().post(new CompTabIndexEvent(2, true));
                break;
            case R.id.mRelRecentlyExpand:
                // Collapsing hides the content and shows the summary badges, and expanding
                // reverses both; the flag is flipped after the views change.
                if (recentlyExpanded) {
                    mLlRecentlyContent.setVisibility(View.GONE);
                    mIvExpand.setImageResource(R.drawable.icon_header_down);
                    mLlTotalLabel.setVisibility(View.VISIBLE);
                } else {
                    mLlRecentlyContent.setVisibility(View.VISIBLE);
                    mIvExpand.setImageResource(R.drawable.icon_header_up);
                    mLlTotalLabel.setVisibility(View.GONE);
                }
                recentlyExpanded = !recentlyExpanded;
                break;
            case R.id.mRelRecentlyMsgClose:
                // Hides only the message row. The whole section is also hidden when competitions,
                // schedules and appointments are all hidden already.
                mRelRecentlyMsg.setVisibility(View.GONE);
                // The check reads current view visibility, so it reflects the last bind rather
                // than the data.
                if (mLlRecentlyCompetition.getVisibility() == View.GONE && mRelRecentlyScd.getVisibility() == View.GONE && mRelRecentlyAmt.getVisibility() == View.GONE) {
                    mLlRecently.setVisibility(View.GONE);
                } else {
                    mLlRecently.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mRelRecentlyMsg:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }
                if (messageEntry != null) {
                    // With more than one unread message, the message list opens. Otherwise the
                    // type decides: 5 opens the web page, 1, 2 and 4 open their Flutter pages, and
                    // other or null types do nothing.
                    if (messageEntry.getUnreadCount() > 1) {
                        openFlutterPage("Message");
                    } else if (messageEntry.getMessageType() != null) {
                        // Type 5 is checked before the switch because it opens a web activity
                        // rather than a Flutter page.
                        if (messageEntry.getMessageType() == 5) {
                            WebBrowserStaticActivity.startWeb(requireActivity(), UrlConstants.MESSAGE_WEB_URL);
                        } else {
                            switch (messageEntry.getMessageType()) {
                                case 1:
                                    openFlutterPage("MessageForLeague");
                                    break;
                                case 2:
                                    openFlutterPage("MessageForTeam");
                                    break;
                                case 4:
                                    openFlutterPage("MessageForSystem");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                break;
            case R.id.mLlRecentlyMore:
                // Posts a WidgetItemEntry naming a fragment class and the number 3 on EventBus,
                // leaving the actual navigation to a subscriber.
                EventBus.getDefault().post(new WidgetItemEntry("net.renleria.fragment.CareerFragment", 3));
                break;
            case R.id.mRelRecentlyScdOneBeforeLayout:
            case R.id.mRelRecentlyScdOneOnLayout:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }
                // Uses the entry saved by the last single-schedule bind; both single-card layouts
                // open the same schedule.
                if (scheduleEntry != null) {
                    ScheduleJumper.getInstance().jumpSchedule(requireActivity(), scheduleEntry.getScheduleId(), null);
                }
                break;
            case R.id.mRelRecentlyAmtOneScdLayout:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }
                if (appointmentEntry != null) {
                    ScheduleJumper.getInstance().jumpSchedule(requireActivity(), appointmentEntry.getScheduleId(), null);
                }
                break;
            case R.id.mRelRecentlyAmtOneRoomLayout:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }
                if (appointmentEntry != null) {
                    LiveRoomRouter.getInstance().jumpLiveRoom(requireActivity(), appointmentEntry.getStudioId(), null);
                }
                break;
            case R.id.mLlStadiumMore:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }

                // The Flutter stadium list opens with a type parameter of "1".
                Map<String, Object> params = new HashMap<>();
                params.put("type", "1");
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("StadiumList", params);
                break;
            case R.id.mLlHotTalkMore:
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    return;
                }

                openFlutterPage("FeedHotTopics");
                break;
            case R.id.mLlHotDynamicMore:
                // Same EventBus pattern as the recently "more" link, with a different fragment
                // class name and the number 1.
                EventBus.getDefault().post(new WidgetItemEntry("net.renleria.fragment.StadiumFragment", 1));
                break;
            default:
                break;
        }
    }

    private void onModuleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        // Items without an href are ignored; the others navigate with both href and title.
        WidgetItemEntry entry = moduleAdapter.getData().get(position);
        if (StringUtil.isNotEmpty(entry.getHref())) {
            ShareUtils.navigate(requireActivity(), entry.getHref(), entry.getTitle());
        }
    }

    private void onScheduleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        // Opens the schedule at the tapped position of the list adapter, used when there are two
        // or more schedules.
        ScheduleJumper.getInstance().jumpSchedule(requireActivity(), scheduleAdapter.getItem(position).getScheduleId(), null);
    }

    private void onAppointmentItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }

        HomeRecentlyAppointmentEntry appointmentEntry = appointmentAdapter.getItem(position);
        // Uses the same type split as bindAppointments: type 1 opens a schedule and every other
        // type opens a live room by studio id.
        if (appointmentEntry.getType() == 1) {
            ScheduleJumper.getInstance().jumpSchedule(requireActivity(), appointmentEntry.getScheduleId(), null);
        } else {
            LiveRoomRouter.getInstance().jumpLiveRoom(requireActivity(), appointmentEntry.getStudioId(), null);
        }
    }

    private void onTopCompItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }

        // Opens the competition home for the tapped entry in the top list.
        CompHomeActivity.start(requireActivity(), topCompAdapter.getItem(position).getId());
    }

    private void onEnrollCompItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }

        CompHomeActivity.start(requireActivity(), enrollCompAdapter.getItem(position).getId());
    }

    private void onStadiumItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The stadium id is turned into a String before being passed to the Flutter page.
        params.put("stadiumId", String.valueOf(stadiumAdapter.getItem(position).getId()));
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("StadiumNewDetail", params);

    }

    private void onHotTalkItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Opens the topic page by name, not by id.
        params.put("topicName", hotTalkAdapter.getItem(position).getTopicName());
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("FeedTopic", params);
    }

    /**
     * Stops any spinning refresh icon so no animator outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRotationAnims();
    }

    /**
     * Each animator is ended, cancelled and nulled. Once a field is null, repeated calls skip it,
     * and the next refresh creates a new animator.
     */
    private void cancelRotationAnims() {
        if (enrollRefreshAnimator != null) {
            enrollRefreshAnimator.end();
            enrollRefreshAnimator.cancel();
            enrollRefreshAnimator = null;
        }

        if (compRefreshAnimator != null) {
            compRefreshAnimator.end();
            compRefreshAnimator.cancel();
            compRefreshAnimator = null;
        }
    }

    /**
     * Passes true so the hot feed skips the loading dialog while the pull header is showing.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        loadAllModules(true);
    }

    /**
     * Stores the new location, then reloads only the three location-dependent sections, with the
     * cache painted first because showLoading is false.
     */
    public void updateCity(String cityName, String longitude, String latitude) {
        this.cityName = cityName;
        this.longitude = longitude;
        this.latitude = latitude;
        loadTopComps(false, cityName);
        loadCompEnroll(false, cityName);
        //热门球馆
        loadStadiums(cityName, longitude, latitude);
    }

    /**
     * The fragment's own value takes precedence: with cityName "A" the result is "A". With it
     * empty and NewHomeActivity.userName "B" the result is "B", and with both empty it is "".
     */
    private String currentCityName() {
        String city = "";
        if (StringUtil.isNotEmpty(cityName)) {
            city = cityName;
        } else if (StringUtil.isNotEmpty(NewHomeActivity.userName)) {
            city = NewHomeActivity.userName;
        }
        return city;
    }

    /**
     * Same precedence as currentCityName, applied to the fragment's longitude and then
     * NewHomeActivity.longitude.
     */
    private String currentLongitude() {
        String longi = "";
        if (StringUtil.isNotEmpty(longitude)) {
            longi = longitude;
        } else if (StringUtil.isNotEmpty(NewHomeActivity.longitude)) {
            longi = NewHomeActivity.longitude;
        }
        return longi;
    }

    private String currentLatitude() {
        String lati = "";
        if (StringUtil.isNotEmpty(latitude)) {
            lati = latitude;
        } else if (StringUtil.isNotEmpty(NewHomeActivity.latitude)) {
            lati = NewHomeActivity.latitude;
        }
        return lati;
    }

    /**
     * Runs after the double-tap guard and the account check, then picks a destination from the
     * feed type.
     */
    private void onDynamicItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }

        final DynamicEntry entry = dynamicAdapter.getItem(position);
        // Type 0 opens the image feed and 1 the video feed, both with the feed id. Type 2 opens a
        // schedule and 3 a live room, both using that same id; other types do nothing.
        switch (entry.getAttentionFeedType()) {
            case 0:
                Map<String, Object> params = new HashMap<>();
                params.put("feedId", String.valueOf(entry.getAttentionFeedId()));
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("ImageFeed", params);
                break;
            case 1: //视频
                Map<String, Object> params2 = new HashMap<>();
                params2.put("feedId", String.valueOf(entry.getAttentionFeedId()));
                // The video page also receives a fromType parameter of "5".
                params2.put("fromType", "5");
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("VideoFeed", params2);
                break;
            case 2: //赛程
                ScheduleJumper.getInstance().jumpSchedule(requireActivity(), entry.getAttentionFeedId(), null);
                break;
            case 3:
                LiveRoomRouter.getInstance().jumpLiveRoom(requireActivity(), entry.getAttentionFeedId(), null);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the item's current like state, and likeDynamic2 requests the opposite state.
     */
    private void onDynamicChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
            return;
        }
        DynamicEntry entry = dynamicAdapter.getItem(position);
        likeDynamic2(position, entry.getAttentionFeedId(), entry.isLiked());
    }

    /**
     * The position is captured at request time and reused in the callback to update that card.
     */
    private void likeDynamic2(int position, long id, boolean liked) {

        showDialog();
        // Sends 0 to unlike when the item is liked and 1 to like it otherwise.
        LikeDynamicParam param = new LikeDynamicParam(id, liked ? 0 : 1);
        String paramStr = GsonUtil.toJson(param);

        HomeApiService.getInstance().likeDynamic(paramStr)
                .subscribe(
                        response -> onDynamicLikeResult(position, response),
                        error -> onLikeError(error));
    }

    /**
     * On code 200 the like state is flipped locally and only that card is redrawn; the response
     * body is not read.
     */
    private void onDynamicLikeResult(int position, RestCodeResponse<Boolean> response) {
        if (response.getCode() == 200) {
            DynamicEntry entry = dynamicAdapter.getItem(position);
            if (entry.isLiked()) {
                entry.setLiked(false);
                int count = 1;
                // The count defaults to 1 on unlike, so an empty count or "0" ends at "0", not
                // "-1". A count of "7" becomes "6".
                if (StringUtil.isNotEmpty(entry.getLikeCount()) && !TextUtils.equals(entry.getLikeCount(), "0") && Integer.parseInt(entry.getLikeCount()) > 0) {
                    count = Integer.parseInt(entry.getLikeCount());
                }
                entry.setLikeCount(String.valueOf(count - 1));
            } else {
                entry.setLiked(true);
                // On like, an empty count is treated as 0 and becomes "1", and "7" becomes "8".
                int likeCount = StringUtil.isNotEmpty(entry.getLikeCount()) ? Integer.parseInt(entry.getLikeCount()) : 0;
                entry.setLikeCount(String.valueOf(likeCount + 1));
            }
            dynamicAdapter.notifyItemChanged(position);
        } else {
            // Shows the server message when present, otherwise the fallback text "操作失败".
            ToastUtils.show(response.getMessage() != null ? String.valueOf(response.getMessage()) : "操作失败");
        }


        // The dialog opened in likeDynamic2 is closed whether the body code was 200 or not.
        disDialog();
    }

    private void onLikeError(Throwable error) {
        disDialog();
    }

    /**
     * Opens a named Flutter page with an empty parameter map.
     */
    private void openFlutterPage(String name) {
        Map<String, Object> params = new HashMap<>();
        RenleriaApplication.getInstance().flutterManager.startFlutterPage(name, params);
    }
}
