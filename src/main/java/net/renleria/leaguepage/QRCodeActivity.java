/*
 * Shows a QR code for a league or a team and lets the user save or share a snapshot of the card
 * around it. The integer extra path picks the mode: 1 and 2 load league data, with 2 also loading
 * entry info, and 3 and 4 load team data. Each load stores its result, builds the share URL with
 * buildShareUrl, encodes it through showQrCode and fills the name, hint and time views. Save and
 * share both read the drawing cache of mSaveBitmap, so they capture whatever the card shows at
 * click time. loadSubscription holds the running request until onDestroy releases it.
 */
package net.renleria.leaguepage;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.model.LeagueEntry;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.pojo.TeamBaseInfo;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.util.EncodingHandler;
import net.renleria.util.LogoGlide;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

import rx.Observable;
import rx.Subscription;

/**
 *分享二维码界面
 */

public class QRCodeActivity extends BaseActivity {

    public LeagueInfo leagueInfo;
    public long leagueId;
    /**
     * Mode read from the "path" extra: 1 and 2 select league data, 3 and 4 team data. It also
     * picks the share URL, hint text and saved file name. Any other value matches no case in
     * initData, so nothing loads.
     */
    public int path;
    public String teamId;
    public TeamBaseInfo teamInfo;
    public LeagueEntry leagueEntry;
    public String name;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.qr_code_bitmap)
    public ImageView mQRBitmap;//主要的图形二维码图片

    @BindView(R.id.qr_team_or_league_name)
    public TextView mTeamOrLeagueName;//顶部的联赛或者球队名字

    @BindView(R.id.qr_team_time)
    public TextView mTeamTime;//球队的创建时间或者赛事举行的时间

    @BindView(R.id.qr_icon)
    public CircleImageView mTeamIcon;//球队图标(默认都是联赛的)

    @BindView(R.id.frame_layout_qr)
    public FrameLayout mFrameLayout;
    @BindView(R.id.ic_qr_layout)
    public FrameLayout ic_qr_layout;

    @BindView(R.id.qr_code_main_layout)
    public LinearLayout mMainLayout;

    @BindView(R.id.ll_save_bitmap_layout)
    public CardView  mSaveBitmap;//用来截图的布局

    @BindView(R.id.team_or_league_hint)
    public TextView mTeamOrLeagueHint;//顶部的提示语

    @BindView(R.id.cancel)
    public TextView cancel;

    /**
     * Holds the request started by initData so that onDestroy can unsubscribe it before the
     * callbacks touch views of a destroyed screen.
     */
    private Subscription loadSubscription;
    /**
     * Result of the latest saveBitmapToFile call, read by onclick right after that call returns.
     */
    private boolean bitmapSaved;
    /**
     * 显示二维码图片
     */
    private void showQrCode(String url) {
        try {
            // The side length is 138dp converted to pixels, e.g. 414px on a 3.0-density screen.
            Bitmap qrCodeBitmap = EncodingHandler.createQRCode(url,
                DisplayUtil.dip2px(this, 138.0F));
            mQRBitmap.setImageBitmap(qrCodeBitmap);
            dismissLoading();
        } catch (Exception e) {
            dismissLoading();
            // On an encoding failure the whole QR frame is hidden rather than left empty; loading
            // is dismissed in both branches.
            mFrameLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * 加载联赛信息并生成二维码
     */
    private void checkSsoAuth() {
        showLoading();
        // Path 2 needs both league info and entry times, so the two requests are zipped into a
        // Pair and the views are filled only once both arrive. An error from either one runs the
        // error branch.
        if (path == 2) {
            loadSubscription = Observable.zip(LeagueService.getInstance()
                    .leagueInfo(leagueId),
                LeagueService.getInstance().leagueEntry(leagueId + ""),
                Pair::create)
                .subscribe(leagueInfoListPair -> {
                    leagueInfo = leagueInfoListPair.first;
                    leagueEntry = leagueInfoListPair.second;
                    showQrCode(buildShareUrl());
                    showLeagueInfo(leagueInfo, leagueEntry);
                }, throwable -> {
                    ErrorUtil.toast(throwable);
                    dismissLoading();
                    ToastUtil.dataErrorAgain();
                });
        } else {
            loadSubscription = LeagueService.getInstance().leagueInfo(leagueId).subscribe(leagueInfo -> {
                dismissLoading();
                // Stored on the field before buildShareUrl runs, because for path 1 it reads
                // leagueInfo.getPersonalUrl(); the lambda parameter shadows the field.
                this.leagueInfo = leagueInfo;
                showQrCode(buildShareUrl());
                showLeagueInfo(this.leagueInfo, null);
            }, throwable -> {
                ErrorUtil.toast(throwable);
                dismissLoading();
                ToastUtil.dataErrorAgain();
            });
        }
    }

    /**
     * 加载球队数据并生成二维码
     */
    private void loadTeamData() {
        showLoading();
        // Teams have no time range, so the time row is hidden but keeps its space.
        mTeamTime.setVisibility(View.INVISIBLE);
        // Path 3 shows a team hint and path 4 a join-team hint; buildShareUrl gives both the same
        // team URL.
        if (path == 3) {
            mTeamOrLeagueHint.setText(StringUtil.getStringId(R.string.qr_code_team_hint));
        } else {
            mTeamOrLeagueHint.setText(StringUtil.getStringId(R.string.qr_code_join_team_hint));
        }
        loadSubscription = TeamService.getInstance().getTeamInfo(teamId + "").subscribe(teamInfo -> {
            this.teamInfo = teamInfo;
            showQrCode(buildShareUrl());
            showTeamInfo(teamInfo);
        }, throwable -> {
            dismissLoading();
            ErrorUtil.toast(throwable);
        });
    }

    /**
     * Maps path to the text encoded in the QR. Path 1 appends the league's personal URL and needs
     * leagueInfo loaded. Path 2 builds a WeChat OAuth authorize address whose redirect path embeds
     * leagueId followed by "/0", e.g. leagueId 42 gives "...selectTeam__42/0". Paths 3, 4 and any
     * other value use the team page ending in teamId.
     */
    private String buildShareUrl() {
        String qrCodeDataUrl;
        if (path == 1) {
            qrCodeDataUrl="http://www.league-app.example/mb/"+leagueInfo.getPersonalUrl();
        } else if(path == 2){
            String  wxUrl="?appid=YOUR_WECHAT_APP_ID&redirect_uri=http://www.league-app.example/wx/entry" +
                "/oauth/__wx__applyInLeague__player__selectTeam__"+leagueId+"/0&response_type=code" +
                "&scope=snsapi_userinfo&state=appState#wechat_redirect";
            qrCodeDataUrl="https://open.weixin.qq.com/connect/oauth2/authorize"+wxUrl;
        } else if(path ==3) {
            qrCodeDataUrl="http://www.league-app.example/mb/team/"+teamId;
        } else {
            qrCodeDataUrl="http://www.league-app.example/mb/team/"+teamId;
        }
        return qrCodeDataUrl;
    }

    /**
     * Reached through the click listeners that QRCodeActivity_ViewBinding installs on the three
     * views.
     */
    @OnClick({R.id.cancel, R.id.qr_share, R.id.qr_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.qr_save://保存图片
                // saveBitmapToFile catches its own IO errors, so this toast appears only when the
                // write succeeded.
                saveBitmapToFile();
                if (!bitmapSaved) {
                    break;
                }
                // getFile() is called again here and yields the same file, because path, teamId
                // and leagueId do not change after readIntentExtras.
                ToastUtil.shortText(getString(R.string.hint_SQ_saved) + getFile().getParent()
                    + "/" + getFile()
                    .getName());
                break;
            case R.id.qr_share:
                shareBitmap();
                break;
        }
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // A white bar needs dark icons, so dark mode is applied after the color.
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        //设置statusbar黑色
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTitle.setText(StringUtil.getStringId(R.string.share) +
            StringUtil.getStringId(R.string.qr_code));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        // Must run before the switch, since path and both ids come from the extras.
        readIntentExtras();
        switch (path) {
            case 1:
                checkSsoAuth();
                break;
            case 2:
                checkSsoAuth();
                break;
            case 3:
                loadTeamData();
                break;
            case 4:
                loadTeamData();
                break;
        }
    }

    private void showTeamInfo(TeamBaseInfo teamInfo) {
        // The team logo goes through the same league loader used for emblems.
        LogoGlide.league(teamInfo.getLogoUrl()).into(mTeamIcon);
        name = teamInfo.getName();
        mTeamOrLeagueName.setText(teamInfo.getName());
    }

    /**
     * 显示联赛信息
     *
     * @param leagueInfo 实体类
     * @param leagueEntry 参赛信息
     */
    private void showLeagueInfo(LeagueInfo leagueInfo, LeagueEntry leagueEntry) {
        LogoGlide.league(leagueInfo.getEmblemUrl()).into(mTeamIcon);
        name = leagueInfo.getLeagueName();
        mTeamOrLeagueName.setText(leagueInfo.getLeagueName());
        // The index passed to showTimeRange picks the format: 1 for league schedule dates, 2 for
        // entry start and end with time.
        if (path == 1) {
            mTeamOrLeagueHint.setText(StringUtil.getStringId(R.string.qr_code_league_hint));
            showTimeRange(leagueInfo.getScheduleStartTime(), leagueInfo.getScheduleEndTime(), 1);
        } else if (path == 2) {
            mTeamOrLeagueHint.setText(StringUtil.getStringId(R.string.qr_code_league_join_hint));
            showTimeRange(leagueEntry.getStartTime(), leagueEntry.getEndTime(), 2);
        }
    }

    /**
     * 显示起止时间
     *
     * @param startTimeString 开始时间
     * @param endTimeString 结束时间
     */
    private void showTimeRange(String startTimeString, String endTimeString, int index) {
        String timeString;
        // If either string is empty the row is hidden.
        if (!TextUtils.isEmpty(startTimeString) && !TextUtils.isEmpty(endTimeString)) {
            boolean timeBoolean = AppUtils.compareTime(AppUtils.srtGetYear(startTimeString),
                AppUtils.srtGetYear(endTimeString));//如果年份一样
            // When the years match, the start is printed in full and the end as month and day only
            // (plus time for index 2). Different years print both ends in full.
            if (timeBoolean) {//年份相同时结束时间省略年份
                if (index == 1) {
                    timeString = AppUtils.ymdDianFormat(startTimeString) + " - " +
                        AppUtils.getMmDd(endTimeString);
                } else {
                    timeString = AppUtils.ymdHmTime(startTimeString) + " - " +
                        AppUtils.getMmDdHM(endTimeString);
                }
            } else {
                if (index == 1) {
                    timeString = AppUtils.ymdDianFormat(startTimeString) + " - " +
                        AppUtils.ymdDianFormat(endTimeString);
                } else {
                    timeString = AppUtils.ymdHmTime(startTimeString) + " - " +
                        AppUtils.ymdHmTime(endTimeString);
                }
            }
            mTeamTime.setVisibility(View.VISIBLE);
            mTeamTime.setText(timeString);
        } else {
            mTeamTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 读取传入的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // leagueId defaults to 0 and teamId to null when absent; the screen closes only when both
        // are missing.
        leagueId = intent.getLongExtra("leagueId", 0L);
        path = intent.getIntExtra("path", 0);
        teamId = intent.getStringExtra("teamId");
        if (leagueId == 0 && TextUtils.isEmpty(teamId)) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.hint_invalid_data));
            finish();
        }
    }

    /**
     * 根据路径获取文件对象
     *
     * @return 文件
     */
    public File getFile() {
        File localFile = Environment
            .getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // Saved images go to a SharedQR folder under the public Pictures directory; mkdir creates
        // only this last level.
        File renleriaDir = new File(localFile.getAbsolutePath() + File.separator + "SharedQR");
        if (!renleriaDir.exists()) {
            renleriaDir.mkdir();
        }
        // The name depends on teamId for team paths and on leagueId otherwise, so saving the same
        // league or team again overwrites the previous image.
        String fileName = "share_qr_" + ((path == 3 || path == 4) ? "team_" + teamId : leagueId) + ".png";
        // E.g. a team path with teamId 7 gives share_qr_team_7.png, and league 42 gives
        // share_qr_42.png.
        return new File(renleriaDir, fileName);
    }

    /**
     * 保存二维码图片到制定的图片文件夹
     */
    private void saveBitmapToFile() {
        // The snapshot comes from the card's drawing cache, so it holds whatever the card displays
        // now.
        mSaveBitmap.setDrawingCacheEnabled(true);
        mSaveBitmap.buildDrawingCache();
        Bitmap bitmap = mSaveBitmap.getDrawingCache();
        File file = getFile();
        // Reset before writing so that a failed write leaves it false.
        bitmapSaved = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // 其次把文件插入到系统图库
            String path = file.getAbsolutePath();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            this.sendBroadcast(intent);
            // Set only after the file is closed and the scan broadcast is sent.
            bitmapSaved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享二维码信息
     */
    private void shareBitmap() {
        mSaveBitmap.setDrawingCacheEnabled(true);
        mSaveBitmap.buildDrawingCache();
        Bitmap bitmap = mSaveBitmap.getDrawingCache();
        // Uses the same drawing-cache snapshot as saving, passed to initShare in both image
        // arguments.
        UMImage image = new UMImage(this, bitmap);
        image.compressStyle = UMImage.CompressStyle.QUALITY;//压缩方法
        ShareManager.getInstance().initShare(this, image, image);
        //设置分享内容
        ShareContentManager.getInstance().setPlayerPosterShareInfo();
        ShareManager.getInstance().showShareWindow(5);
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_qr_code_activity;
    }

    @Override
    public Resources getResources() {
        // Forces fontScale to 1 on every call, so text on this screen, including the captured
        // card, ignores the system font size setting.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1)
        {
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics() );
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that share flows started in shareBitmap
        // receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Closes any share dialog still open when the user returns to this screen.
        ShareManager.getInstance().disMissDialog();
    }

    @Override
    public void onDestroy() {
        // Null when no load was started, e.g. for an unknown path.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        super.onDestroy();
    }


}
