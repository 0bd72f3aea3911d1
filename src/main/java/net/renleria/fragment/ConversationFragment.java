/*
 * Shows the signed-in user's message summaries in a pull-to-refresh list, or a login prompt when
 * no account exists. Every load path (resume, pull, empty-view retry, freshFragment and the static
 * tryToRefresh) goes through loadConversations. That method cancels any earlier request,
 * subscribes to MessageService, and on success rebuilds the shared mMessages list that
 * MessageAdapter renders. The list is created in onCreate and handed to the adapter in
 * onViewCreated, so it is cleared and refilled in place rather than replaced. A 401 error shows
 * the login layout and logs the user out.
 */
package net.renleria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.adapter.MessageAdapter;
import net.renleria.manager.LoginManager;
import net.renleria.mvp.base.ModelFactory;
import net.renleria.HomeActivity;
import net.renleria.mvp.login.LoginNewActivity;
import net.renleria.network.Obs;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.MessageSummery;
import net.renleria.network.service.MessageService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.DefaultLoadingView;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;

import rx.Subscription;

public class ConversationFragment extends BaseFragment implements OnRefreshListener {

    /**
     * The adapter holds the same mMessages list instance, so populateMessages changes what it
     * shows and updateEmptyState then calls notifyDataSetChanged.
     */
    public MessageAdapter mAdapter;
    public List<MessageSummery> mMessages;
    /**
     * Holds the latest summary request so a new load or onDestroyView can unsubscribe it.
     */
    public Subscription mSubscription;
    /**
     * Set by every constructor call, so it points to the most recently constructed fragment;
     * tryToRefresh reaches the fragment through it.
     */
    public static ConversationFragment instance;
    /**
     * Becomes true after the first successful load; freshFragment uses it to skip reloading, while
     * onResume and pull-to-refresh reload regardless.
     */
    public boolean hasLoad;

    @BindView(R.id.message_empty)
    public WoaoEmptyView mMessageEmpty;
    @BindView(R.id.progressBar1)
    public DefaultLoadingView mProgressBar1;
    @BindView(R.id.message_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.message_refresh)
    public DefaultRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mTitle;
    @BindView(R.id.no_login_lay)
    public LinearLayout mLoginLayout;

    public ConversationFragment() {
        instance = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessages = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle("");
        mTitle.setText(getString(R.string.label_tab_message));
        mTitle.setTextColor(getResources().getColor(R.color.renleria_common_color_black));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.renleria_common_color_white));
        ((AppCompatBaseActivity) getActivity()).setSupportActionBar(mToolbar);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posted so it runs after layout, when the toolbar has a measured height; the login layout
        // then gets a top margin equal to that height so it starts below the toolbar. The cast
        // requires the login layout's parent to be a RelativeLayout, and the field is rechecked
        // because the runnable runs later.
        mLoginLayout.post(() -> {
            if (mLoginLayout == null) {
                return;
            }
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLoginLayout.getLayoutParams();
            lp.topMargin = mToolbar.getHeight() ;
            mLoginLayout.setLayoutParams(lp);
        });
        mRecyclerView.setLayoutManager(new VerticalLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageAdapter(getActivity(), mMessages);
        mRecyclerView.setAdapter(mAdapter);
        mMessageEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when a network is available; otherwise it shows a toast and keeps
                // the empty view visible so it can be tapped again.
                if(NetWorkAvaliable.isNetworkAvailable(getActivity())){
                    refreshConversations( ConversationFragment.this); //retry
                }else{
                    ToastUtil.makeShortText(getContext(), StringUtil.getStringId(R.string.pull_to_refresh_network_error));
                    mMessageEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private static void refreshConversations(ConversationFragment fragment) {

        fragment.loadConversations();
    }


    /**
     * Rebuilds mMessages from a server result, and null or empty input leaves the list empty.
     * Otherwise a local "renleria_assistant" entry goes first, with both count and unread set to
     * the feed count stored in preferences. Only the server entries whose count is above zero
     * follow it. For example, server counts 3, 0 and 2 with a stored feed count of 1 give three
     * rows: the assistant with 1, then the entries with 3 and 2.
     */
    private void populateMessages(List<MessageSummery> temp) {

        mMessages.clear();
        if (CollectionUtil.isEmpty(temp)) {
            return;
        }

        MessageSummery wws = new MessageSummery();
        int count = SharedPreferencesUtil.getFeedCount(getActivity());
        wws.setCount(count);
        wws.setUnread(count);
        wws.setType("renleria_assistant");
        mMessages.add(wws);

        Obs.filterThenCollect(Obs.from(temp), msg -> msg.getCount() > 0).subscribe(msgs -> mMessages.addAll(msgs));
    }

    /**
     * Visibility follows the raw server result, not mMessages, so a non-empty result whose entries
     * all have zero count still hides the empty view and shows just the assistant row.
     */
    private void updateEmptyState(List<MessageSummery> temp) {

        if (CollectionUtil.isEmpty(temp)) {
            mMessageEmpty.setVisibility(View.VISIBLE);
        } else {
            mMessageEmpty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void cancelSubscription() {

        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Does nothing before the views are bound, because the login layout is still null then.
     */
    private void loadConversations() {

        if (mLoginLayout == null) {
            return;
        }
        if (getActivity()!=null && !AccountBiz.checkIfExistCurrentAccount()) {  //当前用户没有登录
            mLoginLayout.setVisibility(View.VISIBLE);
            return;
        }
        mLoginLayout.setVisibility(View.GONE);
        // The previous request is cancelled first so a slower earlier response cannot overwrite
        // the list after a newer one.
        cancelSubscription();
        showLoading();
        mSubscription = MessageService.getInstance()
                .getMessageSummery()
                .subscribe(msgs -> {

                    // Loading and refresh indicators are cleared on both success and error before
                    // either branch handles the result.
                    resetLoadingState();
                    populateMessages(msgs);
                    updateEmptyState(msgs);
                    refreshHotDot();
                    hasLoad = true;
                }, ex -> {

                    resetLoadingState();
                    // An HTTP 401 response shows the login layout and clears the local login
                    // instead of showing the load-failed state.
                    if (ex instanceof BadResponseError && ((BadResponseError) ex).getStatus() == 401) {
                        mLoginLayout.setVisibility(View.VISIBLE);
                        LoginManager.getInstance().loginOut(getActivity());
                        return;
                    }
                    mMessageEmpty.setVisibility(View.VISIBLE);
                    mMessageEmpty.setLoadFail();
                    ex.printStackTrace();
                });
    }

    private void resetLoadingState() {

        // Restores the empty view from any load-failed state a previous error left on it.
        mMessageEmpty.reInit(getActivity());
        mProgressBar1.dismissLoading();
        finishRefresh();
    }

    private void showLoading() {

        mProgressBar1.showLoading();
    }

    private void finishRefresh() {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
    }

    /**
     * Reads a stored boolean and passes it to the hot-dot model, so the badge state is set again
     * after each successful load.
     */
    private void refreshHotDot() {

        boolean isHot = SharedPreferencesUtil.getSpBooleanInfo("hot_dot_manage", "hot_dot_manage");
        ModelFactory.getInstance().getHotDotModel().initHot(isHot);
    }

    @Deprecated
    public static void tryToRefresh() {

        if (instance != null) {
            instance.loadConversations();
        }
    }

    /**
     * Loads only until one load has succeeded; after that, calls do nothing.
     */
    @Override
    public void freshFragment() {

        if (!hasLoad) {
            loadConversations();
        }
    }

    @Override
    public void onDestroyView() {

        // Stops the pending request before the view is destroyed so its callbacks do not run
        // against a torn-down view.
        cancelSubscription();
        super.onDestroyView();
    }

    /**
     * Clears the feedback notification that the home posts.
     */
    @Override
    public void onResume() {

        super.onResume();
        // Reloads on every resume, so returning to this screen always fetches the summaries again.
        loadConversations();
        MobclickAgent.onPageStart("消息");
        HomeActivity.cancel();
    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd("消息");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadConversations();
    }

    /**
     * The other-way button opens LoginNewActivity with argument 2.
     */
    @OnClick({R.id.btn_wx_login, R.id.login_other_way})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_wx_login:
                break;
            case R.id.login_other_way:
                startActivity(LoginNewActivity.createIntent(getActivity(), 2));
                break;
        }
    }

}
