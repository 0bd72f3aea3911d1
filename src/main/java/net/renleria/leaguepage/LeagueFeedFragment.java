/*
 * Shows one league's feed tab, made of a paged list of news items, a strip of top images, a list
 * of live entries and a banner ad, all stacked in one NestedScrollView. The first load runs from
 * onActivityCreated, and later loads run from the retry view or from onResume when a static
 * refresh flag is set; each call of getLeagueFeed(true) also starts the top-image and live
 * requests. Reaching the bottom of the scroll view sets isLoadingMore and asks for the next page.
 * The response callback reads that flag to decide whether to append to feedNews or replace it, and
 * setupFeedAdapter clears the flag. The adapter and the custom recycler share the feedNews list
 * object, so appending in place lets them see new items without a new adapter. Tapping an item
 * opens the in-app browser or starts live playback.
 */
package net.renleria.leaguepage;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.activity.LiveFeedActivity;
import cn.alsafen.liveplus.activity.PopularityActivity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renleria.R;
import net.renleria.allleague.FindLiveCover;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.chinaSportLive.callback.ASportLiveShare;
import net.renleria.chinaSportLive.callback.SportsLiveShareForSchedule;
import net.renleria.chinaSportLive.callback.SportsLiveShareForTeamOrLeague;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.framework.utils.KLog;
import net.renleria.leaguepage.adapter.Feedadapter;
import net.renleria.leaguepage.adapter.LiveFeedAdapter;
import net.renleria.manager.JAnalyticsManager;
import net.renleria.manager.ScheduleJumpManager;
import net.renleria.model.AlbumModel;
import net.renleria.model.Blog;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.LiveFeedEntry;
import net.renleria.model.LiveFeedLiveEntry;
import net.renleria.model.VideoModel;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.News;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.LiveService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.HeadFlowLayout;
import net.renleria.view.LoadMoreRecyclerViewWithAd;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

import rx.Subscription;

/**
 * Implements the banner listener so the banner view can report ad events back to this fragment.
 */
public class LeagueFeedFragment extends Fragment implements UnifiedBannerADListener {

    @BindView(R.id.recyclerView)
    public LoadMoreRecyclerViewWithAd recyclerView;
    @BindView(R.id.rel_hot)
    public RelativeLayout mRelHot;
    @BindView(R.id.mHeadFlowLayout)
    public HeadFlowLayout mHeadFlowLayout;
    @BindView(R.id.rel_live_feed)
    public RelativeLayout mRelLiveFeed;
    @BindView(R.id.mLiveRecyclerView)
    public RecyclerView mLiveRecyclerView;

    /**
     * These flags are static, so every instance shares them; onResume reloads the feed when either
     * one is true and then clears it.
     */
    public static boolean shouldRefreshLeague = false;
    public static boolean shouldRefreshFeed = false;
    /**
     * Used as the request size, and also as the threshold for paging: a last page of 11 items
     * allows one more request, while a page of 10 ends paging.
     */
    public final int pageSize = 11;
    public boolean isFirstLoad = false;
    /**
     * 联赛Id
     */
    public String leagueId;

    public LeagueInfoModel leagueInfo;
    /**
     * 底部导航栏
     */
    public View bottomBar = LeagueHomeFragment.bottomCheckingView;
    /**
     * Only the latest feed request is held here, and onDestroy unsubscribes it.
     */
    public Subscription feedSubscription;

    /**
     * The same list object is handed to the adapter and to the recycler, so it is changed in place
     * and never reassigned.
     */
    public List<News> feedNews = new ArrayList<News>();
    public Feedadapter feedAdapter;
    /**
     * 是否正在加载更多
     */
    public boolean isLoadingMore = false;
    public LiveFeedAdapter liveFeedAdapter;
    /**
     * The initial backing list for the live adapter; later responses are loaded through setList.
     */
    public List<LiveFeedEntry> liveFeedEntries = new ArrayList<>();

    public CustomProgressDialog progressDialog;
    @BindView(R.id.empty)
    public RelativeLayout empty;
    @BindView(R.id.empty_text)
    public WoaoEmptyView mEmptyText;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;
    /**
     * Holds the most recent non-empty page; an empty response does not overwrite it, and its size
     * decides whether the scroll listener may request another page.
     */
    public List<News> lastNewsPage = new ArrayList<>();

    /**
     * Needed when the framework re-creates the fragment; leagueId then stays null and
     * getLeagueFeed returns without requesting anything.
     */
    public LeagueFeedFragment() {
    }

    @SuppressLint("ValidFragment")
    public LeagueFeedFragment(String leagueId, LeagueInfoModel leagueInfo) {
        this.leagueId = leagueId;
        this.leagueInfo = leagueInfo;
    }

    /**
     * The competition zone's feed tab, which knows only the league's id and name.
     */
    @SuppressLint("ValidFragment")
    public LeagueFeedFragment(String leagueId, String leagueName) {
        this.leagueId = leagueId;
        this.leagueName = leagueName;
    }

    /**
     * Read only when leagueInfo is null.
     */
    public String leagueName;

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Builds the view tree and wires paging, bottom-bar animation, the live list, retry and the
     * banner; no feed request is made here.
     */
    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View feedView = inflater.inflate(R.layout.league_item, container, false);
        ButterKnife.bind(this, feedView);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(new VerticalLayoutManager(getActivity()));

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the exact bottom: for example, with a 3000 px child in a 1800 px
                // viewport, this matches at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    KLog.e("zzz", "滚动到底");
                    // Blocks a second request while one is in flight, and stops paging once a
                    // short page has arrived.
                    if (!isLoadingMore && lastNewsPage != null && lastNewsPage.size() >= pageSize) {
                        isLoadingMore = true;
                        hideBottomBar();
                        getLeagueFeed(false);
                    }

                }
                // A growing scrollY shows the bar and a shrinking one hides it; equal values
                // change nothing.
                if (scrollY > oldScrollY) {
                    KLog.e("zzz", "向下滚动");
                    showBottomBar();
                }
                if (scrollY < oldScrollY) {
                    KLog.e("zzz", "向上滚动");
                    hideBottomBar();
                }
            }
        });
        setupLiveFeedList();
        // Tapping the empty view retries a full refresh only when a network is present; otherwise
        // it just shows a toast.
        mEmptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                    getLeagueFeed(true);
                } else {
                    ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                }
            }
        });

        // loadBannerAd builds and attaches the view, and loadAD then starts the ad request.
        loadBannerAd("YOUR_BANNER_POS_ID").loadAD();
        return feedView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a network, nothing is requested until the empty view is tapped or onResume sees
        // a refresh flag.
        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            getLeagueFeed(true);
        }
    }


    /**
     * Acts only while the bar is VISIBLE, so many scroll events in a row start a single animation.
     */
    @RequiresApi(api = Build.VERSION_CODES.DONUT)
    private void hideBottomBar() {
        if (bottomBar != null && bottomBar.getVisibility() == View.VISIBLE) {
            // The X value is the same at both ends, so only Y moves: 0 to 30 px down over 200 ms.
            // Moving to INVISIBLE first makes a second call during the 200 ms run fail the VISIBLE
            // check. GONE is applied only when the animation ends.
            bottomBar.setVisibility(View.INVISIBLE);
            TranslateAnimation anim = new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 0f, 30);
            anim.setDuration(200);
            anim.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBar.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE is the state showBottomBar waits for before it will slide the bar back
                    // in.
                    bottomBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    /**
     * Mirrors hideBottomBar: the bar moves VISIBLE, then INVISIBLE, then GONE on the way out, and
     * GONE, then INVISIBLE, then VISIBLE on the way back in; a call made while an animation is
     * running fails the state check and is ignored.
     */
    public void showBottomBar() {
        if (bottomBar != null && bottomBar.getVisibility() == View.GONE) {
            bottomBar.setVisibility(View.INVISIBLE);
            TranslateAnimation anim = new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 30, 0);
            anim.setDuration(200);
            anim.setInterpolator(new OvershootInterpolator(0.6f));
            bottomBar.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bottomBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Skips an empty id and the literal text "null", since Long.valueOf below would throw on
     * either. The offset is the adapter's item count: after a first page of 11, the next request
     * passes 11. A refresh resets it to 0, and it also starts the top-image and live requests
     * again after the response, whether the response succeeds or fails.
     */
    public void getLeagueFeed(final boolean refresh) {
        if (TextUtils.isEmpty(leagueId) || leagueId.equals("null")) {
            return;
        }
        int currentPage = 0;
        if (feedAdapter != null) {
            currentPage = feedAdapter.getItemCount();
        }
        if (refresh) {
            requestTop3Data();
            requestLiveFeedData();
            currentPage = 0;
        }
        feedSubscription = LeagueService.getInstance()
                .getLeagueNews(Long.valueOf(leagueId), currentPage, pageSize)
                .subscribe(newses -> {
                    // A non-empty page is stored in lastNewsPage and merged; an empty page only
                    // ends the load-more state and leaves the list as it was.
                    if (newses != null && newses.size() > 0) {
                        lastNewsPage = newses;
                        if (isLoadingMore) {
                            feedNews.addAll(newses);
                        } else {
                            // Cleared and refilled, not reassigned, because the adapter and the
                            // recycler hold this same list.
                            feedNews.clear();
                            feedNews.addAll(newses);
                        }
                        // On the append path this reuses the existing adapter and clears
                        // isLoadingMore.
                        setupFeedAdapter();
                    } else {
                        isLoadingMore = false;
                    }
                    if (refresh) {
                        requestTop3Data();
                        requestLiveFeedData();
                    }
                }, throwable -> {
                    if (refresh) {
                        requestTop3Data();
                        requestLiveFeedData();
                    }
                    // Shows the failure state only for a first load or refresh with nothing on
                    // screen; a failed page request keeps the items already shown.
                    if (!isLoadingMore && CollectionUtil.isEmpty(feedNews)) {
                        mEmptyText.setLoadFail();
                    }
                    isLoadingMore = false;
                    throwable.printStackTrace();
                    // A server error carries its own message to show; other errors choose a toast
                    // by whether the network is up.
                    if (throwable instanceof BadResponseError) {
                        ToastUtil.shortText(throwable.getMessage());
                    } else {
                        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                            ToastUtil.tryAgainError(getActivity());
                        } else {
                            ToastUtil.badNetWork(getActivity());
                        }
                    }
                });
    }

    /**
     * Vertical scrolling is turned off so the list lays out all its rows and the outer
     * NestedScrollView does the scrolling.
     */
    private void setupLiveFeedList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }//禁用纵向滚动

        };
        mLiveRecyclerView.setLayoutManager(layoutManager);
        // Converts 12 dp of row spacing to pixels for the current screen density.
        mLiveRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(requireActivity(), 12)));
        liveFeedAdapter = new LiveFeedAdapter(liveFeedEntries);
        mLiveRecyclerView.setAdapter(liveFeedAdapter);
        // A fast second tap is dropped. When the account check returns true, only the slide-in
        // transition is applied and no live is opened. Otherwise a non-cancelable progress dialog
        // is shown, and either the schedule jump callback or watchLive dismisses it.
        liveFeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastDoubleClick()) {
                return;
            }
            if (AccountBiz.checkIfExistCurrentAccountToLogin(requireActivity())) {
                requireActivity().overridePendingTransition(R.anim.slide_in_from_bottom, -1);
            } else {
                progressDialog = CustomProgressDialog.createDialog(requireActivity(), false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);//设置返回键 是否可以关闭progressdialog
                progressDialog.show();
                // For match lives the schedule id is a string parsed to long; a non-numeric value
                // throws NumberFormatException.
                if (liveFeedAdapter.getData().get(position).getType() == 0) {//比赛直播
                    ScheduleJumpManager.getInstance().jumpSchedule(requireActivity(), Long.parseLong(liveFeedAdapter.getData().get(position).getSchedule()), () -> dismissProgressDialog());
                } else {//其他直播
                    startLiveShare(liveFeedAdapter.getData().get(position).getLive(), liveFeedAdapter.getData().get(position).getLiveStudio());
                }
            }
        });
    }

    /**
     * Chooses the share content before playback. A non-zero sourceId with type 1 fetches match
     * details to build a schedule share, and if that fetch fails playback still starts, with no
     * share content. Any other type with a non-zero sourceId uses a team or league share, and a
     * sourceId of 0 gets no share at all.
     */
    private void startLiveShare(LiveFeedLiveEntry liveInfoEntry, String liveStudio) {
        if (liveInfoEntry == null) {
            return;
        }
        if (liveInfoEntry.getSourceId() != 0) {
            if (liveInfoEntry.getType() == 1) {
                LiveService.getInstance().getLiveShareInfo(String.valueOf(liveInfoEntry.getSourceId())).subscribe(
                        shareInfo -> {
                            Schedule schedule = new Schedule();
                            schedule.setLeagueName(shareInfo.getLeagueName());
                            schedule.setScheduleId((long) liveInfoEntry.getSourceId());
                            schedule.setMatchStatus(shareInfo.getStatus());
                            schedule.setHomeTeamName(shareInfo.getHomeName());
                            schedule.setAwayTeamName(shareInfo.getAwayName());
                            schedule.setHomeTeamScore(shareInfo.getHomeScore());
                            schedule.setAwayTeamScore(shareInfo.getAwayScore());
                            schedule.setMatchTime(shareInfo.getMatchTime());
                            SportsLiveShareForSchedule shareContent = new SportsLiveShareForSchedule(requireActivity(), schedule);
                            watchLive(liveInfoEntry.getStatus(), liveInfoEntry.getSourceId(), liveInfoEntry.getUserId(), shareContent, liveStudio);
                        }, throwable -> {
                            watchLive(liveInfoEntry.getStatus(), liveInfoEntry.getSourceId(), liveInfoEntry.getUserId(), null, liveStudio);
                        }
                );
            } else {
                SportsLiveShareForTeamOrLeague shareContent = new SportsLiveShareForTeamOrLeague(requireActivity(), liveInfoEntry.getStatus(), liveInfoEntry.getTitle(), liveInfoEntry.getLiveId());
                watchLive(liveInfoEntry.getStatus(), liveInfoEntry.getSourceId(), liveInfoEntry.getUserId(), shareContent, liveStudio);
            }
        } else {
            watchLive(liveInfoEntry.getStatus(), liveInfoEntry.getSourceId(), liveInfoEntry.getUserId(), null, liveStudio);
        }
    }

    /**
     * Dismisses the dialog first in every case, then plays only when status is 1; any other status
     * just closes the dialog. The sourceId arrives here as scheduleId.
     */
    private void watchLive(int status, int scheduleId, long userId, ASportLiveShare shareContent, String liveStudio) {
        dismissProgressDialog();
        if (status == 1) {
            PlayVideoHelper.watchLiveVideo(requireActivity(), String.valueOf(scheduleId), String.valueOf(userId), shareContent, liveStudio);
        }
    }

    private void dismissProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    /**
     * On the append path the existing adapter already sees the grown shared list, so only the
     * load-more state is reset; otherwise a new adapter is built and attached. The click listener
     * is assigned again on every call.
     */
    private void setupFeedAdapter() {
        if (isLoadingMore) {
            isLoadingMore = false;
        } else {
            feedAdapter = new Feedadapter(getActivity(), feedNews, leagueInfo, leagueId);
            recyclerView.setFeedData(feedNews);
            recyclerView.setAdapter(feedAdapter);
        }
        recyclerView.notifyMoreFinish();
        feedAdapter.setOnItemClickListener((view, position) -> {
            News news;
            // The position may no longer match the list after a reload, so a failed lookup shows a
            // toast and returns.
            try {
                news = feedNews.get(position);
            } catch (Exception e) {
                ToastUtil.shortText("请刷新重试");
                e.printStackTrace();
                return;
            }

            // Prefers the short name from leagueInfo and falls back to the name given to the
            // constructor.
            String leagueName = leagueInfo != null ? leagueInfo.getLeague().getLeagueShortName() : this.leagueName;
            // Each branch records share info before opening the page, so the share content matches
            // the item; any other content type ignores the tap.
            if (news.getContentType() == 4) {// 博客
                Blog blog = news.getBlog();
                ShareContentManager.getInstance().setBlogShareInfo(blog, leagueName);
                String blogUrl = "http://www.leaguefeed.example/feed/blog?blogId=" +
                        blog.getBlogId() + "&chanel=app";
                startWebview(blog.getIsTop(), blog.getBlogId().intValue(), "blog", blogUrl, blog.getLeagueId().intValue());
            } else if (news.getContentType() == 3) {// 相册
                AlbumModel album = news.getAlbum();
                ShareContentManager.getInstance().setAlbumShareInfo(album, leagueName);
                String albumUrl = "http://www.leaguefeed.example/feed/album?albumId=" +
                        album.getAlbumId() +
                        "&chanel=app";
                // Album and video ids and league ids are strings here, so a non-numeric value
                // throws NumberFormatException.
                startWebview(album.getIsTop(), Long.parseLong(album.getAlbumId()), "album", albumUrl, Long.parseLong(album.getLeagueId()));
            } else if (news.getContentType() == 2) {// 视频
                VideoModel video = news.getVideo();
                String videoUrl = "http://www.leaguefeed.example/feed/video/" + video.getVideoId() + "?chanel=app";
                ShareContentManager.getInstance().setVideoShareInfo(video, leagueName);
                startWebview(video.getIsTop(), Long.parseLong(video.getVideoId()), "video", videoUrl, Long.parseLong(video.getLeagueId()));
            } else if (news.getContentType() == 5) {// 直播
                FindLiveCover liveCover = news.getLive();
                if (liveCover != null) {
                    int liveId = liveCover.getLiveId();
                    ShareContentManager.getInstance().setFindLiveShareInfo(liveCover);
                    // The placeholder is replaced with the id, and the channel parameter is then
                    // appended.
                    String url = "http://www.leaguefeed.example/feed/live?liveId={LIVEID}".replace("{LIVEID}", "" + liveId) +
                            "&chanel=app";
                    startWebview(liveCover.isTop(), liveCover.getLiveId(), "live", url, liveCover.getSourceId());
                }
            }
        });
    }


    /**
     * Shows the hot row only for code 200 with a non-empty list, which is reversed in place before
     * it reaches the flow layout. Any other response hides the row and shows the server message in
     * a toast; a null message appears as the text "null". A failure hides the row with no toast.
     */
    public void requestTop3Data() {
        LeagueService.getInstance().getTop3(leagueId).subscribe(
                baseCodeModelBaseCodeModel -> {
                    if (baseCodeModelBaseCodeModel.getCode() == 200 && baseCodeModelBaseCodeModel.getData() != null && baseCodeModelBaseCodeModel.getData().size() > 0) {
                        setViewVisibility(mRelHot, View.VISIBLE);
                        List<String> imgList = baseCodeModelBaseCodeModel.getData();
                        Collections.reverse(imgList);
                        mHeadFlowLayout.clear();
                        mHeadFlowLayout.setUrls(imgList);
                    } else {
                        setViewVisibility(mRelHot, View.GONE);
                        ToastUtil.shortText(String.valueOf(baseCodeModelBaseCodeModel.getMessage()));
                    }
                }, throwable -> {
                    setViewVisibility(mRelHot, View.GONE);
                }
        );
    }

    /**
     * Opens the in-app browser with the article URL, the value 3 and the blog-detail title.
     */
    public void startWebview(boolean isTop, long id, String type, String articleUrl, long leagueId) {
        startActivity(WebBrowserActivity.newIntent(getActivity(), articleUrl, 3, StringUtil.getStringId(R.string.title_activity_blog_detail)));
    }

    /**
     * Bound through the view-binding class, which already debounces these clicks; the fast-click
     * check adds a second guard.
     */
    @OnClick({R.id.mHeadFlowLayout, R.id.rel_live_feed})
    public void onViewClicked(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mHeadFlowLayout://人气热赛
                JAnalyticsManager.getInstance().onCountEvent(requireActivity(), "06006");
                PopularityActivity.startPopularityActivity(requireActivity(), leagueId);
                break;
            case R.id.rel_live_feed://正在直播
                LiveFeedActivity.startLiveFeedActivity(requireActivity(), leagueId);
                break;
        }
    }

    /**
     * Used when no live entries arrived: the live list is always hidden, and the feed and its
     * scroll container are shown only when there is at least one news item.
     */
    private void refreshListVisibility() {
        if (CollectionUtil.isEmpty(feedNews)) {
            setViewVisibility(recyclerView, View.GONE);
            setViewVisibility(mNestedScrollView, View.GONE);
        } else {
            setViewVisibility(recyclerView, View.VISIBLE);
            setViewVisibility(mNestedScrollView, View.VISIBLE);
        }
        setViewVisibility(mLiveRecyclerView, View.GONE);
    }

    /**
     * With live data, the scroll container and the live list are shown even when the feed is
     * empty, and the news list is shown only if feedNews has items. Old entries are cleared before
     * the new list is set.
     */
    public void requestLiveFeedData() {
        LeagueService.getInstance().getLeagueLiving(leagueId).subscribe(
                baseCodeModelBaseCodeModel -> {
                    if (baseCodeModelBaseCodeModel.getCode() == 200 && baseCodeModelBaseCodeModel.getData() != null && baseCodeModelBaseCodeModel.getData().size() > 0) {
                        if (CollectionUtil.isEmpty(feedNews)) {
                            setViewVisibility(recyclerView, View.GONE);
                        } else {
                            setViewVisibility(recyclerView, View.VISIBLE);
                        }
                        setViewVisibility(mNestedScrollView, View.VISIBLE);
                        setViewVisibility(mLiveRecyclerView, View.VISIBLE);
                        liveFeedAdapter.getData().clear();
                        liveFeedAdapter.setList(baseCodeModelBaseCodeModel.getData());
                    } else {
                        refreshListVisibility();
                        ToastUtil.shortText(String.valueOf(baseCodeModelBaseCodeModel.getMessage()));
                    }
                }, throwable -> {
                    refreshListVisibility();
                    KLog.e("zzz", "getLeagueLiving_throwable=" + throwable.getMessage());
                }
        );
    }

    /**
     * Only the feed request and the banner are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (feedSubscription != null) {
            feedSubscription.unsubscribe();
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("联赛动态");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联赛动态");
        // Each flag triggers its own refresh, so if both are set the feed reloads twice.
        if (shouldRefreshLeague) {
            getLeagueFeed(true);
            shouldRefreshLeague = false;
        }
        if (shouldRefreshFeed) {
            getLeagueFeed(true);
            shouldRefreshFeed = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the banner size from the new screen width, for example after a rotation.
        if (bannerView != null) {
            bannerView.setLayoutParams(getBannerLayoutParams());
        }
    }

    @BindView(R.id.bannerContainer)
    public ViewGroup bannerContainer;

    public UnifiedBannerView bannerView;

    /**
     * 加载banner条广告
     */
    private UnifiedBannerView loadBannerAd(String bannerPosId) {
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(requireActivity(), bannerPosId, this);
        bannerView.setRefresh(30);
        bannerContainer.addView(bannerView, getBannerLayoutParams());
        return bannerView;
    }

    /**
     * Full screen width at a 6.4:1 ratio: a width of 1080 px gives a height of 1080 / 6.4 =
     * 168.75, rounded to 169 px.
     */
    private FrameLayout.LayoutParams getBannerLayoutParams() {
        Point screenSize = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    /**
     * All the ad callbacks below are empty, so ad events do not change this fragment.
     */
    @Override
    public void onADReceive() {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClicked() {

    }
}
