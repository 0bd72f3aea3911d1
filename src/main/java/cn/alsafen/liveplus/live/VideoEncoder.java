/*
 * Sets up a hardware video encoder whose input is a Surface, and drains its output to an RTMP
 * publisher, a muxer, or both. TextureMovieEncoder renders into getInputSurface and calls
 * drainEncoder(false) before each frame, so output is collected as it appears without blocking.
 * Config buffers reach the publisher as specific data, and frames go with a millisecond timestamp
 * relative to baseTimestamp. The muxer gets its track and starts when the output format first
 * arrives, and it then receives frames stamped by the wall clock.
 */
package cn.alsafen.liveplus.live;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import cn.alsafen.liveplus.live.rtmppublish.RTMPPublish;

import java.io.IOException;
import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class VideoEncoder {
	public MediaCodec codec;

	public Surface inputSurface;

	public MediaCodec.BufferInfo bufferInfo;

	public long baseTimestamp;

	public int muxerTrackIndex;

	/**
	 * Reusable copy buffer for the publisher; it grows to the largest frame and never shrinks.
	 */
	public byte[] outputBytes = new byte[4096];

	public MediaMuxerWrapper muxer;
	public long lastPresentationTime = 0;
	public RTMPPublish publisher;

	/**
	 * Configures the video encoder and prepares the input Surface.
	 */
	public VideoEncoder() throws IOException {
		bufferInfo = new MediaCodec.BufferInfo();
		MediaFormat format = MediaFormat.createVideoFormat(EncodeParams.VIDEO_MIME_TYPE, EncodeParams.videoWidth, EncodeParams.videoHeight);

		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, EncodeParams.VIDEO_COLOR_FORMAT);
		format.setInteger(MediaFormat.KEY_BIT_RATE, EncodeParams.videoRotation);
		format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
		format.setInteger(MediaFormat.KEY_FRAME_RATE, EncodeParams.VIDEO_FRAME_RATE);
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, EncodeParams.VIDEO_IFRAME_INTERVAL);

		codec = MediaCodec.createEncoderByType(EncodeParams.VIDEO_MIME_TYPE);
		codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

		inputSurface = codec.createInputSurface();
		// The input surface must be created after configure and before start.
		codec.start();
	}

	public void setBaseTimestamp(long baseTimestamp) {
		this.baseTimestamp = baseTimestamp;
	}

	public Surface getInputSurface() {
		return inputSurface;
	}

	/**
	 * With false, returns as soon as no output is ready; with true, signals end of input and loops
	 * until a buffer carries the end-of-stream flag.
	 */
	public void drainEncoder(boolean endOfStream) {
		if (endOfStream) {
			codec.signalEndOfInputStream();
		}

		ByteBuffer[] bbs = codec.getOutputBuffers();
		while (true) {
			int index = codec.dequeueOutputBuffer(bufferInfo, 0);
			if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
				if (!endOfStream) {
					break;
				}
			} else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
				// Refetched because indices from the old array would no longer match the codec's
				// buffers.
				bbs = codec.getOutputBuffers();
			} else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				if (muxer != null) {
					if (muxer.isStarted()) {
						throw new RuntimeException("format changed twice");
					}
					MediaFormat newFormat = codec.getOutputFormat();
					// The track is added and the muxer started only on this format event, so the
					// muxer receives no sample until it has happened.
					muxerTrackIndex = muxer.addTrack(newFormat);
					muxer.markVideoTrack();
					muxer.startMuxer();
				}
			} else if (index < 0) {
				// other negative status codes are skipped
			} else {
				ByteBuffer bb = bbs[index];
				if (bb == null) {
					throw new RuntimeException("encoderOutputBuffer " + index + " was null");
				}

				int len = bufferInfo.size;
				bb.position(bufferInfo.offset);
				bb.limit(bufferInfo.offset + len);

				if (publisher != null) {
					if (outputBytes.length < len) {
						outputBytes = new byte[len];
					}

					bb.get(outputBytes, 0, len);
					// Restores the position that the copy advanced, so the muxer can read the same
					// bytes.
					bb.position(bufferInfo.offset);
					if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
						publisher.AddVideoSpecificData(outputBytes, len);
					} else {
						// Milliseconds since the base, e.g. presentationTimeUs 5_000_000 with base
						// 3_000_000 gives dts 2000.
						long dts = (bufferInfo.presentationTimeUs - baseTimestamp) / 1000;
						publisher.AddVideo(outputBytes, len, dts);
					}
				}

				if (muxer != null) {
					if (muxer.isStarted()) {
						// The muxer gets wall-clock microseconds from getPresentationTime, not the
						// codec's timestamp.
						bufferInfo.presentationTimeUs = getPresentationTime();
						muxer.writeSampleData(muxerTrackIndex, bb, bufferInfo);
						lastPresentationTime = bufferInfo.presentationTimeUs;
					}
				}

				codec.releaseOutputBuffer(index, false);
				if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					break;
				}
			}
		}
	}

	/**
	 * If the clock reads lower than the last written time, the result becomes that last time (e.g.
	 * last 5000, now 4000 gives 1000 + 4000 = 5000), so written times never go down.
	 */
	public long getPresentationTime() {
		long result = System.nanoTime() / 1000;
		if (result < lastPresentationTime) {
			result = (lastPresentationTime - result) + result;
		}
		return result;
	}

	public void setPublisher(RTMPPublish publisher) {
		this.publisher = publisher;
	}

	public void setMuxer(MediaMuxerWrapper muxer) {
		this.muxer = muxer;
	}

	/**
	 * Stops the codec and nulls it so a second call does nothing; inputSurface is left to its
	 * WindowSurface owner, which TextureMovieEncoder creates with releaseSurface true.
	 */
	public void release() {
		if (codec != null) {
			codec.stop();
			codec.release();
			codec = null;
		}
	}
}
