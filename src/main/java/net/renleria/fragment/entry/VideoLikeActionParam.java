package net.renleria.fragment.entry;

import java.io.Serializable;

/**
 * JSON body of a like or unlike of a clip: the clip's id, and its type (0 a highlight, 1 a
 * camera clip of product type 2013).
 */
public class VideoLikeActionParam implements Serializable {

    public String highlightId;
    public int type;

    public VideoLikeActionParam(String highlightId, int type) {
        this.highlightId = highlightId;
        this.type = type;
    }
}
