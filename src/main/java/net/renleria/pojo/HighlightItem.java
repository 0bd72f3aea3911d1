/*
 * Describes one highlight clip as a mutable Serializable bean: media links and duration, pricing
 * and paid state, both teams with their ids and scores, praise figures, download and recover
 * display text, and a user value. Setters store values as given, with no checks or derived fields,
 * and getters return them unchanged. toString gives a debug view that reports only the first
 * fifteen declared fields, from highlightId through createTime.
 */
package net.renleria.pojo;

import java.io.Serializable;
import java.util.List;

public class HighlightItem implements Serializable {
    private long highlightId;
    private double duration;
    private String coverUrl;
    private int productType;
    /**
     * Exposed through getIsPaid and setIsPaid rather than isPaid(), so JavaBeans introspection
     * sees a property named isPaid.
     */
    private boolean isPaid;
    private String url;
    private String name;
    private double price;
    private String homeTeamName;
    private String awayTeamName;
    private long homeTeamId;
    private long awayTeamId;
    private int homeTeamScore;
    private int awayTeamScore;
    /**
     * Kept as text, so no date parsing or format check happens here, and toString prints it quoted
     * exactly as stored.
     */
    private String createTime;
    private String playbackUrl;
    /**
     * Held as a plain long that defaults to 0 when unset, and it is left out of toString.
     */
    private long user;
    /**
     * Stored by reference: setTitles keeps the caller's list and getTitles returns that same list,
     * so changes made through either side show through. Java serialization of the item succeeds
     * only if that list is itself serializable.
     */
    private List<String> titles;
    private int status;
    /**
     * A boxed Integer, unlike the other counters, so it is null until set, and unboxing a null
     * value into an int throws NullPointerException.
     */
    private Integer praiseCount;
    /**
     * Also a boxed Integer rather than a boolean, so callers compare numbers and must check for
     * null before unboxing.
     */
    private Integer isPraised;
    private String userName;
    private String buttonType;
    private long timeOffset;
    private String downloadName;
    private String recoverButtonLabel;
    /**
     * A String rather than a number, so a caller must parse it before doing any arithmetic on
     * days.
     */
    private String remainingValidDays;
    /**
     * The accessors are isDownloadOwn and setDownloadOwn, so the bean property is named
     * downloadOwn even though the field keeps the is prefix.
     */
    private boolean isDownloadOwn;
    private boolean costDownloadCount;
    private String recoverNote;
    /**
     * price is a double while priceCoin is a separate String, and the two are set independently,
     * so nothing here keeps them consistent.
     */
    private String priceCoin;

    public String getPriceCoin() {
        return priceCoin;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public String getRecoverNote() {
        return recoverNote;
    }

    public void setRecoverNote(String recoverNote) {
        this.recoverNote = recoverNote;
    }

    public boolean isCostDownloadCount() {
        return costDownloadCount;
    }

    public void setCostDownloadCount(boolean costDownloadCount) {
        this.costDownloadCount = costDownloadCount;
    }

    public boolean isDownloadOwn() {
        return isDownloadOwn;
    }

    public void setDownloadOwn(boolean downloadOwn) {
        isDownloadOwn = downloadOwn;
    }

    public String getRecoverButtonLabel() {
        return recoverButtonLabel;
    }

    public void setRecoverButtonLabel(String recoverButtonLabel) {
        this.recoverButtonLabel = recoverButtonLabel;
    }

    public String getRemainingValidDays() {
        return remainingValidDays;
    }

    public void setRemainingValidDays(String remainingValidDays) {
        this.remainingValidDays = remainingValidDays;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(Integer isPraised) {
        this.isPraised = isPraised;
    }

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(Integer praiseCount) {

        this.praiseCount = praiseCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public long getUser() {
        return user;
    }

    public void setUser(long user) {
        this.user = user;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }


    public long getHighlightId() {
        return highlightId;
    }

    public void setHighlightId(long highlightId) {
        this.highlightId = highlightId;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public boolean getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(boolean paid) {
        isPaid = paid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public long getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(long homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public long getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(long awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order, wrapping string fields in single
        // quotes so that null ones print as 'null'. For example, an item with only highlightId set
        // to 7 begins HighlightItem{highlightId=7, duration=0.0, coverUrl='null', productType=0,
        // isPaid=false. Fields declared after createTime never appear.
        return "HighlightItem{" +
                "highlightId=" + highlightId +
                ", duration=" + duration +
                ", coverUrl='" + coverUrl + '\'' +
                ", productType=" + productType +
                ", isPaid=" + isPaid +
                ", url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", homeTeamName='" + homeTeamName + '\'' +
                ", awayTeamName='" + awayTeamName + '\'' +
                ", homeTeamId=" + homeTeamId +
                ", awayTeamId=" + awayTeamId +
                ", homeTeamScore=" + homeTeamScore +
                ", awayTeamScore=" + awayTeamScore +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
