package net.renleria.pojo;

import java.util.List;

/**
 * Reply data (bean) of the app's API.
 */
public class HighligthsModel implements java.io.Serializable {

    public List<HighlightItem> highlights;


    public HighligthsModel() {
    }

    public List<HighlightItem> getHighlights() {
        return highlights;
    }

    public void setHighlights(List<HighlightItem> highlights) {
        this.highlights = highlights;
    }
}
