package com.ak.torch.video;

/** Stand-in for the Torch ad SDK's video play listener (com.ak.torch.video.VideoPlayListener). */
public interface VideoPlayListener {
    void onVideoStart(int sSize, int tSize);

    void onVideoProgress(int sSize, int tSize);

    void onVideoPause(int size);

    void onVideoResume(int size);

    void onVideoStop(int size);

    void onVideoEnd(int size);

    void onVideoError(int size);
}
