/*
 * Shows a pull-to-refresh list of team join-application messages, loading it through MessageApi on
 * every resume and every swipe. Only one request is held at a time in requestSubscription: each
 * load cancels the previous one, and onDestroy cancels the last. A successful load with rows fills
 * the adapter, while an empty result or an error sets the empty view, and both paths stop the
 * refresh spinner. Tapping a row's handle view passes a click check and an account check, then
 * opens a web page at a URL built from the row's id, or shows an error toast when the id is empty.
 */
package net.renleria.messageManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.common.BaseActivity;
import net.renleria.network.pojo.TeamApplyMessageEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import net.renleria.biz.AccountBiz;
import app.common.api.service.MessageApi;
import support.core.config.UrlConstants;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

import rx.Subscription;

/**
 * 球员申请消息
 */

public class TeamApplyMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reassigned by each load and never set back to null, so cancelRequest may unsubscribe a
     * subscription that has already finished.
     */
    private Subscription requestSubscription;

    @BindView(R.id.toolbar_title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    private TeamApplyMessageAdapter adapter;

    /**
     * No extras are put on the intent, since the activity reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeamApplyMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_apply_message;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The status bar is set to white and then to dark mode, to match the white toolbar
        // background set in initViews.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(TeamApplyMessageActivity.this);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Clearing the toolbar's own title leaves mTitle as the only visible title.
        mToolbar.setTitle("");
        mTitle.setText(StringUtil.getStringId(R.string.renleria_team_apply_label));
        mTitle.setTextColor(AppUtils.getColor(R.color.text_black));
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        mToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(this::onBackClick);

        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty; the first rows arrive from the load started in onResume, not
        // here.
        adapter = new TeamApplyMessageAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.item_msg_tv_handle);   //添加处理的点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A true result from the 500 ms click check drops the tap.
                if (AppUtils.isFastDoubleClick(500)) {
                    return;
                }

                // A true result from the account check ends the handler without opening the page.
                if (AccountBiz.checkIfExistCurrentAccountToLogin(TeamApplyMessageActivity.this)) {
                    return;
                }

                // The row is read back at the tapped position through getAdapter; for example, an
                // id of "42" opens TEAM_APPLY_URL followed by "42".
                if (!TextUtils.isEmpty(getAdapter(TeamApplyMessageActivity.this).getData().get(position).getId())) {
                    WebBrowserStaticActivity.startWeb(TeamApplyMessageActivity.this, UrlConstants.TEAM_APPLY_URL + getAdapter(TeamApplyMessageActivity.this).getData().get(position).getId());
                } else {
                    ToastUtils.show(R.string.data_error_try);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops a pending response from reaching the adapter
        // after the screen is gone.
        cancelRequest();
        super.onDestroy();
    }

    private void cancelRequest() {
        if (requestSubscription != null) {
            requestSubscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reloads the whole list, and the spinner is stopped in whichever callback runs.
        loadTeamApplyMessages();
    }

    private void hideRefreshing() {
        // Loads started from onResume also land here when no spinner is showing, so only an active
        // spinner is cleared.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list when the user returns from a page
        // opened by a tap.
        loadTeamApplyMessages();
    }

    private void loadTeamApplyMessages() {
        // Any earlier subscription is cancelled before being replaced; onDestroy cancels the
        // latest one.
        cancelRequest();
        requestSubscription = MessageApi.getInstance()
                .getTeamApplyMessage()
                .subscribe(response -> onLoadSuccess(response),
                        error -> onLoadError(error));
    }

    /**
     * Errors are not shown to the user; only the spinner stops and the empty view is set.
     */
    private void onLoadError(Throwable error) {
        hideRefreshing();
        CommonAdapterEmptyViewUtil.setNoDataEmptyView(adapter);
    }

    private void onLoadSuccess(RestCodeResponse<List<TeamApplyMessageEntry>> response) {
        // An empty result clears the current rows and sets the empty view.
        if (!CollectionUtil.isEmpty(response.getData())) {
            adapter.setList(response.getData());
        } else {
            CommonAdapterEmptyViewUtil.setNoDataEmptyView(adapter);
        }
        hideRefreshing();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Lets the click listener read the current rows.
     */
    public static TeamApplyMessageAdapter getAdapter(TeamApplyMessageActivity baseActivity) {
        return baseActivity.adapter;
    }
}
