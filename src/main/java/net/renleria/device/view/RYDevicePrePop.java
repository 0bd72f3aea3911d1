/*
 * A bottom popup that runs three pages inside one layout: connecting to a camera device, choosing
 * which part of the court to broadcast (left half, right half or full), and previewing the live
 * stream before the broadcast starts. onCreate binds the views, builds a live player that renders
 * into the video view, and requests device info. The reply decides whether the choose page appears
 * or the connect page shows an error with a retry button. Next reports the chosen side through
 * callback.loading, and a later updatePath or updateTipText call from the host drives the preview
 * page. Player status events and startPlay return codes switch that page between message, error
 * and playing states, and availableSide and selectedSide carry the choice from the choose page
 * into the preview page.
 */
package net.renleria.device.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.device.entry.CameraDeviceEntry;
import net.renleria.device.entry.CameraDeviceSideEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import app.common.api.service.DeviceManager;
import cn.alsafen.liveplus.util.LogUtil;
import app.core.util.AnimUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;

import rx.Subscription;

/**
 * 设备直播预览弹框
 */
public class RYDevicePrePop extends BottomPopupView {
    private static final String TAG = "zzz_RYDevicePrePop";

    private Context context;
    /**
     * May stay null; every call site checks it before use, so the popup still navigates without a
     * callback but nothing loads a path or starts a broadcast.
     */
    private RYDevicePrePopCallback callback;
    /**
     * Built in onCreate. stop, onPause and onResume are public and null-check it, because they can
     * run before onCreate.
     */
    private V2TXLivePlayer livePlayer;
    /**
     * Holds the latest device-info request so that cancelling can unsubscribe it before the popup
     * is dismissed.
     */
    private Subscription deviceSubscription;

    private String serialNumber; // 设备序列号
    private String cameraType; // 设备类型，"0" 使用 v2 图标
    private String previewPath; // 预览地址

    /**
     * Set only by a successful device-info reply and stays 0 until then; updateSideOptions treats
     * 0 like 3.
     */
    private int availableSide; // 当前设备可用的侧，-1:无，1:左侧，2:右侧，3:全场
    /**
     * Stays -1 until an option is tapped, and onNextClick will not advance while it is -1. The
     * same value is passed to callback.loading and callback.start.
     */
    private int selectedSide = -1; // 当前选择的侧，-1:无，1:左侧，2:右侧，3:全场
    /**
     * Only the icon and this flag change here; the new value goes to callback.mute, and the player
     * volume is not touched in this class.
     */
    private boolean muted = false; // 当前直播音量开关，false: 打开，true： 关闭

    private TextView titleText;

    /**
     * Connect page: shown first while device info loads, and again with a red message and a retry
     * button when the request fails.
     */
    private LinearLayout connectPageLayout;
    private ImageView deviceLogoIcon;
    private ImageView connectLoadingIcon;
    private TextView connectMsgText;
    private TextView connectCancelButton;
    private TextView connectTryButton;

    /**
     * Choose page: one row each for full, left and right, enabled or greyed out from
     * availableSide.
     */
    private LinearLayout choosePageLayout;
    private RelativeLayout fullOption;
    private TextView fullOptionTitle;
    private TextView fullOptionStatus;
    private ImageView fullOptionSelected;
    private RelativeLayout leftOption;
    private TextView leftOptionTitle;
    private TextView leftOptionStatus;
    private ImageView leftOptionSelected;
    private RelativeLayout rightOption;
    private TextView rightOptionTitle;
    private TextView rightOptionStatus;
    private ImageView rightOptionSelected;

    /**
     * Preview page: the video view plus an overlay that shows a message, a spinner or an error,
     * and a start button whose label also picks its action.
     */
    private LinearLayout prePageLayout;
    private TXCloudVideoView videoView;
    private LinearLayout prePageMsgLayout;
    private ImageView prePageLoadingIcon;
    private ImageView prePageMuteIcon;
    private ImageView prePageFullIcon;
    private TextView prePageMsgText;
    private TextView prePageBackButton;
    private TextView prePageStartButton;

    /**
     * Only stores the arguments. The serial number keys the device-info request, and cameraType
     * picks the logo once the views are bound in onCreate.
     */
    public RYDevicePrePop(@NonNull Context context, String serialNumber, String cameraType) {
        super(context);
        this.context = context;
        this.serialNumber = serialNumber;
        this.cameraType = cameraType;
    }

    @Override
    public int getImplLayoutId() {
        // One layout holds all three pages; the code switches between them by toggling their
        // visibility.
        return R.layout.pop_ry_device_pre;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        titleText = findViewById(R.id.mTvTitle);

        connectPageLayout = findViewById(R.id.mLlConnectPage);
        deviceLogoIcon = findViewById(R.id.mConnectPageIvDeviceLogo);
        connectLoadingIcon = findViewById(R.id.mConnectPageIvLoading);
        connectMsgText = findViewById(R.id.mConnectPageTvMsg);
        connectCancelButton = findViewById(R.id.mConnectPageTvCancel);
        connectTryButton = findViewById(R.id.mConnectPageTvTry);

        choosePageLayout = findViewById(R.id.mLlChoosePage);
        fullOption = findViewById(R.id.mChoosePageRelFull);
        fullOptionTitle = findViewById(R.id.mChoosePageTvFullTitle);
        fullOptionStatus = findViewById(R.id.mChoosePageTvFullStatus);
        fullOptionSelected = findViewById(R.id.mChoosePageIvFullSelected);
        leftOption = findViewById(R.id.mChoosePageRelLeft);
        leftOptionTitle = findViewById(R.id.mChoosePageTvLeftTitle);
        leftOptionStatus = findViewById(R.id.mChoosePageTvLeftStatus);
        leftOptionSelected = findViewById(R.id.mChoosePageIvLeftSelected);
        rightOption = findViewById(R.id.mChoosePageRelRight);
        rightOptionTitle = findViewById(R.id.mChoosePageTvRightTitle);
        rightOptionStatus = findViewById(R.id.mChoosePageTvRightStatus);
        rightOptionSelected = findViewById(R.id.mChoosePageIvRightSelected);
        // Kept as locals because only their click listeners are needed after binding.
        TextView choosePageCancel = findViewById(R.id.mChoosePageTvCancel);
        TextView choosePageNext = findViewById(R.id.mChoosePageTvNext);

        prePageLayout = findViewById(R.id.mLlPrePage);
        videoView = findViewById(R.id.mTXCloudVideoView);
        prePageMsgLayout = findViewById(R.id.mPrePageLlMsg);
        prePageLoadingIcon = findViewById(R.id.mPrePageIvLoading);
        prePageMuteIcon = findViewById(R.id.mPrePageIvMute);
        prePageFullIcon = findViewById(R.id.mPrePageIvFull);
        prePageMsgText = findViewById(R.id.mPrePageTvMsg);
        prePageBackButton = findViewById(R.id.mPrePageTvBack);
        prePageStartButton = findViewById(R.id.mPrePageTvStart);

        // TextUtils.equals accepts null, so a null cameraType falls through to the default icon
        // instead of throwing.
        deviceLogoIcon.setImageResource(TextUtils.equals(cameraType, "0") ? R.drawable.icon_device_show_v2 : R.drawable.icon_device_show);
        // Both spinners start rotating at once; after this only their visibility decides whether
        // they are seen.
        AnimUtils.startRotationAnim(connectLoadingIcon);
        AnimUtils.startRotationAnim(prePageLoadingIcon);

        connectCancelButton.setOnClickListener(this::onCancelClick);
        connectTryButton.setOnClickListener(this::onRetryClick);
        choosePageCancel.setOnClickListener(this::onCloseClick);
        choosePageNext.setOnClickListener(this::onNextClick);
        fullOption.setOnClickListener(this::onFullOptionClick);
        leftOption.setOnClickListener(this::onLeftOptionClick);
        rightOption.setOnClickListener(this::onRightOptionClick);
        prePageMuteIcon.setOnClickListener(this::onMuteClick);
        prePageFullIcon.setOnClickListener(this::onFullScreenClick);
        prePageBackButton.setOnClickListener(this::onStopClick);
        prePageStartButton.setOnClickListener(this::onStartClick);

        // One player serves the whole popup. updatePath stops it before each restart instead of
        // creating a new one.
        livePlayer = new V2TXLivePlayerImpl(context);
        livePlayer.setRenderView(videoView);
        livePlayer.setObserver(new V2TXLivePlayerObserver() {
            // The SDK reports loading and playing through the status update.
            @Override
            public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
                // Loading only logs, so whatever message state the host set through updateTipText
                // stays on screen.
                if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading) {
                    onVideoLoading(player, extraInfo);
                } else if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying) {
                    // onConnected and onVideoPlaying are local helpers called from here, not SDK
                    // overrides. firstPlay is false only when Playing follows the end of
                    // buffering, for example after a stall, and both cases still reach
                    // showPlayingState.
                    onConnected(player, extraInfo);
                    onVideoPlaying(player, reason != V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingEnd, extraInfo);
                }
            }

            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                LogUtil.i(TAG, "[Player] onConnected");
            }

            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                LogUtil.i(TAG, "[Player] onVideoLoading");
            }

            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {

                LogUtil.i(TAG, "[Player] onVideoPlaying: player-" + player + ", firstPlay-" + firstPlay);
                // Hides the overlay and labels the button "开始直播", so the next tap on it takes the
                // start branch of onStartClick.
                showPlayingState(); // 开始播放
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);

                LogUtil.e(TAG, "[Player] onError: player-" + player + ", code-" + code + ", msg-" + msg + ", info-" + extraInfo);
                // The error state relabels the start button "重新加载", so tapping it asks the
                // callback for a new path instead of starting the broadcast.
                showErrorState("直播预览播放失败"); // 播放失败
            }

        });

        // Runs last, so every view and the player exist before either reply handler touches them.
        getRYDeviceInfo();
    }

    /**
     * Side values use the same encoding as selectedSide: 1 left, 2 right, 3 full.
     */
    public interface RYDevicePrePopCallback {
        /**
         * 加载预览地址
         *
         * @param side 半场选择，1：左侧，2：右侧，3：全场
         */
        void loading(int side);

        /**
         * 开始直播
         *
         * @param side 半场选择，1：左侧，2：右侧，3：全场
         */
        void start(int side);

        /**
         * 全屏直播预览
         */
        void full();

        /**
         * 静音直播预览
         *
         * @param mute false: 打开，true： 关闭
         */
        void mute(boolean mute);

        /**
         * 取消预览
         */
        void cancel();
    }

    /**
     * Can be set at any time; each callback call reads the field when it fires.
     */
    public void setOnCallback(RYDevicePrePopCallback callback) {
        this.callback = callback;
    }

    /**
     * 停止直播预览播放
     */
    public void stop() {
        // isPlaying returns an int and is compared with 1, so stopPlay is called only while a
        // stream is actually playing.
        if (livePlayer != null && livePlayer.isPlaying() == 1) {
            livePlayer.stopPlay(); // 停止播放视频
        }
    }

    /**
     * 接收直播预览地址
     */
    public void updatePath(String path) {
        // An empty path shows a toast and returns, leaving the current playback and overlay state
        // unchanged.
        if (StringUtil.isEmpty(path)) {
            ToastUtils.show("预览地址为空");
            return;
        }
        previewPath = path; // 更新地址
        // Stopping first makes the new path replace the running stream instead of starting on top
        // of it.
        stop();
        startPreview(); // 开始预览
    }

    /**
     * 接收直播提示语
     */
    public void updateTipText(String message, boolean isShowTryButton) {
        // true gives the error state with the "重新加载" button; false gives the message state with
        // the spinner and the start button hidden.
        if (isShowTryButton) {
            showErrorState(message);
        } else {
            showMessageState(message);
        }
    }

    /**
     * 获取直播预览播放信息
     */
    private void getRYDeviceInfo() {
        // Each call, including each retry, stores its subscription in deviceSubscription,
        // replacing the previous one.
        deviceSubscription = DeviceManager.getInstance().getRYDeviceInfo(serialNumber).subscribe(this::onDeviceInfoLoaded, this::onDeviceInfoFailed);
    }

    /**
     * 获取直播预览播放信息成功
     */
    private void onDeviceInfoLoaded(RestCodeResponse response) {
        // Only code 200 with non-null data counts as success; any other code, or null data, shows
        // the same offline message as a failed request.
        if (response.getCode() == 200 && response.getData() != null) { // 获取成功
            // The cast assumes the response data is a CameraDeviceEntry.
            CameraDeviceEntry entry = (CameraDeviceEntry) response.getData();
            availableSide = computeAvailableSide(entry.getGames());
            // -1 means no side is free, so the popup stays on the connect page with a retry button
            // instead of opening the choose page.
            if (availableSide == -1) {
                showConnectState(true, "设备正在被他人使用"); // 设备正在被他人使用
            } else {
                // Switches pages: hide the connect page, fill the options from availableSide, then
                // show the choose page.
                titleText.setText("选择开播的画面"); // 切换选择页面
                connectPageLayout.setVisibility(View.GONE);
                updateSideOptions(availableSide);
                choosePageLayout.setVisibility(View.VISIBLE);
            }
        } else {
            showConnectState(true, "设备已离线"); // 设备失联
        }
    }

    /**
     * 获取直播预览播放信息失败
     */
    private void onDeviceInfoFailed(Throwable throwable) {
        // A failed request is shown as an offline device, and the retry button appears so the user
        // can ask again.
        showConnectState(true, "设备已离线"); // 设备失联
    }

    /**
     * 取消连接
     */
    private void onCancelClick(View view) {
        // Unsubscribing first keeps a late reply from updating the views of a popup that has
        // already been dismissed.
        if (deviceSubscription != null) {
            deviceSubscription.unsubscribe();
        }
        dismiss();
    }

    /**
     * 重新连接
     */
    private void onRetryClick(View view) {
        // The 500 ms guard keeps a double tap from sending two device-info requests.
        if (AppUtils.isFastDoubleClick(500)) { // 防止重复点击
            return;
        }
        // Shows the spinner and hides the retry button while the new request runs.
        showConnectState(false, "正在连接设备");
        getRYDeviceInfo();
    }

    /**
     * 关闭弹框
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 切换到直播预览页面
     */
    private void onNextClick(View view) {
        if (selectedSide == -1) {
            ToastUtils.show("请选择开播的画面");
        } else {
            choosePageLayout.setVisibility(View.GONE);
            // Title from selectedSide: 3 gives "全场", 1 gives "左半场", and anything else gives "右半场";
            // for example, 2 yields "右半场画面预览".
            titleText.setText((selectedSide == 3 ? "全场" : selectedSide == 1 ? "左半场" : "右半场") + "画面预览");
            // The start button stays hidden until showPlayingState or showErrorState sets its
            // label and shows it.
            prePageStartButton.setVisibility(View.GONE);
            prePageLayout.setVisibility(View.VISIBLE);
            if (callback != null) { // 回调参数
                // Asks the host for a preview path for the chosen side. The page then waits for
                // updatePath or updateTipText.
                callback.loading(selectedSide);
            }
        }
    }

    /**
     * 选择全场
     */
    private void onFullOptionClick(View view) {
        // Disabled views do not fire click listeners, so each option handler runs only for rows
        // that updateSideOptions left enabled.
        selectedSide = 3;
        updateSelectionIcons();
    }

    /**
     * 选择左半场
     */
    private void onLeftOptionClick(View view) {
        selectedSide = 1;
        updateSelectionIcons();
    }

    /**
     * 选择右半场
     */
    private void onRightOptionClick(View view) {
        selectedSide = 2;
        updateSelectionIcons();
    }

    /**
     * 音量开关
     */
    private void onMuteClick(View view) {
        // Flips the icon and the flag together and then sends the new value, where true means
        // muted.
        if (muted) {
            prePageMuteIcon.setImageResource(R.drawable.icon_device_voice);
            muted = false;
        } else {
            prePageMuteIcon.setImageResource(R.drawable.icon_device_mute);
            muted = true;
        }
        if (callback != null) {
            callback.mute(muted);
        }
    }

    /**
     * 全屏
     */
    private void onFullScreenClick(View view) {
        // Pauses the local preview before handing over to full screen; the host can call onResume
        // to restart it.
        onPause();
        if (callback != null) {
            callback.full();
        }
    }

    /**
     * 关闭预览页面
     */
    private void onStopClick(View view) {
        // Uses the default fast-click interval of the no-argument overload.
        if (AppUtils.isFastDoubleClick()) { // 防止重复点击
            return;
        }
        // Stops playback, tells the host the preview was cancelled, then closes the popup, in that
        // order.
        stop();
        if (callback != null) {
            callback.cancel();
        }
        dismiss();
    }

    /**
     * 开始直播，或在播放失败时重新加载预览
     */
    private void onStartClick(View view) {
        if (AppUtils.isFastDoubleClick()) { // 防止重复点击
            return;
        }
        // The label decides the action. "重新加载", set by showErrorState, requests the path again;
        // any other label, such as "开始直播" from showPlayingState, starts the broadcast. Changing
        // either string here or in those methods breaks this branch.
        if (prePageStartButton.getText().toString().equals("重新加载")) {
            if (callback != null) {
                callback.loading(selectedSide);
            }
        } else {
            // Stops the preview before reporting start and dismissing, so the popup's player is
            // not left playing.
            stop();
            if (callback != null) {
                callback.start(selectedSide);
            }
            dismiss();
        }
    }

    /**
     * 根据半场占用情况计算可用的画面，-1:无，1:左侧，2:右侧，3:全场
     */
    private int computeAvailableSide(List<CameraDeviceSideEntry> gameList) {
        // An empty list gives 3. A single "左" entry gives 2, since the right half is free, and a
        // single "右" entry gives 1. A single entry with any other side, or two or more entries,
        // leaves -1.
        int side = -1;
        if (CollectionUtil.isEmpty(gameList)) { // 1个都没用
            side = 3;
        } else if (gameList.size() == 1) { // 占用1个
            CameraDeviceSideEntry s = gameList.get(0);
            if (s.side().equals("左")) { // 占用左侧
                side = 2;
            } else if (s.side().equals("右")) { // 占用右侧
                side = 1;
            }
        }
        return side;
    }

    /**
     * 更新画面选择
     *
     * @param availableSide 可用的画面，-1:无，1:左侧，2:右侧，3:全场
     */
    private void updateSideOptions(int availableSide) {
        // Takes the availableSide encoding. Any value other than 1 or 2, including 3 and the unset
        // 0, enables all three rows. -1 never arrives here because onDeviceInfoLoaded stops at it.
        if (availableSide == 1) { // 占用右侧 -> 左可用
            // With only the left half free, full and right are greyed out and show dis_check, and
            // only left is enabled.
            fullOption.setEnabled(false);
            fullOptionTitle.setTextColor(AppUtils.getColor(R.color.color_999999));
            fullOptionStatus.setText("半场被占用");
            fullOptionStatus.setTextColor(AppUtils.getColor(R.color.color_999999));
            fullOptionStatus.setBackgroundResource(R.drawable.shape_f7f7f7_4);
            fullOptionSelected.setImageResource(R.drawable.icon_device_dis_check);

            rightOption.setEnabled(false);
            rightOptionTitle.setTextColor(AppUtils.getColor(R.color.color_999999));
            rightOptionStatus.setText("正在直播中");
            rightOptionStatus.setTextColor(AppUtils.getColor(R.color.color_999999));
            rightOptionStatus.setBackgroundResource(R.drawable.shape_f7f7f7_4);
            rightOptionSelected.setImageResource(R.drawable.icon_device_dis_check);

            leftOption.setEnabled(true);
            leftOptionTitle.setTextColor(AppUtils.getColor(R.color.black_all));
            leftOptionStatus.setText("空闲");
            leftOptionStatus.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            leftOptionStatus.setBackgroundResource(R.drawable.shape_ffefe9_4);
            leftOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
        } else if (availableSide == 2) { // 占用左侧 -> 右可用
            // With only the right half free, full and left are greyed out and right alone is
            // enabled, mirroring the branch above.
            fullOption.setEnabled(false);
            fullOptionTitle.setTextColor(AppUtils.getColor(R.color.color_999999));
            fullOptionStatus.setText("半场被占用");
            fullOptionStatus.setTextColor(AppUtils.getColor(R.color.color_999999));
            fullOptionStatus.setBackgroundResource(R.drawable.shape_f7f7f7_4);
            fullOptionSelected.setImageResource(R.drawable.icon_device_dis_check);

            rightOption.setEnabled(true);
            rightOptionTitle.setTextColor(AppUtils.getColor(R.color.black_all));
            rightOptionStatus.setText("空闲");
            rightOptionStatus.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            rightOptionStatus.setBackgroundResource(R.drawable.shape_ffefe9_4);
            rightOptionSelected.setImageResource(R.drawable.icon_device_uncheck);

            leftOption.setEnabled(false);
            leftOptionTitle.setTextColor(AppUtils.getColor(R.color.color_999999));
            leftOptionStatus.setText("正在直播中");
            leftOptionStatus.setTextColor(AppUtils.getColor(R.color.color_999999));
            leftOptionStatus.setBackgroundResource(R.drawable.shape_f7f7f7_4);
            leftOptionSelected.setImageResource(R.drawable.icon_device_dis_check);
        } else { // 都可用
            // Every row is enabled and shows as free.
            fullOption.setEnabled(true);
            fullOptionTitle.setTextColor(AppUtils.getColor(R.color.black_all));
            fullOptionStatus.setText("空闲");
            fullOptionStatus.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            fullOptionStatus.setBackgroundResource(R.drawable.shape_ffefe9_4);
            fullOptionSelected.setImageResource(R.drawable.icon_device_uncheck);

            rightOption.setEnabled(true);
            rightOptionTitle.setTextColor(AppUtils.getColor(R.color.black_all));
            rightOptionStatus.setText("空闲");
            rightOptionStatus.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            rightOptionStatus.setBackgroundResource(R.drawable.shape_ffefe9_4);
            rightOptionSelected.setImageResource(R.drawable.icon_device_uncheck);

            leftOption.setEnabled(true);
            leftOptionTitle.setTextColor(AppUtils.getColor(R.color.black_all));
            leftOptionStatus.setText("空闲");
            leftOptionStatus.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            leftOptionStatus.setBackgroundResource(R.drawable.shape_ffefe9_4);
            leftOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
        }
    }

    /**
     * 连接状态
     */
    private void showConnectState(boolean error, String message) {
        // error=true hides the spinner, colours the message red and shows retry; error=false shows
        // the spinner, uses normal text colour and hides retry.
        connectLoadingIcon.setVisibility(error ? View.GONE : View.VISIBLE);
        connectMsgText.setText(message);
        connectMsgText.setTextColor(AppUtils.getColor(error ? R.color.color_FE4848 : R.color.text_black));
        connectTryButton.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    /**
     * 选择状态
     */
    private void updateSelectionIcons() {
        // The selected row gets the check icon. The other rows go back to uncheck, or keep
        // dis_check when availableSide made them unselectable. For example, availableSide 1 with
        // left selected leaves right and full on dis_check.
        if (selectedSide == 1) {
            leftOptionSelected.setImageResource(R.drawable.icon_device_check);
            if (availableSide == 1) {
                rightOptionSelected.setImageResource(R.drawable.icon_device_dis_check);
                fullOptionSelected.setImageResource(R.drawable.icon_device_dis_check);
            } else {
                rightOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
                fullOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
            }
        } else if (selectedSide == 2) {
            rightOptionSelected.setImageResource(R.drawable.icon_device_check);
            if (availableSide == 2) {
                leftOptionSelected.setImageResource(R.drawable.icon_device_dis_check);
                fullOptionSelected.setImageResource(R.drawable.icon_device_dis_check);
            } else {
                leftOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
                fullOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
            }
        } else { // 3
            // Full can only be tapped when every row is enabled, so both halves go back to
            // uncheck.
            fullOptionSelected.setImageResource(R.drawable.icon_device_check);
            leftOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
            rightOptionSelected.setImageResource(R.drawable.icon_device_uncheck);
        }
    }

    /**
     * 开始直播预览
     */
    private void startPreview() {
        // Does nothing if the player does not exist yet or the path is empty.
        if (livePlayer != null && StringUtil.isNotEmpty(previewPath)) {
            int ret = livePlayer.startPlay(previewPath);
            LogUtil.d(TAG, "startLivePlay : " + ret);
            // A return of 0 leaves the overlay as it is until the observer reports Playing or an
            // error. -2, -3 and -5 each get their own message, and any other nonzero code gets the
            // generic retry message.
            if (ret != 0) {
                showErrorState(ret == -2 ? "直播预览播放失败，播放参数不合法" :
                        ret == -3 ? "直播预览播放失败，播放操作被拒绝" :
                                ret == -5 ? "直播预览播放失败，鉴权失败" : "直播预览播放失败，请稍后重试"); // 播放失败
            }
        }
    }

    /**
     * 播放状态
     */
    private void showPlayingState() {
        // Shows the start button labelled for starting the broadcast, and the mute icon, only once
        // video is playing.
        prePageMsgLayout.setVisibility(View.GONE);
        prePageStartButton.setText("开始直播");
        prePageStartButton.setVisibility(View.VISIBLE);
        prePageMuteIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 提示语状态
     */
    private void showMessageState(String message) {
        // A waiting state: the message and spinner are shown, and start and mute are hidden, so
        // the user cannot start before playback.
        prePageMsgText.setText(message);
        prePageMsgLayout.setVisibility(View.VISIBLE);
        prePageLoadingIcon.setVisibility(View.VISIBLE);
        prePageStartButton.setVisibility(View.GONE);
        prePageMuteIcon.setVisibility(View.GONE);
    }

    /**
     * 播放错误状态
     */
    private void showErrorState(String message) {
        // The spinner is hidden and the button is relabelled "重新加载", which makes onStartClick
        // request the path again.
        prePageMsgText.setText(message);
        prePageMsgLayout.setVisibility(View.VISIBLE);
        prePageLoadingIcon.setVisibility(View.GONE);
        prePageStartButton.setText("重新加载");
        prePageStartButton.setVisibility(View.VISIBLE);
        prePageMuteIcon.setVisibility(View.GONE);
    }

    /**
     * 恢复播放视频
     */
    public void onResume() {
        // Public so the host can forward its lifecycle; the null check covers calls made before
        // onCreate.
        if (livePlayer != null) {
            livePlayer.resumeVideo();
        }
    }

    /**
     * 暂停播放视频
     */
    public void onPause() {
        if (livePlayer != null) {
            livePlayer.pauseVideo();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any playing preview when the popup is destroyed.
        stop();
    }
}
