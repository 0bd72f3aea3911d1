/*
 * Shows the management screen for one league. It reads the league id and approval flag from the
 * launching intent, fetches the league from the server, merges it into the local league table and
 * fills the paid-round and official-site labels from that table. Most menu rows open other screens
 * only when the league is approved, and several first ask the server whether the current season
 * status is "on", showing a dialog that leads to the season list otherwise. Each resume refetches
 * the current season to get the seasonId passed to team management and to toggle the share row.
 * Pay and web screens report back through onActivityResult, and a pay-result event bus signal
 * refetches the league.
 */
package net.renleria;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.renleria.admin.SeasonIntroActivity;
import net.renleria.admin.SeasonsActivity;
import net.renleria.admin.StagesActivity;
import net.renleria.admin.TeamsActivity;
import net.renleria.live.AuthManegeAty;
import net.renleria.live.JoinLeagueAty;
import net.renleria.live.biz.LeagueBiz;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.mvp.leagueSet.LeagueAttendanceActivity;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.StageService;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;

public class LeagueSettingActivity extends AppCompatBaseActivity implements View.OnClickListener {
    /**
     * * 联赛信息 view
     */
    public View seasonIntroView;
    /**
     * * 比赛阶段 view
     */
    public View gameStageView;
    /**
     * * 团队管理 view
     */
    public View teamManageView;
    /**
     * * 管理权限 view
     */
    public View authManageView;
    /**
     * * 荣誉设置 view
     */
    public View honorView;
    /**
     * 充值乐享赛事 view
     */
    public View payLayView;
    /**
     * 充值标准赛程 view
     */
    public View payStandardView;
    /**
     * webview page
     */
    public View openWebView;
    /**
     * 分享联赛信息
     */
    public View shareView;
    public View signUpDividerView;
    /**
     * Intent extra keys written by newIntent and read in onCreate; the child screens started here
     * use their own literal keys such as "leagueId" and "LeagueId".
     */
    public static final String EXTRA_LEAGUE_ID = "leagueId";
    public static final String EXTRA_IS_PASS = "isPass";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    /**
     * Rows from the local league table matching leagueId, refilled on each refreshLeagueInfoViews;
     * only the first row is read.
     */
    public List<League> leagues;
    /**
     * * 联赛ID
     */
    public long leagueId;

    /**
     * Approval flag of the league; onCreate defaults it to true when the extra is absent, and when
     * false onClick and the season row only show a toast.
     */
    public boolean isPass;

    /**
     * Blocking dialog shown while a league reload after the web screen runs; dismissed by both
     * loadLeague callbacks and in onDestroy.
     */
    public CustomProgressDialog loadingDialog;
    /**
     * Latest league from the server; null until the first successful loadLeague, and
     * refreshLeagueInfoViews reads its open-site flag.
     */
    public League league;
    public TextView roundsNumsText, standardRoundsNumsText;
    @BindView(R.id.tx_auth_engine)
    public LinearLayout txAuthEngine;
    @BindView(R.id.to_open_btn)
    public TextView mToOpenBtn;
    @BindView(R.id.offical_time)
    public TextView mOfficalTime;
    @BindView(R.id.tv_show_time)
    public TextView mCurerntSeasonTime;

    public LinearLayout signUpLayout;
    /**
     * Current season id from loadCurrentSeason, passed to TeamsActivity; stays null until that
     * request succeeds with a response.
     */
    public Long seasonId;
    public BadgeView badgeView;
    public Bitmap bitmap;

    public static long getLeagueId(LeagueSettingActivity leagueSettingActivity) {
        return leagueSettingActivity.leagueId;
    }

    /**
     * Builds the launch intent; both extras should be given, since onCreate falls back to id 0 and
     * approved true.
     */
    public static Intent newIntent(Context context, long leagueId, boolean isPass) {
        return new Intent(context, LeagueSettingActivity.class).putExtra(EXTRA_LEAGUE_ID, leagueId).putExtra(EXTRA_IS_PASS, isPass);
    }

    /**
     * 滴啊用接口刷新联赛信息
     */
    private void loadLeague() {
        // The subscription is kept so onDestroy can unsubscribe it; a later call overwrites the
        // handle.
        leagueSubscription = LeagueService.getInstance()
                .loadLeagueInfo(leagueId + "")
                .subscribe(
                        leagueInfoBean -> {
                            if (leagueInfoBean != null) {
                                this.league = leagueInfoBean;
                                // An existing local row is updated field by field rather than
                                // replaced, so stored columns the response does not carry keep
                                // their values, and the row is marked as managed with the current
                                // time.
                                League dbLeagueInfo = MatchBiz.leagueDao.load(leagueId);
                                if (dbLeagueInfo != null) {
                                    dbLeagueInfo.setLeagueId(league.getLeagueId());
                                    dbLeagueInfo.setIsManage(true);
                                    dbLeagueInfo.setUpdateTime(System.currentTimeMillis());
                                    dbLeagueInfo.setFreeDetailScheduleCount(league.getFreeDetailScheduleCount());
                                    dbLeagueInfo.setFreeSimpleScheduleCount(league.getFreeSimpleScheduleCount());
                                    dbLeagueInfo.setTeamCount(league.getTeamCount());
                                    dbLeagueInfo.setLimitTeamCount(league.getLimitTeamCount());
                                    dbLeagueInfo.setOfficialWebSiteDeadlines(
                                            league.getOfficialWebSiteDeadlines());
                                }
                                // a league not stored yet is stored as the server gives it
                                LeagueBiz.insertOrReplace(dbLeagueInfo != null ? dbLeagueInfo : league);
                            }
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // When the response is null but an earlier load succeeded, the old
                            // league is kept and the views refresh; only a screen that never got a
                            // league closes.
                            if (league != null) {
                                refreshLeagueInfoViews();
                            } else {
                                finish();
                            }
                        },
                        throwable ->
                        {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            // A failure leaves the screen as it is and only picks the toast: a
                            // retry hint when the network is up, a bad-network hint otherwise.
                            if (NetWorkAvaliable.isNetworkAvailable(this)) {
                                ToastUtil.tryAgainError(this);
                            } else {
                                ToastUtil.badNetWork(this);
                            }
                        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished purchase only redraws from the local table without a server reload, while a
        // return from the web screen shows the blocking dialog and refetches the league so the
        // open-site flag and deadline can change.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY) {
            //buy success
            refreshLeagueInfoViews();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_WEB) {
            loadingDialog = CustomProgressDialog.createDialog(this, true);
            loadingDialog.show();
            loadLeague();
        }
    }

    /**
     * Offered when the current season is not active; confirm opens the season list for this league
     * and cancel only closes the dialog.
     */
    private void showNoActiveSeasonDialog() {
        OneMessageDialog oneMessageDialog = new OneMessageDialog(this, getString(R.string.tx_no_active_season), "去设置", "取消");
        oneMessageDialog.show();
        oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                Intent intent = new Intent(LeagueSettingActivity.this, SeasonsActivity.class);
                intent.putExtra("leagueId", getLeagueId(LeagueSettingActivity.this));
                startActivity(intent);
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * Drops any in-flight season check so at most one runIfSeasonActive callback can fire.
     */
    private void cancelSeasonSubscription() {
        if (seasonSubscription != null) {
            seasonSubscription.unsubscribe();
        }
    }

    /**
     * Handle of the pending runIfSeasonActive request; replaced on each check and cancelled in
     * onDestroy.
     */
    public Subscription seasonSubscription;
    private Subscription leagueSubscription;
    private Subscription currentSeasonSubscription;

    /**
     * Wired by the generated view binding with a debounced listener, not through onClick below.
     */
    @OnClick({R.id.to_phone, R.id.to_qq})
    public void onChoiceClick(View view) {
        switch (view.getId()) {
            case R.id.to_qq:
                AppUtils.copyQQnum(this);
                break;
            case R.id.to_phone:
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01000000000"));
                // ACTION_CALL needs the call-phone permission; when it is refused the same intent
                // is reused as ACTION_DIAL, which only opens the dialer with the number filled in.
                try {
                    startActivity(intent);
                } catch (SecurityException e) {
                    intent.setAction(Intent.ACTION_DIAL);
                    startActivity(intent);
                }
                break;
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Mixes two sources: the open-site flag comes from the server league in this.league, while the
     * deadline and the free-round counts come from the local table, so loadLeague must have stored
     * the row first.
     */
    private void refreshLeagueInfoViews() {
        League league = MatchBiz.leagueDao.load(leagueId);
        // Once the official site is open the button reads as renew and the deadline is shown in
        // brackets; when it is closed neither view is changed here.
        if (this.league.getOpenOfficialWebSite()) {
            mToOpenBtn.setText(getString(R.string.renew_official));
            if (league.getOfficialWebSiteDeadlines() != null) {
                mOfficalTime.setText("(" + AppUtils.ymdTimeFormat(league.getOfficialWebSiteDeadlines()) + ")");
            }
        }

        // Id 0 is the default when the intent had no league id, so no lookup is made for it.
        if (leagueId != 0L) {
            leagues = MatchBiz.leagueDao.queryBuilder().where(LeagueDao.Properties.LeagueId.eq(leagueId)).list();
            if (leagues != null && leagues.size() > 0) {
                // A count of -1 marks unlimited rounds and shows (VIP); any other value is shown
                // as remaining matches, so 5 becomes (剩余5场).
                if (leagues.get(0).getFreeDetailScheduleCount() == -1) {
                    roundsNumsText.setText("(VIP)");
                } else {
                    roundsNumsText.setText("(剩余" + leagues.get(0).getFreeDetailScheduleCount() + "场)");
                }
                if (leagues.get(0).getFreeSimpleScheduleCount() == -1) {
                    standardRoundsNumsText.setText("(VIP)");
                } else {
                    standardRoundsNumsText.setText("(剩余" + leagues.get(0).getFreeSimpleScheduleCount() + "场)");
                }

            }
        }
    }

    /**
     * Looks up the views not bound by ButterKnife and routes them to onClick; it needs
     * ButterKnife.bind to have run first because txAuthEngine is a bound field.
     */
    @SuppressLint("NewApi")
    private void initViews() {
        seasonIntroView = findViewById(R.id.text_saihuiziliao);
        gameStageView = findViewById(R.id.text_game_stage);
        teamManageView = findViewById(R.id.tx_team_manage);
        authManageView = findViewById(R.id.tx_auth_manage);
        honorView = findViewById(R.id.set_honor);
        payLayView = findViewById(R.id.pay_lay);
        payStandardView = findViewById(R.id.pay_standard_lay);
        openWebView = findViewById(R.id.open_web);
        shareView = findViewById(R.id.tx_share);
        signUpDividerView = findViewById(R.id.league_sign_up_divider_line);
        roundsNumsText = (TextView) findViewById(R.id.rounds_nums);
        standardRoundsNumsText = (TextView) findViewById(R.id.standard_rounds_nums);
        signUpLayout = (LinearLayout) findViewById(R.id.ivSQ);
        seasonIntroView.setOnClickListener(this);
        gameStageView.setOnClickListener(this);
        teamManageView.setOnClickListener(this);
        authManageView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        payLayView.setOnClickListener(this);
        payStandardView.setOnClickListener(this);
        openWebView.setOnClickListener(this);
        honorView.setOnClickListener(this);
        txAuthEngine.setOnClickListener(this);


        // The season row has its own listener and skips the active-season check, so it opens the
        // season list even with no active season, but still requires approval.
        findViewById(R.id.ll_league_season).setOnClickListener(view -> {
            if (isPass) {
                Intent intent = new Intent(this, SeasonsActivity.class);
                intent.putExtra("leagueId", leagueId);
                startActivity(intent);
            } else {
                ToastUtil.makeShortText(LeagueSettingActivity.this, getString(R.string.league_not_pass));
            }
        });
    }

    /**
     * *获取当前报名系统赛季ID
     */
    private void loadCurrentSeason() {

        // Runs on every resume, so returning from a child screen refreshes the season name,
        // seasonId and the share row.
        currentSeasonSubscription = StageService.getInstance()
                .getCurrentSeasonWithExtra(leagueId + "")
                .subscribe(
                        seasonWithExtraRespnse -> {
                            // Defaults to false so a null response or an error leaves the share
                            // row shown.
                            boolean isSignUpVisible = false;

                            if (seasonWithExtraRespnse != null) {
                                isSignUpVisible = seasonWithExtraRespnse.isRelateNewEnrollSystem();
                                seasonId = seasonWithExtraRespnse.getSeasonId();
                                // An empty season name clears the label instead of leaving an
                                // older value.
                                if (!TextUtils.isEmpty(seasonWithExtraRespnse.getSeasonName()))
                                    mCurerntSeasonTime.setText(seasonWithExtraRespnse.getSeasonName());
                                else
                                    mCurerntSeasonTime.setText("");
                            } else {
                                mCurerntSeasonTime.setText("");
                            }
                            setSignUpVisible(isSignUpVisible);

                        },
                        throwable -> {
                            mCurerntSeasonTime.setText("");
                            setSignUpVisible(false);
                        });


    }

    /**
     * The share row and its divider are shown only when the season is not tied to the new
     * enrolment system, so the argument works inversely: true hides them.
     */
    private void setSignUpVisible(boolean signUpVisible) {
        if (signUpVisible) {
            shareView.setVisibility(View.GONE);
            signUpDividerView.setVisibility(View.GONE);

        } else {
            shareView.setVisibility(View.VISIBLE);
            signUpDividerView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View v) {
        if (isPass) {

            // One intent is shared by the direct-launch cases; the runIfSeasonActive cases build
            // their own through newIntent.
            final Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.text_saihuiziliao:
                    intent.setClass(this, SeasonIntroActivity.class);
                    intent.putExtra("leagueId", leagueId);
                    startActivity(intent);
                    break;
                case R.id.text_game_stage:
                    runIfSeasonActive(() -> this.startActivity(StagesActivity.newIntent(this, leagueId)
                    ), LeagueSettingActivity.this::showNoActiveSeasonDialog);
                    break;
                case R.id.tx_team_manage:
                    // seasonId is whatever loadCurrentSeason last stored, which may still be null
                    // if this check finishes before that request.
                    runIfSeasonActive(() -> this.startActivity(TeamsActivity.newIntent(this, leagueId, seasonId)
                    ), LeagueSettingActivity.this::showNoActiveSeasonDialog);
                    break;

                case R.id.set_honor:
                    runIfSeasonActive(() -> this.startActivity(SetHonorActivity.newIntent(this, leagueId)
                    ), LeagueSettingActivity.this::showNoActiveSeasonDialog);
                    break;
                // Started for a result with REQUEST_WEB so onActivityResult reloads the league
                // from the server.
                case R.id.open_web: {
                    intent.putExtra("LeagueId", leagueId);
                    intent.setClass(this, GetLeagueWebActivity.class);
                    startActivityForResult(intent, REQUEST_WEB);
                }
                break;
                // Both pay rows open the same pay screen and differ only in the product string;
                // both return with REQUEST_PAY.
                case R.id.pay_lay: {
                    intent.putExtra("LeagueId", leagueId);
                    intent.putExtra("product", getString(R.string.recharge_text));
                    intent.setClass(this, PayActivity.class);
                    startActivityForResult(intent, REQUEST_PAY);
                }
                break;
                case R.id.pay_standard_lay: {
                    intent.putExtra("LeagueId", leagueId);
                    intent.putExtra("product", getString(R.string.standard_round));
                    intent.setClass(this, PayActivity.class);
                    startActivityForResult(intent, REQUEST_PAY);
                }
                break;
                case R.id.tx_auth_manage:
                    startActivity(AuthManegeAty.newIntent(this, leagueId));
                    break;
                case R.id.tx_auth_engine:

                    startActivity(LeagueAttendanceActivity.newIntent(this, leagueId + ""));
                    break;
                case R.id.tx_share:
                    runIfSeasonActive(() -> this.startActivity(JoinLeagueAty.newIntent(this, leagueId)
                    ), LeagueSettingActivity.this::showNoActiveSeasonDialog);
                    break;
            }
        } else {
            ToastUtil.makeShortText(LeagueSettingActivity.this, getString(R.string.league_not_pass));
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_setting);
        AppManager.getAppManager().addActivity(this);
        // Binding must precede the toolbar setup and initViews, since both use bound fields.
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.leagues_setting);
        // The toolbar's own title is cleared so only the toolbarTitle view carries the title.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing id gives 0, which onResume and refreshLeagueInfoViews treat as no league.
        leagueId = getIntent().getLongExtra(EXTRA_LEAGUE_ID, 0L);
        isPass = getIntent().getBooleanExtra(EXTRA_IS_PASS, true);

        // The request starts before initViews, so its success callback relies on arriving after
        // onCreate returns, once the label views have been found.
        loadLeague();

        initViews();
        // Registered here and unregistered in onDestroy, so onNewWorkerJoined receives posted
        // strings only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Cancels all three server requests so none of their callbacks touches views after
        // destruction, then closes both dialogs.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelSeasonSubscription();
        if (leagueSubscription != null) {
            leagueSubscription.unsubscribe();
        }
        if (currentSeasonSubscription != null) {
            currentSeasonSubscription.unsubscribe();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        dismissProgressDialog();
    }

    @Subscribe
    public void onNewWorkerJoined(String joinNew) {
        if (EventBugSignal.payResult.equals(joinNew)) {
            loadLeague();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing; the page name must match the one started in onResume for the pair
        // to be counted together.
        MobclickAgent.onPageEnd("联赛设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("联赛设置");
        MobclickAgent.onResume(this);
        // Guarded like refreshLeagueInfoViews, so id 0 makes no season request.
        if (leagueId != 0L) {
            loadCurrentSeason();
        }

    }

    /**
     * Asks the server for the league's current season and runs action0 when its status is "on",
     * action1 otherwise; the progress dialog is shown during the request and dismissed on both
     * outcomes.
     */
    private void runIfSeasonActive(Action0 action0, Action0 action1) {
        showProgressDialog();
        cancelSeasonSubscription();
        // The earlier check is cancelled just before, so fast repeated taps keep only the latest
        // request and run only one action.
        seasonSubscription =
                LeagueService.getInstance()
                        .currentSeason(leagueId)
                        .switchMap(season -> Observable.just("on".equals(season.getStatus())))
                        .subscribe(
                                active -> {
                                    dismissProgressDialog();
                                    if (active) {
                                        action0.call();
                                    } else {
                                        action1.call();
                                    }
                                },
                                throwable -> {
                                    dismissProgressDialog();
                                    throwable.printStackTrace();
                                    // BadResponseError failures get no toast here; any other error
                                    // is reported as a bad network.
                                    if (!(throwable instanceof BadResponseError)) {
                                        ToastUtil.badNetWork(LeagueSettingActivity.this);
                                    }
                                });
    }

    /**
     * * 显示进度
     */
    public CustomProgressDialog progressDialog;

    /**
     * Creates the dialog lazily once and reuses it, showing it only when not already visible so
     * repeated checks do not stack dialogs.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this, true);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Request codes checked in onActivityResult; they only need to differ from each other.
     */
    public int REQUEST_PAY = 1, REQUEST_WEB = 2;
}
