/*
 * Data holder for an opened camera: its facing, orientation, frame width and height, and Camera
 * handle.
 */
package cn.alsafen.liveplus.live;

import android.hardware.Camera;

public class OpenedCamera {
    public int facing;
    public int orientation;
    public int width;
    public int height;
    public Camera camera;

    public boolean isFrontFacing() {
        return facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
