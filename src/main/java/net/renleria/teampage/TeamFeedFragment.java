/*
 * Shows a team's news feed in a load-more list, fetched ten items at a time. getTeamFeed requests
 * a page at offset 0 for a refresh, or at the adapter's item count for a further page, and either
 * stores the result in feeds or appends it. updateFeedView then chooses between the empty view, a
 * new adapter and a change notice for the appended items. The loadingMore flag, set by the
 * load-more listener and cleared after each response, tells both methods which case applies. Two
 * static flags let other code ask for a refresh the next time an instance resumes.
 */
package net.renleria.teampage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.News;
import net.renleria.network.service.TeamService;
import net.renleria.teampage.dapter.TeamFeedAdapter;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.LoadMoreRecyclerView;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

public class TeamFeedFragment extends Fragment {
    public static final String KEY_FEED_TEAM_ID = "feed_team_id";
    public static final String KEY_FEED_IS_ADMIN = "feed_is_admin";

    /**
     * These are static, so every instance shares them. onResume refreshes and clears whichever
     * flag is set, so with both set it sends two refreshes.
     */
    public static boolean shouldRefreshFeed;
    public static boolean shouldRefreshFeedOnResume;

    public String teamId;
    public boolean isAdmin,hasLoadedOnce = false;

    @BindView(R.id.list)
    public LoadMoreRecyclerView feedList;

    @BindView(R.id.empty_text)
    public WoaoEmptyView mEmptyText;
    @BindView(R.id.empty)
    public NestedScrollView mNestedScrollView;

    public TeamFeedAdapter feedAdapter;

    /**
     * True from the load-more trigger until the response or error is handled. It decides whether
     * results are appended and whether the adapter is rebuilt.
     */
    public boolean loadingMore = false;
    public List<News> feeds;

    public boolean requestPending =false;
    /**
     * Page size. A refresh that returns fewer items than this marks the end of the feed.
     */
    public final int pageSize =10;
    public int feedOffset;

    /**
     * Holds only the items of the last further-page response. It is empty when that page returned
     * nothing.
     */
    public List<News> newFeeds;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.league_feed_item,container, false);
        ButterKnife.bind(this, view);

        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        isAdmin = getArguments().getBoolean(KEY_FEED_IS_ADMIN);
        teamId = getArguments().getString(KEY_FEED_TEAM_ID);
        feedList.setHasFixedSize(true);
        feedList.setItemAnimator(new DefaultItemAnimator());
        feedList.setLayoutManager(new VerticalLayoutManager(getActivity()));

        feedList.setAutoLoadMoreEnable(true);
        // loadingMore is set before the request so that the result handler appends instead of
        // replacing.
        feedList.setLoadMoreListener(() -> {
            loadingMore = true;
            getTeamFeed(false);
        });
        mEmptyText.setOnClickListener(view1 -> {
            // A retry from the empty view refreshes from offset 0 only when a connection is
            // reported. Otherwise it shows a network-error toast.
            if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                getTeamFeed(true);
            } else {
                ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            getTeamFeed(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("球队动态");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("球队动态");
        // Closes any share dialog still open when the page comes back.
        ShareManager.getInstance().disMissDialog();
        if (shouldRefreshFeedOnResume) {
            getTeamFeed(true);
            shouldRefreshFeedOnResume = false;
        }
        if (shouldRefreshFeed){
            getTeamFeed(true);
            shouldRefreshFeed = false;
        }
    }

    /**
     * Hides the empty view first, then shows it again with the adapter removed when feeds is null
     * or empty.
     */
    private void updateFeedView() {
        mNestedScrollView.setVisibility(View.GONE);
        if (feeds == null) {
            mEmptyText.reInit(getActivity());
            mNestedScrollView.setVisibility(View.VISIBLE);
            feedList.setAdapter(null);
            return;
        }
        if (feeds != null && feeds.size() <= 0) {
            mEmptyText.reInit(getActivity());
            mNestedScrollView.setVisibility(View.VISIBLE);
            feedList.setAdapter(null);
            return;
        }

        // A refresh builds a new adapter. Example: a refresh returning 7 items gives 7 < 10, so
        // the list is told there is no further page.
        if (!loadingMore&&!requestPending){
            feedAdapter = new TeamFeedAdapter(getActivity(), feeds,isAdmin);
            feedList.setFeedData(feeds);
            feedList.setAdapter(feedAdapter);

            //返回条数少于每页条数，说明没有下一页
            if(feeds.size()< pageSize) feedList.notifyMoreFinish(false);
        }

        // For a further page, a non-empty result notifies the adapter and keeps load-more enabled,
        // while an empty result ends it. loadingMore is cleared in both cases.
        if (loadingMore) {
            if(newFeeds.size()>0){
                feedAdapter.notifyDataSetChanged();
                feedList.notifyMoreFinish(true);
                loadingMore =false;
            }else {
                feedList.notifyMoreFinish(false);
                loadingMore =false;
            }
        }
    }

    public static TeamFeedFragment newInstance(String teamId, boolean isAdmin) {
        TeamFeedFragment teamFeedFragment = new TeamFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FEED_TEAM_ID, teamId);
        bundle.putBoolean(KEY_FEED_IS_ADMIN, isAdmin);
        teamFeedFragment.setArguments(bundle);
        return teamFeedFragment;
    }

    /**
     * Offset example: an adapter reporting 20 items makes a further-page request ask for 10 items
     * starting at offset 20. A refresh always starts at 0.
     */
    public void getTeamFeed(boolean isRefresh){
        feedOffset = feedAdapter != null ? feedAdapter.getItemCount() : 0;
        if (isRefresh) {
            feedOffset = 0;
        }
        // An empty id, or the literal string null, skips the request entirely and leaves the views
        // as they are.
        if(!TextUtils.isEmpty(teamId)&&!teamId.equals("null")){
           TeamService.getInstance().getTeamFeeds(teamId, pageSize, feedOffset).subscribe(news -> {
               // A non-empty page replaces feeds on a refresh or is appended to it on load-more.
               // An empty page on a refresh leaves feeds as an empty list, so the empty view is
               // shown. An empty page on load-more leaves newFeeds empty, which ends paging.
               if(!CollectionUtil.isEmpty(news)){
                   if(loadingMore){
                       newFeeds = new ArrayList<>();
                       newFeeds = news;
                       feeds.addAll(news);
                   }else{
                       feeds = new ArrayList<>();
                       feeds.addAll(news);
                   }
               } else if (loadingMore) {
                   // 没有更多数据
                   newFeeds = new ArrayList<>();
               } else {
                   feeds = new ArrayList<>();
               }
               updateFeedView();
           }, throwable -> {
               // Returns when the views are no longer bound, since unbind sets them to null.
               if(mNestedScrollView==null) return;
               // The load-fail view replaces the content only when a refresh fails with nothing
               // already shown.
               if (!loadingMore && CollectionUtil.isEmpty(feeds)) {
                   mEmptyText.setLoadFail();
                   mNestedScrollView.setVisibility(View.VISIBLE);
               }
               // A failed further page re-enables load-more so that scrolling can try again.
               if (loadingMore) {
                   feedList.notifyMoreFinish(true);
                   loadingMore = false;
               }
               // A BadResponseError shows its own message. Other errors show a try-again or
               // bad-network toast, depending on the connection check.
               if (throwable instanceof BadResponseError) {
                   ToastUtil.makeShortText(getActivity(), throwable.getMessage());
               } else {
                   if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                       ToastUtil.tryAgainError(getActivity());
                   } else {
                       ToastUtil.badNetWork(getActivity());
                   }
               }
           });
        }
    }

}
