/*
 * Hosts a Flutter Boost page and bridges it to native screens through EventBus events and activity
 * results. Events received on the main thread start live-match recording, open a video picker,
 * begin TV casting or show language-restart and download-complete popups. Results from those
 * native screens come back through onActivityResult, which branches on the request code and either
 * starts the next native screen or posts a named event with a map of values to the Flutter side.
 * Two pieces of state link a request to its later result: castUrl, and the match arguments stored
 * in MatchVideoPicker before the picker opens.
 */
package net.renleria.woaomember;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import cn.alsafen.liveplus.activity.ConnectDeviceActivity;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.umeng.socialize.UMShareAPI;

import support.cast.player.TvCastManager;
import com.lxj.xpopup.XPopup;
import com.hjq.xtoast.XToast;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.download.CompletedEvent;
import net.renleria.download.MyDownloadActivity;
import net.renleria.game.activity.BallLiveActivity;
import net.renleria.game.activity.LocalPlaybackActivity;
import net.renleria.game.activity.LocalPlaybackProgressActivity;
import net.renleria.game.model.JumpBallLiveEvent;
import net.renleria.model.ConnectTVDeviceEvent;
import net.renleria.model.UpdateLanguageEvent;
import net.renleria.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.renleria.mvp.login.ThirdLoginManager;
import cn.alsafen.liveplus.util.LogUtil;
import app.common.media.FileUtils;
import net.renleria.util.PermissionHelper;
import app.common.upload.LoadingDialogHelper;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import shared.core.util.MainHandler;
import app.core.util.PreferenceUtils;
import net.renleria.util.StringUtil;
import app.common.video.upload.MatchVideoPicker;
import net.renleria.view.CustomProgressDialog;
import app.common.widget.download.DownloadCountManager;
import app.common.widget.picker.MediaPicker;

public class CustomFlutterActivity extends FlutterBoostActivity {
    /**
     * Created once in onCreate and never cancelable by the user; onActivityResult shows and
     * dismisses it through the upload loading callbacks.
     */
    private CustomProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(AppUtils.getColor(R.color.colorWhite));
        AppManager.getAppManager().addActivity(this);
        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice; onDestroy removes the registration with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(CustomFlutterActivity.this);
        }
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(this, false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(CustomFlutterActivity.this);
        }
    }

    /**
     * Time of the last jump event that was acted on. Rejected events do not update it.
     */
    private long lastJumpTime = 0L;
    private static final long JUMP_DEBOUNCE_MS = 200L;
    /**
     * 跳转到开启比赛页面
     * @param event 比赛的 event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpBallLiveEvent(JumpBallLiveEvent event) {
        if (event == null) return;
        long now = System.currentTimeMillis();
        // Debounce: with lastJumpTime at 1000 ms, an event at 1150 is dropped because 150 < 200,
        // and one at 1250 is handled and becomes the new reference time.
        if (now - lastJumpTime < JUMP_DEBOUNCE_MS) return;
        lastJumpTime = now;
        LogUtil.e("zzz", "event=" + event.toString());
        // 直播比赛
        if (TextUtils.equals(event.getVideoModel(), "0")) {
            // Only a videoModel of exactly "0" takes the live path; any other value, including
            // null, goes to the video picker branch.
            startBallLiveWithPermission(event.getMatchId(), event.getPath(), event.getScene(), event.getRecordModel(),
                    event.getMatchState(), event.getMatchName(), event.getBroadcast(), event.getTime(), event.getLocale());
        }
        // 回放视频（独立视频，非直播比赛）
        else{
            // These arguments are kept as state in MatchVideoPicker and read back in
            // onActivityResult when the picker returns with MediaPicker.REQUEST_CODE_VIDEO, so
            // they must be set before the picker opens.
            MatchVideoPicker.getInstance().setBallMatchArgument(event.getMatchId(), event.getPath(), event.getScene(), event.getGameId(),
                    event.getShareMemberId(), event.getRecordModel(), event.getBitrateLimit(), event.getFileSizeLimit());
            // 从相册获取一个视频
            MatchVideoPicker.getInstance().openMatisse(CustomFlutterActivity.this, 1, true);
        }
    }

    /**
     * 启动开球直播（带权限校验）
     */
    private void startBallLiveWithPermission(long matchId, String path,
                                             String scene, String recordModel,
                                             int matchState, String matchName,
                                             String broadcast, String time,
                                             String locale) {
        // Storage, camera and microphone are all requested together, and the live screen opens
        // only when every one is granted.
        String[] permissionArray = new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        PermissionHelper.getInstance().requestPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                // If any permission is missing, only a hint toast is shown and no screen starts.
                if (allGranted) {
                    // A broadcast value of "1" selects the start overload that also takes match
                    // state, name, time and locale; any other value passes only the core match
                    // arguments. In both cases recordModel is parsed to an int.
                    if (TextUtils.equals(broadcast, "1")) {
                        BallLiveActivity.start(CustomFlutterActivity.this, matchId, path, scene, Integer.parseInt(recordModel),
                            matchState, matchName, time, locale);
                    } else {
                        BallLiveActivity.start(CustomFlutterActivity.this, matchId, path, scene, Integer.parseInt(recordModel));
                    }
                } else {
                    ToastUtils.show(R.string.renleria_permission_granted_hint);
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
            }
        }, permissionArray);
    }

    /**
     * Written when a connect-device event arrives and read when request 0x232f returns, so the URL
     * that gets cast is the one from the most recent event.
     */
    private String castUrl;
    @Subscribe(threadMode = ThreadMode.MAIN)       // 指定在主线程中执行方法
    public void onConnectTVDeviceEvent(ConnectTVDeviceEvent event) {
        if (event == null) return;

        // An empty or missing URL ignores the event, so no device screen opens.
        if (StringUtil.isNotEmpty(event.getUrl())) {

            castUrl = event.getUrl();
            ConnectDeviceActivity.startConnectDeviceActivityForResult(CustomFlutterActivity.this, 0x232f);

        }
    }


    /**
     * Lets the anonymous callback in onActivityResult reach the dialog. The result is non-null
     * once onCreate has run.
     */
    public static CustomProgressDialog getLoadingDialog(CustomFlutterActivity customFlutterActivity) {
        return customFlutterActivity.loadingDialog;
    }


    /**
     * 更改完语言
     * 需要重启App
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLanguageEvent(UpdateLanguageEvent event) {
        if (event == null) return;
        // The confirm popup cannot be closed by tapping outside or pressing back. Only the confirm
        // action restarts the app; the cancel action does nothing.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm("温馨提示", "切换语言需重启App", "", "我知道了", () -> {
                    restartAppDelayed();
                }, () -> {
                }, true, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Called from restartAppDelayed, which posts it to the main handler 500 ms after the user
     * confirms the language change.
     */
    private void restartApp() {
        AppUtils.restartApp(CustomFlutterActivity.this);
    }

    /**
     * 延迟重启
     */
    private void restartAppDelayed() {
        //延迟 500 毫秒后重启
        MainHandler.postDelayed(() -> restartApp(), 500L);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletedEvent(CompletedEvent event) {
        // The download count is refreshed for every completed event, even a null one; only the
        // popup below depends on the event's contents.
        if (event != null) {
            LogUtil.e("zzz", "下载视频完成通知, event=" + event.toString());
        }

        //更新顶部界面下载完成的数量
        DownloadCountManager.getImpl().updateCount(this);

        // The bottom popup appears only when the download came from one of the three listed
        // sources, and is offset 80 dp up from the bottom edge.
        if (event != null && StringUtil.isNotEmpty(event.getFrom()) && (TextUtils.equals(event.getFrom(), "career_video_player") || TextUtils.equals(event.getFrom(), "miniMatch") || TextUtils.equals(event.getFrom(), "userHome"))) {
            //下载完成后弹框
            XToast.with(getActivity())
                    .setContentView(R.layout.layout_download_complete_window)
                    .setAnimStyle(R.style.IOSAnimStyle)
                    .setGravity(Gravity.BOTTOM)
                    .setYOffset(DisplayUtil.dip2px(CustomFlutterActivity.this, 80.0F))
                    .setOnClickListener(R.id.completed_iv_dismiss, (popTip, view) -> popTip.cancel())
                    .setOnClickListener(R.id.completed_tv_go, (popTip, view) -> openDownloadPage(popTip, view))
                    .show();
        }
    }

    /**
     * Cancels the popup first, then opens the download list with the argument 1.
     */
    private void openDownloadPage(XToast popTip, View view) {
        popTip.cancel();
        // 跳转到下载界面
        MyDownloadActivity.startMyDownloadActivity(CustomFlutterActivity.this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share/login SDK and the upload loading helper receive every result before the
        // request-code dispatch below, so they see all codes, including the ones this class
        // handles itself.
        super.onActivityResult(requestCode, resultCode, data);
        //分享登录，需要回调这个里面的方法
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LoadingDialogHelper.getInstance().onActivityResult(this, requestCode, resultCode, data, new LoadingDialogHelper.LoadingCallback() {
            @Override
            public void onShow() {
                if (CustomFlutterActivity.getLoadingDialog(CustomFlutterActivity.this) != null) {
                    CustomFlutterActivity.getLoadingDialog(CustomFlutterActivity.this).setMessage("上传中");
                    CustomFlutterActivity.getLoadingDialog(CustomFlutterActivity.this).show();
                }
            }

            @Override
            public void onDismiss() {
                if (CustomFlutterActivity.getLoadingDialog(CustomFlutterActivity.this) != null) {
                    CustomFlutterActivity.getLoadingDialog(CustomFlutterActivity.this).dismiss();
                }
            }
        });
        // Each branch that returns to Flutter puts the current Flutter page name under "page" so
        // the Flutter side can route the event. Branches that read extras skip everything when
        // data is null.
        if (requestCode == 0x406) {
            // 获取到选择的联赛名称
            if (data != null) {
                String leagueName = data.getStringExtra("leagueNameResult");

                // The "event" key carries the manager's deviceName value.
                Map<Object, Object> stringHashMap = new HashMap<>();
                stringHashMap.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                stringHashMap.put("event", RenleriaApplication.getInstance().flutterManager.deviceName);
                stringHashMap.put("leagueName", leagueName);
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("get_league_name_form_native",
                        stringHashMap);
            }
        } else if (requestCode == 0x407) {
            if (data != null) {
                String subjectId = data.getStringExtra("RecordsBeanId");
                String subjectName = data.getStringExtra("RecordsBeanName");
                Map<Object, Object> stringHashMap = new HashMap<>();
                stringHashMap.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                stringHashMap.put("event", RenleriaApplication.getInstance().flutterManager.deviceName);
                stringHashMap.put("subjectId", subjectId);
                stringHashMap.put("subjectName", subjectName);
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("get_select_subject_form_native",
                        stringHashMap);
            }
        } else if (requestCode == MediaPicker.REQUEST_CODE_VIDEO) {
            // 获取视频地址
            if (data != null) {
                // Only the first selected path is used. An empty result list does nothing.
                List<String> strings = MediaPicker.obtainPathResult(data);
                if (!CollectionUtil.isEmpty(strings)) {
                    // 判断文件大小是否超出限定值
                    if (!FileUtils.isVideoLessThanGB(strings.get(0), MatchVideoPicker.fileSizeLimit)) {
                        ToastUtils.show("视频文件不得超过" + MatchVideoPicker.fileSizeLimit + "GB，\n当前视频文件过大，无法上传");
                        return;
                    }

                    // The bitrate check runs only after the size check passes, and it is skipped
                    // entirely when no bitrate can be read.
                    String videoBitrate = FileUtils.getVideoBitrate(strings.get(0));
                    // 判断视频码率是否超出限定值
                    if (StringUtil.isNotEmpty(videoBitrate)) {
                        LogUtil.e("zzz", "videoBitrate=" + videoBitrate);
                        LogUtil.e("zzz", "videoBitrate/1024=" + Integer.parseInt(videoBitrate) / 1024);
                        // The bitrate string is parsed and divided by 1024 with integer
                        // truncation. For example, "5242880" gives 5120, which is rejected when
                        // bitrateLimit is 5000.
                        if (Integer.parseInt(videoBitrate) / 1024 > MatchVideoPicker.bitrateLimit) {
                            ToastUtils.show("视频码率不得超过" + MatchVideoPicker.bitrateLimit + "kbps，\n当前视频码率过大，无法上传");
                            return;
                        }
                    }

                    // 回顾比赛有剪辑打点信息走这里，剪辑上传
                    if (StringUtil.isNotEmpty(MatchVideoPicker.recordModel) && MatchVideoPicker.recordModel.equals("0")) {
                        // A recordModel of "0" opens the clip-editing playback screen with the
                        // scene and game ID. Any other value, including empty, opens the progress
                        // upload screen, which receives only the match ID and the path.
                        LocalPlaybackActivity.start(CustomFlutterActivity.this, MatchVideoPicker.matchId, strings.get(0), MatchVideoPicker.scene, MatchVideoPicker.gameId);
                    } else {
                        LocalPlaybackProgressActivity.start(CustomFlutterActivity.this, Long.valueOf(MatchVideoPicker.matchId), strings.get(0));
                    }
                }
            }
        } else if (requestCode == 0x408) {
            // 手机登录区号
            if (data != null) {
                String name = data.getStringExtra("countryName");
                String code = data.getStringExtra("code");

                // Passes the chosen country name and dialing code back to Flutter. Either value
                // may be null if the extra is absent.
                Map<Object, Object> postData = new HashMap<>();
                postData.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                postData.put("name", name);
                postData.put("code", code);
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("phone_login_code_select",
                    postData);
            }
        } else if (requestCode == 0x409) {
            // 选择的位置
            if (data != null) {
                String locationName = data.getStringExtra("RESULT_LOCATION"); //展示位置

                // These initial values are overwritten just below; they only document the
                // defaults.
                String province = "0"; //省ID
                String city = "0"; //市ID
                String region = "0"; //区ID
                String pName = " "; //省
                String cName = " "; //市
                String rName = " "; //区

                // A missing ID extra becomes "0", so Flutter always receives a string for each ID.
                province = data.getStringExtra("choseProvinceId") == null ? "0" : data.getStringExtra("choseProvinceId");
                city = data.getStringExtra("choseCityId") == null ? "0" : data.getStringExtra("choseCityId");
                region = data.getStringExtra("choseDistrictId") == null ? "0" : data.getStringExtra("choseDistrictId");

                // A missing name extra becomes a single space rather than null. locationName is
                // passed through unchanged and may be null.
                pName = data.getStringExtra("choseProvince") == null ? " " : data.getStringExtra("choseProvince");
                cName = data.getStringExtra("choseCity") == null ? " " : data.getStringExtra("choseCity");
                rName = data.getStringExtra("choseDistrict") == null ? " " : data.getStringExtra("choseDistrict");

                Map<Object, Object> postData = new HashMap<>();
                postData.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
                postData.put("locationName", locationName);

                postData.put("provinceId", province);
                postData.put("cityId", city);
                postData.put("districtId", region);

                postData.put("province", pName);
                postData.put("city", cName);
                postData.put("district", rName);
                RenleriaApplication.getInstance().flutterManager.setEventToFlutter("open_location_Page",
                        postData);

            }
        } else if (requestCode == 0x401) {
            // 判断有没有开启通知权限，已开启返回1，没开启返回0
            boolean isOpenNotification = NotificationManagerCompat.from(CustomFlutterActivity.this).areNotificationsEnabled();
            // No extras are read here. Notification permission is queried fresh on return,
            // whatever the result code, and sent as "1" for enabled or "0" for disabled.
            Map<Object, Object> postData = new HashMap<>();
            postData.put("page", RenleriaApplication.getInstance().flutterManager.pageName);
            postData.put("open", isOpenNotification ? "1" : "0");
            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("request_notify_authority", postData);
        } else if (requestCode == 0x232f) {

            // Casts the URL stored by onConnectTVDeviceEvent once the device screen returns.
            TvCastManager.getInstance().playOnTv(castUrl);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("zzz", "CustomFlutterActivity onResume");
        //判断微信授权是否来自个人中心
        if (ThirdLoginManager.getInstance().loginType == 10 && StringUtil.isNotEmpty(PreferenceUtils.getString("weChatCode"))){
            // Runs only when loginType is 10 and a stored WeChat code exists. The code is read for
            // the request before it is removed below.
            ThirdLoginManager.getInstance().showLoading(this);
            ThirdLoginManager.getInstance().getWeChatUserInfo(this, PreferenceUtils.getString("weChatCode"), 4,  () -> {
                ThirdLoginManager.getInstance().dismissDialog();
            });
            // Resetting loginType and removing the stored code keeps later resumes from repeating
            // the user-info request.
            ThirdLoginManager.getInstance().loginType = -1;
            PreferenceUtils.removeString("weChatCode");
        }
    }

    /**
     * Back is swallowed only while the Flutter page name equals "TeenagersModelStatus"; every
     * other page gets the default behavior.
     */
    @Override
    public void onBackPressed() {
        // 青少年模式中，禁止物理返回键
        if (StringUtil.isNotEmpty(RenleriaApplication.getInstance().flutterManager.pageName)
            && TextUtils.equals(RenleriaApplication.getInstance().flutterManager.pageName, "TeenagersModelStatus")) {
            LogUtil.e("zzz", "禁止物理返回键");
        } else {
            super.onBackPressed();
        }
    }
}
