/*
 * Shows the accounts already claimed for a user and lets the user unbind one. initData sets up the
 * toolbar, the pull-to-refresh layout and the RecyclerView around the shared userConnectList, then
 * calls checkSsoAuth to load the list from UserService. Pull-to-refresh and the
 * "net.renleria.claim.finish" broadcast both reload through that same method. If the server
 * answers with state 1 and an empty list, the screen opens DoclaimListActivity and closes itself.
 * Tapping an item runs showUnbindDialog, which asks for confirmation, calls
 * TeamService.applyUnBindData and removes the row on success.
 */
package net.renleria.account.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.renleria.DoclaimListActivity;
import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.common.adapter.ClaimedAdapter;
import net.renleria.manager.UmengManager;
import net.renleria.model.UserConnectInfo;
import net.renleria.network.service.TeamService;
import net.renleria.network.service.UserService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.ClaimedDataDialog;

/**
 * 已认领数据列表
 */
public class ClaimedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra key for the long user id; startClaimedActivity writes it and initData reads it,
     * with 0 as the default.
     */
    public static final String EXTRA_USER_ID = "user_id";
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.toolbar_line)
    public View mToolbarLine;


    @BindView(R.id.home_feed_empty)
    public WoaoEmptyView mHomeFeedEmpty;

    @BindView(R.id.user_feed_list)
    public RecyclerView mUserFeedList;

    @BindView(R.id.home_refresh)
    public SwipeRefreshLayout mHomeRefresh;

    @BindView(R.id.to_claim_next)
    public Button mToClaimNext;


    @BindView(R.id.hint_title)
    public TextView mHintTitle;

    /**
     * Read from the intent in initData and sent with both the list query and the unbind request.
     */
    public long userId ;
    /**
     * Set by onRefresh so checkSsoAuth skips the loading dialog while the swipe spinner already
     * shows progress; cleared when the response or error arrives.
     */
    public boolean isRefreshing = false;
    public ClaimedAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is changed in place (clear, addAll, remove) and
     * followed by notifyDataSetChanged rather than being replaced.
     */
    public ArrayList<UserConnectInfo> userConnectList;

    /**
     * Reloads the list when a claim finishes elsewhere; registered in initData and unregistered in
     * onDestroy. Exceptions raised while starting the reload are caught and printed so they do not
     * escape onReceive.
     */
    public BroadcastReceiver claimFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("net.renleria.claim.finish".equals(action)){
                try {
                    checkSsoAuth();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    public static void startClaimedActivity(Context context, long userId) {
        Intent intent = new Intent(context,ClaimedActivity.class);
        intent.putExtra(EXTRA_USER_ID,userId);
        context.startActivity(intent);
    }

    /**
     * Queries the claimed list for userId. Both the success and error callbacks dismiss the
     * loading dialog and stop the swipe spinner if a refresh started the call. Only a state of 1
     * changes the data.
     */
    private void checkSsoAuth() {
        if(!isRefreshing)
        showLoading();
        UserService.getInstance()
                .queryUserClaimedList(userId)
                .subscribe(response->{
                    dismissLoading();
                    if (isRefreshing) {
                        mHomeRefresh.setRefreshing(false);
                        isRefreshing = false;
                    }
                    // Old rows are cleared first so a reload replaces the list rather than
                    // appending to it.
                    if(response.getState() == 1){
                        if (userConnectList!=null) {
                            userConnectList.clear();
                        }
                        // Example: 3 returned rows are shown together with the hint title; 0 rows
                        // means nothing is claimed, so the user is sent straight to the claim
                        // screen and this activity finishes.
                        if (!CollectionUtil.isEmpty(response.getObject())) {
                            userConnectList.addAll(response.getObject());
                            mHintTitle.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();

                        } else {
                            DoclaimListActivity.startDoClaimListActivity(this, userId);
                            finish();
                        }
                    }
                },error-> {
                    dismissLoading();
                    if (isRefreshing) {
                        mHomeRefresh.setRefreshing(false);
                        isRefreshing = false;
                    }
                });
    }
    /**
     * Bound to the to_claim_next button through the view binding; logs an analytics event, then
     * opens the claim screen for the same user without finishing this one.
     */
    @OnClick(R.id.to_claim_next)
    public void onClick(){
        UmengManager.getInstance().onEvent(this,"A0510");
        DoclaimListActivity.startDoClaimListActivity(this, userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(claimFinishReceiver);
    }

    /**
     * Pairs with onResume to mark the page's start and end for analytics.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("已认领数据");
        MobclickAgent.onPause(this);
    }

    /**
     * Called by the SwipeRefreshLayout on a pull; the flag must be set before checkSsoAuth runs so
     * the loading dialog is skipped.
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        checkSsoAuth();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("已认领数据");
        MobclickAgent.onResume(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * This screen uses no handler.
     */
    @Override
    public Handler createHandler() {
        return null;
    }

    public void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("net.renleria.claim.finish");
        registerReceiver(claimFinishReceiver,intentFilter);
    }

    /**
     * Items with status 0 ignore the tap, so only other statuses can be unbound. The position
     * captured when the dialog opens is used both for the request and to remove the row after
     * success.
     */
    private void showUnbindDialog(int position) {
        if(userConnectList.get(position).getStatus() == 0){
            return;
        }
        ClaimedDataDialog claimeddialog = new ClaimedDataDialog(this, "认领错误？解绑该账号数据","解绑",StringUtil.getStringId(R.string.renleria_common_cancel_text));
        claimeddialog.showOneMessageDialog();
        UmengManager.getInstance().onEvent(this,"A0507");
        claimeddialog.setOnDialogClckListener(new ClaimedDataDialog.dialogClickListener() {
            @Override
            public void negativeClick() {
                UmengManager.getInstance().onEvent(ClaimedActivity.this,"A0508");
                claimeddialog.dismissDialog();
            }

            @Override
            public void sureBtnClick(String mHaddress) {
                UmengManager.getInstance().onEvent(ClaimedActivity.this,"A0509");
                claimeddialog.dismissDialog();

                // A separate progress dialog covers the network call; touching outside it does not
                // dismiss it.
                final CustomProgressDialog unBindDialog = CustomProgressDialog.createDialog(ClaimedActivity.this,true);
                unBindDialog.setCanceledOnTouchOutside(false);
                unBindDialog.show();

                // Sends the owner's id and the selected row's user id; the progress dialog is
                // dismissed in both callbacks.
                TeamService.getInstance()
                        .applyUnBindData(userId,userConnectList.get(position).getUserId())
                        .subscribe(response->{
                            unBindDialog.dismiss();
                            if(response != null && response.getState() == 1){

                                userConnectList.remove(position);
                                // When the last row is removed, the hint title is hidden and any
                                // running swipe spinner is stopped.
                                if (userConnectList.size()>0) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if(isRefreshing) {
                                        mHomeRefresh.setRefreshing(false);
                                    }
                                    adapter.notifyDataSetChanged();
                                    mHintTitle.setVisibility(View.GONE);
                                }
                            }else {
                                String err = response.getMessage();
                                ToastUtil.makeShortText(ClaimedActivity.this, err);
                            }
                        },error->{
                            // The failure toast depends on connectivity: a retry message when a
                            // network is available, a bad-network message when it is not.
                            if (NetWorkAvaliable.isNetworkAvailable(ClaimedActivity.this)) {
                                ToastUtil.tryAgainError(ClaimedActivity.this);
                            }else {
                                ToastUtil.badNetWork(ClaimedActivity.this);
                            }
                            unBindDialog.dismiss();
                        });
            }
        });
    }

    /**
     * Order matters: userConnectList is created before the adapter is built around it, and the
     * adapter is attached before checkSsoAuth can call notifyDataSetChanged.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);
        registerBroadcastReceiver();
        mToolbarTitle.setText(getString(R.string.alread_claim_data));
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v->finish());
        mHomeRefresh.setColorSchemeResources(R.color.cl_renleria_orange);
        mHomeRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
        mHomeRefresh.setOnRefreshListener(this);

        mUserFeedList.setHasFixedSize(true);
        VerticalLayoutManager llm = new VerticalLayoutManager(this);
        mUserFeedList.setLayoutManager(llm);
        mUserFeedList.setItemAnimator(new DefaultItemAnimator());
        // Must exist before the adapter is built, so the adapter and this activity share the same
        // list object.
        userConnectList = new ArrayList<>();

        Intent intent = getIntent();
        userId = intent.getLongExtra(EXTRA_USER_ID,0);
        if(isRefreshing){
            mHomeRefresh.setRefreshing(false);
            isRefreshing = false;
        }
        adapter = new ClaimedAdapter(this,userConnectList);
        mUserFeedList.setAdapter(adapter);
        // An item tap opens the unbind confirmation for that position.
        adapter.setOnItemClickListener((view, position)->showUnbindDialog(position));
        mHintTitle.setVisibility(View.GONE);
        checkSsoAuth();
    }

    /**
     * Layout resource for this screen; it must contain every id the binding looks up, since those
     * lookups are required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_claimed;
    }
}
