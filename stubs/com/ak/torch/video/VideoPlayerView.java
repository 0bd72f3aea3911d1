package com.ak.torch.video;

import android.content.Context;
import android.widget.FrameLayout;

import com.ak.torch.player.controller.VideoController;

/**
 * Stand-in for the Torch ad SDK's video player view (com.ak.torch.video.VideoPlayerView). It has
 * no decoder: it keeps the path and play state, and a set path reports a play error to the
 * listener, as a player that cannot open the video does.
 */
public class VideoPlayerView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 2;

    private VideoController controller;
    private VideoPlayListener listener;
    private String videoPath;
    private int playState = STATE_IDLE;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void setController(VideoController controller) {
        this.controller = controller;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        playState = STATE_ERROR;
    }

    public void setVideoListener(VideoPlayListener listener) {
        this.listener = listener;
        if (listener != null && playState == STATE_ERROR) {
            listener.onVideoError(0);
        }
    }

    public int getPlayState() {
        return playState;
    }

    public void resume() {
    }

    public void pause() {
        if (playState != STATE_ERROR && playState != STATE_IDLE) {
            playState = STATE_PAUSED;
        }
    }
}
