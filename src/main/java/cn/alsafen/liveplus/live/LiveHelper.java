/*
 * Coordinates one camera, an optional RTMP publisher and a muxer for live streaming, with a
 * background HandlerThread for deferred work. Camera opening, switching and releasing all
 * synchronize on the lock object, so they cannot interleave. When the publisher reports
 * PUBLISHING, a check timer starts on the work thread and fires every 3 seconds. Each check reads
 * the current bitrate, and after five zero readings in a row it reports STATUS_PUBLIC_FAIL; close,
 * disconnect or connect failure stop the timer. Snapshots come from a one-shot preview frame,
 * which is turned into a rotated and mirrored Bitmap on the work thread.
 */
package cn.alsafen.liveplus.live;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.alsafen.liveplus.live.rtmppublish.IRTMPStatus;
import cn.alsafen.liveplus.live.rtmppublish.RTMPPublish;

import java.io.ByteArrayOutputStream;

@SuppressLint("NewApi")
public class LiveHelper {

    public static final int DEFAULT_PREVIEW_WIDTH = 1280;
    public static final int DEFAULT_PREVIEW_HEIGHT = 720;
    /**
     * Milliseconds between publish-rate checks, so five consecutive zero-bitrate checks take about
     * 15 seconds before a failure is reported.
     */
    public static final int CHECK_PUBLIC_RATE_INTERVAL = 3000;

    public interface ILiveStatus {
        int STATUS_PUBLISHING = 0;
        int STATUS_STOP = 1;
        int STATUS_PUBLIC_FAIL = 2;

        void onStatus(int status);
    }

    public interface EventListener {
        void onEvent(Object... objects);
    }

    /**
     * Bound to the work thread's looper, so checkPublishRate always runs on that thread.
     */
    public class EventHandler extends Handler {
        public static final int MSG_CHECK_PUBLISH = 1;

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_PUBLISH:
                    checkPublishRate();
                    break;
            }
        }

    }

    /**
     * Guards openedCamera; every camera open, release, switch and torch call synchronizes on it.
     */
    public Object lock = new Object();
    public volatile OpenedCamera openedCamera;
    public RTMPPublish rtmpPublish;
    public MediaMuxerWrapper mediaMuxer;
    public ILiveStatus liveStatusListener;
    /**
     * The facing used by the next openCamera; releaseCamera saves the current facing here so that
     * reopening returns to the same side.
     */
    public int defaultFace = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public HandlerThread workThread = new HandlerThread("[Live Thread]");
    public EventHandler handler;
    public int failedChecks;
    public boolean portrait;
    public int videoBitRate;

    public LiveHelper() {
        this(true);
    }

    /**
     * With withPublish false no publisher is created: getRTMPPublish returns null, and
     * setPublishUrl and checkPublishRate do nothing.
     */
    public LiveHelper(final boolean withPublish) {
        workThread.start();
        handler = new EventHandler(workThread.getLooper());

        if (withPublish) {
            rtmpPublish = new RTMPPublish();
            // mRtmpStatus is static (recycle clears it through the class), so the callback set
            // here replaces one set by any other LiveHelper.
            rtmpPublish.mRtmpStatus = new IRTMPStatus() {
                @Override
                public void RTMPStatusCallback(RTMPSTATUS status) {
                    switch (status) {
                        case PUBLISHING:
                            if (liveStatusListener != null)
                                liveStatusListener.onStatus(ILiveStatus.STATUS_PUBLISHING);
                            // Each PUBLISHING status resets the zero-bitrate count and schedules
                            // the first check 3 s later.
                            restartCheckTimer();
                            break;
                        case CONNECTFAILD:
                            if (liveStatusListener != null)
                                liveStatusListener.onStatus(ILiveStatus.STATUS_STOP);
                            stopCheckTimer();
                            break;
                        case CLOSE:
                            if (liveStatusListener != null)
                                liveStatusListener.onStatus(ILiveStatus.STATUS_STOP);
                            stopCheckTimer();
                            break;
                        case DISCONNECT:
                            if (liveStatusListener != null)
                                liveStatusListener.onStatus(ILiveStatus.STATUS_STOP);
                            stopCheckTimer();
                            break;
                    }
                }
            };
        }
    }

    /**
     * Puts the shorter preview side in x when portrait and the longer side otherwise, e.g.
     * 1280x720 gives (720,1280) in portrait and (1280,720) in landscape; with no camera it returns
     * (0,0).
     */
    public Point getEncodeSize(boolean portrait) {
        synchronized (lock) {
            Point p = new Point();
            if (openedCamera == null) {
                return p;
            }
            if (portrait) {
                p.x = openedCamera.width > openedCamera.height ? openedCamera.height : openedCamera.width;
                p.y = openedCamera.width > openedCamera.height ? openedCamera.width : openedCamera.height;
            } else {
                p.x = openedCamera.width > openedCamera.height ? openedCamera.width : openedCamera.height;
                p.y = openedCamera.width > openedCamera.height ? openedCamera.height : openedCamera.width;
            }
            return p;
        }
    }

    public MediaMuxerWrapper getMediaMuxer() {
        return mediaMuxer;
    }

    public RTMPPublish getRTMPPublish() {
        return rtmpPublish;
    }

    public int getVideoBitRate() {
        return videoBitRate;
    }

    public boolean isCameraOpened() {
        synchronized (lock) {
            return openedCamera != null;
        }
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean isSupportTorch() {
        synchronized (lock) {
            return CameraUtil.isSupportTorch(openedCamera == null ? null : openedCamera.camera);
        }
    }

    /**
     * Opens at most once with defaultFace and a requested 1280x720 preview; later calls return the
     * same camera until it is released.
     */
    public OpenedCamera openCamera() {
        synchronized (lock) {
            if (openedCamera == null) {
                openedCamera = CameraUtil.openCamera(defaultFace, DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT);
            }

            return openedCamera;
        }
    }

    /**
     * Quits the work thread, so queued check messages and posted runnables stop running; it also
     * releases the camera and clears the shared RTMP status callback.
     */
    public void recycle() {
        synchronized (lock) {
            if (workThread != null) {
                workThread.quit();
                workThread = null;
            }

            CameraUtil.releaseCamera(openedCamera == null ? null : openedCamera.camera);
            openedCamera = null;

            RTMPPublish.mRtmpStatus = null;
        }
    }

    /**
     * Unlike recycle, this keeps the work thread alive and remembers the facing, so openCamera
     * reopens the same side.
     */
    public void releaseCamera() {
        synchronized (lock) {
            if (openedCamera != null) {
                defaultFace = openedCamera.facing;
                CameraUtil.releaseCamera(openedCamera.camera);
                openedCamera = null;
            }
        }
    }

    /**
     * Runnables share the work thread with snapshot conversion and bitrate checks, so a slow task
     * delays both.
     */
    public void runOnThread(Runnable r) {
        handler.post(r);
    }

    public void runOnThread(Runnable r, long delay) {
        handler.postDelayed(r, delay);
    }

    public void setDefaultFace(int defaultFace) {
        this.defaultFace = defaultFace;
    }

    public void setLiveStatusListener(ILiveStatus listener) {
        this.liveStatusListener = listener;
    }

    public void setMediaMuxer(MediaMuxerWrapper muxer) {
        mediaMuxer = muxer;
    }

    public void setOrientation(boolean isPortrait) {
        portrait = isPortrait;
    }

    public void setPublishUrl(String url) {
        if (rtmpPublish != null)
            rtmpPublish.mPublishUrl = url;
    }

    public void setVideoBitRate(int rate) {
        videoBitRate = rate;
    }

    /**
     * Does nothing without both a camera and a texture; errors from setting the texture or
     * starting the preview are printed and swallowed.
     */
    public void startPreview(SurfaceTexture surfaceTexture) {
        synchronized (lock) {
            if (openedCamera != null && surfaceTexture != null) {
                try {
                    openedCamera.camera.setPreviewTexture(surfaceTexture);
                    openedCamera.camera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Switches between the front and the back camera.
     */
    public OpenedCamera switchCamera() {
        synchronized (lock) {
            if (openedCamera == null) {
                return null;
            }

            // Toggles the camera: back becomes front, and any other facing becomes back. The new
            // camera object has no preview texture, so startPreview must be called again, and
            // defaultFace is not updated.
            int newFacing = openedCamera.facing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            CameraUtil.releaseCamera(openedCamera.camera);
            openedCamera = null;
            openedCamera = CameraUtil.openCamera(newFacing, DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT);
            return openedCamera;
        }
    }

    public void switchTorch(boolean on) {
        synchronized (lock) {
            if (openedCamera == null) {
                return;
            }
            CameraUtil.setTorch(openedCamera.camera, on);
        }
    }

    /**
     * With no camera the listener gets onEvent() with no arguments. Otherwise the next preview
     * frame is converted on the work thread, and the listener receives the Bitmap, or null on
     * failure. The front-facing flag is read here under the lock because openedCamera may change
     * before the frame arrives.
     */
    public void takePhoto(final EventListener listener) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
            final Camera camera = openedCamera == null ? null : openedCamera.camera;
            if (null == camera) {
                listener.onEvent();
                return;
            }

            final boolean frontFacing = openedCamera.isFrontFacing();
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(final byte[] data, Camera previewCamera) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            captureSnapshot(camera, data, frontFacing, listener);
                        }
                    });
                }
            });
        }
    }

    public void updateSavedFilePath(String path) {
        if (mediaMuxer != null) {
            mediaMuxer.setOutputPath(path);
        }
    }

    private void stopCheckTimer() {
        handler.removeMessages(EventHandler.MSG_CHECK_PUBLISH);
    }

    /**
     * Clears any pending check first, so repeated PUBLISHING callbacks never run two check chains
     * at once.
     */
    private void restartCheckTimer() {
        handler.removeMessages(EventHandler.MSG_CHECK_PUBLISH);
        failedChecks = 0;
        handler.sendEmptyMessageDelayed(EventHandler.MSG_CHECK_PUBLISH, CHECK_PUBLIC_RATE_INTERVAL);
    }

    /**
     * Compresses the raw preview bytes to JPEG at quality 70, using the camera's current preview
     * format and size, then decodes them. It then transforms the image: portrait with the back
     * camera rotates 90°, portrait with the front camera rotates 270° and then mirrors
     * horizontally, and landscape with the front camera only mirrors. portrait is read at
     * conversion time, not at capture time. Any exception leaves bitmap null, and null is still
     * passed to the listener.
     */
    private void captureSnapshot(Camera camera, byte[] data, boolean frontFacing, EventListener listener) {
        Bitmap bitmap = null;
        try {
            Camera.Parameters parameters = camera == null ? null : camera.getParameters();
            if (parameters != null) {
                int format = parameters.getPreviewFormat();
                Camera.Size size = parameters.getPreviewSize();
                int width = size.width;
                int height = size.height;
                Rect rect = new Rect(0, 0, width, height);
                YuvImage yuvImage = new YuvImage(data, format, width, height, null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                yuvImage.compressToJpeg(rect, 70, out);
                byte[] bytes = out.toByteArray();
                Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                Matrix matrix = new Matrix();
                if (portrait) {
                    if (frontFacing) {
                        matrix.postRotate(270);
                        matrix.postScale(-1, 1);
                    } else {
                        matrix.postRotate(90);
                    }
                } else if (frontFacing) {
                    matrix.postScale(-1, 1);
                }
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, false);
                // createBitmap may hand back the source itself when no transform is needed
                if (bitmap != decoded) {
                    decoded.recycle();
                }
            }
        } catch (Exception e) {
            LiveLog.logInfo("截图失败:(");
        }

        listener.onEvent(bitmap);
    }

    /**
     * Each check reschedules the next one. If the bitrate is zero five times in a row, the fifth
     * check reports failure and returns without rescheduling. Any non-zero reading resets the
     * count, and only a new PUBLISHING status restarts a stopped chain.
     */
    private void checkPublishRate() {
        if (rtmpPublish == null) return;

        if (rtmpPublish.GetCurrentBitrate() == 0) {
            failedChecks++;
            if (failedChecks == 5) {
                handler.removeMessages(EventHandler.MSG_CHECK_PUBLISH);
                if (liveStatusListener != null)
                    liveStatusListener.onStatus(ILiveStatus.STATUS_PUBLIC_FAIL);
                return;
            }
        } else {
            failedChecks = 0;
        }
        handler.sendEmptyMessageDelayed(EventHandler.MSG_CHECK_PUBLISH, CHECK_PUBLIC_RATE_INTERVAL);
    }

}
