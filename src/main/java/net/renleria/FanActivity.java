/*
 * Lists the fans of the id passed in the starting intent, with pull-to-refresh, paging on scroll
 * and a keyword search. checkSsoAuth (no keyword) and searchFans both call UserService.getUserFans
 * with pageIndex and pageSize and hand the result to refreshList, which either builds a fresh
 * adapter or, during load-more, updates the footer. The flags loadingMore, refreshing, searching
 * and loadEnd are shared by these paths and decide whether a response replaces or extends fans and
 * which error UI appears. Editing the search box restarts from the first page, and pull-to-refresh
 * reloads by clearing the box.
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
import net.renleria.common.adapter.UserFanAdapter;
import net.renleria.db.UserFan;
import net.renleria.network.service.UserService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

public class FanActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_friend;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fanfriend_refresh)
    public SwipeRefreshLayout fanfSwip;

    @BindView(R.id.choose_empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.empty_click)
    public LinearLayout emptyClick;
    @BindView(R.id.fans_friend_list)
    public RecyclerView myListView;
    @BindView(R.id.search_keyword_et)
    public EditText userSearch;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;

    /**
     * The full list shown by the adapter. Load-more appends each page to it, and its size becomes
     * the next offset.
     */
    public List<UserFan> fans;
    /**
     * Result of the most recent page request. During load-more, refreshList checks whether it is
     * empty to decide whether the end has been reached.
     */
    public List<UserFan> pageFans;
    public UserFanAdapter adapter;

    public String title;
    public String userId;

    public Intent intent;

    public HeaderAndFooterRecyclerViewAdapter headerAdapter;

    /**
     * True while a bottom-of-list request is in flight. It makes the next response append to fans
     * instead of replacing it, and makes a failure show the footer retry.
     */
    public boolean loadingMore = false;

    public boolean showFansIcon; //显示用户头像

    public boolean isLeague; //是否是联赛

    /**
     * Set by onRefresh so that the next success or failure stops the swipe spinner.
     */
    public boolean refreshing = false;

    /**
     * Offset sent to getUserFans: 0 for a first page, otherwise the number of fans already loaded.
     */
    public int pageIndex = 0;

    public int pageSize = 15;

    /**
     * True while the search box has text. It makes paging and retry use searchFans instead of
     * checkSsoAuth, and it picks the empty-view message.
     */
    public boolean searching = false;

    /**
     * Set once a load-more page comes back empty. It blocks further bottom loads until the search
     * text changes.
     */
    public boolean loadEnd = false;

    /**
     * Lower-cased keyword of the active search. searchFans compares against it to drop outdated
     * responses.
     */
    public String searchKeyword = "";

    /**
     * Fans of a user (type 1), a team (type 2) or a league (type 3); id is the page whose fans are
     * listed.
     */
    public static void start(android.content.Context context, int type, long id) {
        // Only type 3 changes behaviour, through isLeague. showFansIcon is not put in the intent
        // here, so initData reads its default of false.
        context.startActivity(new Intent(context, FanActivity.class).putExtra("title", "粉丝")
                .putExtra("userid", String.valueOf(id)).putExtra("isLeague", type == 3));
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
            finish();
        }
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        intent = getIntent();
        title = intent.getStringExtra("title");
        userId = intent.getStringExtra("userid");
        isLeague = intent.getBooleanExtra("isLeague", false);
        showFansIcon = intent.getBooleanExtra("showFansIcon", false);
        if (null != title) {
            toolbarTitle.setText(title);
        }
        // The league title overrides any title extra.
        if (isLeague) {
            toolbarTitle.setText(getString(R.string.league_fans));
        }
        // BaseActivity.onCreate calls initListeners right after initData.
        checkSsoAuth();
    }

    /**
     * Requests one unfiltered page starting at pageIndex. On success, a normal load replaces fans
     * and a load-more appends the page. On failure the first matching state wins: a refresh only
     * stops the spinner, a load-more turns the footer into a retry button, and otherwise a toast
     * and the empty view are shown.
     */
    private void checkSsoAuth() {
        pageFans = new ArrayList<>();
        UserService.getInstance().getUserFans(userId, pageIndex, pageSize, "")
                .subscribe(tmpFanList -> {

                    if (!loadingMore) {
                        fans = tmpFanList;
                    } else {
                        pageFans = tmpFanList;
                        if (pageFans.size() > 0) {
                            fans.addAll(pageFans);
                        }
                    }
                    refreshList();

                }, throwable -> {
                    if (refreshing) {
                        fanfSwip.setRefreshing(false);
                        refreshing = false;
                    } else if (loadingMore) {
                        RecyclerViewStateUtils.setFooterViewState(FanActivity.this, myListView, pageSize, LoadingFooter.State.NetWorkError, retryClickListener);
                        loadingMore = false;
                    } else {
                        ToastUtil.badNetWork(FanActivity.this);
                        showEmptyView();
                    }
                });
    }

    /**
     * Brings the list back and ends any pull-to-refresh spinner. refreshList calls it first, so an
     * empty result still passes through here before showEmptyView hides the list again.
     */
    private void showListView() {
        mWoaoEmptyView.setVisibility(View.GONE);
        fanfSwip.setVisibility(View.VISIBLE);
        if (refreshing) {
            fanfSwip.setRefreshing(false);
            refreshing = false;
        }
    }

    private void refreshList() {
        showListView();
        // With no fans at all, the empty view replaces the list, even after a load-more.
        if (CollectionUtil.isEmpty(fans)) {
            showEmptyView();
        } else {
            // A first page or search result gets a new UserFanAdapter wrapped in a new
            // header/footer adapter, so no adapter from earlier paging is reused.
            if (!loadingMore) {
                adapter = new UserFanAdapter(this,showFansIcon);
                headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
                myListView.setAdapter(headerAdapter);
                adapter.setUserFans(fans);
                if (refreshing) {
                    fanfSwip.setRefreshing(false);
                    refreshing = false;
                }
            } else {
                // Once loadEnd is set, later pages leave the footer and the flags untouched.
                if (!loadEnd) {
                    if (pageFans.size() > 0) {
                        RecyclerViewStateUtils.setFooterViewState(myListView, LoadingFooter.State.Normal);
                        headerAdapter.notifyDataSetChanged();
                        loadingMore = false;
                    } else {
                        RecyclerViewStateUtils.setFooterViewState(FanActivity.this, myListView, pageSize, LoadingFooter.State.TheEnd, null);
                        headerAdapter.notifyDataSetChanged();
                        loadingMore = false;
                        loadEnd = true;
                        fanfSwip.setRefreshing(false);
                    }

                }
            }
        }
    }

    /**
     * Wires the empty view and its inner click area to reload from offset 0, the delete icon to
     * clear the search text, and the scroll listener and refresh layout to this activity. Clearing
     * the text goes through onAfterTextChanged, which reloads the unfiltered list.
     */
    public void initListeners() {
        userSearch.setHint(getString(R.string.search_fans));
        mWoaoEmptyView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(FanActivity.this)) {
                pageIndex = 0;
                checkSsoAuth();
            } else {
                ToastUtil.badNetWork(FanActivity.this);
            }
        });

        mDelete.setOnClickListener(v -> {
            mDelete.setVisibility(View.GONE);
            userSearch.setText("");
        });
        myListView.addOnScrollListener(scrollListener);
        scrollListener.setSwipeRefreshLayout(fanfSwip);
        fanfSwip.setColorSchemeResources(R.color.cl_renleria_orange);
        fanfSwip.setOnRefreshListener(this);
        myListView.setLayoutManager(new VerticalLayoutManager(this));
        // Unlike the empty view's own listener, this one skips the network check and shows the
        // list before requesting.
        emptyClick.setOnClickListener(v -> {
            showListView();
            pageIndex = 0;
            checkSsoAuth();
        });
    }

    private void showEmptyView() {
        // The message depends on whether the empty result came from a search.
        if (searching) {
            mWoaoEmptyView.setEmptyText(getString(R.string.no_search_result));
        }else{
            mWoaoEmptyView.setEmptyText(getString(R.string.no_fans_hint));
        }
        mWoaoEmptyView.setReloadTextHint("");
        mWoaoEmptyView.setVisibility(View.VISIBLE);
        fanfSwip.setVisibility(View.GONE);
    }

    /**
     * Every edit restarts paging: the flags reset, the current list is cleared, and a request from
     * offset 0 is sent, to searchFans for non-empty text or to checkSsoAuth for empty text.
     * Example: typing "Ab" stores "ab" in searchKeyword and searches for it, and deleting the text
     * switches back to the full list.
     */
    @OnTextChanged(value = R.id.search_keyword_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterTextChanged(Editable s) {
        loadingMore = false;
        loadEnd = false;
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if (fans != null) {
                fans.clear();
            }
            if (headerAdapter != null) {
                // The footer returns to normal so that an earlier end or error state does not
                // carry into the new query.
                RecyclerViewStateUtils.setFooterViewState(myListView, LoadingFooter.State.Normal);
                headerAdapter.notifyDataSetChanged();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Locale.ENGLISH makes the lower-casing independent of the device locale, so the
            // keyword compared in searchFans stays the same.
            String currentKeyword = s.toString().toLowerCase(Locale.ENGLISH);
            pageIndex = 0;
            if (!TextUtils.isEmpty(s)) {
                mDelete.setVisibility(View.VISIBLE);
                searching = true;
                searchKeyword = currentKeyword;
                searchFans(currentKeyword);
            } else {
                mDelete.setVisibility(View.GONE);
                searching = false;
                checkSsoAuth();
            }
        } else {
            ToastUtil.badNetWork(FanActivity.this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("粉丝");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        if (NetWorkAvaliable.isNetworkAvailable(FanActivity.this)) {
            refreshing = true;
            pageIndex = 0;
            // Clearing the search box is what reloads: the text watcher calls onAfterTextChanged,
            // whose empty-text branch calls checkSsoAuth. The refreshing flag makes that response
            // stop the spinner.
            userSearch.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("粉丝");
        MobclickAgent.onResume(this);
    }

    /**
     * Called at the bottom of the list to fetch the next page, unless paging has ended or the
     * footer already shows a load in progress.
     */
    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {
        @Override
        public void onBottom() {
            if (NetWorkAvaliable.isNetworkAvailable(FanActivity.this)) {
                if (!loadEnd) {
                    LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(myListView);
                    // A footer already in the loading state means a request is running, so a
                    // second one is not sent.
                    if (state == LoadingFooter.State.Loading) {
                        return;
                    }
                    RecyclerViewStateUtils.setFooterViewState(FanActivity.this, myListView, pageSize, LoadingFooter.State.Loading, null);
                    loadingMore = true;
                    // The next offset is the number of fans already shown, e.g. 15 after the first
                    // page and 30 after the second.
                    pageIndex = fans.size();
                    if (searching) {
                        searchFans(searchKeyword);
                    }else {
                        checkSsoAuth();
                    }
                }
            } else {
                ToastUtil.badNetWork(FanActivity.this);
                fanfSwip.setRefreshing(false);
            }
        }
    };

    /**
     * Attached to the footer by the failure handlers. It re-sends the same page, since a failure
     * leaves pageIndex unchanged.
     */
    public View.OnClickListener retryClickListener = v -> {
        RecyclerViewStateUtils.setFooterViewState(FanActivity.this, myListView,
                pageSize, LoadingFooter.State.Loading, null);
        loadingMore = true;
        if (searching) {
            searchFans(searchKeyword);
        }else {
            checkSsoAuth();
        }
    };

    /**
     * Same paging as checkSsoAuth, but filtered by condition. A failure changes the footer during
     * load-more and shows a message otherwise. Responses for an outdated keyword or offset are ignored.
     */
    private void searchFans(String condition) {
        // The offset at request time is captured so the handlers can tell whether pageIndex has
        // moved on before the response arrives.
        final int offset = pageIndex;
        UserService.getInstance().getUserFans(userId, pageIndex, pageSize, condition)
                .subscribe(userFans -> {
                    // Example: a search for "ab" that is still running when the text becomes "abc"
                    // returns with condition "ab", which does not equal searchKeyword "abc", so
                    // the response is dropped.
                    if (!searching || !condition.equals(searchKeyword) || offset != pageIndex) {
                        return;
                    }
                    pageFans = userFans;
                    if (!loadingMore) {
                        fans = pageFans;
                    } else {
                        if (!CollectionUtil.isEmpty(pageFans)) {
                            fans.addAll(pageFans);
                        }
                    }
                    refreshList();
                }, throwable -> {
                    // Failures of outdated requests are ignored the same way, so they show no
                    // toast or footer error.
                    if (!searching || !condition.equals(searchKeyword) || offset != pageIndex) {
                        return;
                    }
                    if (loadingMore) {
                        RecyclerViewStateUtils.setFooterViewState(this, myListView, pageSize, LoadingFooter.State.NetWorkError, retryClickListener);
                    } else {
                        ToastUtil.badNetWork(FanActivity.this);
                    }
                });
    }

}
