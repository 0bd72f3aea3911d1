/*
 * Base fragment that builds a match page's tab pager from a Schedule and owns a lazily created
 * loading dialog. initFragmentPager chooses which child fragments to include from the match status
 * string and the show-live flag, then installs them in a ViewPager. It mirrors page events onto a
 * MagicIndicator and turns the SwipeRefreshLayout off while the pager is dragged, so horizontal
 * swipes don't trigger a refresh. Finally it opens on a tab picked by the same status.
 */
package net.renleria.scrollayout;

import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.fragment.LivingFragment;
import net.renleria.fragment.ScheduleSupportContainerFragment;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.scheduleIntro.ScheduleIntroFragment;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment;
import net.renleria.view.CustomProgressDialog;

public abstract class ScheduleBasePagerFragment extends Fragment implements LivingFragment.OnArticleSelectedListener {

    public LivingFragment livingFragment;
    public ScheduleSupportContainerFragment supportFragment;
    public ScheduleIntroFragment introFragment;
    public ScheduleDataWebFragment dataWebFragment;
    public ArrayList<Fragment> fragments;
    public CustomProgressDialog loadingDialog;
    /**
     * Kept so that a repeated initFragmentPager call removes the previous listener instead of
     * stacking a second one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public void dismissLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void initFragmentPager(ViewPager viewPager, Schedule schedule, SwipeRefreshLayout mSwipeRefreshLayout,
                                  MagicIndicator magicIndicator, int totalScroll) {
        // Tab order is live (if shown), data, support, intro; a match with status "before" gets
        // only support and intro.
        fragments = new ArrayList<>();
        // 非赛前展示直播和数据tab
        if (!"before".equals(schedule.getMatchStatus())) {
            if (schedule.isShowLive()) {
                livingFragment = new LivingFragment(schedule, schedule.getScheduleId() + "",
                        schedule.getMatchStatus());
                livingFragment.setOnArticleSelectedListener(this);
                fragments.add(livingFragment);
            }
            dataWebFragment = ScheduleDataWebFragment.newInstance(schedule, 1);
            fragments.add(dataWebFragment);
            dataWebFragment.setTotalScroll(totalScroll);
        }

        supportFragment = ScheduleSupportContainerFragment.newInstance(schedule.getScheduleId(),
                schedule.getHomeTeamName(), schedule.getAwayTeamName());
        fragments.add(supportFragment);

        introFragment = ScheduleIntroFragment.newInstance(schedule);
        fragments.add(introFragment);

        viewPager.setAdapter(new ScheduleFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // The offscreen limit equals the tab count, so every page stays created once loaded
        // instead of being destroyed when scrolled away; with four tabs the limit is 4.
        viewPager.setOffscreenPageLimit(fragments.size());
        if (null != pageChangeListener) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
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
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);


        // Returning false leaves every event to the ViewPager itself, so this listener only
        // toggles refresh. The catches guard against a null SwipeRefreshLayout argument. CANCEL
        // re-enables refresh just as UP does, so an interrupted drag does not leave refresh off.
        viewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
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
                        mSwipeRefreshLayout.setEnabled(true);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return false;
        });

        // indexOf returns -1 for a tab that is not in the list. Example: status "on" without live
        // gives data, support, intro, and index 0 is selected. Any other status lands on intro,
        // which is always present.
        if ("after".equals(schedule.getMatchStatus())) {
            viewPager.setCurrentItem(fragments.indexOf(dataWebFragment));
        } else if ("on".equals(schedule.getMatchStatus())) {
            if (schedule.isShowLive()) {
                viewPager.setCurrentItem(fragments.indexOf(livingFragment));
            } else {
                viewPager.setCurrentItem(fragments.indexOf(dataWebFragment));
            }
        } else {
            viewPager.setCurrentItem(fragments.indexOf(introFragment));
        }
    }

    public void showLoadingDialog() {
        if (null == loadingDialog) {
            // Created once and reused on later calls.
            loadingDialog = CustomProgressDialog.createDialog(requireActivity(), false);
        }
        // The isFinishing check avoids showing a dialog for a closing activity; requireActivity
        // throws IllegalStateException when the fragment is not attached.
        if (!loadingDialog.isShowing() && !requireActivity().isFinishing() ) {
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }
}
