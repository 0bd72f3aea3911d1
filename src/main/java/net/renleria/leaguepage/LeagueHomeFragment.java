/*
 * Shows a league's home screen: a collapsing header with the league's emblem, name, location,
 * dates and fan, match and team counts, plus a follow button, a membership entry and adverts,
 * above a four-tab pager built by the base pager fragment. When the device is online,
 * onActivityCreated calls reloadLeague, which fetches the league detail and the league info model,
 * writes the info into the local league tables and then calls refreshLeagueViews. Offline, it
 * rebuilds the info model from those tables, or finishes the activity when they hold nothing. The
 * shared `refreshing` flag decides whether the pager is built fresh or only updated, and whether a
 * refresh spinner must be closed. App bar callbacks and touch listeners keep pull-to-refresh
 * disabled while the header is collapsed or a tab is being dragged.
 */
package net.renleria.leaguepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.param.AdvertParam;
import cn.alsafen.liveplus.bean.param.ClickAdvertParam;
import cn.alsafen.liveplus.bean.param.LeagueIdParam;
import cn.alsafen.liveplus.view.SimpleInteractionAdListener;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.FanActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserStaticActivity;
import androidx.appcompat.app.AppCompatActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.leaguepage.team.LeagueTeamActivity;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.live.db.MyLeague;
import net.renleria.live.db.MyLeagueDao;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.manager.AttentionManager;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.LoginManager;
import net.renleria.manager.NavigateManager;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.LeagueScheduleEntry;
import net.renleria.model.OpenMemberEvent;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.network.service.AccountService;
import net.renleria.network.service.ActivityService;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppBarStateChangeListener;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.LogoUrls;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.TabUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.AdvertPop;
import net.renleria.view.CircleImageView;
import net.renleria.view.CoordinatorLayoutInLeague;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.LeagueBannerView;
import net.renleria.view.LeagueInfoPop;
import net.renleria.view.bigpicture.PicturePreviewActivity;
import net.renleria.view.dialog.cancelAttentionDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * Acts as the pull-to-refresh listener and as the base pager's ChangeViewCallback, so child pages
 * can collapse the header through canScrollTop and scrollDistance; it registers itself for the
 * callback in onCreateView.
 */
public class LeagueHomeFragment extends BasePagerFragment implements
        OnRefreshListener, BasePagerFragment.ChangeViewCallback {

    public static final int requestCode = 99;
    /**
     * Found by id rather than bound, and given this fragment as its refresh listener in
     * onCreateView; several touch listeners and canScrollTop switch it on and off.
     */
    public DefaultRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.user_apply_finish)
    public Button userPaBtn;
    @BindView(R.id.imageView_header)
    public ImageView imageViewHeader;
    @BindView(R.id.coordinator)
    public CoordinatorLayoutInLeague coordinator;
    @BindView(R.id.app_bar)
    public AppBarLayout appBar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.user_icon)
    public CircleImageView leagueIcon;
    @BindView(R.id.league_name)
    public TextView mLeagueName;
    @BindView(R.id.share_lay)
    public LinearLayout shareLay;
    @BindView(R.id.league_fans)
    public TextView fansAmount;
    @BindView(R.id.league_fan_lay)
    public LinearLayout leagueFanLay;
    @BindView(R.id.league_schedule)
    public TextView scheduleAmount;
    @BindView(R.id.league_team_count)
    public TextView teamsAmount;
    @BindView(R.id.league_team_count_lay)
    public LinearLayout leagueTeamCountLay;
    @BindView(R.id.league_schdule_count)
    public LinearLayout leagueSchduleCount;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    /**
     * Shown only to non-admins whose team entry status is -1, and handed to the pager so child
     * pages can change it too.
     */
    @BindView(R.id.publish_apply_btn)
    public TextView paBtn;
    /**
     * 管理员联赛发布申请
     */
    public TextView adminPublishApplyBtn;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.league_icon_click)
    public ImageView leagueIconClick;
    @BindView(R.id.league_name_click)
    public View leagueNameClick;
    /**
     * Created anew on each first-time load in loadLeagueInfo; cancelling it finishes the activity,
     * and refreshLeagueViews or the load error handler dismisses it.
     */
    public CustomProgressDialog loadingDialog;
    /**
     * Created on each follow tap, and also passed to the unfollow dialog, which receives it as an
     * argument.
     */
    public CustomProgressDialog followDialog;
    /**
     * Read from the "leagueId" argument and left at 0 when there are no arguments; a value of 0
     * skips advert loading.
     */
    public long leagueId;
    /**
     * Set by loadLeagueInfo or by the offline rebuild in onActivityCreated, and null until then;
     * the share tap and onResume check it for null before using it.
     */
    public LeagueInfoModel leagueInfo2;
    /**
     * Static, so it holds the bottom bar of whichever instance most recently created its view.
     */
    public static View bottomCheckingView;
    /**
     * Newest season for this league, from the server model or from the offline query sorted by
     * seasonId descending; refreshLeagueViews uses it to request the season's stages.
     */
    public Season season;
    /**
     * True during pull-to-refresh and during the account-restored reload in onResume.
     * refreshLeagueViews or the load error handler clears it. While it is true, no blocking dialog
     * is shown and the pager is updated instead of rebuilt.
     */
    public boolean refreshing = false;
    @BindView(R.id.league_banner_view)
    public LeagueBannerView leagueBannerView;
    /**
     * First ad of the most recent interaction-ad load; it is rendered first and shown only after
     * its render succeeds.
     */
    public InteractionExpressAdCallBack interactionAdCallBack;
    /**
     * Text toasted when the membership entry is tapped while showVip is false; it is empty
     * whenever membership is shown or has been reset.
     */
    public String showVipToast;
    /**
     * Set by the league detail response; decides whether tapping the membership entry opens the
     * membership page or only shows showVipToast.
     */
    public boolean showVip;
    /**
     * Set only when the detail carries both a subject id and a subject name; the subject tap
     * builds its web link from this value, and the info popup receives it.
     */
    public String subjectId;
    public String subjectName;
    @BindView(R.id.checking)
    public LinearLayout checking;
    /**
     * Looked up inside the bottom bar. It is visible only while the league entry state is "on",
     * and onResume hides it once an application is pending.
     */
    public LinearLayout publishApplyLay;
    public LinearLayout adminPublishApplyLay;

    @BindView(R.id.league_tv_member)
    public TextView mLeagueTvMember;
    @BindView(R.id.league_tv_memberEndTime)
    public TextView mLeagueTvMemberEndTime;

    @BindView(R.id.league_cl_ad_small_bg)
    public ConstraintLayout mLeagueClAdSmallBg;
    @BindView(R.id.league_iv_ad_small_bg)
    public ImageView mLeagueIvAdSmallBg;
    @BindView(R.id.league_iv_ad_small_close)
    public ImageView mLeagueIvAdSmallClose;
    /**
     * Floating advert whose href the small advert image opens; if the list has several floating
     * entries, the last one wins.
     */
    public AdvertEntry smallAdvert;

    @BindView(R.id.league_tab)
    public MagicIndicator mLeagueTab;

    @BindView(R.id.league_ll_member)
    public LinearLayout mLeagueLlMember;
    @BindView(R.id.league_tv_follow)
    public TextView mLeagueTvFollow;
    @BindView(R.id.league_tv_location)
    public TextView mLeagueTvLocation;
    @BindView(R.id.league_tv_time)
    public TextView mLeagueTvTime;
    @BindView(R.id.fans_hint)
    public TextView mFansHint;
    @BindView(R.id.schedule_hint)
    public TextView mSchedule_hint;
    @BindView(R.id.team_hint)
    public TextView mTeamHint;
    @BindView(R.id.content_lay)
    public LinearLayout contentLay;

    @BindView(R.id.league_ll_subject)
    public LinearLayout mLeagueLlSubject;
    @BindView(R.id.league_tv_subject)
    public TextView mLeagueTvSubject;

    /**
     * Falls back to the hidden-membership look (half opacity, default label, no expiry date) and
     * clears the toast text; used when the detail request fails or returns a non-200 code.
     */
    private void resetMemberState() {
        showVip = false;
        showVipToast = "";
        mLeagueLlMember.setAlpha(0.5f);
        mLeagueTvMember.setText("开通大会员");
        mLeagueTvMemberEndTime.setVisibility(View.GONE);

    }

    /**
     * Sends the league id as a JSON LeagueIdParam and updates two parts of the header from the
     * reply: the subject row and the membership entry. It runs from reloadLeague and again after a
     * successful membership purchase event, so the entry reflects the new state.
     */
    public void getLeagueDetail() {

        LeagueService.getInstance().getLeagueDetail(GsonUtil.toJson(new LeagueIdParam(String.valueOf(leagueId))))
                .subscribe(response -> {
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The subject row appears only when both the id and the name are
                            // non-empty; otherwise it is hidden and the old subjectId is left as
                            // it was.
                            if (!TextUtils.isEmpty(response.getData().getSubject()) && !TextUtils.isEmpty(response.getData().getSubjectName())) {
                                subjectId = response.getData().getSubject();
                                subjectName = response.getData().getSubjectName();
                                mLeagueTvSubject.setText(response.getData().getSubjectName());
                                mLeagueLlSubject.setVisibility(View.VISIBLE);
                            } else {
                                mLeagueLlSubject.setVisibility(View.GONE);
                            }

                            if (response.getData().isShowVip()) {//联赛WA会员是否显示
                                showVip = true;
                                showVipToast = "";
                                mLeagueLlMember.setAlpha(1f);
                                // The member label and expiry date come from a second request, so
                                // they can appear after the entry turns fully opaque.
                                loadMemberStatus();
                            } else {
                                showVip = false;
                                mLeagueTvMember.setText("开通大会员");
                                mLeagueTvMemberEndTime.setVisibility(View.GONE);
                                mLeagueLlMember.setAlpha(0.5f);
                                String toastMsg = "此联赛无视频直播计划，去其他联赛看看吧";
                                // A non-empty server toast replaces the default message; an empty
                                // or null one keeps the default.
                                if (!TextUtils.isEmpty(response.getData().getShowVipToast())) {
                                    toastMsg = response.getData().getShowVipToast();
                                }
                                showVipToast = toastMsg;
                            }

                        } else {
                            // A non-200 code or missing data is treated the same way as a network
                            // error.
                            resetMemberState();
                        }
                }, e -> resetMemberState());

    }

    /**
     * Inflates and binds the layout, wires the toolbar, the bottom bar and the touch handling that
     * arbitrates between pull-to-refresh, the app bar and the pager, reads the league id, builds
     * the tabs and starts the advert request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home_league_new, container, false);
        ButterKnife.bind(this, view);
        // The registration check keeps a recreated view from registering twice, which EventBus
        // rejects with an exception; onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Remembers that no account existed when the view was created, so onResume can reload the
        // league once after sign-in.
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            accountMissing = true;
        }
        toolbar.setNavigationIcon(R.drawable.ic_back);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            // When the saved flag is set, the activity returns RESULT_OK with its own intent so
            // the caller can refresh before this screen closes.
            if (SharedPreferencesUtil.getSpBooleanInfo("界面回调刷新", "我的联赛界面回退刷新")) {
                requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent());
            }
            requireActivity().finish();
        });
        // Stored in the static field, so any later instance that creates a view replaces it; the
        // apply buttons below are looked up inside this bar.
        bottomCheckingView = view.findViewById(R.id.bind_phone_hint);
        TextView bottomCheckingText = bottomCheckingView.findViewById(R.id.bottom_checking_text);
        bottomCheckingText.setText(getResources().getString(R.string.league_applying_text_label));
        adminPublishApplyBtn = bottomCheckingView.findViewById(R.id.admin_publish_apply_btn);
        publishApplyLay = bottomCheckingView.findViewById(R.id.publish_apply_btn_lay);
        adminPublishApplyLay = bottomCheckingView.findViewById(R.id.admin_publish_apply_btn_lay);
        refreshLayout = view.findViewById(R.id.id_swipe_ly);
        refreshLayout.setOnRefreshListener(this);
        //在跳转到联赛主页时将该值都置false
        SharedPreferencesUtil.setLeagueSeting(requireActivity(), false);
        Bundle args = getArguments();
        if (args != null) {
            // The argument is read before loadAdverts runs below, because advert loading depends
            // on a non-zero league id.
            leagueId = args.getLong("leagueId", 0L);
        }

        // Returning true consumes every touch on the toolbar, so touches do not pass through it to
        // the header views beneath.
        toolbar.setOnTouchListener((v, event) -> true);
        setChangeViewCallback(this);
        // While the header is collapsed on any tab except index 3, a touch disables
        // pull-to-refresh. Returning false lets the touch continue to the refresh layout; the
        // pager's up or cancel events switch refresh back on.
        refreshLayout.setOnTouchListener((v, event) -> {
            if (currentPage != 3) {
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    refreshLayout.setEnabled(false);
                }
            }
            return false;
        });
        // Returning true on tab index 3 consumes touches on the coordinator itself.
        coordinator.setOnTouchListener((v, event) -> currentPage == 3);

        // Pull-to-refresh is disabled while a finger moves on the pager and enabled again on up or
        // cancel, so a sideways tab swipe is not read as a pull.
        viewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    refreshLayout.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    refreshLayout.setEnabled(true);
                    break;
                default:
                    break;
            }
            return false;
        });
        // Tab order matters: indices 0 to 3 match the currentPage values that onRefresh and the
        // touch listeners test (0 feed, 1 schedule, 2 standings, 3 data).
        final List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.label_myaction));
        stringList.add(getString(R.string.label_match));
        stringList.add(getString(R.string.record_label));
        stringList.add(getString(R.string.label_data));
        TabUtils.initTab(requireActivity(), stringList, viewPager, mLeagueTab);

        loadAdverts();

        return view;
    }

    /**
     * Requests the adverts for the league location with this device's number, then handles each
     * entry by type. A pop advert opens a popup whose action reports the click and then navigates.
     * A floating advert fills the small corner image. A third type starts the interaction ad.
     * Entries of any other type are ignored, and a failed request is only logged.
     */
    private void loadAdverts() {
        if (leagueId != 0) {
            AdvertParam param = new AdvertParam(AdvertParam.LOCATION_LEAGUE, String.valueOf(leagueId), SharedPreferencesUtil.getDeviceNumber());
            AccountService.getInstance().getAdvert(GsonUtil.toJson(param)).subscribe(new Action1<RestCodeResponse<List<AdvertEntry>>>() {
                @Override
                public void call(RestCodeResponse<List<AdvertEntry>> response) {
                    if (response.getCode() == 200 && response.getData() != null && response.getData().size() > 0) {
                        for (AdvertEntry advertEntry : response.getData()) {
                            if (advertEntry.getType() == AdvertEntry.TYPE_POP) {

                                new XPopup.Builder(requireActivity())
                                        .asCustom(new AdvertPop(requireActivity(), advertEntry) {
                                            @Override
                                            public void action(String href) {
                                                AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(advertEntry.getId(), SharedPreferencesUtil.getDeviceNumber())))
                                                        .subscribe(clickResponse -> KLog.e("zzz", "clickAd"),
                                                                Throwable::printStackTrace);

                                                NavigateManager.navigate(requireActivity(), href, "", "");
                                            }
                                        })
                                        .show();

                            } else if (advertEntry.getType() == AdvertEntry.TYPE_FLOAT) {
                                // Every floating entry overwrites the image and smallAdvert, so
                                // the last one in the list stays on screen.
                                smallAdvert = advertEntry;
                                LogoGlide.advert(advertEntry.getSourceUrl(), R.drawable.icon_advert_small_default)
                                        .into(mLeagueIvAdSmallBg);
                                // The close button shows only when showCancel is exactly 1; any
                                // other value hides it.
                                mLeagueIvAdSmallClose.setVisibility(advertEntry.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
                                mLeagueClAdSmallBg.setVisibility(View.VISIBLE);
                            } else if (advertEntry.getType() == AdvertEntry.TYPE_WH_AD) {
                                loadInteractionAd2();
                            }
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Turns off the collapsing layout's own title, sizes the toolbar, and installs an app bar
     * listener that swaps between the expanded header and the compact toolbar title as the user
     * scrolls.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CLog.error("TEST", "LeagueHomeFragment  >>>>>  ");
        collapsingToolbar.setTitleEnabled(false);
        adjustToolbarHeight();
        appBarListener = new AppBarStateChangeListener(refreshLayout) {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout,
                                       final State state) {
                // Stores the state read by the refresh layout's touch listener, which disables
                // refresh while the header is collapsed.
                LeagueHomeFragment.this.appBarState = state;
                if (toolbarTitle != null) {
                    // Collapsed: the toolbar title shows, the header content fades out, and the
                    // bottom bar and header tap targets are removed so they cannot be tapped while
                    // hidden.
                    if (state == State.COLLAPSED) {
                        toolbarTitle.setAlpha(1.0f);
                        contentLay.setAlpha(0.0f);
                        toolbar.setBackgroundColor(AppUtils.getColor(R.color.renleria_common_color_trans_black));
                        leagueNameClick.setVisibility(View.GONE);
                        leagueIconClick.setVisibility(View.GONE);
                        bottomCheckingView.setVisibility(View.GONE);
                        //折叠状态
                        collapsingToolbar.setContentScrimColor(AppUtils.getColor(R.color.transparent));
                    }else if(state == State.EXPANDED){
                        toolbarTitle.setAlpha(0.0f);
                        contentLay.setAlpha(1.0f);
                        toolbar.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                        // Expanded: the bottom bar comes back on every tab except index 2.
                        if (currentPage != 2) {
                            bottomCheckingView.setVisibility(View.VISIBLE);
                        }
                        leagueNameClick.setVisibility(View.VISIBLE);
                        leagueIconClick.setVisibility(View.VISIBLE);
                        collapsingToolbar.setContentScrimColor(AppUtils.getColor(R.color.transparent));
                    }
                }
            }

            @Override
            public void onOffsetChanged(State state, float percentage, int verticalOffset) {
                // Offset callbacks can arrive after the fragment has detached; the colour lookups
                // below need an attached activity.
                if (getActivity() == null) {
                    return;
                }
                // Between the two end states, the header content fades in proportion to the
                // offset; for example, a percentage of 0.25 gives alpha 0.75.
                if (state == State.IDLE) {
                        if (toolbarTitle != null) {
                            toolbar.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                            toolbarTitle.setAlpha(0.0f);
                            contentLay.setAlpha(1.0f-percentage);

                            // Both ends of the evaluation are the transparent colour, so the scrim
                            // stays transparent at every offset.
                            int evaluate = (int) new ArgbEvaluator().evaluate(percentage, AppUtils.getColor(R.color.transparent), AppUtils.getColor(R.color.transparent));
                            collapsingToolbar.setContentScrimColor(evaluate);
                        }
                }
            }
        };
        appBar.addOnOffsetChangedListener(appBarListener);
    }

    /**
     * Runs only when the ad SDK is initialised and the fragment has an activity. It reports a page
     * view for the ad space, loads an interaction ad, renders the first returned ad and shows it
     * once rendering succeeds.
     */
    private void loadInteractionAd2() {
        if (ReaperAdSDK.isInited() && getActivity() != null) {
            ReaperAdSDK.getLoadManager().reportPV("4498");
            ReaperAdSpace adSpace = new ReaperAdSpace("4498");
            ReaperAdSDK.getLoadManager().loadInteractionAd(adSpace, getActivity(),
                    new SimpleInteractionAdListener() {
                        @Override
                        public void onInteractionExpressAdLoaded(
                                List<InteractionExpressAdCallBack> adCallBack) {
                            super.onInteractionExpressAdLoaded(adCallBack);
                            // An empty or null list leaves interactionAdCallBack as it was and
                            // renders nothing.
                            if (adCallBack != null && adCallBack.size() > 0) {
                                interactionAdCallBack = adCallBack.get(0);
                                if (interactionAdCallBack != null) {
                                    interactionAdCallBack.render();
                                }
                            }
                        }

                        @Override
                        public void onRenderSuccess(InteractionExpressAdCallBack adCallBack) {
                            super.onRenderSuccess(adCallBack);
                            // Rendering is asynchronous, so the activity is checked again before
                            // the ad is shown.
                            if (interactionAdCallBack != null && getActivity() != null) {
                                interactionAdCallBack.showInteractionExpressAd(getActivity());
                            }
                        }

                    });
        }
    }

    /**
     * Assigned in onViewCreated. canScrollTop and the schedule tap call its onStateChanged
     * directly to force the collapsed look.
     */
    public AppBarStateChangeListener appBarListener;

    /**
     * Picks the data source by network state. Online, it triggers the two server requests.
     * Offline, it rebuilds leagueInfo2 from the local MyLeague, League and Season rows, and closes
     * the screen with a toast when those rows are missing. The schedule banner is requested in
     * both cases.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment can be detached before this callback; requireActivity below would throw in
        // that case.
        if (!isAdded()) {
            return;
        }
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            reloadLeague();
        } else {
            List<MyLeague> myLeagues = LeagueBiz.myLeagueDao.queryBuilder().where(MyLeagueDao.Properties.leagueId.eq(leagueId)).list();
            List<Season> seasons = LeagueBiz.seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId)).orderDesc(SeasonDao.Properties.SeasonId).list();
            // The query sorts by season id descending, so the first row is the season with the
            // highest id.
            if (seasons != null && seasons.size() > 0) {
                season = seasons.get(0);
            }
            if (myLeagues != null && myLeagues.size() > 0) {
                MyLeague myLeague = myLeagues.get(0);
                List<League> leagues = LeagueBiz.leagueDao.queryBuilder().where(LeagueDao.Properties.LeagueId.eq(leagueId)).list();
                if (leagues != null && leagues.size() > 0) {
                    // The stored booleans become 1 or 0 because every check on the model compares
                    // these flags with 1.
                    leagueInfo2 = new LeagueInfoModel(
                            myLeague.getFansCount().toString(),
                            myLeague.getIsLeagueAdmin() ? 1 : 0,
                            myLeague.getIsLeagueFans() ? 1 : 0,
                            leagues.get(0),
                            myLeague.getScheduleCount().toString()
                    );
                    // A NullPointerException while filling the views means the cached rows are
                    // incomplete, so the screen closes with the offline-data toast; other
                    // exceptions are only logged.
                    try {
                        refreshLeagueViews();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ToastUtil.shortText(StringUtil.getStringId(R.string.wrong_data_offline));
                        requireActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A MyLeague row exists but no League row does, so there is nothing to show
                    // the header from.
                    ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                    requireActivity().finish();
                }

            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                requireActivity().finish();
            }
        }
        loadScheduleBanner();
    }

    /**
     * Starts the detail and info requests one after the other without waiting; their replies
     * update separate views and may arrive in any order.
     */
    private void reloadLeague() {
        if (!isAdded())
            return;
        getLeagueDetail();
        loadLeagueInfo();
    }

    /**
     * Loads the league info model. On a first load (refreshing false) a blocking dialog shows, and
     * cancelling it finishes the activity. On success the season, league and MyLeague rows are
     * cached for offline use and refreshLeagueViews fills the screen.
     */
    private void loadLeagueInfo() {
        if (!refreshing) {
            try {
                loadingDialog = CustomProgressDialog.createDialog(requireActivity(), true);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setOnCancelListener(di -> requireActivity().finish());
                // Showing a dialog on a finishing activity would fail, so the dialog appears only
                // while the activity is alive.
                if (!requireActivity().isFinishing() && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        LeagueService.getInstance().leagueInfoModel(leagueId + "")
                .subscribe(infoModel -> {
                    if (infoModel != null) {
                        leagueInfo2 = infoModel;
                        // The admin type is written to preferences before the views are filled.
                        saveAdminType(leagueInfo2);
                        season = leagueInfo2.getSeason();
                        if (season != null) {
                            LeagueBiz.seasonDao.insertOrReplace(season);
                        }
                        // The counts arrive as strings and are stored as Long values; the three
                        // flags become booleans by comparison with 1.
                        MyLeague myLeague = new MyLeague(leagueId, Long.valueOf(leagueInfo2.getFansCount()),
                                Long.valueOf(leagueInfo2.getScheduleCount()), leagueInfo2.getIsLeagueAdmin() == 1, leagueInfo2.getIsLeagueFans() == 1,
                                leagueInfo2.getIsScheduleAdmin() == 1, leagueInfo2.getAfterScheduleCount(), leagueInfo2.getLeagueTeamCount(),
                                leagueInfo2.getLeague().getScheduleStartTime(), leagueInfo2.getLeague().getScheduleEndTime(), leagueInfo2.getLeague().getBackImageUrl());
                        League league = MatchBiz.leagueDao.load(leagueId);
                        // An existing League row is kept as it is; the server copy is inserted
                        // only when the local table has none for this id.
                        if (league == null) {
                            MatchBiz.leagueDao.insertOrReplace(leagueInfo2.getLeague());
                        }
                        LeagueBiz.myLeagueDao.insertOrReplace(myLeague);
                    }
                    // Runs after the null check in either case, using whatever leagueInfo2
                    // currently holds.
                    refreshLeagueViews();
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // When the view is already gone, the handler returns before touching the
                        // dialog or the refresh layout.
                        if (!LeagueHomeFragment.this.isAdded())
                            return;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A failed refresh must still stop the spinner and clear the flag, or the
                        // next success would take the refresh path.
                        if (refreshing) {
                            finishRefreshLayout();
                            refreshing = false;
                        }
                        e.printStackTrace();
                        ToastUtil.dataErrorAgain();
                    }
                });
    }

    /**
     * Loads the emblem into the round icon and the background into the blurred header. An empty
     * background path is passed as an empty string; otherwise the host prefix is added to it.
     */
    private void loadLeagueImages() {
        LogoGlide.league(leagueInfo2.getLeague().getEmblemUrl()).into(leagueIcon);
        LogoGlide.leagueBlur(!TextUtils.isEmpty(leagueInfo2.getLeague().getBackImageUrl()) ? "https://gateway.app.example/official/" + leagueInfo2.getLeague().getBackImageUrl() : "", 25, 3)
                .into(imageViewHeader);
    }

    /**
     * Requests this league's schedule entries with an empty second argument. The banner is shown
     * only when the list is non-empty; otherwise it keeps its layout visibility, and errors are
     * only logged.
     */
    private void loadScheduleBanner() {
        ActivityService.getInstance().getLeagueScheduleEntry("" + leagueId, "").subscribe(new Action1<RestCodeResponse<List<LeagueScheduleEntry>>>() {
            @Override
            public void call(RestCodeResponse<List<LeagueScheduleEntry>> listRestCodeResponse) {
                if (listRestCodeResponse != null && listRestCodeResponse.getData() != null) {
                    List<LeagueScheduleEntry> list = listRestCodeResponse.getData();
                    if (list.size() > 0) {
                        leagueBannerView.setVisibility(View.VISIBLE);
                        leagueBannerView.setData(list);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                KLog.e("zzz", "loadLeagueScheduleEntry error:" + throwable.toString());
            }
        });
    }

    /**
     * Fills the header and the bottom bar from leagueInfo2: stage data, entry button, follow
     * button, team-entry state, the pager, images, name, location, dates and counts. It runs after
     * every successful info load and after the offline rebuild, and on a refresh it also closes
     * the spinner.
     */
    private void refreshLeagueViews() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (season != null) {
            // The stage list goes through LeagueBiz.initStage inside the UI worker; this screen
            // does not read the result itself.
            LeagueService.getInstance().getStage(season.getSeasonId())
                    .subscribe(list -> Obs.uiWorker(Observable.just(LeagueBiz.initStage(list))), Throwable::printStackTrace);
        }
        //只有开启联赛入口后才显示申请按钮
        if (leagueInfo2.getLeagueEntryState() != null && leagueInfo2.getLeagueEntryState().equals("on")) {
            publishApplyLay.setVisibility(View.VISIBLE);
        } else {
            // A null entry state, or any value other than the exact lowercase "on", hides the bar.
            publishApplyLay.setVisibility(View.GONE);
        }
        mLeagueTvFollow.setTextColor(AppUtils.getColor(R.color.white_background));
        // Any fan flag other than 1 counts as not following and gives the orange follow style.
        if (leagueInfo2.getIsLeagueFans() != 1) {
            mLeagueTvFollow.setBackgroundResource(R.drawable.shape_fd6b3c_9);
            mLeagueTvFollow.setText(getString(R.string.follow_button));
            mLeagueTvFollow.setTextColor(AppUtils.getColor(R.color.colorWhite));
        } else {
            mLeagueTvFollow.setBackgroundResource(R.drawable.shape_30ffffff_9);
            mLeagueTvFollow.setText(getString(R.string.followed_button));
            mLeagueTvFollow.setTextColor(AppUtils.getColor(R.color.color_30FFFFFF));
        }
        mLeagueTvFollow.setVisibility(View.VISIBLE);
        // Admins skip this block. For other users, statuses outside -1, 0 and 1 leave all three
        // views as they were, and the status 1 case reaches the default break with no extra
        // effect.
        if (leagueInfo2.getIsLeagueAdmin() != 1) {
            //设置申请btn可见不可见
            switch (leagueInfo2.getTeamEnterStatus()) {
                // 尚未申请
                case -1:
                    userPaBtn.setVisibility(View.GONE);
                    paBtn.setVisibility(View.VISIBLE);
                    checking.setVisibility(View.GONE);
                    break;
                // 待审核
                case 0:
                    userPaBtn.setVisibility(View.GONE);
                    paBtn.setVisibility(View.GONE);
                    checking.setVisibility(View.VISIBLE);
                    break;
                // 已通过
                case 1:
                    userPaBtn.setVisibility(View.VISIBLE);
                    paBtn.setVisibility(View.GONE);
                    userPaBtn.setText("已报名");
                default:
                    break;
            }
        }
        String location = "";
        // A first load builds the tab pager with every view it needs; a refresh only updates the
        // team-entry views through TeamInLeagueInit, so the tabs are not rebuilt.
        if (!refreshing) {
            String leagueFormat = leagueInfo2.getLeague().getLeagueFormat();
            // The pager needs the fragment's child fragment manager, so it is built only while the
            // fragment is attached.
            if (isAdded()) {
                initFragmentPager(viewPager, leagueId + "",
                        leagueInfo2.getIsLeagueAdmin() == 1, leagueInfo2, paBtn, userPaBtn,
                        leagueFormat, LeagueHomeFragment.this, tabLayout, checking
                        , adminPublishApplyBtn, publishApplyLay, adminPublishApplyLay, mLeagueTab);
            }
        } else {
            TeamInLeagueInit(leagueId + "", leagueInfo2, paBtn, userPaBtn, checking, leagueInfo2.getLeague().getIsPass());
        }
        loadLeagueImages();
        CharSequence formatName = AppUtils.leagueNameAppendImage(leagueInfo2.getLeague().getLeagueShortName());
        mLeagueName.setText(formatName);
        // Location rules: if province and city are equal, show city then district, so
        // ("A","A","D") gives "A D"; if they differ, show province then city and drop the
        // district. With no city, show province then district, or just province. With no province,
        // show city then district, city, district, or nothing.
        if (leagueInfo2.getLeague().getProvince() != null) {
            if (leagueInfo2.getLeague().getCity() != null) {
                if (leagueInfo2.getLeague().getProvince().equals(leagueInfo2.getLeague().getCity())) {
                    // When the district is null this leaves a trailing space, which is not empty,
                    // so the placeholder below is not used.
                    location = leagueInfo2.getLeague().getCity() + " " + (leagueInfo2.getLeague().getDistrict() != null ? leagueInfo2.getLeague().getDistrict() : "");
                } else {
                    location = leagueInfo2.getLeague().getProvince() + " " + leagueInfo2.getLeague().getCity();
                }
            } else {
                if (leagueInfo2.getLeague().getDistrict() != null) {
                    location = leagueInfo2.getLeague().getProvince() + " " + leagueInfo2.getLeague().getDistrict();
                } else {
                    location = leagueInfo2.getLeague().getProvince();
                }
            }
        } else {
            if (leagueInfo2.getLeague().getCity() != null) {
                if (leagueInfo2.getLeague().getDistrict() != null) {
                    location = leagueInfo2.getLeague().getCity() + " " + leagueInfo2.getLeague().getDistrict();
                } else {
                    location = leagueInfo2.getLeague().getCity();
                }
            } else {
                if (leagueInfo2.getLeague().getDistrict() != null) {
                    location = leagueInfo2.getLeague().getDistrict();
                } else {
                    location = "";
                }
            }
        }
        if (!TextUtils.isEmpty(location)) {
            mLeagueTvLocation.setText(location);
        } else {
            // An empty location is replaced by a fixed placeholder label.
            mLeagueTvLocation.setText("暂无");
        }

        String startTime = leagueInfo2.getLeague().getScheduleStartTime();
        String endTime = leagueInfo2.getLeague().getScheduleEndTime();
        // Dates are set only when both ends are present; otherwise the time view keeps its
        // previous text.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // The presence of "-" in both strings picks the dotted formatter; otherwise the
            // English-style formatter is used.
            if (leagueInfo2.getLeague().getScheduleStartTime().contains("-") &&
                    leagueInfo2.getLeague().getScheduleEndTime().contains("-")) {
                startTime = AppUtils.ymdDianFormat(leagueInfo2.getLeague().getScheduleStartTime());
                endTime = AppUtils.ymdDianFormat(leagueInfo2.getLeague().getScheduleEndTime());
            } else {
                startTime = AppUtils.ymdEngFormat(leagueInfo2.getLeague().getScheduleStartTime());
                endTime = AppUtils.ymdEngFormat(leagueInfo2.getLeague().getScheduleEndTime());
            }
            mLeagueTvTime.setText(startTime + " - " + endTime);
        }

        // Each label gets a leading space to separate it from its count.
        mFansHint.setText(" " + getString(R.string.label_fans));
        mSchedule_hint.setText(" " + getString(R.string.label_match));
        mTeamHint.setText(" " + getString(R.string.text_team));
        setToolbarTitle(leagueInfo2.getLeague().getLeagueShortName());
        scheduleAmount.setText(leagueInfo2.getScheduleCount());
        fansAmount.setText(leagueInfo2.getFansCount());
        teamsAmount.setText(leagueInfo2.getLeagueTeamCount());
        // This runs last so that the earlier `refreshing` checks in this method still see the
        // refresh state.
        if (refreshing) {
            finishRefreshLayout();
            refreshing = false;
        }
    }

    /**
     * Asks for the current account's membership status. A member with a non-empty expiry date gets
     * the renew label and the date; every other 200 reply shows the default label. A non-200 reply
     * also toasts the server message, and request errors are only logged.
     */
    private void loadMemberStatus() {
        AccountService.getInstance().getWAMemberStatus(Account.uid()).subscribe(response -> {
            if (response.getCode() == 200 && response.getData() != null) {
                if (response.getData().isVip() && !TextUtils.isEmpty(response.getData().getWoaoVipExpireTime())) {
                    mLeagueTvMember.setText("会员续费");
                    mLeagueTvMemberEndTime.setText(response.getData().getWoaoVipExpireTime() + "到期");
                    mLeagueTvMemberEndTime.setVisibility(View.VISIBLE);
                } else {
                    mLeagueTvMember.setText("开通大会员");
                    mLeagueTvMemberEndTime.setVisibility(View.GONE);
                }
            } else {
                mLeagueTvMember.setText("开通大会员");
                mLeagueTvMemberEndTime.setVisibility(View.GONE);
                ToastUtil.errorToast(String.valueOf(response.getMessage()));
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Shrinks the fonts to 14sp for long names: over 10 characters only the toolbar title shrinks,
     * for example at 15 characters, and over 20 the header name shrinks too. A later shorter title
     * does not restore the sizes.
     */
    private void setToolbarTitle(String title) {
        if (title.length() > 10) {
            toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if (title.length() > 20) {
            mLeagueName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        toolbarTitle.setText(title);
    }

    @Override
    public void freshFragment() {

    }

    /**
     * 禁用刷新控件，并按比例将头部滚动至折叠位置
     */
    @Override
    public void canScrollTop(float percent) {
        refreshLayout.setEnabled(false);

        // 610 is handled as a special value: the loop feeds offsets 0, 10, 20 and so on, up to the
        // total scroll range, into the app bar behaviour and forces the collapsed look on each
        // pass. Refresh stays disabled afterwards.
        if (percent == 610) {
            for (int i = 0; i < appBar.getTotalScrollRange(); i = i + 10) {
                appBar.computeScroll();
                final Float offsetPx = new Float(i);
                final CoordinatorLayout.LayoutParams params =
                        (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior != null) {
                    // The null check skips scrolling when the app bar has no behaviour. The pager
                    // is the nested target, dx is 0, the consumed array is thrown away, and type 0
                    // is a touch scroll.
                    behavior.onNestedPreScroll(coordinator, appBar, viewPager, 0, offsetPx.intValue(), new int[]{0, 0},0);
                }
                // The collapsed look is forced directly, so the header switches even if the
                // simulated scroll stopped short of the full range.
                appBarListener.onStateChanged(appBar, AppBarStateChangeListener.State.COLLAPSED);

            }
        } else {
            appBar.computeScroll();
            // Any other value is a fraction of the scroll range, applied once: for example, 0.5
            // with a range of 400 px gives dy 200.
            final Float offsetPx = new Float(percent * appBar.getTotalScrollRange());
            final CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior != null) {
                behavior.onNestedPreScroll(coordinator, appBar, viewPager, 0, offsetPx.intValue(), new int[]{0, 0},0);
            }
            appBarListener.onStateChanged(appBar, AppBarStateChangeListener.State.COLLAPSED);
        }

    }

    /**
     * Delegates to canScrollTop, so the same 610 and fraction rules apply.
     */
    @Override
    public void scrollDistance(float percent) {
        canScrollTop(percent);
    }

    /**
     * Handles every header tap. A fast repeat tap is dropped first, and each branch below reads
     * leagueInfo2, the league id or the advert fields set by the loaders.
     */
    @OnClick({R.id.share_lay,
            R.id.league_fan_lay, R.id.league_icon_click,
            R.id.league_schdule_count, R.id.league_team_count_lay,
            R.id.league_tv_follow, R.id.league_name_click,R.id.league_ll_member,
            R.id.league_iv_ad_small_bg,R.id.league_iv_ad_small_close, R.id.league_ll_subject})
    public void onClick(View v) {

        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        Intent activityIntent;
        switch (v.getId()) {
            //转跳至参赛队伍界面
            case R.id.league_team_count_lay:
                // Uses the newest stored season for this league; if no season row exists, the tap
                // does nothing.
                List<Season> seasons = MatchBiz.seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId)).orderDesc(SeasonDao.Properties.SeasonId).limit(1).list();
                if (!CollectionUtil.isEmpty(seasons)) {
                    Season season = seasons.get(0);
                    startActivity(LeagueTeamActivity.newIntent(requireActivity(), leagueId, season.getSeasonId()));
                }
                break;
            //转跳到赛事界面
            case R.id.league_schdule_count:
                // Moves to the schedule tab without animation and updates currentPage by hand. The
                // schedule loads only once, and then the app bar is stepped to collapsed in 20 px
                // increments.
                viewPager.setCurrentItem(1,false);
                currentPage = 1;
                if (!scheduleFragment.hasLoaded) {
                    scheduleFragment.initLeagueSchedule();
                }
                scheduleFragment.hasLoaded = true;
                for (int i = 0; i < appBar.getTotalScrollRange(); i = i + 20) {
                    appBar.computeScroll();
                    final Float offsetPx = new Float(i);
                    final CoordinatorLayout.LayoutParams params =
                            (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = params.getBehavior();
                    behavior.onNestedPreScroll(coordinator, appBar, viewPager, 0, offsetPx.intValue(), new int[]{0, 0},0);
                    appBarListener.onStateChanged(appBar, AppBarStateChangeListener.State.COLLAPSED);
                }

                break;
            case R.id.share_lay:
                // Sharing needs loaded info. Only leagues that have passed review can be shared;
                // the others get a toast.
                if (leagueInfo2 == null){
                    return;
                }
                UMImage image;
                if (leagueInfo2.getLeague().getIsPass()) {

                    // An empty emblem URL falls back to the bundled share logo; otherwise a
                    // compressed emblem URL is used.
                    if (TextUtils.isEmpty(leagueInfo2.getLeague().getEmblemUrl())) {
                        image = new UMImage(requireActivity(), R.drawable.logo_share);
                    } else {
                        image = new UMImage(requireActivity(), LogoUrls.compress(leagueInfo2.getLeague().getEmblemUrl()));
                    }
                    // Captures the current screen to a file and decodes that file into the second
                    // share image.
                    String url = AppUtils.GetandSaveCurrentImage(requireActivity());
                    UMImage umImage = new UMImage(requireActivity(), BitmapFactory.decodeFile(url));
                    ShareManager.getInstance().initShare(requireActivity(), image, umImage);
                    // The team id is set to 0 and the league id set before the window opens, so
                    // the shared content refers to this league.
                    ShareManager.getInstance().setTeamId(0L);
                    ShareManager.getInstance().setLeagueId(leagueId);
                    ShareContentManager.getInstance().setLeagueHomeShareInfo(leagueInfo2);
                    ShareManager.getInstance().showShareWindow(1);
                } else {
                    ToastUtil.shortText(getString(R.string.league_not_pass));
                }
                break;
            case R.id.league_icon_click:
                Intent intent = new Intent(requireActivity(), PicturePreviewActivity.class);
                // The emblem path gets the same host prefix as the header image, and "league" sets
                // the preview type.
                intent.putExtra("url", "https://gateway.app.example/official/" + leagueInfo2.getLeague().getEmblemUrl());
                intent.putExtra("type", "league");
                startActivity(intent);
                break;
            case R.id.league_tv_follow:
                // When this call reports no current account, it has started the login flow; only
                // the slide-in animation is applied, and the follow request is not sent.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                    LeagueHomeFragment.this.requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom, -1);
                    return;
                }
                followDialog = CustomProgressDialog.createDialog(requireActivity(), false);
                followDialog.setCanceledOnTouchOutside(false);
                if (leagueInfo2.getIsLeagueFans() != 1) {
                    followDialog.setMessage(getString(R.string.addfriend_dialog));
                    followDialog.show();

                    // The listener is set on the shared AttentionManager before addFriend, so the
                    // callbacks for this request reach this screen.
                    AttentionManager.getInstance().setListener(new AttentionInterface() {
                        @Override
                        public void success() {
                            followDialog.dismiss();
                            mLeagueTvFollow.setBackgroundResource(R.drawable.shape_30ffffff_9);
                            mLeagueTvFollow.setText(getString(R.string.followed_button));
                            mLeagueTvFollow.setTextColor(AppUtils.getColor(R.color.color_30FFFFFF));
                            leagueInfo2.setIsLeagueFans(1);
                            // Increments the displayed count by parsing its text; for example,
                            // "12" becomes "13".
                            fansAmount.setText(String.valueOf(Integer.parseInt(fansAmount.getText().toString()) + 1));
                        }

                        @Override
                        public void error(String msg2) {
                            followDialog.dismiss();
                            ToastUtil.longText(msg2);
                        }

                        @Override
                        public void noLogin(String msg2) {
                            followDialog.dismiss();
                            ToastUtil.longText(msg2);
                            // A not-logged-in reply also logs the account out.
                            LoginManager.getInstance().loginOut(LeagueHomeFragment.this.requireActivity());
                        }

                        @Override
                        public void exception(Throwable throwable) {
                            // The screen may be gone when the error arrives; then the dialog and
                            // toast are skipped.
                            if (!LeagueHomeFragment.this.isAdded() || LeagueHomeFragment.this.requireActivity().isDestroyed()){
                                return;
                            }
                            followDialog.dismiss();
                            ErrorUtil.toast(throwable);
                        }
                    });
                    AttentionManager.getInstance().addFriend(leagueInfo2.getLeague().getPageId() + "");
                } else {
                    // Unfollowing is handed to the confirmation dialog, which receives the follow
                    // button, fan count view and model so it can update them itself.
                    cancelAttentionDialog dg = new cancelAttentionDialog(requireActivity(),
                            leagueInfo2.getLeague().getLeagueShortName(), mLeagueTvFollow,
                            leagueInfo2, fansAmount, followDialog,
                            leagueInfo2.getLeague().getPageId() + "");
                    dg.isold(false);
                    dg.showCancelDialog();
                }

                break;
            case R.id.league_name_click:
                try {
                    // The popup reads leagueInfo2 and the subject fields; a NullPointerException
                    // here becomes a retry toast instead of a crash.
                    new XPopup.Builder(requireActivity())
                            .asCustom(new LeagueInfoPop(
                                            requireActivity(),
                                            leagueInfo2,
                                            subjectId,
                                            subjectName
                                    )
                            )
                            .show();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    ToastUtil.shortText("联赛初始化出错，请刷新重试");
                }
                break;
            case R.id.league_fan_lay:

                // Opens the fan list for the league's page id, marked as a league list.
                activityIntent = new Intent(requireActivity(), FanActivity.class);
                activityIntent.putExtra("title", getString(R.string.league_fans));
                activityIntent.putExtra("type", "fans");
                activityIntent.putExtra("userid", leagueInfo2.getLeague().getPageId() + "");
                activityIntent.putExtra("isLeague", true);
                startActivity(activityIntent);
                break;
            case R.id.league_ll_member:
                // Taps need an account: without one the login flow starts, the animation is
                // applied and nothing else happens.
                if(AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())){
                    LeagueHomeFragment.this.requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom,-1);
                    return;
                }
                JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "06006");
                // When membership is hidden, the stored message is toasted; otherwise the
                // membership page opens with the common parameters plus this league id.
                if (!showVip) {
                    ToastUtil.shortText(showVipToast);
                } else {
                    Map<String, Object> params = RenleriaApplication.getInstance().flutterManager.commonParam();
                    params.put("leagueId", String.valueOf(leagueId));
                    RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember", params, null, null);
                }
                break;
            case R.id.league_iv_ad_small_bg:
                // The click is reported, without waiting for the reply, only when the advert has a
                // non-empty href; then the link opens.
                if (smallAdvert != null && !TextUtils.isEmpty(smallAdvert.getHref())) {
                    AccountService.getInstance().clickAdvert(GsonUtil.toJson(new ClickAdvertParam(smallAdvert.getId(), SharedPreferencesUtil.getDeviceNumber())))
                            .subscribe(response -> KLog.e("zzz", "clickAd"), Throwable::printStackTrace);
                    NavigateManager.navigate(requireActivity(), smallAdvert.getHref(), "", "");

                }
                break;
            case R.id.league_iv_ad_small_close:
                // Only hides the advert on this screen; nothing is reported.
                mLeagueClAdSmallBg.setVisibility(View.GONE);
                break;
            case R.id.league_ll_subject:
                // No subject id means the detail never supplied one, so a retry toast is shown
                // instead of a link.
                if (TextUtils.isEmpty(subjectId)) {
                    ToastUtil.dataErrorAgain();
                } else {
                    WebBrowserStaticActivity.startWeb(requireActivity(), "https://h5.app.example?subjectId=" + subjectId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null-checked because the error handler can call this before the refresh layout exists.
     */
    private void finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Delivered on the main thread; only a successful payment reloads the detail, which refreshes
     * the membership entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenMemberEvent(OpenMemberEvent event){
        if (event != null){
            if (event.paySuccess){
                //购买成功时重新获取联赛详情
                getLeagueDetail();
            }
        }
    }

    /**
     * Online, this marks a refresh and reloads the league, so the pager is updated rather than
     * rebuilt; offline, it toasts and closes the spinner at once. The current tab then reloads its
     * own content: feed, schedule (only when online) or standings. Tab 3 has no reload here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            refreshing = true;
            reloadLeague();
        } else {
            ToastUtil.badNetWork(requireActivity());
            finishRefreshLayout();
        }

        if (currentPage == 0 && feedFragment != null) {
            feedFragment.getLeagueFeed(true);
        } else if (currentPage == 1) {
            if (scheduleFragment != null && NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
                scheduleFragment.getScheduleBy(true);
            }
        } else if (currentPage == 2) {
            if (standingFragment != null) {
                // The standings tab picks the reload by its current tab: "againist", the empty
                // string, or any other value loads honours.
                if (standingFragment.currentTab.equals("againist")) {
                    standingFragment.testAgainist();
                } else if (standingFragment.currentTab.equals("")) {
                    standingFragment.getTopItem();
                } else {
                    standingFragment.getHonor();
                }
            }

        }
    }

    /**
     * Each resume closes leftover dialogs and then handles three one-shot flags from
     * LoadPortraitManager: an account restored after a missing one, refreshed images, and a cached
     * team application.
     */
    @Override
    public void onResume() {
        super.onResume();
        disMissDialog();
        ShareManager.getInstance().disMissDialog();
        // Reloads only when the account was missing at creation; accountMissing is cleared first
        // so this happens once. refreshing is set so no blocking dialog appears and the pager is
        // not rebuilt.
        if (LoadPortraitManager.getInstance().isSaving && accountMissing) {
            accountMissing = false;
            refreshing = true;
            loadLeagueInfo();
        }
        if (LoadPortraitManager.getInstance().isRefreshing) {
            LoadPortraitManager.getInstance().isRefreshing = false;
            try {
                // The league model may still be null here, so a NullPointerException is only
                // logged.
                loadLeagueImages();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        if (LoadPortraitManager.getInstance().isCached && leagueInfo2 != null) {
            // Status 0 is the pending-review value in refreshLeagueViews. It is pushed to the base
            // fragment and the views are set to match, then the flag is cleared so this happens
            // once.
            leagueInfo2.setTeamEnterStatus(0);
            setLeagueInfo(leagueInfo2);
            userPaBtn.setVisibility(View.GONE);
            publishApplyLay.setVisibility(View.GONE);
            checking.setVisibility(View.VISIBLE);
            LoadPortraitManager.getInstance().isCached = false;
        }
    }

    /**
     * Removes the registration made in onCreateView, so events stop arriving once the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public boolean accountMissing = false;

    /**
     * Null until the app bar reports its first state; the refresh touch listener compares it with
     * COLLAPSED.
     */
    public AppBarStateChangeListener.State appBarState;

    /**
     * Stores the admin type under one fixed key, so each league loaded overwrites the value from
     * the previous one.
     */
    private void saveAdminType(LeagueInfoModel leagueInfo) {
        if (leagueInfo == null)
            return;
        SharedPreferencesUtil.setString("LeagueHomeFragment", leagueInfo.getAdminType());
    }

    /**
     * 沉浸式状态栏 设置toolbar占位
     */
    private void adjustToolbarHeight() {
        int actionBarHeightPixel = AppUtils.getActionBarHeightPixel(requireActivity());
        int tabHeight = AppUtils.getTabHeight(requireActivity());
        // The toolbar is resized only when the action bar height is positive; otherwise it keeps
        // its layout height. For example, 147 px plus a 75 px tab height plus 8 gives 230 px.
        if (actionBarHeightPixel > 0) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = actionBarHeightPixel + tabHeight + 8;
            toolbar.requestLayout();
        }
    }
}
