/*
 * Drives a match search screen with a keyword field, a list of up to ten past search keys from the
 * local database, a footer row that clears them, and a one-page pager that hosts the result
 * fragment. Typing, clearing or picking a history row switches between the history list and the
 * result area. Pressing the keyboard's search action stores the keyword and calls startSearch,
 * which checks the network, hides the keyboard and calls showSearchResults. That method builds the
 * fragment, and updateViewVisibility then dismisses the progress dialog and reveals the pager. The
 * searchHistoryList field is shared: initSearchList refills it and the item click handler reads it
 * by position.
 */
package net.renleria.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.common.adapter.FindSearchHistoryAdapter;
import net.renleria.common.adapter.PagerAdapter;
import net.renleria.db.SearchHistory;
import net.renleria.db.SearchHistoryDao;
import net.renleria.live.biz.UserBiz;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class SearchScheduleActivity extends AppCompatBaseActivity {

    @BindView(R.id.search_keyword_et)
    public EditText searchET;
    @BindView(R.id.cancel_text)
    public TextView cancelText;
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.local_list)
    public ListView localList;
    /**
     * Rows shown in localList, replaced on each initSearchList call; the click handler indexes it
     * with the row position, so it has to match the adapter currently set.
     */
    public List<SearchHistory> searchHistoryList;
    public CustomProgressDialog progressDialog;
    /**
     * A single footer row created in onCreate and attached at most once; a click on it is
     * recognised by identity (view == footerView), not by position.
     */
    public View footerView;
    public TextView footerText;
    @BindView(R.id.pager)
    public ViewPager mPager;
    /**
     * Null until the first search; later searches reuse it and only swap its fragment list.
     */
    public PagerAdapter pagerAdapter;
    @BindView(R.id.search_content_layout)
    public LinearLayout mSearchLayout;
    @BindView(R.id.magic_indicator2)
    public MagicIndicator mMagicIndicator2;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;

    /**
     * Read from the launching intent's "userId" extra and handed to every SearchFragment;
     * getStringExtra gives null when the extra is absent.
     */
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        // Cancel only closes the screen.
        cancelText.setOnClickListener(v -> finish());
        // Shown in startSearch and dismissed by updateViewVisibility; a tap outside it does not
        // close it.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.setCanceledOnTouchOutside(false);
        // Inflated without a parent because ListView.addFooterView attaches it later, in
        // initSearchList.
        footerView = getLayoutInflater().inflate(R.layout.list_foot_one_white, null);
        footerText = (TextView) footerView.findViewById(R.id.foot_one_text);

        searchET.setHint(R.string.text_search_schedule);

        userId = getIntent().getStringExtra("userId");

        // Must run before any row click, since it fills searchHistoryList and attaches the footer
        // the handler compares against.
        initSearchList();
        localList.setOnItemClickListener((parent, view, position, id) -> {
            // the footer row clears the search history
            if (view == footerView) {
                // The delete runs only when rows were loaded, but the list is detached and the
                // text cleared either way. Clearing the text fires afterTextChanged, which calls
                // initSearchList again and, with no rows left, hides the list.
                if (searchHistoryList.size() > 0)
                    UserBiz.searchHistoryDao.deleteAll();
                localList.setAdapter(null);
                emptyView.setVisibility(View.GONE);
                searchET.setText("");
            } else {
                // The adapter is detached before the keyword is written. Non-empty text only shows
                // the clear icon in afterTextChanged, so the history is not reloaded before
                // startSearch hides the list.
                localList.setAdapter(null);
                String keywordString = searchHistoryList.get(position).getSearchKey();
                searchET.setText(keywordString);
                startSearch();
            }
        });
        // Clearing the text also brings the history list back through afterTextChanged.
        mDelete.setOnClickListener(v -> {
            mDelete.setVisibility(View.GONE);
            searchET.setText("");
        });
        searchET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon. Empty text hides it and reloads the
                // history, so the history returns whenever the field is emptied, whether by
                // typing, by the icon or by code.
                if (!TextUtils.isEmpty(searchET.getText().toString())) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                    initSearchList();
                }
            }
        });

        searchET.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-empty text starts a search; returning false for
            // anything else leaves the keyboard's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    && !TextUtils.isEmpty(searchET.getText())) {
                localList.setVisibility(View.GONE);
                // Writes the keyword to the local history through UserBiz before the search
                // starts, so it is already in the database when initSearchList next queries it.
                UserBiz.deleteFirstSearchKey();
                UserBiz.insertSearch(searchET.getText().toString());
                startSearch();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports page end and pause under the same page name that onResume starts, so the
        // analytics can pair them.
        MobclickAgent.onPageEnd("搜索用户比赛");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索用户比赛");
        MobclickAgent.onResume(this);
    }

    private void startSearch() {
        // Without a network only a short toast appears, and the history list and result area stay
        // as they were.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            ((InputMethodManager) getSystemService("input_method"))
                    .hideSoftInputFromWindow(searchET.getWindowToken(), 0);
            // Hides both the history list and the result area; they come back through
            // updateViewVisibility once the result fragment is in place.
            localList.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.GONE);
            String keyword = searchET.getText().toString();
            // The dialog shown here is dismissed within the same call chain, by
            // updateViewVisibility(1) inside showSearchResults.
            progressDialog.show();
            showSearchResults(keyword);
        } else {
            ToastUtil.makeShortText(this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
        }
    }

    /**
     * Called from onCreate and from afterTextChanged. It shows the history list and hides the
     * result area and the empty view before loading rows.
     */
    public void initSearchList() {
        localList.setVisibility(View.VISIBLE);
        mSearchLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Loads at most ten entries with a non-null key, highest SearchHisId first.
        searchHistoryList = UserBiz.searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.SearchKey.isNotNull())
                .orderDesc(SearchHistoryDao.Properties.SearchHisId).limit(10)
                .list();
        FindSearchHistoryAdapter adapter = new FindSearchHistoryAdapter(SearchScheduleActivity.this,
                searchHistoryList);
        // With no history the list itself is hidden; with history the footer gets the
        // clear-history label.
        if (null == searchHistoryList || searchHistoryList.size() == 0) {
            localList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            footerText.setText("清除搜索历史");
        }
        // A ListView keeps its footers across setAdapter calls, so this check stops repeated calls
        // from stacking extra footer rows.
        if (localList.getFooterViewsCount() == 0) {
            localList.addFooterView(footerView);
        }
        localList.setAdapter(adapter);
    }

    private void showSearchResults(String keyword) {
        // Clears the pager's child views before the new fragment list goes in.
        mPager.removeAllViewsInLayout();
        List<Fragment> fragments = new ArrayList<>();
        // Exactly one fragment per search, built from the keyword and userId; the leading 2 is
        // passed through as given.
        SearchFragment searchFragment = SearchFragment.newInstance(2, keyword, userId);
        fragments.add(searchFragment);
        updateViewVisibility(1);
        // A later search replaces the adapter's fragments and returns to page 0; the first search
        // creates the adapter and attaches it.
        if (pagerAdapter != null) {
            pagerAdapter.setFragment(fragments);
            mPager.setCurrentItem(0);
        } else {
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
            mPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * Does nothing when the dialog is null or the activity is already destroyed. A value of 0
     * shows only the empty view. A value of 1, which showSearchResults passes, shows the result
     * layout and pager with the indicator hidden. Any other value also shows the indicator.
     */
    private void updateViewVisibility(int showPager) {
        if (progressDialog != null && !isDestroyed()) {
            progressDialog.dismiss();
            if (showPager == 0) {
                emptyView.setVisibility(View.VISIBLE);
                localList.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
            } else if (showPager == 1) {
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
    }
}
