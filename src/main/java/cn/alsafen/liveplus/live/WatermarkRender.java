/*
 * Draws a bitmap as a textured quad at a pixel offset over the current GL surface, for stamping
 * watermarks on encoded frames. A render is built with its sizes and offsets, then init creates
 * the shader program, texture and vertex quad on the thread whose GL context is current. After
 * that, draw can be called once per frame, and release frees the GL objects. The quad is fixed at
 * init, so setViewSize has an effect only if called before init.
 */
package cn.alsafen.liveplus.live;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class WatermarkRender {
	public Bitmap bitmap;
	public int watermarkId;
	public int offsetX;
	public int offsetY;
	public int viewWidth;
	public int viewHeight;

	public FloatBuffer vertexBuffer;
	public FloatBuffer texCoordBuffer;
	public int textureId;
	public int programId;
	public int positionHandle;
	public int texCoordHandle;
	public int samplerHandle;

	/**
	 * Passes positions through unchanged, since the vertices are already in normalized device
	 * coordinates.
	 */
	public final String vertexShader = "" + "attribute vec4 a_position;     \n" + "attribute vec2 a_texCoord;   \n" + "varying vec2 v_texCoord;     \n" + "void main()                  \n" + "{                            \n" + "   gl_Position = a_position; \n" + "   v_texCoord = a_texCoord;  \n" + "}                            \n";

	public final String fragmentShader = "" + "precision mediump float;                              \n" + "varying vec2 v_texCoord;                            \n" + "uniform sampler2D s_texture;                        \n" + "void main()                                         \n" + "{                                                   \n" + "  gl_FragColor = texture2D( s_texture, v_texCoord );\n" + "}";

	/**
	 * Listed in the same order as the vertices: bottom-left, bottom-right, top-left, top-right,
	 * with t=0 on the top edge.
	 */
	public final float[] texCoords = { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };
	public boolean initialized;

	public WatermarkRender(int watermarkId, Bitmap bitmap, int viewWidth, int viewHeight, int offsetX, int offsetY) {
		this.watermarkId = watermarkId;
		this.bitmap = bitmap;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.initialized = false;
	}

	public void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
	}

	/**
	 * Builds an uninitialized render from the same settings, with no GL objects of its own.
	 */
	public WatermarkRender copy() {
		return new WatermarkRender(watermarkId, bitmap, viewWidth, viewHeight, offsetX, offsetY);
	}

	public void init() {
		// Repeated calls are ignored until release resets initialized.
		if (initialized) {
			return;
		}
		texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		texCoordBuffer.put(texCoords).position(0);

		programId = OpenGlUtils.loadProgram(vertexShader, fragmentShader);

		positionHandle = GLES20.glGetAttribLocation(programId, "a_position");
		texCoordHandle = GLES20.glGetAttribLocation(programId, "a_texCoord");

		samplerHandle = GLES20.glGetUniformLocation(programId, "s_texture");

		textureId = OpenGlUtils.loadTexture(bitmap, -1, false);

		// calculate vertexBuffer by watermarkViewSize and watermarkViewOffset
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Pixel sizes become NDC spans, where the full view covers 2 units; e.g. a 100x50 bitmap
		// on a 1000x500 view gives 0.2 by 0.2.
		float widthRatio = (width * 2f) / viewWidth;
		float heightRatio = (height * 2f) / (float) viewHeight;
		float poxOffset = (offsetX * 2f) / viewWidth;
		float posYOffset = (offsetY * 2f) / (float) viewHeight;

		// Offsets are measured from the top-left corner: with offset (10,20) on that 1000x500
		// view, x runs -0.98 to -0.78 and y runs 0.72 to 0.92.
		float vertices[] = { -1 + poxOffset, 1 - posYOffset - heightRatio, -1 + poxOffset + widthRatio, 1 - posYOffset - heightRatio, -1 + poxOffset, 1 - posYOffset, -1 + poxOffset + widthRatio, 1 - posYOffset, };
		vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(vertices).position(0);

		// Blend state belongs to the GL context, not to this object, so it stays on for all later
		// drawing in that context.
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GLES20.glEnable(GLES20.GL_BLEND);

		initialized = true;
	}

	/**
	 * Only deletes GL objects once init has created them, and it turns off blending for the whole
	 * context.
	 */
	public void release() {
		if (initialized) {
			GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
			GLES20.glDeleteProgram(programId);
			GLES20.glDisable(GLES20.GL_BLEND);
			initialized = false;
		}
	}

	public int getWatermarkId() {
		return watermarkId;
	}

	/**
	 * The gl parameter is unused; all calls go through GLES20 on the current context.
	 */
	public void draw(GL10 gl) {
		GLES20.glUseProgram(programId);

		GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
		GLES20.glEnableVertexAttribArray(positionHandle);
		GLES20.glEnableVertexAttribArray(texCoordHandle);

		// Bind the texture to this unit.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		// Tell the texture uniform sampler to use this texture in the shader by binding to texture unit 0.
		GLES20.glUniform1i(samplerHandle, 0);

		// Four vertices in strip order form the two triangles of the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		// Attributes, texture and program are unbound afterwards so the next draw starts from a
		// neutral state.
		GLES20.glDisableVertexAttribArray(positionHandle);
		GLES20.glDisableVertexAttribArray(texCoordHandle);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		GLES20.glUseProgram(0);
	}
}
