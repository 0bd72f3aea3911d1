/*
 * Loads one team application by the message id passed in the intent, shows the team and its admin,
 * lists the players as checkable rows and sends the edited selection back. onCreate reads the
 * extras, binds views and starts loadApplicationInfo; a successful load stores applicationInfo and
 * bindApplicationInfo fills the views and installs the player adapter. The adapter calls back
 * onPlayerCheckChanged, which recounts the selected players from applicationInfo's list and
 * updates the commit button. Commit sends applicationInfo through MessageService; on failure an
 * ApplicationActionErrorHanlder subclass chooses per error type whether to toast, post a sticky
 * EventHandleResult tagged with position, and close the screen.
 */
package net.renleria.teamjoinleague;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.common.adapter.EditTextChosePlayerAdapter;
import net.renleria.manager.LoadPortraitManager;
import net.renleria.message.ApplicationActionErrorHanlder;
import net.renleria.message.error.ApplicationCanceledException;
import net.renleria.message.error.ApplicationHandledExcetion;
import net.renleria.message.error.OverMaxManagedTeamCountException;
import net.renleria.message.error.PlayerCountLimitException;
import net.renleria.messageManage.event.EventHandleResult;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.pojo.TeamApplicationInfo;
import net.renleria.network.service.MessageService;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ListViewForScrollView;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.WoaoEmptyView;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class EditApplyActivity extends AppCompatBaseActivity implements
        EditTextChosePlayerAdapter.OnPlayerCheckChangedListener {

    /**
     * Extra keys shared by newIntent and readIntentArgs; both extras must be present for the
     * screen to start.
     */
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_POSITION = "position";
    @BindView(R.id.team_logo) public CircleImageView mIvTeamLogo;
    @BindView(R.id.team_name) public TextView mTvTeamName;
    @BindView(R.id.team_info) public TextView mTvTeamInfo;
    @BindView(R.id.admin_name) public TextView mTvAdminName;
    @BindView(R.id.admin_phone) public TextView mTvAdminPhone;
    @BindView(R.id.join_player) public ListViewForScrollView mListView;
    @BindView(R.id.apply_scroll) public ScrollView mScrollView;
    @BindView(R.id.comfir_btn) public Button mBtnCommit;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.apply_time_start) public LinearLayout mVgApplyTime;
    @BindView(R.id.admin_ll) public View mAdminInfoView;
    @BindView(R.id.choose_empty) public WoaoEmptyView mEmptyView;
    /**
     * Subscription of the current load only; it is replaced on every reload and cancelled before
     * reloading and in onDestroy.
     */
    public Subscription subscription;
    public int position;
    public long messageId;
    public CustomProgressDialog progressDialog;
    /**
     * Stays null until a load succeeds, so the click handlers check it before use; the commit
     * button sends this same object.
     */
    public TeamApplicationInfo applicationInfo;

    public static Intent newIntent(Context context, long messageId , int position) {
        return new Intent(context, EditApplyActivity.class)
                .putExtra(EXTRA_MESSAGE_ID, messageId)
                .putExtra(EXTRA_POSITION,position);
    }

    /**
     * -1 is the "absent" sentinel: an intent built without newIntent, e.g. missing position, makes
     * getIntExtra return -1 and onCreate throws before any view is bound.
     */
    private void readIntentArgs() {
        Intent intent = getIntent();
        messageId = intent.getLongExtra(EXTRA_MESSAGE_ID, -1);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        if (messageId == -1 || position == -1) {
            throw new IllegalStateException("Intent carrying wrong args");
        }
    }

    private void setupToolbar() {
        ToolbarStyle.unify(mToolbar, getString(R.string.chose_select_player),this);
        mVgApplyTime.setVisibility(View.GONE);
        // The lambda reads applicationInfo when clicked, not when the toolbar is set up, so it
        // sends whatever the latest load stored.
        mBtnCommit.setOnClickListener(view -> {
            commitEdit(applicationInfo);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        readIntentArgs();
        AppManager.getAppManager().addActivity(this);
        // Binding must come before setupToolbar and the empty-view listener, because both use the
        // bound fields.
        ButterKnife.bind(this);
        setupToolbar();
        // The failure view doubles as a retry button; it only reloads when a network is available.
        mEmptyView.setOnClickListener(v -> {
            if(NetWorkAvaliable.isNetworkAvailable(this)){
                loadApplicationInfo();
            }else{
                ToastUtil.makeShortText(this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });
        loadApplicationInfo();
    }

    @OnClick(R.id.admin_ll) public void toAdminPagermain(){
        if (null == applicationInfo) { return; }
        TeamApplicationInfo.TeamAdmin admin = applicationInfo.getTeamadmin();
        startActivity(UserHomePageActivity.newIntent(this, admin.getUserId(),
                admin.getUserName(),true));
    }

    private void loadApplicationInfo() {
        // Cancelling any earlier request first means only the newest load can bind data or dismiss
        // the dialog.
        showProgressDialog();
        cancelSubscription();
        subscription = MessageService.getInstance().getFullTeamApplicationInfo(messageId).subscribe(info -> {
            dismissProgressDialog();
            // A null result is treated like a failed load and shows the retry view.
            if (info == null) {
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setLoadFail();
            } else {
                applicationInfo = info;
                bindApplicationInfo(applicationInfo);
            }
        }, error -> {
            dismissProgressDialog();
            error.printStackTrace();
            // A BadResponseError only toasts the server error and leaves the retry view hidden;
            // any other error counts as a network failure and shows it.
            if(error instanceof BadResponseError){
                ErrorUtil.toast(error);
            }else{
                ToastUtil.badNetWork(this);
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyView.setLoadFail();
            }
        });
    }

    private void showProgressDialog() {
        // Created once and reused across reloads, so repeated loads never stack dialogs.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this, true);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void cancelSubscription() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void bindApplicationInfo(TeamApplicationInfo info) {
        // Hides a retry view left over from an earlier failed load.
        mEmptyView.setVisibility(View.GONE);
        TeamApplicationInfo.Team team = info.getTeam();

        LogoGlide.team(team.getLogoUrl()).into(mIvTeamLogo);
        mTvTeamName.setText(team.getTeamName());
        mTvTeamInfo.setText(getString(R.string.people_fmt, team.getPlayerCount()));

        TeamApplicationInfo.TeamAdmin teamAdmin = info.getTeamadmin();
        // A missing admin hides the whole admin block; a missing phone hides only the phone line.
        if (teamAdmin != null) {
            mTvAdminName.setText(teamAdmin.getUserName());
            String userPhone = teamAdmin.getUserPhone();
            if (!TextUtils.isEmpty(userPhone)) {
                mTvAdminPhone.setText(userPhone);
                mTvAdminPhone.setOnClickListener(v -> AppUtils.callPhone(this,
                        teamAdmin.getUserPhone()));
            } else {
                mTvAdminPhone.setVisibility(View.GONE);
            }
        } else {
            mAdminInfoView.setVisibility(View.GONE);
        }
        // Sets the button from the isapply flags exactly as the server delivered them.
        updateConfirmBtnDisplay(info.getPlayers());

        // The entry's max player count is converted to an int and handed to the adapter together
        // with the shared player list.
        int i = Integer.valueOf(info.getEntry().getMaxTeamPlayerCount());
        EditTextChosePlayerAdapter playerAdapter = new EditTextChosePlayerAdapter(this,
                info.getPlayers(), this,i);
        mListView.setAdapter(playerAdapter);
        // Scrolls back to the top once the list is filled.
        mScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        cancelSubscription();
        super.onDestroy();
    }

    /**
     * The player argument is ignored; the count is always rebuilt from the whole list in
     * applicationInfo.
     */
    @Override public void onPlayerCheckChanged(TeamApplicationInfo.Player player) {
        if (applicationInfo == null) {
            updateConfirmBtnDisplay(null);
        } else {
            updateConfirmBtnDisplay(applicationInfo.getPlayers());
        }
    }

    /**
     * Counts players whose isapply is true. Example: flags true, false, true give count 2, so the
     * button shows with commit_num_fmt filled with 2; a null or empty list, or no flags set, gives
     * 0 and hides it.
     */
    public void updateConfirmBtnDisplay(@Nullable List<TeamApplicationInfo.Player> players) {

        int count = 0;
        if (!CollectionUtil.isEmpty(players)) {
            for (TeamApplicationInfo.Player p : players) {
                if (p.getIsapply()) { count++; }
            }
        }

        if (count > 0) {
            mBtnCommit.setVisibility(View.VISIBLE);
            mBtnCommit.setTextColor(ContextCompat.getColor(this, R.color.home_normal_tx));
            mBtnCommit.setText(getString(R.string.commit_num_fmt, count));
        } else {
            mBtnCommit.setVisibility(View.GONE);
        }
    }

    /**
     * This request is not kept in subscription, so loadApplicationInfo and onDestroy do not cancel
     * it.
     */
    private void commitEdit(TeamApplicationInfo info) {
        CustomProgressDialog customProgressDialog = CustomProgressDialog.createDialog
                (EditApplyActivity.this,false).setMessage(EditApplyActivity.this.getString(R.string.apply_in_progress));
        customProgressDialog.show();

        MessageService.getInstance().commitApplicationEdit(messageId, info).subscribe(n -> {
            customProgressDialog.dismiss();
            // On success every activity registered with AppManager is finished, this one included
            // since onCreate registered it.
            LoadPortraitManager.getInstance().isCached = true;
            AppManager.getAppManager().finishAllActivity();
            ToastUtil.makeShortText(this,R.string.hint_edit_successful);
        }, error -> {
            error.printStackTrace();
            customProgressDialog.dismiss();
            handleCommitError(error);
        });
    }

    /**
     * The handler's handle method routes the error to the override matching its type, with onElse
     * for the rest.
     */
    private void handleCommitError(Throwable error) {
        new ApplicationActionErrorHanlder() {
            @Override
            public void onApplicationCanceled(ApplicationCanceledException exception) {
                // Sticky post, so a subscriber that registers later still receives result 3 for
                // this list position.
                EventBus.getDefault().postSticky(new EventHandleResult(3,position));
                ToastUtil.makeShortText(EditApplyActivity.this,R.string.appli_canceled_by_team_mgr);
                AppManager.getAppManager().finishExLastActivity();
                finish();
            }

            @Override
            public void onApplicationHandled(ApplicationHandledExcetion exception) {
                int result = exception.getHandleResult();
                // Forwards the result the server reports for the already handled application,
                // tagged with position.
                EventBus.getDefault().postSticky(new EventHandleResult(result,position));
                ToastUtil.makeShortText(EditApplyActivity.this, exception.getMessage());
                AppManager.getAppManager().finishExLastActivity();
                finish();
            }

            @Override
            public void onPlayerCountLimitException(PlayerCountLimitException exception) {
                // Only toasts; the screen stays open so the user can change the selection.
                ErrorUtil.toast(exception);
            }
            @Override public void onOverMaxManagedTeamCount(OverMaxManagedTeamCountException exception) {

            }

            @Override
            public void onElse(Throwable t) {
                // A server error closes the screen; any other error keeps it open so the user can
                // retry.
                if(t instanceof BadResponseError){
                    ErrorUtil.toast(t);
                    AppManager.getAppManager().finishExLastActivity();
                    finish();
                }else{
                    ToastUtil.badNetWork(EditApplyActivity.this);
                }
            }
        }.handle(error);
    }

    /**
     * Only ACTION_DOWN is checked, and the event always reaches super so the tapped view still
     * gets it.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false when nothing has focus or the focus is not an EditText, so only an EditText
     * loses the keyboard.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v == null) { return false; }

        if (!(v instanceof EditText)) { return false; }

        int[] l = { 0, 0 };
        v.getLocationInWindow(l);

        // The bounds are in window coordinates, the same space as the event position here. With
        // strict comparisons, an EditText at left 100 and width 200 has right 300, and x = 300
        // counts as outside.
        int left = l[0], top = l[1];
        int bottom = top + v.getHeight(), right = left + v.getWidth();
        boolean outsideEditText = !(ev.getX() > left && ev.getX() < right
                && ev.getY() > top && ev.getY() < bottom);

        return outsideEditText;
    }

    /**
     * Will be called on any touch outside of the focused EditText that
     * has the focus
     */
    private void hideKeyboard(IBinder token) {
        // A view detached from its window has no token, so there is nothing to hide.
        if (token == null) { return; }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.SHOW_FORCED);
    }
    @OnClick(R.id.item_lay)
    public void goTeam(){
        // Opens the team page only after data has loaded.
        if (applicationInfo != null) {
            startActivity(MyTeamActivity.newIntent(this,applicationInfo.getTeam().getTeamId()));
        }
    }
}
