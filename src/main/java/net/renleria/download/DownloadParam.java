/*
 * Holds the details of one download request as a serializable bean: two ids, a product type, name,
 * cover, url, path, an origin tag, a price string and a playback flag. Values come in through the
 * eight-argument constructor or the setters, and the getters return them unchanged.
 */
package net.renleria.download;

import java.io.Serializable;

public class DownloadParam implements Serializable {
    private String from;
    private long scheduleId;
    private long sourceId;
    private int productType;
    private String name;
    private String cover;
    private String url;
    private String path;
    private String priceCoin;
    private boolean isPlayback;

    /**
     * Leaves every String field null, the numbers zero and isPlayback false, so the setters must
     * fill in whatever a caller needs.
     */
    public DownloadParam() {
    }

    public DownloadParam(long scheduleId, long sourceId, int productType, String name, String cover, String url, String path, String from) {
        this.scheduleId = scheduleId;
        this.sourceId = sourceId;
        this.productType = productType;
        this.name = name;
        this.cover = cover;
        this.url = url;
        this.path = path;
        // The constructor takes no price or playback argument. priceCoin therefore starts as an
        // empty string rather than null, and isPlayback starts as false. setPriceCoin and
        // setPlayback can change them afterwards.
        this.priceCoin = "";
        this.isPlayback = false;
        this.from = from;
    }

    public String getCover() {
        return cover;
    }

    public String getFrom() {
        return from;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public int getProductType() {
        return productType;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This boolean getter drops the get prefix, so the bean property is named playback, matching
     * setPlayback.
     */
    public boolean isPlayback() {
        return isPlayback;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayback(boolean playback) {
        isPlayback = playback;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
