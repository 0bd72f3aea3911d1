/*
 * Shows a league's rankings in two panes: a left list of statistic categories and a right list of
 * player or team ranks sorted by the chosen category. Two tabs switch between players and teams, a
 * filter popup picks season, stage and group, and a banner ad sits in its own container. Loading
 * begins the first time the page is visible: loadMenuData fetches the categories, showMenuList
 * installs them and requests page 1, and loadPlayerRank or loadTeamRank pass the result to
 * showPlayerRankList or showTeamRankList, which build the right-hand adapter. Scrolling to the
 * list footer requests further pages, which are appended to the list the adapter already holds.
 * Paging state (pageIndex, isLoadingMore, hasNoMore), the current tab and each tab's sort key,
 * label and menu position are fields shared by every load path, and each fresh load resets the
 * page and end flags before calling a loader.
 */
package net.renleria.leaguepage;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.leaguepage.adapter.ContentAdapter;
import net.renleria.leaguepage.adapter.MenuAdapter;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.db.Season;
import net.renleria.live.db.SeasonDao;
import net.renleria.model.LeagueDataContent;
import net.renleria.model.LeagueStatistics;
import net.renleria.model.PlayerTeamRank;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.TeamService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.WoaoEmptyView;

/**
 * Implements the popup callback interface so the filter popup can trigger reLoad and
 * setBackGround, and the banner listener so the ad view can report its events here.
 */
public class LeagueDataFragment extends Fragment implements PopupView.PopupViewInterface, UnifiedBannerADListener {

    public static final int DEFAULT_LIST_SIZE = 250;
    public static final int LIST_LIMIT = 250;
    @BindView(R.id.left_listview)
    ListView mLeftListview;
    @BindView(R.id.right_listview)
    ListView mRightListview;
    @BindView(R.id.schedule_empty)
    WoaoEmptyView mSccheduleEmpty;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.data_empty)
    WoaoEmptyView mDataEmpty;
    @BindView(R.id.gray_layout)
    View mGrayLayout;
    @BindView(R.id.id_tab1_lay)
    LinearLayout mIdTab1Lay;
    @BindView(R.id.id_tab1)
    RadioButton mIdTab1;
    @BindView(R.id.id_tab2)
    RadioButton mIdTab2;
    @BindView(R.id.id_tab2_lay)
    LinearLayout mIdTab2Lay;
    @BindView(R.id.id_tab3_lay)
    LinearLayout mIdTab3Lay;
    @BindView(R.id.content_view)
    LinearLayout mContentView;
    @BindView(R.id.radio_lay)
    LinearLayout mRadioLay;
    @BindView(R.id.bannerContainer)
    ViewGroup bannerContainer;
    /**
     * Both views live in the right list's footer and show the loading, no-more or failed state of
     * paging; they exist only after onCreateView has inflated the footer.
     */
    TextView moreTextView;
    ProgressBar loadingBar;
    String seasonId;
    /**
     * Holds at most one row, the league's season with the highest id, which supplies the default
     * seasonId when the league is passed.
     */
    List<Season> seasons;
    MenuAdapter menuAdapter;
    /**
     * Category menus for each tab; each entry gives the sort parameter name, the display name and
     * the result column type. loadMenuData sets both to empty lists before its request, so the
     * size checks in onClick work even when the request fails.
     */
    List<LeagueStatistics> teamMenuList, playerMenuList;
    ContentAdapter contentAdapter;
    CustomProgressDialog progressDialog;
    /**
     * Read from the arguments; when false no rankings are requested and tab clicks only show a
     * toast.
     */
    boolean isPass;
    /**
     * The *RankList fields are the full accumulated rows shown by the adapter, with a blank header
     * row at index 0. The *RankPage fields hold only the last page fetched by a load-more and are
     * used to decide whether the end was reached.
     */
    List<PlayerTeamRank> playerRankList, playerRankPage, teamRankList, teamRankPage;
    int visibleItemCount;
    View footerView;
    PopupView filterPopup;
    /**
     * Type string from the menu response: "detail" selects the detail menus, anything else the
     * simple ones, and the value is passed on to every rank request.
     */
    String menuType;
    private UnifiedBannerView bannerView;
    /**
     * True until onCreateView has bound the views; while true, setUserVisibleHint only records the
     * hint and loads nothing.
     */
    private boolean isFirstLoad = true;
    /**
     * "0" means totals: the adapter gets setIsAvg(false), and the player column type is forced to
     * 0. Any other value means averages. Picking a category resets it to "1".
     */
    public String averageFlag = "1";
    /**
     * Copies of the popup's stage and group selections made by updateSelectedFilters, with empty
     * strings turned into null.
     */
    private String selectedStageIds, selectedGroupIds;
    /**
     * Makes the first visible-time load run once per fragment instance.
     */
    private boolean hasLoaded = false;
    private boolean isPlayerTab = true;
    /**
     * Adapter position of the last visible row, updated in onScroll; it equals the footer's
     * position when the list is scrolled to its end.
     */
    private int lastVisiblePosition = 0;
    /**
     * The first click on the filter tab asks the popup to fetch its options; later clicks only
     * show or hide the popup.
     */
    private boolean filterListLoaded = false;
    /**
     * One-based page to request. It is incremented before a load-more and decremented when the end
     * is reached or loading fails, so afterwards it names the last page actually loaded.
     */
    private int pageIndex = 1;
    /**
     * Rows per request. The load-more branches of the show methods compare page sizes against a
     * literal 20 that matches this value.
     */
    private int pageSize = 20;
    private long leagueId;
    /**
     * Each tab keeps its own sort key, label and menu position, so switching tabs restores that
     * tab's chosen category; both start at score.
     */
    private String playerSortKey = "score", teamSortKey = "score";
    private String playerSortLabel = "得分", teamSortLabel = "得分";
    private int playerMenuIndex = 0, teamMenuIndex = 0;

    PopupWindow popupWindow;

    /**
     * True while a next-page request is in flight. The loaders use it to choose between appending
     * and replacing, and the scroll listener uses it to avoid starting a second load-more.
     */
    private boolean isLoadingMore = false;

    /*如果返回的数据的size小于pageSize,则标记没有更多了*/
    private boolean hasNoMore = false;

    private String logTag = "LeagueDataFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before anything touches the @BindView fields, including the replayed
        // visibility hint just below.
        View rootView = inflater.inflate(R.layout.league_data_collect, container, false);
        ButterKnife.bind(this, rootView);

        // leagueId and isPass are needed by the season query and by the replayed hint, which may
        // call loadMenuData.
        getArgumentsData();
        // The pager may call setUserVisibleHint before any view exists. That call is ignored while
        // isFirstLoad is true. Once the views are bound, the hint is replayed here for the page
        // the pager shows: a pager that resumes only its current page leaves every hint true, but
        // clears the menu visibility of the pages it does not show.
        if (isFirstLoad) {
            isFirstLoad = false;
            setUserVisibleHint(getUserVisibleHint() && isMenuVisible());
        }

        // The default season is the newest one stored locally for this league: rows are ordered by
        // id descending with limit 1. If none is stored, seasonId stays null until the popup
        // supplies one.
        if (isPass) {
            seasons = LeagueBiz.seasonDao.queryBuilder().where(SeasonDao.Properties.LeagueId.eq(leagueId))
                    .orderDesc(SeasonDao.Properties.SeasonId).limit(1).list();
            if (seasons != null && seasons.size() > 0) {
                seasonId = String.valueOf(seasons.get(0).getSeasonId());
            }
        }

        // The footer goes in before any adapter is set, and its adapter position equals the
        // adapter's row count, which the scroll listener relies on.
        footerView = inflater.inflate(R.layout.listview_footer, mRightListview, false);
        mRightListview.addFooterView(footerView);

        moreTextView = footerView.findViewById(R.id.more);
        loadingBar = footerView.findViewById(R.id.loading);

        // One popup per view. Its selections are read at every rank request, and it calls back
        // into reLoad and setBackGround.
        filterPopup = new PopupView(getActivity(), PopupView.LEAGUE_MODE);
        filterPopup.setInterface(this);

        mRightListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // dataIndex equals the row count, i.e. the footer's position just after the last
                // row. Example: a header plus 20 rows gives count 21 and the footer at 21; when
                // onScroll reports first 12 and 10 visible, lastVisiblePosition is 21, so an idle
                // state starts the next page.
                int currentPageIndex = contentAdapter.getCount() - 1;
                int dataIndex = currentPageIndex+1;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisiblePosition == dataIndex && !isLoadingMore) {
                    // The page is incremented before the hasNoMore check, and onLoadEndNoMore
                    // decrements it again. Scrolling to the end with nothing more therefore leaves
                    // pageIndex unchanged, e.g. 2 → 3 → 2.
                    pageIndex++;
                    moreTextView.setText("加载中");
                    isLoadingMore = true;
                    loadingBar.setVisibility(View.VISIBLE);
                    if(hasNoMore){
                        isLoadingMore =false;
                        onLoadEndNoMore();
                        return;
                    }
                    // A load-more uses the popup's season if one is chosen, otherwise the default
                    // seasonId, and passes the popup's raw stage and group strings, which the
                    // loader trims.
                    if (isPlayerTab) {
                        loadPlayerRank(filterPopup.getSelectSeasonId() != null ? filterPopup.getSelectSeasonId() : seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), playerSortKey, averageFlag);
                    } else {
                        loadTeamRank(filterPopup.getSelectSeasonId() != null ? filterPopup.getSelectSeasonId() : seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), teamSortKey, averageFlag);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCountArg, int totalItemCount) {
                visibleItemCount = visibleItemCountArg;
                lastVisiblePosition = firstVisibleItem + visibleItemCountArg - 1;

            }
        });
        mSccheduleEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                    progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    loadMenuData();
                } else {
                    ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                }
            }
        });
        // Position 0 is the blank header row the loaders insert, so adapter positions map directly
        // to list indices. The size checks skip the footer, whose position equals the list size.
        mRightListview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (position == 0) {//如果是表头,则不用跳转
                return;
            }
            Intent intent = new Intent();
            try {
                if (isPlayerTab) {
                    if (playerRankList == null || position >= playerRankList.size()) {
                        return;
                    }
                    // Player rows open the user's home page with id and name; team rows below open
                    // the team page with the team id as a string.
                    intent.setClass(getActivity(), UserHomePageActivity.class);
                    intent.putExtra("userId", Long.valueOf(playerRankList.get(position).getUserId()));
                    intent.putExtra("userName", playerRankList.get(position).getPlayerName());
                    intent.putExtra("have", true);
                } else {
                    if (teamRankList == null || position >= teamRankList.size()) {
                        return;
                    }
                    intent.putExtra("teamId", teamRankList.get(position).getTeamId() + "");
                    intent.setClass(getActivity(), MyTeamActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(intent);


        });
        // Choosing a category restarts the current tab from page 1 with averages on: it clears the
        // rows, remembers the position, sort key and label, then loads. Detaching the adapter
        // first empties the right pane while the request runs.
        mLeftListview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            menuAdapter.setSelectItem(position);
            mRightListview.setAdapter(null);
            pageIndex = 1;
            averageFlag = "1";
            if (isPlayerTab) {
                if (playerRankList != null) {
                    playerRankList.clear();
                }
                hasNoMore = false;
                moreTextView.setText("加载中");
                loadingBar.setVisibility(View.VISIBLE);
                playerMenuIndex = position;
                playerSortKey = playerMenuList.get(position).getParamName();
                playerSortLabel = playerMenuList.get(position).getShowName();
                loadPlayerRank(filterPopup.getSelectSeasonId() != null ? filterPopup.getSelectSeasonId() : seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), playerSortKey, averageFlag);
            } else {
                if (teamRankList != null) {
                    teamRankList.clear();
                }
                hasNoMore = false;
                moreTextView.setText("加载中");
                loadingBar.setVisibility(View.VISIBLE);
                teamMenuIndex = position;
                teamSortKey = teamMenuList.get(position).getParamName();
                teamSortLabel = teamMenuList.get(position).getShowName();
                loadTeamRank(filterPopup.getSelectSeasonId() != null ? filterPopup.getSelectSeasonId() : seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), teamSortKey, averageFlag);
            }

        });


        // Retry from the no-data view; it needs network access and isPass. It uses the default
        // seasonId rather than the popup's season, and it does not clear the lists because a
        // success outside load-more replaces the list outright.
        mDataEmpty.setOnClickListener((View v) -> {
                if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                    if (isPass) {
                        mRightListview.setAdapter(null);
                        pageIndex = 1;
                        if (isPlayerTab) {

                            hasNoMore = false;
                            moreTextView.setText("加载中");
                            loadingBar.setVisibility(View.VISIBLE);
                            loadPlayerRank(seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), playerSortKey, averageFlag);
                        } else {
                            moreTextView.setText("加载中");
                            hasNoMore = false;
                            loadingBar.setVisibility(View.VISIBLE);
                            loadTeamRank(seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), teamSortKey, averageFlag);
                        }


                    } else {
                        ToastUtil.makeShortText(getActivity(), getString(R.string.league_not_pass));
                    }
                } else {
                    ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                }

                }
        );

        // Tapping the gray overlay hides it; setBackGround is the other place that toggles it.
        mGrayLayout.setOnClickListener((View v) -> {
            mGrayLayout.setVisibility(View.GONE);
        });
        // The banner is created only after binding, because it is added to bannerContainer.
        this.bannerView = this.createBannerAd("BANNER_POS_ID_PLACEHOLDER");
        this.bannerView.loadAD();
        return rootView;
    }

    @Override
    public void onPause () {
        super . onPause ();
        // Ends the analytics page that onResume started, using the same page name so the two calls
        // pair up.
        MobclickAgent. onPageEnd ("联赛数据");
    }

    @Override
    public void onResume () {
        super . onResume ();
        // Starts the analytics page view each time the fragment resumes.
        MobclickAgent. onPageStart ("联赛数据");
    }

    @Override
    public void onDestroy() {
        // Destroys the banner and clears the field, so onConfigurationChanged skips it afterwards.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        super.onDestroy();
    }

    /**
     * Filter popup callback: reloads page 1 of the current tab with the popup's current
     * selections.
     */
    @Override
    public void reLoad() {
        //重新请求网络数据
        reloadData();
    }

    @OnClick({R.id.id_tab1_lay, R.id.id_tab2_lay, R.id.id_tab3_lay})
    public void onClick(View view) {
        // Tab clicks need isPass. Switching tabs reinstalls that tab's menu only when it is
        // non-empty, which through showMenuList reloads page 1, then scrolls the left list to the
        // remembered category.
        if (isPass) {

            switch (view.getId()) {
                case R.id.id_tab1_lay:
                    isPlayerTab = true;
                    if (playerMenuList.size() > 0) {
                        mDataEmpty.setVisibility(View.GONE);
                        showMenuList(playerMenuList, false);
                        mLeftListview.setSelection(playerMenuIndex);
                    }
                    updateTabColors();
                    break;
                case R.id.id_tab2_lay:
                    isPlayerTab = false;
                    if (teamMenuList.size() > 0) {
                        mDataEmpty.setVisibility(View.GONE);
                        showMenuList(teamMenuList, false);
                        mLeftListview.setSelection(teamMenuIndex);
                    }
                    updateTabColors();
                    break;
                case R.id.id_tab3_lay:
                    // The filter tab toggles the popup. The first open asks the popup to fetch its
                    // options for this league; later opens show the popup directly.
                    if (filterPopup == null) {
                        return;
                    }
                    if (filterPopup.isPopShow()) {
                        filterPopup.popDismiss();
                    } else {
                        if (!filterListLoaded) {
                            filterListLoaded = true;
                            filterPopup.getFilterList(view, null, leagueId + "", null);
                        } else if (!filterPopup.isPopShow()) {
                            filterPopup.showPopupWindow(view);
                        }

                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.makeShortText(getActivity(), getString(R.string.league_not_pass));
        }

    }

    /**
     * Public reload of page 1 for the current tab using the default seasonId and the popup's raw
     * stage and group strings. Unlike reloadData, it does not copy the popup's season into
     * seasonId.
     */
    public void getPlayerBaseDataInAdapter() {
        mRightListview.setAdapter(null);
        pageIndex = 1;
        if (isPlayerTab) {
            if (playerRankList != null) {
                playerRankList.clear();
            }
            hasNoMore = false;
            moreTextView.setText("加载中");
            loadingBar.setVisibility(View.VISIBLE);
            loadPlayerRank(seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), playerSortKey, averageFlag);
        } else {
            if (teamRankList != null) {
                teamRankList.clear();
            }
            moreTextView.setText("加载中");
            hasNoMore = false;
            loadingBar.setVisibility(View.VISIBLE);
            loadTeamRank(seasonId, filterPopup.getSelectStageIds(), filterPopup.getSelectLeagueGroupIds(), teamSortKey, averageFlag);
        }
    }

    private void reloadData() {
        mRightListview.setAdapter(null);
        pageIndex = 1;
        // Runs first so that a season chosen in the popup replaces seasonId for this load and for
        // later ones.
        updateSelectedFilters();
        if (isPlayerTab) {
            if (playerRankList != null) {
                playerRankList.clear();
            }
            hasNoMore = false;
            moreTextView.setText("加载中");
            loadingBar.setVisibility(View.VISIBLE);
            loadPlayerRank(seasonId, selectedStageIds, selectedGroupIds, playerSortKey, averageFlag);
        } else {
            if (teamRankList != null) {
                teamRankList.clear();
            }
            hasNoMore = false;
            moreTextView.setText("加载中");
            loadingBar.setVisibility(View.VISIBLE);
            loadTeamRank(seasonId, selectedStageIds, selectedGroupIds, teamSortKey, averageFlag);
        }


    }

    private void loadMenuData() {
        // progressDialog must already exist: both callers create it just before calling. The
        // dialog is dismissed in both the success and the error handler.
        progressDialog.show();
        playerMenuList = new ArrayList<>();
        teamMenuList = new ArrayList<>();


        TeamService.getInstance().getLeagueDataMenuList(leagueId + "")
                .subscribe(
                        (LeagueDataContent content) -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (content != null) {
                                menuType = content.getType();
                                // "detail" picks the detail menus; any other type picks the simple
                                // ones.
                                if (menuType.equals("detail")) {
                                    playerMenuList = content.getPlayerDetailList();
                                    teamMenuList = content.getTeamDetailList();
                                } else {
                                    playerMenuList = content.getPlayerSimpleList();
                                    teamMenuList = content.getTeamSimpleList();

                                }

                                // Installing the player menu also requests page 1 of player ranks
                                // through showMenuList.
                                showMenuList(playerMenuList, false);

                            } else {
                                // A null response, like an error below, shows the empty container
                                // instead of the two lists; the network toast appears only when no
                                // network is available.
                                showMenuList(playerMenuList, true);
                            }
                        }
                        ,
                        (Throwable throwable) -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            showMenuList(playerMenuList, true);
                            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                                ToastUtil.badNetWork(getActivity());
                            }
                        }

                );

    }

    /**
     * The banner spans the screen width at a 6.4:1 ratio. Example: 1080 px wide gives 1080 / 6.4 =
     * 168.75, rounded to 169 px high.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Point windowSize = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getSize(windowSize);
        int width = windowSize.x;
        int height = Math.round(width / 6.4f);
        return new FrameLayout.LayoutParams(width, height);
    }

    private void showPlayerRankList() {
        // Called after a successful player request. If the fragment is no longer attached, it
        // resets the load-more flag and stops, because the adapter setup and getString need an
        // attached fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!isAdded()) {
            isLoadingMore = false;
            return;
        }

        // On a load-more the new rows are already appended to the list the adapter holds, so
        // notifyDataSetChanged is enough. An empty page or one shorter than 20 marks the end.
        if (isLoadingMore) {
            isLoadingMore = false;
            if (playerRankPage == null || playerRankPage.size() == 0) {
                onLoadEndNoMore();
            } else {
                if (playerRankPage.size() < 20) {
                    contentAdapter.notifyDataSetChanged();
                    onLoadEndNoMore();
                } else {
                    contentAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // First page: an empty result shows the no-data view instead of the list.
            if (playerRankList == null || playerRankList.size() == 0) {
                showDataEmpty(true);
            } else {
                // The size includes the header row, so a full page is 21 rows. Example: 15 players
                // give 16 rows, 16 < 21, so the end is marked at once and the footer shows the
                // no-more text.
                if (playerRankList != null && playerRankList.size() < (pageSize +1)) {
                    //如果返回的数据的size小于pageSize,则标记没有更多了
                    hasNoMore = true;
                    moreTextView.setText(getString(R.string.xlistview_footer_hint_no_more));
                    loadingBar.setVisibility(View.GONE);
                }
                showDataEmpty(false);
                // Each first page gets a new adapter carrying the sort label, with the title and
                // column type taken from the selected category.
                contentAdapter = new ContentAdapter(getActivity(), playerRankList, this, isPlayerTab, playerSortLabel);
                if (isPlayerTab) {
                    contentAdapter.setTitleName(playerMenuList.get(playerMenuIndex).getShowName());
                    // With totals requested, the player column type is forced to 0; otherwise the
                    // category's type is used.
                    if(averageFlag.equals("0")){
                        contentAdapter.setResultColumType(0);
                    }else{
                        contentAdapter.setResultColumType(playerMenuList.get(playerMenuIndex).getResultColumnType());
                        }

                    } else {
                    contentAdapter.setTitleName(teamMenuList.get(teamMenuIndex).getShowName());
                    contentAdapter.setResultColumType(teamMenuList.get(teamMenuIndex).getResultColumnType());
                }
                // averageFlag "0" tells the adapter the values are totals, any other value that
                // they are averages.
                if(averageFlag.equals("0")){
                    contentAdapter.setIsAvg(false);
                }else{
                    contentAdapter.setIsAvg(true);
                    }
                mRightListview.setAdapter(contentAdapter);
              }

        }
    }

    private void showTeamRankList() {
        // Same flow as showPlayerRankList for team rows. The team column type comes from the team
        // category with no override for totals.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (!isAdded()) {
            isLoadingMore = false;
            return;
        }

        if (isLoadingMore) {
            isLoadingMore = false;
            if (teamRankPage == null || teamRankPage.size() == 0) {
                onLoadEndNoMore();

            } else {
                if (teamRankPage.size() < 20) {
                    contentAdapter.notifyDataSetChanged();
                    onLoadEndNoMore();

                }else{
                    contentAdapter.notifyDataSetChanged();
                   }
            }

        } else {
            if (teamRankList == null || teamRankList.size() == 0) {
                showDataEmpty(true);
            } else {
                // Same full-page rule as for players: the header row plus 20 team rows is 21, so
                // anything shorter marks the end.
                if (teamRankList != null && teamRankList.size() < (pageSize +1)) {
                    //如果返回的数据的size小于pageSize,则标记没有更多了
                    hasNoMore = true;
                    moreTextView.setText(getString(R.string.xlistview_footer_hint_no_more));
                    loadingBar.setVisibility(View.GONE);
                }

                showDataEmpty(false);
                contentAdapter = new ContentAdapter(getActivity(), teamRankList, this, isPlayerTab, teamSortLabel);
                if (isPlayerTab) {
                    contentAdapter.setTitleName(playerMenuList.get(playerMenuIndex).getShowName());
                    contentAdapter.setResultColumType(playerMenuList.get(playerMenuIndex).getResultColumnType());
                } else {
                    contentAdapter.setTitleName(teamMenuList.get(teamMenuIndex).getShowName());
                    contentAdapter.setResultColumType(teamMenuList.get(teamMenuIndex).getResultColumnType());
                }
                if(averageFlag.equals("0")){
                    contentAdapter.setIsAvg(false);
                }else{
                    contentAdapter.setIsAvg(true);
                }
                mRightListview.setAdapter(contentAdapter);

             }
        }

    }

    private void onLoadMoreFailed() {
        // A failed load-more steps pageIndex back. hasNoMore is set, so later scrolls to the
        // footer only show the end text until a fresh load resets it. The footer is updated only
        // while attached and the activity is alive, since getString needs a context.
        pageIndex--;
        hasNoMore = true;
        if (isAdded() && !getActivity().isDestroyed()) {
            if (moreTextView != null) {
                moreTextView.setText(getString(R.string.xlistview_footer_hint_more_fail));
                loadingBar.setVisibility(View.GONE);
            }
        }
    }
    private void onLoadEndNoMore() {
        // Shared by the scroll listener, when hasNoMore is already set, and by the show methods on
        // an empty or short page. It undoes the pre-increment so pageIndex names the last page
        // loaded.
        pageIndex--;
        hasNoMore = true;
        if (moreTextView != null) {
            moreTextView.setText(getString(R.string.xlistview_footer_hint_no_more));
            loadingBar.setVisibility(View.GONE);
        }
    }

    public void getArgumentsData() {
        // Arguments must be set before the view is created. A missing leagueId reads as 0 and a
        // missing isPass as false.
        Bundle mBundle = getArguments();
        leagueId = mBundle.getLong("leagueId");
        isPass = mBundle.getBoolean("isPass", false);
    }

    /**
     * 更新选择的筛选条件
     */
    private void updateSelectedFilters() {
        // seasonId is overwritten only when the popup holds a season, so a null selection keeps
        // the last season used.
        if (filterPopup.getSelectSeasonId() != null) {
            seasonId = filterPopup.getSelectSeasonId();
        }

        selectedStageIds = TextUtils.isEmpty(filterPopup.getSelectStageIds()) ? null : filterPopup.getSelectStageIds();
        selectedGroupIds = TextUtils.isEmpty(filterPopup.getSelectLeagueGroupIds()) ? null : filterPopup.getSelectLeagueGroupIds();
    }

    /**
     * 更新球员和球队标签的颜色
     */
    private void updateTabColors() {
        // The selected tab gets the darker color and the other the gray one.
        if (isPlayerTab) {
            mIdTab1.setTextColor(AppUtils.getColor(R.color.color_222222));
            mIdTab2.setTextColor(AppUtils.getColor(R.color.text_gray));
        } else {
            mIdTab1.setTextColor(AppUtils.getColor(R.color.text_gray));
            mIdTab2.setTextColor(AppUtils.getColor(R.color.color_222222));
        }
    }

    /**
     * 加载并显示菜单
     */
    private void showMenuList(List<LeagueStatistics> list, boolean emptyFlag) {
        // Returns when detached, because the adapters and the empty view need the activity.
        if (getActivity() == null) {
            return;
        }
        mSccheduleEmpty.reInit(getActivity());
        updateSelectedFilters();
        // emptyFlag hides both panes and shows the empty container.
        if (emptyFlag) {
            empty.setVisibility(View.VISIBLE);
            mLeftListview.setVisibility(View.GONE);
            mRightListview.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            mLeftListview.setVisibility(View.VISIBLE);
            mRightListview.setVisibility(View.VISIBLE);
            // For a non-empty menu, a new menu adapter gets the tab's remembered selection, paging
            // resets and page 1 is requested. An empty menu without emptyFlag shows both panes but
            // requests nothing.
            if (list != null && list.size() > 0) {
                menuAdapter = new MenuAdapter(getActivity(), list);
                if (isPlayerTab) {
                    menuAdapter.setSelectItem(playerMenuIndex);
                } else {
                    menuAdapter.setSelectItem(teamMenuIndex);
                }
                mLeftListview.setAdapter(menuAdapter);
                pageIndex = 1;
                hasNoMore = false;
                if (isPlayerTab) {
                    if (playerRankList != null) {
                        playerRankList.clear();
                    }
                    moreTextView.setText("加载中");
                    loadingBar.setVisibility(View.VISIBLE);
                    loadPlayerRank(seasonId, selectedStageIds, selectedGroupIds, playerSortKey, averageFlag);
                } else {
                    if (teamRankList != null) {
                        teamRankList.clear();
                    }
                    moreTextView.setText("加载中");
                    loadingBar.setVisibility(View.VISIBLE);
                    loadTeamRank(seasonId, selectedStageIds, selectedGroupIds, teamSortKey, averageFlag);
                }
            }
        }
    }

    /**
     * 加载球队排行榜
     */
    private void loadTeamRank(String seasonId, String selectedStageIds, String selectedGroupIds, String sortKey, String averageFlagStr) {
        // The last character of each non-empty id string is dropped: a string of length n is sent
        // as its first n − 1 characters, and null or empty is sent as null. Both the raw popup
        // strings and the values from updateSelectedFilters pass through here.
        if (selectedStageIds != null && !TextUtils.isEmpty(selectedStageIds)) {
            selectedStageIds = selectedStageIds.substring(0, selectedStageIds.length() - 1);
        } else {
            selectedStageIds = null;
        }
        if (selectedGroupIds != null && !TextUtils.isEmpty(selectedGroupIds)) {
            selectedGroupIds = selectedGroupIds.substring(0, selectedGroupIds.length() - 1);
        } else {
            selectedGroupIds = null;
        }
        // The league id, page and page size are sent as strings, together with menuType.
        TeamService.getInstance().getLeagueTeamRank(leagueId + "", seasonId, selectedStageIds, selectedGroupIds, sortKey, pageIndex + "", pageSize + "", averageFlagStr,menuType)
                .subscribe(
                        (List<PlayerTeamRank> list) -> {
                            // A load-more appends the page to the list the adapter holds. A first
                            // page replaces the list and gets a blank header row at index 0 only
                            // when non-empty, so an empty result stays empty and leads to the
                            // no-data view.
                            if (isLoadingMore) {
                                teamRankPage = list;
                                teamRankList.addAll(teamRankPage);
                            } else {
                                teamRankList = list;
                                if (!CollectionUtil.isEmpty(teamRankList)) {
                                    PlayerTeamRank playerTeamRank = new PlayerTeamRank();
                                    teamRankList.add(0, playerTeamRank);
                                }
                            }
                            showTeamRankList();
                        }
                        ,
                        (Throwable throwable) -> {
                            // On failure a first page shows the no-data view and a load-more steps
                            // back through onLoadMoreFailed; the network toast appears only
                            // without a network.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (!isLoadingMore) {
                                showDataEmpty(true);
                            } else {
                                onLoadMoreFailed();
                            }
                            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                                ToastUtil.badNetWork(getActivity());
                            }
                        }

                );

    }

    /**
     * 加载球员排行榜
     */
    private void loadPlayerRank(String seasonId, String selectedStageIds, String selectedGroupIds, String sortKey, String averageFlagStr) {

        // Same trimming and paging as loadTeamRank, but against the player service, and the result
        // goes to showPlayerRankList.
        if (selectedStageIds != null && !TextUtils.isEmpty(selectedStageIds)) {
            selectedStageIds = selectedStageIds.substring(0, selectedStageIds.length() - 1);
        } else {
            selectedStageIds = null;
        }
        if (selectedGroupIds != null && !TextUtils.isEmpty(selectedGroupIds)) {
            selectedGroupIds = selectedGroupIds.substring(0, selectedGroupIds.length() - 1);
        } else {
            selectedGroupIds = null;
        }
        PlayerService.getInstance().getLeaguePlayerRank(leagueId + "", seasonId, selectedStageIds, selectedGroupIds, sortKey, pageIndex + "", pageSize + "", averageFlagStr,menuType)
                .subscribe(
                        (List<PlayerTeamRank> list) -> {
                            // Append or replace is chosen by isLoadingMore, as for teams, with the
                            // same blank header row on a non-empty first page.
                            if (isLoadingMore) {
                                playerRankPage = list;
                                playerRankList.addAll(playerRankPage);
                            } else {
                                playerRankList = list;
                                if (!CollectionUtil.isEmpty(playerRankList)) {
                                    PlayerTeamRank playerTeamRank = new PlayerTeamRank();
                                    playerRankList.add(0, playerTeamRank);
                                }
                            }
                            showPlayerRankList();
                        }
                        ,
                        (Throwable throwable) -> {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (!isLoadingMore) {
                                showDataEmpty(true);
                            } else {
                                onLoadMoreFailed();
                            }
                            if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                                ToastUtil.badNetWork(getActivity());
                            }
                        }

                );

    }

    /**
     * 显示没有数据EMPTY
     */
    private void showDataEmpty(boolean flag) {
        // A NullPointerException from the view calls is swallowed, so a call without bound views
        // changes nothing.
        try {
            if (flag) {
                mDataEmpty.reInit(getActivity());
                mDataEmpty.setVisibility(View.VISIBLE);
                mRightListview.setVisibility(View.GONE);
            } else {
                mDataEmpty.setVisibility(View.GONE);
                mRightListview.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resizes the banner to the new screen width after a configuration change such as
        // rotation.
        super . onConfigurationChanged (newConfig);
        if (bannerView != null) {
            bannerView.setLayoutParams (this .createBannerLayoutParams ());
        }
    }

    @Override
    public void setBackGround(boolean flag) {
        // Popup callback: true shows the gray overlay, false hides it.
        if (flag) {
            mGrayLayout.setVisibility(View.VISIBLE);
        } else {
            mGrayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so getUserVisibleHint holds the latest value, which onCreateView
        // replays once the views are bound.
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstLoad) {
            return;
        }
        // The first time the page is visible after the views exist: a passed league gets a
        // progress dialog and loadMenuData, otherwise the empty container is shown. hasLoaded is
        // set in either case, so later visibility changes do nothing.
        if (isVisibleToUser) {
            if (!hasLoaded) {
                /**
                 * 直接加载数据
                 */
                if (!hasLoaded && isPass) {
                    progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    loadMenuData();
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
                hasLoaded = true;
            }
        }
    }

    private UnifiedBannerView createBannerAd(String posId) {
        // Replaces any existing banner: the old one is removed from the container and destroyed
        // before a new one is created with this fragment as its listener and sized by
        // createBannerLayoutParams.
        if (this.bannerView != null) {
            this.bannerContainer.removeView(this.bannerView);
            this.bannerView.destroy();
        }
        this.bannerView = new UnifiedBannerView(requireActivity(), posId, this);
        this.bannerView.setRefresh(30);
        this.bannerContainer.addView(this.bannerView, this.createBannerLayoutParams());
        return this.bannerView;
    }

    /**
     * The banner callbacks are all empty, so ad results do not change the page.
     */
    @Override
    public void onADReceive() {
    }

    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }
}
