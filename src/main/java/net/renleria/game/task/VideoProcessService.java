/*
 * Foreground service that trims and uploads a match's recorded video. Starting and stopping both
 * arrive as intents whose serviceType extra is dispatched in onStartCommand. A start runs the trim
 * task. A successful trim calls publishVideo and keeps the returned record id. The publish
 * listener registered in onCreate later looks up that record, deletes its local file and marks it
 * uploaded. Each intent overwrites the upload id, account and local flag fields. Static flags on
 * the application class and on VideoPublishManager are changed along the way.
 */
package net.renleria.game.task;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import net.renleria.application.RenleriaApplication;
import net.renleria.db.GameLiveRecord;
import net.renleria.game.model.TxAccount;

import cn.alsafen.liveplus.util.LogUtil;
import app.common.media.FileUtils;
import app.core.manager.VideoPublishManager;
import app.core.media.publish.PublishTypes;
import app.common.util.NotificationHelper;
import support.common.dao.GameLiveRecordDao;

public class VideoProcessService extends Service {


    /**
     * A missing serviceType extra reads as 0, which matches neither code, so such an intent does
     * nothing but refresh the fields.
     */
    private static final int SERVICE_TYPE_STOP = 0X02;
    private static final int SERVICE_TYPE_START = 0X01;

    private int notificationId;
    private NotificationHelper notificationHelper;

    /**
     * Overwritten from every intent, stop intents included, and read when publishing after a trim
     * succeeds.
     */
    private String uploadCassId = "0";
    private TxAccount txAccount;
    private boolean local = false;
    /**
     * Written by the trim success callback and read by the publish completion callback; it holds
     * the id from the most recent publish.
     */
    private long publishLiveRecordId;


    /**
     * 后台启动服务
     */
    public static void startProcessService(Context context, long matchId, String uploadCassId, TxAccount txAccount, boolean local) {
        // On API 26 and above, a service started with startForegroundService must call
        // startForeground soon after, which onCreate does.
        Intent intent = new Intent(context, VideoProcessService.class);
        intent.putExtra("serviceType", SERVICE_TYPE_START);
        intent.putExtra("matchId", matchId);
        intent.putExtra("uploadCassId", uploadCassId);
        intent.putExtra("txAccount", txAccount);
        intent.putExtra("local", local);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 后台关闭服务
     */
    public static void stopProcessService(Context context) {
        // The stop request is also a start intent. If the service is not running, this creates it,
        // posts the notification in onCreate, then stops it at once.
        Intent intent = new Intent(context, VideoProcessService.class);
        intent.putExtra("serviceType", SERVICE_TYPE_STOP);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.d("zzz", "Service ==========>>> onCreate");

        // 绑定服务到前台
        if (Build.VERSION.SDK_INT >= 26) {
            // Kept in a field so the stop branch cancels the same notification.
            notificationId = 0xA8DB698B;
            notificationHelper = new NotificationHelper(VideoProcessService.this);
            Notification notification = notificationHelper.getAndroidChannelNotification("我奥视频处理服务正在运行中", "正在后台运行视频服务").build();
            startForeground(notificationId, notification);// 开始前台服务
        }

        // Registered once per service instance; progress updates are ignored.
        VideoPublishManager.getInstance().initTXPublishListener(VideoProcessService.this, new VideoPublishManager.PublishListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(PublishTypes.PublishResult result) {
                // Only a result with a video URL counts as success; failed results leave the
                // record untouched.
                if (result.videoUrl != null) {
                    LogUtil.d("zzz", "mPublishLiveRecordId=" + publishLiveRecordId);
                    GameLiveRecord record = GameLiveRecordDao.queryByLiveRecordId(publishLiveRecordId);
                    if (record != null) {
                        // The local file is deleted only after a confirmed upload, and the record
                        // is marked uploaded.
                        FileUtils.delete(record.getPath());
                        record.setUploaded(true);
                        GameLiveRecordDao.update(record);
                        LogUtil.d("zzz", "上传完毕，更新record");
                    }
                    RenleriaApplication.debugFlag = false;
                }
            }

        });

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent can arrive when the system restarts the service; it is passed straight to
        // the base class.
        if (intent == null) {
            return super.onStartCommand(null, flags, startId);
        }

        int serviceType = intent.getIntExtra("serviceType", 0);
        uploadCassId = intent.getStringExtra("uploadCassId");
        // Defaults to -1 when the extra is absent, as it is for stop intents.
        long matchId = intent.getLongExtra("matchId", -1L);
        // The account travels as a Serializable extra and must be cast back.
        txAccount = (TxAccount) intent.getSerializableExtra("txAccount");
        local = intent.getBooleanExtra("local", false);
        switch (serviceType) {
            case SERVICE_TYPE_START:
                startVideoTask(matchId);
                break;
            case SERVICE_TYPE_STOP:
                stopVideoTask();
                // The notification helper and id are only set on API 26 and above, so this guard
                // keeps the cancel from reaching a null helper on older versions.
                if (Build.VERSION.SDK_INT >= 26) {
                    stopForeground(true);// 停止前台服务
                    notificationHelper.cancelNotification(notificationId);
                }
                stopSelf();
                break;
        }
        // The base implementation returns a sticky restart mode, which is why a null intent can
        // reach the top of this method.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始处理视频
     */
    private void startVideoTask(long matchId) {
        // A static field, so the mode applies to the shared manager for every task started
        // afterwards.
        VideoPublishManager.localMode = local;
        VideoPublishManager.getInstance().startTrimmedTask(matchId, new VideoPublishManager.TrimTaskCallback() {
            @Override
            public void onSuccess(String trimmedPath, long liveRecordId, long matchId, String trimId) {
                // The application flag is cleared on success, failure and cancel alike.
                RenleriaApplication.enableFlag = false;
                // The returned id is what the publish listener later uses to find the record to
                // finish.
                publishLiveRecordId = VideoPublishManager.getInstance().publishVideo(trimmedPath, liveRecordId, matchId, trimId, uploadCassId,txAccount);
            }

            @Override
            public void onFailed(String msg) {
                RenleriaApplication.enableFlag = false;
            }

            @Override
            public void onCancel() {
                RenleriaApplication.enableFlag = false;
            }
        });
    }


    /**
     * 停止处理
     */
    private void stopVideoTask() {
        // Delegates to the shared manager and does not reset this service's fields.
        VideoPublishManager.getInstance().stopTask();
    }
}
