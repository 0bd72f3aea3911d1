/*
 * Drives court-corner calibration for one device and pushes the result to it. On open it asks the
 * device for its work mode over the device socket. Mode 0 goes straight to requesting court info
 * and the panorama picture. Any other mode first stops goal recognition for side 1, then side 2,
 * then switches to full-court mode before requesting them; this runs over the socket or, when
 * useDeviceSocket is "0", as DeviceManager REST commands. Socket replies arrive as RYDeviceEvent
 * on the main thread. Handler-posted runnables and the received flags catch missing replies.
 * Saving scales the four corners from CustomView and sends them, then waits for sm_court_config.
 */
package net.renleria.device.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.api.service.DeviceManager;
import app.core.manager.LoadingManager;
import cn.alsafen.liveplus.util.LogUtil;
import support.common.device.socket.DeviceSocketClient;
import net.renleria.util.CollectionUtil;
import net.renleria.util.BitmapUtil;
import net.renleria.util.GsonUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;

import cn.alsafen.liveplus.util.SafeHandler;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

import com.hjq.toast.ToastUtils;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.device.entry.BaseSocketResponse;
import net.renleria.device.entry.CameraModeConfigResponse;
import net.renleria.device.entry.DeviceCmdParam;
import net.renleria.device.entry.DeviceCourtInfoResponse;
import net.renleria.device.entry.DeviceSitePicResponse;
import net.renleria.device.entry.RYDeviceEvent;
import net.renleria.device.view.CustomView;
import net.renleria.device.view.DeviceTipPop;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 球场四角标定页面，标定结果同步到设备
 */
public class CourtActivity extends BaseActivity implements Handler.Callback {

    /**
     * Device serial from the intent; when empty, no request is sent and the page only offers to
     * close.
     */
    private String serialNumber;

    /**
     * Selects the stop-recognition path: exactly "0" uses the chained DeviceManager REST commands;
     * null, empty or any other value uses the socket commands.
     */
    private String useDeviceSocket;

    private CustomView courtView;

    private TextView saveButton;

    private LinearLayout tipLayout;

    /**
     * Last decoded panorama. Once non-null, refresh skips the mode query and only re-requests
     * court info and picture.
     */
    private Bitmap panoramaBitmap;

    /**
     * Wait in milliseconds for a camera-mode or save reply before the timeout runnable reports
     * failure.
     */
    public static final int TIMEOUT_MS = 10000;

    /**
     * Raw JSON of the latest sm_court_info data; null until one arrives. It reaches the view only
     * in updateCourtInfo, after a picture is drawn.
     */
    private String courtInfoJson;

    /**
     * Set by any sm_camera_mode event; read and cleared by onCameraModeTimeout.
     */
    private boolean cameraModeReceived = false;
    /**
     * Set by any sm_court_config event; read and cleared by onSaveTimeout.
     */
    private boolean saveReceived = false;
    /**
     * Side of the last socket stop-shoot request. The sm_stop_shoot handler uses it to pick the
     * next step: side 1 leads to side 2, side 2 leads to the full-court config.
     */
    private int gameSide = 1;

    @Override
    public int getLayoutId() {
        return R.layout.lp_activity_court;
    }

    @Override
    public Handler createHandler() {
        // Used only for postDelayed timeouts; handleMessage consumes nothing.
        return new SafeHandler<>(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        serialNumber = getIntent().getStringExtra("serialNumber");
        useDeviceSocket = getIntent().getStringExtra("useDeviceSocket");
        findViewById(R.id.mIvBack).setOnClickListener(this::onBackClick);
        findViewById(R.id.mIvRefresh).setOnClickListener(this::onRefreshClick);
        saveButton = findViewById(R.id.mTvSave);
        saveButton.setOnClickListener(this::onSaveClick);
        // Stays disabled until the CustomView callback reports usable corners.
        saveButton.setEnabled(false);
        tipLayout = findViewById(R.id.mLlTip);
        tipLayout.setOnClickListener(this::onTipClick);
        showTipPopup();
        courtView = findViewById(R.id.mCustomView);
        courtView.setOnCallback(() -> enableSaveButton());
        if (StringUtil.isNotEmpty(serialNumber)){
            // This first request gets its timeout posted here.
            requestCameraMode();
            // Refresh and retry post their own timeout for each later camera-mode request.
            handler.postDelayed(() -> onCameraModeTimeout(), TIMEOUT_MS);
        }else{
            // Without a serial there is no device to address, so the confirm button finishes the
            // page.
            new XPopup.Builder(this)
                    .asConfirm("", "暂无设备序列号，请退出重试", "", "我知道了", this::finish, () -> {
                    }, true, R.layout.popup_center_impl_confirm)
                    .show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending timeout runnables so they cannot show dialogs or toasts after the page
            // is gone.
            handler.removeCallbacksAndMessages(null);
        }
        // releaseResources also unregisters; the check makes whichever runs second a no-op.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void start(Context context, String serialNumber, String useDeviceSocket) {
        Intent intent = new Intent(context, CourtActivity.class);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("useDeviceSocket", useDeviceSocket);
        context.startActivity(intent);
    }

    /**
     * 接收消息事件
     *
     * @param event 自定义事件类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRYDeviceEvent(RYDeviceEvent event) {
        // Replies with a role other than 0 are ignored in every branch, as are actions not listed
        // below.
        if (event == null) {
            return;
        }
        switch (event.getSocketMessageAction()) {
            case "sm_camera_mode"://获取工作模式
                // Set before the role check, so any mode reply at all stops the timeout from
                // reporting.
                cameraModeReceived = true;
                BaseSocketResponse modeResponse = event.getResponse();
                if (modeResponse.getRole() == 0) {
                    if (modeResponse.getCode() == 0 && modeResponse.getData() != null) {
                        // The generic data object is re-serialised to JSON and parsed into a typed
                        // config.
                        CameraModeConfigResponse config = GsonUtil.toDomain(GsonUtil.toJson(modeResponse.getData()), CameraModeConfigResponse.class);
                        if (config != null) {
                            int mode = config.getMode();
                            LogUtil.e("zzz", "获取工作模式成功，mode=" + mode);
                            // Only mode 0 can be calibrated directly; other modes must first have
                            // recognition stopped and be switched to full court.
                            if (mode == 0) {
                                requestCourtAndSitePic();
                            } else {
                                if (StringUtil.isNotEmpty(useDeviceSocket) &&
                                        TextUtils.equals(useDeviceSocket, "0")) {
                                    sendStopShootCmd();
                                } else {
                                    sendStopShootMode(1);
                                }
                            }
                        } else {
                            showRetryDialog("cameramode", "获取工作模式失败，请重试");
                            LoadingManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        showRetryDialog("cameramode", "获取工作模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_site_pic"://获取摄像头画面
                BaseSocketResponse picResponse = event.getResponse();
                if (picResponse.getRole() == 0) {
                    if (picResponse.getCode() == 0 && picResponse.getData() != null) {
                        DeviceSitePicResponse config = GsonUtil.toDomain(GsonUtil.toJson(picResponse.getData()), DeviceSitePicResponse.class);
                        if (config != null && StringUtil.isNotEmpty(config.getPanoramaBase64())) {
                            LogUtil.e("zzz", "获取摄像头画面成功");
                            // A null result means the base64 text could not be decoded into an
                            // image.
                            panoramaBitmap = BitmapUtil.base64ToBitmap(config.getPanoramaBase64());
                            if (panoramaBitmap != null) {
                                LoadingManager.getInstance().dismissDeviceLoadingPop();
                                courtView.updateBackgroundImage(panoramaBitmap);
                                // Posted so it runs after the view has taken the new background
                                // and has its measured width and height.
                                courtView.post(() -> updateCourtInfo());
                            } else {
                                showRetryDialog("sitepic", "图片转换异常，请重试");
                                LoadingManager.getInstance().dismissDeviceLoadingPop();
                            }
                        } else {
                            showRetryDialog("sitepic", "获取摄像头画面为半场画面，请重试");
                            LoadingManager.getInstance().dismissDeviceLoadingPop();
                        }
                    } else {
                        showRetryDialog("sitepic", "获取摄像头画面失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_court_info"://接收球场信息
                BaseSocketResponse courtResponse = event.getResponse();
                if (courtResponse.getRole() == 0 && courtResponse.getCode() == 0 && courtResponse.getData() != null) {
                    // Stored only; it is applied when the next picture arrives.
                    courtInfoJson = GsonUtil.toJson(courtResponse.getData());
                }
                break;
            case "sm_stop_shoot"://关闭进球识别模式
                BaseSocketResponse stopShootResponse = event.getResponse();
                if (stopShootResponse.getRole() == 0) {
                    if (stopShootResponse.getCode() == 0) {
                        // The side-1 reply triggers the side-2 stop; the side-2 reply triggers the
                        // switch to full-court mode.
                        if (gameSide == 1) {//后半场在切换到全场
                            sendStopShootMode(2);
                        } else {
                            sendFullCourtModeConfig();
                        }
                    } else {
                        showRetryDialog("stopshootrec", "关闭进球识别模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_mode_config"://设置主机当前场地模式
                BaseSocketResponse modeCfgResponse = event.getResponse();
                if (modeCfgResponse.getRole() == 0) {
                    if (modeCfgResponse.getCode() == 0) {
                        // After a successful switch, follows the same path as a device already in
                        // mode 0.
                        requestCourtAndSitePic();
                    } else {
                        showRetryDialog("cameramodeconfig", "切换到全场模式失败，请重试");
                        LoadingManager.getInstance().dismissDeviceLoadingPop();
                    }
                }
                break;
            case "sm_court_config"://球场配置同步
                saveReceived = true;
                BaseSocketResponse configResponse = event.getResponse();
                if (configResponse.getRole() == 0) {
                    // The loading popup closes on any role-0 reply, success or not; only success
                    // closes the page.
                    LoadingManager.getInstance().dismissDeviceLoadingPop();
                    if (configResponse.getCode() == 0) {
                        ToastUtils.show("保存成功");
                        finish();
                    } else {
                        ToastUtils.show("保存失败，请重试\n错误码：" + configResponse.getCode());
                    }
                }
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefreshClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // A picture means the mode is already settled, so only the picture is re-requested and no
        // timeout is posted. Otherwise the whole flow restarts from the mode query.
        if (panoramaBitmap != null) {
            LoadingManager.getInstance().showDeviceLoadingPop(this, "正在获取摄像头画面");
            requestCourtAndSitePic();
        } else {
            requestCameraMode();
            handler.postDelayed(() -> onCameraModeTimeout(), TIMEOUT_MS);
        }
    }

    private void onSaveClick(View view) {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        save();
    }

    private void save() {
        // All four corners must be present before any scaling is done.
        if (CollectionUtil.isEmpty(courtView.getPointLeftTop())
                || CollectionUtil.isEmpty(courtView.getPointRightTop())
                || CollectionUtil.isEmpty(courtView.getPointLeftBottom())
                || CollectionUtil.isEmpty(courtView.getPointRightBottom())) {
            ToastUtils.show("参数有误，请退出重试");
            return;
        }
        // Each x is multiplied by 8191/bgWidth and each y by 8191/bgHeight, so the background's
        // full size maps to 8191. With bgWidth 1000, x 500 becomes 4095.5. set writes the scaled
        // values into the lists returned by the getters.
        int bgWidth = courtView.getBgWidth();
        int bgHeight = courtView.getBgHeight();
        DeviceCourtInfoResponse infoResponse = new DeviceCourtInfoResponse();
        List<Float> pointLeftTop = courtView.getPointLeftTop();
        pointLeftTop.set(0, pointLeftTop.get(0) * 8191f / bgWidth);
        pointLeftTop.set(1, pointLeftTop.get(1) * 8191f / bgHeight);
        infoResponse.setLeftTop(pointLeftTop);
        List<Float> pointRightTop = courtView.getPointRightTop();
        pointRightTop.set(0, pointRightTop.get(0) * 8191f / bgWidth);
        pointRightTop.set(1, pointRightTop.get(1) * 8191f / bgHeight);
        infoResponse.setRightTop(pointRightTop);
        List<Float> pointLeftBottom = courtView.getPointLeftBottom();
        pointLeftBottom.set(0, pointLeftBottom.get(0) * 8191f / bgWidth);
        pointLeftBottom.set(1, pointLeftBottom.get(1) * 8191f / bgHeight);
        infoResponse.setLeftBottom(pointLeftBottom);
        List<Float> pointRightBottom = courtView.getPointRightBottom();
        pointRightBottom.set(0, pointRightBottom.get(0) * 8191f / bgWidth);
        pointRightBottom.set(1, pointRightBottom.get(1) * 8191f / bgHeight);
        infoResponse.setRightBottom(pointRightBottom);
        LoadingManager.getInstance().showDeviceLoadingPop(this, "正在同步配置到设备");
        // The reply arrives as sm_court_config. Its timeout is posted right after the send.
        DeviceSocketClient.send(7, "courtconfig", infoResponse);
        handler.postDelayed(() -> onSaveTimeout(), TIMEOUT_MS);
    }

    private void showTipPopup() {
        DeviceTipPop tipPop = new DeviceTipPop(this);
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .popupPosition(PopupPosition.Bottom)
                .atView(tipLayout)
                .asCustom(tipPop)
                .show();
    }

    /**
     * Confirm runs retryCommand with the given tag; cancel only closes the dialog.
     */
    private void showRetryDialog(String command, String msg) {
        new XPopup.Builder(this)
                .maxWidth((int) (XPopupUtils.getScreenWidth(this) * 0.5))
                .asConfirm("", msg, "取消", "重试", () -> {
                    retryCommand(command);
                }, () -> {

                }, false, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Maps a failure tag to the step to restart from. Only "cameramode" posts a new timeout.
     */
    private void retryCommand(String command) {
        switch (command) {
            case "cameramode":
                requestCameraMode();
                handler.postDelayed(() -> onCameraModeTimeout(), TIMEOUT_MS);
                break;
            case "sitepic":
                LoadingManager.getInstance().showDeviceLoadingPop(this, "正在获取摄像头画面");
                requestCourtAndSitePic();
                break;
            case "stopshootrec":
            // A failed mode switch also restarts from the side-1 stop, so both stops run again
            // before the switch.
            case "cameramodeconfig":
                LoadingManager.getInstance().showDeviceLoadingPop(this, "正在关闭进球识别模式");
                if (StringUtil.isNotEmpty(useDeviceSocket) &&
                        TextUtils.equals(useDeviceSocket, "0")) {
                    sendStopShootCmd();
                } else {
                    sendStopShootMode(1);
                }
                break;
        }
    }

    /**
     * Callers post the matching timeout themselves.
     */
    private void requestCameraMode() {
        LoadingManager.getInstance().showDeviceLoadingPop(this, "正在获取工作模式");
        DeviceSocketClient.send(23, "cameramode");
    }

    private void sendStopShootMode(int side) {
        LoadingManager.getInstance().updateMsg("正在关闭进球识别模式");
        // Recorded before sending so the sm_stop_shoot handler knows which side this reply belongs
        // to.
        gameSide = side;
        DeviceCmdParam.DeviceStopShootParam stopShootParam = new DeviceCmdParam.DeviceStopShootParam();
        stopShootParam.gameSide = side;
        DeviceSocketClient.send(26, "stopshootrec", stopShootParam);
    }

    /**
     * Passes the view's own measured size along with the stored court JSON.
     */
    private void updateCourtInfo() {
        int width = courtView.getWidth();
        int height = courtView.getHeight();
        courtView.setCourtInfo(width, height, courtInfoJson);
    }

    /**
     * Sets mode 0, the same value the mode check treats as ready for calibration.
     */
    private void sendFullCourtModeConfig() {
        LoadingManager.getInstance().updateMsg("正在切换到全场模式");
        CameraModeConfigResponse config = new CameraModeConfigResponse();
        config.setMode(0);
        DeviceSocketClient.send(22, "cameramodeconfig", config);
    }

    /**
     * Clears the shared recording flag before asking for court info and the picture; each reply is
     * handled separately by its own event case.
     */
    private void requestCourtAndSitePic() {
        RenleriaApplication.getInstance().flutterManager.isRecording = false;
        LoadingManager.getInstance().updateMsg("正在获取摄像头画面");
        DeviceSocketClient.send(15, "courtinfo");
        DeviceSocketClient.send(12, "sitepic");
    }

    /**
     * With no reply, offers a retry. Otherwise it only clears the flag for the next request.
     */
    private void onCameraModeTimeout() {
        if (!cameraModeReceived) {
            showRetryDialog("cameramode", "获取工作模式超时，请重试");
            LoadingManager.getInstance().dismissDeviceLoadingPop();
        } else {
            cameraModeReceived = false;
        }
    }

    /**
     * With no reply, closes loading and reports the timeout. Otherwise it clears the flag for the
     * next save.
     */
    private void onSaveTimeout() {
        if (!saveReceived) {
            LoadingManager.getInstance().dismissDeviceLoadingPop();
            ToastUtils.show("保存失败，已超时，请重试");
        } else {
            saveReceived = false;
        }
    }

    /**
     * REST variant of the chain: side-1 stop, then onStopShootCmdResult sends side-2, then
     * sendFullCourtModeCmd sends mode 0, then onModeConfigResult requests the picture. Each step
     * needs outer code 200, non-null data and inner code 0.
     */
    private void sendStopShootCmd() {
        LoadingManager.getInstance().updateMsg("正在关闭进球识别模式");
        DeviceCmdParam.DeviceStopShootParam stopShootParam = new DeviceCmdParam.DeviceStopShootParam();
        stopShootParam.gameSide = 1;
        DeviceCmdParam cmdParam = new DeviceCmdParam();
        cmdParam.serialNumber = serialNumber;
        cmdParam.cmd = "stopshootrec";
        cmdParam.paramDTO = stopShootParam;
        DeviceManager.getInstance().ryDeviceCmd(GsonUtil.toJson(cmdParam))
                .subscribe(
                        this::onStopShootCmdResult,
                        this::onStopShootCmdError);
    }

    private void onStopShootCmdResult(RestCodeResponse cmdResponse) {
        if (cmdResponse.getCode() == 200 && cmdResponse.getData() != null) {
            // The REST payload is read as a socket-style response to check the device's own code.
            BaseSocketResponse socketResponse = (BaseSocketResponse) cmdResponse.getData();
            if (socketResponse.getCode() == 0){
                DeviceCmdParam.DeviceStopShootParam stopShootParam = new DeviceCmdParam.DeviceStopShootParam();
                stopShootParam.gameSide = 2;
                DeviceCmdParam cmdParam = new DeviceCmdParam();
                cmdParam.serialNumber = serialNumber;
                cmdParam.cmd = "stopshootrec";
                cmdParam.paramDTO = stopShootParam;
                DeviceManager.getInstance().ryDeviceCmd(GsonUtil.toJson(cmdParam))
                        .subscribe(
                                this::sendFullCourtModeCmd,
                                this::onStopShootCmdError);
            }else {
                showRetryDialog("stopshootrec", "关闭进球识别模式失败，请重试");
                LoadingManager.getInstance().dismissDeviceLoadingPop();
            }
        } else {
            showRetryDialog("stopshootrec", "关闭进球识别模式失败，请重试");
            LoadingManager.getInstance().dismissDeviceLoadingPop();
        }
    }

    /**
     * Handles the side-2 stop result; on success it issues the mode-0 config command.
     */
    private void sendFullCourtModeCmd(RestCodeResponse cmdResponse) {
        if (cmdResponse.getCode() == 200 && cmdResponse.getData() != null) {
            BaseSocketResponse socketResponse = (BaseSocketResponse) cmdResponse.getData();
            if (socketResponse.getCode() == 0){
                LoadingManager.getInstance().updateMsg("正在切换到全场模式");
                DeviceCmdParam.DeviceModeConfigParam modeConfigParam = new DeviceCmdParam.DeviceModeConfigParam();
                modeConfigParam.mode = 0;
                DeviceCmdParam cmdParam = new DeviceCmdParam();
                cmdParam.serialNumber = serialNumber;
                cmdParam.cmd = "cameramodeconfig";
                cmdParam.paramDTO = modeConfigParam;
                DeviceManager.getInstance().ryDeviceCmd(GsonUtil.toJson(cmdParam))
                        .subscribe(
                                this::onModeConfigResult,
                                this::onSendFullCourtModeError);
            } else {
                showRetryDialog("stopshootrec", "关闭进球识别模式失败，请重试");
                LoadingManager.getInstance().dismissDeviceLoadingPop();
            }
        } else {
            showRetryDialog("stopshootrec", "关闭进球识别模式失败，请重试");
            LoadingManager.getInstance().dismissDeviceLoadingPop();
        }
    }

    /**
     * Shared error handler for both stop-shoot REST calls; retry restarts from side 1.
     */
    private void onStopShootCmdError(Throwable throwable) {
        showRetryDialog("stopshootrec", "关闭进球识别模式失败，请重试");
        LoadingManager.getInstance().dismissDeviceLoadingPop();
    }

    private void onModeConfigResult(RestCodeResponse cmdResponse) {
        if (cmdResponse.getCode() == 200 && cmdResponse.getData() != null) {
            BaseSocketResponse socketResponse = (BaseSocketResponse) cmdResponse.getData();
            if (socketResponse.getCode() == 0){
                requestCourtAndSitePic();
            }else {
                showRetryDialog("cameramodeconfig", "切换到全场模式失败，请重试");
                LoadingManager.getInstance().dismissDeviceLoadingPop();
            }
        } else {
            showRetryDialog("cameramodeconfig", "切换到全场模式失败，请重试");
            LoadingManager.getInstance().dismissDeviceLoadingPop();
        }
    }

    /**
     * Retry for this failure also restarts from the side-1 stop.
     */
    private void onSendFullCourtModeError(Throwable throwable) {
        showRetryDialog("cameramodeconfig", "切换到全场模式失败，请重试");
        LoadingManager.getInstance().dismissDeviceLoadingPop();
    }

    private void enableSaveButton() {
        saveButton.setEnabled(true);
        // Swaps the background as well, since enabling alone does not change it.
        saveButton.setBackgroundResource(R.drawable.shape_ff6221_4);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Repeats the unregister from onDestroy in case this runs first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returns false so no message counts as handled; timeouts use posted runnables instead.
        return false;
    }

    private void onTipClick(View view) {
        showTipPopup();
    }
}
