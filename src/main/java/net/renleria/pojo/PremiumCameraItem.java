package net.renleria.pojo;

import java.util.List;

import net.renleria.model.TeamPlayersEntry;

/**
 * A camera video (highlight or full game) of a schedule that a user can watch or buy.
 */
public class PremiumCameraItem implements java.io.Serializable {

    public long team;
    /** Id of the schedule the video was filmed at. */
    public long schedule;

    public String remainingValidDays;

    public double price;

    public long awayTeamId;

    public long homeTeamId;

    public String url;
    public boolean paid;
    public Integer praiseCount;
    public long id;
    public int productType;
    public String priceCoin;
    public int status;
    public String name;
    public double duration;
    public long timeOffset;
    public Integer isPraised;
    public String createTime;
    public String coverUrl;
    public boolean canWatchFree;
    public String playbackUrl;
    public String awayTeamName;
    public String homeTeamName;
    public String awayTeamScore;
    public String homeTeamScore;
    public boolean downloadOwn;
    public boolean costDownloadOwnCount;
    public long user;
    public List<TeamPlayersEntry> homeTeamPlayers;
    public List<TeamPlayersEntry> awayTeamPlayers;

    public PremiumCameraItem() {
    }

    public long getSchedule() {
        return schedule;
    }

    public void setSchedule(long schedule) {
        this.schedule = schedule;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public Integer getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(Integer praiseCount) {
        this.praiseCount = praiseCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getPriceCoin() {
        return priceCoin;
    }

    public void setPriceCoin(String priceCoin) {
        this.priceCoin = priceCoin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public Integer getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(Integer isPraised) {
        this.isPraised = isPraised;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isCanWatchFree() {
        return canWatchFree;
    }

    public void setCanWatchFree(boolean canWatchFree) {
        this.canWatchFree = canWatchFree;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public boolean isDownloadOwn() {
        return downloadOwn;
    }

    public void setDownloadOwn(boolean downloadOwn) {
        this.downloadOwn = downloadOwn;
    }

    public boolean isCostDownloadOwnCount() {
        return costDownloadOwnCount;
    }

    public void setCostDownloadOwnCount(boolean costDownloadOwnCount) {
        this.costDownloadOwnCount = costDownloadOwnCount;
    }

    public long getUser() {
        return user;
    }

    public void setUser(long user) {
        this.user = user;
    }

    public List<TeamPlayersEntry> getHomeTeamPlayers() {
        return homeTeamPlayers;
    }

    public void setHomeTeamPlayers(List<TeamPlayersEntry> homeTeamPlayers) {
        this.homeTeamPlayers = homeTeamPlayers;
    }

    public List<TeamPlayersEntry> getAwayTeamPlayers() {
        return awayTeamPlayers;
    }

    public void setAwayTeamPlayers(List<TeamPlayersEntry> awayTeamPlayers) {
        this.awayTeamPlayers = awayTeamPlayers;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemainingValidDays() {
        return remainingValidDays;
    }

    public void setRemainingValidDays(String remainingValidDays) {
        this.remainingValidDays = remainingValidDays;
    }

    public long getTeam() {
        return team;
    }

    public void setTeam(long team) {
        this.team = team;
    }
}
