package net.renleria.messageManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.renleria.AppCompatBaseActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.common.adapter.ApplyDetailPlayerAdapter;
import net.renleria.leaguepage.TeamCountActivity;
import net.renleria.message.ApplicationActionErrorHanlder;
import net.renleria.message.Message;
import net.renleria.message.error.ApplicationCanceledException;
import net.renleria.message.error.ApplicationHandledExcetion;
import net.renleria.message.error.OverMaxManagedTeamCountException;
import net.renleria.message.error.PlayerCountLimitException;
import net.renleria.messageManage.event.EventHandleResult;
import net.renleria.model.LeagueEntry;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.pojo.TeamApplicationInfo;
import net.renleria.network.pojo.TeamApplicationInfo.Team;
import net.renleria.network.pojo.TeamApplicationInfo.TeamAdmin;
import net.renleria.network.service.MessageService;
import net.renleria.teamjoinleague.EditApplyActivity;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.LogoGlide;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ListViewForScrollView;
import net.renleria.view.ToolbarStyle;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Screen showing one team's application to join a league. Pending applications get agree and
 * refuse buttons for a league admin and a cancel button for a team admin. Results go back to the
 * opening list as a sticky EventHandleResult.
 */
public class ApplicationInfoActivity extends AppCompatBaseActivity {

    public static final int ROLE_LEAGUE_ADMIN = 1;
    public static final int ROLE_TEAM_ADMIN = 2;

    /**
     * Limits the role extra to the two constants at compile time. A missing extra reads as -1,
     * which matches neither role, so no role-specific views are toggled.
     */
    @IntDef({ROLE_LEAGUE_ADMIN, ROLE_TEAM_ADMIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Role {
    }

    public static final String EXTRA_ROLE = "role";

    public static final String EXTRA_MESSAGE_ID = "messageId";

    public int messageId;

    /**
     * Row index in the list that opened this screen. It is sent back in EventHandleResult so that
     * row can be updated.
     */
    public int position;

    public int role;

    @BindView(R.id.team_logo)
    public CircleImageView mTeamLogo;

    @BindView(R.id.team_name)
    public TextView mTeamName;

    @BindView(R.id.team_info)
    public TextView mTeamInfo;

    @BindView(R.id.admin_name)
    public TextView mAdminName;

    @BindView(R.id.admin_phone)
    public TextView mAdminPhone;

    @BindView(R.id.team_admin_apply_time)
    public TextView applyTime;

    @BindView(R.id.join_player)
    public ListViewForScrollView mListView;

    @BindView(R.id.ll_data_claim_item_each)
    public LinearLayout dealLay;

    @BindView(R.id.team_admin_cacle_ll)
    public LinearLayout teamLay;

    @BindView(R.id.btn_data_claim_unbundling)
    public Button alreadyCofirm;

    @BindView(R.id.apply_scroll)
    public ScrollView mScroll;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.apply_time_start)
    public LinearLayout applyTimeLay;

    @BindView(R.id.admin_ll)
    public View mAdminInfoView;

    @BindView(R.id.choose_empty)
    public WoaoEmptyView mWoaoEmptyView;

    public Subscription subscription;

    public CustomProgressDialog progressDialog;

    public TeamApplicationInfo teamApplicationInfo;

    public static final String EXTRA_POSITION = "position";

    private void showEmptyMessage(int messageState) {
        mWoaoEmptyView.reInit(this);
        mWoaoEmptyView.setVisibility(View.VISIBLE);
        mWoaoEmptyView.setEmptyText(StringUtil.getStringId(messageState));
    }

    /**
     * Maps a failed agree, refuse or cancel call onto UI. Outcomes that settle the application
     * update the local handle result before finishWithResult, so the posted event carries the new
     * state.
     */
    private void handleActionError(Throwable throwable) {
        ApplicationInfoActivity activity = this;
        new ApplicationActionErrorHanlder() {
            @Override
            public void onApplicationCanceled(ApplicationCanceledException e) {
                // 3 is the canceled state, the same value teamAdmincancel sets on success.
                teamApplicationInfo.getMessage().setHandleResult(3);
                ToastUtil.makeShortText(activity, R.string.appli_canceled_by_team_mgr);
                finishWithResult();
            }

            @Override
            public void onApplicationHandled(ApplicationHandledExcetion e) {
                // The server reports the result someone else already recorded, so the list row
                // shows that value rather than a guessed one.
                teamApplicationInfo.getMessage().setHandleResult(e.getHandleResult());
                ToastUtil.makeShortText(activity, e.getMessage());
                finishWithResult();
            }

            @Override
            public void onPlayerCountLimitException(PlayerCountLimitException e) {
                ToastUtil.makeShortText(activity, e.getMessage());
            }

            @Override
            public void onElse(Throwable error) {
                // A BadResponseError closes the screen. Any other failure is treated as a network
                // problem and keeps the screen open.
                if (error instanceof BadResponseError) {
                    CLog.error("TEST", "handleActionMessageError >>>>>>>> ");
                    error.printStackTrace();
                    ApplicationInfoActivity.this.finish();
                } else {
                    ToastUtil.badNetWork(activity);
                }
            }

            @Override
            public void onOverMaxManagedTeamCount(OverMaxManagedTeamCountException e) {
                // The confirm button leads to TeamCountActivity, passing the league's team limit
                // from the exception and the message's league id.
                OneMessageDialog dialog = new OneMessageDialog(activity, R.string.league_limit,
                        R.string.dialog_to_update, R.string.renleria_common_cancel_text);
                dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                    @Override
                    public void sureBtnClick() {
                        Intent intent = new Intent(activity, TeamCountActivity.class);
                        intent.putExtra("currentTeamCount", e.getMaxTeamCount());
                        intent.putExtra("leagueId", teamApplicationInfo.getMessage().getLeagueId());
                        ApplicationInfoActivity.this.startActivity(intent);
                    }

                    @Override
                    public void negativeClick() {

                    }
                });
                dialog.show();
            }
        }.handle(throwable);

    }

    /**
     * Drops the previous load so a retry from the empty view never leaves two requests delivering
     * into the same fields.
     */
    private void unsubscribeRequest() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posted sticky so a list that registers after this screen closes still receives the last
     * result. The row position goes with it. If the info never loaded, nothing is posted and the
     * screen just closes.
     */
    private void finishWithResult() {
        if (teamApplicationInfo != null) {
            EventBus.getDefault().postSticky(new EventHandleResult(teamApplicationInfo.getMessage().getHandleResult(), position));
        }

        finish();
    }

    public static Intent newIntent(Context packageContext,
                                   int messageId,
                                   @Role int role,
                                   int positionInList) {
        return new Intent(packageContext, ApplicationInfoActivity.class)
                .putExtra(EXTRA_MESSAGE_ID, messageId)
                .putExtra(EXTRA_POSITION, positionInList)
                .putExtra(EXTRA_ROLE, role);
    }

    /**
     * Loads the application by messageId. A null result shows the load-failed empty view, which
     * retries when tapped. An error closes the screen.
     */
    private void loadApplicationInfo() {
        unsubscribeRequest();
        showProgressDialog();
        subscription = MessageService.getInstance()
                .getTeamApplicationInfo(messageId)
                .subscribe(teamApplicationInfo -> {
                    dismissProgressDialog();
                    if (teamApplicationInfo == null) {
                        mWoaoEmptyView.setVisibility(View.VISIBLE);
                        mWoaoEmptyView.setLoadFail();
                    } else {
                        this.teamApplicationInfo = teamApplicationInfo;
                        showApplicationInfo(teamApplicationInfo);
                    }
                }, throwable -> {
                    dismissProgressDialog();
                    throwable.printStackTrace();
                    finish();
                });
    }

    private void hideEmptyView() {
        mWoaoEmptyView.setVisibility(View.GONE);
    }

    /**
     * Handle results: 0 pending, 1 agreed, 2 rejected, 3 canceled. These match the values agree,
     * refuse and teamAdmincancel write. Rejected and canceled replace the content with a message
     * in the empty view. Any other value leaves the layout's default visibility.
     */
    private void showApplicationInfo(TeamApplicationInfo teamApplicationInfo) {
        mWoaoEmptyView.setVisibility(View.GONE);
        final Message message = teamApplicationInfo.getMessage();
        // The entry's start and end dates are only shown to a team admin, so getEntry must be
        // present for that role.
        if (ROLE_TEAM_ADMIN == role) {
            LeagueEntry entry = teamApplicationInfo.getEntry();
            applyTime.setVisibility(View.VISIBLE);
            applyTime.setText(AppUtils.ymdDotFormat(entry.getStartTime()) + " - " + AppUtils.ymdDotFormat(entry.getEndTime()));
        }
        switch (message.getHandleResult()) {
            case 0:
                hideEmptyView();
                if (ROLE_LEAGUE_ADMIN == role) {// 联赛管理员的逻辑
                    applyTimeLay.setVisibility(View.GONE);
                    applyTime.setVisibility(View.GONE);
                    alreadyCofirm.setVisibility(View.GONE);
                    dealLay.setVisibility(View.VISIBLE);
                } else if (ROLE_TEAM_ADMIN == role) {// 多队管理员的逻辑
                    teamLay.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                hideEmptyView();
                if (ROLE_LEAGUE_ADMIN == role) {// 联赛管理员的逻辑
                    applyTimeLay.setVisibility(View.GONE);
                    applyTime.setVisibility(View.GONE);
                    alreadyCofirm.setVisibility(View.VISIBLE);
                    dealLay.setVisibility(View.GONE);
                } else if (ROLE_TEAM_ADMIN == role) {// 多队管理员的逻辑
                    teamLay.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                showEmptyMessage(R.string.league_application_rejected);
                break;
            case 3:
                showEmptyMessage(R.string.league_application_canceled);
                break;
            default:
        }

        Team team = teamApplicationInfo.getTeam();

        LogoGlide.team(team.getLogoUrl())
                .into(mTeamLogo);
        mTeamName.setText(team.getTeamName());
        mTeamInfo.setText(getString(R.string.people_fmt, team.getPlayerCount()));

        //  Team Admin  Area
        TeamAdmin teamadmin = teamApplicationInfo.getTeamadmin();
        // Without a team admin the whole admin row is hidden, which also removes the click target
        // for toAdminPagermain. An empty phone hides only the phone line, and a non-empty one
        // dials on tap.
        if (teamadmin != null) {
            mAdminName.setText(teamadmin.getUserName());
            final String phone = teamadmin.getUserPhone();
            if (!TextUtils.isEmpty(phone)) {
                mAdminPhone.setText(phone);
                mAdminPhone.setOnClickListener(v -> AppUtils.callPhone(this, teamadmin.getUserPhone()));
            } else {
                mAdminPhone.setVisibility(View.GONE);
            }
        } else {
            mAdminInfoView.setVisibility(View.GONE);
        }

        ApplyDetailPlayerAdapter playerAdapter = new ApplyDetailPlayerAdapter(this, teamApplicationInfo.getPlayers());
        mListView.setAdapter(playerAdapter);
        // Returns the outer ScrollView to the top once the player list inside it has been filled.
        mScroll.smoothScrollTo(0, 0);

    }

    /**
     * Every extra falls back to -1 when absent. A messageId of -1 is still passed to the load
     * request.
     */
    private void readIntentExtras() {
        messageId = getIntent().getIntExtra(EXTRA_MESSAGE_ID, -1);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        role = getIntent().getIntExtra(EXTRA_ROLE, -1);
        if (messageId == -1 || position == -1) {
            return;
        }
    }

    @OnClick(R.id.admin_ll)
    public void toAdminPagermain() {
        TeamAdmin admin = teamApplicationInfo.getTeamadmin();
        startActivity(UserHomePageActivity.newIntent(this,
                admin.getUserId(),
                admin.getUserName(), true));
    }

    @OnClick(R.id.edit_button)
    public void editApplicationClicked() {
        // Only an entry whose state is "on" can be edited. Otherwise a dialog offers to call the
        // admin's phone number.
        if (teamApplicationInfo.getEntry().getState().equals("on")) {
            startActivity(EditApplyActivity.newIntent(this, messageId, position));
        } else {
            TeamAdmin admin = teamApplicationInfo.getTeamadmin();
            OneMessageDialog oneMessageDialog = new OneMessageDialog(this,
                    getString(R.string.league_entry_off) + admin.getUserPhone(),
                    getString(R.string.to_call_leagueadmin),
                    getString(R.string.renleria_common_cancel_text));
            oneMessageDialog.show();
            oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    AppUtils.callPhone(ApplicationInfoActivity.this, admin.getUserPhone());
                }

                @Override
                public void negativeClick() {

                }
            });
        }
    }

    @OnClick(R.id.item_lay)
    public void goTeam() {
        startActivity(MyTeamActivity.newIntent(this, teamApplicationInfo.getTeam().getTeamId()));
    }

    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Also posts the result, so back navigation updates the list row just like the toolbar arrow
     * does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_apply_detail);
        ButterKnife.bind(this);

        // Extras must be read before the first load, which uses messageId and role.
        readIntentExtras();

        // initToolbar also creates the progress dialog. showProgressDialog does nothing while it
        // is null, so this has to run before loadApplicationInfo.
        initToolbar();

        mWoaoEmptyView.setOnClickListener(v -> {
            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                loadApplicationInfo();
            } else {
                ToastUtil.makeShortText(this, StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            }
        });

        loadApplicationInfo();
    }

    private void initToolbar() {
        ToolbarStyle.unify(mToolbar, getString(R.string.apply_detail), this);
        mToolbar.setNavigationOnClickListener(view -> finishWithResult());
        progressDialog = CustomProgressDialog.createDialog(this, true);

    }

    /**
     * Agreeing sets handle result 1 only after the server succeeds. It must be set before
     * finishWithResult, which reads it into the posted event.
     */
    @OnClick(R.id.iv_data_claim_confirm)
    public void agree() {
        showProgressDialog();
        final Message message = teamApplicationInfo.getMessage();
        message.agree().subscribe(nothing -> {
            dismissProgressDialog();
            message.setHandleResult(1);
            finishWithResult();
        }, throwable -> {
            throwable.printStackTrace();
            dismissProgressDialog();
            handleActionError(throwable);
        });
    }

    /**
     * Rejecting follows the same order as agree, with handle result 2.
     */
    @OnClick(R.id.iv_data_claim_refuse)
    public void refuse() {
        showProgressDialog();
        final Message message = teamApplicationInfo.getMessage();
        message.reject().subscribe(nothing -> {
            dismissProgressDialog();
            message.setHandleResult(2);
            finishWithResult();
        }, throwable -> {
            throwable.printStackTrace();
            dismissProgressDialog();
            handleActionError(throwable);
        });
    }

    /**
     * Team admin withdraws the application, recording handle result 3 on success.
     */
    @OnClick(R.id.team_cancel_button)
    public void teamAdmincancel() {
        showProgressDialog();
        final Message message = teamApplicationInfo.getMessage();
        message.cancel().subscribe(nothing -> {
            dismissProgressDialog();
            message.setHandleResult(3);
            finishWithResult();
        }, throwable -> {
            dismissProgressDialog();
            throwable.printStackTrace();
            handleActionError(throwable);

        });
    }

}
