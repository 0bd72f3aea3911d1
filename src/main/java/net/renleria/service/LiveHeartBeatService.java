/*
 * Keeps a live session reported as alive by calling LiveService.sendHeartBeat every 45 seconds on
 * a background scheduled thread. Callers use the two static helpers, which send an intent carrying
 * an operation code and, for a start, the live id. onHandleIntent runs on the IntentService worker
 * thread and dispatches on that code. On Android O and later, each intent first puts the service
 * in the foreground with a fixed notification, which a service started through
 * startForegroundService must do. A start replaces any running schedule; a stop shuts down the
 * shared executor, removes the notification and stops the service.
 */
package net.renleria.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.renleria.network.service.LiveService;
import net.renleria.util.CLog;
import net.renleria.util.NotificationUtils;

public class LiveHeartBeatService extends IntentService {

    public static final String SERVICE_NAME = "HeartBeatService";
    public static final String EXTRA_OPERATION_TYPE = "operation_type";
    public static final String EXTRA_OPERATION_LIVE_ID = "operation_live_id";
    public static final int OPERATION_START = 1;
    public static final int OPERATION_STOP = 2;
    /**
     * 45 * 1000 = 45000 ms, used both as the delay before the first beat and as the gap between
     * the end of one beat and the start of the next.
     */
    public static final int HEART_BEAT_INTERVAL_MS = 45 * 1000;  //45s

    // Static: the heartbeat outlives the instance that started it, and a stop may reach a new one.
    public static ScheduledExecutorService heartBeatExecutor;

    /**
     * Set only on Android O and later, from the hash of a fixed string, so every intent gets the
     * same id and a stop can cancel the notification a start posted.
     */
    public int notificationId;

    public NotificationUtils notificationUtils;

    /**
     * Last non-zero id passed to a start; the scheduled task reads it each time it runs.
     */
    public int liveId;

    public LiveHeartBeatService() {
        super(SERVICE_NAME);
    }

    /**
     * On O and later the intent is sent with startForegroundService, which obliges onHandleIntent
     * to call startForeground.
     */
    public static void startHeartBeatService(Context context, int liveId) {
        Intent intent = new Intent(context, LiveHeartBeatService.class);
        intent.putExtra(EXTRA_OPERATION_TYPE, OPERATION_START);
        intent.putExtra(EXTRA_OPERATION_LIVE_ID, liveId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The stop goes out as another intent rather than a stopService call, so it is queued on the
     * same worker thread behind any pending start.
     */
    public static void stopHeartBeatService(Context context) {
        Intent intent = new Intent(context, LiveHeartBeatService.class);
        intent.putExtra(EXTRA_OPERATION_TYPE, OPERATION_STOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置通知参数
            notificationId = "acme_heart_beat_service".hashCode();
            notificationUtils = new NotificationUtils(this);
            Notification notification = notificationUtils.getAndroidChannelNotification("Acme视频直播服务正在运行中", "正在后台运行直播服务").build();

            //设置为前台服务
            startForeground(notificationId, notification);
        }
        // A missing extra reads as 0: type 0 matches no case, so such an intent only does the
        // foreground step, and live id 0 is rejected by startHeartBeat.
        int operationType = intent.getIntExtra(EXTRA_OPERATION_TYPE, 0);
        int liveId = intent.getIntExtra(EXTRA_OPERATION_LIVE_ID, 0);
        switch (operationType) {
            case OPERATION_START:
                startHeartBeat(liveId);
                break;
            case OPERATION_STOP:
                stopHeartBeat();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true);
                    // notificationUtils was assigned earlier in this same call on O and later, so
                    // it is set here.
                    notificationUtils.cancelNotification(notificationId);
                }
                stopSelf();
                break;
        }
    }

    private void startHeartBeat(int liveId) {
        CLog.d("devtest","Start Heart Beat Count");
        // 0 is the getIntExtra default, meaning no live id was supplied.
        if (0 == liveId) {
            CLog.info(SERVICE_NAME, "LiveId is empty");
        } else {
            this.liveId = liveId;
            // Shuts down any earlier executor before making a new one, so only one beat loop runs;
            // start(7) then start(9) leaves only beats for 9.
            stopHeartBeat();
            heartBeatExecutor = Executors.newSingleThreadScheduledExecutor();
            // The first beat fires 45 s after the start, not at once, and the id is read from the
            // field when each beat runs.
            heartBeatExecutor.scheduleWithFixedDelay(() -> {
                sendHeartBeat2(LiveHeartBeatService.this.liveId);
            }, HEART_BEAT_INTERVAL_MS, HEART_BEAT_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Results and failures both go to handlers that only log the server message or the error
     * message.
     */
    private void sendHeartBeat2(int liveId){
        CLog.d("devtest","SendHeartBeat Time:"+System.currentTimeMillis());
        LiveService.getInstance().sendHeartBeat(liveId).subscribe(heartBeat -> {
            CLog.info("devtest", heartBeat.getMessage());
        }, throwable -> {
            CLog.error("devtest",throwable.getMessage());
        });
    }

    /**
     * With the default ScheduledThreadPoolExecutor policy, shutdown cancels future runs of the
     * periodic task; clearing the field lets the next start build a fresh executor.
     */
    private void stopHeartBeat(){
        CLog.d("devtest","Stop Heart Beat Count");
        if (heartBeatExecutor != null && !heartBeatExecutor.isShutdown()) {
            heartBeatExecutor.shutdown();
        }
        heartBeatExecutor = null;
    }
}
