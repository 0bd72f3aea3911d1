/*
 * Serializable, mutable description of one video. It holds ids for the video, its uploader, list,
 * league and season, along with title and description text, media, flash and thumbnail urls,
 * counters and four flags. Every field except the flags is a string, including the counters and
 * the add and update times, so callers must parse them wherever numbers or dates are needed. The
 * object is filled either field by field after the no-argument constructor or all at once through
 * the 24-argument constructor.
 */
package net.renleria.model;

import java.io.Serializable;

public class VideoModel implements Serializable {
    private String addTime;
    /**
     * Counts are strings, so a missing or non-numeric value passes through unchecked; for example,
     * a viewCount of "1200" must be parsed before adding 1, or "1200" + 1 concatenates to "12001".
     */
    private String collectCount;
    private String commentCount;
    private String description;
    private String flashUrl;
    /**
     * The four flags are primitive booleans, so they read false until set and are never null.
     */
    private boolean isContributed;
    private boolean isDraft;
    private boolean isManualCover;
    private boolean isTop;
    private String leagueId;
    private String limitType;
    private String seasonId;
    private String shareCount;
    private String subTitle;
    private String thumbnailUrl;
    private String title;
    /**
     * Add and update times are plain strings whose format this class neither checks nor parses.
     */
    private String updateTime;
    private String userId;
    private String userName;
    private String videoId;
    private String videoListId;
    private String videoListName;
    private String videoUrl;
    private String viewCount;

    /**
     * Leaves every string null and every flag false.
     */
    public VideoModel() {
    }

    public String getAddTime() {
        return this.addTime;
    }

    public String getCollectCount() {
        return this.collectCount;
    }

    public String getCommentCount() {
        return this.commentCount;
    }

    public String getDescription() {
        return this.description;
    }

    public String getFlashUrl() {
        return this.flashUrl;
    }

    /**
     * Only the top flag uses getIsTop/setIsTop, while the other three use isX and setX without the
     * Is prefix, so property names derived from the accessors come out as isTop for this flag but
     * contributed, draft and manualCover for the others.
     */
    public boolean getIsTop() {
        return this.isTop;
    }

    public String getLeagueId() {
        return this.leagueId;
    }

    public String getLimitType() {
        return this.limitType;
    }

    public String getSeasonId() {
        return this.seasonId;
    }

    public String getShareCount() {
        return this.shareCount;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public String getVideoListId() {
        return this.videoListId;
    }

    public String getVideoListName() {
        return this.videoListName;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public String getViewCount() {
        return this.viewCount;
    }

    public boolean isContributed() {
        return this.isContributed;
    }

    public boolean isDraft() {
        return this.isDraft;
    }

    public boolean isManualCover() {
        return this.isManualCover;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setContributed(boolean isContributed) {
        this.isContributed = isContributed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public void setFlashUrl(String flashUrl) {
        this.flashUrl = flashUrl;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setManualCover(boolean isManualCover) {
        this.isManualCover = isManualCover;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoListId(String videoListId) {
        this.videoListId = videoListId;
    }

    public void setVideoListName(String videoListName) {
        this.videoListName = videoListName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Parameters follow the field declaration order, with the four booleans between flashUrl and
     * leagueId; since most of the 24 are strings, swapping two neighbours such as title and
     * updateTime still compiles and silently stores values in the wrong fields.
     */
    public VideoModel(String addTime, String collectCount, String commentCount, String description, String flashUrl, boolean isContributed, boolean isDraft, boolean isManualCover, boolean isTop, String leagueId, String limitType, String seasonId, String shareCount, String subTitle, String thumbnailUrl, String title, String updateTime, String userId, String userName, String videoId, String videoListId, String videoListName, String videoUrl, String viewCount) {
        // Each argument is assigned straight to its field with no null checks or trimming, so a
        // null passed in stays null.
        this.addTime = addTime;
        this.collectCount = collectCount;
        this.commentCount = commentCount;
        this.description = description;
        this.flashUrl = flashUrl;
        this.isContributed = isContributed;
        this.isDraft = isDraft;
        this.isManualCover = isManualCover;
        this.isTop = isTop;
        this.leagueId = leagueId;
        this.limitType = limitType;
        this.seasonId = seasonId;
        this.shareCount = shareCount;
        this.subTitle = subTitle;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.updateTime = updateTime;
        this.userId = userId;
        this.userName = userName;
        this.videoId = videoId;
        this.videoListId = videoListId;
        this.videoListName = videoListName;
        this.videoUrl = videoUrl;
        this.viewCount = viewCount;
    }
}
