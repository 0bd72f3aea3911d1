/*
 * Shows a paged, searchable list of UserFollower rows fetched through
 * UserService.getUserFollowers, inside a pull-to-refresh RecyclerView. initData reads the intent
 * extras and wires the listeners, then reloadFollowers resets the paging state and checkSsoAuth
 * requests one page at the current offset. Each result is appended to followers, and updateList
 * switches between the list and the empty view and sets the loading footer. Pull-to-refresh clears
 * the search box, and search edits pass through onAfterTextChange to reloadFollowers. The fields
 * offset, endReached, keyword and loadGeneration are shared by all these paths, and the generation
 * counter discards responses that belong to a superseded load.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.renleria.common.BaseActivity;
import net.renleria.common.adapter.FollowerAdapter;
import net.renleria.db.UserFollower;
import net.renleria.network.service.UserService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

/**
 * The swipe layout calls onRefresh, and FollowerAdapter calls changeFollowerNum because this
 * activity is passed to it as its count callback.
 */
public class FollowerShufflingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FollowerAdapter.FollowersNumCallBack  {

    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fanfriend_refresh)
    public SwipeRefreshLayout fanfSwip;
    @BindView(R.id.search_lay)
    public RelativeLayout search_lay;
    @BindView(R.id.choose_empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.empty_click)
    public LinearLayout emptyClick;
    @BindView(R.id.fans_friend_list)
    public RecyclerView myListView;
    @BindView(R.id.search_keyword_et)
    public EditText userSearch;

    /**
     * These three are read from the intent extras "title", "userid" and "showFollowerIcon" in
     * initData.
     */
    public Intent intent;
    public String userId;
    public String title;

    /**
     * Rows requested per call; a page shorter than this marks the end of the list.
     */
    public int pageSize = 15;
    /**
     * Set by onRefresh and cleared once a response or an error arrives, so the spinner is stopped
     * exactly there.
     */
    public boolean refreshing = false;
    /**
     * Number of rows already fetched, sent as the start of the next page; changeFollowerNum moves
     * it when the adapter adds or removes rows.
     */
    public int offset;
    /**
     * Once true, onBottom stops requesting pages until reloadFollowers resets it.
     */
    public boolean endReached;
    public List<UserFollower> followers = new ArrayList<>();
    public FollowerAdapter followerAdapter;
    public HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    public boolean searching = false;  //是否正在搜索
    public boolean showFollowerIcon;
    public String keyword = "";  //搜索关键字
    /**
     * Incremented by every reload; each request captures it, and a response whose captured value
     * differs is ignored, so pages from an older keyword are never appended to the new list.
     */
    private int loadGeneration;

    @Override
    public Handler createHandler() {
        // No Handler is needed here.
        return null;
    }

    @Override
    public void onRefresh() {
        // Without a network the refresh only stops the spinner. Clearing the search box fires
        // onAfterTextChange, and that callback performs the actual reload.
        if(NetWorkAvaliable.isNetworkAvailable(this)) {
            refreshing = true;
            searching = false;
            userSearch.setText("");
        } else {
            fanfSwip.setRefreshing(false);
        }
    }

    @Override   //关注数改变之后回调防止数据重复
    public void changeFollowerNum(boolean isAdd) {
        if(isAdd) {
            offset++;
        } else {
            if(offset > 0)
                offset--;
            else
                offset = 0;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_friend;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Without a network the activity is closed right away, with a toast.
        if(!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
            finish();
        }

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        intent = getIntent();
        title = intent.getStringExtra("title");
        userId = intent.getStringExtra("userid");
        // Passed to the FollowerAdapter constructor when the adapter is first created.
        showFollowerIcon = intent.getBooleanExtra("showFollowerIcon", false);

        if (title != null) {
            toolbarTitle.setText(title);
        }

        // Listeners must be in place before the first load so scrolling and refresh work on the
        // first page.
        setupListeners();

        reloadFollowers("");
    }

    /**
     * Starts a new list for the given keyword: it clears the paging state and old rows, then
     * requests the first page.
     */
    private void reloadFollowers(String keyword) {

        endReached = false;
        this.keyword = keyword;
        offset = 0;
        loadGeneration++;

        if (!CollectionUtil.isEmpty(this.followers)) {
            this.followers.clear();
        }

        // The adapter exists only after a non-empty first result; when it does, the footer is
        // reset and both adapters are notified so the cleared list disappears immediately.
        if (this.followerAdapter != null) {
            RecyclerViewStateUtils.setFooterViewState(this.myListView, LoadingFooter.State.Normal);
            this.headerFooterAdapter.notifyDataSetChanged();
            this.followerAdapter.notifyDataSetChanged();
        }

        // With offset now 0, this requests the first page.
        checkSsoAuth();

    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Installed on the footer after a failed page load; it shows the Loading footer again and
     * refetches from the unchanged offset.
     */
    public View.OnClickListener retryListener = (View view)  -> {
            if(NetWorkAvaliable.isNetworkAvailable(this)) {
                RecyclerViewStateUtils.setFooterViewState(
                        this,
                        this.myListView,
                        this.pageSize,
                        LoadingFooter.State.Loading,
                        null);
                loadMoreFollowers(this);
            } else {
                ToastUtil.badNetWork(this);
            }
    };

    private void setupListeners() {
        userSearch.setHint(getString(R.string.search_friends));
        // Tapping the empty view reloads the unfiltered list, with a toast instead when offline.
        mWoaoEmptyView.setOnClickListener(view ->{
                if (NetWorkAvaliable.isNetworkAvailable(this)) {
                    reloadFollowers("");
                } else {
                    ToastUtil.badNetWork(this);
                }
        });

        // Clearing the text also triggers onAfterTextChange, which reloads the full list.
        mDelete.setOnClickListener((v) -> {
                mDelete.setVisibility(View.GONE);
                userSearch.setText("");
        });

        myListView.addOnScrollListener(scrollListener);
        scrollListener.setSwipeRefreshLayout(fanfSwip);
        fanfSwip.setColorSchemeResources(R.color.cl_renleria_orange);
        fanfSwip.setOnRefreshListener(this);
        myListView.setLayoutManager(new VerticalLayoutManager(this));
    }

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        // Called when scrolling reaches the bottom. A footer already in Loading state means a
        // request is in flight, so it returns, which prevents duplicate page requests.
        @Override
        public void onBottom() {
            if(NetWorkAvaliable.isNetworkAvailable(FollowerShufflingActivity.this)) {
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(myListView);
                if (state == LoadingFooter.State.Loading) {
                    return;
                }
                if (!isEndReached(FollowerShufflingActivity.this)) {
                    RecyclerViewStateUtils.setFooterViewState(
                            FollowerShufflingActivity.this,
                            myListView,
                            pageSize,
                            LoadingFooter.State.Loading,
                            null
                    );

                    loadMoreFollowers(FollowerShufflingActivity.this);
                }
            } else {
                ToastUtil.badNetWork(FollowerShufflingActivity.this);
                fanfSwip.setRefreshing(false);
            }
        }
    };

    /**
     * Static helpers that expose the activity's paging state to the scroll listener;
     * loadMoreFollowers fetches the next page from the current offset.
     */
    public static boolean isEndReached(FollowerShufflingActivity activity) {
        return activity.endReached;
    }

    public static void loadMoreFollowers(FollowerShufflingActivity activity) {
        activity.checkSsoAuth();
    }


    /**
     * Requests pageSize rows for userId, starting at offset and filtered by keyword, then merges
     * the result into followers or reports the error.
     */
    private void checkSsoAuth() {
        final int generation = loadGeneration;
        UserService.getInstance().getUserFollowers(userId, offset, pageSize, keyword)
                .subscribe(list -> {
                    if (generation != loadGeneration) return;
                    // A short page marks the end. For example, 15 rows give offset 15; a following
                    // 7 rows give offset 22 and set endReached. An empty page also sets
                    // endReached.
                    if (!this.endReached && !CollectionUtil.isEmpty(list)) {
                        this.endReached = list.size() < pageSize;
                        followers.addAll(list);
                        offset += list.size();
                    } else if (CollectionUtil.isEmpty(list)) {
                        this.endReached = true;
                    }
                    // Runs for both branches, so an empty first page shows the empty state.
                    this.updateList();
                }, throwable -> {
                    // Error path: it stops if the views are already unbound or the load is stale.
                    // A failed refresh stops the spinner and shows a toast, and a failed page load
                    // shows the NetWorkError footer with retryListener.
                    final RecyclerView listView = this.myListView;
                    if (listView == null) return;
                    if (generation != loadGeneration) return;
                    if (this.refreshing) {
                        this.fanfSwip.setRefreshing(false);
                        ToastUtil.shortText("刷新失败，请重试");
                        this.refreshing = false;
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(this, listView, pageSize, LoadingFooter.State.NetWorkError, this.retryListener);
                    }
                });
    }

    /**
     * Redraws after each response. No rows shows the empty state; otherwise the adapter chain is
     * built once, on the first non-empty result, and the footer is set to TheEnd or Normal.
     */
    private void updateList() {
        this.showListState();
        if (this.followers.size() == 0) {
            this.showEmptyState();
            return;
        }

        if (this.followerAdapter == null) {
            // The second argument makes this activity the adapter's follower-count callback.
            this.followerAdapter = new FollowerAdapter(this, this, showFollowerIcon);
            this.headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(this.followerAdapter);
            this.myListView.setAdapter(headerFooterAdapter);
            this.followerAdapter.setData(this.followers);
        }

        if (this.refreshing) {
            this.fanfSwip.setRefreshing(false);
            this.refreshing = false;
        }
        // TheEnd stops further onBottom loads visually; notifying the wrapper redraws both the
        // rows and the footer.
        if (this.endReached) {
            RecyclerViewStateUtils.setFooterViewState(
                    this,
                    this.myListView,
                    pageSize,
                    LoadingFooter.State.TheEnd,
                    null
            );
            this.headerFooterAdapter.notifyDataSetChanged();
        } else {
            RecyclerViewStateUtils.setFooterViewState(this.myListView, LoadingFooter.State.Normal);
            this.headerFooterAdapter.notifyDataSetChanged();
        }
    }

    private void showListState() {
        this.mWoaoEmptyView.setVisibility(View.GONE);
        this.fanfSwip.setVisibility(View.VISIBLE);
        if (this.refreshing) {
            this.fanfSwip.setRefreshing(false);
            this.refreshing = false;
        }
    }

    /**
     * The empty text depends on whether a search keyword is active.
     */
    private void showEmptyState() {
        if(searching) {
            mWoaoEmptyView.setEmptyText(getString(R.string.no_search_result));
        } else {
            mWoaoEmptyView.setEmptyText("快去关注喜欢的联赛、球队或球员吧");
        }
        mWoaoEmptyView.setReloadTextHint("");
        mWoaoEmptyView.setVisibility(View.VISIBLE);
        fanfSwip.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics page timing; onPageStart here pairs with onPageEnd in onPause under the
        // same page name.
        MobclickAgent.onPageStart("关注");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关注");
        MobclickAgent.onPause(this);
    }


    @OnTextChanged(value = R.id.search_keyword_et,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterTextChange(Editable et){
        if(NetWorkAvaliable.isNetworkAvailable(this)) {

            keyword = et.toString().toLowerCase(Locale.ENGLISH);
            searching = !TextUtils.isEmpty(keyword);

            reloadFollowers(keyword);

            if(!TextUtils.isEmpty(userSearch.getText().toString())) {
                mDelete.setVisibility(View.VISIBLE);
            } else {
                mDelete.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.badNetWork(this);
        }

    }
}
