/*
 * Pairs a video thumbnail image with a duration.
 */
package net.renleria.pojo;

import android.graphics.Bitmap;

import java.io.Serializable;

public class VideoThumbnailBean implements Serializable {

    /**
     * Transient, so serialization drops the bitmap and it reads null after deserialization.
     */
    private transient Bitmap bitmap;
    /**
     * Boxed Long, so it stays null when unset.
     */
    private Long duration;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }
}
