package cn.alsafen.liveplus.interfaces;

import android.graphics.Bitmap;

/**
 * The streaming screen's hook that puts a new watermark image on the stream.
 */
public interface IAddWaterMarkListener {

    void addWaterMark(Bitmap bitmap);
}
