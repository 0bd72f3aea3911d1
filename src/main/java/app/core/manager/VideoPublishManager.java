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
        publishVideo(path, fileName, signature(txAccount, classId));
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
}
