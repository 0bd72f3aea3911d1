/*
 * Carries watermark placement values as serializable String fields with plain accessors. Nothing
 * is parsed or range-checked here, so callers must convert width, height and the positions to
 * numbers themselves.
 */
package net.renleria.model;

import java.io.Serializable;

public class WaterMarkEntry implements Serializable{

    /**
     * Sizes and positions are kept as text. Every field is null until its setter runs, and any
     * string is accepted, even a non-numeric one.
     */
    private String height;
    private String pictureUrl;
    private String width;
    private String xposition;
    private String yposition;

    public String getHeight() {
        return height;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getWidth() {
        return width;
    }

    public String getXposition() {
        return xposition;
    }

    public String getYposition() {
        return yposition;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setXposition(String xposition) {
        this.xposition = xposition;
    }

    public void setYposition(String yposition) {
        this.yposition = yposition;
    }
}
