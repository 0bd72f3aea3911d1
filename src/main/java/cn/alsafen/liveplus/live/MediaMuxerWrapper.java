/*
 * Wraps an MP4 MediaMuxer with synchronized methods so video and audio writers can share it. It
 * starts only after both tracks are marked: bit 0 of trackFlags for video, bit 1 for audio.
 * started and released make stop and release run at most once per started session. setOutputPath
 * stops and releases the current muxer and opens a new one for another file. A null or empty
 * constructor path leaves muxer null.
 */
package cn.alsafen.liveplus.live;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class MediaMuxerWrapper {
    public MediaMuxer muxer;
    public boolean started = false;
    /**
     * True until a muxer has started, meaning there is no started muxer for releaseMuxer to
     * release.
     */
    public boolean released = true;
    public int trackFlags;

    public MediaMuxerWrapper(String outputPath) {
        try {
            if (outputPath != null && !"".equals(outputPath)) {
                muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the desired orientation of the output video.
     */
    public void setOrientationHint(int degrees) {
        muxer.setOrientationHint(degrees);
    }

    public synchronized void stopMuxer() {
        if (started) {
            muxer.stop();
            started = false;
        }
    }

    public synchronized void releaseMuxer() {
        if (!released) {
            // Flags are cleared so the next session must mark both tracks again before startMuxer
            // starts anything.
            trackFlags = 0;
            muxer.release();
            released = true;
        }
    }

    public synchronized void markVideoTrack() {
        trackFlags |= 1;
    }

    public synchronized void markAudioTrack() {
        trackFlags |= 1 << 1;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void startMuxer() {
        // Only 3 (video bit 1 plus audio bit 2) starts the muxer; with one track marked, 1 or 2,
        // the call does nothing.
        if (trackFlags == 3) {
            muxer.start();
            started = true;
            released = false;
        }
    }

    public synchronized int addTrack(MediaFormat format) {
        return muxer.addTrack(format);
    }

    public synchronized void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
    }

    public synchronized void setOutputPath(String outputPath){
        stopMuxer();
        // A muxer that was never started, or was already released, is released directly here
        // because releaseMuxer skips it while released is true.
        if (released && muxer != null) {
            muxer.release();
        }
        releaseMuxer();
        try {
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
