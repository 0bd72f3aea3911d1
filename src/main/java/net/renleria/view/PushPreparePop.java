/*
 * Shows a centered popup that previews a live stream before going live, letting the user pick a
 * camera mode (codes 3 all, 1 left, 2 right) and then confirm or cancel. onCreate binds the views,
 * restores the checked radio button, attaches a V2TXLivePlayer to the video view and starts
 * playing previewPath. Player results then switch the popup between the preview, start-live and
 * error layouts through the show*State methods. The shared playFailed flag, set by startPlayer,
 * the observer and those layouts, decides whether the confirm button retries or goes live. Mode
 * changes, reloads and cancels go to PreparePopCallback, while confirming goes to the subclass's
 * sureClick.
 */
package net.renleria.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wang.avi.AVLoadingIndicatorView;

import com.hjq.toast.ToastUtils;

import net.renleria.R;
import net.renleria.util.AppUtils;

import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.StringUtil;

public abstract class PushPreparePop extends CenterPopupView {

    private static final String TAG = "zzz_PushPreparePop";

    public static final int MODE_NO_TOP = 0;
    public static final int MODE_WITH_TOP = 2;

    /**
     * MODE_WITH_TOP shows the mode radio group and makes the video cancel label always cancel; the
     * MODE_NO_TOP branches below handle the other value.
     */
    private int mode = MODE_WITH_TOP;

    /**
     * Current mode code as an int, sent to callbacks and sureClick through String.valueOf.
     */
    private int selectedType = 3;

    /**
     * Initial mode code as a string, read once in onCreate to choose which radio button starts
     * checked.
     */
    private String selectedCode = "";

    private Context hostContext;

    private V2TXLivePlayer player;

    private TXCloudVideoView videoView;

    /**
     * The value 1 locks the mode to all: the left and right buttons are greyed and refuse
     * selection.
     */
    private int deviceType;

    private TextView occupyText;
    private String previewPath;

    private boolean isOccupied;
    /**
     * True after a failed start or a player error; the confirm button then reloads instead of
     * going live.
     */
    private boolean playFailed;

    private TextView cancelText;
    private TextView videoCancelText;
    private AVLoadingIndicatorView loadingView;
    private TextView messageText;
    private ImageView loadFailIcon;
    private LinearLayout bottomLayout;
    private TextView sureText;
    private PreparePopCallback callback;
    private RelativeLayout enableLayout;

    /**
     * Takes only a stream path. deviceType stays 0 and selectedCode stays empty, so onCreate falls
     * through to checking the all button with selectedType 3, and with no callback, selections and
     * cancels notify nobody.
     */
    public PushPreparePop(@NonNull Context context, String roomId) {
        super(context);
        hostContext = context;
        previewPath = roomId;
    }

    public PushPreparePop(@NonNull Context context, int deviceType, boolean isOccupied, String previewPath, PreparePopCallback callback) {
        super(context);
        hostContext = context;
        this.deviceType = deviceType;
        this.isOccupied = isOccupied;
        selectedCode = "3";
        mode = MODE_WITH_TOP;
        this.previewPath = previewPath;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_push_prepare;
    }

    /**
     * Error layout: hides the blocking overlay, video and spinner, shows the failure icon and the
     * message in the warning color, and replaces the small cancel with the bottom bar, whose
     * confirm button now offers a reload. Setting playFailed here makes that button retry.
     */
    private void showErrorState(String msg) {
        enableLayout.setVisibility(GONE);

        playFailed = true;
        loadFailIcon.setVisibility(View.VISIBLE);
        loadingView.setVisibility(GONE);
        videoView.setVisibility(GONE);
        occupyText.setVisibility(isOccupied ? View.VISIBLE : View.GONE);

        messageText.setText(msg);
        messageText.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));

        cancelText.setVisibility(View.GONE);

        videoCancelText.setText("取消");

        bottomLayout.setVisibility(View.VISIBLE);
        sureText.setText("重新加载");
    }

    private boolean isDeviceTypeOne() {
        return deviceType == 1;
    }

    /**
     * Returns early when 3 is already selected, so clicking the checked button again neither
     * resets the layout nor notifies the callback.
     */
    private void selectAllMode(View v) {
        if (selectedType == 3) return;
        showPreviewState();
        selectedType = 3;
        if (callback != null) callback.selected("3");
    }

    /**
     * With deviceType 1 a toast refuses the switch and selectedType stays unchanged.
     */
    private void selectLeftMode(View v) {
        if (isDeviceTypeOne()) {
            ToastUtils.show("暂不支持切换");
            return;
        }
        if (selectedType == 1) return;
        showPreviewState();
        selectedType = 1;
        if (callback != null) callback.selected("1");
    }

    private void selectRightMode(View v) {
        if (isDeviceTypeOne()) {
            ToastUtils.show("暂不支持切换");
            return;
        }
        if (selectedType == 2) return;
        showPreviewState();
        selectedType = 2;
        if (callback != null) callback.selected("2");
    }

    /**
     * Loading layout shown while a stream starts: the overlay is visible to block taps on the
     * controls beneath, the spinner and video are visible, and the bottom bar and error icon are
     * hidden. It leaves playFailed untouched.
     */
    private void showPreviewState() {
        enableLayout.setVisibility(View.VISIBLE);

        messageText.setText("播放直播预览");
        messageText.setTextColor(AppUtils.getColor(R.color.text_black));
        
        cancelText.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        loadFailIcon.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);

        occupyText.setVisibility(View.GONE);
    }

    /**
     * Layout once frames are playing: clears playFailed so that confirm goes live, hides the
     * spinner and error icon, and shows the bottom bar. In MODE_NO_TOP the video cancel label gets
     * the text that its click listener treats as a first-press warning.
     */
    private void showStartLiveState() {
        enableLayout.setVisibility(GONE);

        playFailed = false;

        messageText.setText(StringUtil.getStringId(R.string.live_rtmp_tip));
        messageText.setTextColor(AppUtils.getColor(R.color.text_black));

        loadFailIcon.setVisibility(View.GONE);

        loadingView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);

        occupyText.setVisibility(isOccupied ? View.VISIBLE : View.GONE);

        cancelText.setVisibility(View.GONE);
        videoCancelText.setText(mode == MODE_WITH_TOP ? "取消" : "显示异常");

        bottomLayout.setVisibility(View.VISIBLE);
        sureText.setText("开始直播");
    }

    /**
     * Does nothing until onCreate has built the player, or while StringUtil.isNotEmpty rejects
     * previewPath. A nonzero return from startPlay is a synchronous failure: -2, -3 and -5 get
     * specific messages, and any other nonzero code gets a generic retry message. A zero return
     * only means the request was accepted; the observer later reports playing or an error.
     */
    private void startPlayer() {
        if(player == null || !StringUtil.isNotEmpty(previewPath)) return;
        int ret = player.startPlay(previewPath);
        LogUtil.d(TAG, "startLivePlay : " + ret);
        if (ret != 0) {
            playFailed = true;
            // Map the player's error code to a failure message
            showErrorState(ret == -2 ? "直播预览播放失败，播放参数不合法" : ret == -3 ? "直播预览播放失败，播放操作被拒绝" : ret == -5 ? "直播预览播放失败，鉴权失败" : "直播预览播放失败，请稍后重试");
        } else playFailed = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LinearLayout topLayout = findViewById(R.id.pop_ll_top);

        enableLayout = findViewById(R.id.enableRelativeLayout);

        RadioButton allButton = findViewById(R.id.rb_all);
        RadioButton leftButton = findViewById(R.id.rb_left);
        RadioButton rightButton = findViewById(R.id.rb_right);

        videoCancelText = findViewById(R.id.pop_video_tv_cancel);
        cancelText = findViewById(R.id.pop_tv_cancel);
        messageText = findViewById(R.id.pop_video_tv_msg);
        loadFailIcon = findViewById(R.id.pop_video_iv_load_fail);
        bottomLayout = findViewById(R.id.pop_video_ll_bottom);
        sureText = findViewById(R.id.pop_video_tv_sure);
        videoView = findViewById(R.id.mTXCloudVideoView);
        loadingView = findViewById(R.id.pop_loading_video);
        occupyText = findViewById(R.id.tvCameraOccupy);

        // Only MODE_WITH_TOP restores the checked button. For example, selectedCode "2" with
        // deviceType 0 checks the right button and sets selectedType 2, and an unrecognised code
        // falls back to all.
        if (mode == MODE_WITH_TOP) {
            if (isDeviceTypeOne()) {
                leftButton.setTextColor(AppUtils.getColor(R.color.color_CCCCCC));
                leftButton.setBackgroundColor(Color.TRANSPARENT);

                rightButton.setTextColor(AppUtils.getColor(R.color.color_CCCCCC));
                rightButton.setBackgroundColor(Color.TRANSPARENT);

                if (selectedCode.equals("3")) {
                    allButton.setChecked(true);
                    selectedType = 3;
                } else if (selectedCode.equals("1")) {
                } else {
                }
            } else if (selectedCode.equals("1")) {
                leftButton.setChecked(true);
                selectedType = 1;
            } else if (selectedCode.equals("2")) {
                rightButton.setChecked(true);
                selectedType = 2;
            } else {
                allButton.setChecked(true);
                selectedType = 3;
            }
        }

        // Consume clicks so the overlay blocks the views beneath it
        enableLayout.setOnClickListener(v -> {
        });
        allButton.setOnClickListener(this::selectAllMode);
        leftButton.setOnClickListener(this::selectLeftMode);
        rightButton.setOnClickListener(this::selectRightMode);

        topLayout.setVisibility(mode == MODE_WITH_TOP ? View.VISIBLE : View.GONE);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        // In MODE_WITH_TOP this always cancels. Otherwise, the first press on the label set by
        // showStartLiveState only turns it back into a cancel label and shows a retry hint in the
        // warning color; the next press cancels.
        videoCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == MODE_WITH_TOP) {
                    cancel();
                    return;
                }

                if (videoCancelText.getText().toString().equals("显示异常")) {
                    videoCancelText.setText("取消");
                    messageText.setText(StringUtil.getStringId(R.string.live_rtmp_again_tip));
                    messageText.setTextColor(AppUtils.getColor(R.color.color_FD6B3C));
                    return;
                }
                cancel();
            }
        });

        // Starts clean, because showPreviewState below does not reset the flag.
        playFailed = false;

        showPreviewState();

        // The player renders into videoView, so it must be created after the view lookups above.
        player = new V2TXLivePlayerImpl(hostContext);
        player.setRenderView(videoView);

        player.setObserver(new V2TXLivePlayerObserver() {
            // The SDK reports loading and playing through the status update.
            @Override
            public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
                if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading) {
                    onVideoLoading(player, extraInfo);
                } else if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying) {
                    onConnected(player, extraInfo);
                    // firstPlay is true unless the playing status follows the end of buffering;
                    // either way the start-live layout is shown.
                    onVideoPlaying(player, reason != V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingEnd, extraInfo);
                }
            }

            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                LogUtil.i(TAG, "[Player] onVideoLoading");
            }

            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {

                LogUtil.i(TAG, "[Player] onConnected");

            }

            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {

                LogUtil.i(TAG, "[Player] onVideoPlaying: player-" + player + ", firstPlay-" + firstPlay);

                showStartLiveState();
            }

            @Override
            public void onError(V2TXLivePlayer player, int errorCode, String errorMsg, Bundle extraInfo) {
                super.onError(player, errorCode, errorMsg, extraInfo);
                LogUtil.e(TAG, "[Player] onError: player-" + player + ", code-" + errorCode + ", msg-" + errorMsg + ", info-" + extraInfo);

                // Any asynchronous player error shows the error layout. deviceType 1 gets a fixed
                // message, and other device types get a string resource inviting a retry.
                showErrorState(isDeviceTypeOne() ? "直播预览播放失败" : StringUtil.getStringId(R.string.live_rtmp_fail_again_tip));
            }
        });

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns when AppUtils.isFastDoubleClick reports a repeated tap, so dismiss and
                // the callbacks don't run twice.
                if (AppUtils.isFastDoubleClick())
                    return;

                // After a failure, MODE_WITH_TOP closes the popup and lets the callback reload
                // with the current mode, while MODE_NO_TOP retries the stream in place. Without a
                // failure, the popup closes first and then stops the preview before sureClick
                // runs.
                if (playFailed) {
                    if (mode == MODE_WITH_TOP) {
                        dismissWith(() -> reloadClick());
                    } else {
                        startPlayer();
                    }
                } else {
                    dismissWith(() -> sureClickAction());
                }
            }

            private void reloadClick() {
                if (callback != null) callback.reLoadClick(String.valueOf(selectedType));
            }

            private void sureClickAction() {
                stop();
                sureClick(String.valueOf(selectedType), isOccupied);
            }
        });

        startPlayer();
    }

    /**
     * Hides the overlay, stops playback and dismisses before notifying the callback.
     */
    private void cancel() {
        enableLayout.setVisibility(GONE);
        stop();
        dismiss();
        if(callback != null) callback.onCancel();
    }

    /**
     * Calls stopPlay only when the SDK's isPlaying returns 1. Before onCreate the player is null
     * and this does nothing.
     */
    public void stop() {
        if (player != null) {
            if (player.isPlaying() == 1)
                player.stopPlay();
        }
    }

    @Override
    public void onDestroy() {
        stop();
    }

    /**
     * onPause and onResume pause and resume only the video, and do nothing before onCreate creates
     * the player.
     */
    public void onPause() {
        if (player != null) player.pauseVideo();
    }

    public void onResume() {
        if (player != null) player.resumeVideo();
    }

    /**
     * Receives the mode code and the occupied flag after the popup has dismissed and the preview
     * has stopped.
     */
    public abstract void sureClick(String mode, boolean isOccupied);

    /**
     * Every mode argument is the code as a string: "1", "2" or "3".
     */
    public interface PreparePopCallback {
        void selected(String mode);

        void reLoadClick(String mode);

        void onCancel();
    }

    /**
     * Rejects an empty path with a toast and keeps the old one. Otherwise it stores the new path
     * and occupied flag and restarts playback. Before onCreate the player is still null, so the
     * path is only stored, and onCreate starts it.
     */
    public void updatePath(boolean occupied, String path) {
        if(TextUtils.isEmpty(path)){
            ToastUtils.show("预览地址为空");
            return;
        }
        isOccupied = occupied;
        previewPath = path;
        stop();
        startPlayer();
    }
}
