/*
 * Runs a dedicated encoder thread that draws camera frames into a video encoder's input surface
 * and feeds the encoded output to an RTMP publisher and/or a muxer. Public methods can be called
 * from any thread; each one only posts a message to EncoderHandler, whose thread owns all GL and
 * codec state. startRecording must come first: it starts the thread and waits until the handler
 * exists, since every other call is dropped while the handler is null. Frames then pass from
 * onFrameAvailable through drawFrame, which renders the filter and watermarks and swaps them into
 * the encoder. stopRecording releases everything on that thread and ends its looper.
 */
package cn.alsafen.liveplus.live;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.alsafen.liveplus.live.filter.GPUImageFilter;
import cn.alsafen.liveplus.live.rtmppublish.RTMPPublish;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class TextureMovieEncoder implements Runnable {
	/**
	 * Message codes for EncoderHandler; any other code reaching handleMessage makes it throw.
	 */
	public static final int MSG_START_RECORDING = 0;
	public static final int MSG_STOP_RECORDING = 1;
	public static final int MSG_FRAME_AVAILABLE = 2;
	public static final int MSG_SET_TEXTURE_ID = 3;
	public static final int MSG_QUIT = 5;
	public static final int MSG_SET_FILTER = 6;
	public static final int MSG_UPDATE_BUFFER = 7;
	public static final int MSG_ADD_WATERMARK = 8;
	public static final int MSG_REMOVE_WATERMARK = 9;
	public RTMPPublish publisher;
	public MediaMuxerWrapper muxer;

	public VideoEncoder videoEncoder;
	public AudioEncoder audioEncoder;

	public EglCore eglCore;

	public WindowSurface windowSurface;

	/**
	 * handlerReady and running are read and written under lock so startRecording can wait for the
	 * thread's handler.
	 */
	public boolean handlerReady;

	public boolean running;

	public int textureId;

	public Object lock = new Object();

	/**
	 * Volatile so callers on other threads see the handler as soon as run() sets or clears it.
	 */
	public volatile EncoderHandler handler;

	/**
	 * Set true only at the end of initEncoders and false at the start of releaseResources.
	 */
	public boolean recording;

	// filter - used to draw input texture
	public GPUImageFilter filter;

	// watermark - used to draw watermark
	public java.util.List<WatermarkRender> watermarks;

	/**
	 * Static, so every instance shares these buffers and each new instance overwrites them.
	 */
	public static FloatBuffer CUBE_BUFFER;
	public static FloatBuffer textureBuffer;

	public float[] transformMatrix = new float[16];

	public TextureMovieEncoder() {
		// Direct native-order buffers, since GL reads vertex data straight from native memory.
		CUBE_BUFFER = ByteBuffer.allocateDirect(TextureRotationUtil.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		CUBE_BUFFER.put(TextureRotationUtil.CUBE).position(0);

		textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		textureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
	}

	public void setPublisher(RTMPPublish publisher) {
		this.publisher = publisher;
	}

	public void setMuxer(MediaMuxerWrapper muxer) {
		this.muxer = muxer;
	}

	public void setFilter(GPUImageFilter filter) {
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(MSG_SET_FILTER, filter));
		}
	}

	/**
	 * The id travels in arg1; arg2 is unused.
	 */
	public void postTextureId(int textureId) {
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(MSG_SET_TEXTURE_ID, textureId, 0, null));
		}
	}

	public void addWatermark(WatermarkRender watermark) {
		if (watermark == null) {
			return;
		}
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(MSG_ADD_WATERMARK, watermark));
		}
	}

	/**
	 * The id is autoboxed into msg.obj and cast back to Integer in handleMessage.
	 */
	public void removeWatermark(int watermarkId) {
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(MSG_REMOVE_WATERMARK, watermarkId));
		}
	}

	/**
	 * A second call while the thread runs only logs and returns, so sharedContext and buffer are
	 * ignored in that case.
	 */
	public void startRecording(EGLContext sharedContext, FloatBuffer buffer) {
		synchronized (lock) {
			if (running) {
				LiveLog.logDebug("Encoder thread already running");
				return;
			}
			running = true;
			new Thread(this, "TextureMovieEncoder").start();
			// Waits in a loop because an interrupt or spurious wakeup would return before run()
			// has set handlerReady.
			while (!handlerReady) {
				try {
					lock.wait();
				} catch (InterruptedException ie) {
				}
			}
		}

		// Queued before MSG_START_RECORDING, so the texture coordinates are set before any frame
		// can be drawn.
		updateBuffer(buffer);

		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(MSG_START_RECORDING, sharedContext));
		}
	}

	/**
	 * STOP is queued before QUIT, so resources are released on the encoder thread before its
	 * looper ends.
	 */
	public void stopRecording() {
		if (handler != null) {
			handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING));
			handler.sendMessage(handler.obtainMessage(MSG_QUIT));
		}
	}

	public void updateBuffer(FloatBuffer buffer) {
		if (handler != null) {
			// Drops frames still queued under the old coordinates before the new buffer is
			// applied.
			handler.removeMessages(MSG_FRAME_AVAILABLE);
			handler.sendMessage(handler.obtainMessage(MSG_UPDATE_BUFFER, buffer));
		}
	}

	public void onFrameAvailable(SurfaceTexture texture) {
		// Each frame sends its own copy of the matrix, so a newer frame cannot overwrite one that
		// is still queued.
		texture.getTransformMatrix(transformMatrix);
		long timestamp = texture.getTimestamp();
		// Frames with a zero timestamp are skipped and never reach the encoder.
		if (timestamp == 0) {
			LiveLog.logDebug("HEY: got SurfaceTexture with timestamp of zero");
			return;
		}

		if (handler != null) {
			// The 64-bit timestamp is split into its high word (arg1) and low word (arg2) because
			// Message carries only int arguments.
			handler.sendMessage(handler.obtainMessage(MSG_FRAME_AVAILABLE, (int) (timestamp >> 32), (int) timestamp, transformMatrix.clone()));
		}
	}

	public boolean isRecording() {
		return recording;
	}

	/**
	 * Encoders are released before the publisher is stopped; the muxer is stopped last.
	 */
	private void releaseResources() {

		recording = false;

		if (videoEncoder != null) {
			videoEncoder.release();
			videoEncoder = null;
		}

		if (audioEncoder != null) {
			audioEncoder.release();
			audioEncoder = null;
		}

		if (publisher != null) {
			publisher.Stop();
		}

		if (windowSurface != null) {
			windowSurface.releaseSurfaceResources();
			windowSurface = null;
		}

		if (eglCore != null) {
			eglCore.release();
			eglCore = null;
		}

		if (filter != null) {
			filter.destroy();
			filter = null;
		}

		if (watermarks != null) {
			for (WatermarkRender watermark : watermarks) {
				watermark.release();
			}
			watermarks.clear();
		}

		// Muxer failures are printed rather than thrown, so they cannot escape handleMessage and
		// kill the encoder thread.
		try {
			if (muxer != null) {
				muxer.stopMuxer();
				muxer.releaseMuxer();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void stopEncoding() {
		releaseResources();
	}

	private void startRecordingOnThread(EGLContext sharedContext) {
		initEncoders(sharedContext);
	}

	private void initEncoders(EGLContext sharedContext) {
		try {
			videoEncoder = new VideoEncoder();
			audioEncoder = new AudioEncoder();

			// Both encoders get the same base, in microseconds, so the publisher's audio and video
			// timestamps share one zero point.
			final long timestamp = System.nanoTime() / 1000;
			videoEncoder.setPublisher(publisher);
			videoEncoder.setMuxer(muxer);
			videoEncoder.setBaseTimestamp(timestamp);

			audioEncoder.setPublisher(publisher);
			audioEncoder.setMuxer(muxer);
			audioEncoder.setBaseTimestamp(timestamp);
			audioEncoder.start();

			if (publisher != null) {
				publisher.Start(publisher.mPublishUrl, 3);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		// Sharing sharedContext makes the texture named by textureId, created in another context,
		// usable on this thread.
		eglCore = new EglCore(sharedContext, 1);
		windowSurface = new WindowSurface(eglCore, videoEncoder.getInputSurface(), true);
		windowSurface.makeCurrent();
		// Any exception above leaves recording false; the IOException is rethrown unchecked on the
		// encoder thread.
		recording = true;
	}

	private void setTextureId(int textureId) {
		this.textureId = textureId;
	}

	/**
	 * The previous filter is destroyed before it is replaced; a null filter makes drawFrame skip
	 * every frame.
	 */
	private void setFilterLocked(GPUImageFilter filter) {
		if (this.filter != null) {
			this.filter.destroy();
			this.filter = null;
		}
		this.filter = filter;
	}

	/**
	 * A watermark whose id matches an existing one replaces it, and the old one is released, so
	 * each id appears at most once.
	 */
	private void addWatermarkLocked(WatermarkRender newWatermark) {
		if (watermarks != null) {
			WatermarkRender oldWatermark = null;
			for (WatermarkRender watermark : watermarks) {
				if (watermark.getWatermarkId() == newWatermark.getWatermarkId()) {
					oldWatermark = watermark;
					break;
				}
			}

			if (oldWatermark != null) {
				watermarks.remove(oldWatermark);
				oldWatermark.release();
			}
		}

		if (watermarks == null) {
			watermarks = new ArrayList<WatermarkRender>(2);
		}

		// init issues GL calls, so it relies on the EGL surface made current in initEncoders.
		newWatermark.init();
		watermarks.add(newWatermark);
	}

	private void removeWatermarkLocked(int watermarkId) {
		if (watermarks != null) {
			WatermarkRender watermark = null;
			for (WatermarkRender temp : watermarks) {
				if (temp.getWatermarkId() == watermarkId) {
					watermark = temp;
					break;
				}
			}

			if (watermark != null) {
				watermarks.remove(watermark);
				watermark.release();
			}
		}
	}

	/**
	 * Runs only on the encoder thread and needs initEncoders to have run; without a filter the
	 * frame is dropped before anything is drawn.
	 */
	private void drawFrame(float[] matrix, long timestamp) {
		if (filter == null) {
			return;
		}

		// Collects output already produced for earlier frames without waiting, before a new frame
		// is submitted.
		videoEncoder.drainEncoder(false);

		filter.setMvpMatrix(matrix);
		filter.drawFrameWithBuffers(textureId, CUBE_BUFFER, textureBuffer);

		// Watermarks are drawn over the filtered frame in the order they were added, so later ones
		// land on top.
		if (watermarks != null) {
			for (WatermarkRender watermark : watermarks) {
				watermark.draw(null);
			}
		}

		// swapBuffers hands the rendered frame to the encoder's input surface, stamped with the
		// SurfaceTexture time.
		windowSurface.setPresentationTime(timestamp);
		windowSurface.swapBuffers();
	}

	public static void stopRecordingOnThread(TextureMovieEncoder encoder) {
		encoder.stopEncoding();
	}

	public static void handleStartRecording(TextureMovieEncoder encoder, EGLContext sharedContext) {
		encoder.startRecordingOnThread(sharedContext);
	}

	public static void handleSetFilter(TextureMovieEncoder encoder, GPUImageFilter filter) {
		encoder.setFilterLocked(filter);
	}

	public static void handleAddWatermark(TextureMovieEncoder encoder, WatermarkRender watermark) {
		encoder.addWatermarkLocked(watermark);
	}

	public static void handleRemoveWatermark(TextureMovieEncoder encoder, int watermarkId) {
		encoder.removeWatermarkLocked(watermarkId);
	}

	public static void handleSetTextureId(TextureMovieEncoder encoder, int textureId) {
		encoder.setTextureId(textureId);
	}

	public static void handleFrameAvailable(TextureMovieEncoder encoder, float[] matrix, long timestamp) {
		encoder.drawFrame(matrix, timestamp);
	}

	public static FloatBuffer getTextureBuffer() {
		return textureBuffer;
	}

	/**
	 * The handler must be created after Looper.prepare so it is bound to this thread's looper.
	 */
	public void run() {
		Looper.prepare();
		synchronized (lock) {
			handler = new EncoderHandler(this);
			handlerReady = true;
			lock.notify();
		}
		Looper.loop();

		// Once MSG_QUIT ends the loop, the flags reset so a later startRecording can launch a new
		// thread.
		synchronized (lock) {
			running = false;
			handlerReady = false;
			handler = null;
		}
	}

	public static class EncoderHandler extends Handler {

		public TextureMovieEncoder encoder;

		public EncoderHandler(TextureMovieEncoder encoder) {
			this.encoder = encoder;
		}

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			Object obj = msg.obj;

			switch (what) {
			case MSG_START_RECORDING:
				handleStartRecording(encoder, (EGLContext) obj);
				break;
			case MSG_STOP_RECORDING:
				stopRecordingOnThread(encoder);
				break;
			case MSG_FRAME_AVAILABLE:
				// The low word is masked so its sign bit is not extended; e.g. arg1=1,
				// arg2=-2147483648 rebuild 0x180000000.
				long timestamp = (((long) msg.arg1) << 32) | (((long) msg.arg2) & 0xffffffffL);
				handleFrameAvailable(encoder, (float[]) obj, timestamp);
				break;
			case MSG_SET_TEXTURE_ID:
				handleSetTextureId(encoder, msg.arg1);
				break;
			case MSG_QUIT:
				Looper.myLooper().quit();
				break;
			case MSG_SET_FILTER:
				handleSetFilter(encoder, (GPUImageFilter) obj);
				break;
			case MSG_UPDATE_BUFFER:
				// clear then put copies the new coordinates into the shared static buffer; put
				// also advances the source buffer's position.
				getTextureBuffer().clear();
				getTextureBuffer().put((FloatBuffer) obj).position(0);
				break;
			case MSG_ADD_WATERMARK:
				handleAddWatermark(encoder, (WatermarkRender) obj);
				break;
			case MSG_REMOVE_WATERMARK:
				handleRemoveWatermark(encoder, (Integer) obj);
				break;
			default:
				throw new RuntimeException("Unhandled msg what=" + what);
			}
		}
	}
}
