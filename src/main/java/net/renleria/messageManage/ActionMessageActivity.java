/*
 * Shows a paged list of league, team or user action messages, chosen by an int intent extra,
 * loading pages of 30 from MessageService through an Rx subscription. initData reads the type,
 * builds the adapter over the shared messages list and starts the first load. Pull-to-refresh
 * reloads from zero, while load-more appends from the current list size. addMessages converts each
 * response into IActionMessage items, and then updateEmptyView toggles the empty view. At most one
 * request subscription is kept, and it is cancelled before each new load and on destroy, while
 * handle results arriving as sticky EventBus events update a single item while the screen is
 * resumed.
 */
package net.renleria.messageManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.message.ActionMessageAdapter;
import net.renleria.message.Message;
import net.renleria.message.actionmessage.ActionMessageParser;
import net.renleria.message.actionmessage.IActionMessage;
import net.renleria.message.actionmessage.base.ApplicationMessage;
import net.renleria.message.actionmessage.error.UnsupportedActionMessageError;
import net.renleria.message.actionmessage.impl.UnknownActionMessage;
import net.renleria.messageManage.event.EventHandleResult;
import net.renleria.network.service.MessageService;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.loadview.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class ActionMessageActivity extends BaseActivity implements OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * 显示消息的类型（联赛，球队等）
     */
    public static final String MESSAGE_TYPE_KEY = "messageType";
    /**
     * Values for MESSAGE_TYPE_KEY; they select the title, the request method, the parsing path and
     * the analytics page name.
     */
    public static final int LEAGUE_TYPE = 1;
    public static final int TEAM_TYPE = 2;
    public static final int USER_TYPE = 3;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.leaguemsg_refresh)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.leaguemsg_list)
    public ListView mListView;
    @BindView(R.id.message_empty)
    public WoaoEmptyView mNetTextView;

    /**
     * Passed to the adapter in initData and then changed in place, with notifyDataSetChanged
     * called afterwards.
     */
    public List<IActionMessage> messages;

    public ActionMessageAdapter adapter;
    public CustomProgressDialog progressDialog;
    /**
     * The current request; loadMessages cancels any earlier one through checkSsoAuth before
     * storing the new one.
     */
    public Subscription subscription;
    public int messageType;

    /**
     * readIntentArgs accepts any value except -1; for example, 5 gets the team title but requests
     * user messages.
     */
    public static Intent newIntent(Context context, int messageType) {
        return new Intent(context, ActionMessageActivity.class)
                .putExtra(MESSAGE_TYPE_KEY, messageType);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before the adapter and the toolbar are built, because both read messageType.
        readIntentArgs();
        messages = new ArrayList<>();
        adapter = new ActionMessageAdapter(this, messages, messageType);
        mListView.setAdapter(adapter);
        initToolbar();

        // Tapping the empty view retries the first page when the network is available.
        mNetTextView.setOnClickListener(view -> {
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                loadMessages(0, true);
            } else {
                ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });

        // With no network at start, the screen shows a toast and closes instead of showing an
        // empty list.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            loadMessages(0, true);
        } else {
            ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            this.finish();
        }
    }

    private void readIntentArgs() {
        // -1 is the default for a missing extra, so an intent without the extra makes this throw
        // during initData.
        messageType = getIntent().getIntExtra(MESSAGE_TYPE_KEY, -1);
        if (messageType == -1) {
            throw new IllegalStateException("Intent with wrong args");
        }
    }

    private void initToolbar() {
        ToolbarStyle.unify(mToolbar, getTitleText(), this);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // The dialog is created here, so showLoading3 does nothing if it is called before
        // initToolbar.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.setCanceledOnTouchOutside(true);
        // Pull-to-refresh goes through onRefresh, which reloads from zero and replaces the list.
        mRefreshLayout.setOnRefreshListener(() -> onRefresh(null));
        mRefreshLayout.setOnLoadListener(this);
    }

    private String getTitleText() {
        String title;
        // TEAM_TYPE and any unrecognised type share the team title.
        switch (messageType) {
            case LEAGUE_TYPE:
                title = getResources().getString(R.string.league_conversiom);
                break;
            case USER_TYPE:
                title = getResources().getString(R.string.renleria_information_system_label);
                break;
            default:
                title = getResources().getString(R.string.team_conversion);
                break;
        }
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_league_message;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    private void showLoading3() {
        if (null == progressDialog) {
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Clears all three loading indicators, whichever one the load was started with.
     */
    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (null != mRefreshLayout && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (null != mRefreshLayout) {
            mRefreshLayout.setLoading(false);
        }
    }

    /**
     * Cancels the stored request subscription, if there is one, so its callbacks do not run for a
     * superseded request or a destroyed activity.
     */
    private void checkSsoAuth() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        checkSsoAuth();
        super.onDestroy();
    }

    /**
     * Because delivery is sticky, a result posted while another screen is in front arrives once
     * this activity registers again in onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHandleResult(EventHandleResult handleResult) {
        // Removing the sticky event stops it from being delivered again on the next resume.
        EventBus.getDefault().removeStickyEvent(handleResult);
        // position is an index into messages and must lie within its current size.
        messages.get(handleResult.position).getMessage().setHandleResult(handleResult.handleResult);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad() {
        // Appends the next page, passing the number of loaded items as sinceId; with 30 items
        // loaded, this calls loadMessages(30, false).
        loadMessages(messages.size(), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // These page names match the ones started in onResume, so each page start gets its end; an
        // unknown type records no page.
        if (messageType == LEAGUE_TYPE) {
            MobclickAgent.onPageEnd("联赛消息");
        } else if (messageType == TEAM_TYPE) {
            MobclickAgent.onPageEnd("球队消息");
        } else if (messageType == USER_TYPE) {
            MobclickAgent.onPageEnd("用户消息");
        }

        MobclickAgent.onPause(this);
        // Pairs with register in onResume, so sticky events posted while the screen is paused wait
        // until it resumes.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadMessages(0, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageType == LEAGUE_TYPE) {
            MobclickAgent.onPageStart("联赛消息");
        } else if (messageType == TEAM_TYPE) {
            MobclickAgent.onPageStart("球队消息");
        } else if (messageType == USER_TYPE) {
            MobclickAgent.onPageStart("用户消息");
        }
        MobclickAgent.onResume(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Runs after each successful load; the empty text is chosen by comparing the resolved title,
     * so it follows the same type mapping as getTitleText.
     */
    private void updateEmptyView() {
        if (CollectionUtil.isEmpty(messages)) {
            mNetTextView.reInit(this);
            mNetTextView.setVisibility(View.VISIBLE);
        } else {
            mNetTextView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        if (getTitleText().equals(StringUtil.getStringId(R.string.league_conversiom))) {
            mNetTextView.setEmptyText(StringUtil.getStringId(R.string.no_league));
        } else if (getTitleText().equals(StringUtil.getStringId(R.string.team_conversion))) {
            mNetTextView.setEmptyText(StringUtil.getStringId(R.string.no_team_info));
        } else if (getTitleText().equals(StringUtil.getStringId(R.string.renleria_information_system_label))) {
            mNetTextView.setEmptyText(StringUtil.getStringId(R.string.renleria_information_system_emtpy));
        }
    }

    /**
     * sinceId goes to the service with a fixed page size of 30, and needReload decides whether the
     * results replace the list or extend it.
     */
    private void loadMessages(final int sinceId, final boolean needReload) {
        showLoading3();
        // Cancels the earlier request so that two responses do not both land in the list.
        checkSsoAuth();
        subscription = requestMessages(sinceId, 30)
                .subscribe(messages -> {
                    hideLoading();
                    addMessages(messages, needReload);
                    updateEmptyView();
                }, throwable -> {
                    hideLoading();
                    mNetTextView.setVisibility(View.VISIBLE);
                    mNetTextView.setLoadFail();
                    ToastUtil.badNetWork(ActionMessageActivity.this);
                });
    }


    private Observable<List<Message>> requestMessages(int sinceId, int count) {
        final Observable<List<Message>> ret;
        // USER_TYPE and any unrecognised type both request user messages.
        switch (messageType) {
            case LEAGUE_TYPE:
                ret = MessageService.getInstance()
                        .getLeagueMessage(sinceId, count);
                break;
            case TEAM_TYPE:
                ret = MessageService.getInstance()
                        .getTeamMessage(sinceId, count);
                break;
            case USER_TYPE:
            default:
                ret = MessageService
                        .getInstance()
                        .getUserMessage(sinceId, count);
                break;
        }
        return ret;
    }


    private void addMessages(final List<Message> rawMessageList, final boolean needReload) {
        // Clearing happens only when a response arrives, so a failed reload never reaches this
        // point and the old items stay.
        if (needReload) {
            messages.clear();
        }
        if (!CollectionUtil.isEmpty(rawMessageList)) {
            for (Message rawMessage : rawMessageList) {
                try {
                    // User messages are always wrapped as ApplicationMessage, while the other
                    // types go through ActionMessageParser.
                    if (USER_TYPE ==messageType) {
                        ApplicationMessage applicationMessage = new ApplicationMessage(rawMessage);

                        messages.add(applicationMessage);
                    } else {
                        IActionMessage actionMessage
                                = ActionMessageParser.parse(rawMessage);
                        messages.add(actionMessage);
                    }
                } catch (UnsupportedActionMessageError e) {
                    e.printStackTrace();
                    messages.add(new UnknownActionMessage(rawMessage));
                }
            }
        }
    }
}
