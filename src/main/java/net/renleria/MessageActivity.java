/*
 * Shows message summaries in a pull-to-refresh list, with an empty-state view that doubles as a
 * retry button. Every resume, pull-down refresh and tap on the empty view (when the network is up)
 * runs loadMessages. That method unsubscribes any pending request held in subscription, fetches
 * summaries from MessageService, and refills messageSummaries, the list shared with
 * MessageAdapter. On success the empty view follows whether the result has items; on failure it
 * shows its load-failed state. Both paths hide the loading indicator and stop the refresh spinner,
 * and onDestroy unsubscribes the outstanding request.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.common.BaseActivity;
import net.renleria.common.adapter.MessageAdapter;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.network.service.MessageService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.WoaoEmptyView;

import rx.Subscription;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled in by MessageActivity_ViewBinding from the layout; these bound view fields are set
     * back to null by its unbind.
     */
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    public TextView mTitle;

    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;

    /**
     * Reads messageSummaries directly, so the list must be changed in place and followed by
     * notifyDataSetChanged.
     */
    public MessageAdapter adapter;
    /**
     * This one instance goes to the adapter in initData; it is cleared and refilled but never
     * reassigned, so the adapter keeps seeing its contents.
     */
    public List<MessageSummery> messageSummaries = new ArrayList<>();
    /**
     * Latest in-flight request, kept so a new load or onDestroy can unsubscribe it; null until the
     * first load.
     */
    public Subscription subscription;

    /**
     * Starts the screen with no extras; everything it shows comes from MessageService.
     */
    public static void startMessageActivity(Context context){
        Intent starter = new Intent(context, MessageActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    /**
     * 取消未完成的请求
     */
    private void checkSsoAuth() {
        // Null before the first load. Unsubscribing stops the earlier request's callbacks, so an
        // older response cannot replace the list after a newer request has begun.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Blanks the toolbar's own title so only the mTitle TextView shows the label.
        mToolbar.setTitle("");
        mTitle.setText(getString(R.string.label_tab_message));
        mTitle.setTextColor(AppUtils.getColor(R.color.text_black));

        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        mToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.color_FD6B3C));
        //设置下拉刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adapter and activity share messageSummaries; see loadMessages for how it is refilled.
        adapter = new MessageAdapter(this,messageSummaries);
        mRecyclerView.setAdapter(adapter);
        // With a network the empty view retries the load; without one it toasts the network error
        // and stays visible.
        mEmptyView.setOnClickListener(view -> {
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                //获取消息列表
                loadMessages();
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                mEmptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加载消息
     */
    private void loadMessages() {
        // Runs before the new request so only one request's results are ever applied.
        checkSsoAuth();
        showLoading();
        subscription = MessageService.getInstance().getMessageSummery()
                .subscribe(summeries -> {
                    // Cleared before the check, so an empty result leaves no stale rows: three old
                    // items plus an empty response gives zero items and a visible empty view.
                    messageSummaries.clear();
                    if(!CollectionUtil.isEmpty(summeries)) {
                        messageSummaries.addAll(summeries);
                        mEmptyView.setVisibility(View.GONE);
                    }
                    else{
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    // Runs on both branches so the list redraws after any change to the shared
                    // list.
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                    stopRefreshing();
                }, throwable -> {
                    dismissLoading();
                    stopRefreshing();
                    mEmptyView.setVisibility(View.VISIBLE);
                    mEmptyView.setLoadFail();
                });
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // Guards against the view field being null after unbinding, and only stops the spinner
        // when it is running.
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before super so no callback of this request touches views after
        // destruction.
        checkSsoAuth();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume under the same page name.
        MobclickAgent.onPageEnd("消息");
    }

    @Override
    public void onRefresh() {
        // The pull-down gesture uses the same load, which also stops the spinner when done.
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, the first start included, so returning to the screen refreshes
        // the list.
        loadMessages();
        MobclickAgent.onPageStart("消息");
    }
    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // White status bar with dark-mode icons to match the white toolbar.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }
}
