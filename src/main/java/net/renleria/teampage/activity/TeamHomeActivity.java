/*
 * Shows a team's home page. The page reads a team id from the launching intent, fetches the team
 * detail from TeamService, fills the collapsing header, and builds four tabbed fragments once. The
 * offset of the collapsing app bar decides whether the compact title bar is visible and whether
 * pull-to-refresh is allowed. Touches on the pager and tab selection also switch pull-to-refresh
 * on or off. Follow and unfollow requests go through the shared FriendManager: a listener is
 * installed just before each request and cleared in onDestroy, and each success updates teamDetail
 * locally and repaints the follow button. Static helpers let other classes reach private state.
 */
package net.renleria.teampage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.socialize.media.UMImage;

import com.lxj.xpopup.XPopup;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.FanActivity;
import net.renleria.R;
import net.renleria.TeamSettingActivity;
import net.renleria.common.BaseActivity;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.teampage.TeamDataWithPlayerDataFragment;
import net.renleria.teampage.TeamInfoFragment;
import net.renleria.teampage.TeamPlayerDataFilterFragment;
import net.renleria.teampage.TeamScheduleFragment;
import net.renleria.teampage.entry.TeamDetailEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.CircleImageView;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.bigpicture.PicturePreviewActivity;
import net.renleria.woaobi.CommonViewPagerAdapter;

import net.renleria.biz.AccountBiz;
import net.renleria.network.error.ErrorUtil;
import app.common.api.service.TeamService;
import app.common.friend.FriendManager;
import app.common.language.LanguageUtils;
import cn.alsafen.liveplus.util.LogUtil;
import app.common.callback.friend.FriendListener;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.util.LogoGlide;
import app.common.util.ImageUrlUtils;
import app.common.util.MagicIndicatorHelper;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

/**
 * Registered as its own SwipeRefreshLayout listener, so onRefresh handles every pull gesture on
 * the page.
 */
public class TeamHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mRelActionBar)
    public RelativeLayout mRelActionBar;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.mCollapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.mIvTeamLogo)
    public CircleImageView mIvTeamLogo;
    @BindView(R.id.mTvTeamName)
    public TextView mTvTeamName;
    @BindView(R.id.mTvTeamIntro)
    public TextView mTvTeamIntro;
    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.mViewPager)
    public StopMobileViewPager mViewPager;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llTeamInfo)
    public LinearLayout llTeamInfo;
    @BindView(R.id.mRelTop)
    public RelativeLayout mRelTop;
    @BindView(R.id.mIvSetting)
    public ImageView mIvSetting;
    @BindView(R.id.mIvTeamLogoBar)
    public CircleImageView mIvTeamLogoBar;
    @BindView(R.id.mLlBar)
    public LinearLayout mLlBar;
    @BindView(R.id.mTvTeamNameBar)
    public TextView mTvTeamNameBar;
    @BindView(R.id.mTvFollow)
    public WALanguageTextView mTvFollow;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mTvTeamFans)
    public TextView mTvTeamFans;
    @BindView(R.id.mIvShare)
    public ImageView mIvShare;

    /**
     * Null until the first successful detail response, which is why onClick refuses to act without
     * it. Every later successful refresh replaces it.
     */
    private TeamDetailEntry teamDetail;
    /**
     * Holds 0 when the intent carried no id, and in that case no request is ever made.
     */
    private long teamId;
    private TeamDataWithPlayerDataFragment dataFragment;
    private TeamScheduleFragment scheduleFragment;
    /**
     * tabTitles and tabFragments are parallel lists: title i names fragment i. Tabs are identified
     * by comparing these titles, so the text each title resolves to must stay unique.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    private TeamPlayerDataFilterFragment playerFilterFragment;
    /**
     * Index into tabTitles. It is updated by onPageSelected or by the static setCurrentTab helper.
     */
    private int currentTab = 0;
    private TeamInfoFragment infoFragment;
    /**
     * Set by setupTabs, so bindTeamInfo builds the tabs only on the first successful load and not
     * on each pull-to-refresh.
     */
    private boolean dataLoaded = false;
    /**
     * Last vertical offset of the app bar: 0 when fully expanded and negative while it collapses.
     * Touch handling reads it to decide whether refresh may be re-enabled.
     */
    private int scrollOffset;


    /**
     * The id is stored as a long under "teamId", and initViews reads it back with the same key.
     */
    public static void start(Context ctx, long teamId) {
        Intent intent = new Intent(ctx, TeamHomeActivity.class);
        intent.putExtra("teamId", teamId);
        ctx.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_FF6221);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        // A single space keeps the collapsing layout from drawing visible title text; the team
        // name is shown by the header and bar text views instead.
        mCollapsingToolbarLayout.setTitle(" ");

        // Pushes the team info block below the status bar plus 66dp. For example, a 72px status
        // bar at density 3 gives 72 + 198 = 270px of top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTeamInfo.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, StatusBarUtil.getStatusBarHeight(this)
                + DisplayUtil.dip2px(this, 66f), layoutParams.rightMargin, layoutParams.bottomMargin);
        llTeamInfo.setLayoutParams(layoutParams);

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);
        // Loads the background through a custom target because the drawable becomes the content
        // scrim, shown as the bar collapses, rather than an ImageView image. onLoadCleared does
        // nothing, so the scrim set last stays in place.
        com.bumptech.glide.Glide.with(this).load(R.drawable.icon_team_bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mCollapsingToolbarLayout.setContentScrim(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        mViewPager.setOnTouchListener(this::onViewPagerTouch);
        // A missing extra falls back to 0L, which skips both the loading indicator and the
        // request.
        teamId = getIntent().getLongExtra("teamId", 0L);
        if (teamId != 0L) {
            showLoading();
            loadTeamDetail();
        }

    }

    /**
     * Used for the first load and for every pull-to-refresh. Both callbacks dismiss the loading
     * indicator and stop the refresh spinner, so neither can stay visible after the call ends.
     */
    private void loadTeamDetail() {
        TeamService.getInstance().getTeamDetail(teamId).subscribe(response -> onTeamDetailLoaded(response),
                this::onTeamDetailError);
    }

    /**
     * Builds the tabs in a fixed order: schedule, stats, then the two tabs with literal titles.
     * Clearing first keeps the parallel lists aligned if this ever runs again. The same team id
     * string and admin flag are handed to each fragment that takes them.
     */
    private void setupTabs() {
        dataLoaded = true;
        tabTitles.clear();
        tabFragments.clear();
        String teamIdString = String.valueOf(teamDetail.getTeamId());
        boolean teamAdmin = teamDetail.isTeamAdmin();
        scheduleFragment = TeamScheduleFragment.newInstance(teamIdString, teamAdmin, false);
        tabFragments.add(scheduleFragment);
        tabTitles.add(LanguageUtils.handleLanguageText(R.string.schedule));
        dataFragment = TeamDataWithPlayerDataFragment.newInstance(teamDetail.getLogoUrl(),
                teamDetail.getTeamName(), teamIdString, teamAdmin, false);
        tabFragments.add(dataFragment);
        tabTitles.add(LanguageUtils.handleLanguageText(R.string.stats));


        playerFilterFragment = TeamPlayerDataFilterFragment.newInstance(teamIdString);
        // A filter click in the third tab collapses the app bar.
        playerFilterFragment.setOnFilterClickListener(this::collapseAppBar);
        tabFragments.add(playerFilterFragment);
        tabTitles.add(LanguageUtils.handleLanguageText("成员"));

        infoFragment =TeamInfoFragment.newInstance(teamIdString);
        tabFragments.add(infoFragment);
        tabTitles.add(LanguageUtils.handleLanguageText("资料"));

        initMagicIndicator();
        setupViewPager();
    }

    private void initMagicIndicator() {
        MagicIndicatorHelper.initMagicIndicatorBlackExactly(this, tabTitles, mViewPager, magicIndicator, true);
    }

    private void setupViewPager() {
        // With four pages, a limit of 3 keeps every page alive, so each fragment's loaded flag
        // stays meaningful across tab switches.
        mViewPager.setOffscreenPageLimit(3);
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(),
                1, tabFragments);
        mViewPager.setAdapter(adapter);

        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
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
                // Forwards the event to the indicator, then records the new index before loading
                // that tab's data. The empty check returns early because tabTitles.get(currentTab)
                // would fail on an empty list.
                magicIndicator.onPageSelected(position);
                currentTab = position;
                if (CollectionUtil.isEmpty(tabTitles)) {
                    return;
                }
                loadCurrentTabData();
            }
        };

        mViewPager.addOnPageChangeListener(listener);

        // Calling setCurrentItem(0) on a pager already at 0 does not fire onPageSelected. The
        // listener is therefore called directly, so the first tab loads its data.
        mViewPager.setCurrentItem(0);
        listener.onPageSelected(0);
    }

    /**
     * Success needs both code 200 and non-null data. Otherwise a toast is shown and teamDetail
     * keeps its previous value, which may still be null. Both paths then end the loading and
     * refresh states.
     */
    private void onTeamDetailLoaded(RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null) {
            teamDetail = (TeamDetailEntry) response.getData();
            bindTeamInfo();

        } else {
            ToastUtils.show("球队信息获取失败");
        }
        dismissLoading();
        stopRefreshing();

    }

    private void onTeamDetailError(Throwable e) {
        dismissLoading();
        stopRefreshing();
        ToastUtils.show(R.string.data_error_try);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The compact bar appears once the bar has scrolled past half of mRelTop's height. If the
     * height is 600, the threshold is -300: an offset of -350 shows the bar and -200 hides it.
     * Refresh is allowed only at offset 0 or more, so pulling down cannot compete with
     * re-expanding the bar.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset <= -mRelTop.getHeight() / 2) {
            mLlBar.setVisibility(View.VISIBLE);
        } else {
            mLlBar.setVisibility(View.GONE);
        }
        LogUtil.e("zzz", "verticalOffset===" + verticalOffset);
        scrollOffset = verticalOffset;
        mSwipeRefreshLayout.setEnabled(verticalOffset >= 0);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Both bars get top padding equal to the status bar height, so their content clears the
        // status bar once it is made transparent.
        StatusBarUtil.setPaddingTop(this, mToolbar);
        StatusBarUtil.setPaddingTop(this, mRelActionBar);
        StatusBarUtil.transparentStatusBar(this);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * A horizontal drag (ACTION_MOVE) turns refresh off so the swipe is not taken as a pull. On
     * release or cancel, the third tab keeps refresh off; the other tabs get it back only when the
     * bar is fully expanded. Returning false leaves the touch to the pager.
     */
    private boolean onViewPagerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mSwipeRefreshLayout.setEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!CollectionUtil.isEmpty(tabTitles)) {
                    if (tabTitles.get(currentTab).equals(LanguageUtils.handleLanguageText("成员"))) {
                        mSwipeRefreshLayout.setEnabled(false);
                    } else if (scrollOffset >= 0) {
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                }
                break;
        }
        return false;
    }

    private void collapseAppBar() {
        // Animates the bar to its collapsed state; this is the third tab's filter callback.
        mAppBarLayout.setExpanded(false, true);
    }

    /**
     * Tabs are matched by title, not by index. the loaded flags make the first visit load its data once,
     * and later visits reload nothing. Pull-to-refresh goes through refreshCurrentTab instead.
     */
    private void loadCurrentTabData() {
        // Refresh is re-enabled first, and the third-tab branch turns it off again. Each flag is
        // set to true after the check, so a later selection of the same tab skips the load.
        mSwipeRefreshLayout.setEnabled(true);
        if (tabTitles.get(currentTab).equals(LanguageUtils.handleLanguageText(R.string.schedule))) {
            if (!scheduleFragment.dataLoaded) {
                scheduleFragment.initTeamSchedule();
            }
            scheduleFragment.dataLoaded = true;
        } else if (tabTitles.get(currentTab).equals(LanguageUtils.handleLanguageText(R.string.stats))) {
            if (!dataFragment.initialized) {
                dataFragment.getTeamDataOrPlayerData();
            }
            dataFragment.initialized = true;
        }  else if (tabTitles.get(currentTab).equals(LanguageUtils.handleLanguageText("成员"))) {
            mSwipeRefreshLayout.setEnabled(false);
        }

    }

    /**
     * Runs on pull-to-refresh. The schedule reload passes true, the stats tab reloads in full, and
     * the fourth tab calls freshFragment. The third tab has no branch, so a pull there reloads
     * only the header detail.
     */
    private void refreshCurrentTab() {
        if (CollectionUtil.isEmpty(tabTitles)) {
            return;
        }
        if (tabTitles.get(currentTab).equals(LanguageUtils.handleLanguageText(R.string.schedule))) {
            if (scheduleFragment != null) {
                scheduleFragment.getTeamSchedule(true);
            }
        } else if (tabTitles.get(currentTab).equals(LanguageUtils.handleLanguageText(R.string.stats))) {
            if (dataFragment != null) {
                dataFragment.getTeamDataOrPlayerData();
            }
        } else if (tabTitles.get(currentTab).equals(LanguageUtils.handleLanguageText("资料"))) {
            if (infoFragment != null) {
                infoFragment.freshFragment();
            }
        }
    }

    /**
     * Runs after every successful detail response, repainting the header and follow state from
     * teamDetail. Tabs are built only the first time, since dataLoaded is true afterwards.
     */
    private void bindTeamInfo() {
        refreshFollowState();
        mTvTeamFans.setTypeface(TypefaceUtil.get(this, "DIN-Bold.otf"));
        // The settings icon is shown only when the detail reports the viewer as a team admin.
        mIvSetting.setVisibility(teamDetail.isTeamAdmin() ? View.VISIBLE : View.GONE);
        LogoGlide.team(teamDetail.getLogoUrl()).into(mIvTeamLogo);
        LogoGlide.team(teamDetail.getLogoUrl()).into(mIvTeamLogoBar);
        mTvTeamName.setText(teamDetail.getTeamName());
        mTvTeamNameBar.setText(teamDetail.getTeamName());
        // An empty introduction falls back to a fixed placeholder text.
        mTvTeamIntro.setText(StringUtil.isEmpty(teamDetail.getIntroduction()) ? LanguageUtils.handleLanguageText("暂无简介") : teamDetail.getIntroduction());
        if (!dataLoaded) {
            setupTabs();
        }
    }

    private void showCancelFollowConfirm() {
        // Confirming runs cancelFollow; the cancel action is an empty lambda, so it only closes
        // the popup.
        new XPopup.Builder(this)
                .asConfirm("", LanguageUtils.handleLanguageText(R.string.sure_to_cancel_team),
                        LanguageUtils.handleLanguageText(R.string.cancel), LanguageUtils.handleLanguageText(R.string.confirm), this::cancelFollow,
                        () -> {
                        }, false, R.layout.popup_center_impl_confirm).show();
    }

    /**
     * A fansButton value of 1 gives the grey background, light text and the followed label; any
     * other value gives the orange background and the follow label. The fan count is shown as a
     * plain number.
     */
    private void refreshFollowState() {
        mTvFollow.setBackgroundResource(teamDetail.getFansButton() == 1
                ? R.drawable.shape_80666666_16 : R.drawable.shape_ff6221_16);
        mTvFollow.setTextColor(AppUtils.getColor(teamDetail.getFansButton() == 1
                ? R.color.color_f7f7f7 : R.color.colorWhite));
        mTvFollow.setLanguageText(teamDetail.getFansButton() == 1
                ? R.string.followed : R.string.follow);
        mTvTeamFans.setText(String.valueOf(teamDetail.getFansCount()));
    }

    @OnClick({R.id.mIvTeamLogo, R.id.mTvFollow, R.id.mTvTeamFans, R.id.mIvSetting, R.id.mIvShare})
    public void onClick(View view) {
        // Every handled view needs teamDetail, so a click before the first successful load only
        // shows a toast.
        if (teamDetail == null) {
            ToastUtils.show(R.string.data_error_try);
            return;
        }
        switch (view.getId()) {
            case R.id.mIvSetting:
                Intent intent = new Intent(this, TeamSettingActivity.class);
                // Unlike start, which passes a long, this passes the id to the settings screen as
                // a String.
                intent.putExtra("teamId", String.valueOf(teamDetail.getTeamId()));
                startActivity(intent);
                break;
            case R.id.mIvShare:
                UMImage umImage;
                // Falls back to the bundled circle logo when the team has no logo URL; otherwise
                // the URL goes through ImageUrlUtils first. The same image is passed twice to
                // initShare.
                if (StringUtil.isEmpty(teamDetail.getLogoUrl())) {
                    umImage = new UMImage(this, R.drawable.icon_logo_circle);
                } else {
                    umImage = new UMImage(this, ImageUrlUtils.handleImageUrl(teamDetail.getLogoUrl()));
                }
                ShareManager.getInstance().initShare(this, umImage, umImage);
                ShareManager.getInstance().setIsTeamMember(false);
                ShareManager.getInstance().setParamsType("team");
                ShareManager.getInstance().setTeamId(teamDetail.getTeamId());
                ShareContentManager.getInstance().setTeamHomeShareInfo(teamDetail.getTeamName(), teamDetail.getTeamId());
                ShareManager.getInstance().showShareWindow(1);
                break;
            case R.id.mIvTeamLogo:
                // The preview opens only when a logo URL exists.
                if (StringUtil.isNotEmpty(teamDetail.getLogoUrl())) {
                    Intent in = new Intent(this, PicturePreviewActivity.class);
                    in.putExtra("url", teamDetail.getLogoUrl());
                    in.putExtra("type", "team");
                    startActivity(in);
                }
                break;
            case R.id.mTvFollow:
                // When this check returns true, the click ends here and the follow state is left
                // unchanged.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
                    return;
                }
                // A value of 2 sends a follow request; any other value asks to confirm the cancel
                // first.
                if (teamDetail.getFansButton() == 2) {
                    follow();
                } else {
                    showCancelFollowConfirm();
                }
                break;
            case R.id.mTvTeamFans:
                // Passes the same 2 that the follow and unfollow calls give FriendManager.
                FanActivity.start(this, 2, teamDetail.getTeamId());
                break;
            default:
                break;
        }
    }

    /**
     * The listener is installed on the shared manager before removeFriend, so the result reaches
     * this activity. On success the count is lowered but floored at zero: 5 becomes 4, while 0
     * stays 0. The button is then repainted from the updated teamDetail.
     */
    private void cancelFollow() {
        showLoading();
        FriendManager.getInstance().setListener(new FriendListener() {
            @Override
            public void error(String errorMessage) {
                dismissLoading();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void success() {
                dismissLoading();
                teamDetail.setFansButton(2);
                if (teamDetail.getFansCount() > 0L) {
                    teamDetail.setFansCount(teamDetail.getFansCount() - 1L);
                } else {
                    teamDetail.setFansCount(0L);

                }
                refreshFollowUi(TeamHomeActivity.this);
            }

            @Override
            public void exception(Throwable e) {
                dismissLoading();
                ErrorUtil.toast(e);
            }
        });
        FriendManager.getInstance().removeFriend(teamDetail.getTeamId(), 2);
    }

    private void stopRefreshing() {
        // Stops the spinner only while it is actually running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_home;
    }

    /**
     * Without a network, the toast is shown and the spinner is stopped at once, with no request.
     * Otherwise the header detail and the current tab reload side by side; the detail callbacks
     * stop the spinner.
     */
    @Override
    public void onRefresh() {
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.network_error_try);
            stopRefreshing();
            return;
        }
        loadTeamDetail();
        refreshCurrentTab();

    }

    /**
     * Mirrors cancelFollow: on success fansButton becomes 1 and the count goes up by one, so 10
     * becomes 11.
     */
    private void follow() {
        showLoading();
        FriendManager.getInstance().setListener(new FriendListener() {
            @Override
            public void error(String errorMessage) {
                dismissLoading();
                ToastUtils.show(errorMessage);
            }

            @Override
            public void success() {
                dismissLoading();
                teamDetail.setFansButton(1);
                teamDetail.setFansCount(teamDetail.getFansCount() + 1L);
                refreshFollowUi(TeamHomeActivity.this);

            }

            @Override
            public void exception(Throwable throwable) {
                dismissLoading();
                ErrorUtil.toast(throwable);
            }
        });
        FriendManager.getInstance().addFriend(teamDetail.getTeamId(), 2, teamDetail.getTeamName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener on the shared manager, so a late follow result does not call into
        // this finished activity.
        FriendManager.getInstance().setListener(null);
    }


    /**
     * These static helpers give other classes access to private members and methods of a given
     * activity instance.
     */
    public static void refreshFollowUi(TeamHomeActivity activity) {
        activity.refreshFollowState();
    }

    public static TeamDetailEntry getTeamEntry(TeamHomeActivity activity) {
        return activity.teamDetail;
    }

    public static List getTabTitles(TeamHomeActivity activity) {
        return activity.tabTitles;
    }

    public static void loadCurrentTab(TeamHomeActivity activity) {
        activity.loadCurrentTabData();
    }

    /**
     * Changes only the stored index; the pager is not moved and no data is loaded. The position is
     * returned unchanged.
     */
    public static int setCurrentTab(TeamHomeActivity activity, int position) {
        activity.currentTab = position;
        return position;
    }
}
