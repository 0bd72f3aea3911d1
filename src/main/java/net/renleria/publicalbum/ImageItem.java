package net.renleria.publicalbum;

import java.io.Serializable;

/**
 * One image of the phone's album; the album lists the newest first by imageModeTime.
 */
public class ImageItem implements Serializable {
    /** When the image was last changed (MediaStore DATE_MODIFIED). */
    public long imageModeTime;
}
