/*
 * Shows the full list of competition search results and lets the user search again by keyword. The
 * first list arrives in the Intent built by startSearchCompActivity, and initViews hands it to the
 * adapter. When the user presses the search key with text in the field, the keyword is recorded,
 * the network is checked, a loading popup is shown, and the home API search is subscribed to. The
 * result and error callbacks switch between the list container llComp and the empty view relEmpty,
 * and each of them closes the popup. Tapping an item opens the Flutter page "MatchHome" with that
 * item's id.
 */
package net.renleria.search;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.XPopup;
import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.search.adapter.SearchCompetitionAdapter;
import net.renleria.search.entry.SearchCompetitionEntry;
import net.renleria.search.entry.SearchEntry;
import net.renleria.util.AppUtils;
import net.renleria.view.DefaultLoadingPop;

import app.core.api.service.HomeApiService;
import net.renleria.util.CollectionUtil;
import app.core.util.KeyboardUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.live.biz.UserBiz;
import net.renleria.biz.AccountBiz;

public class SearchCompActivity extends BaseActivity {

    /**
     * SearchCompActivity_ViewBinding assigns these view fields directly, so they must stay visible
     * to that class in the same package.
     */
    @BindView(R.id.search_keyword_et)
    public EditText searchET;
    @BindView(R.id.cancel_text)
    public TextView cancelText;
    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;
    @BindView(R.id.rel_back)
    public RelativeLayout relBack;

    @BindView(R.id.ll_comp)
    public LinearLayout llComp;

    @BindView(R.id.rel_empty)
    public RelativeLayout relEmpty;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created in initViews; the click and result handlers use it, so they rely on initViews having
     * run first.
     */
    private SearchCompetitionAdapter competitionAdapter;

    /**
     * Taps that come within 500 ms of the previous one are ignored. The handler also stops when
     * the account check returns true. The item id is sent to the Flutter page as a String under
     * the key "id".
     */
    private void onCompetitionItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        if (AccountBiz.checkIfExistCurrentAccountToLogin(this)) { return; }
        Map<String, Object> map = new HashMap<>();
        // Reads the adapter's current data, so after a new search the position refers to the
        // refreshed results, not the list from the Intent.
        map.put("id", String.valueOf(competitionAdapter.getData().get(position).getId()));
        RenleriaApplication.getInstance().flutterManager.startFlutterPage("MatchHome", map);
    }

    /**
     * A null entry and an empty competition list both lead to the empty view. The loading popup is
     * dismissed on every path.
     */
    private void showSearchResult(SearchEntry entry) {
        if (entry != null) {
            if (!CollectionUtil.isEmpty(entry.getCompetitions())) {
                llComp.setVisibility(View.VISIBLE);
                relEmpty.setVisibility(View.GONE);
                // setList replaces the adapter's whole content with the new results.
                competitionAdapter.setList(entry.getCompetitions());
            } else {
                llComp.setVisibility(View.GONE);
                relEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            llComp.setVisibility(View.GONE);
            relEmpty.setVisibility(View.VISIBLE);
        }
        dismissLoading3();
    }

    /**
     * Any failure shows the empty view, and the Throwable itself is not shown to the user.
     */
    private void showSearchError(Throwable e) {
        dismissLoading3();
        llComp.setVisibility(View.GONE);
        relEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The subscription is not kept. Results arrive only through showSearchResult and
     * showSearchError.
     */
    private void requestSearch(String keyword) {
        HomeApiService.getInstance().search(keyword)
                .subscribe(this::showSearchResult, this::showSearchError);
    }

    /**
     * Created lazily by showLoading3 on the first search and reused for later ones.
     */
    private BasePopupView loadingPopup;

    private void showLoading3() {
        if (loadingPopup == null) {
            // Touching outside does not close the popup, so it stays until dismissLoading3 runs.
            loadingPopup = new XPopup.Builder(SearchCompActivity.this)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(new DefaultLoadingPop(SearchCompActivity.this));
        }
        loadingPopup.show();
    }

    private void dismissLoading3() {
        if (loadingPopup != null) {
            // Dismisses after a 100 ms delay instead of at once.
            loadingPopup.delayDismiss(100);
        }
    }

    /**
     * Without a network connection only a toast is shown and no request is sent. The keyboard is
     * hidden in both cases, and any exception from hiding it is printed and swallowed.
     */
    private void search(String query) {
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            showLoading3();
            requestSearch(query);
        } else {
            ToastUtils.show(R.string.network_error_try);
        }

        try {
            KeyboardUtils.hideKeyboard(SearchCompActivity.this, searchET);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * Serializable, or the cast throws ClassCastException.
     */
    public static void startSearchCompActivity(Context context, String keyword, List<SearchCompetitionEntry> competitionList) {
        Intent intent = new Intent(context, SearchCompActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("competitionList", (Serializable) competitionList);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_comp;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Clearing the text also fires onAfterChange through the binding's watcher, which hides the
     * icon again for empty text.
     */
    private void onClearClick(View view) {
        mDelete.setVisibility(View.GONE);
        searchET.setText("");
    }

    /**
     * Only the IME search action with non-empty text starts a search; returning true consumes that
     * action. The keyword is passed to insertSearch before deleteFirstSearchKey is called, and
     * only then is the search run.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchET.getText().toString())) {
            UserBiz.insertSearch(searchET.getText().toString());
            UserBiz.deleteFirstSearchKey();
            search(searchET.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Uses the bound view fields, so binding must already be done. Setting the keyword text goes
     * through the binding's text watcher, so the clear icon matches the prefilled keyword.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        searchET.setHint("搜索大型赛事");
        searchET.setText(getIntent().getStringExtra("keyword"));
        // Unchecked cast of the extra; it is null when the extra is missing.
        List<SearchCompetitionEntry> competitionList = (List<SearchCompetitionEntry>) getIntent().getSerializableExtra("competitionList");
        cancelText.setOnClickListener(this::onCancelClick);
        relBack.setOnClickListener(this::onBackClick);
        mDelete.setOnClickListener(this::onClearClick);
        searchET.setOnEditorActionListener(this::onSearchEditorAction);

        // The list section is shown from the start with the passed list, before any new search.
        llComp.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        competitionAdapter = new SearchCompetitionAdapter(competitionList);
        mRecyclerView.setAdapter(competitionAdapter);
        competitionAdapter.setOnItemClickListener(this::onCompetitionItemClick);
    }

    /**
     * Called by the watcher that SearchCompActivity_ViewBinding installs. It shows the clear icon
     * only while the field has text.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.search_keyword_et)
    public void onAfterChange(Editable s) {
        if (!TextUtils.isEmpty(searchET.getText().toString())) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Sets a white status bar and then switches it to dark mode.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
