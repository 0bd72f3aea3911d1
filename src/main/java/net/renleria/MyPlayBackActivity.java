/*
 * Shows two PlayBackFragment pages for one uid in a ViewPager, with a tab indicator whose titles
 * carry counts. initData sets up the toolbar, reads the uid extra and requests count info from
 * LeagueService. When the response arrives, initIndicator builds two tab titles from the total and
 * paid counts, and initFragments creates the two pages once and attaches them to the pager. The
 * pager's page-change listener forwards scroll and selection events to the indicator so the tabs
 * follow swipes, while a tab click moves the pager. onDestroy removes that listener.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.common.BaseActivity;
import net.renleria.fragment.PlayBackFragment;
import net.renleria.fragment.adapter.CommonViewPagerAdapter;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;

public class MyPlayBackActivity extends BaseActivity {

    /**
     * Tab count reported to the navigator; it must match the two fragments that initFragments
     * adds.
     */
    public static final int PAGE_COUNT = 2;
    /**
     * The uid travels as a String even though startActivity takes a long.
     */
    public static final String EXTRA_UID = "EXTRA_UID";
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.fragment_premium_camera_indicator)
    public MagicIndicator mPremiumIndicator;
    @BindView(R.id.fragment_premium_camera_view_pager)
    public ViewPager mPremiumViewPager;
    /**
     * Resource strings and colours are filled in by MyPlayBackActivity_ViewBinding together with
     * the views.
     */
    @BindString(R.string.renleria_playback)
    public String mTitle;
    @BindString(R.string.renleria_premium_self_camera_count_format_text)
    public String mSelfCountFormatString;
    @BindString(R.string.renleria_premium_has_buy_camera_count_format_text)
    public String mBuyCountFormatString;
    @BindColor(R.color.renleria_common_color_black)
    public int mCommonBlackColor;
    @BindColor(R.color.renleria_common_color_orange)
    public int mCommonOrangeColor;

    /**
     * Read from the intent in initData; it is null if the extra is absent, and is passed as is to
     * both fragments.
     */
    public String uid;

    /**
     * Created in initData only if null, and filled only while empty, so repeated count responses
     * never add duplicate pages.
     */
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.renleria_activity_playback;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    private void initTitleView() {
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        mToolbarTitle.setText(mTitle);
    }

    public static void startActivity(Context context, long uid){
        Intent starter = new Intent(context, MyPlayBackActivity.class);
        // For example, uid 42 is stored as "42", the form initData reads back.
        starter.putExtra(EXTRA_UID, String.valueOf(uid));
        context.startActivity(starter);
    }

    private void checkSsoAuth() {
        // A null response leaves the indicator and pages unbuilt, and errors are only printed.
        LeagueService.getInstance()
                .getUserPlaybackCountInfo()
                .subscribe(back -> {
                    if (back == null) {
                        return;
                    }

                    // Each response rebuilds the navigator with the latest counts, but the
                    // fragments are created only on the first one.
                    initIndicator(back.getTotalCount(), back.getPaidCount());
                    initFragments();
                }, Throwable::printStackTrace);
    }

    private void initFragments() {

        if (fragments.isEmpty()) {

            // Page 0 is created with false and page 1 with true; this order must match
            // initIndicator, where index 0 uses the self format with the total count.
            PlayBackFragment selfFragment = PlayBackFragment.newInstance(false, uid);
            PlayBackFragment buyFragment = PlayBackFragment.newInstance(true, uid);
            fragments.add(selfFragment);
            fragments.add(buyFragment);

            setupViewPager();
        }
    }

    private void setupViewPager() {
        CommonViewPagerAdapter mCommonViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);
        mPremiumViewPager.setAdapter(mCommonViewPagerAdapter);
        // The limit equals the page count (2), so both pages stay alive while switching.
        mPremiumViewPager.setOffscreenPageLimit(fragments.size());
        mPremiumViewPager.setCurrentItem(0);
        // Added only once, because setupViewPager runs only from the guarded first fill.
        mPremiumViewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Relays each pager callback to the indicator unchanged, keeping the tab highlight in step
     * with swipes.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPremiumIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mPremiumIndicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mPremiumIndicator.onPageScrollStateChanged(state);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleView();

        // Read before the counts request, since the fragments built from that response need uid.
        uid = getIntent().getStringExtra(EXTRA_UID);
        // Kept if already set, so a second initData keeps the existing pages.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        checkSsoAuth();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Called after super; the pager field must still be bound at this point.
        mPremiumViewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    private void initIndicator(int selfCount, int buyCount) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lays the two titles out across the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                if (index == 0) {
                    // The format must accept one integer: with a format holding %d and selfCount
                    // 5, the tab shows that text with 5 in place.
                    titleView.setText(String.format(mSelfCountFormatString, selfCount));
                } else {
                    titleView.setText(String.format(mBuyCountFormatString, buyCount));
                }
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
                titleView.setNormalColor(mCommonBlackColor);
                titleView.setSelectedColor(mCommonOrangeColor);
                // A tab click moves the pager to that index with animation, and the listener then
                // updates the indicator.
                titleView.setOnClickListener(v -> mPremiumViewPager.setCurrentItem(index,true));
                badgePagerTitleView.setInnerPagerTitleView(titleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is supplied, so only the title colours mark the selected tab.
                return null;
            }
        });

        mPremiumIndicator.setNavigator(commonNavigator);
    }
}
