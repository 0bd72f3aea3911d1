/*
 * Runs a keyword search screen: while the box is empty it lists up to ten recent keywords, and a
 * submitted keyword is sent to LeagueService with the results shown as one tab per non-empty
 * category. Submitting from the keyboard or tapping a history row goes through doSearch, which
 * shows the shared loading popup and calls loadSearchResults. Every outcome of that request
 * reaches setResultState, which dismisses the popup and picks the visible panel. Emptying the text
 * box, by typing or by the delete icon, goes through onAfterChange back to initSearchList. The
 * pager adapter and the footer view are created once and reused across searches.
 */
package net.renleria.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.common.adapter.FindSearchHistoryAdapter;
import net.renleria.common.adapter.PagerAdapter;
import net.renleria.db.SearchHistory;
import net.renleria.db.SearchHistoryDao;
import net.renleria.live.biz.UserBiz;
import net.renleria.network.service.LeagueService;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.OpenKeyBoard;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.TabUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.DefaultLoadingPop;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_keyword_et)
    public EditText searchET;
    @BindView(R.id.cancel_text)
    public TextView cancelText;
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.local_list)
    public ListView localList;
    @BindView(R.id.magic_indicator2)
    public MagicIndicator mMagicIndicator2;
    @BindView(R.id.pager)
    public ViewPager mPager;
    @BindView(R.id.search_content_layout)
    public LinearLayout mSearchLayout;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;
    /**
     * Created on the first search that has results and then reused; later searches swap its
     * fragments instead of setting a new adapter.
     */
    public PagerAdapter pagerAdapter;
    /**
     * Rows shown in localList, newest first; the footer sits at position size(), and the item
     * click handler relies on that.
     */
    public List<SearchHistory> searchHistoryList;
    /**
     * Built lazily by showLoading4 and kept for the activity's life, so each search shows the same
     * popup.
     */
    public BasePopupView loadingPopup;
    public TextView footerText;
    /**
     * Inflated once in initData and attached to localList at most once; a tap on it clears the
     * history.
     */
    public View footerView;


    @Override
    public int getLayoutId() {
        return R.layout.search_activity;
    }

    /**
     * Switches panels once results arrive: 0 shows only the empty view, 1 shows the pager without
     * tabs for a single category, and any other value also shows the tab indicator. Example:
     * leagues and users found gives two titles, so loadSearchResults passes 2.
     */
    private void setResultState(int i) {
        // The search callback can arrive after the activity is destroyed; returning here keeps it
        // away from the views, and the popup is then left as it is.
        if (isDestroyed()) {
            return;
        }
        // Each outcome, with or without results, dismisses the loading popup here.
        checkSsoAuth();
        if (i == 0) {
            emptyView.setVisibility(View.VISIBLE);
            localList.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.GONE);
        } else if (i == 1) {
            emptyView.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);
            mMagicIndicator2.setVisibility(View.GONE);
            mPager.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.VISIBLE);
            mMagicIndicator2.setVisibility(View.VISIBLE);
            mPager.setVisibility(View.VISIBLE);
        }
    }


    private void checkSsoAuth() {
        // Null until showLoading4 first runs, which happens only on an online search; the popup is
        // asked to dismiss after a delay of 200.
        if (loadingPopup != null) loadingPopup.delayDismiss(200);
    }

    /**
     * Shared by the keyboard search and history taps; offline it only shows a toast and leaves the
     * views alone, but the keyboard is hidden either way.
     */
    private void doSearch() {
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            // Both panels stay hidden while the request runs; setResultState shows the right one
            // when it ends.
            localList.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.GONE);
            String keyword = searchET.getText().toString();
            showLoading4();
            loadSearchResults(keyword);
        } else {
            ToastUtil.badNetWork(this);
        }
        // Keyboard hiding is wrapped so a failure there cannot break the search flow.
        try {
            OpenKeyBoard.hideKeyboard(this, searchET);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the popup only on first use; it ignores taps outside and has no shadow background.
     */
    private void showLoading4() {
        if (loadingPopup == null)
            loadingPopup = new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(new DefaultLoadingPop(this));
        loadingPopup.show();
    }


    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cancel closes the screen through the overridden finish, so the fade-out transition
        // applies.
        cancelText.setOnClickListener(v -> finish());
        footerView = getLayoutInflater().inflate(R.layout.list_foot_one_white, null);
        footerText = footerView.findViewById(R.id.foot_one_text);
        searchET.setHint(R.string.text_user_find_search);
        initSearchList();
        localList.setOnItemClickListener((parent, view, position, id) -> {
            // A tap on the footer clears the history.
            if (position >= searchHistoryList.size()) {
                // With no stored keywords the footer tap only resets the views and leaves the
                // database alone.
                if (searchHistoryList.size() > 0) {
                    UserBiz.searchHistoryDao.deleteAll();
                }
                localList.setAdapter(null);
                emptyView.setVisibility(View.GONE);
                // Setting empty text fires onAfterChange, which runs initSearchList again; after
                // deleteAll it finds no rows and hides the list.
                searchET.setText("");
            } else {
                localList.setAdapter(null);
                // A history tap searches its keyword without inserting it into history again,
                // unlike the keyboard path.
                String text = searchHistoryList.get(position).getSearchKey();
                searchET.setText(text);
                doSearch();
            }
        });
        // The delete icon hides itself; the emptied text then brings the history back through
        // onAfterChange.
        mDelete.setOnClickListener(v -> {
            mDelete.setVisibility(View.GONE);
            searchET.setText("");
        });
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action with non-empty text is handled; whitespace-only
            // text passes TextUtils.isEmpty and is searched untrimmed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(searchET.getText())) {
                    // The trimmed text is compared with a fixed code string; a match opens
                    // AppUtils.showChangeApiDialog instead of searching, though the text is still
                    // stored in history.
                    if (TextUtils.equals(searchET.getText().toString().trim(), "*#9527#*")) {
                        AppUtils.showChangeApiDialog(SearchActivity.this);
                        localList.setVisibility(View.GONE);
                        // Both branches call UserBiz.deleteFirstSearchKey before inserting the raw
                        // text, so history is updated by the same two steps either way.
                        UserBiz.deleteFirstSearchKey();

                        UserBiz.insertSearch(searchET.getText().toString());
                    } else {
                        localList.setVisibility(View.GONE);
                        UserBiz.deleteFirstSearchKey();

                        UserBiz.insertSearch(searchET.getText().toString());
                        doSearch();
                    }

                    // Returning true consumes the search action; other actions and empty text fall
                    // through to the default editor handling.
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }


    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so closing plays a fade-out, with no enter animation for
        // the screen below.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * 初始化列表
     */
    public void initSearchList() {
        // Resets to history mode, list shown and the result and empty panels hidden, before
        // reloading the rows.
        localList.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Reads at most ten non-null keywords, highest SearchHisId first; with ids 1 to 12 stored,
        // rows 12 down to 3 appear.
        searchHistoryList = UserBiz.searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.SearchKey.isNotNull())
                .orderDesc(SearchHistoryDao.Properties.SearchHisId).limit(10).list();
        FindSearchHistoryAdapter historyAdapter = new FindSearchHistoryAdapter(this, searchHistoryList);
        // With no history both the list and the empty view are hidden, and the footer text is left
        // as it was.
        if (searchHistoryList == null || searchHistoryList.size() == 0) {
            localList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            footerText.setText("清除搜索历史");
        }
        // This method runs each time the search box empties, so the guard keeps a single footer;
        // it is added before setAdapter.
        if (localList.getFooterViewsCount() == 0) {
            localList.addFooterView(footerView);
        }
        // A new adapter on each call, so the rows match the latest query.
        localList.setAdapter(historyAdapter);
    }

    /**
     * Invoked by the binding's text watcher after each edit, including the setText calls made in
     * this class.
     */
    @OnTextChanged(value = R.id.search_keyword_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterChange(Editable editable) {
        if (!TextUtils.isEmpty(searchET.getText().toString())) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
            // Empty text, from deletion or setText(""), returns the screen to the history list.
            initSearchList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause pair with the page start and resume in onResume under the same page
        // name.
        MobclickAgent.onPageEnd("全局搜索");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("全局搜索");
        MobclickAgent.onResume(this);
    }

    private void loadSearchResults(String keyword) {
        // The views of the previous result pages are removed from the pager before the new request
        // is made.
        mPager.removeAllViewsInLayout();
        // A request error lands in the last lambda, which shows the empty state.
        LeagueService.getInstance().search(keyword)
                .subscribe(searchEntry -> {
                    if (searchEntry != null) {
                        // Titles and fragments are appended together in the fixed order league,
                        // team, schedule, user, so tab i shows fragment i; the first newInstance
                        // argument matches SearchFragment.Contracts and only that category's list
                        // is passed.
                        List<String> titleList = new ArrayList<>();
                        List<Fragment> fragmentList = new ArrayList<>();
                        if (searchEntry.getLeagues() != null && searchEntry.getLeagues().size() > 0) {
                            titleList.add(StringUtil.getStringId(R.string.league_label));
                            fragmentList.add(SearchFragment.newInstance(0, searchEntry.getLeagues(), null, null, null));
                        }
                        if (searchEntry.getTeams() != null && searchEntry.getTeams().size() > 0) {
                            titleList.add(StringUtil.getStringId(R.string.text_team));
                            fragmentList.add(SearchFragment.newInstance(1, null, searchEntry.getTeams(), null, null));
                        }
                        if (searchEntry.getSchedules() != null && searchEntry.getSchedules().size() > 0) {
                            titleList.add(StringUtil.getStringId(R.string.text_schedule));
                            fragmentList.add(SearchFragment.newInstance(2, null, null, null, searchEntry.getSchedules()));
                        }
                        if (searchEntry.getUsers() != null && searchEntry.getUsers().size() > 0) {
                            titleList.add(StringUtil.getStringId(R.string.label_user));
                            fragmentList.add(SearchFragment.newInstance(3, null, null, searchEntry.getUsers(), null));
                        }
                        // One title means a single category, shown without the tab strip; two or
                        // more show it. Example: only teams found gives state 1.
                        if (titleList.size() > 0) {
                            if (titleList.size() == 1) {
                                setResultState(1);
                            } else {
                                setResultState(2);
                            }
                            // The pager listeners of the last search go first.
                            mPager.clearOnPageChangeListeners();
                            TabUtils.initTab(SearchActivity.this,titleList,mPager,mMagicIndicator2);
                            // A limit equal to the tab count keeps all result pages created while
                            // the user switches tabs.
                            mPager.setOffscreenPageLimit(titleList.size());
                            // Later searches reuse the adapter, swap in the new fragments and
                            // return to the first tab; the first search creates and attaches it.
                            if (pagerAdapter != null) {
                                pagerAdapter.setFragment(fragmentList);
                                mPager.setCurrentItem(0);
                            } else {
                                pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
                                mPager.setAdapter(pagerAdapter);
                            }
                            // Forwards pager scrolling and selection to the indicator so the tab
                            // strip follows swipes.
                            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {
                                    mMagicIndicator2.onPageScrolled(i, v, i1);
                                }

                                @Override
                                public void onPageSelected(int i) {
                                    mMagicIndicator2.onPageSelected(i);
                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {
                                    mMagicIndicator2.onPageScrollStateChanged(i);
                                }
                            });
                        } else {
                            // The response had no category with items.
                            setResultState(0);
                        }
                    } else {
                        setResultState(0);
                    }
                }, e -> setResultState(0));
    }
}
