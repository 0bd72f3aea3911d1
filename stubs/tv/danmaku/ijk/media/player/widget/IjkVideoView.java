// Working replacement for the ijkplayer video widget (tv.danmaku.ijk.media.player, not served; its native decoder is not included):
// plays the stream with the platform VideoView; onLoading is reported when playback is asked for
// and onFinish(hasError, isPrepared) once it is ready or has failed.
package tv.danmaku.ijk.media.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends VideoView {
    public interface OnLoadingListener {
        void onLoading();

        void onFinish(boolean hasError, boolean isPrepared);
    }

    private OnLoadingListener loadingListener;
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener;
    private boolean replayOnError;
    private boolean liveType;
    private String path;
    private final IMediaPlayer player = new IMediaPlayer() {
    };

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> {
            mp.setOnBufferingUpdateListener((MediaPlayer m, int percent) -> {
                if (bufferingListener != null) {
                    bufferingListener.onBufferingUpdate(player, percent);
                }
            });
            if (loadingListener != null) {
                loadingListener.onFinish(false, true);
            }
        });
        setOnErrorListener((mp, what, extra) -> {
            if (loadingListener != null) {
                loadingListener.onFinish(true, false);
            }
            if (replayOnError && path != null) {
                postDelayed(() -> {
                    setVideoPath(path);
                    start();
                }, 3000);
            }
            return true;
        });
    }

    @Override
    public void setVideoPath(String path) {
        this.path = path;
        if (loadingListener != null) {
            loadingListener.onLoading();
        }
        super.setVideoPath(path);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        loadingListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    public void setReplayOnError(boolean replayOnError) {
        this.replayOnError = replayOnError;
    }

    public void setLiveType(boolean liveType) {
        this.liveType = liveType;
    }

    /** Aspect ratios of the original widget; the platform view always fits the video. */
    public void setCurrentAspectRatio(int aspectRatio) {
    }
}
