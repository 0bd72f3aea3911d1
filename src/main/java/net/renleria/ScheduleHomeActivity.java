/*
 * Shows one match's detail screen: a header with teams, scores and time or status, a booking
 * button, a two-sided support bar, a floating advert and a tabbed pager of web and native
 * fragments. initViews reads the intent extras, starts the gift, balance and product loads, and
 * getSchedule fetches the schedule; when the intent status is 1 to 5, bindScheduleViews fills the
 * header, requests lazy data, builds the tabs and loads adverts and support counts. Lazy data
 * replaces matchFrontEndStatus, which then picks the header layout, and pull-to-refresh reloads it
 * together with the popularity tab. Sending a gift goes through a consume request whose success
 * reloads the balance and support counts and plays the reward banner and animation. EventBus
 * delivers payment results between initData and onDestroy or releaseResources.
 */
package net.renleria;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.adapter.GiftRewardAdapter;
import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.HostUser;
import cn.alsafen.liveplus.bean.UpdatePopEvent;
import cn.alsafen.liveplus.bean.param.AdvertParam;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.gift.RewardLayout;
import cn.alsafen.liveplus.gift.SendGiftBean;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.umeng.socialize.media.UMImage;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.MatchScheduleFragment;
import net.renleria.fragment.SchedulePopularityFragment;
import net.renleria.fragment.WebFragment;
import net.renleria.fragment.entry.ToBuyGiftEvent;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.model.AppointmentEntry;
import net.renleria.model.ScheduleInitEntry;
import net.renleria.model.ScheduleLazyEntry;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.response.StatusResponse;
import net.renleria.network.service.AccountService;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.pojo.ScheduleSupportInfoMessage;
import net.renleria.publicalbum.ViewPagerFixed;
import net.renleria.teampage.activity.TeamHomeActivity;
import net.renleria.util.AppUtils;
import net.renleria.view.AdvertPop;
import net.renleria.view.CircleImageView;
import net.renleria.view.GiftPop;
import net.renleria.view.WALanguageTextView;
import net.renleria.woaobi.AoBiRechargePop;
import net.renleria.woaobi.CommonViewPagerAdapter;
import net.renleria.woaobi.entry.ConsumeParam;
import net.renleria.woaobi.entry.SupportParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import support.core.config.UrlConstants;
import net.renleria.network.Account;
import app.core.api.service.HomeApiService;
import app.common.api.service.PopUpApiService;
import net.renleria.biz.AccountBiz;
import app.core.db.TeenModeDao;
import app.common.entity.TeenMode;
import net.renleria.java_websocket.utils.FormatUtils;
import app.common.language.LanguageUtils;
import cn.alsafen.liveplus.util.LogUtil;
import app.common.manager.AdvertTrackManager;
import app.common.manager.AppointmentManager;
import app.common.manager.ScheduleJumper;
import app.core.router.ShareUtils;
import net.renleria.manager.JAnalyticsManager;
import app.core.pay.event.PayResultEvent;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.util.AppManager;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.SvgUtils;
import shared.core.util.DateUtils;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;
import app.common.util.ImageUrlUtils;
import net.renleria.util.GsonUtil;
import app.common.util.MagicIndicatorHelper;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

import rx.functions.Action1;

public class ScheduleHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRelActionBar)
    public RelativeLayout mRelActionBar;
    @BindView(R.id.mRelBack)
    public RelativeLayout mRelBack;
    @BindView(R.id.mIvHomeTeamLogo)
    public CircleImageView mIvHomeTeamLogo;
    @BindView(R.id.mTvHomeTeamName)
    public TextView mTvHomeTeamName;
    @BindView(R.id.mTvHomeScore)
    public TextView mTvHomeScore;
    @BindView(R.id.mTvDate)
    public TextView mTvDate;
    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.mTvPart)
    public TextView mTvPart;
    @BindView(R.id.mTvAwayScore)
    public TextView mTvAwayScore;
    @BindView(R.id.mIvAwayTeamLogo)
    public CircleImageView mIvAwayTeamLogo;
    @BindView(R.id.mTvAwayTeamName)
    public TextView mTvAwayTeamName;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPagerFixed mViewPager;
    @BindView(R.id.mRelShare)
    public RelativeLayout mRelShare;
    /**
     * Booking button, used only for status 1; bindLazyData hides it for statuses 2 to 5.
     */
    @BindView(R.id.mLlBook)
    public LinearLayout mLlBook;
    /**
     * Status label; a click on it jumps to play only for statuses 2 and 4.
     */
    @BindView(R.id.mTvStatus)
    public WALanguageTextView mTvStatus;
    /**
     * Shown only for status 1, holding the date, time and booked count.
     */
    @BindView(R.id.mLlBeforeInfo)
    public LinearLayout mLlBeforeInfo;
    /**
     * Shown for statuses 2 to 5, holding the period and status label.
     */
    @BindView(R.id.mLlOnOrAfterInfo)
    public LinearLayout mLlOnOrAfterInfo;
    /**
     * Queue of gift banners filled by showGiftReward; it follows the activity's pause, resume and
     * destroy calls.
     */
    @BindView(R.id.mRewardLayout)
    public RewardLayout mRewardLayout;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mTvBook)
    public WALanguageTextView mTvBook;
    @BindView(R.id.mTvBookedCount)
    public TextView mTvBookedCount;
    @BindView(R.id.mIvBook)
    public ImageView mIvBook;
    /**
     * Plays a sent gift's SVGA animation, set to one loop before each start.
     */
    @BindView(R.id.mSVGAImageView)
    public SVGAImageView mSVGAImageView;

    /**
     * Parallel lists: the title at index i labels the fragment at index i. setupViewPager clears
     * both and buildTabs refills them in the same order, and onPageSelected looks up the title by
     * page position.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Front-end match status (1 to 5), decides the tabs and the header state
     */
    private int matchFrontEndStatus;
    /**
     * When true, buildTabs leaves out the schedule tab; read from the intent and false when the
     * extra is absent.
     */
    private boolean isMiniMatch;

    /**
     * Full schedule parsed in handleScheduleResponse; null until that response arrives, so the
     * click handlers check it before use.
     */
    private Schedule schedule;
    /**
     * Latest lazy data; replaced on each successful lazy load, including refreshes whose status
     * has not changed. Booking and the status click need it.
     */
    private ScheduleLazyEntry lazyEntry;
    /**
     * Parsed from the scheduleInitData extra that start puts on the intent.
     */
    private ScheduleInitEntry initEntry;
    /**
     * Booked count currently shown, starting from the loaded count
     */
    private int appointmentCount;

    /**
     * Preview web tab, created by buildTabs only when the status is 1.
     */
    private WebFragment ysbRealTimePlayerFragment;
    /**
     * Formatted balance from the last successful balance load, also posted to listeners in an
     * UpdatePopEvent.
     */
    private String aoBiCount;

    /**
     * Id from the intent; getSchedule returns at once when it is null, leaving the screen empty.
     */
    private String scheduleId;
    /**
     * Floating advert last bound by loadAdvert; the small advert click reads its link, id and
     * tracking task id.
     */
    private AdvertEntry advertEntry;

    /**
     * Launches the screen. The init entry travels as a JSON string and is parsed back with
     * GsonUtil in initViews; a status outside 1 to 5 leaves the header and tabs unbound.
     */
    public static void start(Context context, String scheduleId, int matchFrontEndStatus, String scheduleInitEntry,
                             boolean isMiniMatch) {
        Intent intent = new Intent(context, ScheduleHomeActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("matchFrontEndStatus", matchFrontEndStatus);
        intent.putExtra("scheduleInitData", scheduleInitEntry);
        intent.putExtra("isMiniMatch", isMiniMatch);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        isMiniMatch = getIntent().getBooleanExtra("isMiniMatch", false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_FF6221);
        scheduleId = getIntent().getStringExtra("scheduleId");
        // A missing extra gives -1, which keeps handleScheduleResponse from binding anything.
        matchFrontEndStatus = getIntent().getIntExtra("matchFrontEndStatus", -1);
        initEntry = GsonUtil.toDomain(getIntent().getStringExtra("scheduleInitData"), ScheduleInitEntry.class);
        fetchGiftList();
        loadUserAoBi();
        loadAoBiProducts();
        getSchedule();
    }

    /**
     * Logs the visit, shows loading and fetches the schedule; both the success and error paths
     * dismiss the loading indicator.
     */
    public void getSchedule() {
        if (scheduleId == null)
            return;
        // The empty success handler discards the log response; errors are only printed.
        PopUpApiService.getInstance().addScheduleLog(scheduleId).subscribe(response -> {
        }, Throwable::printStackTrace);
        showLoading();
        HomeApiService.getInstance().getSchdeule(scheduleId).subscribe(new Action1<StatusResponse>() {
            @Override
            public void call(StatusResponse statusResponse) {
                handleScheduleResponse(statusResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleScheduleError(throwable);
            }
        });
    }

    private void handleScheduleResponse(StatusResponse statusResponse) {
        if (statusResponse != null && statusResponse.getStatus() == 1) {
            Gson gson = new Gson();
            // The message object is turned back into JSON, read as a JsonObject, and its schedule
            // member is mapped to Schedule; for example a message of the form {"schedule":{...}}
            // yields the inner object.
            schedule = gson.fromJson(gson.fromJson(gson.toJson(statusResponse.getMessage()), JsonObject.class)
                    .get("schedule"), Schedule.class);
            dismissLoading();
            // Statuses 1 to 5 from the intent go on to bind the header, load lazy data
            // and build the tabs. For the -1 default the screen stays unbound after
            // loading is dismissed.
            if (matchFrontEndStatus >= 1 && matchFrontEndStatus <= 5) {
                bindScheduleViews();
            }
        } else {
            // A null response or any status other than 1 shows an error toast and closes the
            // screen.
            dismissLoading();
            ToastUtils.show("\u8d5b\u7a0b\u5f02\u5e38");
            finish();
        }
    }

    /**
     * Network or parsing errors end like a bad status: loading dismissed, error toast, screen
     * closed.
     */
    private void handleScheduleError(Throwable e) {
        dismissLoading();
        ToastUtils.show("\u8d5b\u7a0b\u5f02\u5e38");
        finish();
    }

    @Override
    public void initData() {
        // Registers for EventBus so onPayEventResult receives payment results; the isRegistered
        // check keeps a repeated call from registering twice.
        super.initData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setPaddingTop(this, mRelActionBar);
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering is guarded because releaseResources may already have done it. The reward
        // layout then gets its destroy call so its banner work stops with the screen.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (tabFragments != null) {
            tabFragments.clear();
        }
        if (mRewardLayout != null) {
            mRewardLayout.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRewardLayout != null) {
            // Forwards the pause to the reward layout so its banner queue follows the activity
            // lifecycle.
            mRewardLayout.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRewardLayout != null) {
            // Forwards the resume to the reward layout, matching onPause.
            mRewardLayout.onResume();
        }
        // Dismisses the share dialog on each resume, so it is not left showing after coming back
        // to this screen.
        ShareManager.getInstance().disMissDialog();
    }

    /**
     * Needs lazyEntry loaded; the league name falls back to an empty string when league info is
     * missing. The lazy match time is passed through DateUtils formats and AppUtils.getWeek to
     * give the time, date and weekday parts of the entry.
     */
    private AppointmentEntry buildAppointmentEntry() {
        String leagueName = "";
        if (lazyEntry.getLeagueInfo() != null)
            leagueName = lazyEntry.getLeagueInfo().getLeagueName();
        return new AppointmentEntry(scheduleId, leagueName, lazyEntry.getHomeTeamName(),
                lazyEntry.getAwayTeamName(), lazyEntry.getHomeTeamLogo(), lazyEntry.getAwayTeamLogo(), DateUtils.hmFormat(lazyEntry.getMatchTime()), DateUtils.ymdCNFormat2(lazyEntry.getMatchTime()), AppUtils.getWeek(DateUtils.ymdFormat2(lazyEntry.getMatchTime())));
    }

    /**
     * An isAppointment of 0 shows the unbooked style with the filled button; any other value shows
     * the booked style. Reads lazyEntry, so it runs only after lazy data exists.
     */
    private void updateBookState() {
        if (lazyEntry.getIsAppointment() == 0) {
            mIvBook.setImageResource(R.drawable.icon_room_book);
            mTvBook.setLanguageText("\u7acb\u5373\u9884\u7ea6");
            mTvBook.setTextColor(AppUtils.getColor(R.color.colorWhite));
            mLlBook.setBackgroundResource(R.drawable.shape_ff6221_44);
        } else {
            mIvBook.setImageResource(R.drawable.icon_room_booked);
            mTvBook.setLanguageText("\u5df2\u9884\u7ea6");
            mTvBook.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            mLlBook.setBackgroundResource(R.drawable.shape_fff0ea_44);
        }
    }

    @OnClick({R.id.mRelBack, R.id.mRelShare, R.id.mIvHomeTeamLogo, R.id.mIvAwayTeamLogo, R.id.mLlBook, R.id
            .mIvSupHomeIcon, R.id.mIvSupAwayIcon, R.id.mTvStatus, R.id.mIvAdSmallBg, R.id.mIvAdSmallClose})
    public void onViewClicked(View view) {
        // Clicks within 500 ms of the previous one are dropped. Team logos, booking and sharing
        // need the schedule and show a retry toast when it is missing.
        if (AppUtils.isFastDoubleClick(500))
            return;
        switch (view.getId()) {
            case R.id.mRelBack:
                finish();
                break;
            case R.id.mIvHomeTeamLogo:// Club details Home
                if (schedule == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                TeamHomeActivity.start(this, schedule.getHomeTeamId());
                break;
            case R.id.mIvAwayTeamLogo:// Club details Away
                if (schedule == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                TeamHomeActivity.start(this, schedule.getAwayTeamId());
                break;
            // Plays the side's Lottie icon and opens the gift popup for the away team; the home
            // case below mirrors it with true.
            case R.id.mIvSupAwayIcon:// Support team Away portal
                mIvSupAwayIcon.playAnimation();
                showGiftPop(false);
                break;
            case R.id.mIvSupHomeIcon:// Support team Home portal
                mIvSupHomeIcon.playAnimation();
                showGiftPop(true);
                break;
            case R.id.mLlBook:// Appointment
                if (schedule == null || lazyEntry == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                // Stops here when checkIfExistCurrentAccountToLogin returns true.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(this))
                    return;
                showLoading();
                // The first argument tells the manager whether the match is already booked, so the
                // call cancels or books; success reports which of the two happened, and dismiss
                // hides the loading indicator in both outcomes.
                AppointmentManager.getInstance().appoint(lazyEntry.getIsAppointment() == 1, String.valueOf(schedule
                        .getScheduleId()), new AppointmentManager.AppointmentCallback() {
                    @Override
                    public void success(boolean isCancel) {
                        if (!isCancel) {
                            lazyEntry.setIsAppointment(1);
                            updateBookState();
                            // The shown count is kept in appointmentCount, which starts from the
                            // last loaded count. For example, a loaded count of 10 shows
                            // 11 after booking.
                            mTvBookedCount.setText((++appointmentCount) + LanguageUtils
                                    .handleLanguageText(R.string.booked));
                            //Show appointment successful
                            AppointmentManager.getInstance().showAppointmentSuccessPop(ScheduleHomeActivity.this,
                                    0, buildAppointmentEntry());
                        } else {
                            lazyEntry.setIsAppointment(0);
                            updateBookState();
                            // Decrements only while positive, so cancelling with a count of 0
                            // shows 0 rather than -1; for example 1 becomes 0, then a further
                            // cancel keeps 0.
                            if (appointmentCount > 0)
                                mTvBookedCount.setText((--appointmentCount) + LanguageUtils
                                        .handleLanguageText(R.string.booked));
                            else
                                mTvBookedCount.setText("0" + LanguageUtils.handleLanguageText(R.string.booked));
                        }
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
                break;
            case R.id.mRelShare:
                if (schedule == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                int status;
                String leagueLogo = "";
                boolean isPrint = false;
                // Maps the text status to the share status: before gives 1, on gives 3, after
                // gives 5 and sets isPrint; any other text is treated as 1.
                switch (schedule.getMatchStatus()) {
                    case "before":
                        status = 1;
                        break;
                    case "on":
                        status = 3;
                        break;
                    case "after":
                        status = 5;
                        isPrint = true;
                        break;
                    default:
                        status = 1;
                        break;
                }
                if (schedule.getLeague() != null)
                    leagueLogo = schedule.getLeague().getEmblemUrl();
                // Missing league or stage names are sent as empty strings, and both scores are
                // sent as text.
                shareSchedule(ScheduleHomeActivity.this, status,
                        String.valueOf(schedule.getScheduleId()), schedule.getHomeTeamName(),
                        schedule.getAwayTeamName(), String.valueOf(schedule.getHomeTeamScore()), String.valueOf
                                (schedule.getAwayTeamScore()), leagueLogo, schedule.getMatchTime(), schedule
                                .getLeague() != null ? schedule.getLeague().getLeagueName() : "", schedule
                                .getStageName() != null ? schedule.getStageName() : "", isPrint);
                break;
            case R.id.mTvStatus:
                // Game playback
                if (lazyEntry == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                // Only statuses 2 and 4, whose labels bindLazyData sets to live and replay, jump
                // anywhere; loading stays until jumpSchedule calls back.
                if (matchFrontEndStatus == 2 || matchFrontEndStatus == 4) {
                    showLoading();
                    ScheduleJumper.getInstance().jumpSchedule(this, lazyEntry.getScheduleId(), () -> dismissLoading());
                }
                break;
            case R.id.mIvAdSmallBg:
                // Acts only on a floating advert with a link: reports the click with the device
                // number, navigates to the link and records a CLICK event. The click report's
                // result is only logged.
                if (advertEntry != null && !TextUtils.isEmpty(advertEntry.getHref())) {
                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(advertEntry.getId(),
                            SharedPreferencesUtil.getDeviceNumber()))).subscribe(response -> LogUtil.e("zzz", "clickAd"),
                            Throwable::printStackTrace);
                    ShareUtils.navigate(ScheduleHomeActivity.this, advertEntry.getHref());
                    AdvertTrackManager.getInstance().add(advertEntry.getAdvertisingDetectionTaskId(), "CLICK");

                }
                break;
            case R.id.mIvAdSmallClose:
                // Hides the whole floating advert block; only another floating advert bound by
                // loadAdvert shows it again.
                mAdConstraintLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void shareSchedule(Activity activity, int matchLiveStatus, String scheduleId, String homeName,
                               String awayName, String homeScore, String awayScore, String leagueLogo, String time,
                               String leagueName, String stageName, boolean isPrint) {
        // Stores the text fields in ShareContentManager first, then builds the share image: the
        // league logo URL when given, otherwise the round logo drawable. ShareManager gets that
        // image for both slots, the status, and opens window type 7.
        ShareContentManager.getInstance().setScheduleShareInfo(matchLiveStatus, scheduleId, homeName, awayName,
                homeScore, awayScore, time, leagueName, stageName, isPrint);
        UMImage image;
        if (!TextUtils.isEmpty(leagueLogo)) {
            image = new UMImage(activity, ImageUrlUtils.handleImageUrl(leagueLogo));
        } else {
            image = new UMImage(activity, R.drawable.icon_logo_circle);
        }
        ShareManager.getInstance().initShare(activity, image, image);
        ShareManager.getInstance().setScdStatus(matchLiveStatus);
        ShareManager.getInstance().showShareWindow(7);
    }


    @Override
    public void releaseResources() {
        // Unregisters from EventBus here as well; the isRegistered check in onDestroy then skips a
        // second unregister.
        super.releaseResources();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_home;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    private void showGiftPop(boolean isHome) {
        // Opens the gift popup for one side with the loaded schedule. Recharge needs the product
        // list stored by loadAoBiProducts and otherwise shows a retry toast; sending replaces null
        // or empty id strings with empty strings before calling sendGift.
        GiftPop giftPop = new GiftPop(this, 3, 0, isHome, schedule, null) {
            @Override
            public void onRecharge() {
                if (RenleriaApplication.mCoinProductData == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                new com.lxj.xpopup.XPopup.Builder(ScheduleHomeActivity.this).asCustom(new
                        AoBiRechargePop(ScheduleHomeActivity.this, ScheduleHomeActivity.this,
                        RenleriaApplication.mCoinProductData, true, "")).show();
            }

            @Override
            public void onSend(GiftInfoResponse gift, int amount, boolean isHome, HostUser chooseHost, String
                    rankListIds, String myTeamPlayerIds, MessageExtendInfoParam messageExtendInfoParam) {
                sendGift(gift, isHome, !TextUtils.isEmpty(rankListIds) ? rankListIds : "", !TextUtils.isEmpty
                        (myTeamPlayerIds) ? myTeamPlayerIds : "", messageExtendInfoParam);
            }
        };
        new com.lxj.xpopup.XPopup.Builder(ScheduleHomeActivity.this).asCustom(giftPop).show();
    }

    private void sendGift(final GiftInfoResponse gift, boolean isHome, String userRankListIds, String myTeamPlayerIds,
                          MessageExtendInfoParam messageExtendInfoParam) {
        // Builds a schedule support consume request with the gift code as support heat, the
        // schedule id and the chosen side's team id, so schedule must be loaded.
        int businessType = ConsumeParam.SCHEDULE_SUPPORT, supportHeat = gift.getCode();
        SupportParam supportParam = new SupportParam("", userRankListIds, myTeamPlayerIds, supportHeat, String.valueOf
                (schedule.getScheduleId()), 2, String.valueOf(isHome ? schedule
                .getHomeTeamId() : schedule.getAwayTeamId()));
        ConsumeParam consumeParam = new ConsumeParam(businessType, supportParam);
        PopUpApiService.getInstance().consume(GsonUtil.toJson(consumeParam)).subscribe(restCodeResponse -> {
            // A 200 code reloads the balance, the free support count and the support bars, shows
            // the reward banner, plays the gift's SVGA once when it has one, and refreshes the
            // popularity tab if it exists.
            if (restCodeResponse.getCode() == 200) {
                loadUserAoBi();
                refreshTeamSupportCount();
                fetchScheduleSupportInfo();
                showGiftReward(gift, userRankListIds, messageExtendInfoParam);
                if (!TextUtils.isEmpty(gift.getSvg())) {
                    mSVGAImageView.setLoops(1);
                    SvgUtils commonSVGAAnim = new SvgUtils(ScheduleHomeActivity.this, mSVGAImageView);
                    commonSVGAAnim.initAnimator();
                    commonSVGAAnim.startAnimator(gift.getSvg());
                }
                if (popularityFragment != null) {
                    popularityFragment.onRefresh();
                }
            } else
                ToastUtils.show(String.valueOf(restCodeResponse.getMessage()));
        }, e -> {
            ToastUtils.show(R.string.error_order);
        });
    }


    private void showGiftReward(GiftInfoResponse gift, String myTeamPlayerIds, MessageExtendInfoParam
            messageExtendInfoParam) {
        // Looks up the sent gift in the shared gift list by id to get its icon; a gift missing
        // from the list queues no banner, and a duplicated id queues one banner per match.
        for (GiftInfoResponse giftInfoResponse : RenleriaApplication.mGiftList) {
            if (giftInfoResponse.getId() == gift.getId()) {
                // The banner id is the second argument parsed as an integer when it is not empty,
                // which sendGift fills with the rank list ids, otherwise the extend info's team
                // id; either must be one integer string. Each banner lasts 3000 ms.
                mRewardLayout.put(new SendGiftBean(!TextUtils.isEmpty(myTeamPlayerIds) ? Integer.parseInt
                        (myTeamPlayerIds) : Integer.parseInt(messageExtendInfoParam.getTeamId()), gift.getId(), "\u9001\u7ed9" +
                        FormatUtils.getGiftDesc(messageExtendInfoParam),
                        messageExtendInfoParam.getUserNickName(), messageExtendInfoParam.getLogo(),
                        giftInfoResponse.getIcon(), 3000L, messageExtendInfoParam.getUserRole().intValue()));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventResult(PayResultEvent payEvent) {
        if (payEvent.success) {
            ToastUtils.show(R.string.recharge_success);
            loadUserAoBi();

        } else {
            ToastUtils.show(payEvent.message);
        }
    }

    /**
     * Stage row, hidden by bindScheduleViews when the schedule has no stage name.
     */
    @BindView(R.id.mLlStage)
    public LinearLayout mLlStage;

    @BindView(R.id.mTvStage)
    public TextView mTvStage;

    /**
     * Builds the tab titles and fragments
     */
    private void buildTabs() {
        // Teen mode is looked up for the current user; when it is on, the popularity tab is left
        // out.
        TeenMode teenMode = TeenModeDao.queryModeByUserId(Account.uid());
        boolean teenModeStatus = (teenMode != null && teenMode.getOpen());
        // Status 1 gives only the preview tab here; other statuses give play-by-play and stats.
        // Then come top unless teen mode, schedule unless mini match, and sales last. For example
        // status 5, teen mode on and a mini match give three tabs: play-by-play, stats and sales.
        if (matchFrontEndStatus == 1) {
            // Each URL is the constant followed by the schedule id and a language query parameter
            // from the app language.
            ysbRealTimePlayerFragment = WebFragment.newInstance(UrlConstants.SCHEDULE_PREVIEW_URL
                    + schedule.getScheduleId() + "&language=" + LanguageUtils.getAppLanguageStr
                    (RenleriaApplication.context()));
            tabTitles.add(LanguageUtils.handleLanguageText(R.string.preview));
            tabFragments.add(ysbRealTimePlayerFragment);
        } else {
            WebFragment ysbWebFragment = WebFragment.newInstance(UrlConstants.PLAY_BY_PLAY_URL + schedule.getScheduleId
                    () + "&language=" + LanguageUtils.getAppLanguageStr(RenleriaApplication.context()));
            tabTitles.add(LanguageUtils.handleLanguageText(R.string.play_by_play));
            tabFragments.add(ysbWebFragment);

            tabTitles.add(LanguageUtils.handleLanguageText(R.string.stats));
            scheduleDataFragment = ScheduleDataWebFragment.newInstance(schedule, 1);
            tabFragments.add(scheduleDataFragment);
        }
        if (!teenModeStatus) {
            tabTitles.add(LanguageUtils.handleLanguageText(R.string.top));
            popularityFragment = SchedulePopularityFragment.newInstance(schedule, matchFrontEndStatus);
            tabFragments.add(popularityFragment);

            // The fragment's scroll callback toggles swipe refresh, and its gift callback sends
            // through onBuyGiftEvent to sendGift.
            popularityFragment.setOnScrollCallback(this::setRefreshEnabled);
            popularityFragment.setOnGiftCallback(this::onBuyGiftEvent);
        }

        if (!isMiniMatch) {
            //Match schedule
            tabTitles.add(LanguageUtils.handleLanguageText(R.string.schedule));
            MatchScheduleFragment homeMatchScheduleFragment = MatchScheduleFragment.newInstance
                    (schedule.getSeasonId() != null ? schedule.getSeasonId().longValue() : 0L);
            tabFragments.add(homeMatchScheduleFragment);

        }

        tabTitles.add(LanguageUtils.handleLanguageText(R.string.sales));
        salesFragment = WebFragment.newInstance(UrlConstants.SALES_URL);
        tabFragments.add(salesFragment);

    }

    /**
     * Kept so later code can refresh these fragments or find their page. scheduleDataFragment is
     * null for status 1, and popularityFragment stays null in teen mode.
     */
    private ScheduleDataWebFragment scheduleDataFragment;
    private SchedulePopularityFragment popularityFragment;
    private WebFragment salesFragment;

    @SuppressLint("ClickableViewAccessibility")
    private void setupViewPager() {
        // Skips work once the activity is finishing or destroyed, since a late schedule response
        // can still arrive.
        if (isFinishing() || isDestroyed())
            return;
        // Both lists are cleared before buildTabs so a rebuild starts empty and titles stay
        // aligned with fragments.
        tabTitles.clear();
        tabFragments.clear();
        buildTabs();
        MagicIndicatorHelper.initMagicIndicatorBlackExactly(this,
                tabTitles, mViewPager, magicIndicator, false);
        // The adapter gets tabFragments itself, so the pages are those fragments in list order.
        mViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), 1, tabFragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Refresh is enabled only when the selected tab's title equals the localized top
                // title, which is the popularity tab.
                if (CollectionUtil.isEmpty(tabTitles)) {
                    return;
                }
                String tabText = tabTitles.get(position);
                if (tabText.equals(LanguageUtils.handleLanguageText(R.string.top))) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // A drag turns swipe refresh off, and lifting or cancelling the touch turns it on again
        // only on the popularity tab. Returning false leaves the event to the pager.
        mViewPager.setOnTouchListener(this::onPagerTouch);
        // Starts disabled; page selection, touch end on the popularity page or that fragment's
        // scroll callback turns it on.
        mSwipeRefreshLayout.setEnabled(false);

        // Status 5 opens on the stats page and other statuses on the first tab. The tabs reflect
        // the status at bind time; a later status change from lazy data updates only the header.
        if (matchFrontEndStatus == 5)
            mViewPager.setCurrentItem(tabFragments.indexOf(scheduleDataFragment));
        else
            mViewPager.setCurrentItem(0);
    }


    /**
     * Forfeit marks; bindLazyData shows at most one of them, on the side named by the lazy data.
     */
    @BindView(R.id.mIvHomeForfeit)
    public ImageView mIvHomeForfeit;

    @BindView(R.id.mIvAwayForfeit)
    public ImageView mIvAwayForfeit;


    /**
     * Bind basic match information
     */
    private void bindScheduleViews() {
        // Counts an analytics event only for the before and on statuses.
        if (schedule.getMatchStatus().equals("before"))
            JAnalyticsManager.getInstance().onCountEvent(this, "07101");
        else if (schedule.getMatchStatus().equals("on"))
            JAnalyticsManager.getInstance().onCountEvent(this, "07201");
        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(mIvHomeTeamLogo);
        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(mIvAwayTeamLogo);
        String homeTeamName = schedule.getHomeTeamName();
        String awayTeamName = schedule.getAwayTeamName();
        // Spaces are removed from team names, and empty names show as blank.
        mTvHomeTeamName.setText(StringUtil.isNotEmpty(homeTeamName) ? homeTeamName.replace(" ", "") : "");
        mTvAwayTeamName.setText(StringUtil.isNotEmpty(awayTeamName) ? awayTeamName.replace(" ", "") : "");

        // Both scores and the time use the bundled DIN bold font.
        mTvHomeScore.setTypeface(TypefaceUtil.get(this, "DIN-Bold.otf"));
        mTvAwayScore.setTypeface(TypefaceUtil.get(this, "DIN-Bold.otf"));
        mTvTime.setTypeface(TypefaceUtil.get(this, "DIN-Bold.otf"));
        // The stage row is hidden when there is no stage name.
        if (StringUtil.isEmpty(schedule.getStageName())) {
            mLlStage.setVisibility(View.GONE);
        } else {
            mTvStage.setText(schedule.getStageName());
            mLlStage.setVisibility(View.VISIBLE);
        }
        // Lazy data is requested before the tabs are built; its callback arrives later and fills
        // the score, time and status area.
        loadLazyData(false);
        mRewardLayout.setGiftAdapter(new GiftRewardAdapter(this));
        setupViewPager();
        // Adverts are loaded only when the app language is not English.
        if (!LanguageUtils.isEnglish()) {
            loadAdvert();
        }
        fetchScheduleSupportInfo();
    }

    private void loadLazyData(boolean isRefresh) {
        // isRefresh marks a pull-to-refresh request and is passed through to handleLazyData.
        PopUpApiService.getInstance().getScheduleLazyData(schedule.getScheduleId()).subscribe(scheduleLazyEntryRestCodeResponse -> {
            handleLazyData(isRefresh, scheduleLazyEntryRestCodeResponse);
        }, e -> {
            handleLazyDataError(e);
        });
    }

    private void handleLazyData(boolean isRefresh, RestCodeResponse<ScheduleLazyEntry>
            scheduleLazyEntryRestCodeResponse) {
        // On a 200 with data, lazyEntry is replaced first. A refresh whose status matches the
        // current one only stops the spinner, so the header is not rebound; for example a refresh
        // during status 2 that still returns 2 leaves the period as shown.
        if (scheduleLazyEntryRestCodeResponse.getCode() == 200 && scheduleLazyEntryRestCodeResponse.getData() != null) {
            lazyEntry = scheduleLazyEntryRestCodeResponse.getData();
            if (isRefresh && scheduleLazyEntryRestCodeResponse.getData().getMatchFrontEndStatus() ==
                    matchFrontEndStatus) {
                stopRefreshing();
                return;
            }
            // Otherwise the new status is stored before bindLazyData, which switches on it.
            matchFrontEndStatus = scheduleLazyEntryRestCodeResponse.getData().getMatchFrontEndStatus();
            bindLazyData();
        }
        // Loading and refreshing are ended here on a changed status and on a non-200 or empty
        // response.
        dismissLoading();
        stopRefreshing();
    }

    private void handleLazyDataError(Throwable e) {
        // Errors only end the loading and refresh indicators; the previous lazy data stays in
        // place.
        dismissLoading();
        stopRefreshing();
    }

    private void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            // Only turns the spinner off when it is showing.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    // Updates the header from the lazily loaded match data
    private void bindLazyData() {
        if (lazyEntry != null && schedule != null) {
            // A forfeit value of HOME or AWAY shows the mark on that side; any other value,
            // including null, hides both.
            if (TextUtils.equals(lazyEntry.getForfeit(), "HOME")) {
                mIvHomeForfeit.setVisibility(View.VISIBLE);
                mIvAwayForfeit.setVisibility(View.GONE);
            } else if (TextUtils.equals(lazyEntry.getForfeit(), "AWAY")) {
                mIvHomeForfeit.setVisibility(View.GONE);
                mIvAwayForfeit.setVisibility(View.VISIBLE);
            } else {
                mIvHomeForfeit.setVisibility(View.GONE);
                mIvAwayForfeit.setVisibility(View.GONE);

            }
            // Scores come from the schedule loaded by getSchedule, not from the lazy data, so a
            // refresh rebinds the same scores.
            mTvHomeScore.setText(String.valueOf(schedule.getHomeTeamScore()));
            mTvAwayScore.setText(String.valueOf(schedule.getAwayTeamScore()));
            int homeScoreColor, awayScoreColor;
            // The higher score is white and the other dimmed, and a tie dims both; for example 21
            // to 18 whitens the home score.
            if (schedule.getHomeTeamScore() > schedule.getAwayTeamScore()) {
                homeScoreColor = AppUtils.getColor(R.color.colorWhite);
                awayScoreColor = AppUtils.getColor(R.color.color_60white);

            } else if (schedule.getHomeTeamScore() < schedule.getAwayTeamScore()) {
                homeScoreColor = AppUtils.getColor(R.color.color_60white);
                awayScoreColor = AppUtils.getColor(R.color.colorWhite);
            } else {
                homeScoreColor = AppUtils.getColor(R.color.color_60white);
                awayScoreColor = AppUtils.getColor(R.color.color_60white);
            }
            mTvHomeScore.setTextColor(homeScoreColor);
            mTvAwayScore.setTextColor(awayScoreColor);

            // Status 1 shows the date, time and booking; 2 and 3 show the period when part is
            // above 0; 4 and 5 hide the period. Statuses 2 to 5 hide booking and each sets a
            // different status label; other values change no layout.
            switch (matchFrontEndStatus) {
                case 1:
                    mLlBeforeInfo.setVisibility(View.VISIBLE);
                    String matchTime = lazyEntry.getMatchTime();
                    // With no match time the date line shows a fixed text and the time view is
                    // hidden.
                    if (StringUtil.isEmpty(matchTime)) {
                        mTvDate.setText("\u672a\u8bbe\u7f6e\u6bd4\u8d5b\u65f6\u95f4");
                        mTvTime.setVisibility(View.GONE);

                    } else {
                        mTvDate.setText(DateUtils.getDateDetail(matchTime));
                        mTvTime.setText(DateUtils.hmFormat(matchTime));
                        mTvTime.setVisibility(View.VISIBLE);
                    }
                    updateBookState();
                    // Seeds the local booked count that the booking callback then increments and
                    // decrements.
                    appointmentCount = lazyEntry.getAppointmentCount();
                    mTvBookedCount.setText(appointmentCount + LanguageUtils.handleLanguageText(R.string
                            .booked));
                    mLlOnOrAfterInfo.setVisibility(View.GONE);
                    break;
                case 2:
                    mLlBook.setVisibility(View.GONE);
                    mLlBeforeInfo.setVisibility(View.GONE);
                    mLlOnOrAfterInfo.setVisibility(View.VISIBLE);
                    if (lazyEntry.getPart() > 0) {
                        mTvPart.setText(StringUtil.getPartStr(lazyEntry.getPart(), schedule.getMatchFormat()));
                        mTvPart.setVisibility(View.VISIBLE);
                    } else {
                        mTvPart.setVisibility(View.GONE);
                    }
                    mTvStatus.setLanguageText(R.string.video_live);
                    break;
                case 3:
                    mLlBook.setVisibility(View.GONE);
                    mLlBeforeInfo.setVisibility(View.GONE);
                    mLlOnOrAfterInfo.setVisibility(View.VISIBLE);
                    if (lazyEntry.getPart() > 0) {
                        mTvPart.setText(StringUtil.getPartStr(lazyEntry.getPart(), schedule.getMatchFormat()));
                        mTvPart.setVisibility(View.VISIBLE);
                    } else {
                        mTvPart.setVisibility(View.GONE);
                    }
                    mTvStatus.setLanguageText(R.string.no_live);
                    break;
                case 4:
                    mLlBook.setVisibility(View.GONE);
                    mLlBeforeInfo.setVisibility(View.GONE);
                    mLlOnOrAfterInfo.setVisibility(View.VISIBLE);
                    mTvPart.setVisibility(View.GONE);
                    mTvStatus.setLanguageText(R.string.live_replay);
                    break;

                case 5:
                    mLlBook.setVisibility(View.GONE);
                    mLlBeforeInfo.setVisibility(View.GONE);
                    mLlOnOrAfterInfo.setVisibility(View.VISIBLE);
                    mTvPart.setVisibility(View.GONE);
                    mTvStatus.setLanguageText(R.string.no_replay);
                    break;
                default:
                    break;
            }
        }
    }


    private void loadUserAoBi() {
        // Fetches the coin balance; errors are only printed.
        AccountService.getInstance().getUserAoBi().subscribe(restCodeResponse -> {
            handleUserAoBi(restCodeResponse);
        }, Throwable::printStackTrace);
    }

    private void loadAoBiProducts() {
        // Stores the recharge product list globally for the gift popup's recharge action; a
        // non-200 code or no data leaves the previous list.
        AccountService.getInstance().getAoBiProductList().subscribe(aoBiProductRestCodeResponse -> {
            if (aoBiProductRestCodeResponse.getCode() == 200 && aoBiProductRestCodeResponse.getData() != null)
                RenleriaApplication.mCoinProductData = aoBiProductRestCodeResponse.getData();
        }, Throwable::printStackTrace);
    }

    private void handleUserAoBi(RestCodeResponse<Long> restCodeResponse) {
        // Formats the balance once for this screen and the shared userBalance, and posts it in an
        // UpdatePopEvent for open popups; a non-200 code changes nothing.
        if (restCodeResponse.getCode() == 200) {
            aoBiCount = AppUtils.numFormat(restCodeResponse.getData());
            RenleriaApplication.userBalance = AppUtils.numFormat(restCodeResponse.getData());
            EventBus.getDefault().post(new UpdatePopEvent(aoBiCount));
        }

    }

    private void highlightHigherScore(String a, String b, SpannableString matcher) {
        // Both score strings are compiled as patterns and matched against the span text, so every
        // occurrence of the higher score gets the normal style and the orange color; equal scores
        // mark nothing.
        Pattern homepattern = Pattern.compile(a);
        Pattern awaypattern = Pattern.compile(b);
        try {
            // For example a of 21 and b of 18 on the text 21-18 marks characters 0 to 2.
            if (Integer.parseInt(a) > Integer.parseInt(b)) {
                Matcher m = homepattern.matcher(matcher.toString());
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    matcher.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned
                            .SPAN_INCLUSIVE_INCLUSIVE);
                    matcher.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.color_FF6221)), start, end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else if (Integer.parseInt(a) < Integer.parseInt(b)) {
                Matcher m = awaypattern.matcher(matcher.toString());
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    matcher.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned
                            .SPAN_INCLUSIVE_INCLUSIVE);
                    matcher.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.color_FF6221)), start, end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private SpannableString buildScoreSpan(String homeTeamScore, String awayTeamScore, String totalScore,
                                           String winningDraw, String format) {
        // For the 3VS3 format, NORMAL uses the higher-score rule, HOME colors the first occurrence
        // of the away score, and any other value colors the first occurrence of the home score.
        // Other formats use the higher-score rule.
        SpannableString spanString = new SpannableString(totalScore);
        if (TextUtils.equals(format, "3VS3")) {
            if (winningDraw.equals("NORMAL"))
                highlightHigherScore(homeTeamScore, awayTeamScore, spanString);
            else if (winningDraw.equals("HOME")) {
                // For example scores 10 and 12 in the text 10-12 color index 3 to 5, the away
                // score.
                spanString.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color
                        .color_FF6221)), totalScore.indexOf(awayTeamScore), (totalScore.indexOf
                        (awayTeamScore) + awayTeamScore.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spanString.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color
                        .color_FF6221)), totalScore.indexOf(homeTeamScore), (totalScore.indexOf
                        (homeTeamScore) + homeTeamScore.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        } else {
            highlightHigherScore(homeTeamScore, awayTeamScore, spanString);
        }
        return spanString;
    }


    @Override
    public void onRefresh() {
        // Does nothing before the tabs exist.
        if (CollectionUtil.isEmpty(tabFragments))
            return;
        // Lazy data reloads on every refresh; support bars and the popularity list reload only
        // when the current page is the popularity fragment.
        loadLazyData(true);
        if (tabFragments.get(mViewPager.getCurrentItem()) instanceof SchedulePopularityFragment) {
            fetchScheduleSupportInfo();
            if (popularityFragment != null)
                popularityFragment.onRefresh();
        }

    }

    private boolean onPagerTouch(View v, MotionEvent event) {
        // Every event returns false, so the pager still handles the swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                try {
                    mSwipeRefreshLayout.setEnabled(false);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                try {
                    // indexOf gives -1 when the fragment is absent, so the null check plus the
                    // index comparison enables refresh only on that page.
                    mSwipeRefreshLayout.setEnabled(popularityFragment != null
                            && mViewPager.getCurrentItem() == tabFragments.indexOf(popularityFragment));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    private void fetchGiftList() {
        // Replaces the shared gift list only when a non-empty list comes back; an empty or failed
        // response keeps the old list that showGiftReward searches.
        PopUpApiService.getInstance().fetchGiftListInfo(2).subscribe(gifInfoResponses -> {
            if (!CollectionUtil.isEmpty(gifInfoResponses)) {
                RenleriaApplication.mGiftList.clear();
                RenleriaApplication.mGiftList.addAll(gifInfoResponses);
            }
        }, Throwable::printStackTrace);
    }


    private void fetchScheduleSupportInfo() {
        // Requests support counts for the current schedule and status, so the schedule must be
        // loaded; any failure or non-200 code resets both bars to 0.
        PopUpApiService.getInstance().fetchScheduleSupportMessage(schedule.getScheduleId(), matchFrontEndStatus)
                .subscribe(scheduleSupportMessageRestCodeResponse -> {
                    handleSupportInfo(scheduleSupportMessageRestCodeResponse);
                }, e -> {
                    handleSupportError(e);
                });
    }

    private void handleSupportError(Throwable throwable) {
        updateSupportBars(0, 0);
    }

    private void updateSupportBars(int home, int away) {
        // Writes both counts and sets the two bars' layout weights from AppUtils.supportWeight, so
        // the bars split their row in that ratio.
        mTvSupHomeCount.setText(String.valueOf(home));
        mTvSupAwayCount.setText(String.valueOf(away));
        Pair<Float, Float> supportWeight = AppUtils.supportWeight(home, away);
        float homeWeight = supportWeight.first;
        float awayWeight = supportWeight.second;
        LinearLayout.LayoutParams paramsA = (LinearLayout.LayoutParams) mViewSupportHome.getLayoutParams();
        LinearLayout.LayoutParams paramsB = (LinearLayout.LayoutParams) mViewSupportAway.getLayoutParams();
        paramsA.weight = homeWeight;
        paramsB.weight = awayWeight;
        // setLayoutParams is needed for the changed weights to be applied to the layout.
        mViewSupportHome.setLayoutParams(paramsA);
        mViewSupportAway.setLayoutParams(paramsB);
    }

    private void handleSupportInfo(RestCodeResponse<ScheduleSupportInfoMessage> scheduleSupportMessageRestCodeResponse) {
        // A non-200 code shows 0 on both sides, the same as a failed request.
        if (scheduleSupportMessageRestCodeResponse.getCode() != 200) {
            updateSupportBars(0, 0);
        } else {
            updateSupportBars(scheduleSupportMessageRestCodeResponse.getData().getHomeSupport(),
                    scheduleSupportMessageRestCodeResponse.getData().getAwaySupport());
        }
    }

    private void refreshTeamSupportCount() {
        // Skipped before the schedule loads.
        if (schedule == null) return;

        PopUpApiService.getInstance().fetchTeamFreeSupportCount(schedule.getScheduleId().longValue()).subscribe(integerRestCodeResponse -> {
            // Posts the team free support count in an UpdatePopEvent for open popups.
            EventBus.getDefault().post(new UpdatePopEvent(integerRestCodeResponse.getData().intValue()));
        }, Throwable::printStackTrace);
    }

    private void onBuyGiftEvent(ToBuyGiftEvent toBuyGiftEvent) {
        // Adapts the popularity fragment's gift request to sendGift, turning empty or null id
        // strings into empty strings.
        sendGift(toBuyGiftEvent.getGiftBean(), toBuyGiftEvent.isHome(), !TextUtils.isEmpty(toBuyGiftEvent.getUserIds()
        ) ? toBuyGiftEvent.getUserIds() : "", !TextUtils.isEmpty(toBuyGiftEvent.getTeamPlayerIds()) ?
                toBuyGiftEvent.getTeamPlayerIds() : "", toBuyGiftEvent.getExtendInfo());
    }

    private void setRefreshEnabled(boolean isEnable) {
        // Passed to the popularity fragment as its scroll callback, so it can switch refresh while
        // its list scrolls.
        mSwipeRefreshLayout.setEnabled(isEnable);
    }

    private void loadAdvert() {
        // Requests adverts for the schedule location with this schedule id and the device number.
        AdvertParam param = new AdvertParam(AdvertParam.LOCATION_SCHEDULE, String.valueOf(schedule.getScheduleId()), SharedPreferencesUtil
                .getDeviceNumber(), 1);
        AccountService.getInstance().getAdvert(GsonUtil.toJson(param)).subscribe(new Action1<RestCodeResponse<List<AdvertEntry>>>() {
            @Override
            public void call(RestCodeResponse<List<AdvertEntry>> response) {
                if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                    // Each pop-up advert opens its own popup, whose action reports the click and
                    // navigates to the given URL. Each floating advert replaces advertEntry and
                    // rebinds the small image, so the last floating one in the list stays shown.
                    for (AdvertEntry advert : response.getData()) {
                        // Pop-up advert
                        if (advert.getType() == AdvertEntry.TYPE_POP) {
                            new com.lxj.xpopup.XPopup.Builder(ScheduleHomeActivity.this).asCustom(new AdvertPop(ScheduleHomeActivity.this, advert) {
                                @Override
                                public void action(String url) {
                                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(advert
                                            .getId(), SharedPreferencesUtil.getDeviceNumber()))).subscribe(
                                            clickResponse -> LogUtil.e("zzz", "clickAd"), Throwable::printStackTrace);
                                    ShareUtils.navigate(ScheduleHomeActivity.this, url);
                                }
                            }).show();
                        } else if (advert.getType() == AdvertEntry.TYPE_FLOAT) {
                            advertEntry = advert;
                            LogoGlide.advert(advert.getSourceUrl(), R.drawable.icon_advert_small_default)
                                    .into(mIvAdSmallBg);
                            // The close icon appears only when showCancel is 1.
                            mIvAdSmallClose.setVisibility(advert.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                            mAdConstraintLayout.setVisibility(View.VISIBLE);
                            // An exposure is tracked each time a floating advert is bound.
                            AdvertTrackManager.getInstance().add(advert.getAdvertisingDetectionTaskId(),
                                    "EXPOSURE");
                        }
                    }
                }
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Lottie icons for each side; a click plays the animation and opens that side's gift popup.
     */
    @BindView(R.id.mIvSupHomeIcon)
    public LottieAnimationView mIvSupHomeIcon;
    @BindView(R.id.mTvSupAwayCount)
    public TextView mTvSupAwayCount;
    @BindView(R.id.mIvSupAwayIcon)
    public LottieAnimationView mIvSupAwayIcon;
    /**
     * Counts written by updateSupportBars, 0 on failure.
     */
    @BindView(R.id.mTvSupHomeCount)
    public TextView mTvSupHomeCount;


    /**
     * Bars resized by updateSupportBars; the cast there needs LinearLayout parents.
     */
    @BindView(R.id.mViewSupportHome)
    public View mViewSupportHome;

    @BindView(R.id.mViewSupportAway)
    public View mViewSupportAway;

    /**
     * Floating advert container, shown by loadAdvert and hidden by the close icon.
     */
    @BindView(R.id.mAdConstraintLayout)
    public ConstraintLayout mAdConstraintLayout;

    /**
     * Floating advert image; a click opens the advert's link.
     */
    @BindView(R.id.mIvAdSmallBg)
    public ImageView mIvAdSmallBg;

    @BindView(R.id.mIvAdSmallClose)
    public ImageView mIvAdSmallClose;


}
