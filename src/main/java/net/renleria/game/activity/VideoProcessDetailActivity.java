/*
 * Shows the progress of playback and highlight video processing for one match, then leaves for a
 * Flutter page. Once storage permission is granted, cleanInvalidVideos removes records whose files
 * are gone, starts the account request and queues SAVE_VIDEO. handleMessage then either checks the
 * single local video or joins the recorded segments into one playback file. Both branches end in
 * syncPendingRecords, which uploads unsynced live records first and then starts the SET_PROGRESS
 * poll. That poll starts VideoProcessService once and fills the circle as the pending list
 * shrinks. When the list is empty, the poll stops the service and either exits or shows the enter
 * button.
 */
package net.renleria.game.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.alsafen.liveplus.util.SafeHandler;

import com.draleren.light.librxffmpeg.FFmpegFunCallback;
import com.draleren.light.librxffmpeg.FFmpegFunc;

import com.lxj.xpopup.XPopup;
import com.annimon.stream.Stream;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.common.BaseActivity;
import net.renleria.db.GameLiveRecord;
import net.renleria.db.GameVideoRecord;
import net.renleria.game.model.RefreshEvent;
import net.renleria.game.model.TxAccount;
import net.renleria.game.task.VideoProcessService;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;
import net.renleria.view.CustomCircleProgress;

import org.greenrobot.eventbus.EventBus;

import app.common.api.service.PopUpApiService;
import cn.alsafen.liveplus.util.LogUtil;
import shared.core.util.DateUtils;
import app.common.media.FileUtils;
import app.common.live.task.LiveRecordUploader;
import app.core.manager.VideoPublishManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import support.common.util.NetworkSpeedMonitor;
import app.common.util.PathUtils;
import support.common.util.SpeedCalculator;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.PermissionHelper;
import support.common.dao.GameLiveRecordDao;
import support.common.dao.VideoRecordDao;

/**
 * Also serves as the Handler.Callback whose handleMessage switches on the SET_PROGRESS, SAVE_VIDEO
 * and NETWORK_SPEED codes; speedMonitor receives the same handler, so its speed reports arrive
 * here too.
 */
public class VideoProcessDetailActivity extends BaseActivity implements Handler.Callback {

    @BindView(R.id.process_detail_ll_networkSpeed)
    public LinearLayout processDetailLlNetworkSpeed;
    @BindView(R.id.process_detail_tv_networkSpeed)
    public TextView processDetailTvNetworkSpeed;
    @BindView(R.id.process_detail_tv_playback)
    public TextView processDetailTvPlayback;
    @BindView(R.id.process_detail_tv_camera)
    public TextView processDetailTvCamera;
    @BindView(R.id.process_detail_tv_enter)
    public TextView processDetailTvEnter;
    @BindView(R.id.mCustomCircleProgress)
    public CustomCircleProgress mCustomCircleProgress;

    /**
     * Read from the "matchId" extra with -1 as the default; every DAO query, the joined file name
     * and the competition panel request use it.
     */
    private Long matchId;
    /**
     * Null until onTxAccountLoaded sees a 200 response with data; it is passed as it stands to
     * VideoProcessService on the first progress poll.
     */
    private TxAccount txAccount;
    private NetworkSpeedMonitor speedMonitor;
    private static final int SET_PROGRESS = 52;
    private static final int SAVE_VIDEO = 54;
    private static final int NETWORK_SPEED = 101010;
    /**
     * 进度刷新的次数
     */
    private int processCount = 0;
    /**
     * Stays "0" unless the account response supplies a value, and goes to the processing service
     * together with txAccount.
     */
    private String highlightUploadClass = "0";
    /**
     * Gets one file '<path>' line per segment; for example, segments a.mp4 and b.mp4 give "file
     * 'a.mp4'\nfile 'b.mp4'\n". If it is still empty after collection, nothing is joined.
     */
    private String joinScript = "";

    private List<String> videoPaths = new ArrayList<>();
    private List<GameVideoRecord> invalidRecords = new ArrayList<>();
    /**
     * Starts at 1, so showNoSegments draws a full circle of 1 out of 1. The first non-empty poll
     * replaces it with the pending count, and completion sets it back to 1.
     */
    private int totalCount = 1;

    /**
     * Only showNoSegments sets this, and onBackPressed ignores the back key until it does.
     */
    private boolean canExit = false;
    /**
     * Becomes true once any poll sees pending records; at completion it decides between leaving
     * automatically and showing the enter button.
     */
    private boolean processing = false;

    /**
     * When SAVE_VIDEO fires, this selects handleLocalVideo over joinPlaybackVideos; it is also
     * handed to the processing service.
     */
    private boolean localMode = false;
    private String videoPath;
    /**
     * Decides where the page goes on exit: true sends a stop event to Flutter, false opens the
     * competition panel page.
     */
    private boolean stopMode = false;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Keeps the screen awake for as long as this window is shown, through every poll cycle.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The monitor reports through handler, where NETWORK_SPEED messages update the speed row;
        // onDestroy stops the timer started here.
        speedMonitor = new NetworkSpeedMonitor(this, new SpeedCalculator(), handler);
        speedMonitor.startSpeedTimer();

        if (getIntent() != null) {
            matchId = getIntent().getLongExtra("matchId", -1);
            videoPath = getIntent().getStringExtra("path");
            localMode = getIntent().getBooleanExtra("local", false);
            stopMode = getIntent().getBooleanExtra("isStop", false);
            // Without a matchId extra nothing further starts: no cleanup, no SAVE_VIDEO and
            // therefore no progress polling.
            if (matchId != -1) {
                LogUtil.e("zzz", "matchId=" + matchId);
                try {
                    PermissionHelper.getInstance().requestPermission(VideoProcessDetailActivity.this, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted(boolean allGranted) {
                            if (allGranted) {
                                // Cleanup runs one second later, and only when every requested
                                // storage permission is granted; otherwise the only result is a
                                // hint toast.
                                handler.postDelayed(() -> cleanInvalidVideos(), 1000);
                            } else {
                                ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermissions, boolean permanentlyDenied) {

                        }
                    }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                } catch (Exception e) {
                    LogUtil.e("zzz", "处理无效视频异常=" + e.toString());
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadTxAccount() {
        // The response arrives through onTxAccountLoaded whenever it comes back;
        // startProcessService uses whatever values are set by the time of the first poll.
        PopUpApiService.getInstance().getTxAccount().subscribe(restCodeResponse -> onTxAccountLoaded(restCodeResponse), Throwable::printStackTrace);
    }

    private void onTxAccountLoaded(RestCodeResponse restCodeResponse) {
        // Any other code, or a null body, leaves both fields unchanged; request errors are only
        // printed.
        if (restCodeResponse.getCode() == 200 && restCodeResponse.getData() != null) {
            highlightUploadClass = ((TxAccount) restCodeResponse.getData()).getBallGameHighlightUploadClass();

            txAccount = (TxAccount) restCodeResponse.getData();
        }
    }

    private void cleanInvalidVideos() {
        //0.删除无效的视频记录
        VideoRecordDao.deleteInvalidRecord(matchId);
        //1.处理被删除的视频
        invalidRecords.clear();
        // These are the records left after the DAO cleanup; any whose file no longer exists on
        // disk are collected and deleted from the database in one call.
        List<GameVideoRecord> records = VideoRecordDao.queryVideoByMatchId(matchId);
        if (!CollectionUtil.isEmpty(records)) {
            LogUtil.e("zzz", "records = " + GsonUtil.toJson(records));
            for (GameVideoRecord record : records) {
                if (!new File(record.getPath()).exists()) {
                    //本地删除的视频
                    invalidRecords.add(record);
                }
            }
            if (!CollectionUtil.isEmpty(invalidRecords)) {
                VideoRecordDao.deleteNotExistsVideoRecord(invalidRecords);
            }
        } else {
            LogUtil.e("zzz", "records = null");
        }
        // Runs on both branches, so an empty record list still reaches SAVE_VIDEO and, from there,
        // the no-segments path.
        loadTxAccount();
        showLoading();
        // SAVE_VIDEO runs 1500 ms later, while the loading view stays up, and branches on
        // localMode.
        handler.sendEmptyMessageDelayed(SAVE_VIDEO, 1500);
    }

    @Override

    public Handler createHandler() {
        return new SafeHandler<VideoProcessDetailActivity>(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            case SET_PROGRESS:
                // Re-queues itself before updating, so the poll repeats every 2000 ms. Queuing
                // first lets updateProcessProgress remove this very message when the pending list
                // is empty, which ends the loop.
                handler.sendEmptyMessageDelayed(SET_PROGRESS, 2000);
                updateProcessProgress();
                // Incremented after the update, so only the first poll sees 0; that poll alone
                // sets totalCount and starts the service.
                processCount++;
                break;
            case SAVE_VIDEO:
                if (localMode) {
                    handleLocalVideo();
                } else {
                    joinPlaybackVideos();
                }
                break;
            case NETWORK_SPEED:
                // obj must be a boxed Float, and the value is truncated: for example, 12.7f is
                // shown as 12.
                long speed = (long) (float) message.obj;
                // Zero or negative readings leave the row as it is, hidden until the first
                // positive value arrives.
                if (speed > 0) {
                    processDetailTvNetworkSpeed.setText(StringUtil.getStringId(R.string.current_network_speed, speed));
                    processDetailLlNetworkSpeed.setVisibility(View.VISIBLE);
                }
                break;
        }
        return false;
    }

    /**
     * Continues local mode: nothing is joined here, so only the loading state is cleared before
     * syncing.
     */
    private void recheckUnsynced() {
        dismissLoading();
        syncPendingRecords();
    }

    /**
     * Handles the single finished segment: that file already is the playback, so it is reported as
     * saved without a join.
     */
    private void onPlaybackSaved() {
        dismissLoading();
        processDetailTvPlayback.setText("回放视频已保存");
        syncPendingRecords();
    }

    /**
     * 同步待处理的视频记录
     */
    private void syncPendingRecords() {
        // Every path ends in a SET_PROGRESS poll, either directly when nothing is unsynced or from
        // either upload callback, so a failed upload still leads on to processing.
        List<GameLiveRecord> unSyncData = GameLiveRecordDao.queryUnSyncLiveRecord(matchId);
        if (!CollectionUtil.isEmpty(unSyncData)) {
            showLoading();
            uploadUnSynced(unSyncData);
        } else {
            LogUtil.e("zzz", "更新待处理视频列表");
            handler.sendEmptyMessage(SET_PROGRESS);
        }
    }

    private void updateProcessProgress() {
        // Progress counts down from the first snapshot: with 5 pending at the first poll and 3
        // pending now, the circle shows 2 of 5.
        List<GameLiveRecord> pending = GameLiveRecordDao.queryPendingLiveRecord(matchId);
        if (!CollectionUtil.isEmpty(pending)) {
            processing = true;
            if (processCount == 0) {
                totalCount = pending.size();
                mCustomCircleProgress.setMax(pending.size());
                // Started only on the first poll that finds pending work; later polls only read
                // the database.
                VideoProcessService.startProcessService(VideoProcessDetailActivity.this, matchId, highlightUploadClass, txAccount, localMode);
            }
            processDetailTvCamera.setText("高光视频处理中...");
            mCustomCircleProgress.setCurrent(totalCount - pending.size());
        } else {
            // Nothing is pending, so the circle is filled, polling stops, the publish task stops,
            // and the service stops if it is still running.
            mCustomCircleProgress.setMax(totalCount);
            mCustomCircleProgress.setCurrent(totalCount);
            totalCount = 1;
            processDetailTvCamera.setText("高光视频处理完成");
            handler.removeMessages(SET_PROGRESS);
            VideoPublishManager.getInstance().stopTask();

            if (AppUtils.isServiceRunning(VideoProcessDetailActivity.this, VideoProcessService.class.getName())) {
                VideoProcessService.stopProcessService(VideoProcessDetailActivity.this);
            }

            // If no poll ever saw pending work, the page stays open and the enter button is the
            // way out. Otherwise it leaves on its own one second after the toast and the refresh
            // event.
            if (processing) {
                ToastUtils.show("高光视频处理完成");
                EventBus.getDefault().post(new RefreshEvent());

                handler.postDelayed(() -> exitProcessPage(), 1000);
            } else {
                processDetailTvEnter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * onCompleted and onError both clear the loading state and start polling, so unsynced items
     * never hold back highlight processing.
     */
    private void uploadUnSynced(List<GameLiveRecord> unSyncData) {
        LogUtil.e("zzz", "先上传未同步的计统项");
        LiveRecordUploader.getInstance().multiUpload(unSyncData, new LiveRecordUploader.UploadCallback() {
            @Override
            public void onCompleted() {
                dismissLoading();
                handler.sendEmptyMessage(SET_PROGRESS);
            }

            @Override
            public void onError() {
                dismissLoading();
                handler.sendEmptyMessage(SET_PROGRESS);
            }
        });
    }

    @OnClick({R.id.process_detail_tv_enter})
    public void onViewClick() {
        // Posts a refresh before leaving; the navigation that follows is the same as in
        // exitProcessPage.
        EventBus.getDefault().post(new RefreshEvent());
        if (stopMode) {
            LogUtil.e("zzz", "关闭视频处理页面");
            Map<Object, Object> map = new HashMap<>();
            map.put("page", "BallGameMatchTransitionV2");
            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ball_game_match_live_stop", map);
        } else {
            Map<String, Object> requestMap = new HashMap<String, Object>();
            requestMap.put("matchId", String.valueOf(matchId));
            RenleriaApplication.getInstance().flutterManager.startFlutterPage("CompetitionPanel", requestMap);
        }
        finish();
    }

    /**
     * Same exit as the enter button but without a refresh event, because updateProcessProgress
     * posts one just before scheduling this.
     */
    private void exitProcessPage() {
        if (stopMode) {
            LogUtil.e("zzz", "关闭视频处理页面");
            Map<Object, Object> map = new HashMap<>();
            map.put("page", "BallGameMatchTransitionV2");
            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ball_game_match_live_stop", map);
        } else {
            Map<String, Object> requestMap = new HashMap<String, Object>();
            requestMap.put("matchId", String.valueOf(matchId));
            RenleriaApplication.getInstance().flutterManager.startFlutterPage("CompetitionPanel", requestMap);
        }
        finish();
    }

    private void handleLocalVideo() {
        // The playback row is hidden since local mode has nothing to join; only the record for
        // this exact path is looked up.
        processDetailTvPlayback.setVisibility(View.GONE);
        processDetailTvCamera.setText("高光视频等待处理");
        GameVideoRecord videoRecord = VideoRecordDao.queryVideoByMatchIdAndPath(matchId, videoPath);
        if (videoRecord != null) {
            handler.postDelayed(() -> recheckUnsynced(), 1000);
        } else {
            LogUtil.e("zzz", "未找到本地视频");
            showNoSegments();
        }
    }

    private void joinPlaybackVideos() {
        processDetailTvPlayback.setText("回放视频处理中");
        processDetailTvCamera.setText("高光视频等待处理");
        //从数据库中查询已经生成的回放视频
        List<GameVideoRecord> videoRecords = VideoRecordDao.queryVideoByMatchId(matchId);

        if (!CollectionUtil.isEmpty(videoRecords)) {
            LogUtil.d("zzz", "videoRecords.size() == " + videoRecords.size());

            // A single record needs no join. It counts only if it is marked finished and its file
            // still exists, and in either case the method returns here.
            if (videoRecords.size() == 1) {
                if (videoRecords.get(0).getFinished() != null && videoRecords.get(0).getFinished() && new File(videoRecords.get(0).getPath()).exists()) {
                    handler.postDelayed(() -> onPlaybackSaved(), 1200);
                } else {
                    showErrorDialog("暂无有效的回放");
                    showNoSegments();
                }
                return;
            } else {

                // Joining needs every segment on disk; one missing file cancels the whole join.
                boolean exists = true;
                for (GameVideoRecord record : videoRecords) {
                    if (!new File(record.getPath()).exists()) {
                        exists = false;
                    }
                }
                if (exists) {
                    // Segments are added in the order the DAO returns them, and that order becomes
                    // their order in the joined file.
                    Stream.of(videoRecords).forEach(gameVideoRecord -> {
                        videoPaths.add(gameVideoRecord.getPath());
                        joinScript += "file '" + gameVideoRecord.getPath() + "'\n";
                    });
                } else {
                    showNoSegments();
                    return;
                }
            }
        } else {
            // With no records, execution continues after the dialog to the empty-script check
            // below, whose else branch only clears the loading state.
            showErrorDialog("暂未找到可用的回放");
            showNoSegments();
        }


        if (StringUtil.isNotEmpty(joinScript)) {
            LogUtil.e("zzz", "join str=" + joinScript);
            String txtPath = FileUtils.getVideoListTxtPath("joint", "joint");
            LogUtil.e("zzz", "join txtPath=" + txtPath);
            // The list is written to a file because the join call takes a path. If the write
            // fails, the join is skipped but syncing still runs.
            boolean write = FileUtils.write(txtPath, joinScript);
            if (write) {
                // Example output name: matchId 42 gives playback_42_<current date>.mp4 in the
                // renleriaGameJoint record directory.
                String jointResultPath = PathUtils.getRecordFileDir("renleriaGameJoint"
                        , "playback_" + matchId + "_" + DateUtils.currentDate() + ".mp4");
                LogUtil.e("zzz", "join jointResultPath=" + jointResultPath);
                FFmpegFunc.getInstance().joint(txtPath, jointResultPath, new FFmpegFunCallback() {
                    @Override
                    public void success(String outputPath) {
                        // Registers the new file for media scanning and removes the temporary
                        // list, then waits 2000 ms before reporting the save and syncing.
                        FileUtils.mediaScan(outputPath);
                        FileUtils.delete(txtPath);
                        handler.postDelayed(() -> finishSave(), 2000);
                    }

                    private void finishSave() {
                        processDetailTvPlayback.setText("回放视频已保存至相册");
                        dismissLoading();
                        syncPendingRecords();
                    }

                    @Override
                    public void failed(String outputPath) {
                        // On failure or cancel, sync and polling still follow.
                        dismissLoading();
                        handler.post(() -> syncPendingRecords());
                    }

                    @Override
                    public void cancel() {
                        dismissLoading();
                        handler.post(() -> syncPendingRecords());
                    }
                });
            } else {
                dismissLoading();
                LogUtil.e("zzz", "write=false");
                syncPendingRecords();
            }
        } else {
            dismissLoading();
            LogUtil.e("zzz", "join str=空");
        }

    }

    /**
     * Final state when there is nothing to process: full circle, camera row hidden, playback row
     * in the accent colour, and the back key enabled.
     */
    private void showNoSegments() {
        LogUtil.e("zzz", "未找到分段视频");
        mCustomCircleProgress.setMax(totalCount);
        mCustomCircleProgress.setCurrent(totalCount);
        processDetailTvCamera.setVisibility(View.GONE);
        processDetailTvPlayback.setText("暂无待处理视频");
        processDetailTvPlayback.setTextColor(AppUtils.getColor(R.color.color_FF6221));
        dismissLoading();
        canExit = true;
    }

    /**
     * Touching outside or pressing back can't close this dialog, and both callbacks do nothing, so
     * only the confirm button closes it.
     */
    private void showErrorDialog(String msg) {

        new XPopup.Builder(VideoProcessDetailActivity.this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asConfirm("", msg + "\n如有疑问，请截取当前屏幕并联系客服反馈", "", "我知道了", () -> {
                }, () -> {
                }, true, R.layout.popup_center_impl_confirm)
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_process_detail;
    }

    /**
     * Leaves local mode off and path unset, so SAVE_VIDEO takes the join branch.
     */
    public static void start(Context context, Long matchId) {
        start(context, matchId, false);
    }

    public static void start(Context context, Long matchId, boolean isStop) {
        Intent intent = new Intent(context, VideoProcessDetailActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("isStop", isStop);
        context.startActivity(intent);
    }

    /**
     * The only entry point that sets local mode and the video path that handleLocalVideo looks up.
     */
    public static void start(Context context, Long matchId, boolean local, String path, boolean isStop) {
        Intent intent = new Intent(context, VideoProcessDetailActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("local", local);
        intent.putExtra("path", path);
        intent.putExtra("isStop", isStop);
        context.startActivity(intent);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Switches to full screen with hidden bars after the base listeners are set up.
        StatusBarUtil.setFullScreenState(this, true);

        StatusBarUtil.toggleHideBar(this);

    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored until showNoSegments sets canExit; normal completion leaves
        // through exitProcessPage instead.
        if (canExit) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the poll loop and every pending delayed step, so none of them touches this
            // page after it is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (speedMonitor != null) {
            speedMonitor.stopSpeedTimer();
        }
    }

}
