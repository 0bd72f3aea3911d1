// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, not served), a native ffmpeg build that is not
// included: commands report an error and there is no media info.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void runCommandAsync(String[] command, IFFmpegListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError("ffmpeg is not available"));
        }
    }

    public String getMediaInfo(String path) {
        return null;
    }

    public void exit() {
    }
}
