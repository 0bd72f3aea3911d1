/*
 * Shows a shareable poster of one player's statistics for one match, built from a schedule id and
 * user id passed in the launching intent. Startup runs init, which reads the extras and draws a QR
 * code linking to the match page. It then runs loadData, which fetches the match header and the
 * player statistics together. Once both arrive it fills shared fields that bindPosterData,
 * loadUserInfo and checkSsoAuth read to fill the header, the follow toggle and one of two
 * statistics layouts. The poster view is snapshotted into a bitmap that can be saved to public
 * pictures storage or handed to the share SDK, and the follow toggle adds or cancels a follow
 * through the attention manager.
 */
package net.renleria.playerposter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.BaseActivity;
import net.renleria.common.Constants;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.AttentionManager;
import net.renleria.manager.LoginManager;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.customInteface.AttentionInterface;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.mvp.scheduleIntro.NewSchedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.Obs;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.pojo.UserPlayerStatistics;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.ScheduleService;
import net.renleria.network.service.UserService;
import net.renleria.usermainpage.UserNewInfo;
import net.renleria.util.AppUtils;
import net.renleria.util.CoverManager;
import net.renleria.util.DisplayUtil;
import net.renleria.util.EncodingHandler;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.cancelAttentionDialog;

import rx.Observable;

/**
 * Implements View.OnClickListener so every bound view's tap can be routed into the single onClick
 * switch below.
 */
public class PlayerPosterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Root of the poster layout; getPosterBitmap draws this whole view, so whatever is visible
     * inside it at that moment ends up in the saved or shared image.
     */
    @BindView(R.id.player_poster_background)
    public View mPosterRootView;
    /**
     * Only one of the two stubs is inflated, and isSimpleType in checkSsoAuth decides which.
     */
    @BindView(R.id.view_stub_simple)
    public ViewStub mSimpleViewStub;
    @BindView(R.id.view_stub_detail)
    public ViewStub mDetailViewStub;

    @BindView(R.id.poster_player_icon)
    public CircleImageView mPosterPlayerIcon;
    @BindView(R.id.poster_player_name)
    public TextView mPosterPlayerName;
    @BindView(R.id.poster_player_team)
    public TextView mPosterPlayerTeam;
    /**
     * Follow toggle. Its text and alpha show the follow state, and it is hidden when the server
     * gives no follow state.
     */
    @BindView(R.id.poster_player_attention)
    public TextView mPlayerAttention;
    @BindView(R.id.poster_player_schedule_time)
    public TextView mPosterPlayerTime;
    @BindView(R.id.poster_home_team_score)
    public TextView mPosterHomeTeamScore;
    @BindView(R.id.poster_home_team_name)
    public TextView mPosterHomeTeamName;
    @BindView(R.id.poster_away_team_score)
    public TextView mPosterAwayTeamScore;
    @BindView(R.id.poster_away_team_name)
    public TextView mPosterAwayTeamName;
    /**
     * Bottom bar holding back, save and share. It is hidden while the poster is captured so the
     * controls do not appear in the image.
     */
    @BindView(R.id.poster_bottom_container)
    public View mPosterBottomContainer;
    @BindView(R.id.poster_player_qr_code_image)
    public ImageView mPosterQrCodeImage;
    @BindView(R.id.poster_player_back)
    public View mBack;
    @BindView(R.id.poster_player_save)
    public View mSave;
    @BindView(R.id.poster_player_share)
    public View mShare;
    /**
     * Hint that appears only in the captured image; it takes the place of the bottom bar during
     * getPosterBitmap.
     */
    @BindView(R.id.player_poster_share_bottom_hinte_message)
    public View mBottomShareRemindText;

    @BindString(R.string.renleria_common_follow_text)
    public String mFollowString;
    @BindString(R.string.renleria_common_has_follow_text)
    public String mHasFollowString;

    /**
     * Both ids come from the intent extras and default to 0 when absent. They feed the two
     * requests, the QR link and the saved file name.
     */
    public long scheduleId;
    public long userId;
    /**
     * Loading dialog shown for the initial fetch and dismissed through removeWait.
     */
    public CustomProgressDialog progressDialog;
    public PlayerStatistics playerStatistics;
    public String leagueFormat;

    /**
     * Set in applyScheduleInfo when the statistics type equals "simple"; checkSsoAuth uses it to
     * pick which stub to inflate.
     */
    public boolean isSimpleType;
    public String homeName;
    public String awayName;
    /**
     * Scores are held as text for display, and bindPosterData parses them back to int to colour
     * the winner.
     */
    public String homeScore;
    public String awayScore;

    /**
     * The literal $scheduleID is a placeholder that init replaces with the numeric id before
     * encoding, e.g. scheduleId 345 ends the link with detail?scheduleId=345.
     */
    public static final String SCHEDULE_DETAIL_URL = Constants.H5_BASE_URL + "schedule/detail?scheduleId=$scheduleID";
    public static final String POSTER_TYPE = "poster";
    public SimplePoster simplePoster;
    public UserNewInfo userInfo;
    /**
     * Separate dialog for follow requests. It is recreated on each attention() call and also
     * handed to the cancel dialog.
     */
    public CustomProgressDialog attentionDialog;
    public DetailPoster detailPoster;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_poster;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        init();
        loadData();
        // Analytics event recorded on each creation, after the fetch has been started.
        UmengManager.getInstance()
                .onEvent(PlayerPosterActivity.this, "B0201");
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    private void init() {
        scheduleId = getIntent().getLongExtra("scheduleId", 0);
        userId = getIntent().getLongExtra("userId", 0);
        progressDialog = CustomProgressDialog.createDialog(this, true);
        // Outside touches cannot dismiss the dialog, so it stays up until removeWait runs.
        progressDialog.setCanceledOnTouchOutside(false);

        try {
            // The QR side is 36dp converted to pixels for this screen. Any encoding failure is
            // only logged, and the image view keeps whatever the layout gave it.
            Bitmap qrImage = EncodingHandler.createQRCode(SCHEDULE_DETAIL_URL.replace("$scheduleID", String.valueOf(scheduleId)), DisplayUtil.dip2px(this, 36), true);
            mPosterQrCodeImage.setImageBitmap(qrImage);
        } catch (Exception e) {
            KLog.d("zzz", "generate qr code image error");
        }
    }

    /**
     * Builds the launch intent; the two extra keys must match the ones init reads.
     */
    public static Intent newIntent(Context context, long scheduleId, long userId) {
        return new Intent(context, PlayerPosterActivity.class)
                .putExtra("scheduleId", scheduleId)
                .putExtra("userId", userId);
    }

    private void loadData() {
        progressDialog.show();
        Observable<NewSchedule> headInfo = ScheduleService.getInstance().getScheduleHeadInfo(scheduleId);
        Observable<UserPlayerStatistics> statistics = PlayerService.getInstance().getUserPlayerStatistics(scheduleId, userId);
        // The two requests are zipped, so the callback runs only after each has emitted once. An
        // error from either request goes straight to the error handler.
        Obs.uiWorker(Observable.zip(headInfo, statistics, Pair::create))
                .subscribe(headInfoWithStatistics -> {
                    // Both parts must be present. The apply steps fill the fields first because
                    // loadUserInfo, bindPosterData and checkSsoAuth all read them. If either part
                    // is null, the dialog is dismissed and the screen closes.
                    if (headInfoWithStatistics.first != null && headInfoWithStatistics.second != null) {
                        applyScheduleInfo(headInfoWithStatistics.first);
                        applyPlayerStatistics(headInfoWithStatistics.second);
                        loadUserInfo();
                        bindPosterData();
                        checkSsoAuth();
                    } else {
                        removeWait();
                        finish();
                    }
                }, throwable -> removeWait());
    }

    private void applyScheduleInfo(NewSchedule schedule) {
        isSimpleType = TextUtils.equals(schedule.getStatisticsType(), "simple");
        // Appending an empty string turns each score into text, e.g. 3 becomes "3".
        homeScore = schedule.getHomeScore() + "";
        awayScore = schedule.getAwayScore() + "";
        homeName = schedule.getHomeName();
        awayName = schedule.getAwayName();
    }

    private void applyPlayerStatistics(UserPlayerStatistics userPlayerStatistics) {
        playerStatistics = userPlayerStatistics.getPlayerstatistics();
        leagueFormat = userPlayerStatistics.getLeagueFormat();
    }

    // Inflates the simple or the detailed statistics poster, depending on the schedule type
    private void checkSsoAuth() {
        // Each ViewStub can be inflated only once because it removes itself from its parent, so a
        // second call here would throw.
        if (isSimpleType) {
            View inflate = mSimpleViewStub.inflate();
            simplePoster = new SimplePoster(inflate);
            simplePoster.initSimpleData(leagueFormat, playerStatistics);
        } else {
            View inflate1 = mDetailViewStub.inflate();
            detailPoster = new DetailPoster(inflate1);
            detailPoster.intiDetailData(leagueFormat, playerStatistics);
        }
    }

    private void bindPosterData() {
        if (playerStatistics != null) {
            // A null player name and an empty one both show as empty text.
            mPosterPlayerName.setText(TextUtils.isEmpty(playerStatistics.getPlayerName()) ? "" : playerStatistics.getPlayerName());
            mPosterPlayerTeam.setText(playerStatistics.getTeamName());
            mPosterPlayerTeam.setAlpha(0.7f);
            mPosterPlayerTime.setText(AppUtils.ymdHmTimeFormat(playerStatistics.getMatchTime()));
        }

        mPosterHomeTeamScore.setText(homeScore);
        mPosterHomeTeamName.setText(homeName);
        mPosterAwayTeamScore.setText(awayScore);
        mPosterAwayTeamName.setText(awayName);
        // The higher score turns orange, e.g. home "3" against away "1" colours the home score. A
        // draw leaves both in the layout colour. Both strings must be numeric, or parseInt throws.
        if (Integer.parseInt(homeScore) > Integer.parseInt(awayScore)) {
            mPosterHomeTeamScore.setTextColor(ContextCompat.getColor(this, R.color.renleria_common_color_orange));
        } else if (Integer.parseInt(homeScore) < Integer.parseInt(awayScore)) {
            mPosterAwayTeamScore.setTextColor(ContextCompat.getColor(this, R.color.renleria_common_color_orange));
        }
    }

    private void loadUserInfo() {
        // Without statistics there is no player to look up, so only the dialog is dismissed.
        // bindPosterData and checkSsoAuth still run after this returns.
        if (playerStatistics == null) {
            removeWait();
            return;
        }
        // The current user's id is sent along with the player's id, and the response's follow
        // state is then shown on the toggle.
        String currentUserId = AccountBiz.queryCurrentUserId();
        UserService.getInstance().getHomePageUserInfo(currentUserId, String.valueOf(playerStatistics.getUserId()))
                .subscribe(userInfo -> {
                    // The loading dialog closes here, on the user info response, not when the
                    // first zipped fetch finishes.
                    removeWait();
                    if (userInfo != null) {
                        this.userInfo = userInfo;
                        LogoGlide.user(userInfo.getHeadPath())
                                .into(mPosterPlayerIcon);
                        // A null follow state hides the toggle. True shows the followed text
                        // dimmed to 0.7 alpha, and false shows the follow text at full alpha.
                        if (userInfo.getFollowed() != null) {
                            mPlayerAttention.setVisibility(View.VISIBLE);
                            if (userInfo.getFollowed()) {
                                mPlayerAttention.setText(mHasFollowString);
                                mPlayerAttention.setAlpha(0.7f);
                            } else {
                                mPlayerAttention.setText(mFollowString);
                                mPlayerAttention.setAlpha(1.0f);
                            }
                        } else {
                            mPlayerAttention.setVisibility(View.GONE);
                        }
                    } else {
                        // A null response and a request error both show a retry toast and close
                        // the screen.
                        ToastUtil.dataErrorAgain();
                        finish();
                    }
                }, throwable -> {
                    ToastUtil.dataErrorAgain();
                    finish();
                });
    }

    private Bitmap getPosterBitmap() {
        // The toggle's current visibility is saved so it can be restored exactly, which keeps a
        // GONE toggle hidden after capture.
        int followVisiblity = mPlayerAttention.getVisibility();
        // Shows the share hint and hides the bottom bar and toggle, so the image carries the hint
        // and no controls.
        mBottomShareRemindText.setVisibility(View.VISIBLE);
        mPosterBottomContainer.setVisibility(View.GONE);
        mPlayerAttention.setVisibility(View.GONE);

        Bitmap viewBp = AppUtils.getViewBp(mPosterRootView);

        // Puts the on-screen layout back right after the capture.
        mBottomShareRemindText.setVisibility(View.GONE);
        mPosterBottomContainer.setVisibility(View.VISIBLE);
        mPlayerAttention.setVisibility(followVisiblity);
        return viewBp;
    }

    private void savePoster() {
        // The snapshot is taken before the Observable because it reads and changes views. Only
        // compression and the file write run inside the Observable.
        Bitmap bitmap = getPosterBitmap();
        Obs.uiWorker(
                Observable.<File>unsafeCreate((subscriber) -> {
                    Bitmap compressImage = CoverManager.getInstance().compressImage(bitmap);
                    File file = getFile();
                    FileOutputStream fos = null;
                    Exception writeError = null;
                    try {
                        fos = new FileOutputStream(file);
                        // PNG is lossless, so Bitmap.compress ignores the quality value 100. A
                        // file that already has this name is overwritten.
                        compressImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                        writeError = e;
                    } finally {
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Emitted from finally: the path when writing succeeded, otherwise
                        // the error.
                        if (writeError != null) {
                            subscriber.onError(writeError);
                        } else {
                            subscriber.onNext(file);
                            subscriber.onCompleted();
                        }
                    }
                })
        ).subscribe(file -> {
            if (file == null) {
                KLog.d("zzz", "Poster File error");
                return;
            }
            // Asks the media scanner to index the new file so gallery apps can find it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            String filePath = file.getAbsolutePath();
            Uri contentUri = Uri.fromFile(new File(filePath));
            intent.setData(contentUri);
            sendBroadcast(intent);
            // The hint is shown once the file has been written.
            ToastUtil.shortText(getString(R.string.my_player_poster_hint));
        }, throwable -> {
            // Write failures arrive here through onError and show a retry toast.
            throwable.printStackTrace();
            ToastUtil.dataErrorAgain();
        });
    }

    private void sharePoster() {
        UMImage thumb = getUmImage();
        // The same captured poster is passed as both image arguments.
        ShareManager.getInstance().initShare(this, thumb, thumb);
        ShareContentManager.getInstance().setPlayerPosterShareInfo();
        ShareManager.getInstance().showShareWindow(5);
    }

    /**
     * Seven ids are listed here, and the binding class attaches a click listener to each one that
     * forwards to this method.
     */
    @OnClick({R.id.poster_player_attention, R.id.poster_player_icon, R.id.poster_player_name, R.id.poster_player_team, R.id.poster_player_save, R.id.poster_player_share, R.id.poster_player_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.poster_player_icon:
            case R.id.poster_player_name:
            case R.id.poster_player_team:
                // The user id comes from the loaded statistics, so taps before they arrive do
                // nothing.
                if(playerStatistics==null)return;
                Intent intent = new Intent(this, UserHomePageActivity.class);
                intent.putExtra("userId", playerStatistics.getUserId());
                // No page opens when the poster's player is the current user; the two ids are
                // compared as strings.
                if(TextUtils.equals(String.valueOf(playerStatistics.getUserId()),AccountBiz.queryCurrentUserId()))return;
                intent.putExtra("userName",playerStatistics.getPlayerName());
                intent.putExtra("have", true);
                startActivity(intent);
                break;
            case R.id.poster_player_save:
                // Save and share each log their own analytics event before they act.
                UmengManager.getInstance()
                        .onEvent(PlayerPosterActivity.this, "B0202");
                savePoster();
                break;
            case R.id.poster_player_share:
                UmengManager.getInstance()
                        .onEvent(PlayerPosterActivity.this, "B0203");
                sharePoster();
                break;
            case R.id.poster_player_back:
                finish();
                break;
            case R.id.poster_player_attention:
                attention();
                break;
        }
    }

    public void attention() {
        // When this check returns true, the method only applies a slide-in-from-bottom transition
        // and returns without sending any follow request.
        boolean logined = AccountBiz.checkIfExistCurrentAccountToLogin(this);
        if (logined) {
            overridePendingTransition(R.anim.slide_in_from_bottom, -1);
            return;
        }
        // A new dialog is made on each tap, and it cannot be dismissed by an outside touch.
        attentionDialog = CustomProgressDialog.createDialog(this, false);
        attentionDialog.setCanceledOnTouchOutside(false);
        // userInfo must already be loaded, because its follow state decides between adding a
        // follow and showing the cancel dialog.
        if (!userInfo.getFollowed()) {
            attentionDialog.setMessage(getString(R.string.addfriend_dialog));
            attentionDialog.show();
            // The listener is set on the shared AttentionManager before addFriend, so this
            // request's result reaches these callbacks. Each outcome dismisses the dialog.
            AttentionManager.getInstance()
                    .setListener(new AttentionInterface() {
                        @Override
                        public void success() {
                            attentionDialog.dismiss();
                            mPlayerAttention.setText(mHasFollowString);
                            mPlayerAttention.setAlpha(0.7f);
                            // Updating userInfo sends the next tap down the cancel branch.
                            userInfo.setFollowed(true);
                        }

                        @Override
                        public void error(String errorMsg) {
                            attentionDialog.dismiss();
                            ToastUtil.longText(errorMsg);
                        }

                        @Override
                        public void exception(Throwable t) {
                            attentionDialog.dismiss();
                            ErrorUtil.toast(t);
                        }

                        @Override
                        public void noLogin(String errorMsg) {
                            attentionDialog.dismiss();
                            ToastUtil.longText(errorMsg);
                            // A no-login result also signs the account out.
                            LoginManager.getInstance()
                                    .loginOut(PlayerPosterActivity.this);
                        }
                    });
            AttentionManager.getInstance()
                    .addFriend(String.valueOf(playerStatistics.getUserId()));
        } else {
            // Cancelling is handed to cancelAttentionDialog along with the toggle, userInfo, the
            // dialog, the player's id and the follow text, so it can update the toggle itself.
            new cancelAttentionDialog(this, mPlayerAttention, userInfo, attentionDialog, String.valueOf(playerStatistics.getUserId())).showCancelDialogInPoster(mFollowString);
        }
    }

    public File getFile() {
        // The target folder is Woao_poster under the public Pictures directory, and it is created
        // when missing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File myPath = new File(dir.getAbsolutePath() + File.separator + "Woao_poster");
        if (!myPath.exists()) {
            myPath.mkdir();
        }
        // The name is built from both ids, e.g. userId 12 and scheduleId 345 give
        // share_poster_12_345.png. Saving the same poster again writes to the same file.
        String imgKey = userId + "_" + scheduleId;
        String fname = "share_poster_" + imgKey + ".png";
        return new File(myPath, fname);
    }

    @NonNull
    public UMImage getUmImage() {
        // Uses the same capture as saving, so the shared image also shows the hint in place of the
        // controls.
        Bitmap bitmap = getPosterBitmap();
        UMImage thumb = new UMImage(this, bitmap);
        thumb.compressStyle = UMImage.CompressStyle.QUALITY;
        return thumb;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK so it can finish flows that return
        // through this activity.
        UMShareAPI.get(PlayerPosterActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end and pause pair with the page start and resume in onResume under the same
        // page name.
        MobclickAgent.onPageEnd("海报页面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("海报页面");
        MobclickAgent.onResume(this);
        // Any share window still open when the screen returns to the foreground is dismissed.
        ShareManager.getInstance().disMissDialog();
    }

    /**
     * The null check lets any callback call this, including before init has created the dialog.
     */
    public void removeWait() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
