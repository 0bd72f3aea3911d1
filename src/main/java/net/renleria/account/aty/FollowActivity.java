/*
 * Shows one user's follow list in four tabs: competitions, teams, users and subjects. Each tab has
 * its own RecyclerView and UserAttentionAdapter. The user id arrives as an intent extra through
 * start and is read in initViews, which builds the toolbar, adapters and search box before the
 * first load. Every load goes through loadAttentionList, which fetches ten records at a time from
 * UserInfoService, using the page number stored for each tab in pageIndexMap and one keyword
 * shared by all tabs. Changing tab, pulling to refresh or searching resets the current tab to page
 * 1, and each adapter's load-more callback moves its tab to the next page.
 */
package net.renleria.account.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.alsafen.liveplus.bean.RecordsBean;
import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.renleria.R;
import net.renleria.account.adapter.UserAttentionAdapter;
import net.renleria.account.event.UserAttentionParam;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.competition.CompHomeActivity;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.teampage.activity.TeamHomeActivity;
import net.renleria.util.AppUtils;
import net.renleria.view.WALanguageTextView;

import net.renleria.network.Account;
import app.common.account.service.UserInfoService;
import support.core.config.UrlConstants;
import app.common.language.LanguageUtils;
import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.biz.AccountBiz;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

public class FollowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tab indices. They are the keys of pageIndexMap and pick the adapter and type string in
     * getCurrentAdapter and getCurrentType.
     */
    private static final int TAB_COMP = 0;
    private static final int TAB_TEAM = 1;
    private static final int TAB_USER = 2;
    private static final int TAB_SUBJECT = 3;

    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;

    @BindView(R.id.mRelTabComp)
    public RelativeLayout mRelTabComp;

    @BindView(R.id.mTvTabComp)
    public WALanguageTextView mTvTabComp;

    @BindView(R.id.mIndicatorComp)
    public View mIndicatorComp;

    @BindView(R.id.mRelTabTeam)
    public RelativeLayout mRelTabTeam;

    @BindView(R.id.mTvTabTeam)
    public WALanguageTextView mTvTabTeam;

    @BindView(R.id.mIndicatorTeam)
    public View mIndicatorTeam;

    @BindView(R.id.mRelTabUser)
    public RelativeLayout mRelTabUser;

    @BindView(R.id.mTvTabUser)
    public WALanguageTextView mTvTabUser;

    @BindView(R.id.mIndicatorUser)
    public View mIndicatorUser;

    @BindView(R.id.mRelTabSubject)
    public RelativeLayout mRelTabSubject;

    @BindView(R.id.mTvTabSubject)
    public WALanguageTextView mTvTabSubject;

    @BindView(R.id.mIndicatorSubject)
    public View mIndicatorSubject;

    @BindView(R.id.mRelCompPage)
    public RelativeLayout mRelCompPage;

    @BindView(R.id.mRelTeamPage)
    public RelativeLayout mRelTeamPage;

    @BindView(R.id.mRelUserPage)
    public RelativeLayout mRelUserPage;

    @BindView(R.id.mRelSubjectPage)
    public RelativeLayout mRelSubjectPage;

    @BindView(R.id.mCompRecyclerView)
    public RecyclerView mCompRecyclerView;

    @BindView(R.id.mTeamRecyclerView)
    public RecyclerView mTeamRecyclerView;

    @BindView(R.id.mUserRecyclerView)
    public RecyclerView mUserRecyclerView;

    @BindView(R.id.mSubjectRecyclerView)
    public RecyclerView mSubjectRecyclerView;


    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;

    @BindView(R.id.search_keyword_et)
    public EditText searchET;


    /**
     * Whose follows are listed. It is 0 when the intent carries no extra, and then initViews
     * starts no load.
     */
    private long userId;
    /**
     * The tab that every load, response check and adapter lookup refers to. The comp tab is the
     * starting value.
     */
    private int currentTab = TAB_COMP;

    private UserAttentionAdapter compAdapter;
    private UserAttentionAdapter teamAdapter;
    private UserAttentionAdapter userAdapter;
    private UserAttentionAdapter subjectAdapter;

    /**
     * Next page to request for each tab, starting at 1. Each tab keeps its own number, so paging
     * one tab leaves the others where they were.
     */
    private HashMap<Integer, Integer> pageIndexMap; // tab -> pageIndex
    /**
     * Search text shared by all tabs, so switching tabs reloads with the same filter.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Read first because initToolbar compares it with the logged-in id to choose the title.
        userId = getIntent().getLongExtra("userId", 0);

        initToolbar();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_FF6221);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Must run before loadCurrentPage, since loading reads pageIndexMap and fills the adapters
        // created here.
        initAdapters();

        searchET.setHint(LanguageUtils.handleLanguageText("\u641c\u7d22\u5173\u6ce8"));
        mDelete.setOnClickListener(this::onClearSearch);

        searchET.setOnEditorActionListener(this::onSearchAction);

        // With no user id nothing is requested, and every list stays empty.
        if (userId != 0) {
            loadCurrentPage();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Colours the status bar white to match the white toolbar background set in initToolbar.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Runs after every edit, including the programmatic clear in onClearSearch. Non-empty text
     * only stores the keyword and shows the clear icon, and the request waits for the keyboard
     * search action. Empty text drops the keyword and reloads the current tab, unfiltered, from
     * page 1 through search("").
     */
    @OnTextChanged(value = {R.id.search_keyword_et}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterChange(Editable editable) {
        if (!TextUtils.isEmpty(searchET.getText().toString())) {
            keyword = searchET.getText().toString();
            mDelete.setVisibility(View.VISIBLE);
        } else {
            keyword = "";
            mDelete.setVisibility(View.GONE);
            search("");
        }
    }

    @OnClick({R.id.mRelTabComp, R.id.mRelTabTeam, R.id.mRelTabUser, R.id.mRelTabSubject})
    public void onClick(View v) {
        // Each tab container maps to its tab index, and selectTab does the switch.
        switch (v.getId()) {
            case R.id.mRelTabComp:
                selectTab(TAB_COMP);
                break;
            case R.id.mRelTabTeam:
                selectTab(TAB_TEAM);
                break;
            case R.id.mRelTabUser:
                selectTab(TAB_USER);
                break;
            case R.id.mRelTabSubject:
                selectTab(TAB_SUBJECT);
                break;
        }
    }

    private void initToolbar() {
        // The title is one of two localized strings, chosen by whether the listed user is the
        // logged-in account. The toolbar's own title is blanked so only this TextView shows a
        // title.
        baseToolbarTitle.setText(LanguageUtils.handleLanguageText(userId == Account.uid() ? "\u6211\u7684\u5173\u6ce8" : "TA\u7684\u5173\u6ce8"));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(this::onBackClick);
    }

    /**
     * Reloads only when the tab actually changes, so tapping the selected tab only repaints it.
     * Example: on the comp tab, tapping team sets currentTab to 1, resets the team page to 1 and
     * requests BASKETBALL_TEAM records with the current keyword.
     */
    private void selectTab(int position) {
        LogUtil.e("zzz", "index=" + position);
        LogUtil.e("zzz", "mCurrentPosition=" + currentTab);

        if (position != currentTab) {
            // Set before onRefresh because onRefresh and the load it starts both read currentTab.
            currentTab = position;
            onRefresh();
        }

        // All four tabs are dimmed and hidden first, so afterwards exactly one is highlighted and
        // visible.
        resetTabs();
        switch (position) {
            case TAB_COMP:
                mTvTabComp.setTextColor(AppUtils.getColor(R.color.color_222222));
                mIndicatorComp.setVisibility(View.VISIBLE);
                mRelCompPage.setVisibility(View.VISIBLE);
                break;
            case TAB_TEAM:
                mTvTabTeam.setTextColor(AppUtils.getColor(R.color.color_222222));
                mIndicatorTeam.setVisibility(View.VISIBLE);
                mRelTeamPage.setVisibility(View.VISIBLE);
                break;
            case TAB_USER:
                mTvTabUser.setTextColor(AppUtils.getColor(R.color.color_222222));
                mIndicatorUser.setVisibility(View.VISIBLE);
                mRelUserPage.setVisibility(View.VISIBLE);
                break;
            case TAB_SUBJECT:
                mTvTabSubject.setTextColor(AppUtils.getColor(R.color.color_222222));
                mIndicatorSubject.setVisibility(View.VISIBLE);
                mRelSubjectPage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void resetTabs() {
        int color = AppUtils.getColor(R.color.color_6D7380);
        mTvTabComp.setTextColor(color);
        mTvTabTeam.setTextColor(color);
        mTvTabUser.setTextColor(color);
        mTvTabSubject.setTextColor(color);

        mIndicatorComp.setVisibility(View.GONE);
        mIndicatorTeam.setVisibility(View.GONE);
        mIndicatorUser.setVisibility(View.GONE);
        mIndicatorSubject.setVisibility(View.GONE);

        mRelCompPage.setVisibility(View.GONE);
        mRelTeamPage.setVisibility(View.GONE);
        mRelUserPage.setVisibility(View.GONE);
        mRelSubjectPage.setVisibility(View.GONE);
    }

    /**
     * Called by pull-to-refresh and by selectTab. It restarts only the current tab at page 1, and
     * the other tabs keep their page numbers.
     */
    @Override
    public void onRefresh() {
        pageIndexMap.put(currentTab, 1);
        loadCurrentPage();
    }

    /**
     * Stops the pull-to-refresh spinner. Both the success path and the error path call it.
     */
    private void hideRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Reloads with the stored keyword, or with an empty string when none is set.
     */
    private void loadCurrentPage() {
        loadAttentionList(StringUtil.isEmpty(keyword) ? "" : keyword);
    }

    /**
     * Sets up the page map and four adapters in the same way. Auto load-more is on, but it is
     * disabled while the first page does not fill the list. Each load-more listener advances its
     * own tab's page before loading.
     */
    private void initAdapters() {
        pageIndexMap = new HashMap<>();
        pageIndexMap.put(TAB_COMP, 1);
        pageIndexMap.put(TAB_TEAM, 1);
        pageIndexMap.put(TAB_USER, 1);
        pageIndexMap.put(TAB_SUBJECT, 1);

        // 初始化 RecyclerView
        mCompRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTeamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUserRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSubjectRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        compAdapter = new UserAttentionAdapter(new ArrayList<>());
        mCompRecyclerView.setAdapter(compAdapter);
        compAdapter.setOnItemClickListener(this::onCompItemClick);
        compAdapter.getLoadMoreModule().setEnableLoadMore(true);
        compAdapter.getLoadMoreModule().setAutoLoadMore(true);
        compAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        compAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onCompLoadMore);

        teamAdapter = new UserAttentionAdapter(new ArrayList<>());
        mTeamRecyclerView.setAdapter(teamAdapter);
        teamAdapter.setOnItemClickListener(this::onTeamItemClick);
        teamAdapter.getLoadMoreModule().setEnableLoadMore(true);
        teamAdapter.getLoadMoreModule().setAutoLoadMore(true);
        teamAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        teamAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onTeamLoadMore);

        userAdapter = new UserAttentionAdapter(new ArrayList<>());
        mUserRecyclerView.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this::onUserItemClick);
        userAdapter.getLoadMoreModule().setEnableLoadMore(true);
        userAdapter.getLoadMoreModule().setAutoLoadMore(true);
        userAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        userAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onUserLoadMore);

        subjectAdapter = new UserAttentionAdapter(new ArrayList<>());
        mSubjectRecyclerView.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(this::onSubjectItemClick);
        subjectAdapter.getLoadMoreModule().setEnableLoadMore(true);
        subjectAdapter.getLoadMoreModule().setAutoLoadMore(true);
        subjectAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        subjectAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onSubjectLoadMore);
    }

    /**
     * Captures the page number and the tab at request time. The page size of 10 here must match
     * the size check in onAttentionLoaded.
     */
    private void loadAttentionList(String keyword) {
        Integer pageIndex = pageIndexMap.get(currentTab);
        int requestTab = currentTab;

        UserAttentionParam param = new UserAttentionParam(userId, getCurrentType(), keyword);

        UserInfoService.getInstance()
                .getUserAttention(GsonUtil.toJson(param), pageIndex, 10)
                .subscribe(
                        response -> {
                            // If the user switches tab before the reply arrives, requestTab no
                            // longer equals currentTab and the reply is dropped, so it cannot fill
                            // another tab's adapter.
                            if (requestTab == currentTab) {
                                onAttentionLoaded(pageIndex, response);
                            }
                        },
                        e -> {
                            if (requestTab == currentTab) {
                                handleLoadError(pageIndex, e);
                            }
                        }
                );

    }

    /**
     * Page 1 replaces the list and later pages append to it. A full page of 10 completes the
     * load-more so the next scroll asks for more, and a shorter page ends paging. Example: page 3
     * returns 7 records, so they are appended and loadMoreEnd(true) stops further requests.
     */
    private void onAttentionLoaded(Integer pageIndex, RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null
                && !CollectionUtil.isEmpty(((RecordsBean) response.getData()).getRecords())) {
            if (pageIndex == 1) {
                getCurrentAdapter().setList(((RecordsBean) response.getData()).getRecords());
            } else {
                getCurrentAdapter().addData(((RecordsBean) response.getData()).getRecords());
            }

            if (((RecordsBean) response.getData()).getRecords().size() < 10) {
                getCurrentAdapter().getLoadMoreModule().loadMoreEnd(true);
            } else {
                getCurrentAdapter().getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // Reached on a non-200 code, null data or empty records. The first page shows the
            // empty view, and later pages end paging.
            if (pageIndex == 1) {
                CommonAdapterEmptyViewUtil.setNoDataEmptyView(getCurrentAdapter());
            } else {
                getCurrentAdapter().getLoadMoreModule().loadMoreEnd(true);
            }
        }

        hideRefreshing();
    }

    /**
     * Handles a failed request like an empty reply: a failed first page shows the empty view, and
     * a failed later page ends paging.
     */
    private void handleLoadError(Integer pageIndex, Throwable e) {
        hideRefreshing();
        if (pageIndex == 1) {
            CommonAdapterEmptyViewUtil.setNoDataEmptyView(getCurrentAdapter());
        } else {
            getCurrentAdapter().getLoadMoreModule().loadMoreEnd(true);
        }
    }

    /**
     * Type string sent in UserAttentionParam for the current tab. An index outside 0–3 gives an
     * empty string.
     */
    private String getCurrentType() {
        switch (currentTab) {
            case TAB_COMP:
                return "COMPETITION";
            case TAB_TEAM:
                return "BASKETBALL_TEAM";
            case TAB_USER:
                return "USER";
            case TAB_SUBJECT:
                return "SUBJECT";
        }

        return "";
    }

    /**
     * Adapter for the current tab, or null for an index outside 0–3.
     */
    private BaseQuickAdapter getCurrentAdapter() {
        switch (currentTab) {
            case TAB_COMP:
                return compAdapter;
            case TAB_TEAM:
                return teamAdapter;
            case TAB_USER:
                return userAdapter;
            case TAB_SUBJECT:
                return subjectAdapter;
        }
        return null;
    }

    /**
     * Example: after page 1 has loaded, this stores 2 for the comp tab and requests that page with
     * the current keyword.
     */
    private void onCompLoadMore() {
        pageIndexMap.put(TAB_COMP, pageIndexMap.get(TAB_COMP) + 1);
        loadCurrentPage();
    }

    /**
     * Returns early when isFastDoubleClick(500) reports true or when the account check returns
     * true. Otherwise it opens the competition home for the item's id.
     */
    private void onCompItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
            return;
        }

        CompHomeActivity.start(this, compAdapter.getItem(position).getUserId());
    }

    /**
     * Same paging step as onCompLoadMore, applied to the team tab's counter.
     */
    private void onTeamLoadMore() {
        pageIndexMap.put(TAB_TEAM, pageIndexMap.get(TAB_TEAM) + 1);
        loadCurrentPage();
    }

    /**
     * Same guards as the competition click, then opens the team home for the item's id.
     */
    private void onTeamItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
            return;
        }

        TeamHomeActivity.start(this, teamAdapter.getItem(position).getUserId());
    }

    /**
     * Same paging step, applied to the user tab's counter.
     */
    private void onUserLoadMore() {
        pageIndexMap.put(TAB_USER, pageIndexMap.get(TAB_USER) + 1);
        loadCurrentPage();
    }

    /**
     * After the same guards, passes the target user id and the logged-in user id, both as strings,
     * to the Flutter page named PersonalHomePage.
     */
    private void onUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("targetUserId", String.valueOf(userAdapter.getItem(position).getUserId()));
        params.put("loginUserId", String.valueOf(Account.uid()));
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("PersonalHomePage", params);
    }

    /**
     * Same paging step, applied to the subject tab's counter.
     */
    private void onSubjectLoadMore() {
        pageIndexMap.put(TAB_SUBJECT, pageIndexMap.get(TAB_SUBJECT) + 1);
        loadCurrentPage();
    }

    private void onSubjectItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }

        if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) {
            return;
        }

        // The subject page URL is SUBJECT_URL with the item's id appended.
        WebBrowserStaticActivity.startWeb(this, UrlConstants.SUBJECT_URL + subjectAdapter.getItem(position).getUserId(), 2);
    }


    /**
     * Stores the keyword before loading, so later refreshes and load-more calls reuse it.
     */
    private void search(String keyword) {
        this.keyword = keyword;
        // a new search starts again from the first page
        pageIndexMap.put(currentTab, 1);
        loadAttentionList(keyword);
    }

    // search keyboard action
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Consumes the event only for a search action with non-empty text. Any other case returns
        // false so the editor's default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchET.getText().toString())) {
                search(searchET.getText().toString());
                return true;
            }
        }
        return false;
    }

    // clear input text
    private void onClearSearch(View view) {
        // Setting empty text fires onAfterChange, which clears the keyword and reloads the current
        // tab.
        mDelete.setVisibility(View.GONE);
        searchET.setText("");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The extra key must match the one initViews reads, or the activity sees user id 0 and loads
     * nothing.
     */
    public static void start(Context ctx, long userId) {
        Intent intent = new Intent(ctx, FollowActivity.class);
        intent.putExtra("userId", userId);
        ctx.startActivity(intent);
    }
}
