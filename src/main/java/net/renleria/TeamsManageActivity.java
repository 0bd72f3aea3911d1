/*
 * Shows a paged list of teams with a search box, pull-to-refresh and load-more on scroll. Pages
 * come from TeamService, from getTeamLists normally or from searchTeam while searching, and Gson
 * parses the "teams" array of each response. initAdapter then either builds a new adapter for a
 * first page or notifies the existing one after a page is appended. pageIndex, loadingMore,
 * refreshing, searching, keyword and teamList are shared between the text watcher, the scroll
 * listener, the footer retry and the response handlers. Tapping a team returns it to the caller
 * when a mode extra was given, and otherwise opens MyTeamActivity.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.LoadingFooter;
import com.cundong.recyclerview.RecyclerOnScrollListener;
import com.cundong.recyclerview.RecyclerViewStateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.renleria.common.adapter.LeagueTeamsRecyclerAdapter;
import net.renleria.db.TeamModel;
import net.renleria.live.db.SeasonTeam;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.manager.LoginManager;
import net.renleria.network.service.TeamService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

public class TeamsManageActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar_line)
    public View toolbarLine;
    @BindView(R.id.teams_list)
    public RecyclerView teamListView;

    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;
    @BindView(R.id.search_lay)
    public RelativeLayout searchLay;
    @BindView(R.id.search_keyword_et)
    public EditText searchEdit;

    @BindView(R.id.choose_empty)
    public WoaoEmptyView mWoaoEmptyView;
    /**
     * Set to -1 when the launching intent has no "mode" extra; any other value, not only
     * MODE_SELECT, makes a tap return the team to the caller.
     */
    public int mode;
    /**
     * The launching intent is reused: it supplies the extras, it starts MyTeamActivity, and it
     * carries the chosen team back as the result.
     */
    public Intent intent;
    public List<TeamModel> teamList;
    public LeagueTeamsRecyclerAdapter teamAdapter;
    public String teamId;
    public String leagueId;
    public String seasonId;
    public boolean barStyle;
    public final int requestCode = 1000;

    /**
     * Pages are numbered from 1; each text change and each pull-to-refresh resets this to 1, and
     * onBottom and the footer retry raise it by one.
     */
    public int pageIndex = 1;// 页数
    public int pageSize = 15;// 每页15条
    public boolean refreshing = false;// 正在刷新
    public boolean loadingMore = false;// 正在加载

    /**
     * Decides whether load-more and the footer retry call requestSearch or getTeamLists.
     */
    public boolean searching = false;//是否在搜索状态中

    public HeaderAndFooterRecyclerViewAdapter headerAdapter;

    /**
     * 要搜索的关键字
     */
    public String keyword = "";

    /**
     * The most recent page only; in load-more mode initAdapter checks whether it is empty to
     * choose between the Normal and TheEnd footer.
     */
    public List<TeamModel> newTeamList;
    public List<SeasonTeam> seasonTeams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_manage);
        ButterKnife.bind(this);
        // Chooses between the light toolbar, with a black back icon and black title, and the dark
        // one, with a white title.
        barStyle = getIntent().getBooleanExtra("barStyle", false);
        if (barStyle) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            toolbar.setNavigationIcon(R.drawable.ic_back_black);
            toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.text_black));
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.home_tab));
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        }
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Must run before the title is chosen, because it sets mode.
        getIntentData();
        if( mode != -1 ){
            toolbarTitle.setText(getString(R.string.choose_team));
        }else{
            toolbarTitle.setText(getString(R.string.tx_team_manage));
        }
        initView();
        getTeamLists();
    }

    /**
     * Shows the list, hides the empty view and stops the pull-to-refresh spinner if a refresh was
     * running.
     */
    private void setResultVisibility(){
        mWoaoEmptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (refreshing) {
            refreshLayout.setRefreshing(false);
            refreshing = false;
        }
    }
    private void getIntentData() {
        intent = getIntent();
        teamId = intent.getStringExtra("teamId");
        leagueId = intent.getStringExtra("leagueId");
        seasonId = intent.getStringExtra("seasonId");
        mode = intent.getIntExtra("mode", -1);
    }

    private void initView() {
        searchEdit.setHint(getString(R.string.search_team));
        // The cursor stays hidden until the field is tapped.
        searchEdit.setCursorVisible(false);
        searchEdit.setVisibility(View.VISIBLE);
        mDelete.setOnClickListener(v -> {
            mDelete.setVisibility(View.GONE);
            searchEdit.setText("");
        });
        searchEdit.setOnClickListener(v2 -> {
            searchEdit.setCursorVisible(true);
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from page 1 with an emptied list. Non-empty text, lowercased
                // in the English locale, starts a search; empty text leaves search mode and
                // reloads the plain list.
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                    if (teamList != null) {
                        teamList.clear();
                    }
                    if (headerAdapter != null) {
                        headerAdapter.notifyDataSetChanged();
                    }
                    String s1 = searchEdit.getText().toString().toLowerCase(Locale.ENGLISH);
                    searching = true;
                    keyword = s1;
                    pageIndex = 1;
                    requestSearch(s1);
                } else {
                    mDelete.setVisibility(View.GONE);
                    if (teamList != null) {
                        teamList.clear();
                    }
                    if (headerAdapter != null) {
                        headerAdapter.notifyDataSetChanged();
                    }
                    searching = false;
                    keyword = "";
                    pageIndex = 1;
                    getTeamLists();
                }
            }
        });
        // This layout has no @BindView field, so it is looked up here before the scroll listener
        // and the refresh callback are attached to it.
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.teams_refresh);
        teamListView.addOnScrollListener(scrollListener);
        scrollListener.setSwipeRefreshLayout(refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.cl_renleria_orange);
        refreshLayout.setOnRefreshListener(this);
        teamListView.setLayoutManager(new VerticalLayoutManager(this));
        RecyclerViewStateUtils.setFooterViewState(this, teamListView, Integer.MAX_VALUE, LoadingFooter.State.TheEnd,
                null);
        // Tapping the empty view retries the load only when the network is available; otherwise it
        // shows a toast.
        mWoaoEmptyView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                setResultVisibility();
                getTeamLists();
            } else {
                ToastUtil.makeShortText(this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
    }

    public void getTeamLists() {
        // newTeamList is reset only for a fresh load; during a refresh or a load-more it keeps the
        // earlier page until the response replaces it.
        if (!loadingMore && !refreshing) {
            newTeamList = new ArrayList<>();
        }
        TeamService.getInstance().getTeamLists(pageIndex + "", pageSize + "")
                .subscribe(jsonParsingResponse -> {
                    // Status 1 means success; status 401 shows the server message and logs the
                    // user out.
                    if (jsonParsingResponse != null && jsonParsingResponse.getStatus() == 1) {
                        Gson gson = new Gson();
                        newTeamList = gson.fromJson(jsonParsingResponse.getMessage().get("teams"), new TypeToken<List<TeamModel>>() {
                        }.getType());
                        // A fresh load or refresh replaces teamList with the page; a load-more
                        // appends the page only if it is non-empty.
                        if (!loadingMore) {
                            teamList = newTeamList;
                        } else {
                            if (!CollectionUtil.isEmpty(newTeamList))
                                teamList.addAll(newTeamList);
                        }
                        initAdapter();
                    } else if (jsonParsingResponse.getStatus() == 401) {
                        ToastUtil.makeLongText(this, jsonParsingResponse.getStrMessage());
                        LoginManager.getInstance().loginOut(this);
                    }
                }, e -> {
                    // For example, onBottom raised pageIndex from 1 to 2 and page 2 failed: it is
                    // set back to 1 and the footer shows an error with footerRetryListener, which
                    // raises it to 2 again. A failed first load shows the load-fail empty view
                    // instead.
                    if (loadingMore) {
                        pageIndex--;
                        RecyclerViewStateUtils.setFooterViewState(this, teamListView, pageSize, LoadingFooter.State.NetWorkError,
                            footerRetryListener);
                        loadingMore = false;
                    } else {
                        initEmptyView(true);
                        ToastUtil.badNetWork(this);
                    }
                });
    }

    /**
     * A failed load puts the empty view in its load-fail state, and an empty result resets it,
     * with its own text when a mode was given. While searching, the no-result text overrides both.
     */
    public void initEmptyView(Boolean isFailedLoaded){
        mWoaoEmptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        if (isFailedLoaded) {
            mWoaoEmptyView.setLoadFail();
        } else {
            mWoaoEmptyView.reInit(this);
            if (mode != -1) {
                mWoaoEmptyView.setEmptyText("快去创建自己的球队吧");
            }
        }

        if (searching) {
            mWoaoEmptyView.setEmptyText(getString(R.string.no_search_result));

        }
    }

    /**
     * Called after each response. An empty teamList shows the empty view. A first page, when
     * loadingMore is false, builds a new adapter pair; a load-more only updates the footer and
     * notifies the adapter it already has.
     */
    private void initAdapter() {
        setResultVisibility();
        if (CollectionUtil.isEmpty(teamList)) {
            initEmptyView(false);
            if (searching) {
                if (headerAdapter != null) {
                    headerAdapter.notifyDataSetChanged();
                }
            }
            return;
        }
        if (!loadingMore) {
            teamAdapter = new LeagueTeamsRecyclerAdapter(this, null, teamList);
            headerAdapter = new HeaderAndFooterRecyclerViewAdapter(teamAdapter);
            teamListView.setAdapter(headerAdapter);
            // The listener reads teamList at click time, so positions follow the list as it is
            // now, including items added by load-more.
            teamAdapter.setOnItemClickListener(( view, position) -> {
                if (mode != -1) {
                    finishWithTeam(teamList.get(position).getTeamId(), teamList.get(position).getTeamName());
                } else {
                    // Stores the tapped position; onResume removes the item at that position when
                    // LoadPortraitManager's isPaused flag is set.
                    LoadPortraitManager.getInstance().pendingCount = position;
                    intent.putExtra("teamId", teamList.get(position).getTeamId() + "");
                    intent.putExtra("isff", false);
                    intent.setClass(this, MyTeamActivity.class);
                    startActivity(intent);
                }
            });
            // A first page with fewer than 15 teams cannot have a next page; for example, 7 teams
            // sets the footer to TheEnd right away.
            if (teamList.size() < 15) {
                RecyclerViewStateUtils.setFooterViewState(this, teamListView, pageSize, LoadingFooter.State.TheEnd, null);
            }
            if (refreshing) {
                refreshLayout.setRefreshing(false);
                refreshing = false;
            }
        } else {//刷新或加载
            // An empty appended page means the end of the list: the footer changes to TheEnd, so
            // scrolling no longer shows the loading state.
            if (newTeamList.size() > 0) {
                RecyclerViewStateUtils.setFooterViewState(teamListView, LoadingFooter.State.Normal);
                headerAdapter.notifyDataSetChanged();
                loadingMore = false;
            } else {
                //没有更多了
                RecyclerViewStateUtils.setFooterViewState(this, teamListView, pageSize, LoadingFooter.State.TheEnd, null);
                headerAdapter.notifyDataSetChanged();
                loadingMore = false;
            }
        }


    }

    public RecyclerOnScrollListener scrollListener = new RecyclerOnScrollListener() {

        @Override
        public void onBottom() {
            // Returns early while the footer shows Loading, so only one page request runs at a
            // time.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(teamListView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            loadingMore = true;
            pageIndex++;
            RecyclerViewStateUtils.setFooterViewState(TeamsManageActivity.this, teamListView, pageSize, LoadingFooter.State.Loading, null);
            if (searching) {
                requestSearch(keyword);
            } else {
                getTeamLists();
            }

        }
    };

    /**
     * Retries the page that failed. The error handler has already stepped pageIndex back, so it is
     * advanced again here and the load requests that same page again.
     */
    public View.OnClickListener footerRetryListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(TeamsManageActivity.this, teamListView, pageSize,
                    LoadingFooter.State.Loading, null);
            loadingMore = true;
            pageIndex++;
            if (searching) {
                requestSearch(keyword);
            } else {
                getTeamLists();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching OK result clears the search text, which through the text watcher reloads page
        // 1 of the plain list.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            searchEdit.setText("");
        }
    }

    /**
     * The keyword parameter shadows the field. The parameter is the text this request was sent
     * for, and the field holds the current search text.
     */
    private void requestSearch(String keyword) {
        newTeamList = new ArrayList<>();
        TeamService.getInstance().searchTeam(keyword, pageIndex + "", pageSize + "")
                .subscribe(jsonParsingResponse -> {
                    if (!keyword.equals(this.keyword)) {
                        return;
                    }
                    // initAdapter runs even for a null or unsuccessful response, so the refresh
                    // spinner and the empty view still get updated.
                    if (jsonParsingResponse != null) {
                        if (jsonParsingResponse.getStatus() == 1) {
                            Gson gson = new Gson();
                            if (!loadingMore) {
                                teamList = gson.fromJson(jsonParsingResponse.getMessage().get("teams"), new TypeToken<List<TeamModel>>() {
                                }.getType());
                            } else {
                                newTeamList = gson.fromJson(jsonParsingResponse.getMessage().get("teams"), new TypeToken<List<TeamModel>>() {
                                }.getType());
                                teamList.addAll(newTeamList);
                            }
                        }
                    }
                    initAdapter();
                }, e -> {
                    if (loadingMore) {
                        pageIndex--;
                        RecyclerViewStateUtils.setFooterViewState(this, teamListView, pageSize, LoadingFooter.State.NetWorkError,
                                footerRetryListener);
                        loadingMore = false;
                    } else {
                        // A failed first search leaves search mode before the load-fail view is
                        // shown, so the empty view does not show the no-result text.
                        searching = false;
                        initEmptyView(true);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择球队");
        MobclickAgent.onResume(this);
        // isRefreshing set on the shared manager asks this list to redraw its rows when it comes
        // back into view.
        if (LoadPortraitManager.getInstance().isRefreshing) {
            LoadPortraitManager.getInstance().isRefreshing = false;
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
        // isPaused set on the shared manager asks for the team at the saved pendingCount position
        // to be removed from the list.
        if (LoadPortraitManager.getInstance().isPaused) {
            if (teamList != null && teamList.size() > 0) {
                teamList.remove(LoadPortraitManager.getInstance().pendingCount);
            }
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
            LoadPortraitManager.getInstance().isPaused = false;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择球队");
        MobclickAgent.onPause(this);
    }


    @Override
    public void onRefresh() {
        refreshing = true;
        pageIndex = 1;
        searchEdit.setText("");
    }


    /**
     * The team ID goes back as a Long extra, while the tap handler passes it to MyTeamActivity as
     * a String.
     */
    private void finishWithTeam(Long teamId, String teamName) {
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
