/*
 * Shows the career summary for the signed-in account or a child picked from a list. Without an
 * account, a login panel replaces the refreshable content. Otherwise it loads career stats, recent
 * schedules and honours for the chosen uid (MMKV "currentUid" if set, else the account's own id)
 * and stores each good response as JSON under "userCareer". initView binds that cache first and,
 * when it exists, skips the automatic career request, so new data comes only from pull-to-refresh,
 * freshFragment, a login event, or onResume with Constants.debugFlag set. Navigation clears
 * debugFlag and login flows set it, so only the latter make onResume reload. bindCareerData then
 * rolls five ticker counters up by their latest increments, one after another.
 */
package net.renleria.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renleria.HonorWallActivity;
import net.renleria.MyPlayBackActivity;
import net.renleria.PremiumCameraActivity;
import net.renleria.R;
import net.renleria.application.Constants;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.fragment.adapter.CareerHonorAdapter;
import net.renleria.fragment.adapter.CareerScdAdapter;
import net.renleria.fragment.entry.CareerEntry;
import net.renleria.fragment.entry.CareerMyScdEntry;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.LoginManager;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.userInfo.league.UserLeagueActivity;
import net.renleria.mvp.userInfo.team.UserTeamActivity;
import net.renleria.network.Account;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.AuthenticationService;
import net.renleria.network.service.UserService;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.usermainpage.MyDataActivity;
import net.renleria.usermainpage.MyGameActivity;
import net.renleria.usermainpage.WebUrlData;
import net.renleria.util.AnimatorListenerAdapter;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.MMKVUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CareerChildPop;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomNestedScrollView;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.HorizontalItemDecoration;
import net.renleria.view.LoginPrivacyPop;
import net.renleria.view.WoaoEmptyView;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Acts as the swipe layout's refresh listener (onRefresh) and the schedule list's item click
 * listener (onItemClick). The lint suppression covers switching on R.id values in onViewClicked.
 */
@SuppressLint("NonConstantResourceId")
public class CareerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.career_ll_team)
    LinearLayout careerLlTeam;
    @BindView(R.id.career_ll_schedule)
    LinearLayout careerLlSchedule;
    @BindView(R.id.career_fl_timeline)
    FrameLayout careerFlTimeline;
    @BindView(R.id.career_fl_coaching)
    FrameLayout careerFlCoaching;
    @BindView(R.id.career_ll_data)
    LinearLayout careerLlData;
    @BindView(R.id.career_ll_league)
    LinearLayout careerLlLeague;
    @BindView(R.id.career_iv_head)
    CircleImageView careerIvHead;
    @BindView(R.id.career_tv_name)
    TextView careerTvName;
    @BindView(R.id.career_tv_myData)
    TextView careerTvMyData;
    @BindView(R.id.career_iv_best_data)
    ImageView careerIvBestData;
    @BindView(R.id.career_tv_moreData)
    TextView careerTvMoreData;
    @BindView(R.id.career_tv_leagueCount)
    TextView careerTvLeagueCount;
    @BindView(R.id.career_tv_teamCount)
    TextView careerTvTeamCount;
    @BindView(R.id.career_tv_scheduleCount)
    TextView careerTvScheduleCount;
    @BindView(R.id.career_tv_timeline)
    TextView careerTvTimeline;
    @BindView(R.id.career_tv_coaching)
    TextView careerTvCoaching;
    /**
     * The five TickerViews show score, rebound, assists, steal and block totals. setupTicker
     * configures them, and bindAnimationListeners chains them so each starts when the previous one
     * finishes.
     */
    @BindView(R.id.career_tv_score)
    TickerView careerTvScore;
    @BindView(R.id.career_tv_backboard)
    TickerView careerTvBackboard;
    @BindView(R.id.career_tv_assists)
    TickerView careerTvAssists;
    @BindView(R.id.career_tv_snatch)
    TickerView careerTvSnatch;
    @BindView(R.id.career_tv_blockShot)
    TickerView careerTvBlockShot;
    /**
     * Each of these five labels shows the increment for the matching ticker, as formatted by
     * StringUtil.integerIsZero.
     */
    @BindView(R.id.career_tv_newAddScore)
    TextView careerTvNewAddScore;
    @BindView(R.id.career_tv_newAddBackboard)
    TextView careerTvNewAddBackboard;
    @BindView(R.id.career_tv_newAddAssists)
    TextView careerTvNewAddAssists;
    @BindView(R.id.career_tv_newAddSnatch)
    TextView careerTvNewAddSnatch;
    @BindView(R.id.career_tv_newAddBlockShot)
    TextView careerTvNewAddBlockShot;
    /**
     * Increment markers: this one goes with score, and red, yellow, green and purple go with
     * rebound, assists, steal and block. The delayed runnable in bindCareerData hides a marker
     * whose increment is 0.
     */
    @BindView(R.id.career_iv_newAddScore)
    ImageView careerIvNewAddScore;
    @BindView(R.id.career_iv_red)
    ImageView careerIvRed;
    @BindView(R.id.career_iv_yellow)
    ImageView careerIvYellow;
    @BindView(R.id.career_iv_green)
    ImageView careerIvGreen;
    @BindView(R.id.career_iv_purple)
    ImageView careerIvPurple;
    @BindView(R.id.mScheduleRecyclerView)
    RecyclerView mScheduleRecyclerView;
    @BindView(R.id.mHonorRecyclerView)
    RecyclerView mHonorRecyclerView;
    @BindView(R.id.career_tv_judge)
    TextView careerTvJudge;
    @BindView(R.id.career_rel_mySchedule)
    RelativeLayout careerRelMySchedule;
    @BindView(R.id.mVideoRecyclerView)
    RecyclerView mVideoRecyclerView;
    /**
     * Shown together with careerTvTitle, with mSwipeRefreshLayout hidden, whenever no account
     * exists or the career request fails with status 401.
     */
    @BindView(R.id.no_login_lay)
    LinearLayout noLoginLay;
    /**
     * Covers the no-data and load-failure states. Tapping it retries through loadDataIfNeeded.
     */
    @BindView(R.id.mEmptyView)
    WoaoEmptyView mEmptyView;
    @BindView(R.id.btn_phone_num_login)
    Button btnPhoneNumLogin;
    @BindView(R.id.btn_wx_login)
    RelativeLayout btnWxLogin;
    @BindView(R.id.career_tv_title)
    TextView careerTvTitle;
    @BindView(R.id.mDefaultLoadingView)
    DefaultLoadingView mDefaultLoadingView;
    @BindView(R.id.career_tv_cameraCount)
    TextView careerTvCameraCount;
    @BindView(R.id.career_rel_myCamera)
    RelativeLayout careerRelMyCamera;
    @BindView(R.id.career_tv_playbackCount)
    TextView careerTvPlaybackCount;
    @BindView(R.id.career_rel_myPlayback)
    RelativeLayout careerRelMyPlayback;
    @BindView(R.id.career_rel_myVideo)
    RelativeLayout careerRelMyVideo;
    @BindView(R.id.career_rel_honor)
    RelativeLayout careerRelHonor;
    @BindView(R.id.career_tv_honorCount)
    TextView careerTvHonorCount;
    /**
     * Hidden while mEmptyView shows a failure, and shown again once data or cached data is
     * visible.
     */
    @BindView(R.id.mScrollView)
    CustomNestedScrollView mScrollView;
    @BindView(R.id.login_other_way)
    TextView loginOtherWay;

    /**
     * Starts on the empty scheduleEntries list. bindCareerData replaces its contents through
     * setList.
     */
    private CareerScdAdapter scheduleAdapter;

    private List<CareerMyScdEntry> scheduleEntries = new ArrayList<>();

    private CareerHonorAdapter honorAdapter;

    /**
     * Holds placeholder strings only: the honour row's items come from buildPlaceholderList, so
     * the row shows how many badges to draw, not what they are.
     */
    private List<String> honorList = new ArrayList<>();

    /**
     * The career request in flight. requestCareerData unsubscribes the previous one before
     * starting another, and onDestroyView cancels it, so a late response cannot bind after a newer
     * request or after the view is gone.
     */
    private Subscription dataSubscription;

    /**
     * Set once in initView from the "userCareer" cache. While true, automatic career loads are
     * skipped and errors keep the cached view visible.
     */
    private boolean hasCachedData;

    /**
     * Toggles the login panel and content for the current account state and logs analytics event
     * "04001". When signed in it fetches career and child info without checking hasCachedData and
     * without showing the loading view.
     */
    @Override
    public void freshFragment() {
        KLog.e("zzz", "生涯：freshFragment");
        JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "04001");
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            noLoginLay.setBackgroundColor(AppUtils.getColor(R.color.color_f7f7f7));
            noLoginLay.setVisibility(View.VISIBLE);
            careerTvTitle.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            noLoginLay.setBackgroundColor(AppUtils.getColor(R.color.main_white_bg));
            noLoginLay.setVisibility(View.GONE);
            careerTvTitle.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            requestCareerData();
            requestChildInfo();
        }
    }

    /**
     * Created with the constructing thread's looper. It runs the 500 ms ticker start posted by
     * bindCareerData, and onDestroyView clears its pending callbacks so that runnable cannot touch
     * views that no longer exist.
     */
    private Handler handler = new Handler();

    private ScheduleLiveInfoManager scheduleLiveInfoManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_career, container, false);
        // onCreateView runs again each time the view is recreated, but registration lasts until
        // onDestroy. The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must come before initView, which uses every bound field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the career request and the pending ticker start so neither touches the destroyed
        // views. The child-info request is not tracked here.
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Delivered on the main thread. It reloads even when cached data exists. The loading view
     * shown here is dismissed by hideLoadingState when the career request completes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        KLog.e("zzz", "CareerFragment onLoginSuccessEvent");
        if (loginSuccessEvent != null && loginSuccessEvent.isLoginSuccess()) {
            showLoading();
            requestCareerData();
            requestChildInfo();
        }
    }

    @OnClick({R.id.career_tv_name, R.id.career_ll_team, R.id.career_fl_coaching, R.id.career_fl_timeline, R.id.career_ll_league, R.id.career_iv_head,
            R.id.career_tv_myData, R.id.career_rel_mySchedule, R.id.career_rel_myCamera, R.id.career_rel_myPlayback, R.id.career_rel_myVideo, R.id.career_tv_judge, R.id.career_iv_best_data, R.id.career_tv_moreData, R.id.career_ll_schedule, R.id.btn_wx_login, R.id.login_other_way})
    public void onViewClicked(View view) {
        // Ignores a second tap within 800 ms, so one tap cannot open a screen twice.
        if (AppUtils.isFastDoubleClick(800)) {
            return;
        }
        switch (view.getId()) {
            case R.id.career_tv_name:
            case R.id.career_iv_head:
                // Each navigation branch clears Constants.debugFlag, so returning to this screen
                // does not reload in onResume. Login branches and checkUserIdMissing set it, so
                // the next onResume reloads.
                Constants.debugFlag = false;
                // The picker opens only after requestChildInfo has returned a self entry and at
                // least one child. Otherwise tapping name or head does nothing.
                if (selfItem != null && childItems != null && childItems.length > 0) {
                    List<AuthenticationAffectionItem> childList = Arrays.asList(childItems);
                    new XPopup.Builder(requireActivity()).asCustom(new CareerChildPop(requireActivity(), selfItem, childList) {
                        @Override
                        public void itemClick(String uid, String name, String userHead) {
                            // The chosen uid is stored where getCurrentUserId, requestCareerData
                            // and the honour wall read it, so later loads and navigation use the
                            // child's id. childSelected makes bindCareerData keep the name and
                            // head set here when the response leaves them empty.
                            MMKVUtil.put("currentUid", uid);
                            careerTvName.setText(name);
                            LogoGlide.user(userHead).into(careerIvHead);
                            childSelected = true;
                            requestCareerData();
                        }
                    }).show();
                }
                break;
            case R.id.career_ll_schedule:
            case R.id.career_rel_mySchedule:
                // Checks only the account's own id, not the chosen currentUid, and returns before
                // debugFlag is cleared.
                if (checkUserIdMissing()) {
                    return;
                }
                Constants.debugFlag = false;
                openMyGameActivity();
                break;
            case R.id.career_ll_team:
                if (checkUserIdMissing()) {
                    return;
                }
                Constants.debugFlag = false;
                startActivity(UserTeamActivity.newInstance(requireActivity(),getCurrentUserId(),null));
                break;
            case R.id.career_ll_league:
                if (checkUserIdMissing()) {
                    return;
                }
                Constants.debugFlag = false;
                startActivity(UserLeagueActivity.newInstance(requireActivity(), getCurrentUserId(), null));
                break;
            case R.id.career_tv_myData:
            case R.id.career_tv_moreData:
                if (checkUserIdMissing()) {
                    return;
                }
                Constants.debugFlag = false;
                WebUrlData data = new WebUrlData();
                // All three pages are built from the same uid, so a selected child's id flows into
                // each URL.
                data.setCareer(Constants.getCareerUrl(getCurrentUserId()));
                data.setLeague(Constants.getLeagueUrl(getCurrentUserId()));
                data.setBattle(Constants.getBattleUrl(getCurrentUserId()));
                openMyData(data);
                break;
            case R.id.career_iv_best_data:
                if (checkUserIdMissing()) {

                    return;
                }
                Constants.debugFlag = false;
                // Uses the displayed name as userName in the share title and content, so a
                // selected child's name appears there.
                openRecordShare(Constants.getBestData(getCurrentUserId()), careerTvName.getText().toString());
                break;
            case R.id.career_tv_judge:
                if (checkUserIdMissing()) {
                    return;
                }
                Constants.debugFlag = false;
                openRefereeShare(Constants.getJudgeUrl(getCurrentUserId()), careerTvName.getText().toString());
                break;
            case R.id.career_rel_myCamera:
                if (checkUserIdMissing()) {
                    return;
                }
                Constants.debugFlag = false;
                // These two screens get Account.uid() rather than getCurrentUserId, so picking a
                // child does not change the uid passed to them.
                PremiumCameraActivity.startPremiumCameraActivity(requireActivity(), Account.uid());
                break;
            case R.id.career_rel_myPlayback:
                if (checkUserIdMissing()) {

                    return;
                }
                Constants.debugFlag = false;
                MyPlayBackActivity.startActivity(requireActivity(), Account.uid());
                break;
            case R.id.career_fl_coaching:
            case R.id.career_fl_timeline:
                // Coaching and timeline only show a toast; they open nothing.
                ToastUtil.shortText("开发中");
                break;
            case R.id.btn_wx_login:
                // Setting the flag before login makes onResume reload the career data once this
                // fragment is shown again.
                Constants.debugFlag = true;
                startWechatLogin();
                break;
            case R.id.login_other_way:
                Constants.debugFlag = true;
                startActivity(LoginNewActivity.createIntent(requireActivity(), 2));
                break;

        }
    }

    /**
     * Filled by requestChildInfo and passed to the picker as the self option.
     */
    private AuthenticationAffectionItem selfItem;

    /**
     * Updated only when a response lists at least one child; a later empty response leaves the
     * previous array in place.
     */
    private AuthenticationAffectionItem[] childItems;

    /**
     * Set only by the picker, so once true it stays true for this fragment instance.
     */
    private boolean childSelected;

    /**
     * Fetches the account and its children to decide whether the name shows the picker arrow. A
     * non-200 code, null data, no children or an error all hide the arrow.
     */
    private void requestChildInfo() {
        AuthenticationService.getInstance().getChildInfo().subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                selfItem = response.getData().getOneself();
                // The arrow appears only with at least one child, matching the condition
                // onViewClicked uses to open the picker.
                if (response.getData().getChilds().length > 0) {
                    childItems = response.getData().getChilds();
                    setNameArrowVisible(true);
                } else {
                    setNameArrowVisible(false);
                }
            } else {
                setNameArrowVisible(false);
            }
        }, throwable -> setNameArrowVisible(false));
    }

    private void setNameArrowVisible(boolean visible) {
        if (visible) {
            Drawable drawable = AppUtils.getDrawable(R.drawable.icon_career_inverted_triangle);
            // setCompoundDrawables uses the drawable's current bounds, unlike the
            // WithIntrinsicBounds variant. Without setBounds the arrow would be drawn at zero
            // size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            careerTvName.setCompoundDrawables(null, null, drawable, null);
            // 4 dp gap between name and arrow, converted to pixels.
            careerTvName.setCompoundDrawablePadding(DisplayUtil.dip2px(requireActivity(), 4));
        } else {
            careerTvName.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Opens the tapped schedule. The id string must parse as a long, or Long.parseLong throws
     * NumberFormatException. hideLoadingState is the completion callback, so it dismisses the
     * loading view shown here, and it also clears isRefreshing and any refresh spinner.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        if (AppUtils.isFastDoubleClick(800)) {
            return;
        }
        showLoading();
        ScheduleJumpManager.getInstance().jumpSchedule(requireActivity(),
                Long.parseLong(scheduleAdapter.getData().get(i).getScheduleId()), this::hideLoadingState);
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        // Tickers are configured before any text is set, so the first bind already uses the digit
        // list and typeface.
        setupTicker(careerTvScore);
        setupTicker(careerTvBackboard);
        setupTicker(careerTvAssists);
        setupTicker(careerTvSnatch);
        setupTicker(careerTvBlockShot);

        applyBallTypeface(careerTvNewAddScore);
        applyBallTypeface(careerTvNewAddBackboard);
        applyBallTypeface(careerTvNewAddAssists);
        applyBallTypeface(careerTvNewAddSnatch);
        applyBallTypeface(careerTvNewAddBlockShot);
        applyBallTypeface(careerTvHonorCount);

        // Horizontal honour row. Any item click opens the honour wall rather than a single honour.
        mHonorRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        honorAdapter = new CareerHonorAdapter(honorList);
        mHonorRecyclerView.setAdapter(honorAdapter);
        honorAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            // Passes the stored currentUid directly, without the account-id fallback that
            // getCurrentUserId applies.
            HonorWallActivity.startHonorWallActivity(requireActivity(), MMKVUtil.getString("currentUid", ""));
        });


        //近期赛程
        mScheduleRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        // setNestedScrollingEnabled(false) keeps this horizontal list out of the outer scroll
        // view's nested scrolling.
        mScheduleRecyclerView.addItemDecoration(new HorizontalItemDecoration(requireActivity(), 12));
        mScheduleRecyclerView.setNestedScrollingEnabled(false);
        scheduleAdapter = new CareerScdAdapter(requireActivity(), scheduleEntries);
        mScheduleRecyclerView.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener(this);

        KLog.e("zzz", "生涯数据=" + MMKVUtil.getString("userCareer", ""));
        // Show the last stored response right away. Setting hasCachedData here makes
        // loadDataIfNeeded skip the career request below.
        if (!TextUtils.isEmpty(MMKVUtil.getString("userCareer", ""))) {
            // The cache holds the last successful response for whichever uid was requested, since
            // requestCareerData writes every uid under this one key.
            CareerEntry localCareerEntry = GsonUtil.toDomain(MMKVUtil.getString("userCareer", ""), CareerEntry.class);
            hasCachedData = true;
            bindCareerData(localCareerEntry);
        } else {
            hasCachedData = false;
        }
        KLog.e("zzz", "initView");
        // 点击空数据 / 断网页面重新加载
        mEmptyView.setEmptyViewBgColor(AppUtils.getColor(R.color.color_f7f7f7));
        // The retry goes through loadDataIfNeeded, so with cached data it refetches only child
        // info, not career data.
        mEmptyView.setOnClickListener(v -> loadDataIfNeeded());
        loadDataIfNeeded();

        // Registered after the first bind, so the listeners read the careerEntry field, which
        // holds the most recently bound entry, whenever an animation ends.
        bindAnimationListeners();
    }

    private void bindAnimationListeners() {
        // Chain: score ending starts rebound, rebound starts assists, assists starts steal, and
        // steal starts block. Block has no listener, so the chain stops there. Each step animates
        // to the entry's full value.
        careerTvScore.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                careerTvBackboard.setText(String.valueOf(careerEntry.getRebound()), true);
            }
        });
        careerTvBackboard.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                careerTvAssists.setText(String.valueOf(careerEntry.getAssists()), true);
            }
        });
        careerTvAssists.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                careerTvSnatch.setText(String.valueOf(careerEntry.getSteal()), true);
            }
        });
        careerTvSnatch.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                careerTvBlockShot.setText(String.valueOf(careerEntry.getBlock()), true);
            }
        });
    }

    /**
     * Set by onRefresh and cleared when the response is handled. A bind made while it is true
     * animates all five tickers together instead of waiting for the chain.
     */
    private boolean isRefreshing;

    /**
     * The order of checks matters. The network check comes first, so offline the failure state
     * replaces even cached content, whether or not anyone is signed in. Signed-out users get no
     * request. With cached data only child info is fetched. Otherwise loading shows and both
     * requests start.
     */
    private void loadDataIfNeeded() {
        if (!NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setLoadFail();
            mScrollView.setVisibility(View.GONE);
            return;
        }
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            // 未登录时不拉取数据
            return;
        }
        if (hasCachedData) {
            // 已经有本地生涯缓存，不再请求生涯数据，只等待用户手动下拉刷新；孩子列表没有缓存，照常请求
            mEmptyView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            requestChildInfo();
            return;
        }
        showLoading();
        KLog.e("zzz", "networkReq");
        requestCareerData();
        requestChildInfo();
    }

    private void showLoading() {
        mDefaultLoadingView.showLoading();
    }

    /**
     * Unsubscribes the previous request before the account check, so signing out also drops a
     * pending response. The uid is the chosen currentUid if one is stored, else the account id, as
     * in getCurrentUserId.
     */
    private void requestCareerData() {
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            return;
        }
        String uid = !TextUtils.isEmpty(MMKVUtil.getString("currentUid", "")) ? MMKVUtil.getString("currentUid", "") : AccountBiz.queryCurrentUserId();
        dataSubscription = AccountService.getInstance().getCareerData(uid)
                .subscribe(careerEntryWoaoResponse -> {
                    if (careerEntryWoaoResponse.getCode() == 200 && careerEntryWoaoResponse.getData() != null) {
                        // 请求成功，保存本地缓存，并用最新数据刷新
                        MMKVUtil.removeString("userCareer");
                        MMKVUtil.put("userCareer", GsonUtil.toJson(careerEntryWoaoResponse.getData()));
                        // Success forces the signed-in layout, which undoes a login panel left by
                        // an earlier 401.
                        noLoginLay.setBackgroundColor(AppUtils.getColor(R.color.main_white_bg));
                        noLoginLay.setVisibility(View.GONE);
                        careerTvTitle.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);        // 真正有数据时隐藏空状态，避免空状态盖在生涯数据上
                        mScrollView.setVisibility(View.VISIBLE);    // 保持生涯主内容可见
                        bindCareerData(careerEntryWoaoResponse.getData());
                    } else {
                        if (hasCachedData) {
                            // 已有缓存：即使服务返回错误码，也保持当前缓存数据可见
                            mEmptyView.setVisibility(View.GONE);
                            mScrollView.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                            mScrollView.setVisibility(View.GONE);
                        }
                    }
                    // Runs after bindCareerData, which reads isRefreshing synchronously into
                    // animateTogether. Clearing it earlier would make a pull-to-refresh bind use
                    // the chained animation.
                    hideLoadingState();
                }, throwable -> {
                    // Clears loading first, so every error path, including 401, ends the spinner
                    // and loading view.
                    hideLoadingState();
                    KLog.e("zzz", "getCareerData, throwable=" + throwable.getMessage());
                    if (throwable instanceof BadResponseError) {
                        // HTTP 401 is treated as an expired login: the login panel replaces
                        // content and the user is logged out. The cache branch below is skipped.
                        if (((BadResponseError) throwable).getStatus() == 401) {
                            noLoginLay.setVisibility(View.VISIBLE);
                            careerTvTitle.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                            LoginManager.getInstance().loginOut(getActivity());
                            return;
                        }
                    }
                    if (hasCachedData) {
                        // 已有缓存：网络失败时保持缓存内容
                        mEmptyView.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mEmptyView.setLoadFail();
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shared end state for career requests and schedule jumps: resets isRefreshing, dismisses the
     * loading view if it is bound, and stops the pull spinner.
     */
    private void hideLoadingState() {
        isRefreshing = false;
        if (mDefaultLoadingView != null) {
            mDefaultLoadingView.dismissLoading();
        }
        stopRefreshing();
    }

    private void stopRefreshing() {
        // Only calls setRefreshing(false) while a refresh is showing and the view is still bound.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The last entry passed to bindCareerData. The animation listeners and the delayed runnable
     * read it.
     */
    private CareerEntry careerEntry;

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void bindCareerData(CareerEntry careerEntry) {
        this.careerEntry = careerEntry;
        if (!childSelected) {
            // Before any child is picked, an empty name or logo falls back to the account's own
            // name and head. After a pick, empty values leave what the picker set.
            careerTvName.setText(!TextUtils.isEmpty(careerEntry.getName()) ? careerEntry.getName() : AccountBiz.queryCurrentUserName());
            LogoGlide.user(!TextUtils.isEmpty(careerEntry.getLogoUrl()) ? careerEntry.getLogoUrl() : AccountBiz.queryCurrentHeadPath()).into(careerIvHead);
        } else {
            if (!TextUtils.isEmpty(careerEntry.getName())) {
                careerTvName.setText(careerEntry.getName());
            }
            if (!TextUtils.isEmpty(careerEntry.getLogoUrl())) {
                LogoGlide.user(careerEntry.getLogoUrl()).into(careerIvHead);
            }
        }


        // 近期赛程
        if (careerEntry.getRecentSchedules() != null && careerEntry.getRecentSchedules().size() > 0) {
            scheduleAdapter.setList(careerEntry.getRecentSchedules());
        } else {
            CommonAdapterEmptyViewUtil.setNoCareerScdDataEmptyView(scheduleAdapter);
        }

        // 荣誉，最多展示五个，此处需要判断
        if (careerEntry.getHonorTotalCount() != null && careerEntry.getHonorTotalCount() > 0) {
            if (careerEntry.getHonorTotalCount() >= 5) {
                careerTvHonorCount.setText("+" + careerEntry.getHonorTotalCount());
                careerTvHonorCount.setVisibility(View.VISIBLE);
            } else {
                careerTvHonorCount.setVisibility(View.GONE);
            }
            honorAdapter.setList(buildPlaceholderList(careerEntry.getHonorTotalCount() < 5 ? careerEntry.getHonorTotalCount() : 5));

            careerRelHonor.setVisibility(View.VISIBLE);
        } else {
            careerRelHonor.setVisibility(View.GONE);
        }

        // 联赛、球队、赛程
        careerTvLeagueCount.setText(StringUtil.nullStrReturnZero(careerEntry.getLeagueCount()));
        careerTvTeamCount.setText(StringUtil.nullStrReturnZero(careerEntry.getTeamCount()));
        careerTvScheduleCount.setText(StringUtil.nullStrReturnZero(careerEntry.getScheduleCount()));
        careerTvCameraCount.setText(StringUtil.nullStrReturnZero(careerEntry.getVideoCount()) + "个视频");
        careerTvPlaybackCount.setText(StringUtil.nullStrReturnZero(careerEntry.getPlaybackCount()) + "个视频");


        careerTvNewAddScore.setText(StringUtil.integerIsZero(careerEntry.getScoreAdd()));
        careerTvNewAddBackboard.setText(StringUtil.integerIsZero(careerEntry.getReboundAdd()));
        careerTvNewAddAssists.setText(StringUtil.integerIsZero(careerEntry.getAssistsAdd()));
        careerTvNewAddSnatch.setText(StringUtil.integerIsZero(careerEntry.getStealAdd()));
        careerTvNewAddBlockShot.setText(StringUtil.integerIsZero(careerEntry.getBlockAdd()));
        // Unless the ticker already shows the final total, it is set without animation to total
        // minus increment, so the later animation counts up by exactly the increment. Example:
        // score 120 with scoreAdd 15 shows 105, then rolls to 120. A ticker already at 120 is left
        // alone.
        if (TextUtils.isEmpty(careerTvScore.getText()) ||
                !careerTvScore.getText().equals(String.valueOf(careerEntry.getScore()))) {
            careerTvScore.setText(String.valueOf(careerEntry.getScore() - careerEntry.getScoreAdd()), false);
        }
        if (TextUtils.isEmpty(careerTvBackboard.getText()) ||
                !careerTvBackboard.getText().equals(String.valueOf(careerEntry.getRebound()))) {
            careerTvBackboard.setText(String.valueOf(careerEntry.getRebound() - careerEntry.getReboundAdd()), false);
        }
        if (TextUtils.isEmpty(careerTvAssists.getText()) ||
                !careerTvAssists.getText().equals(String.valueOf(careerEntry.getAssists()))) {
            careerTvAssists.setText(String.valueOf(careerEntry.getAssists() - careerEntry.getAssistsAdd()), false);
        }
        if (TextUtils.isEmpty(careerTvSnatch.getText()) ||
                !careerTvSnatch.getText().equals(String.valueOf(careerEntry.getSteal()))) {
            careerTvSnatch.setText(String.valueOf(careerEntry.getSteal() - careerEntry.getStealAdd()), false);
        }
        if (TextUtils.isEmpty(careerTvBlockShot.getText()) ||
                !careerTvBlockShot.getText().equals(String.valueOf(careerEntry.getBlock()))) {
            careerTvBlockShot.setText(String.valueOf(careerEntry.getBlock() - careerEntry.getBlockAdd()), false);
        }
        // Captured now because hideLoadingState clears isRefreshing right after this method
        // returns, well before the 500 ms runnable runs.
        final boolean animateTogether = isRefreshing;
        // After 500 ms the score rolls to its total and the increment markers update. In a normal
        // bind the other four follow through the listener chain. In a pull-to-refresh bind they
        // start together here, and the chain later sets the same values again.
        handler.postDelayed(() -> {
            careerTvScore.setText(String.valueOf(careerEntry.getScore()), true);
            careerIvNewAddScore.setVisibility(careerEntry.getScoreAdd() == 0 ? View.GONE : View.VISIBLE);
            careerIvRed.setVisibility(careerEntry.getReboundAdd() == 0 ? View.GONE : View.VISIBLE);
            careerIvYellow.setVisibility(careerEntry.getAssistsAdd() == 0 ? View.GONE : View.VISIBLE);
            careerIvGreen.setVisibility(careerEntry.getStealAdd() == 0 ? View.GONE : View.VISIBLE);
            careerIvPurple.setVisibility(careerEntry.getBlockAdd() == 0 ? View.GONE : View.VISIBLE);
            if (animateTogether) {
                // These four read the field, which holds the most recently bound entry, while the
                // score and marker lines above use this call's parameter.
                careerTvBackboard.setText(String.valueOf(CareerFragment.this.careerEntry.getRebound()), true);
                careerTvAssists.setText(String.valueOf(CareerFragment.this.careerEntry.getAssists()), true);
                careerTvSnatch.setText(String.valueOf(CareerFragment.this.careerEntry.getSteal()), true);
                careerTvBlockShot.setText(String.valueOf(CareerFragment.this.careerEntry.getBlock()), true);
            }
        }, 500);

    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        requestCareerData();
    }

    private void openRefereeShare(String shareUrl, String userName) {
        // An empty URL does nothing. The share info is set before the browser opens, so sharing
        // from that page uses this title and content.
        if (!TextUtils.isEmpty(shareUrl)) {
            String title = StringUtil.getStringId(R.string.referee_share_title, userName);
            String content = StringUtil.getStringId(R.string.referee_share_content, userName);
            ShareContentManager.getInstance().setCommonShareInfo(title, content, shareUrl);
            startActivity(WebBrowserActivity.newIntent(requireActivity(), shareUrl, 3, StringUtil.getStringId(R.string.my_referee)));
        }
    }

    private void openMyData(WebUrlData webUrlData) {
        // WebUrlData goes in as an intent extra, so it must be Parcelable or Serializable for
        // putExtra to accept it.
        if (webUrlData != null) {
            Intent intent = new Intent(requireActivity(), MyDataActivity.class);
            intent.putExtra(MyDataActivity.webViewUrlKey, webUrlData);
            startActivity(intent);
        }
    }

    private String getCurrentUserId() {
        // A chosen child's uid takes precedence. Otherwise the signed-in account's id is used.
        if (!TextUtils.isEmpty(MMKVUtil.getString("currentUid", ""))) {
            return MMKVUtil.getString("currentUid", "");
        } else {
            return AccountBiz.queryCurrentUserId();
        }
    }

    private void openRecordShare(String shareUrl, String userName) {
        // Unlike openRefereeShare, there is no empty-URL check before opening the browser.
        String title = StringUtil.getStringId(R.string.record_share_title, userName);
        String content = StringUtil.getStringId(R.string.record_share_content, userName);
        ShareContentManager.getInstance().setCommonShareInfo(title, content, shareUrl);
        startActivity(WebBrowserActivity.newIntent(requireActivity(), shareUrl, 3, StringUtil.getStringId(R.string.my_record)));
    }

    private void setupTicker(TickerView tickerView) {
        // Digits-only character list, 1-second deceleration, and digits free to scroll either way.
        tickerView.setCharacterLists(TickerUtils.provideNumberList());
        tickerView.setAnimationDuration(1000L);
        tickerView.setAnimationInterpolator(new DecelerateInterpolator());
        tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);
        tickerView.setTypeface(TypefaceUtil.get(requireActivity(), "NBA_spurs.ttf"));
    }

    private void applyBallTypeface(TextView textView) {
        textView.setTypeface(TypefaceUtil.get(requireActivity(), "OPPOSansBBall.ttf"));
    }

    /**
     * Produces size distinct strings, "1" followed by the index. Example: size 3 gives "10", "11",
     * "12". Only the count matters to the honour row.
     */
    private List<String> buildPlaceholderList(int size) {
        List<String> placeholders = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            placeholders.add(String.valueOf("1" + i));
        }
        return placeholders;
    }

    /**
     * Shows the privacy prompt first and starts WeChat authorisation only after the user agrees.
     * Setting loginType to 2 is what onResume checks, together with a stored weChatCode, to finish
     * the login.
     */
    private void startWechatLogin() {
        new XPopup.Builder(requireActivity())
                .isViewMode(true)
                .asCustom(new LoginPrivacyPop(requireActivity()) {
                    @Override
                    public void agreeClick() {
                        ThirdLoginManager.getInstance().loginType = 2;
                        ThirdLoginManager.getInstance().registerWx(requireActivity());
                        ThirdLoginManager.getInstance().sendAuth();
                    }
                }).show();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        KLog.e("zzz", "生涯：onResume");
        // Finishes a WeChat login started here. loginType is reset to -1 and the code is removed
        // right away, so the exchange runs once even if onResume repeats.
        if (ThirdLoginManager.getInstance().loginType == 2 && !TextUtils.isEmpty(MMKVUtil.getString("weChatCode"))) {
            showDialog("登录中...");
            ThirdLoginManager.getInstance().getWeChatUserInfo(requireActivity(), MMKVUtil.getString("weChatCode"), 4, this::disDialog);
            ThirdLoginManager.getInstance().loginType = -1;
            MMKVUtil.removeString("weChatCode");
        }

        if (!AccountBiz.checkIfExistCurrentAccount()) {
            noLoginLay.setBackgroundColor(AppUtils.getColor(R.color.color_f7f7f7));
            noLoginLay.setVisibility(View.VISIBLE);
            careerTvTitle.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            noLoginLay.setBackgroundColor(AppUtils.getColor(R.color.main_white_bg));
            noLoginLay.setVisibility(View.GONE);
            careerTvTitle.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            // A signed-in resume reloads only when debugFlag was set by a login flow or a failed
            // user-id check. Ordinary returns from navigation skip the request.
            if (Constants.debugFlag) {
                showLoading();
                requestCareerData();
                requestChildInfo();
            }
        }
    }

    private boolean checkUserIdMissing() {
        // Only a null id counts as missing. The flag is set so the next onResume reloads.
        if (AccountBiz.queryCurrentUserId() == null) {
            Constants.debugFlag = true;
            ToastUtil.shortText("获取当前用户失败，请重新登录");
            return true;
        }
        return false;
    }

    private void openMyGameActivity() {
        // Fetches the schedule counts first and passes them as "start" and "end" extras. A null
        // result opens nothing, and an error shows the network toast.
        UserService.getInstance().getUserScheduleCount(getCurrentUserId()).subscribe(
                userScheduleCount -> {
                    if (userScheduleCount != null) {
                        Intent intent = new Intent(requireActivity(), MyGameActivity.class);
                        intent.putExtra("start", userScheduleCount.getBeforeScheduleCount());
                        intent.putExtra("end", userScheduleCount.getAfterScheduleCount());
                        intent.putExtra("userId", getCurrentUserId());
                        startActivity(intent);
                    }
                },
                throwable -> {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                }
        );
    }

}
