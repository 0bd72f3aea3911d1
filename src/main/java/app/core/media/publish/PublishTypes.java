package app.core.media.publish;

/**
 * 视频发布的结果
 */
public class PublishTypes {

    public static class PublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoUrl;
        public String fileId;
        /** The local file that was uploaded; null when the upload failed. */
        public String uploadedFile;
    }
}
