/*
 * Holds one content entry as a plain serializable data record: author, category, title and body,
 * timestamps, four counters, three yes/no flags and league and season ids. Each of the nineteen
 * fields has one getter and one setter that store and return the value unchanged, with no checks
 * or conversion between them. An instance is either created empty and filled through setters, or
 * built in one step by the positional constructor. Counters and times are kept as text, so any
 * arithmetic, date handling or validation belongs to the caller.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 资讯
 * */
public class MediaModel implements Serializable {

    private String blogId;
    private String userId;
    private String userName ;
    private String blogCategoryId;
    private String categoryName;
    private String title ;
    private String content ;
    private String addTime ;
    private String updateTime;
    /**
     * The counters are strings, not numbers, so a caller must parse them before summing or
     * sorting; compared as text, "9" sorts after "12".
     */
    private String viewCount ;
    private String shareCount ;
    private String commentCount ;
    private String collectCount ;
    /**
     * These flags default to false under the empty constructor, so an entry that is filled only
     * through setters counts as not top, not draft and not contributed.
     */
    private boolean isTop ;
    private boolean isDraft ;
    private boolean isContributed ;
    private String limitType ;
    private String leagueId ;
    private String seasonId ;

    /**
     * Leaves every string null and every flag false; bean-style tools can use it to create an
     * instance and then fill it through the setters.
     */
    public MediaModel() {
    }

    public String getAddTime() {
        return addTime;
    }

    public String getBlogCategoryId() {
        return blogCategoryId;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getViewCount() {
        return viewCount;
    }

    public boolean isContributed() {
        return isContributed;
    }

    public boolean isDraft() {
        return isDraft;
    }

    /**
     * With the getter isTop and the setter setTop, the bean property is named "top", not "isTop";
     * tools that map by bean property will use that name, and the same holds for draft and
     * contributed.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBlogCategoryId(String blogCategoryId) {
        this.blogCategoryId = blogCategoryId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContributed(boolean contributed) {
        isContributed = contributed;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        isTop = top;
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

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Takes all nineteen values by position, sixteen of them strings. Swapping two strings, such
     * as title and content, still compiles and silently stores the wrong values, so callers must
     * follow this parameter order exactly.
     */
    public MediaModel(String blogId, String userId, String userName, String blogCategoryId, String categoryName, String title, String content, String addTime, String updateTime, String viewCount, String shareCount, String commentCount, String collectCount, boolean isTop, boolean isDraft, boolean isContributed, String limitType, String leagueId, String seasonId) {
        this.blogId = blogId;
        this.userId = userId;
        this.userName = userName;
        this.blogCategoryId = blogCategoryId;
        this.categoryName = categoryName;
        this.title = title;
        this.content = content;
        this.addTime = addTime;
        this.updateTime = updateTime;
        this.viewCount = viewCount;
        this.shareCount = shareCount;
        this.commentCount = commentCount;
        this.collectCount = collectCount;
        this.isTop = isTop;
        this.isDraft = isDraft;
        this.isContributed = isContributed;
        this.limitType = limitType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }
}
