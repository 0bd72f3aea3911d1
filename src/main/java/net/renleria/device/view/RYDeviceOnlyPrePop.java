/*
 * Shows a centered popup that previews a live stream from a URL inside a video view, with a
 * message overlay, a mute toggle and two buttons. onCreate binds the views, creates the live
 * player, attaches an observer and then starts playback, so the overlay begins as a loading
 * message. Player status callbacks hide the overlay once video plays, and errors replace it with a
 * failure message. Subclasses supply what muting does, and the host can pause, resume or stop the
 * video.
 */
package net.renleria.device.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.renleria.R;
import net.renleria.util.AppUtils;

import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.StringUtil;

/**
 * Abstract because subclasses must implement mute, which receives the toggled mute state.
 */
public abstract class RYDeviceOnlyPrePop extends CenterPopupView {

    private static final String TAG = "zzz_RYDeviceOnlyPrePop";

    private Context context;
    private String url;

    private TXCloudVideoView videoView;
    private LinearLayout msgLayout;
    private ImageView loadingIcon;
    private ImageView muteIcon;
    private TextView msgText;

    private TextView cancelText;
    private TextView sureText;

    private V2TXLivePlayer livePlayer;

    /**
     * Starts unmuted, so the first tap on the mute icon switches it to the mute image and passes
     * true to mute.
     */
    private boolean muted = false;

    public RYDeviceOnlyPrePop(@NonNull Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        videoView = findViewById(R.id.mTXCloudVideoView);
        msgLayout = findViewById(R.id.mPrePageLlMsg);
        loadingIcon = findViewById(R.id.mPrePageIvLoading);
        muteIcon = findViewById(R.id.mPrePageIvMute);
        msgText = findViewById(R.id.mPrePageTvMsg);
        cancelText = findViewById(R.id.mPrePageTvCancel);
        sureText = findViewById(R.id.mPrePageTvSure);

        muteIcon.setOnClickListener(v -> onMuteClick(v));
        cancelText.setOnClickListener(v -> onCancelClick(v));
        sureText.setOnClickListener(v -> onSureClick(v));

        // The player exists only after onCreate, which is why stop, onPause and onResume check it
        // for null before use.
        livePlayer = new V2TXLivePlayerImpl(context);
        livePlayer.setRenderView(videoView);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {
            // The SDK reports loading and playing through the status update.
            @Override
            public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
                // Loading and playing are the only statuses acted on; any other status is ignored.
                if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading) {
                    onVideoLoading(player, extraInfo);
                } else if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying) {
                    onConnected(player, extraInfo);
                    // firstPlay is false only when playing resumes after buffering ends, so a
                    // stall and recovery logs false while a fresh start logs true.
                    onVideoPlaying(player, reason != V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingEnd, extraInfo);
                }
            }

            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                LogUtil.i(TAG, "[Player] onConnected");
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogUtil.e(TAG, "[Player] onError: player-" + player + ", code-" + code + ", msg-" + msg + ", info-" + extraInfo);
                // Uses the overlay without the loading icon, and hides the mute icon, so a failed
                // preview offers no mute control.
                showMessage("直播预览播放失败");
            }

            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                LogUtil.i(TAG, "[Player] onVideoLoading");
            }

            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                LogUtil.i(TAG, "[Player] onVideoPlaying: player-" + player + ", firstPlay-" + firstPlay);
                hideMessage();
            }
        });

        // The loading text is shown before playback starts, so a nonzero return from startPlay can
        // replace it at once with a failure message.
        showLoading("播放直播预览");
        startPreview();
    }

    // ------------ 界面操作逻辑 --------------------------------------------

    private void onMuteClick(View v) {
        if (muted) {
            muteIcon.setImageResource(R.drawable.icon_device_voice);
            muted = false;
        } else {
            muteIcon.setImageResource(R.drawable.icon_device_mute);
            muted = true;
        }
        // Calls mute after the icon and flag are updated, so the subclass gets the new state.
        mute(muted);
    }

    public abstract void mute(boolean mute);

    private void onCancelClick(View v) {
        // A rapid second tap is ignored, so stop and dismiss run only once.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        stop();
        dismiss();
    }

    private void onSureClick(View v) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        stop();
        dismiss();
    }

    private void showLoading(String msg) {
        msgText.setText(msg);
        msgLayout.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        // The mute icon stays hidden while loading and only appears once hideMessage runs on
        // playback.
        muteIcon.setVisibility(View.GONE);
    }

    private void showMessage(String msg) {
        msgText.setText(msg);
        msgLayout.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.GONE);
        muteIcon.setVisibility(View.GONE);
    }

    private void hideMessage() {
        msgLayout.setVisibility(View.GONE);
        // Only the mute icon is restored; the loading icon keeps whatever visibility it had, since
        // the whole overlay is hidden.
        muteIcon.setVisibility(View.VISIBLE);
    }

    // ----------- 直播预览相关 ---------------------------------------------

    private void startPreview() {
        if (livePlayer != null) {
            // With an empty or null URL nothing is played and the loading message stays on screen.
            if (StringUtil.isNotEmpty(url)) {
                int ret = livePlayer.startPlay(url);
                LogUtil.d(TAG, "startLivePlay : " + ret);
                // A return of 0 means the call succeeded; codes -2, -3 and -5 each get their own
                // message, and any other nonzero code falls back to the general retry message.
                if (ret != 0) {
                    String msg = "直播预览播放失败，请稍后重试";
                    if (ret == -2) {
                        msg = "直播预览播放失败，播放参数不合法";
                    } else if (ret == -3) {
                        msg = "直播预览播放失败，播放操作被拒绝";
                    } else if (ret == -5) {
                        msg = "直播预览播放失败，鉴权失败";
                    }
                    showMessage(msg);
                }
            }
        }
    }

    public void stop() {
        if (livePlayer != null) {
            // stopPlay is called only while isPlaying reports 1, so stopping an idle player does
            // nothing.
            if (livePlayer.isPlaying() == 1) {
                livePlayer.stopPlay();
            }
        }
    }

    /**
     * Pauses only the video stream.
     */
    public void onPause() {
        if (livePlayer != null) {
            livePlayer.pauseVideo();
        }
    }

    public void onResume() {
        if (livePlayer != null) {
            livePlayer.resumeVideo();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the popup stops playback.
        stop();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_ry_device_only_pre;
    }
}
