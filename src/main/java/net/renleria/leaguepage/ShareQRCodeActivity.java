/*
 * Shows a preview poster with a QR code for a league, a team, a team-join invitation or a match
 * schedule, and lets the user save the poster to storage or share it. initData reads the share
 * type and id from the launching Intent and picks one of two poster layouts: qrRelBg for league
 * and team types, qrRelScdBg for schedules. It then draws the QR bitmap with showQrCode and
 * fetches details over the network to fill the poster's text and logos. Saving captures the
 * visible poster as a bitmap and writes it on a thread-pool worker. The worker reports back
 * through saveHandler using the SAVE_SUCCESS_WHAT and SAVE_FAILED_WHAT codes.
 */
package net.renleria.leaguepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.util.AppUtils;
import net.renleria.util.CodeUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ThreadPool;
import net.renleria.util.TimeUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

public class ShareQRCodeActivity extends BaseActivity{

    /**
     * Values for the shareType extra. initData handles 1, 2, 3 and 5. Type 4, or any other value,
     * leaves both layouts as the layout file defines them and creates no QR bitmap, so a later
     * save attempt stops at the null check.
     */
    public static final int SHARE_TYPE_LEAGUE = 1;
    public static final int SHARE_TYPE_TEAM = 2;
    public static final int SHARE_TYPE_SCHEDULE=3;
    public static final int SHARE_TYPE_OTHER=4;
    public static final int SHARE_TYPE_JOIN_TEAM=5;

    /**
     * Set once in initData from the Intent. showQrCode, save and share read it to choose between
     * the schedule poster and the general poster, so it must be assigned before showQrCode runs.
     */
    public int shareType;
    @BindView(R.id.qr_ll_save)
    public LinearLayout qrLlSave;
    @BindView(R.id.qr_ll_share)
    public LinearLayout qrLlShare;
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.qr_iv_logo)
    public CircleImageView qrIvLogo;
    @BindView(R.id.qr_tv_name)
    public TextView qrTvName;
    @BindView(R.id.qr_tv_time)
    public TextView qrTvTime;
    @BindView(R.id.qr_ll_team)
    public LinearLayout qrLlTeam;
    @BindView(R.id.qr_tv_intro)
    public TextView qrTvIntro;
    @BindView(R.id.qr_tv_location)
    public TextView qrTvLocation;
    @BindView(R.id.qr_tv_hint)
    public TextView qrTvHint;
    @BindView(R.id.qr_iv_qrCode)
    public ImageView qrIvQrCode;
    @BindView(R.id.qr_rel_bg)
    public RelativeLayout qrRelBg;
    @BindView(R.id.qr_rel_scd_bg)
    public RelativeLayout qrRelScdBg;
    @BindView(R.id.qr_iv_home_logo)
    public CircleImageView qrIvHomeLogo;
    @BindView(R.id.qr_iv_away_logo)
    public CircleImageView qrIvAwayLogo;
    @BindView(R.id.qr_tv_home_name)
    public TextView qrTvHomeName;
    @BindView(R.id.qr_tv_away_name)
    public TextView qrTvAwayName;
    @BindView(R.id.qr_tv_scd_time)
    public TextView qrTvScdTime;
    @BindView(R.id.qr_tv_scd_location)
    public TextView qrTvScdLocation;
    @BindView(R.id.qr_iv_scd_qrCode)
    public ImageView qrIvQrScdCode;

    /**
     * Result of showQrCode. It stays null when no share-type branch ran, and the save path checks
     * it before asking for permission.
     */
    public Bitmap qrBitmap;

    public ShareQRCodeActivity() {
    }

    /**
     * The custom title TextView carries the text, so the Toolbar's own title is blanked to avoid
     * showing it twice. The back arrow finishes the activity.
     */
    private void initToolbar() {
        baseToolbarTitle.setText(StringUtil.getStringId(R.string.tx_preview));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        baseToolbar.setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Pass the id that matches shareType: leagueId for leagues, teamId for team and join-team, and
     * scdId for schedules. The other ids may be 0 or null, because initData only checks the one
     * its branch uses.
     */
    public static void startShareQRCodeActivity(Context context, int shareType, long leagueId, long teamId,String scdId) {
        Intent i = new Intent(context, ShareQRCodeActivity.class);
        i.putExtra("shareType", shareType);
        i.putExtra("leagueId", leagueId);
        i.putExtra("teamId", teamId);
        i.putExtra("scdId", scdId);
        context.startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses the share manager's dialog each time the screen returns to the foreground, for
        // example after coming back from a share target.
        ShareManager.getInstance().disMissDialog();
    }

    @OnClick({R.id.qr_ll_save, R.id.qr_ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_ll_save:
                if (qrBitmap == null) {
                    ToastUtil.shortText("二维码生成失败，请退出重试");
                    return;
                }
                // Storage permission is requested before anything is written. On denial a hint
                // toast is shown and no image is saved.
                XXPermissions.with(this)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> list,boolean gray) {
                                showLoading("正在保存中");
                                // The poster is captured here on the main thread, where views must
                                // be accessed, and only the file write moves to the worker. The
                                // worker's result arrives on saveHandler, which dismisses the
                                // loading dialog shown just above.
                                Bitmap bitmap = AppUtils.getViewBp(shareType==SHARE_TYPE_SCHEDULE?qrRelScdBg: qrRelBg);
                                ThreadPool.execute(() -> AppUtils.saveImage(bitmap, ShareQRCodeActivity.this, saveHandler, SAVE_SUCCESS_WHAT, SAVE_FAILED_WHAT));
                            }

                            @Override
                            public void onDenied(List<String> permissions,boolean gray) {
                                ToastUtil.shortText(R.string.renleria_permission_granted_storage_hint);
                            }
                        });

                break;
            case R.id.qr_ll_share:
                Bitmap drawingCache;
                // Sharing uses the view's drawing cache instead of getViewBp. The cache is built
                // from the same poster layout that initData made visible.
                if (shareType==SHARE_TYPE_SCHEDULE) {
                    qrRelScdBg.setDrawingCacheEnabled(true);
                    qrRelScdBg.buildDrawingCache();
                    drawingCache = qrRelScdBg.getDrawingCache();

                } else {
                    qrRelBg.setDrawingCacheEnabled(true);
                    qrRelBg.buildDrawingCache();
                    drawingCache = qrRelBg.getDrawingCache();
                }
                UMImage image = new UMImage(this, drawingCache);
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                // The same image is passed to initShare in both image slots, and the share content
                // is set before the window opens.
                ShareManager.getInstance().initShare(this, image, image);
                ShareContentManager.getInstance().setPlayerPosterShareInfo();
                ShareManager.getInstance().showShareWindow(5);
                break;
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Fetches one schedule and fills the schedule poster. The response message is serialised back
     * to JSON and parsed again so that its "schedule" member can be read as a Schedule. A null
     * response, a status other than 1 and a network error all end in the same error toast. The
     * loading indicator is dismissed on every path.
     */
    private void loadSchedule(String scdId) {
        showLoading();
        LeagueService.getInstance().getSchdeule(scdId)
                .subscribe(scheduleResponse -> {
                    if(scheduleResponse!=null&&scheduleResponse.getStatus()==1){
                        Gson gson = new Gson();
                        String s = gson.toJson(scheduleResponse.getMessage());
                        JsonObject jsonObject = gson.fromJson(s, JsonObject.class);
                        Schedule schedule = gson.fromJson(jsonObject.get("schedule"), Schedule.class);
                        LogoGlide.team(schedule.getHomeTeamLogoUrl()).into(qrIvHomeLogo);
                        LogoGlide.team(schedule.getAwayTeamLogoUrl()).into(qrIvAwayLogo);
                        qrTvHomeName.setText(schedule.getHomeTeamName());
                        qrTvAwayName.setText(schedule.getAwayTeamName());
                        qrTvScdTime.setText( TimeUtil.ymdhmDianFormat(schedule.getMatchTime()));
                        qrTvScdLocation.setText(schedule.getSportsCenterName());
                    }else {
                        ToastUtil.errorToast("赛程异常");
                    }
                    dismissLoading();
                },throwable ->{
                    dismissLoading();
                    ToastUtil.errorToast("赛程异常");
                });

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        // A missing extra defaults to 0, which matches no branch.
        shareType = getIntent().getIntExtra("shareType", 0);
        long leagueId = getIntent().getLongExtra("leagueId", 0);
        long teamId = getIntent().getLongExtra("teamId", 0);
        String scdId=getIntent().getStringExtra("scdId");
        if (shareType == SHARE_TYPE_LEAGUE) {
            qrTvHint.setText(StringUtil.getStringId(R.string.qr_code_league_hint));
            if (leagueId == 0) {
                ToastUtil.tryAgainError(this);
                finish();
                return;
            }
            qrRelBg.setVisibility(View.VISIBLE);
            qrRelScdBg.setVisibility(View.GONE);
            qrTvTime.setVisibility(View.VISIBLE);
            qrLlTeam.setVisibility(View.INVISIBLE);
            showQrCode(Constants.LEAGUE_URL_PREFIX+ leagueId);
            loadLeagueInfo(leagueId);
        } else if (shareType == SHARE_TYPE_TEAM||shareType == SHARE_TYPE_JOIN_TEAM) {
            // Team and join-team use the same layout and the same QR target; only the hint text
            // differs.
            qrTvHint.setText(StringUtil.getStringId(this.shareType== SHARE_TYPE_TEAM?R.string.qr_code_team_hint:R.string.qr_code_join_team_hint));
            if (teamId == 0) {
                ToastUtil.tryAgainError(this);
                finish();
                return;
            }
            qrRelBg.setVisibility(View.VISIBLE);
            qrRelScdBg.setVisibility(View.GONE);
            qrTvTime.setVisibility(View.INVISIBLE);
            qrLlTeam.setVisibility(View.VISIBLE);
            showQrCode("http://www.teamshare.example/mb/team/" + teamId);
            loadTeamInfo(teamId);
        } else  if (shareType == SHARE_TYPE_SCHEDULE){

            // The layouts are switched before the scdId check. If scdId is empty, the activity
            // finishes anyway.
            qrRelBg.setVisibility(View.GONE);
            qrRelScdBg.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(scdId)) {
                ToastUtil.tryAgainError(this);
                finish();
                return;
            }
            showQrCode(Constants.SCHEDULE_DETAIL_URL_PREFIX+ scdId);
            loadSchedule(scdId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public Handler createHandler() {
        // Returns no handler; save results are delivered to saveHandler instead.
        return null;
    }

    // Receives the result of saving the poster image on the worker thread
    @SuppressLint("HandlerLeak")
    public Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Both outcomes end the loading dialog started in onGranted. Any other message code is
            // ignored.
            switch (msg.what) {
                case SAVE_SUCCESS_WHAT:
                    dismissLoading();
                    ToastUtil.shortText(R.string.save_success_hint);
                    break;
                case SAVE_FAILED_WHAT:
                    dismissLoading();
                    ToastUtil.shortText(R.string.save_picture_failed);
                    break;
            }
        }
    };

    /**
     * Message codes passed to AppUtils.saveImage and matched in saveHandler. They are declared
     * after saveHandler, but every field initialiser runs during construction, before any save can
     * start.
     */
    public final int SAVE_SUCCESS_WHAT = 1000;
    public final int SAVE_FAILED_WHAT = 1001;

    /**
     * Encodes codeContent using a size of 60dp converted to pixels by DisplayUtil.dip2px. The
     * bitmap goes into the QR image view of the poster that matches shareType.
     */
    private void showQrCode(String codeContent) {
        qrBitmap = CodeUtils.createQRCode(codeContent, DisplayUtil.dip2px(this, 60));
        if (shareType==SHARE_TYPE_SCHEDULE){
            qrIvQrScdCode.setImageBitmap(qrBitmap);
        }else {
            qrIvQrCode.setImageBitmap(qrBitmap);
        }
    }

    /**
     * Fills the general poster for a team. The introduction row is hidden when it is empty. The
     * location row is shown only when both province and city are present, and they are joined with
     * no separator. Network errors are reported through ErrorUtil.
     */
    private void loadTeamInfo(long teamId) {
        showLoading();
        TeamService.getInstance().getHeadTeamInfo(String.valueOf(teamId))
                .subscribe(response -> {
                    LogoGlide.team(response.getTeam().getLogoUrl()).into(qrIvLogo);
                    qrTvName.setText(response.getTeam().getTeamName());
                    if (!TextUtils.isEmpty(response.getTeam().getIntroduction())) {
                        qrTvIntro.setText(response.getTeam().getIntroduction());
                        qrTvIntro.setVisibility(View.VISIBLE);
                    } else {
                        qrTvIntro.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(response.getTeam().getProvinceName()) && !TextUtils.isEmpty(response.getTeam().getCityName())) {
                        qrTvLocation.setText(response.getTeam().getProvinceName() + response.getTeam().getCityName());
                        qrTvLocation.setVisibility(View.VISIBLE);
                    } else {
                        qrTvLocation.setVisibility(View.GONE);
                    }
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ErrorUtil.toast(throwable);
                });
    }
    /**
     * Writes the league emblem and name. The date line is set only when both start and end are
     * non-empty; otherwise it keeps its layout text.
     */
    private void showLeagueInfo(League league) {
        LogoGlide.league(league.getEmblemUrl()).into(qrIvLogo);
        qrTvName.setText(league.getLeagueName());

        String start = league.getScheduleStartTime();
        String end = league.getScheduleEndTime();
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            // Both dates must contain '-' to use ymdDianFormat; otherwise both go through
            // ymdEngFormat, so the two sides always share one formatter.
            if (start.contains("-") && end.contains("-")) {
                String s = AppUtils.ymdDianFormat(start) + " - " + AppUtils.ymdDianFormat(end);
                qrTvTime.setText(s);
            } else {
                String s = AppUtils.ymdEngFormat(start) + " - " + AppUtils.ymdEngFormat(end);
                qrTvTime.setText(s);
            }
        }
    }
    /**
     * Loads league details for the general poster. A null model and a request error both produce
     * the same invalid-league toast, and loading is dismissed either way.
     */
    private void loadLeagueInfo(long leagueId) {
        showLoading();
        LeagueService.getInstance().leagueInfoModel(String.valueOf(leagueId))
                .subscribe(leagueInfoModel -> {
                    if (leagueInfoModel!=null){
                        League league = leagueInfoModel.getLeague();
                        showLeagueInfo(league);
                    }else {
                        ToastUtil.shortText(R.string.admin_invalid_league_fail);
                    }
                    dismissLoading();
                },throwable -> {
                    dismissLoading();
                    ToastUtil.shortText(R.string.admin_invalid_league_fail);
                });
    }
}
