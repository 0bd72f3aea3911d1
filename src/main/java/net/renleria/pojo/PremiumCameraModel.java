package net.renleria.pojo;

import java.util.List;

/**
 * Reply data (bean) of the app's API.
 */
public class PremiumCameraModel implements java.io.Serializable {

    public List<PremiumCameraItem> highlights;


    public PremiumCameraModel() {
    }

    public List<PremiumCameraItem> getHighlights() {
        return highlights;
    }

    public void setHighlights(List<PremiumCameraItem> highlights) {
        this.highlights = highlights;
    }
}
