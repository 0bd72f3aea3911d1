package net.renleria.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Camera helpers of the custom camera screen: the preview size closest to the screen, the preview
 * rotation for the display, and the taken picture turned upright.
 */
public class CameraUtil {

    private static CameraUtil instance;

    public static CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * The size whose aspect ratio is closest to the surface's; with isPortrait the surface's width
     * and height are swapped, since camera sizes are landscape.
     */
    public Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> sizes) {
        int reqW = isPortrait ? surfaceHeight : surfaceWidth;
        int reqH = isPortrait ? surfaceWidth : surfaceHeight;
        for (Camera.Size size : sizes) {
            if (size.width == reqW && size.height == reqH) {
                return size;
            }
        }
        float reqRatio = (float) reqW / reqH;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - reqRatio);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    private int displayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        camera.setDisplayOrientation(displayOrientation(activity, cameraId));
    }

    /** The picture turned as the camera sensor is mounted; mirrored back for the front camera. */
    public Bitmap setTakePicktrueOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
