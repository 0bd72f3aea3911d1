/*
 * Plays a live stream in an IjkVideoView and lets the user switch quality, go fullscreen, share
 * the live and cast the stream to another device through LelinkSourceSDK. initData builds the
 * player and layout, reads liveId from the intent, then issues two requests: the pull-stream
 * response fills playUrls and calls startPlay, while the live detail is only kept for sharing.
 * playUrl and currentQuality are shared state that the quality popup, casting, onRestart and
 * onStop read or change, and playVideo only starts the player when it is not already playing.
 * Controller clicks arrive through controllerListener, and the device picker returns through
 * onActivityResult.
 */
package net.renleria.high.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.alsafen.liveplus.activity.ConnectDeviceActivity;
import cn.alsafen.liveplus.view.ChooseQualityPop;
import cn.alsafen.liveplus.view.JVLContraler;
import cn.alsafen.liveplus.view.LandscapeVideoController;
import cn.alsafen.liveplus.view.StatusBar;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.umeng.socialize.media.UMImage;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.high.model.HighLiveEntry;
import net.renleria.high.model.PullStreamInfoEntry;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.network.service.AccountService;
import net.renleria.scrollayout.LelinkListenerAdapter;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoUrls;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

import tv.danmaku.ijk.media.player.widget.IjkVideoView;

/**
 * Registered as the player's loading listener in initData, so onLoading and onFinish drive the
 * loading indicator.
 */
public class HighLivingActivity extends BaseActivity implements IjkVideoView.OnLoadingListener {
    @BindView(R.id.mStatusBar)
    public StatusBar mStatusBar;
    @BindView(R.id.mHighLiveFrameLayout)
    public FrameLayout mHighLiveFrameLayout;
    @BindView(R.id.mHighLiveLoadingView)
    public AVLoadingIndicatorView mHighLiveLoadingView;
    @BindView(R.id.mHighLiveController)
    public LandscapeVideoController mHighLiveController;
    @BindView(R.id.mHighLiveVLController)
    public JVLContraler mHighLiveVLController;
    //视频实际高度
    public float videoHeight;
    /**
     * Id of the live, read from the "liveId" extra; -1 when the extra is missing, and passed as is
     * to both requests.
     */
    public int liveId;
    public IjkVideoView player;
    /**
     * Request code for ConnectDeviceActivity; onActivityResult matches on it to read the chosen
     * device.
     */
    public static final int REQUEST_CONNECT_DEVICE = 9007;
    /**
     * Created in initData; the casting callbacks post through it so toasts and controller updates
     * run on that thread's looper.
     */
    public Handler uiHandler;
    /**
     * Set only from a response with code 200 and data; startPlay reads the three source URLs from
     * it.
     */
    public PullStreamInfoEntry pullStreamInfo;
    /**
     * Used only by shareLive; stays null until the detail request succeeds, and while null,
     * sharing is refused.
     */
    public HighLiveEntry liveDetail;
    /**
     * Stream URLs indexed by quality, in the order formal, high, default source, filled by
     * startPlay. Empty until then, which makes onClickHD refuse the quality popup.
     */
    public List<String> playUrls = new ArrayList<>();
    /**
     * Index into playUrls of the stream now playing; starts at 2 and is reset to 2 by startPlay.
     */
    public int currentQuality = 2;
    /**
     * URL handed to the player; also the URL sent when casting and replayed in onRestart. Empty
     * before the first startPlay.
     */
    public String playUrl;

    @Override
    public void initBeforeContent() {
        setStatusBarStyle();
    }

    /**
     * Receives the landscape controller's clicks once initData sets it on the controller;
     * callbacks with empty bodies do nothing on this screen.
     */
    public LandscapeVideoController.ControllerListener controllerListener = new LandscapeVideoController.ControllerListener() {
        @Override
        public void onClickFull(View mView) {
            // Toggles on the current orientation, so the same button enters and leaves fullscreen.
            if (!isLandscape()) {
                enterFullscreen();
            } else {
                exitFullscreen();
            }
        }

        @Override
        public void onClickHD(View mView) {
            // playUrls stays empty until the stream info has loaded, so switching is refused with
            // a toast before then.
            if (CollectionUtil.isEmpty(playUrls)) {
                ToastUtil.shortText("目前不能切换画质!");
                return;
            }
            showQualityPop();
        }

        @Override
        public void onClickImg() {

        }

        @Override
        public void onClickShare(View mView) {
            shareLive();
        }

        @Override
        public void onClickInputBarrage(View mView) {

        }

        @Override
        public void onClickBarrage(View mView, ImageView tvNum, TextView tvNumTotal) {

        }

        @Override
        public void onClickPlayTv() {
            // Reuses the first device the SDK reports as connected; with none, opens the device
            // picker, whose result is handled in onActivityResult.
            if (LelinkSourceSDK.getInstance().getConnectInfos() != null &&
                    LelinkSourceSDK.getInstance().getConnectInfos().size() > 0) {
                //已经连接过设备 直接连接
                ToastUtil.longText("设备已连接，即将开始投屏播放");
                castToDevice(LelinkSourceSDK.getInstance().getConnectInfos().get(0));
            } else {
                ConnectDeviceActivity.startConnectDeviceActivityForResult(HighLivingActivity.this, REQUEST_CONNECT_DEVICE);
            }
        }

        @Override
        public void onAdPatternType(int id) {

        }

        @Override
        public void onClickPopupRemindDialog() {

        }

        @Override
        public void onClickVideo() {

        }

        @Override
        public void onClickClose(View v) {
            // In landscape the close button only leaves fullscreen; in portrait it closes the
            // screen.
            if (isLandscape()) {
                exitFullscreen();
            } else {
                finish();
            }
        }

        @Override
        public void onAdVideoFinish() {

        }

        @Override
        public void onClickSupport(View v) {

        }

        @Override
        public void onClickGiftAnim(View view, ImageView img) {

        }

        @Override
        public void onClickPay(View view, boolean isGiftPay) {

        }

        @Override
        public void onILelinkPlayer(boolean isSelectDevice) {
            // true reopens the device picker; false stops casting and hides the controller's
            // device layout.
            if (isSelectDevice) {
                ConnectDeviceActivity.startConnectDeviceActivityForResult(HighLivingActivity.this, REQUEST_CONNECT_DEVICE);
            } else {
                LelinkSourceSDK.getInstance().stopPlay();
                if (mHighLiveController != null) {
                    mHighLiveController.showDeviceLayout(false);
                }
            }
        }

        @Override
        public void onClickAdClose() {

        }
    };

    /**
     * Starter that passes liveId as the "liveId" extra read back in initData.
     */
    public static void startHighLivingActivity(Context mContext, int liveId) {
        Intent intent = new Intent(mContext, HighLivingActivity.class);
        intent.putExtra("liveId", liveId);
        mContext.startActivity(intent);
    }

    /**
     * Errors are only printed, leaving liveDetail null so shareLive shows a toast instead of
     * sharing.
     */
    private void loadLiveDetail() {
        AccountService.getInstance()
                .getHighLiveDetail(liveId)
                .subscribe((liveDetail) -> {
                    this.liveDetail = liveDetail;
                }, Throwable::printStackTrace);
    }

    private void loadPullStreamInfo() {
        // The loading dialog is dismissed in both the success and the error handler.
        super.showLoading();
        AccountService.getInstance()
                .getPullStreamInfo(liveId)
                .subscribe((response) -> {
                    super.dismissLoading();
                    // Plays only when the response has code 200 and data; any other response shows
                    // a toast and leaves pullStreamInfo unchanged.
                    if (response.getCode() == 200 && response.getData() != null) {
                        pullStreamInfo = response.getData();
                        startPlay();
                    } else {
                        ToastUtil.shortText(response.getMessage(), StringUtil.getStringId(R.string.get_pull_stream_failed_again));
                    }
                }, throwable -> {
                    super.dismissLoading();
                    // On failure, tells a missing network apart from any other error.
                    if (!NetWorkAvaliable.isNetworkAvailable(HighLivingActivity.this)) {
                        ToastUtil.badNetWork(HighLivingActivity.this);
                    } else {
                        ToastUtil.shortText(StringUtil.getStringId(R.string.get_pull_stream_failed_again));
                    }
                });
    }

    /**
     * 进入全屏
     */
    private void enterFullscreen() {
        // Skipped while the activity is finishing, so no orientation change is requested then.
        if (isFinishing()) {
            return;
        }
        mStatusBar.setVisibility(View.GONE);
        AppUtils.full(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Both controllers are stretched to fill the screen while in landscape.
        mHighLiveVLController.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHighLiveController.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // isVoiceEnable and isLightEnable are set true only here; exitFullscreen and initData set
        // them false.
        mHighLiveVLController.isVoiceEnable(true);
        mHighLiveVLController.isLightEnable(true);
    }

    private void exitFullscreen() {
        mStatusBar.setVisibility(View.VISIBLE);
        AppUtils.full(this, false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Restores the 16:9 height computed in initData, e.g. 607 px on a 1080 px wide screen.
        mHighLiveVLController.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) videoHeight));
        orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mHighLiveVLController.isVoiceEnable(false);
        mHighLiveVLController.isLightEnable(false);
    }

    private void shareLive() {
        // Sharing needs the live detail from loadLiveDetail; until it arrives a toast is shown
        // instead.
        if (liveDetail == null) {
            ToastUtil.shortText(StringUtil.getStringId(R.string.get_pull_stream_failed_again));
            return;
        }

        ShareContentManager.getInstance().setHighLiveShareInfo(liveDetail.getId(), liveDetail.getName());
        UMImage umImage;
        // Uses the compressed cover URL when the live has a cover, else the bundled share logo.
        if (!TextUtils.isEmpty(liveDetail.getCoverUrl()))
            umImage = new UMImage(this, LogoUrls.compress(liveDetail.getCoverUrl()));
        else
            umImage = new UMImage(this, R.drawable.logo_share);
        ShareManager.getInstance().initShare(this, umImage, null);
        ShareManager.getInstance().showShareWindow(0);
    }

    private void showQualityPop() {
        // Popup opens above the HD button, 6 dp away, without a shadow background, and is built
        // with currentQuality.
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .atView(mHighLiveController.getHDToggleBtn())
                .offsetY(DisplayUtil.dip2px(this, 6.0f))
                .asCustom(new ChooseQualityPop(this, currentQuality) {
                    @Override
                    public void click(final int index) {
                        // Picking the quality already playing does nothing.
                        if (index == currentQuality) {
                            return;
                        }
                        currentQuality = index;
                        // Stopping first matters: playVideo skips setVideoPath while the player is
                        // playing, so without this the new URL would be ignored.
                        player.stopPlayback();

                        playUrl = playUrls.get(index);
                        // Indexes 0, 1 and 2 map to the three quality labels in the same order as
                        // playUrls.
                        String qualityText = index == 0 ? "标清" : (index == 1 ? "高清" : "超清");
                        mHighLiveController.setHDText(qualityText);
                        playVideo(playUrl);
                    }
                }).show();
    }

    private void startPlay() {
        // Called after a successful stream response; with no network, no player or a finishing
        // activity it returns without playing.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
            return;
        }
        if (player == null || isFinishing()) {
            return;
        }
        mHighLiveController.show();
        // The list is rebuilt only while playUrl is empty, that is before the first play; later
        // calls reuse the existing list.
        if (TextUtils.isEmpty(playUrl)) {//如果播放地址为空 则读取指定格式的地址
            playUrls.clear();
            playUrls.add(pullStreamInfo.getRtmpFormalSourceUrl());
            playUrls.add(pullStreamInfo.getRtmpHighSourceUrl());
            playUrls.add(pullStreamInfo.getRtmpDefaultSourceUrl());
        }
        // Always starts at index 2, the default source URL, and resets currentQuality and the HD
        // label to match.
        playUrl = playUrls.get(2);
        currentQuality = 2;
        mHighLiveController.setHDText("超清");
        playVideo(playUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE://连接投屏设备回调
                if (data != null && data.getExtras() != null) {
                    // The picker returns the chosen device as the "SelectInfo" parcelable; it is
                    // cast with the current playUrl.
                    castToDevice((LelinkServiceInfo) data.getExtras().getParcelable("SelectInfo"));
                }
                break;
        }

    }

    @Override
    public void onFinish(boolean b, boolean b1) {
        // b true means a load error and only shows a toast; otherwise the loading indicator is
        // hidden.
        if (b) {
            //直播加载出错
            ToastUtil.longCenterText("直播加载失败，请退出重试");
        } else {
            mHighLiveLoadingView.hide();
            mHighLiveLoadingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoading() {
        mHighLiveLoadingView.show();
        mHighLiveLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.black_all));
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Returns on an empty URL and does nothing while the player is playing, so callers that switch
     * URL must stop playback first.
     */
    private void playVideo(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }

        if (!player.isPlaying()) {
            player.setVideoPath(playUrl);
            player.requestFocus();
            player.start();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Starts the stream again after onStop stopped it.
        if (player != null) {
            playVideo(playUrl);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the stream whenever the screen is no longer visible; onRestart plays the same
        // playUrl again.
        if (player != null) {
            player.stopPlayback();
        }
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_living;
    }

    @Override
    public void onDestroy() {
        // Clears the SDK play listener first so casting callbacks no longer reach this activity or
        // its uiHandler.
        LelinkSourceSDK.getInstance().setPlayListener(null);
        if (player != null) {
            player.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        uiHandler = new Handler();
        // The player is created in code and added to the frame layout; it must exist before
        // loadPullStreamInfo, because startPlay returns when player is null.
        player = new IjkVideoView(this);
        player.setAlpha(1.0f);
        player.setCurrentAspectRatio(0);
        mHighLiveFrameLayout.addView(player);
        player.setOnLoadingListener(this);
        // Portrait height for 16:9: a 1080 px wide screen gives 1080 / 16 * 9 = 607.5, kept as a
        // float and truncated to 607 when used as a height.
        videoHeight = DisplayUtil.getWidthInPx(this) / (16f) * 9f;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) videoHeight);
        layoutParams.gravity = Gravity.CENTER;
        mHighLiveVLController.setLayoutParams(layoutParams);
        mHighLiveController.setAllClickListener(controllerListener);
        mHighLiveController.setHighLiveConfig();
        mHighLiveVLController.setVContentView(R.layout.lp_voice_content_view, R.id.progressBar1);
        mHighLiveVLController.setLContentView(R.layout.lp_light_content_view, R.id.progressBar2);
        mHighLiveVLController.isVoiceEnable(false);
        mHighLiveVLController.isLightEnable(false);
        // Taps on the gesture controller toggle the landscape controller between shown and hidden.
        mHighLiveVLController.setOnVLClickListener((View v) -> {
            if (!mHighLiveController.isShowing()) {
                mHighLiveController.show();
            } else {
                mHighLiveController.hide();
            }
        });
        // liveId is read before the two requests that use it.
        this.liveId = getIntent().getIntExtra("liveId", -1);
        loadPullStreamInfo();
        loadLiveDetail();
    }

    /**
     * 投屏到其他设备
     */
    private void castToDevice(LelinkServiceInfo lelinkServiceInfo) {
        // Casts the current playUrl, so the cast follows the quality chosen in the popup.
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(playUrl);
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(lelinkServiceInfo);
        LelinkSourceSDK.getInstance().setPlayListener(new LelinkListenerAdapter() {
            @Override
            public void onStart() {
                // SDK callbacks are posted to uiHandler before touching views or showing toasts.
                uiHandler.post(() -> {
                    if (mHighLiveController != null) {
                        mHighLiveController.showDeviceLayout(true);
                    }
                    ToastUtil.shortText("开始投屏播放");
                });
            }

            @Override
            public void onLoading() {
                uiHandler.post(() -> ToastUtil.shortText("投屏加载中..."));
            }

            @Override
            public void onCompletion() {
                uiHandler.post(() -> ToastUtil.shortText("投屏播放完成"));
            }
        }).startPlayMedia(lelinkPlayerInfo);
    }
}
