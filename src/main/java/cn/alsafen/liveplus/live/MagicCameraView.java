/*
 * Camera preview view that renders the camera's SurfaceTexture through a GPU filter with bitmap
 * watermarks on top, and feeds the same frames to a TextureMovieEncoder while live. Camera work
 * (open, switch, release, torch) runs on the LiveHelper thread through runOnThread. GL work runs
 * on the render thread through queueEvent, and layout changes are posted to the main looper.
 * onResume queues the camera open, and onSurfaceCreated creates the external texture and starts
 * preview into it; onPause queues encoder stop, camera release and texture release in that order.
 * The volatile paused flag makes queued or retrying opens give up once the view is paused.
 */
package cn.alsafen.liveplus.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.alsafen.liveplus.live.filter.GPUImageFilter;
import cn.alsafen.liveplus.live.filter.MagicFilterFactory;
import cn.alsafen.liveplus.live.filter.MagicFilterType;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressLint("NewApi")
public class MagicCameraView extends MagicBaseView {
    public WindowManager windowManager;
    /**
     * Display rotation last applied by setUpCameraOrientation; the orientation listener compares
     * it with the current rotation to detect a turn, and isPortrait reads it.
     */
    public int rotation;
    /**
     * Static application context set by every constructor call and cleared by recycle.
     */
    public static Context mAppContext;
    public LiveHelper liveHelper;
    public SurfaceTexture surfaceTexture;
    public LiveHelper.EventListener cameraOpenedListener;
    public OrientationEventListener orientationListener;
    /**
     * Encoder that shares the preview's GL context while recording; onDrawFrame hands it each
     * frame and startLive/onFilterChanged give it its own filter instance.
     */
    public TextureMovieEncoder movieEncoder = new TextureMovieEncoder();
    public MagicFilterType filterType = MagicFilterType.NONE;

    /**
     * Created lazily on the render thread; every read and change shown here runs in a GL callback
     * or a queueEvent runnable, so onDrawFrame can iterate it without locking.
     */
    public List<WatermarkRender> watermarks;
    /**
     * Watermark ids for addWatermark/removeWatermark; adding with an id already shown replaces the
     * older watermark.
     */
    public static final int WATERMARK_ID_SCORE = 1;
    public static final int WATERMARK_ID_NOTICE = 2;
    /**
     * Written on the UI thread by onResume/onPause and read by runnables on the helper thread,
     * hence volatile.
     */
    private volatile boolean paused;

    public MagicCameraView(Context context) {
        this(context, null);
    }

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAppContext = context.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        rotation = windowManager.getDefaultDisplay().getRotation();
        orientationListener = new OrientationEventListener(context) {

            @Override
            public void onOrientationChanged(int orientation) {
                // Sensor events arrive often, so work is done only when the display rotation
                // differs from the stored one; setUpCameraOrientation then stores the new
                // rotation, so later events at the same rotation do nothing.
                if (windowManager.getDefaultDisplay().getRotation() != rotation) {
                    final OpenedCamera openedCamera = liveHelper.openCamera();
                    if (openedCamera != null) {
                        setUpCameraOrientation(openedCamera.isFrontFacing(), openedCamera.width, openedCamera.height);
                        setUpCameraSize(MagicCameraView.this, openedCamera.width, openedCamera.height);
                    }
                }
            }
        };
    }

    @Override
    public void onResume() {
        orientationListener.enable();
        // Cleared before openCamera so the queued open is not skipped by its paused check.
        paused = false;

        openCamera();
        super.onResume();
    }

    @Override
    public void onPause() {
        orientationListener.disable();
        // Set before anything is queued, so an open still waiting on the helper thread, or a 50 ms
        // retry, returns without opening the camera.
        paused = true;
        // stopLive and releaseTexture only queue GL work, while the camera is released on the
        // helper thread after any camera open already queued there.
        stopLive();
        liveHelper.runOnThread(new Runnable() {

            @Override
            public void run() {
                liveHelper.releaseCamera();
            }
        });
        releaseTexture();
        super.onPause();
    }

    public void setCameraOpenedListener(LiveHelper.EventListener cameraOpenedListener) {
        this.cameraOpenedListener = cameraOpenedListener;
    }

    /**
     * Stops recording directly on the calling thread rather than through a queued stopLive, then
     * recycles the helper.
     */
    public void recycle() {
        mAppContext = null;
        movieEncoder.stopRecording();
        liveHelper.recycle();
    }

    @Override
    public void setFilter(MagicFilterType filterType) {
        this.filterType = filterType;
        super.setFilter(filterType);
    }

    /**
     * Must be called before onResume and the other camera methods, which all dereference
     * liveHelper; it also wires the encoder to the helper's publisher and muxer.
     */
    public void setLiveHelper(LiveHelper liveHelper) {
        this.liveHelper = liveHelper;
        movieEncoder.setRTMPPublish(this.liveHelper.getRTMPPublish());
        movieEncoder.setMediaMuxer(this.liveHelper.getMediaMuxer());
    }

    public void switchCamera() {
        liveHelper.runOnThread(new Runnable() {

            @Override
            public void run() {
                // Frame size before the switch, used below to tell whether the new camera changed
                // it.
                int w = imageWidth;
                int h = imageHeight;

                OpenedCamera openedCamera = liveHelper.switchCamera();
                setUpCameraOrientation(openedCamera);

                // A running encoder is restarted when the frame size changed; stopLive and
                // startLive both queue onto the render thread, so stop runs before the new start.
                if (movieEncoder.isRecording() && (w != imageWidth || h != imageHeight)) {
                    stopLive();
                    startLive();
                }

                if (cameraOpenedListener != null) {
                    cameraOpenedListener.onEvent();
                }
            }
        });
    }

    public boolean isCameraOpened() {
        return liveHelper.isCameraOpened();
    }

    public boolean isRecording() {
        return movieEncoder.isRecording();
    }

    public boolean isSupportTorch() {
        return liveHelper.isSupportTorch();
    }

    public void switchTorch(final boolean on) {
        liveHelper.runOnThread(new Runnable() {

            @Override
            public void run() {
                liveHelper.switchTorch(on);
            }
        });
    }

    public void switchBeautyCamera(boolean openBeauty) {
        if (openBeauty) {
            setFilter(MagicFilterType.BEAUTY);
        } else {
            setFilter(MagicFilterType.NONE);
        }
    }

    /**
     * With a filter other than NONE, the photo is redrawn on the render thread through the current
     * filter at imageWidth x imageHeight. The viewport and filter input size are then set back for
     * preview drawing. The listener always gets a call: with the filtered bitmap, the unfiltered
     * one if drawing throws, or null when no bitmap came back.
     */
    public void takePhoto(final LiveHelper.EventListener listener) {
        liveHelper.takePhoto(new LiveHelper.EventListener() {
            @Override
            public void onEvent(Object... args) {
                // A null args array is treated as no bitmap.
                Bitmap bitmap = args==null?null:(Bitmap) args[0];
                if(bitmap!=null) {
                    if(filterType!=MagicFilterType.NONE) {
                        final Bitmap bmp = bitmap;
                        queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = bmp;
                                try {
                                    bitmap = OpenGlUtils.drawToBitmap(bitmap, filter, imageWidth, imageHeight);
                                    GLES20.glViewport(0, 0, outputWidth, outputHeight);
                                    filter.onInputSizeChanged(imageWidth, imageHeight);
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }finally {
                                    listener.onEvent(bitmap);
                                }
                            }
                        });
                    }else {
                        listener.onEvent(bitmap);
                    }
                }else {
                    listener.onEvent(bitmap);
                }
            }
        });
    }

    /**
     * 显示水印
     */
    public void addWatermark(final int watermarkId, final Bitmap image, final int positionX, final int positionY) {
        // A null image is dropped before anything is queued.
        if(image==null) return;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // Any watermark with the same id is removed and its GL resources destroyed before
                // the new one is built, so addWatermark keeps ids unique in the list.
                if (watermarks != null) {
                    WatermarkRender oldWatermark = null;
                    for (WatermarkRender w : watermarks) {
                        if (w.getId() == watermarkId) {
                            oldWatermark = w;
                            break;
                        }
                    }
                    if (oldWatermark != null) {
                        watermarks.remove(oldWatermark);
                        oldWatermark.destroy();
                    }
                }
                if (watermarks == null) {
                    watermarks = new ArrayList<WatermarkRender>(2);
                }
                // Built and initialised on the render thread because init needs the GL context; it
                // is sized to the current output size.
                WatermarkRender watermark = new WatermarkRender(watermarkId, image, outputWidth, outputHeight, positionX, positionY);
                watermark.init();
                watermarks.add(watermark);
                // While recording the encoder also gets the new watermark; startLive adds any
                // existing ones when recording starts.
                if (movieEncoder.isRecording()) {
                    movieEncoder.addWatermark(watermark.getWatermark());
                }
            }
        });
    }

    /**
     * 移除水印
     */
    public void removeWatermark(final int watermarkId) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (watermarks != null) {
                    WatermarkRender w = null;
                    for (WatermarkRender watermark : watermarks) {
                        if (watermark.getId() == watermarkId) {
                            w = watermark;
                            break;
                        }
                    }
                    if (w != null) {
                        watermarks.remove(w);
                        w.destroy();
                    }
                }
                // The encoder is told to drop the id even when no local watermark matched it.
                if (movieEncoder.isRecording()) {
                    movieEncoder.removeWatermark(watermarkId);
                }
            }
        });
    }

    /**
     * When the configuration's orientation disagrees with liveHelper.isPortrait(), for example a
     * landscape configuration while the helper still reports portrait, the call retries on the
     * helper thread after 50 ms until they agree or the view is paused.
     */
    public void openCamera() {
        Configuration configuration =  getResources().getConfiguration();
        if ((configuration.orientation == Configuration.ORIENTATION_PORTRAIT) != liveHelper.isPortrait()) {
            liveHelper.runOnThread(new Runnable() {

                @Override
                public void run() {
                    if (!paused) {
                        openCamera();
                    }
                }
            }, 50);
            return;
        }

        liveHelper.runOnThread(new Runnable() {

            @Override
            public void run() {
                // Checked again on the helper thread because onPause may have run since this was
                // queued.
                if (paused) {
                    return;
                }
                final OpenedCamera openedCamera = liveHelper.openCamera();

                // Ignores a null camera; otherwise sets rotation, coordinates and view size before
                // listeners are told the camera is open.
                setUpCameraOrientation(openedCamera);

                if (cameraOpenedListener != null) {
                    cameraOpenedListener.onEvent();
                }
            }
        });
    }

    /**
     * Based on the stored display rotation, not on the resource configuration used by openCamera.
     */
    public boolean isPortrait() {
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }

    public void queueRunnable(Runnable r){
        liveHelper.runOnThread(r);
    }

    /**
     * updateTexImage latches the newest camera frame into textureId and must run on the GL thread.
     * Watermarks are drawn after the filter so they sit on top. The encoder is signalled only
     * after the preview frame is drawn.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        // Between releaseTexture and the next onSurfaceCreated there is no texture or filter, so
        // frames are skipped.
        if (surfaceTexture == null || filter == null) {
            return;
        }
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);
        filter.setTextureTransformMatrix(transformMatrix);
        filter.onDrawFrame(textureId, cubeBuffer, textureCoordBuffer);
        if(watermarks!=null) {
            for(WatermarkRender watermark : watermarks) {
                watermark.draw(gl);
            }
        }
        if (movieEncoder.isRecording()) {
            movieEncoder.frameAvailable(surfaceTexture);
        }
    }

    /**
     * The encoder draws with its own filter instance, so a filter change while recording builds
     * and sizes a fresh one here; a null from the factory is still passed on.
     */
    @Override
    public void onFilterChanged() {
        if (movieEncoder.isRecording()) {
            GPUImageFilter filter = MagicFilterFactory.createFilter(filterType);
            if (filter != null) {
                filter.init();
                filter.onOutputSizeChanged(outputWidth, outputHeight);
                filter.onInputSizeChanged(imageWidth, imageHeight);
            }
            movieEncoder.setFilter(filter);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        initSurface();
    }

    /**
     * textureId of -1 means no texture exists; releaseTexture resets it, so a surface recreated
     * after a pause gets a new texture and SurfaceTexture. The filter is rebuilt because
     * releaseTexture destroyed it, and watermarks are resized and re-initialised for the same
     * reason.
     */
    private void initSurface() {
        if (textureId == -1) {
            textureId = OpenGlUtils.createTexture();
            if (textureId != -1) {
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(frameAvailableListener);
                liveHelper.startPreview(surfaceTexture);
            }
        }
        this.setFilter(this.filterType);
        if(watermarks!=null) {
            for(WatermarkRender watermark : watermarks) {
                watermark.onOutputSizeChanged(outputWidth, outputHeight);
                watermark.init();
                if(movieEncoder.isRecording()) {
                    movieEncoder.addWatermark(watermark.getWatermark());
                }
            }
        }
    }

    private void releaseTexture() {
        // All GL deletes run on the render thread; the watermark list itself is kept so
        // initSurface can rebuild the watermarks later.
        queueEvent(new Runnable() {

            @Override
            public void run() {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                // Resetting to -1 makes initSurface create a new texture and makes startLive wait.
                textureId = -1;

                if (surfaceTexture != null) {
                    surfaceTexture.setOnFrameAvailableListener(null);
                    surfaceTexture.release();
                    surfaceTexture = null;
                }
                if (filter != null) {
                    filter.destroy();
                    filter = null;
                }
                if(watermarks!=null) {
                    for(WatermarkRender watermark : watermarks) {
                        watermark.destroy();
                    }
                }
            }
        });
    }

    /**
     * Each new camera frame requests one render pass, in which onDrawFrame latches that frame.
     */
    public SurfaceTexture.OnFrameAvailableListener frameAvailableListener =
            new SurfaceTexture.OnFrameAvailableListener() {

                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    MagicCameraView.this.requestRender();
                }
            };

    /**
     * 4x4 matrix refreshed from the SurfaceTexture every frame and reused to avoid allocation.
     */
    public float[] transformMatrix = new float[16];


    /**
     * Until a texture exists the call retries itself on the helper thread every 50 ms. Once queued
     * on the render thread it starts only if the camera is open, with no retry otherwise. The
     * encoder shares the current EGL context so it can read the camera texture, and it gets the
     * flipped coordinates, a fresh filter and all current watermarks.
     */
    public void startLive() {
        if (textureId == -1) {
            liveHelper.runOnThread(new Runnable() {

                @Override
                public void run() {
                    startLive();
                }
            }, 50);
            return;
        }
        queueEvent(new Runnable() {

            @Override
            public void run() {
                if (liveHelper.isCameraOpened()) {
                    Point point = liveHelper.getEncodeSize(isPortrait());
                    EncodeParams.configure(point.x, point.y, liveHelper.getVideoBitRate());

                    movieEncoder.startRecording(EGL14.eglGetCurrentContext(), flippedTextureCoordBuffer);

                    GPUImageFilter filter = MagicFilterFactory.createFilter(filterType);
                    if (filter != null) {
                        filter.init();
                        filter.onOutputSizeChanged(outputWidth, outputHeight);
                        filter.onInputSizeChanged(imageWidth, imageHeight);
                    }
                    movieEncoder.setFilter(filter);
                    if (watermarks != null) {
                        for (WatermarkRender watermark : watermarks) {
                            movieEncoder.addWatermark(watermark.getWatermark());
                        }
                    }
                    movieEncoder.setTextureId(MagicCameraView.this.textureId);
                }
            }
        });
    }

    public void stopLive() {
        queueEvent(new Runnable() {

            @Override
            public void run() {
                movieEncoder.stopRecording();
            }
        });
    }

    /**
     * Fits the view to the camera's aspect ratio. Example: a 1080x1920 portrait display with a
     * 1280x720 camera gives previewH = 1080 and previewW = 1080 * 1280 / 720 = 1920, so the view
     * becomes 1080 wide and 1920 high. The new layout and surfaceChanged run on the main looper.
     */
    private void setUpCameraSize(SurfaceView preview, int cameraWidth, int cameraHeigth) {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        if (isPortrait()) {
            width = shortSide;
            height = longSide;
        } else {
            width = longSide;
            height = shortSide;
        }

        int cameraLong = cameraWidth > cameraHeigth ? cameraWidth : cameraHeigth;
        int cameraShort = cameraWidth < cameraHeigth ? cameraWidth : cameraHeigth;
        // The preview's short side is the display's short side; the long side follows from the
        // camera ratio.
        int previewH = width < height ? width : height;
        int previewW = (int) (previewH * ((float) cameraLong / cameraShort));

        final ViewGroup.LayoutParams params = preview.getLayoutParams();
        if (isPortrait()) {
            params.width = previewH;
            params.height = previewW;
        } else {
            params.width = previewW;
            params.height = previewH;
        }

        final SurfaceView surfaceView = preview;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                surfaceView.setLayoutParams(params);
                surfaceChanged(params.width, params.height);

            }
        });

        LiveLog.logInfo("屏幕宽高: [" + width + " - " + height + "],  view宽高:[" + params.width + " - " + params.height + "],"
                + " camera宽高:[" + cameraWidth + " - " + cameraHeigth + "]");
    }

    /**
     * A null camera is ignored. When a texture already exists, preview is restarted into it on the
     * render thread after the coordinates change.
     */
    private void setUpCameraOrientation(final OpenedCamera openedCamera) {
        if (openedCamera == null) {
            return;
        }
        setUpCameraOrientation(openedCamera.isFrontFacing(), openedCamera.width, openedCamera.height);
        setUpCameraSize(MagicCameraView.this, openedCamera.width, openedCamera.height);

        if (surfaceTexture != null) {
            queueEvent(new Runnable() {

                @Override
                public void run() {
                    liveHelper.startPreview(surfaceTexture);
                }
            });
        }
    }

    /**
     * Picks the texture rotation from display rotation and facing, for example ROTATION_0 gives 90
     * for the back camera and 270 for the front one. The preview mirrors the front camera
     * horizontally and flips the back camera vertically. Because the preview buffer is written on
     * the render thread, it is not overwritten while a frame is drawing.
     */
    private void setUpCameraOrientation(boolean isFacingCamera, int cameraWidth, int cameraHeigth) {
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = isFacingCamera?270:90;
                break;
            case Surface.ROTATION_90:
                degrees = isFacingCamera?180:0;
                break;
            case Surface.ROTATION_180:
                degrees = isFacingCamera?270:90;
                break;
            case Surface.ROTATION_270:
                degrees = isFacingCamera?0:180;
                break;
        }

        if (filter != null) {
            // The filter receives the raw camera width and height, not the rotated size.
            filter.onInputSizeChanged(cameraWidth, cameraHeigth);
        }

        boolean flipHorizontal = isFacingCamera;
        boolean flipVertical = !isFacingCamera;
        float[] tempCube = TextureRotationUtil.getRotation(Rotation.fromInt(degrees), flipHorizontal, flipVertical);
        final float[] previewCube = tempCube;
        queueEvent(new Runnable() {

            @Override
            public void run() {
                textureCoordBuffer.clear();
                textureCoordBuffer.put(previewCube).position(0);
            }
        });

        // The encoder buffer uses different flips for the front camera. For ROTATION_0 or
        // ROTATION_180 with a landscape frame (width > height) it flips both axes, and with a
        // portrait frame neither. At ROTATION_90 or ROTATION_270 the cases are reversed. For the
        // back camera it reuses the preview coordinates.
        if (isFacingCamera) {
            flipVertical = false;
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                if (cameraWidth > cameraHeigth) {
                    flipHorizontal = true;
                    flipVertical = true;
                } else {
                    flipHorizontal = false;
                }
            } else {
                if (cameraWidth > cameraHeigth) {
                    flipHorizontal = false;
                } else {
                    flipHorizontal = true;
                    flipVertical = true;
                }
            }

            tempCube = TextureRotationUtil.getRotation(Rotation.fromInt(degrees), flipHorizontal, flipVertical);
            flippedTextureCoordBuffer.clear();
            flippedTextureCoordBuffer.put(tempCube).position(0);
        } else {
            flippedTextureCoordBuffer.clear();
            flippedTextureCoordBuffer.put(tempCube).position(0);
        }
        movieEncoder.setTextureBuffer(flippedTextureCoordBuffer);
        // Stored last so the orientation listener stops reacting to this rotation.
        this.rotation = rotation;
    }
}
