/*
 * Holds shared, mutable static encoder settings for AAC audio and AVC video, along with the
 * recorded video size and rotation. configure() stores the caller's dimensions and rotation, then
 * replaces the size with the fixed 768x432 pair, turned to match whether the input was wider than
 * tall.
 */
package cn.alsafen.liveplus.live;

import android.annotation.SuppressLint;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

@SuppressLint("NewApi")
public class EncodeParams {
	
	
	public static final int VIDEO_WIDTH = 768;
	public static final int VIDEO_HEIGHT = 432;
	
	public static final boolean IS_ENABLED = true;
	
	/*
	 * audio encode
	 */
	public static String AUDIO_MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
	public static int AUDIO_SAMPLE_RATE = 44100;
	public static int AUDIO_BUFFER_COUNT = 12;
	public static int AUDIO_CHANNEL_COUNT = 2;
	public static int AUDIO_BIT_RATE = 65536;
	public static int AUDIO_PROFILE = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
	
	/*
	 * video encode
	 */
	public static int VIDEO_PROFILE = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
	public static String VIDEO_MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
	public static int videoWidth;		// record video width
	public static int videoHeight;		// record video height
	public static int videoRotation;
	public static int VIDEO_FRAME_RATE = 20;			// 帧率
	public static int VIDEO_IFRAME_INTERVAL = 2;	// 关键帧间隔
	/**
	 * The surface color format means frames reach the video encoder through an input surface
	 * rather than through byte buffers.
	 */
	public static int VIDEO_COLOR_FORMAT = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
	
	public static void configure(int videoWidth, int videoHeight, int videoRotation) {
		EncodeParams.videoWidth = videoWidth;
		EncodeParams.videoHeight = videoHeight;
		EncodeParams.videoRotation = videoRotation;
		
		// Only the input's orientation survives: 1280x720 becomes 768x432, while 720x1280 or a
		// square 720x720 becomes 432x768, because a tie takes the portrait branch.
		if (EncodeParams.videoWidth > EncodeParams.videoHeight) { // 横屏横开摄像头
			EncodeParams.videoWidth = EncodeParams.VIDEO_WIDTH;
			EncodeParams.videoHeight = EncodeParams.VIDEO_HEIGHT;
		} else {
			EncodeParams.videoHeight = EncodeParams.VIDEO_WIDTH;
			EncodeParams.videoWidth = EncodeParams.VIDEO_HEIGHT;
		}
	}
	
}
