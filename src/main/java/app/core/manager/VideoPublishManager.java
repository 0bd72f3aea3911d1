package app.core.manager;

import com.tencent.ugc.TXUGCPublish;
import com.tencent.ugc.TXUGCPublishTypes;

import app.core.media.publish.PublishTypes;
import net.renleria.common.App;

/**
 * 视频发布：把本地视频交给点播上传，进度和结果回调给当前的监听。
 */
public class VideoPublishManager {

    private static final VideoPublishManager instance = new VideoPublishManager();

    private PublishListener publishListener;
    private TXUGCPublish videoPublish;

    public static VideoPublishManager getInstance() {
        return instance;
    }

    public interface PublishListener {
        void onPublishComplete(PublishTypes.PublishResult result);

        void onPublishProgress(int progress);
    }

    public void initTXPublishListener(PublishListener listener) {
        this.publishListener = listener;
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
                    publishListener.onPublishProgress((int) (uploadBytes * 100 / totalBytes));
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
                if (publishListener != null) {
                    publishListener.onPublishComplete(result);
                }
            }
        });
        TXUGCPublishTypes.TXPublishParam param = new TXUGCPublishTypes.TXPublishParam();
        param.signature = uploadInfoSign;
        param.videoPath = path;
        param.fileName = fileName;
        return videoPublish.publishVideo(param);
    }
}
