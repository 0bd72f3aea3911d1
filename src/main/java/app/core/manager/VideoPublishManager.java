package app.core.manager;

import android.content.Context;
import android.util.Base64;

import com.tencent.ugc.TXUGCPublish;
import com.tencent.ugc.TXUGCPublishTypes;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.core.media.publish.PublishTypes;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.util.List;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import net.renleria.db.GameLiveRecord;
import net.renleria.db.GameVideoRecord;
import support.common.dao.GameLiveRecordDao;
import support.common.dao.VideoRecordDao;
import net.renleria.common.App;
import net.renleria.game.model.TxAccount;

/**
 * 视频发布：把本地视频交给点播上传，进度和结果回调给当前的监听。
 */
public class VideoPublishManager {

    private static final VideoPublishManager instance = new VideoPublishManager();

    /** Set by the screen that starts the trim and upload task; the task runs only while it is set. */
    public static boolean taskActive;

    /** Clips stay on the device only: they are trimmed but not uploaded. */
    public static boolean localMode;

    private PublishListener publishListener;
    private TXUGCPublish videoPublish;
    private TXUGCPublishTypes.TXPublishParam lastParam;
    private boolean stopped;

    public static VideoPublishManager getInstance() {
        return instance;
    }

    public interface PublishListener {
        void onComplete(PublishTypes.PublishResult result);

        void onProgress(int progress);
    }

    public void initTXPublishListener(PublishListener listener) {
        this.publishListener = listener;
    }

    public void initTXPublishListener(Context context, PublishListener listener) {
        initTXPublishListener(listener);
    }

    /**
     * @return 0 表示已开始上传，其它为错误码
     */
    public int publishVideo(String path, String fileName, String uploadInfoSign) {
        if (videoPublish == null) {
            videoPublish = new TXUGCPublish(App.getInstance(), "renleria");
        }
        videoPublish.setListener(new TXUGCPublishTypes.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                if (publishListener != null && totalBytes > 0) {
                    publishListener.onProgress((int) (uploadBytes * 100 / totalBytes));
                }
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypes.TXPublishResult txResult) {
                PublishTypes.PublishResult result = new PublishTypes.PublishResult();
                result.retCode = txResult.retCode;
                result.descMsg = txResult.descMsg;
                result.videoId = txResult.videoId;
                result.videoUrl = txResult.videoURL;
                result.fileId = txResult.videoId;
                result.uploadedFile = txResult.retCode == 0 ? lastParam.videoPath : null;
                if (publishListener != null && !stopped) {
                    publishListener.onComplete(result);
                }
                // the next clip is cut once this one is published
                trimHandler.post(VideoPublishManager.this::trimNext);
            }
        });
        TXUGCPublishTypes.TXPublishParam param = new TXUGCPublishTypes.TXPublishParam();
        param.signature = uploadInfoSign;
        param.videoPath = path;
        param.fileName = fileName;
        lastParam = param;
        stopped = false;
        return videoPublish.publishVideo(param);
    }

    /**
     * Uploads a clip of a match with the account's keys into the given VOD class.
     *
     * @return liveRecordId, the record the clip belongs to
     */
    public long publishVideo(String path, long liveRecordId, long matchId, String fileName, String classId, TxAccount txAccount) {
        if (localMode) {
            return liveRecordId;
        }
        int ret = publishVideo(path, fileName, signature(txAccount, classId));
        if (ret != 0) {
            // no completion callback comes for an upload that did not start
            trimHandler.post(this::trimNext);
        }
        return liveRecordId;
    }

    /** Publishes the last video again after a stop that kept it. */
    public void resumePublish() {
        if (lastParam != null && videoPublish != null) {
            stopped = false;
            videoPublish.publishVideo(lastParam);
        }
    }

    public void stopTask() {
        stopTask(false);
    }

    /**
     * @param keep keep the last video so that resumePublish can publish it again
     */
    public void stopTask(boolean keep) {
        taskActive = false;
        stopped = true;
        if (videoPublish != null) {
            videoPublish.canclePublish();
        }
        if (!keep) {
            lastParam = null;
        }
    }

    /**
     * The VOD upload signature: HMAC-SHA1 of the signing text under the secret key, followed by the
     * text itself, in Base64; it holds for two days.
     */
    static String signature(TxAccount account, String classId) {
        if (account == null || account.getSecretId() == null || account.getSecretKey() == null) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        String text = "secretId=" + account.getSecretId() + "&currentTimeStamp=" + now
                + "&expireTime=" + (now + 2 * 24 * 3600) + "&random=" + new SecureRandom().nextInt(Integer.MAX_VALUE)
                + (classId == null || classId.isEmpty() ? "" : "&classId=" + classId);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(account.getSecretKey().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            byte[] all = new byte[hash.length + plain.length];
            System.arraycopy(hash, 0, all, 0, hash.length);
            System.arraycopy(plain, 0, all, hash.length, plain.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Called as trimming goes; TrimTaskCallback is its other name. */
    public interface TrimListener {
        void onSuccess(String path, long liveRecordId, long matchId, String idemFactor);

        void onFailed(String message);

        void onCancel();
    }

    public interface TrimTaskCallback extends TrimListener {
    }

    /** Seconds of video kept before and after the moment of an action. */
    static final int CLIP_BEFORE = 10;
    static final int CLIP_AFTER = 5;
    private static final long POLL_MS = 3000;

    private final Handler trimHandler = new Handler(Looper.getMainLooper());
    private long trimMatchId;
    private TrimListener trimListener;
    private boolean trimming;

    /**
     * Cuts the clip of each action of the match that has none yet out of the video it was recorded
     * in, one after the other while taskActive stays set, and hands each clip to the listener
     * (which publishes it). The next clip is cut once the last one is published (at once in
     * local mode); with none pending it looks again every few seconds.
     */
    public void startTrimmedTask(long matchId, TrimListener listener) {
        trimMatchId = matchId;
        trimListener = listener;
        trimHandler.removeCallbacksAndMessages(null);
        trimming = false;
        trimNext();
    }

    private void trimNext() {
        if (trimming || trimListener == null) {
            return;
        }
        TrimListener listener = trimListener;
        if (!taskActive) {
            trimListener = null;
            listener.onCancel();
            return;
        }
        List<GameLiveRecord> pending = GameLiveRecordDao.queryPendingLiveRecord(trimMatchId);
        if (pending.isEmpty()) {
            trimHandler.postDelayed(this::trimNext, POLL_MS);
            return;
        }
        GameLiveRecord record = pending.get(0);
        GameVideoRecord video = record.getVideoRecordId() == null ? null : VideoRecordDao.queryById(record.getVideoRecordId());
        if (video == null || video.getPath() == null || !new File(video.getPath()).exists() || record.getActionTime() == null) {
            giveUp(record, listener, "no video for the action");
            return;
        }
        long at = record.getActionTime() / 1000 - (video.getStartTime() != null ? video.getStartTime() : 0);
        long start = Math.max(0, at - CLIP_BEFORE);
        File dir = App.getInstance().getExternalCacheDir() != null ? App.getInstance().getExternalCacheDir() : App.getInstance().getCacheDir();
        String out = new File(dir, "clip_" + record.getIdemFactor() + ".mp4").getPath();
        String[] command = {"ffmpeg", "-y", "-ss", String.valueOf(start), "-i", video.getPath(),
                "-t", String.valueOf(at + CLIP_AFTER - start), "-c", "copy", out};
        trimming = true;
        RxFFmpegInvoke.getInstance().runCommandAsync(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                trimming = false;
                record.setGenerated(true);
                record.setPath(out);
                GameLiveRecordDao.update(record);
                listener.onSuccess(out, record.getLiveRecordId(), trimMatchId, record.getIdemFactor());
                if (localMode) {
                    trimNext();
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
            }

            @Override
            public void onCancel() {
                trimming = false;
                trimListener = null;
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                trimming = false;
                giveUp(record, listener, message);
            }
        });
    }

    /** An action whose clip cannot be cut leaves the pending ones; the next is tried. */
    private void giveUp(GameLiveRecord record, TrimListener listener, String message) {
        record.setGenerated(true);
        GameLiveRecordDao.update(record);
        listener.onFailed(message);
        trimHandler.post(this::trimNext);
    }

}
