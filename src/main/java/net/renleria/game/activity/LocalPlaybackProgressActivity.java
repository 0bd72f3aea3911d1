/*
 * Uploads a match playback video and shows its progress. The launch extras choose the path. With
 * stopType -1 the given file is published as soon as the upload account arrives. With any other
 * value the activity asks for storage permission, prunes stale records, and looks up the match's
 * recorded segments. It then publishes a single finished segment directly, or first joins several
 * segments into one mp4 through FFmpeg. VideoPublishManager drives the seek bar; once a video URL
 * comes back, the file id is registered with the server, Flutter is notified and the screen
 * closes.
 */
package net.renleria.game.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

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
import net.renleria.db.GameVideoRecord;
import net.renleria.game.model.GameStartParam;
import net.renleria.game.model.GameUploadPlaybackParam;
import net.renleria.game.model.RefreshEvent;
import net.renleria.game.model.TxAccount;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import app.common.api.service.PopUpApiService;
import cn.alsafen.liveplus.util.LogUtil;
import shared.core.util.DateUtils;
import app.common.media.FileUtils;
import app.core.manager.VideoPublishManager;
import app.core.media.publish.PublishTypes;
import net.renleria.util.CollectionUtil;
import net.renleria.util.GsonUtil;
import app.common.util.PathUtils;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.PermissionHelper;
import support.common.dao.VideoRecordDao;

public class LocalPlaybackProgressActivity extends BaseActivity implements Handler.Callback {


    @BindView(R.id.mSeekBar)
    public SeekBar mSeekBar;
    @BindView(R.id.mTvPlaybackTips)
    public TextView mTvPlaybackTips;
    @BindView(R.id.mTvPlaybackTips2)
    public TextView mTvPlaybackTips2;
    @BindView(R.id.mTvProgress)
    public TextView mTvProgress;
    @BindView(R.id.mTvCancel)
    public TextView mTvCancel;
    /**
     * File to publish; it starts as the "path" extra and is later replaced by the single segment's
     * path or the joined result.
     */
    private String videoPath;
    /**
     * Set only from a non-empty account response, and fetchTxAccount goes no further without it,
     * so startPublish can rely on it being set.
     */
    private String uploadPlaybackClass;
    private long matchId;
    /**
     * Launch mode from the "stop" extra, defaulting to -1 when absent. -1 publishes videoPath
     * directly and also reports game start and, on abandon, game end. Other values go through
     * segment loading and joining. 0 also picks the CompetitionPanel page in notifyFlutterStop.
     */
    private int stopType = -1;
    /**
     * Holds only records whose files are missing, collected so they can be deleted in one call; it
     * is not the list that gets joined.
     */
    private List<GameVideoRecord> videoRecords = new ArrayList<>();
    /**
     * Join list in FFmpeg's concat line format, one "file 'path'" line per segment, appended in
     * query order.
     */
    private String jointListText = "";
    private List<String> jointPaths = new ArrayList<>();
    /**
     * When true, the cancel button simply exits instead of offering the abandon dialog.
     */
    private boolean noPlaybackFound = false;
    private TxAccount txAccount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_local_playback_progress;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Missing extras fall back to -1 for the id and stop mode and null for the path.
        if (getIntent() != null) {
            matchId = getIntent().getLongExtra("matchId", -1);
            videoPath = getIntent().getStringExtra("path");
            stopType = getIntent().getIntExtra("stop", -1);
        }
        // The bar is disabled so only upload progress moves it; the listener mirrors every change
        // into the percentage label.
        mSeekBar.setEnabled(false);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvProgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The listener is registered before fetchTxAccount, so it is already in place before any
        // publish can start.
        VideoPublishManager.getInstance().initTXPublishListener(this, new VideoPublishManager.PublishListener() {
            @Override
            public void onComplete(PublishTypes.PublishResult publishState) {
                // A result with a null videoUrl is ignored: no message is shown and the screen
                // stays open.
                if (publishState.videoUrl != null) {
                    //上传成功
                    RenleriaApplication.debugFlag = false;
                    Map<Object, Object> map = new HashMap<>();
                    RenleriaApplication.getInstance().flutterManager.setEventToFlutter("PlaybackUploadCallback", map);

                    // The returned fileId is sent to the server as the playback's openId.
                    uploadPlaybackFile(publishState.fileId);
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onProgress(int progress) {
                mSeekBar.setProgress(progress, true);
            }
        });


        fetchTxAccount();
    }

    /**
     * Loads the upload account. A 200 response carrying a non-empty upload class stores it and
     * starts either the direct publish or the permission, load and join chain. A 200 response with
     * an empty class does nothing and shows no toast. Other codes and errors show a retry toast.
     */
    private void fetchTxAccount() {
        showLoading();
        PopUpApiService.getInstance().getTxAccount().subscribe(response -> {
            dismissLoading();
            if (response.getCode() == 200 && response.getData() != null) {
                if (!StringUtil.isEmpty(response.getData().getUserUploadPlaybackClass())) {
                    uploadPlaybackClass = response.getData().getUserUploadPlaybackClass();
                    txAccount = response.getData();
                    if (stopType == -1) {
                        mTvPlaybackTips.setText("回放视频上传中");
                        startPublish(true);
                    } else {
                        mTvPlaybackTips.setText("回放视频处理中");
                        requestStoragePermission();
                    }
                }
            } else {
                ToastUtils.show("获取上传配置失败，请重试");
            }
        }, e -> {
            dismissLoading();
            ToastUtils.show("获取上传配置失败，请重试");
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public Handler createHandler() {
        // The handler calls back into this activity, so delayed messages arrive in handleMessage.
        return new SafeHandler<>(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // 54 is the message loadRecords sends one second later to start joining; returning false
        // marks it as not consumed.
        if (msg.what == 54) {
            joinRecordedVideos();
        }
        return false;
    }

    /**
     * Cleans the match's records before joining. Invalid records are deleted first. Then any
     * record whose file no longer exists is collected and removed. Finally the loading spinner is
     * shown and the join is scheduled one second later through message 54.
     */
    private void loadRecords() {
        VideoRecordDao.deleteInvalidRecord(matchId);
        videoRecords.clear();
        List<GameVideoRecord> records = VideoRecordDao.queryVideoByMatchId(matchId);
        if (!CollectionUtil.isEmpty(records)) {
            LogUtil.e("zzz", "records = " + GsonUtil.toJson(records));
            for (GameVideoRecord gameVideoRecord : records) {
                if (!new File(gameVideoRecord.getPath()).exists()) {
                    videoRecords.add(gameVideoRecord);
                }
            }
            if (!CollectionUtil.isEmpty(videoRecords)) {
                VideoRecordDao.deleteNotExistsVideoRecord(videoRecords);
            }
        } else {
            LogUtil.e("zzz", "records = null");
        }
        showLoading();
        handler.sendEmptyMessageDelayed(54, 1 * 1000);
    }

    /**
     * Re-queries the cleaned records and branches. None found shows an error dialog and the
     * no-segment state. Exactly one is published after a one-second delay, but only if it is
     * marked finished and its file exists; otherwise an error is shown. Two or more are joined
     * only if every file is still present.
     */
    private void joinRecordedVideos() {
        List<GameVideoRecord> records = VideoRecordDao.queryVideoByMatchId(matchId);
        if (CollectionUtil.isEmpty(records)) {
            showErrorDialog("暂未找到可用的回放");
            showNoSegmentFound();
        } else {
            LogUtil.d("zzz", "videoRecords.size() == " + records.size());
            if (records.size() == 1) {
                //如果只有一个视频，并且是完成的，就跳过合成视频
                if (records.get(0).getFinished() != null && records.get(0).getFinished() && new File(records.get(0).getPath()).exists()) {
                    //延迟1s开始上传
                    handler.postDelayed(() -> {
                        dismissLoading();
                        mTvPlaybackTips.setText("回放视频上传中");
                        videoPath = records.get(0).getPath();
                        startPublish(true);
                    }, 1000);
                } else {
                    dismissLoading();
                    showErrorDialog("暂无有效的回放");
                }
                return;
            } else {
                boolean allExist = true;
                // Every file is checked; a single missing one aborts the whole join rather than
                // producing a video with gaps.
                for (GameVideoRecord record : records) {
                    if (!new File(record.getPath()).exists()) {
                        allExist = false;
                    }
                }
                if (!allExist) {
                    //如果有遗漏片段，直接返回
                    showNoSegmentFound();
                    return;
                }
                Stream.of(records).forEach(record -> {
                    jointPaths.add(record.getPath());
                    // For example, records at /a/1.mp4 and /a/2.mp4 produce "file '/a/1.mp4'\nfile
                    // '/a/2.mp4'\n".
                    jointListText += "file '" + record.getPath() + "'\n";
                });
            }
        }

        // Only the several-segment branch reaches here with text; any other case just hides the
        // spinner.
        if (StringUtil.isNotEmpty(jointListText)) {
            LogUtil.e("zzz", "join str=" + jointListText);
            //把文件路径写入txt
            String joinTxtPath = FileUtils.getVideoListTxtPath("joint", "joint");
            LogUtil.e("zzz", "join txtPath=" + joinTxtPath);
            boolean write = FileUtils.write(joinTxtPath, jointListText);
            if (write) {
                //合成的视频路径
                String jointResultPath = PathUtils.getRecordFileDir("renleriaGameJoint",
                        "playback_" + matchId + "_" + DateUtils.currentDate() + ".mp4");
                LogUtil.e("zzz", "join jointResultPath=" + jointResultPath);
                FFmpegFunc.getInstance().joint(joinTxtPath, jointResultPath, new FFmpegFunCallback() {
                    @Override
                    public void success(String path) {
                        //视频合成完成后：通知媒体库扫描、删除txt文件
                        FileUtils.mediaScan(path);
                        // The list file is deleted only on success; on failure or cancel it stays
                        // on disk.
                        FileUtils.delete(joinTxtPath);
                        // Publishing of the joined file starts two seconds after the join
                        // completes.
                        handler.postDelayed(() -> {
                            mTvPlaybackTips.setText("回放视频上传中");
                            dismissLoading();
                            videoPath = path;
                            startPublish(true);
                        }, 2000);
                    }

                    @Override
                    public void failed(String content) {
                        // Failure and cancel only hide the spinner; the user gets no message and
                        // the screen stays open.
                        dismissLoading();
                    }

                    @Override
                    public void cancel() {
                        dismissLoading();
                    }
                });
            } else {
                //写入失败
                dismissLoading();
                LogUtil.e("zzz", "write=false");
            }
        } else {
            dismissLoading();
            LogUtil.e("zzz", "join str=空");
        }
    }

    /**
     * Puts the screen into its empty state and sets noPlaybackFound so the cancel button, now
     * reading "返回", just leaves.
     */
    private void showNoSegmentFound() {
        LogUtil.e("zzz", "未找到分段视频");
        mTvPlaybackTips2.setVisibility(View.GONE);
        mTvCancel.setText("返回");
        mTvPlaybackTips.setText("暂无待处理视频");
        mTvPlaybackTips.setTextColor(AppUtils.getColor(R.color.color_FF6221));
        dismissLoading();
        noPlaybackFound = true;
    }

    /**
     * When first is true, a new publish starts under the title "ball_games_replay_" plus the
     * file's base name. When first is false, the task paused by the cancel button is resumed. An
     * empty videoPath only shows a toast.
     */
    private void startPublish(boolean first) {
        if (StringUtil.isEmpty(videoPath)) {
            ToastUtils.show("无视频文件，请重试");
            return;
        }
        LogUtil.e("zzz", "视频文件=" + videoPath);

        // Game start is reported once, on the first publish, and only in direct mode;
        // abandonUpload pairs this with notifyGameEnd under the same condition.
        if (first && stopType == -1) {
            startGameRecord();
        }

        RenleriaApplication.debugFlag = true;

        if (first) {
            // Takes the text between the last '/' and the last '.', so
            // "/sdcard/rec/playback_42.mp4" gives "playback_42".
            String fileName = videoPath.substring(videoPath.lastIndexOf('/') + 1, videoPath.lastIndexOf('.'));
            LogUtil.e("zzz", "视频文件 result=" + fileName);
            VideoPublishManager.getInstance().publishVideo(videoPath, 0L, matchId, "ball_games_replay_" + fileName, uploadPlaybackClass, txAccount);
        } else {
            VideoPublishManager.getInstance().resumePublish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending delayed joins and publishes so none run after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        VideoPublishManager.getInstance().stopTask();
    }


    @OnClick(R.id.mTvCancel)
    public void onViewClicked() {
        // With nothing found there is no upload to keep, so the screen closes straight away.
        if (noPlaybackFound) {
            VideoPublishManager.getInstance().stopTask();
            notifyFlutterStop();
            finish();
        } else {
            // The task is stopped with true before the dialog opens; continueUpload later resumes
            // it through resumePublish.
            VideoPublishManager.getInstance().stopTask(true);

            // XPopup takes the cancel label before the confirm label, so "放弃上传" runs abandonUpload
            // and "继续上传" runs continueUpload; false keeps both buttons.
            new XPopup.Builder(this)
                    .asConfirm(
                            "",
                            "操作后已经上传的回放将丢失，是否确认要放弃上传？",
                            "放弃上传",
                            "继续上传",
                            this::continueUpload,
                            this::abandonUpload,
                            false,
                            R.layout.popup_center_impl_confirm
                    ).show();
        }
    }

    /**
     * 继续上传
     */
    private void continueUpload() {
        startPublish(false);
    }

    /**
     * 放弃上传
     */
    private void abandonUpload() {
        VideoPublishManager.getInstance().stopTask();
        notifyFlutterStop();
        // Game end is reported only in direct mode, matching startGameRecord.
        if (stopType == -1) {
            notifyGameEnd();
        }
        finish();
    }

    private void startGameRecord() {
        // The request is fire-and-forget: its response is ignored and errors are only printed.
        GameStartParam bean = new GameStartParam(matchId, 2, 1, 0);
        PopUpApiService.getInstance()
                .gameStartNew(GsonUtil.toJson(bean))
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Registers the uploaded file with the server. A 200 response notifies Flutter, reports game
     * end and closes the screen. Any other result shows a toast and leaves the screen open with
     * nothing retried.
     */
    private void uploadPlaybackFile(String openId) {
        showLoading();
        GameUploadPlaybackParam param = new GameUploadPlaybackParam(matchId, openId);
        PopUpApiService.getInstance().gameUploadPlayback(GsonUtil.toJson(param)).subscribe(response -> {
            dismissLoading();
            if (response.getCode() == 200) {
                notifyFlutterStop();
                notifyGameEnd();
                finish();
            } else {
                ToastUtils.show("上传失败，请重试");
            }
        }, e -> {
            dismissLoading();
            ToastUtils.show("上传失败，请重试");
        });
    }

    private void notifyGameEnd() {
        PopUpApiService.getInstance().gameEnd(matchId).subscribe(response -> {
        }, Throwable::printStackTrace);
    }

    /**
     * 通知Flutter关闭录屏
     */
    private void notifyFlutterStop() {
        // The refresh event is posted in every mode.
        EventBus.getDefault().post(new RefreshEvent());
        // Only stopType 0 opens CompetitionPanel with the match id as a string; every other value,
        // -1 included, sends the live-stop event.
        if (stopType == 0) {
            Map<String, Object> args = new HashMap<>();
            args.put("matchId", String.valueOf(matchId));
            RenleriaApplication.getInstance().flutterManager.startFlutterPage("CompetitionPanel", args);
        } else {
            Map<Object, Object> map = new HashMap<>();
            map.put("page", "BallGameMatchTransitionV2");
            RenleriaApplication.getInstance().flutterManager.setEventToFlutter("ball_game_match_live_stop", map);
        }
    }

    /**
     * Asks for storage read and write permission. A grant loads records after a one-second delay.
     * A refusal reported through onGranted shows a hint. onDenied does nothing.
     */
    private void requestStoragePermission() {
        PermissionHelper.getInstance().requestPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                if (granted) {
                    loadRecordsTask();
                } else {
                    ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                }
            }

            @Override
            public void onDenied(List<String> Permissions, boolean alwaysDenied) {

            }

            private void loadRecordsTask() {
                handler.postDelayed(() -> loadRecords(), 1000);
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Shows a single-button notice that neither outside touches nor the back key can close. true
     * hides the cancel button, and both listeners are empty, so dismissing it changes nothing
     * else.
     */
    private void showErrorDialog(String content) {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asConfirm("", content + "\n如有疑问，请截取当前屏幕并联系客服反馈", "",
                        "我知道了", () -> {
                        }, () -> {
                        }, true, R.layout.popup_center_impl_confirm)
                .show();
    }

    /**
     * Left empty so the back key is ignored and the cancel button is the only way out.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回按钮
    }

    /**
     * Opens the joining mode with an empty path; stopType should not be -1, or startPublish finds
     * no file.
     */
    public static void start(Context context, Long matchId, int stopType) {
        start(context, matchId, "", stopType);
    }

    public static void start(Context context, Long matchId, String path, int stopType) {
        Intent intent = new Intent(context, LocalPlaybackProgressActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("path", path);
        intent.putExtra("stop", stopType);
        context.startActivity(intent);
    }

    /**
     * Opens direct mode with stopType -1 for an already recorded file.
     */
    public static void start(Context context, Long matchId, String path) {
        start(context, matchId, path, -1);
    }
}
