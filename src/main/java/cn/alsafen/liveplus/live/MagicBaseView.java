/*
 * Base GL view with an OpenGL ES 2.0 context that renders only on request and holds one optional
 * filter. The constructor fills the vertex and texture coordinate buffers once. Filter creation,
 * viewport changes and texture deletion are queued with queueEvent, so they run on the GL thread,
 * where the context is current. setFilter and surfaceChanged then request a redraw. Subclasses
 * supply drawing through onDrawFrame and onSurfaceChanged, and react to a new filter in
 * onFilterReady.
 */
package cn.alsafen.liveplus.live;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import cn.alsafen.liveplus.live.filter.GPUImageFilter;
import cn.alsafen.liveplus.live.filter.MagicFilterFactory;
import cn.alsafen.liveplus.live.filter.MagicFilterType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MagicBaseView extends GLSurfaceView implements GLSurfaceView.Renderer {

	public int textureId = -1;
	public GPUImageFilter filter;

	public int imageWidth;
	public int imageHeight;

	public int outputWidth;
	public int outputHeight;

	public final FloatBuffer cubeBuffer;
	public final FloatBuffer textureCoordBuffer;
	public FloatBuffer flippedTextureCoordBuffer;

	public MagicBaseView(Context context) {
		this(context, null);
	}

	public MagicBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// GL reads vertex data from direct buffers in native byte order at 4 bytes per float;
		// position(0) rewinds each buffer after the put so reads start at the first coordinate.
		cubeBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		cubeBuffer.put(TextureRotationUtil.CUBE).position(0);

		textureCoordBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_COORDS.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		textureCoordBuffer.put(TextureRotationUtil.TEXTURE_COORDS).position(0);

		flippedTextureCoordBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_COORDS.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		flippedTextureCoordBuffer.put(TextureRotationUtil.TEXTURE_COORDS).position(0);

		setEGLContextClientVersion(2);
		setRenderer(this);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	/**
	 * -1 means no texture. The id is deleted and reset on the GL thread, because GL calls need the
	 * current context.
	 */
	public void deleteTexture() {
		if (textureId != -1) {
			queueEvent(new Runnable() {
				@Override
				public void run() {
					int[] textures = new int[]{textureId};
					GLES20.glDeleteTextures(1, textures, 0);
					textureId = -1;
				}
			});
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glClearColor(0, 0, 0, 0);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void onFilterReady() {
	}

	/**
	 * The old filter is destroyed on the GL thread before the new one is created and sized.
	 * onFilterReady runs even when the factory returns null, which leaves no filter.
	 */
	public void setFilter(final MagicFilterType type) {

		queueEvent(new Runnable() {
			@Override
			public void run() {
				if (filter != null) {
					filter.destroy();
					filter = null;
				}
				filter = MagicFilterFactory.createFilter(type);
				if (filter != null) {
					filter.init();
					filter.setFrameSize(outputWidth, outputHeight);
					filter.setOutputSize(imageWidth, imageHeight);
				}
				onFilterReady();
			}
		});
		requestRender();
	}

	/**
	 * Stores the size so that a filter created later by setFilter gets it through setFrameSize.
	 */
	public void surfaceChanged(final int width, final int height) {
		queueEvent(new Runnable() {
			@Override
			public void run() {
				GLES20.glViewport(0, 0, width, height);
				outputWidth = width;
				outputHeight = height;

				if (filter != null) {
					filter.setFrameSize(outputWidth, outputHeight);
				}
			}
		});
		requestRender();
	}
}
