/*
 * Shows a paged list of media items for one schedule, with an optional playback header on top when
 * live recordings exist. A fetch starts in getScheduleMedia. Its result replaces or extends
 * newsList. Then loadLive asks for live entries. Its success path goes through showPlaybackHeader,
 * and both of its paths end in updateListView, which sets the footer state, refreshes the adapter
 * and sets the item click handler. The shared loadingMore flag, set by the scroll listener and
 * cleared by refresh, the empty-view click and updateListView, decides append or replace. The
 * firstLoad and loaded flags hold back the first fetch until the page is visible and its views
 * exist.
 */
package net.renleria.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.common.adapter.ScheduleMediaAdapter;
import net.renleria.model.AlbumModel;
import net.renleria.model.Blog;
import net.renleria.model.ScheduleLive;
import net.renleria.model.VideoModel;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.pojo.News;
import net.renleria.network.service.ScheduleService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.WoaoEmptyView;

import rx.Subscription;

public class ScheduleMediaFragment extends RefreshFragment implements ScheduleDetailActivity.BackInterceptor {
    @BindView(R.id.living_list)
    public RecyclerView mLivingList;
    @BindView(R.id.progressBar1)
    public RelativeLayout mProgressBar1;
    @BindView(R.id.live_empty)
    public WoaoEmptyView mLiveEmpty;


    /**
     * Start index sent with the last request, taken from the media adapter's item count; 0 marks a
     * first page or refresh and makes updateListView scroll back to the top.
     */
    public int offset;
    /**
     * Last page received while loading more; when it is empty, updateListView marks the footer as
     * the end of the list.
     */
    public List<News> pageItems;
    /**
     * True from a scroll to the bottom until updateListView handles the result; while true,
     * results are appended to newsList instead of replacing it. A failed request leaves it set, so
     * a retry still appends.
     */
    public boolean loadingMore = false;

    public static final String ARG_LEAGUE_NAME = "arg_league_name";
    public static final String ARG_SCHEDULE = "arg_schedule";
    public static final String ARG_LEAGUE_URL = "arg_league_url";

    public ScheduleMediaAdapter mediaAdapter;
    public Schedule schedule;
    public Subscription mediaSubscription;
    public List<News> newsList;
    public String leagueName;
    public HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    public LinearLayoutManager layoutManager;
    public Subscription liveSubscription;

    /**
     * firstLoad stays true until the first onCreateView, and loaded becomes true once a fetch has
     * been started for a visible page; together they allow a single visibility-driven first fetch.
     */
    public boolean firstLoad = true;
    public boolean loaded = false;

    /**
     * The schedule argument is required: readArguments throws in onCreate when it is missing.
     */
    public static ScheduleMediaFragment newInstance(Schedule schedule, String leagueName, String
            leagueUrl) {
        Bundle arg = new Bundle(3);
        arg.putSerializable(ARG_SCHEDULE, schedule);
        arg.putString(ARG_LEAGUE_NAME, leagueName);
        arg.putString(ARG_LEAGUE_URL, leagueUrl);
        ScheduleMediaFragment fragment = new ScheduleMediaFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the host is not a ScheduleDetailActivity the cast fails, the exception is only
        // printed, and no back interceptor is registered.
        try {
            ((ScheduleDetailActivity) getActivity()).setBackInterceptor(this);
        } catch (ClassCastException e) {
            e.printStackTrace();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.living_fragment_item_new, container, false);
        ButterKnife.bind(this, root);
        initViews();
        // On the first view creation the visibility hint is replayed now that firstLoad is false,
        // so a page that is already visible starts its fetch here. Later view recreations reload
        // only if a fetch was done before.
        if (firstLoad) {
            firstLoad = false;
            mProgressBar1.setVisibility(View.VISIBLE);
            setUserVisibleHint(getUserVisibleHint());
        } else if (loaded) {
            mProgressBar1.setVisibility(View.VISIBLE);
            getScheduleMedia(schedule.getScheduleId(), false);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending requests so their callbacks do not touch views after the view is gone.
        if (mediaSubscription != null) mediaSubscription.unsubscribe();
        unsubscribeLive();
        try {
            ((ScheduleDetailActivity) getActivity()).removeBackInterceptor(this);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        mLiveEmpty.setEmptyText(StringUtil.getStringId(R.string.loading_failed_media));
        mLivingList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mLivingList.setLayoutManager(layoutManager);
        newsList = new ArrayList<>(10);
        mediaAdapter = new ScheduleMediaAdapter(getActivity(), newsList, leagueName);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(mediaAdapter);
        mLivingList.setAdapter(headerFooterAdapter);
        mLivingList.setItemAnimator(new DefaultItemAnimator());
        // Tapping the empty view retries in replace mode; with an empty adapter the offset works
        // out to 0.
        mLiveEmpty.setOnClickListener(v -> {
            v.requestFocusFromTouch();
            loadingMore = false;
            getScheduleMedia(schedule.getScheduleId(), false);
        });
        mLivingList.addOnScrollListener(scrollListener);
    }



    private void readArguments() {
        Bundle arguments = getArguments();
        schedule = (Schedule) arguments.getSerializable(ARG_SCHEDULE);
        leagueName = arguments.getString(ARG_LEAGUE_NAME);
        if (schedule == null)
            throw new IllegalStateException("null arguments found");
    }

    /**
     * Footer rules. On a normal load, fewer than 10 items, e.g. 7, marks the end, while exactly 10
     * leaves the footer unchanged. On a load-more, a non-empty page sets the footer back to Normal
     * and an empty page marks the end; both clear loadingMore.
     */
    private void updateListView() {
        mProgressBar1.setVisibility(View.GONE);
        if (!loadingMore) {
            if (newsList.size() < 10) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList, 10, LoadingFooter.State.TheEnd, null);
            }
        } else {
            if (pageItems.size() > 0) {
                RecyclerViewStateUtils.setFooterViewState(mLivingList, LoadingFooter.State.Normal);
                loadingMore = false;
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList, 10, LoadingFooter.State.TheEnd, null);
                loadingMore = false;
            }
        }
        headerFooterAdapter.notifyDataSetChanged();
        if (offset == 0 && layoutManager != null) {
            mLivingList.stopScroll();
            layoutManager.scrollToPosition(0);
        }
        // The click handler is set again on each update and treats the clicked position as an
        // index into newsList; a position out of range shows a short toast instead of opening
        // anything.
        mediaAdapter.setOnItemClickListener((view, position) -> {
            News newsModel;
            try {
                newsModel = newsList.get(position);
            } catch (IndexOutOfBoundsException e) {
                ToastUtil.makeShortText(getActivity(), "请刷新重试");
                return;
            }
            // Fallback league name used for share info when none was passed in the arguments.
            String leagueName = this.leagueName == null ? "示例联赛" : this.leagueName;
            // content type 4: blog, 3: album, 2: video
            if (newsModel.getContentType() == 4) {
                // Each supported type stores its share info, builds a feed URL from the item's id
                // and opens it in the in-app browser; other content types do nothing on click.
                Blog blog = newsModel.getBlog();
                ShareContentManager.getInstance ().setBlogShareInfo (blog,leagueName);
                String blogJsUrl = "http://www.sports-feed.example/feed/blog?blogId=" + blog.getBlogId() + "&chanel=app";
                Intent newIntent = WebBrowserActivity.newIntent(getActivity(), blogJsUrl, 3, StringUtil.getStringId(R.string.title_activity_blog_detail));

                startActivity(newIntent);
            } else if (newsModel.getContentType() == 3) {
                AlbumModel album = newsModel.getAlbum();
                ShareContentManager.getInstance ().setAlbumShareInfo (album,leagueName);
                String blogJsUrl = "http://www.sports-feed.example/feed/album?albumId=" + album.getAlbumId() + "&chanel=app";
                Intent newIntent = WebBrowserActivity.newIntent(getActivity(), blogJsUrl, 3, StringUtil.getStringId(R.string.title_activity_blog_detail));
                startActivity(newIntent);
            } else if (newsModel.getContentType() == 2) {
                VideoModel video = newsModel.getVideo();
                String blogJsUrl = "http://www.sports-feed.example/feed/video/" + video.getVideoId() + "?chanel=app";
                ShareContentManager.getInstance ().setVideoShareInfo(video,leagueName);
                Intent newIntent = WebBrowserActivity.newIntent(getActivity(), blogJsUrl, 3, StringUtil.getStringId(R.string.title_activity_blog_detail));
                startActivity(newIntent);
            }
        });
    }

    /**
     * Passing true for isbags, as onRefresh does, forces offset 0 and replace mode. Otherwise the
     * offset is the current item count, e.g. 20 items loaded gives a request for items 20 to 29.
     */
    public void getScheduleMedia(long scheduleId, boolean isbags) {
        offset = mediaAdapter == null ? 0 : mediaAdapter.getItemCount();
        if (isbags) {
            offset = 0;
            loadingMore = false;
        }
        mediaSubscription = ScheduleService
                .getInstance()
                .getScheduleMedias(scheduleId, offset, 10)
                .subscribe(news -> {
                    // Append on load-more; otherwise the whole list is replaced by the new result.
                    if (loadingMore) {
                        pageItems = new ArrayList<>();
                        pageItems = news;
                        newsList.addAll(pageItems);
                    } else {
                        newsList.clear();
                        newsList.addAll(news);
                    }
                    // An empty result shows the empty view and stops here; only a non-empty list
                    // goes on to loadLive, whose callbacks end in updateListView.
                    if (CollectionUtil.isEmpty(newsList)) {
                        mProgressBar1.setVisibility(View.GONE);
                        mLiveEmpty.reInit(getActivity());
                        mLiveEmpty.setVisibility(View.VISIBLE);
                        mLiveEmpty.setEmptyText(StringUtil.getStringId(R.string.loading_failed_media));
                    } else {
                        loadLive();
                    }

                }, throwable -> {
                    // The null check skips view updates when the views have already been cleared
                    // by unbinding. With a network the empty view shows a load failure, without
                    // one it is reset; during load-more the footer shows a network error with a
                    // retry action.
                    if (mProgressBar1 != null) {
                        mProgressBar1.setVisibility(View.GONE);
                        mLiveEmpty.setVisibility(View.VISIBLE);
                        if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                            mLiveEmpty.setLoadFail();
                        } else {
                            mLiveEmpty.reInit(getActivity());
                        }
                        if (loadingMore)
                            RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList,
                                    10, LoadingFooter.State.NetWorkError, retryListener);
                    }
                    throwable.printStackTrace();
                });
    }

    /**
     * Retrying shows the loading footer and fetches again; loadingMore is still set from the
     * failed attempt, so the result is appended.
     */
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList, 10, LoadingFooter.State.Loading, null);
            getScheduleMedia(schedule.getScheduleId(), false);
        }
    };

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
            // Ignores the bottom event while a page is already loading, so scrolling cannot send
            // duplicate page requests.
            if (RecyclerViewStateUtils.getFooterViewState(mLivingList) == LoadingFooter.State.Loading) {
                return;
            }
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mLivingList, 10, LoadingFooter.State.Loading, null);
            loadingMore = true;
            getScheduleMedia(schedule.getScheduleId(), false);
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first view creation nothing can be shown yet, so the fetch waits;
        // onCreateView replays this call.
        if (firstLoad) return;
        if (isVisibleToUser && !loaded) {
            loaded = true;
            getScheduleMedia(schedule.getScheduleId(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking for analytics, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart ( "比赛媒体" );
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd ( "比赛媒体" );
    }

    @Override
    public void onRefresh() {
        getScheduleMedia(schedule.getScheduleId(), true);
    }

    private void loadLive() {
        // Cancels any earlier live request so only the latest result updates the header.
        unsubscribeLive();
        liveSubscription = ScheduleService.getInstance().getScheduleLive(schedule.getScheduleId())
                .subscribe(scheduleLiveList -> {
                    showPlaybackHeader(schedule, scheduleLiveList);
                }, throwable -> {
                    // A failed live request still shows the list, just without changing the
                    // playback header.
                    updateListView();
                });
    }

    /**
     * Looks for an existing header by its id. An empty live list removes it, and a non-empty list
     * reuses or inflates it. It then fills in the duration and click action, refreshes the adapter
     * and hands off to updateListView.
     */
    private void showPlaybackHeader(Schedule schedule, @NonNull List<ScheduleLive> scheduleLives) {
        View playbackHeader = null;
        if (!CollectionUtil.isEmpty(headerFooterAdapter.getHeaderViews())) {
            for (View view : headerFooterAdapter.getHeaderViews()) {
                if (view.getId() == R.id.playback_entry_header) {
                    if (CollectionUtil.isEmpty(scheduleLives)) {
                        headerFooterAdapter.removeHeaderView(view);
                        mProgressBar1.setVisibility(View.GONE);
                        break;
                    } else playbackHeader = view;
                }
            }
        }
        if (!CollectionUtil.isEmpty(scheduleLives)) {
            if (playbackHeader == null) {
                playbackHeader = LayoutInflater.from(getActivity()).inflate(R.layout.playback_header, mLivingList, false);
                headerFooterAdapter.addHeaderView(playbackHeader);
            }
            TextView durationView = (TextView) playbackHeader.findViewById(R.id.duration);
            // The duration comes from the first live entry only.
            durationView.setText(getString(R.string.formatter_in_brackets, AppUtils.toTimeStr(scheduleLives.get(0).getLiveDurations().intValue())));
            // Visible only when there is exactly one live entry; INVISIBLE keeps the header layout
            // the same when it is hidden.
            durationView.setVisibility(scheduleLives.size() == 1 ? View.VISIBLE : View.INVISIBLE);
            playbackHeader.setOnClickListener(v -> {
                PlayVideoHelper.watchVideo(getActivity(), schedule, scheduleLives);
            });
        }
        headerFooterAdapter.notifyDataSetChanged();
        updateListView();
    }

    private void unsubscribeLive() {
        if (liveSubscription != null)
            liveSubscription.unsubscribe();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every call.
        return false;
    }
}
