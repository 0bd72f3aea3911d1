/*
 * Shows two ScheduleContributionFragment pages for one schedule, a contribution ranking and a
 * player ranking, in a ViewPager titled by a two-item MagicIndicator navigator. onCreateView reads
 * the arguments set by newInstance and then builds the indicator and the pager. The pager's
 * listener keeps currentPage and the indicator in step. After a state restore the page references
 * are taken again from the adapter, and onRefresh forwards a refresh to the page currentPage
 * names.
 */
package net.renleria.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.renleria.R;
import net.renleria.scrollayout.ScheduleFragmentPagerAdapter;
import net.renleria.view.ScheduleContributionPagerTitleView;

/**
 * 描述 赛事打赏容器 包括贡献排行 & 球员排行
 */
public class ScheduleSupportContainerFragment extends RefreshFragment {

    /**
     * Bundle keys written by newInstance and read back by readArguments.
     */
    public static final String EXTRA_SCHEDULE_ID = "extra_schedule_id";
    public static final String EXTRA_SCHEDULE_HOME_TEAM_NAME = "extra_schedule_home_team_name";
    public static final String EXTRA_SCHEDULE_AWAY_TEAM_NAME = "extra_schedule_away_team_name";

    @BindView(R.id.fragment_schedule_container_indicator)
    public MagicIndicator mScheduleIndicator;

    @BindView(R.id.fragment_schedule_container_view_pager)
    public ViewPager mSchedulePager;

    @BindColor(R.color.renleria_common_color_orange)
    public int mIndicatorOrangeColor;

    @BindColor(R.color.renleria_common_color_black)
    public int mIndicatorNormalColor;

    @BindString(R.string.renleria_common_gift_contribution_list)
    public String mContributionRankText;

    @BindString(R.string.renleria_common_gift_player_rank_list)
    public String mPlayerRankText;

    public long scheduleId;

    public String homeTeamName;

    public String awayTeamName;

    /**
     * Handed to the pager adapter in initViewPager; index 0 holds the contribution page and index
     * 1 the player rank page, matching the indicator titles.
     */
    public List<ScheduleContributionFragment> fragments;

    public ScheduleContributionFragment contributionFragment;

    public ScheduleContributionFragment playerRankFragment;

    /**
     * Set in onPageScrolled, not onPageSelected, so during a swipe it names the leftmost visible
     * page. Dragging from page 0 toward 1 keeps it at 0 until the pager settles on 1, while
     * dragging back from 1 sets it to 0 as soon as page 0 shows.
     */
    public int currentPage;

    /**
     * Values go into the argument bundle; a fragment built without this method has null arguments,
     * and readArguments fails.
     */
    public static ScheduleSupportContainerFragment newInstance(long scheduleId, String homeTeamName, String awayTeamName) {
        ScheduleSupportContainerFragment fragment = new ScheduleSupportContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_SCHEDULE_ID, scheduleId);
        bundle.putString(EXTRA_SCHEDULE_HOME_TEAM_NAME, homeTeamName);
        bundle.putString(EXTRA_SCHEDULE_AWAY_TEAM_NAME, awayTeamName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule_support_container, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow bind, since readArguments builds the indicator and pager from the bound
        // views, colors and strings.
        readArguments();
        return rootView;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The pager state is restored by now. Keep the page instances the adapter really shows,
        // since the child manager may hold restored ones instead of those built in initViewPager().
        PagerAdapter adapter = mSchedulePager.getAdapter();
        // The adapter was set during onCreateView, before this callback, so getAdapter is
        // non-null. startUpdate and finishUpdate bracket the instantiateItem calls as PagerAdapter
        // expects, and the casts assume both positions hold ScheduleContributionFragment.
        adapter.startUpdate(mSchedulePager);
        contributionFragment = (ScheduleContributionFragment) adapter.instantiateItem(mSchedulePager, 0);
        playerRankFragment = (ScheduleContributionFragment) adapter.instantiateItem(mSchedulePager, 1);
        adapter.finishUpdate(mSchedulePager);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        contributionFragment = ScheduleContributionFragment.newInstance(1, scheduleId, homeTeamName, awayTeamName);
        playerRankFragment = ScheduleContributionFragment.newInstance(2, scheduleId, homeTeamName, awayTeamName);
        fragments.add(contributionFragment);
        fragments.add(playerRankFragment);
        ScheduleFragmentPagerAdapter adapter = new ScheduleFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mSchedulePager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild either
        // one.
        mSchedulePager.setOffscreenPageLimit(2);

        mSchedulePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
                mScheduleIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mScheduleIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mScheduleIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 2 and must match the pager's page count, since each title passes its
                // index straight to setCurrentItem.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScheduleContributionPagerTitleView simplePagerTitleView
                        = new ScheduleContributionPagerTitleView(context, mIndicatorNormalColor, mIndicatorOrangeColor);
                if (index == 0) {
                    simplePagerTitleView.setText(mContributionRankText);
                } else {
                    simplePagerTitleView.setText(mPlayerRankText);
                }
                // Smooth-scrolls the pager, and the pager's listener then moves the indicator.
                simplePagerTitleView.setOnClickListener(view -> mSchedulePager.setCurrentItem(index, true));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the title views mark the selection through the normal and
                // orange colors.
                return null;
            }
        });
        mScheduleIndicator.setNavigator(commonNavigator);
    }

    private void readArguments() {
        // Missing keys give a scheduleId of 0 and null team names, which are passed to both pages
        // unchanged.
        scheduleId = getArguments().getLong(EXTRA_SCHEDULE_ID, 0L);
        homeTeamName = getArguments().getString(EXTRA_SCHEDULE_HOME_TEAM_NAME);
        awayTeamName = getArguments().getString(EXTRA_SCHEDULE_AWAY_TEAM_NAME);
        initIndicator();
        initViewPager();
        // Resets to the first page each time the view is built, matching the pager's initial item.
        currentPage = 0;
    }

    @Override
    public void onRefresh() {
        // Only the page currently shown is refreshed; the null checks cover a refresh that arrives
        // before the pages exist.
        if (currentPage == 0) {
            if (contributionFragment != null) {
                contributionFragment.freshFragment();
            }
        } else {
            if (playerRankFragment != null) {
                playerRankFragment.freshFragment();
            }
        }
    }
}
