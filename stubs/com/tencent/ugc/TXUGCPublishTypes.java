// Stand-in for Tencent Cloud VOD's upload SDK types (com.tencent.ugc, not served): the parameters
// and the result of one video publish.
package com.tencent.ugc;

public class TXUGCPublishTypes {

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String fileName;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
