/*
 * Abstract base fragment that builds a four-page league view (feed, schedule, standings, data) in
 * a ViewPager, links it to a TabLayout and a MagicIndicator, and shows sign-up controls based on
 * the league info. initFragmentPager must run first: it creates the child fragments and adapter,
 * attaches a page-change listener, picks the start page from the schedule count, and starts that
 * page's first load. Each later page selection loads the chosen page on first visit, toggles the
 * static bottom view on LeagueHomeFragment, and reruns TeamInLeagueInit. The listener keeps
 * currentPage, isDragging and lastScrollOffset between callbacks to decide when to notify
 * changeViewCallback.
 */
package net.renleria.leaguepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.fragment.BaseFragment;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.model.LeagueInfoModel;
import net.renleria.network.service.LeagueService;
import net.renleria.scrollayout.LeagueFragmentPagerAdapter;
import net.renleria.teamjoinleague.ChoseSeasonTeamActivity;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.ApplyDialog;

public abstract class BasePagerFragment extends BaseFragment implements LeagueScheduleFragment.MoveTopInterface {
    public LeagueInfoModel leagueInfo;
    protected LeagueFeedFragment feedFragment;
    protected LeagueStandingFragment standingFragment;
    protected LeagueDataFragment dataFragment;
    protected LeagueScheduleFragment scheduleFragment;
    protected LeagueFragmentPagerAdapter pagerAdapter;
    protected ArrayList<Fragment> fragments;
    /**
     * Index of the last selected page. It starts at 0 (feed) and is set to 1 when the league
     * already has schedules. The scroll callback reads it to detect drags that begin on the
     * standings page.
     */
    int currentPage = 0;
    public int pageNum = 1;
    /**
     * Boxed copy of the league's pass flag, set in initFragmentPager and unboxed when passed to
     * TeamInLeagueInit.
     */
    protected Boolean isPass;
    protected LinearLayout signUpLayout;
    protected LinearLayout contentLayout;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Optional receiver of scroll-top values; every call site checks it for null.
     */
    public ChangeViewCallback changeViewCallback = null;
    protected String leagueKey;

    private MagicIndicator magicIndicator;
    /**
     * True only while the scroll state is 1 (dragging); settling and idle states clear it.
     */
    private boolean isDragging = false;
    /**
     * Pixel offset from the previous onPageScrolled call. It starts at -1, so the first positive
     * offset counts as growing.
     */
    private int lastScrollOffset = -1;


    /**
     * 初始化Fragment
     */
    public void initFragmentPager(ViewPager pager, String leagueId, boolean isAdmin, LeagueInfoModel leagueInfo,
                                  TextView tvYellowHint, Button btnFinishion, String leagueKey, LeagueHomeFragment fragment,
                                  TabLayout tabLayout, LinearLayout bottomBtnContainerLy,
                                  TextView tvSignUpEndTime, LinearLayout notJoinedUserInSignUpTimeLayout,
                                  LinearLayout divider, MagicIndicator magicIndicator) {
        // These fields are filled before the pager is wired because the listener, TeamInLeagueInit
        // and bindSignUpClick read signUpLayout, magicIndicator and isPass.
        this.leagueKey = leagueKey;
        this.leagueInfo = leagueInfo;
        this.isPass = leagueInfo.getLeague().getIsPass();
        this.signUpLayout = notJoinedUserInSignUpTimeLayout;
        this.contentLayout = divider;
        this.magicIndicator = magicIndicator;
        fragments = new ArrayList<>();

        feedFragment = new LeagueFeedFragment(leagueId,leagueInfo);
        // The schedule page gets its settings through its constructor and counts as schedule admin
        // only when getIsScheduleAdmin equals 1. setInterface registers this fragment as its
        // MoveTopInterface.
        scheduleFragment = new LeagueScheduleFragment(
                isAdmin,
                leagueInfo.getIsScheduleAdmin() == 1,
                leagueId + "",
                leagueInfo.getScheduleCount(),
                leagueInfo.getLeague().getLeagueShortName(),
                leagueInfo.getAfterScheduleCount(),
                leagueInfo.getLeague().getPersonalUrl(),
                leagueInfo.getLeague().getLeagueFormat(),
                leagueInfo.getLeague().getIsPass(), leagueInfo.getAdminType());
        scheduleFragment.setInterface(this);
        Bundle bundle2 = new Bundle();
        // leagueId must be a decimal number string, because Long.valueOf throws
        // NumberFormatException otherwise.
        bundle2.putLong("leagueId", Long.valueOf(leagueId));
        bundle2.putBoolean("isAdmin", isAdmin);
        bundle2.putBoolean("isPass", leagueInfo.getLeague().getIsPass());
        bundle2.putSerializable("leagueInfo", leagueInfo);
        standingFragment = new LeagueStandingFragment();
        standingFragment.setArguments(bundle2);
        dataFragment = new LeagueDataFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putBoolean("isPass", leagueInfo.getLeague().getIsPass());
        bundle4.putLong("leagueId", Long.valueOf(leagueId));
        dataFragment.setArguments(bundle4);
        // The order of adds fixes the page indices: 0 feed, 1 schedule, 2 standings, 3 data. The
        // listener and selectTab hard-code these numbers, and the tab titles below follow the same
        // order.
        fragments.add(feedFragment);
        fragments.add(scheduleFragment);
        fragments.add(standingFragment);
        fragments.add(dataFragment);

        List<String> tabs = new ArrayList<>();
        tabs.add(this.getString(R.string.label_myaction));
        tabs.add(this.getString(R.string.label_match));
        tabs.add(this.getString(R.string.record_label));
        tabs.add(this.getString(R.string.label_data));

        pagerAdapter = new LeagueFragmentPagerAdapter(this.getChildFragmentManager(), fragments, tabs, leagueInfo.getLeague().getIsPass());
        pager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive whichever page is current, so the isFirstLoad
        // and hasLoaded flags on the pages keep their values while swiping.
        pager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(pager);
        pageChangeListener = createPageChangeListener(leagueId, isAdmin, tvYellowHint, btnFinishion, fragment, bottomBtnContainerLy, tvSignUpEndTime);
        // The listener is added before the start page is set. The isFirstLoad and hasLoaded flags
        // keep a page from loading twice if selection callbacks also run.
        pager.addOnPageChangeListener(pageChangeListener);

        // A null schedule count is read as "0"; a non-numeric string throws NumberFormatException.
        // For example, "5" opens the pager on index 1 (schedule) and loads it there.
        int schedulecount = Integer.parseInt(leagueInfo.getScheduleCount() != null ? leagueInfo.getScheduleCount() : "0");
        if (schedulecount == 0) {
            pager.setCurrentItem(currentPage);
            // The flag is set even when the network check fails, so a later visit through
            // selectTab does not call getLeagueFeed again.
            if (!feedFragment.isFirstLoad && NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                feedFragment.getLeagueFeed(true);
            }
            feedFragment.isFirstLoad = true;
            TeamInLeagueInit(leagueId, leagueInfo, tvYellowHint, btnFinishion, bottomBtnContainerLy, isPass);
        } else {
            currentPage = 1;
            pager.setCurrentItem(currentPage);
            if (!scheduleFragment.hasLoaded && NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                scheduleFragment.initLeagueSchedule();
            }
            scheduleFragment.hasLoaded = true;
            TeamInLeagueInit(leagueId, leagueInfo, tvYellowHint, btnFinishion, bottomBtnContainerLy, isPass);
        }
    }

    /**
     * 初始化报名信息，区分不同情况
     */
    public void TeamInLeagueInit(String leagueId, LeagueInfoModel leagueInfo, TextView tvYellowHint, Button btnFinishion, LinearLayout bottomBtnContainerLy, boolean isPass) {
        // Checks run in order, so a team status of 0 wins before the player status. For example,
        // team 1 and player 0 take the second branch and show the bottom container. When both are
        // -1, the sign-up prompt is bound without changing signUpLayout's visibility. Any other
        // pair shows btnFinishion as "已报名".
        if (leagueInfo.getTeamEnterStatus() == 0) {
            signUpLayout.setVisibility(View.GONE);
            btnFinishion.setVisibility(View.GONE);
            bottomBtnContainerLy.setVisibility(View.VISIBLE);
        } else if (leagueInfo.getPlayerEnterStatus() == 0) {
            signUpLayout.setVisibility(View.GONE);
            btnFinishion.setVisibility(View.GONE);
            bottomBtnContainerLy.setVisibility(View.VISIBLE);
        } else if (leagueInfo.getTeamEnterStatus() == -1 && leagueInfo.getPlayerEnterStatus() == -1) {
            bottomBtnContainerLy.setVisibility(View.GONE);
            btnFinishion.setVisibility(View.GONE);
            tvYellowHint.setText("报名联赛");
            // The league's pass flag goes into bindSignUpClick, which requests the entry info only
            // when that flag is true.
            bindSignUpClick(tvYellowHint, leagueId, isPass);
        } else {
            bottomBtnContainerLy.setVisibility(View.GONE);
            signUpLayout.setVisibility(View.GONE);
            btnFinishion.setVisibility(View.VISIBLE);
            btnFinishion.setText("已报名");
        }
    }

    /**
     * 创建页面切换监听器
     */
    @NonNull
    private ViewPager.OnPageChangeListener createPageChangeListener(String leagueId, boolean isAdmin, TextView tvYellowHint,
                                                                    Button btnFinishion, LeagueHomeFragment fragment,
                                                                    LinearLayout bottomBtnContainerLy, TextView tvSignUpEndTime) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
                // The callback fires only while the user drags on the standings page (current and
                // scrolled position both 2), with the pixel offset strictly larger than last time
                // and the page fraction above 0.7. The value is rounded to 4 places. For example,
                // last offset 500, new offset 520 and v 0.72 give canScrollTop(0.72).
                if (currentPage == 2 && i == 2 && isDragging) {
                    if (lastScrollOffset <= i1) {
                        if (lastScrollOffset < i1) {
                            if (v > 0.7) {
                                if (changeViewCallback != null) {
                                    changeViewCallback.canScrollTop(AppUtils.roundFloat(v, 4));
                                }
                            }
                        }
                    }
                }
                // Stored after the check so the next callback can compare against it.
                lastScrollOffset = i1;
                // bottomCheckingView is static on LeagueHomeFragment and shared. It is hidden only
                // when the pager rests exactly on standings or data (offset 0) and is shown during
                // any scroll in between.
                if ((i == 3 || i == 2) && i1 == 0) {
                    LeagueHomeFragment.bottomCheckingView.setVisibility(View.GONE);
                } else {
                    LeagueHomeFragment.bottomCheckingView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
                // Selecting the data page sends the fixed value 610, unlike the scroll path, which
                // sends a page fraction.
                if (i == 3) {
                    if (changeViewCallback != null) {
                        changeViewCallback.canScrollTop(610);
                    }
                }


                // Any page change closes the data page's popup so it does not stay over another
                // page.
                if (dataFragment != null && dataFragment.popupWindow != null) {
                    dataFragment.popupWindow.dismiss();
                }

                if (i == 3 || i == 2) {
                    LeagueHomeFragment.bottomCheckingView.setVisibility(View.GONE);
                } else {
                    LeagueHomeFragment.bottomCheckingView.setVisibility(View.VISIBLE);
                }

                // currentPage is updated before selectTab so that later scroll callbacks compare
                // against the new page.
                currentPage = i;
                selectTab(i, tvYellowHint, leagueId, btnFinishion, bottomBtnContainerLy);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
                isDragging = i == 1;
            }
        };
    }

    /**
     * 选择Tab时的处理
     */
    private void selectTab(int i, TextView tvYellowHint, String leagueId, Button btnFinishion, LinearLayout bottomBtnContainerLy) {
        // Each index maps to the page order set in initFragmentPager. The feed counts an analytics
        // event and refreshes its top-3 and live data on every visit, but fetches the full feed
        // only on the first visit.
        if (i == 0) {
            if (feedFragment != null) {
                JAnalyticsManager.getInstance().onCountEvent(requireActivity(),"06010");
                feedFragment.requestTop3Data();
                feedFragment.requestLiveFeedData();
                if (!feedFragment.isFirstLoad) feedFragment.getLeagueFeed(true);
                feedFragment.isFirstLoad = true;
            }
        } else if (i == 1) {
            if (!scheduleFragment.hasLoaded) scheduleFragment.initLeagueSchedule();
            scheduleFragment.hasLoaded = true;
        } else if (i == 2) {
            // setUserVisibleHint(true) tells the standings and data pages they are now on screen.
            standingFragment.setUserVisibleHint(true);
            LeagueHomeFragment.bottomCheckingView.setVisibility(View.GONE);
        } else if (i == 3) {
            dataFragment.setUserVisibleHint(true);
            LeagueHomeFragment.bottomCheckingView.setVisibility(View.GONE);
        }
        // Sign-up controls are recomputed on every selection from the stored leagueInfo, which
        // setLeagueInfo may have replaced.
        TeamInLeagueInit(leagueId, leagueInfo, tvYellowHint, btnFinishion, bottomBtnContainerLy, isPass);
    }

    /**
     * 绑定报名按钮点击事件
     */
    private void bindSignUpClick(TextView tvYellowHint, String leagueId, boolean isAdmin) {
        // The listener sits on signUpLayout, not on the hint text.
        signUpLayout.setOnClickListener(v -> {
            // When the account check returns true, only the slide-in animation is applied and no
            // entry request is made.
            if (AccountBiz.checkIfExistCurrentAccountToLogin(getActivity())) {
                getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, -1);
            } else {
                if (isAdmin) {
                    // The progress dialog is shown before the request and is dismissed on both the
                    // success path and the error path.
                    CustomProgressDialog pDialogs = CustomProgressDialog.createDialog(BasePagerFragment.this.getActivity(), false);
                    pDialogs.setMessage("正在获取...");
                    pDialogs.show();
                    LeagueService.getInstance().leagueEntry(leagueId)
                            .subscribe(s -> {
                                if (pDialogs != null) pDialogs.dismiss();
                                // A null entry result only closes the progress dialog and shows
                                // nothing else.
                                if (s != null) {
                                    ApplyDialog applyDialog = new ApplyDialog(getActivity(), s, leagueKey);
                                    applyDialog.showTimeDialog();
                                    applyDialog.setOnDialogClckListener(new ApplyDialog.dialogClickListener() {
                                        @Override
                                        public void negativeClick() {
                                        }

                                        @Override
                                        public void sureBtnClick(boolean isOpen, int maxCount) {
                                            if (isOpen) {
                                                // Local seasons of this league are sorted by
                                                // seasonId in descending order, so get(0) is the
                                                // newest season. Its id, maxCount and leagueId are
                                                // passed to ChoseSeasonTeamActivity.
                                                List<Season> seasonList = LeagueBiz.seasonDao.queryBuilder().where(
                                                        SeasonDao.Properties.LeagueId.eq(leagueId)).orderDesc(SeasonDao.Properties.SeasonId).list();
                                                Intent intent = new Intent(getActivity(), ChoseSeasonTeamActivity.class);
                                                intent.putExtra("maxCount", maxCount);
                                                intent.putExtra("leagueId", leagueId);
                                                intent.putExtra("seasonId", seasonList.get(0).getSeasonId().toString());
                                                startActivity(intent);
                                            } else {
                                                ToastUtil.makeShortText(getActivity(), "报名未开始或已结束");
                                            }
                                        }
                                    });
                                }
                            }, e -> {
                                if (pDialogs != null) pDialogs.dismiss();
                                ToastUtil.makeShortText(getActivity(), "获取报名信息出错");
                            });
                } else {
                    // When the flag is false, no request is made and only the not-passed message
                    // is shown.
                    ToastUtil.makeShortText(getActivity(), BasePagerFragment.this
                            .getString(R.string.league_not_pass));
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the list is cleared; the page fields keep their references.
        if (null != fragments) {
            fragments.clear();
        }
    }

    /**
     * 设置 ChangeViewCallback
     */
    public void setChangeViewCallback(ChangeViewCallback callback) {
        this.changeViewCallback = callback;
    }

    /**
     * Receives either a scroll fraction above 0.7 or the fixed value sent when the data page is
     * selected.
     */
    public interface ChangeViewCallback {
        void canScrollTop(float v);
    }

    /**
     * Replaces the model that later TeamInLeagueInit calls from selectTab read. It does not
     * rebuild the pages or change isPass.
     */
    public void setLeagueInfo(LeagueInfoModel leagueInfo) {
        this.leagueInfo = leagueInfo;
    }
}
