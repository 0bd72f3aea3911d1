/*
 * Shows one competition zone: a collapsing header with the competition, zone status, dates, sites
 * and group chips, above six league tabs in a ViewPager. initViews reads the intent extras and
 * calls loadZoneInfo. onZoneInfoLoaded caches the zone in zoneInfo, fills the header through
 * bindZoneInfo, and either fetches the current league's detail or builds the tabs at once. The
 * tabs read leagueDetail when they are built, so on a first load they are created only after the
 * detail request has succeeded or failed. The share, enroll, zone-list and address actions all
 * read the shared zoneInfo, and each does nothing, or shows a toast, until it is loaded.
 */
package net.renleria.competition;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.bean.param.LeagueIdParam;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import app.core.api.service.HomeApiService;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import support.core.config.UrlConstants;
import app.common.language.LanguageUtils;
import net.renleria.leaguepage.HonorFragment;
import net.renleria.leaguepage.LeagueDataFragment;
import net.renleria.leaguepage.LeagueFeedFragment;
import net.renleria.leaguepage.LeagueScheduleFragment;
import net.renleria.leaguepage.LeagueStandingFragment;
import net.renleria.leaguepage.team.LeagueTeamFragment;
import net.renleria.model.LeagueDetailEntry;
import net.renleria.model.LeagueSeasonEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.util.CollectionUtil;
import shared.core.util.DateUtils;
import net.renleria.util.LogoGlide;
import app.common.util.ImageUrlUtils;
import net.renleria.util.GsonUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.tools.TitleTextUtils;
import net.renleria.util.AppUtils;
import net.renleria.view.ScaleTransitionPagerTitleView;
import net.renleria.view.ShareImgFilterPop;
import net.renleria.view.ShareTypePop;
import net.renleria.view.WALanguageTextView;
import net.renleria.view.round.RoundedImageView;
import net.renleria.woaobi.CommonViewPagerAdapter;

/**
 * Also acts as the schedule tab's MoveTopInterface, so that tab can ask the activity to collapse
 * the header through scrollDistance.
 */
public class CompZoneActivity extends BaseActivity implements LeagueScheduleFragment.MoveTopInterface {

    @BindView(R.id.comp_tv_zoneName)
    public TextView compTvZoneName;

    @BindView(R.id.mMagicIndicator)
    public MagicIndicator mMagicIndicator;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    @BindView(R.id.comp_iv_compLogo)
    public RoundedImageView compIvCompLogo;

    @BindView(R.id.comp_tv_compName)
    public TextView compTvCompName;

    @BindView(R.id.comp_divider)
    public View mCompDivider;

    @BindView(R.id.ivShareImg)
    public ImageView ivShareImg;

    @BindView(R.id.comp_tv_status)

    public WALanguageTextView compTvStatus;

    @BindView(R.id.comp_tv_time)

    public TextView compTvTime;

    @BindView(R.id.comp_tv_address)

    public TextView compTvAddress;

    @BindView(R.id.comp_ll_status)

    public LinearLayout compLlStatus;

    @BindView(R.id.comp_tv_enroll)

    public TextView compTvEnroll;

    @BindView(R.id.comp_rel_address)

    public RelativeLayout compRelAddress;

    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;

    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.comp_rel_top_bg)
    public RelativeLayout compRelTopBg;

    @BindView(R.id.comp_tv_toolbar_compName)
    public TextView compTvToolbarCompName;

    @BindView(R.id.comp_ll_zoneName)
    public LinearLayout compLlZoneName;

    @BindView(R.id.comp_ll_compLogo)
    public LinearLayout compLlCompLogo;

    @BindView(R.id.comp_ll_address_arrow)
    public LinearLayout compLlAddressArrow;

    @BindView(R.id.comp_iv_address_expand)
    public ImageView compIvAddressExpand;

    @BindView(R.id.comp_tv_address_expand)
    public TextView compTvAddressExpand;

    @BindView(R.id.comp_tv_hot)

    public TextView compTvHot;

    @BindView(R.id.mCollapsingToolbarLayout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.comp_rel_back)
    public RelativeLayout compRelBack;

    @BindView(R.id.zone_rel_share)
    public RelativeLayout zoneRelShare;

    @BindView(R.id.zone_rel_close)
    public RelativeLayout zoneRelClose;

    @BindView(R.id.comp_ll_hot)

    public LinearLayout compLlHot;

    @BindView(R.id.comp_rel_zone_info)

    public RelativeLayout compRelZoneInfo;
    /**
     * Adapter for the horizontal group chips; it is created only when a non-zero zoneId arrives,
     * so bindZoneInfo checks it for null.
     */
    private ZoneGroupAdapter groupAdapter;
    /**
     * Null until the first zone response succeeds; every click branch that reads it checks it
     * first.
     */
    private CompZoneEntry zoneInfo;
    /**
     * Tab labels, kept index-for-index with fragments; refreshCurrentFragment finds a tab by
     * comparing its localized label, not by its index.
     */
    private List<String> titles = new ArrayList<>();;
    /**
     * Index of the page last reported by onPageSelected, used to look up its title in
     * refreshCurrentFragment.
     */
    private int selectedPosition;
    /**
     * Pages for the ViewPager, added by setupViewPager in the same order as titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HonorFragment honorFragment;
    private LeagueFeedFragment feedFragment;
    private LeagueDataFragment dataFragment;
    private LeagueStandingFragment standingFragment;
    /**
     * League detail for the zone's current league; it stays null when there is no current league
     * or the request fails, and each tab argument has a fallback for that case.
     */
    private LeagueDetailEntry leagueDetail;
    private LeagueScheduleFragment scheduleFragment;
    private LeagueTeamFragment teamFragment;
    private List<LeagueSeasonEntry> leagueSeasons;
    /**
     * JSON for the competition, taken from the intent or filled in by onCompInfoLoaded; it is
     * passed as the "model" parameter to the enroll page.
     */
    private String competitionJson;
    private long zoneId;
    private long groupId;
    /**
     * League and season ids copied from leagueDetail when the share image is tapped; the share
     * pop-ups and share URLs read them later.
     */
    private long shareLeagueId;
    private long shareSeasonId;
    /**
     * Tracks whether the address row shows every site or only the first; it is flipped on each tap
     * of the arrow.
     */
    private boolean addressExpanded = false;
    /**
     * Set when the caller passed formCompHome; tapping the competition logo then finishes this
     * screen instead of opening a new competition page.
     */
    private boolean formCompHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comp_zone;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Any of these extras that is absent falls back to 0, null or false; groupId is only
        // written by the four-argument start overload.
        zoneId = getIntent().getLongExtra("zoneId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        competitionJson = getIntent().getStringExtra("competitionJsonStr");
        formCompHome = getIntent().getBooleanExtra("formCompHome", false);
        // Toolbar
        setSupportActionBar(mToolbar);
        // A single space as the collapsing title keeps the layout from drawing a large title; the
        // competition name is shown in compTvToolbarCompName instead.
        mCollapsingToolbarLayout.setTitle(" ");
        // The vertical offset becomes more negative as the bar collapses. For a 400 px header
        // background, the toolbar name appears once the offset reaches -200 and hides again above
        // that.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, vOffset) -> {
            if (vOffset <= -compRelTopBg.getHeight() / 2) {
                compTvToolbarCompName.setVisibility(View.VISIBLE);
            } else {
                compTvToolbarCompName.setVisibility(View.GONE);
            }
        });
        // 头部背景
        Glide.with(this).load(R.drawable.icon_league_bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mCollapsingToolbarLayout.setContentScrim(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        // With a zero zone id, no adapter or request is set up, so the screen stays unfilled.
        if (zoneId != 0) {
            String appLanguageStr = LanguageUtils.getAppLanguageStr(RenleriaApplication.context());
            // The share entry image has an English variant; every other app language gets the
            // default image.
            if (TextUtils.equals(appLanguageStr, "en")) {
                ivShareImg.setImageResource(R.drawable.icon_share_enter_en);
            } else {
                ivShareImg.setImageResource(R.drawable.icon_share_enter);
            }

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            groupAdapter = new ZoneGroupAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(groupAdapter);
            groupAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Taps for which isFastDoubleClick(500) returns true are dropped, so rapid taps
                // cannot open several screens.
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }
                ZoneGroupEntry item = groupAdapter.getItem(position);
                // Tapping the chip of the group already shown does nothing; any other chip starts
                // a new instance of this screen for the same zone and the chosen group.
                if (zoneInfo.getCurrentGroupId() != 0 && zoneInfo.getCurrentGroupId().longValue() == item.getId()) {
                    return;
                }
                start(this, zoneId, item.getId(), false);
            });
            // fromExchange is false here, so the response takes the first-load path in
            // onZoneInfoLoaded.
            loadZoneInfo(false, zoneId, groupId);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Pads the toolbar by the status bar height before making the window transparent, so the
        // toolbar is not drawn under the status bar.
        StatusBarUtil.setPaddingTop(this, mToolbar);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Sends the league view log without waiting for it; the response is ignored and errors are
     * only printed.
     */
    private void recordLeagueLog(long currentLeagueId, long currentSeasonId) {
        HomeApiService.getInstance().addLeagueLog(currentLeagueId, currentSeasonId).subscribe(restCodeResponse -> {
        }, Throwable::printStackTrace);
    }

    private void loadCompInfo() {
        // Runs only when no competition JSON came with the intent; its result is stored in
        // competitionJson for the enroll page.
        HomeApiService.getInstance().getCompInfo(GsonUtil.toJson(new CompetitionIdParam(zoneInfo.getCompetition()))).subscribe(restCodeResponse -> onCompInfoLoaded(restCodeResponse), Throwable::printStackTrace);
    }

    @OnClick({R.id.zone_rel_share, R.id.comp_rel_back, R.id.comp_tv_enroll, R.id.comp_ll_address_arrow, R.id.comp_ll_compLogo, R.id.comp_ll_zoneName, R.id.zone_rel_close, R.id.ivShareImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zone_rel_close:
            case R.id.comp_rel_back:
                finish();
                break;

            // The share image needs league detail, because the share pop-ups are keyed on its
            // league and season ids. Both ids default to 0 when missing.
            case R.id.ivShareImg:
                if (leagueDetail == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                shareLeagueId = leagueDetail.getLeagueId() != 0 ? leagueDetail.getLeagueId() : 0;
                shareSeasonId = leagueDetail.getSeasonId() != null ? leagueDetail.getSeasonId().longValue() : 0;
                // The season list request is not awaited: the dialog opens at once, and
                // leagueSeasons still holds the previous list, or null, until the response
                // arrives.
                loadLeagueSeason();
                showShareDialog();
                break;

            case R.id.zone_rel_share:
                if (zoneInfo == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }

                // 分享url。
                String url = UrlConstants.ZONE_SHARE_URL + "seasonId=" +
                        zoneInfo.getCompetitionSeason() + "&areaId=" + zoneInfo.getId() + "&competitionId=" + zoneInfo.getCompetition();
                ShareContentManager.getInstance().setCompHomeShareInfo(url, zoneInfo.getCompetitionName());
                UMImage uMImage;
                // The competition logo URL is used as the share thumbnail when present; otherwise
                // the bundled round logo is used.
                if (!TextUtils.isEmpty(zoneInfo.getCompetitionLogo())) {
                    uMImage = new UMImage(this, ImageUrlUtils.handleImageUrl(zoneInfo.getCompetitionLogo()));
                } else {
                    uMImage = new UMImage(this, R.drawable.icon_logo_circle);
                }
                ShareManager.getInstance().initShare(this, uMImage, null);
                ShareManager.getInstance().setParamsType("zone");
                ShareManager.getInstance().setCompHomeParams(zoneInfo.getCompetitionLogo(), zoneInfo.getCompetitionName(), url);
                ShareManager.getInstance().showShareWindow(1);
                break;
            case R.id.comp_tv_enroll:
                if (zoneInfo == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                // 判断是否已经登录，没有的话就去登录
                if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
                    return;
                }
                // The Flutter enroll page gets the zone id cast to int as "id" and the competition
                // JSON as "model", or an empty string when there is none.
                Map<String, Object> params = new HashMap<>();
                params.put("id", (int) zoneId);
                params.put("model", !TextUtils.isEmpty(competitionJson) ? competitionJson : "");
                RenleriaApplication.getInstance().flutterManager.startFlutterPage("EnrollImm", params);
                break;
            case R.id.comp_ll_zoneName:
                if (zoneInfo == null) {
                    ToastUtils.show(R.string.data_error_try);
                    return;
                }
                loadZoneList();
                break;
            case R.id.comp_ll_compLogo:
                // When the screen was opened from the competition home, going back to it is
                // enough; otherwise a competition page is started for this zone's competition.
                if (formCompHome) {
                    finish();
                } else {
                    if (zoneInfo != null) {
                        CompHomeActivity.start(this, zoneInfo.getCompetition());
                    }
                }
                break;
            case R.id.comp_ll_address_arrow:
                // The arrow only does something when the zone has at least one site, which also
                // keeps the trailing-newline delete below from running on an empty builder.
                if (zoneInfo != null && !CollectionUtil.isEmpty(zoneInfo.getSite())) {
                    // Collapsing puts back the first site, resets the label and turns the arrow
                    // back to 0 degrees over 200 ms.
                    if (addressExpanded) {
                        compTvAddressExpand.setText("更多");
                        compIvAddressExpand.animate().rotation(0).setDuration(200).start();
                        compTvAddress.setText(zoneInfo.getSite().get(0));
                    } else {
                        compTvAddressExpand.setText("收起");
                        // Expanding turns the arrow upside down and joins all sites one per line.
                        compIvAddressExpand.animate().rotation(-180).setDuration(200).start();
                        StringBuilder sb = new StringBuilder();
                        for (String site : zoneInfo.getSite()) {
                            sb.append(site).append("\n");
                        }
                        // Drops the newline added after the last site. For sites A and B, the
                        // builder holds "A\nB\n" and this leaves "A\nB".
                        sb.delete(sb.length() - 1, sb.length());
                        String newAddress = sb.toString();
                        compTvAddress.setText(newAddress);
                    }
                    addressExpanded = !addressExpanded;
                }
                break;
        }
    }

    private void loadZoneInfo(boolean fromExchange, long zoneId, long groupId) {
        // Updates the field so later actions, such as the zone list marking the current zone, use
        // the requested zone.
        this.zoneId = zoneId;
        showLoading();
        ZoneIdParam zoneIdParam;
        // A zero group id sends only the zone id, so the server picks the group; otherwise the
        // group id is sent as a string.
        if (groupId == 0) {
            zoneIdParam = new ZoneIdParam(zoneId);
        } else {
            zoneIdParam = new ZoneIdParam(zoneId, String.valueOf(groupId));
        }
        HomeApiService.getInstance().getZoneInfo(GsonUtil.toJson(zoneIdParam)).subscribe(
                restCodeResponse -> onZoneInfoLoaded(fromExchange, groupId, restCodeResponse), this::onZoneInfoError);
    }

    private void loadLeagueDetail(boolean fromExchange, long leagueId) {
        // fromExchange is passed through to both callbacks so they know whether to build the tabs
        // for the first time or rebuild them.
        HomeApiService.getInstance().getLeagueDetail(GsonUtil.toJson(new LeagueIdParam(String.valueOf(leagueId))))
                .subscribe(restCodeResponse -> onLeagueDetailLoaded(fromExchange, restCodeResponse), throwable -> onLeagueDetailError(fromExchange, throwable));
    }

    private void loadLeagueSeason() {
        HomeApiService.getInstance().getLeagueSeason(GsonUtil.toJson(new LeagueIdParam(String.valueOf(shareLeagueId)))).subscribe(
                restCodeResponse -> onLeagueSeasonLoaded(restCodeResponse), Throwable::printStackTrace);
    }

    private void loadZoneList() {
        showLoading();
        // Lists the zones of this competition season; the result opens the zone picker.
        HomeApiService.getInstance().getZoneList(GsonUtil.toJson(new ZoneListParam(zoneInfo.getCompetitionSeason())))
                .subscribe(restCodeResponse -> onZoneListLoaded(restCodeResponse), throwable -> onZoneListError(throwable));
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is off, so the six titles keep their natural widths and the strip scrolls
        // instead of squeezing them into the screen width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator takes the zone's color string, parsed with Color.parseColor, when
                // one is set; otherwise it uses the fixed dark color resource.
                indicator.setColors(!TextUtils.isEmpty(zoneInfo.getColor()) ? Color.parseColor(zoneInfo.getColor()) : AppUtils.getColor(R.color.color_111111));
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                // MODE_EXACTLY keeps the underline at the fixed 18 dp width whatever the title
                // width; the 11 dp radius rounds the ends of the 4 dp line.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 11));
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // A scale factor of 0.1 makes the selected title grow by a tenth relative to the
                // others while the pages scroll.
                clipPagerTitleView.setScaleFactor(0.1f);
                clipPagerTitleView.setText(TitleTextUtils.getText(titles, index, leagueDetail));
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setNormalColor(AppUtils.getColor(R.color.color_999999));
                clipPagerTitleView.setSelectedColor(AppUtils.getColor(R.color.color_111111));
                // A tapped title selects its page, which then triggers the page listener below.
                clipPagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return clipPagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    private void setupViewPager() {
        // Without a zone, the pager and the indicator are hidden and no tabs are built.
        if (zoneInfo == null) {
            mViewPager.setVisibility(View.GONE);
            mMagicIndicator.setVisibility(View.GONE);
            return;
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mMagicIndicator.setVisibility(View.VISIBLE);
        }
        // Appends to titles and fragments without clearing them, so a rebuild must go through
        // resetAndSetupTabs, which empties both lists first. Six titles are added here, matched
        // one to one by the six fragments below.
        titles.add(LanguageUtils.handleLanguageText(R.string.schedule));
        titles.add(LanguageUtils.handleLanguageText(R.string.label_myaction));
        titles.add(LanguageUtils.handleLanguageText(R.string.record_label));
        titles.add(LanguageUtils.handleLanguageText(R.string.stats));
        titles.add(LanguageUtils.handleLanguageText(R.string.label_honor));
        titles.add(LanguageUtils.handleLanguageText(R.string.teams));
        // The schedule tab gets a null league id when the zone has no current league, while the
        // feed tab below gets an empty string instead.
        String leagueId = zoneInfo.getCurrentLeagueId() != 0 ? String.valueOf(zoneInfo.getCurrentLeagueId()) : null;
        scheduleFragment = new LeagueScheduleFragment(leagueId);
        scheduleFragment.setInterface(this);
        fragments.add(scheduleFragment);

        String newsId = zoneInfo.getCurrentLeagueId() != 0 ? String.valueOf(zoneInfo.getCurrentLeagueId()) : "";
        String newsName = leagueDetail != null && leagueDetail.getLeagueName() != null ? leagueDetail.getLeagueName() : "";
        feedFragment = new LeagueFeedFragment(newsId, newsName);
        fragments.add(feedFragment);
        Bundle bundle = new Bundle();
        bundle.putString("from", "compZone");
        bundle.putLong("leagueId", zoneInfo.getCurrentLeagueId());
        // The format and season are added to the standings arguments only when the detail and that
        // field exist.
        if (leagueDetail != null && leagueDetail.getLeagueFormat() != null) {
            bundle.putString("leagueFormat", leagueDetail.getLeagueFormat());
        }
        if (leagueDetail != null && leagueDetail.getSeasonId() != null) {
            bundle.putLong("leagueSeasonId", leagueDetail.getSeasonId());
        }
        standingFragment = new LeagueStandingFragment();
        standingFragment.setArguments(bundle);
        fragments.add(standingFragment);
        Bundle secBundle = new Bundle();
        secBundle.putString("from", "compZone");
        // The data tab also gets the competition id, and gets a season id of 0 when none is known.
        secBundle.putBoolean("isPass", true);
        secBundle.putLong("leagueId", zoneInfo.getCurrentLeagueId());
        secBundle.putLong("compId", zoneInfo.getCompetition());
        secBundle.putLong("leagueSeasonId", leagueDetail != null && leagueDetail.getSeasonId() != null ? leagueDetail.getSeasonId() : 0);

        dataFragment = new LeagueDataFragment();
        dataFragment.setArguments(secBundle);
        fragments.add(dataFragment);
        Bundle bundle1 = new Bundle();
        bundle1.putLong("leagueId", zoneInfo.getCurrentLeagueId());
        if (leagueDetail != null && leagueDetail.getSeasonId() != null) {
            // The honor tab gets its season id as a string, unlike the long used by the standings
            // and data tabs.
            bundle1.putString("leagueSeasonId", String.valueOf(leagueDetail.getSeasonId()));
        }
        honorFragment = new HonorFragment();
        honorFragment.setArguments(bundle1);
        fragments.add(honorFragment);
        teamFragment = LeagueTeamFragment.newInstance(zoneInfo.getCurrentLeagueId(),
                leagueDetail != null && leagueDetail.getSeasonId() != null && leagueDetail.getSeasonId() != 0 ? leagueDetail.getSeasonId().longValue() : 0);
        fragments.add(teamFragment);
        initNavigator();
        // Using the page count as the offscreen limit keeps all six fragments alive, so switching
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the lazy loads are started by refreshCurrentFragment.
        mViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Forwards the pager's scroll events to the indicator, since the navigator is not bound to
        // the ViewPager in any other way.
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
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
                selectedPosition = position;
                // Picking the stats tab collapses the header with animation, giving that page more
                // room.
                if (!CollectionUtil.isEmpty(titles) && titles.get(selectedPosition).equals((LanguageUtils.handleLanguageText(R.string.stats)))) {
                    mAppBarLayout.setExpanded(false, true);
                }
                if (!CollectionUtil.isEmpty(titles)) {
                    refreshCurrentFragment();
                }
            }
        };
        mViewPager.addOnPageChangeListener(listener);
        mViewPager.setCurrentItem(0);
        // Calls the listener directly, so the indicator state and the first tab's lazy load run
        // right away. This does not depend on whether the pager reports a selection for page 0
        // itself.
        listener.onPageSelected(0);
    }

    private void onCompInfoLoaded(RestCodeResponse restCodeResponse) {
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null) {
            // Stores the competition as JSON only on a 200 response with data; otherwise
            // competitionJson stays empty.
            competitionJson = GsonUtil.toJson((CompInfoEntry) restCodeResponse.getData());
        }
    }

    private void onZoneInfoLoaded(boolean fromExchange, long groupId, RestCodeResponse restCodeResponse) {
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null) {
            // On the first load, the tabs wait for league detail when the zone has a current
            // league and are built at once when it has none. On the exchange path, the existing
            // tabs are replaced.
            zoneInfo = (CompZoneEntry) restCodeResponse.getData();
            if (!fromExchange) {
                if (TextUtils.isEmpty(competitionJson)) {
                    loadCompInfo();
                }
                if (zoneInfo.getCurrentLeagueId() != 0) {
                    loadLeagueDetail(false, zoneInfo.getCurrentLeagueId());
                } else {
                    setupViewPager();
                }
            } else {
                loadLeagueIfPresent(zoneInfo.getCurrentLeagueId());
            }
            // The league view is logged only when both the league id and the season id are
            // non-zero.
            if (zoneInfo.getCurrentLeagueId() != 0 && zoneInfo.getCurrentSeasonId() != 0) {
                recordLeagueLog(zoneInfo.getCurrentLeagueId(), zoneInfo.getCurrentSeasonId());
            }
            bindZoneInfo(groupId);
        } else
            ToastUtils.show(String.valueOf(restCodeResponse.getMessage()));
        // Loading is dismissed on success and on failure alike; the league detail request that may
        // follow shows no loading of its own.
        dismissLoading();
    }

    private void onZoneInfoError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show(R.string.data_error_try);
    }

    private void onLeagueDetailLoaded(boolean fromExchange, RestCodeResponse restCodeResponse) {
        // A failed or empty response leaves leagueDetail as it was, but the tabs are still built
        // or rebuilt.
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null) {
            leagueDetail = (LeagueDetailEntry) restCodeResponse.getData();
        }
        if (!fromExchange) {
            setupViewPager();
        } else {
            resetAndSetupTabs();
        }
    }

    private void onLeagueDetailError(boolean fromExchange, Throwable throwable) {
        dismissLoading();
        // On the first load, the tabs are built without league detail, so the screen still gets
        // its pages; on the exchange path, the current tabs stay.
        if (!fromExchange) {
            setupViewPager();
        }
    }

    private void onLeagueSeasonLoaded(RestCodeResponse restCodeResponse) {
        // An empty or failed season response keeps the previous list.
        if (restCodeResponse.getCode() == 200 && !CollectionUtil.isEmpty((Collection<?>) restCodeResponse.getData())) {
            leagueSeasons = (List<LeagueSeasonEntry>) restCodeResponse.getData();
        }
    }

    private void onZoneListLoaded(RestCodeResponse restCodeResponse) {
        // A failed code, missing data or an empty record list shows the server message when there
        // is one, and otherwise the generic retry message; the picker opens only when there are
        // records.
        if (restCodeResponse.getCode() != 200 || restCodeResponse.getData() == null || CollectionUtil.isEmpty(((RecordsBean<ZoneListEntry>) restCodeResponse.getData()).getRecords())) {
            if (restCodeResponse.getMessage() != null) {
                ToastUtils.show(restCodeResponse.getMessage());
            } else {
                ToastUtils.show(R.string.data_error_try);
            }
        } else {
            showZoneListPop(((RecordsBean<ZoneListEntry>) restCodeResponse.getData()).getRecords());
        }
        dismissLoading();
    }

    private void onZoneListError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show(R.string.data_error_try);
    }

    private void onEnrollCheckLoaded(RestCodeResponse restCodeResponse) {
        // The enroll button is shown only when the server answers 200 with a true value; any other
        // answer hides it.
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null && (boolean) restCodeResponse.getData()) {
            compTvEnroll.setVisibility(View.VISIBLE);
        } else {
            compTvEnroll.setVisibility(View.GONE);
        }
    }

    private void refreshCurrentFragment() {
        // Schedule and feed load once: the loaded flag is set after the first call, so returning
        // to the tab does not reload it. Standings and data instead get setUserVisibleHint(true)
        // on every selection. The honor and team tabs are not handled here.
        if (titles.get(selectedPosition).equals(LanguageUtils.handleLanguageText(R.string.schedule))) {
            if (scheduleFragment != null) {
                if (!scheduleFragment.hasLoaded) {
                    scheduleFragment.initLeagueSchedule();
                }
                scheduleFragment.hasLoaded = true;
            }

        } else if (titles.get(selectedPosition).equals(LanguageUtils.handleLanguageText(R.string.record_label))) {
            if (standingFragment != null) {
                standingFragment.setUserVisibleHint(true);
            }

        } else if (titles.get(selectedPosition).equals(LanguageUtils.handleLanguageText(R.string.stats))) {
            if (dataFragment != null) {
                dataFragment.setUserVisibleHint(true);
            }
        } else if (titles.get(selectedPosition).equals(LanguageUtils.handleLanguageText(R.string.label_myaction))) {
            if (feedFragment != null) {
                if (!feedFragment.isFirstLoad) {
                    feedFragment.getLeagueFeed(true);
                }
                feedFragment.isFirstLoad = true;
            }
        }
    }

    private void loadLeagueIfPresent(Long leagueId) {
        // A null or zero league id clears leagueDetail and rebuilds the tabs without it; any other
        // id fetches the detail first and rebuilds in its callback.
        if (leagueId != null && leagueId != 0) {
            loadLeagueDetail(true, leagueId);
        } else {
            leagueDetail = null;
            resetAndSetupTabs();
        }
    }

    private void resetAndSetupTabs() {
        // Both lists must be emptied before setupViewPager appends to them. The old page listener
        // and adapter are also removed, so the new listener is the only one and the new fragments
        // replace the old set.
        titles.clear();
        fragments.clear();
        mViewPager.clearOnPageChangeListeners();
        mViewPager.setAdapter(null);
        setupViewPager();
    }

    private void bindZoneInfo(long groupId) {
        // The zone name is written only when present, so a null keeps whatever text the view
        // already had.
        if (zoneInfo.getAreaName() != null) {
            compTvZoneName.setText(zoneInfo.getAreaName());
        }
        // The enroll button is tinted with the zone color when one is set; otherwise it gets the
        // default rounded blue background.
        if (!TextUtils.isEmpty(zoneInfo.getColor())) {
            compTvEnroll.setBackground(AppUtils.tintDrawable(compTvEnroll.getBackground(),
                    ColorStateList.valueOf(Color.parseColor(zoneInfo.getColor()))));
        } else {
            compTvEnroll.setBackground(AppUtils.getDrawable(R.drawable.shape_003cff_14));
        }
        compTvCompName.setText(zoneInfo.getCompetitionName());
        compTvToolbarCompName.setText(zoneInfo.getCompetitionName());
        LogoGlide.league(zoneInfo.getCompetitionLogo()).into(compIvCompLogo);
        // A null or zero run type hides both the status row and the enroll button, and the site
        // row is then left as it was.
        if (zoneInfo.getRunType() == null || zoneInfo.getRunType() == 0) {
            compLlStatus.setVisibility(View.GONE);
            compTvEnroll.setVisibility(View.GONE);
        } else {
            if (!CollectionUtil.isEmpty(zoneInfo.getSite())) {
                // The expand arrow is shown only when there are two or more sites; only the first
                // site is shown at first.
                if (zoneInfo.getSite().size() > 1) {
                    compLlAddressArrow.setVisibility(View.VISIBLE);
                } else {
                    compLlAddressArrow.setVisibility(View.GONE);
                }
                compTvAddress.setText(zoneInfo.getSite().get(0));
                compRelAddress.setVisibility(View.VISIBLE);
            } else {
                compRelAddress.setVisibility(View.GONE);
            }
            compLlStatus.setVisibility(View.VISIBLE);
            // The enroll button is hidden before the switch, so only run type 4 can show it again,
            // through the enrollment window and the server check.
            compTvEnroll.setVisibility(View.GONE);
            // 1 shows the finished status with a start to end range; 2 shows the upcoming status
            // with the start date; 3 shows the live status with a deadline; 4 shows the recruiting
            // status. Any other value keeps the row visible without changing its text.
            switch (zoneInfo.getRunType()) {
                case 1:
                    compTvStatus.setLanguageText(R.string.final_status);
                    compTvStatus.setTextColor(AppUtils.getColor(R.color.color_6D7380));
                    compTvStatus.setBackground(AppUtils.getDrawable(R.drawable.shape_f4f5f7_8_white_05));
                    if (!TextUtils.isEmpty(zoneInfo.getRaceStartTime())) {
                        compTvTime.setText(StringUtil.getStringId(R.string.start_date_end_date, DateUtils.ymdFormatDian(zoneInfo.getRaceStartTime()), DateUtils.ymdFormatDian(zoneInfo.getRaceEndTime())));
                    }
                    break;
                case 2:
                    compTvStatus.setLanguageText(R.string.coming);
                    compTvStatus.setTextColor(AppUtils.getColor(R.color.colorWhite));
                    compTvStatus.setBackgroundResource(R.drawable.shape_comp_status_before);
                    compTvTime.setText(!TextUtils.isEmpty(zoneInfo.getRaceStartTime()) ? DateUtils.getTimeInfo(zoneInfo.getRaceStartTime(), "yyyy-MM-dd") : "");
                    break;
                case 3:
                    compTvStatus.setLanguageText(R.string.living);
                    compTvStatus.setTextColor(AppUtils.getColor(R.color.colorWhite));
                    compTvStatus.setBackground(AppUtils.getDrawable(R.drawable.shape_comp_status_on));
                    if (!TextUtils.isEmpty(zoneInfo.getRaceEndTime())) {
                        compTvTime.setText(LanguageUtils.handleLanguageText(R.string.deadline) + "：" + DateUtils.ymdFormatDian(zoneInfo.getRaceEndTime()));
                    }
                    break;
                case 4:
                    // The enroll button depends on the system config window: outside it, or when
                    // the config or either time is missing, the button stays hidden.
                    if (zoneInfo.getSystemConfig() != null && zoneInfo.getSystemConfig().getStartTime() != null && zoneInfo.getSystemConfig().getEndTime() != null) {
                        boolean enroll = DateUtils.insideTwoDate(zoneInfo.getSystemConfig().getStartTime(), zoneInfo.getSystemConfig().getEndTime());
                        //判断报名功能的开启 关闭
                        if (enroll) {
                            // Enroll type 4001 hides the button without asking the server; any
                            // other type asks zoneIsShowEnroll, and onEnrollCheckLoaded decides.
                            if (zoneInfo.getEnrollType() == 4001) {
                                compTvEnroll.setVisibility(View.GONE);
                            } else {
                                HomeApiService.getInstance().zoneIsShowEnroll(GsonUtil.toJson(new CompetitionIdParam(zoneInfo.getCompetition()))).subscribe(restCodeResponse -> onEnrollCheckLoaded(restCodeResponse), Throwable::printStackTrace);
                            }
                        } else {
                            compTvEnroll.setVisibility(View.GONE);
                        }
                    } else {

                        compTvEnroll.setVisibility(View.GONE);
                    }
                    compTvStatus.setLanguageText(R.string.applying);
                    compTvStatus.setTextColor(AppUtils.getColor(R.color.colorWhite));
                    compTvStatus.setBackground(AppUtils.getDrawable(R.drawable.shape_comp_status_applying));
                    // The recruiting time line is written only when both the enroll start and end
                    // times are set.
                    if (!TextUtils.isEmpty(zoneInfo.getEnrollStartTime()) && !TextUtils.isEmpty(zoneInfo.getEnrollEndTime())) {
                        compTvTime.setText(LanguageUtils.handleLanguageText(R.string.recruiting_time) + "：" + StringUtil.getStringId(R.string.start_date_end_date, DateUtils.ymdFormatDian(zoneInfo.getEnrollStartTime()), DateUtils.ymdFormatDian(zoneInfo.getEnrollEndTime())));
                    }
                    break;
            }
        }
        // The chip row and its divider appear only when the zone has groups. The adapter then gets
        // the list, the current group id to highlight and the zone color, or an empty string when
        // there is none.
        if (!CollectionUtil.isEmpty(zoneInfo.getGroups())) {
            if (groupAdapter != null) {
                groupAdapter.setList(zoneInfo.getGroups());
                groupAdapter.selected(zoneInfo.getCurrentGroupId());
                groupAdapter.updateColor(!TextUtils.isEmpty(zoneInfo.getColor()) ? zoneInfo.getColor() : "");
            }
            mCompDivider.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mCompDivider.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollDistance(float percent) {
        mAppBarLayout.setExpanded(false, true);
    }

    private void showShareDialog() {
        new XPopup.Builder(this)
                .asCustom(new ShareTypePop(this) {
                    @Override
                    public void rank() {
                        new XPopup.Builder(CompZoneActivity.this)
                                .enableDrag(false)
                                .asCustom(new ShareImgFilterPop(CompZoneActivity.this, 1, shareLeagueId, shareSeasonId,
                                        leagueSeasons, zoneInfo.getCompetition(), zoneInfo.getCompetitionSeason()))
                                .show();
                    }

                    @Override
                    public void against() {
                        new XPopup.Builder(CompZoneActivity.this).enableDrag(false)
                                .asCustom(new ShareImgFilterPop(CompZoneActivity.this, 2, shareLeagueId, shareSeasonId,
                                        leagueSeasons, zoneInfo.getCompetition(), zoneInfo.getCompetitionSeason())).show();
                    }

                    @Override
                    public void schedule() {
                        WebBrowserStaticActivity.startWeb(CompZoneActivity.this, UrlConstants.LEAGUE_SCHEDULE_URL + "leagueId=" + shareLeagueId +
                                "&seasonId=" + shareSeasonId + "&compId=" + zoneInfo.getCompetition() + "&compSeasonId=" + zoneInfo.getCompetitionSeason());
                    }

                    @Override
                    public void team() {
                        new XPopup.Builder(CompZoneActivity.this).enableDrag(false)
                                .asCustom(new ShareImgFilterPop(CompZoneActivity.this, 0, shareLeagueId, shareSeasonId,
                                        leagueSeasons, zoneInfo.getCompetition(), zoneInfo.getCompetitionSeason())).show();
                    }

                    @Override
                    public void report() {
                        WebBrowserStaticActivity.startWeb(CompZoneActivity.this, UrlConstants.LEAGUE_REPORT_URL + "leagueId=" + shareLeagueId + "&seasonId=" + shareSeasonId + "&compId=" + zoneInfo.getCompetition() + "&compSeasonId=" + zoneInfo.getCompetitionSeason());
                    }


                }).show();
    }

    private void showZoneListPop(List<ZoneListEntry> zoneList) {
        // The picker is given the current zone id and the zone color, or an empty string when
        // there is none.
        ZoneListPop zoneListPop = new ZoneListPop(this, zoneList, zoneId, !TextUtils.isEmpty(zoneInfo.getColor()) ? zoneInfo.getColor() : "") {
            @Override
            public void itemClick(ZoneListEntry data) {
                // Picking the zone already shown does nothing. Another zone opens a new instance
                // of this screen without a group id and with formCompHome false; this screen is
                // not finished.
                if (data.getId() == CompZoneActivity.this.zoneId) {
                    return;
                }
                CompZoneActivity.start(CompZoneActivity.this, data.getId(), false);
            }
        };
        new XPopup.Builder(this).enableDrag(false).asCustom(zoneListPop).show();
    }

    /**
     * The only overload that writes groupId. It also writes competitionId as an int 0 and empty
     * strings for the other text extras.
     */
    public static void start(Context context, long zoneId, long groupId, boolean formCompHome) {
        Intent starter = new Intent(context, CompZoneActivity.class);
        starter.putExtra("competitionId", 0);
        starter.putExtra("zoneId", zoneId);
        starter.putExtra("groupId", groupId);
        starter.putExtra("zoneName", "");
        starter.putExtra("competitionJsonStr", "");
        starter.putExtra("vipInfoJsonStr", "");
        starter.putExtra("formCompHome", formCompHome);
        context.startActivity(starter);
    }

    /**
     * Passes a competitionId of 0 and empty name, competition JSON and VIP strings.
     */
    public static void start(Context context, long zoneId, boolean formCompHome) {
        start(context, 0, zoneId, "", "", "", formCompHome);
    }

    /**
     * Passing competition JSON lets the screen skip the competition info request on its first
     * load.
     */
    public static void start(Context context, long zoneId, String competitionJsonStr, boolean formCompHome) {
        start(context, 0, zoneId, "", competitionJsonStr, "", formCompHome);
    }

    /**
     * Does not write groupId, so initViews reads 0 and the server chooses the group.
     */
    public static void start(Context context, long competitionId, long zoneId, String zoneName, String competitionJsonStr, String vipInfoJsonStr, boolean formCompHome) {
        Intent starter = new Intent(context, CompZoneActivity.class);
        starter.putExtra("competitionId", competitionId);
        starter.putExtra("zoneId", zoneId);
        starter.putExtra("zoneName", zoneName);
        starter.putExtra("competitionJsonStr", competitionJsonStr);
        starter.putExtra("vipInfoJsonStr", vipInfoJsonStr);
        starter.putExtra("formCompHome", formCompHome);
        context.startActivity(starter);
    }

    @Override
    public Handler createHandler() {
        // Returns null, so this screen provides no Handler to the base activity.
        return null;
    }
}
