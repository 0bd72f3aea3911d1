package net.renleria.model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Times are held as Timestamp but read back as formatted text, so the addTime and updateTime
 * getters and setters do not share a type.
 */
public class Blog implements Serializable {
    /**
     * One format instance serves every Blog: 24-hour clock with seconds, no zone in the text,
     * rendered in the JVM's default time zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Ids and counts are Integer wrappers that start null, not zero; unboxing an unset count
     * throws NullPointerException.
     */
    private Integer blogId;
    private Integer leagueId;
    private Integer seasonId;
    private Integer userId;
    private Integer viewCount;
    private Integer commentCount;
    private String title;
    private String content;
    private Integer limitType;
    private String authorList;
    private Integer blogCategoryId;
    private String categoryName;
    private String userName;
    private Integer secondUserId;
    private String secondUserName;
    private Boolean isDraft;
    private Boolean isContributed;
    private Boolean isTop;
    private Integer collectCount;
    private Integer shareCount;
    private Timestamp addTime;
    private Timestamp updateTime;

    /**
     * @return addTime
     */
    public String getAddTime() {
        // addTime must be set first, since SimpleDateFormat.format throws NullPointerException on
        // a null date. The pattern drops the Timestamp's milliseconds and nanoseconds.
        synchronized (dateFormat) {
            return dateFormat.format(addTime);
        }
    }

    /**
     * @return authorList
     */
    public String getAuthorList() {
        return authorList;
    }

    /**
     * @return blogCategoryId
     */
    public Integer getBlogCategoryId() {
        return blogCategoryId;
    }

    /**
     * @return blogId
     */
    public Integer getBlogId() {
        return blogId;
    }

    /**
     * @return categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @return collectCount
     */
    public Integer getCollectCount() {
        return collectCount;
    }

    /**
     * @return commentCount
     */
    public Integer getCommentCount() {
        return commentCount;
    }

    /**
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * @return isContributed
     */
    public Boolean getContributed() {
        // Named without the is prefix, so bean-based tools see a property called contributed,
        // while getIsTop yields isTop.
        return isContributed;
    }

    /**
     * @return isDraft
     */
    public Boolean getDraft() {
        // Bean property name is draft, matching setDraft.
        return isDraft;
    }

    /**
     * @return isTop
     */
    public Boolean getIsTop() {
        return isTop;
    }

    /**
     * @return leagueId
     */
    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * @return limitType
     */
    public Integer getLimitType() {
        return limitType;
    }

    /**
     * @return seasonId
     */
    public Integer getSeasonId() {
        return seasonId;
    }

    /**
     * @return secondUserId
     */
    public Integer getSecondUserId() {
        return secondUserId;
    }

    /**
     * @return secondUserName
     */
    public String getSecondUserName() {
        return secondUserName;
    }

    /**
     * @return shareCount
     */
    public Integer getShareCount() {
        return shareCount;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return updateTime
     */
    public String getUpdateTime() {
        // Same precondition as getAddTime: updateTime must be non-null or format throws.
        synchronized (dateFormat) {
            return dateFormat.format(updateTime);
        }
    }

    /**
     * @return userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @return userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @return viewCount
     */
    public Integer getViewCount() {
        return viewCount;
    }


    /**
     * @param addTime 要设置的 addTime
     */
    public void setAddTime(Timestamp addTime) {
        // Stored by reference, so the caller's Timestamp stays linked to this Blog.
        this.addTime = addTime;
    }


    /**
     * @param authorList 要设置的 authorList
     */
    public void setAuthorList(String authorList) {
        this.authorList = authorList;
    }


    /**
     * @param blogCategoryId 要设置的 blogCategoryId
     */
    public void setBlogCategoryId(Integer blogCategoryId) {
        this.blogCategoryId = blogCategoryId;
    }


    /**
     * @param blogId 要设置的 blogId
     */
    public void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }


    /**
     * @param categoryName 要设置的 categoryName
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    /**
     * @param collectCount 要设置的 collectCount
     */
    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }


    /**
     * @param commentCount 要设置的 commentCount
     */
    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }


    /**
     * @param content 要设置的 content
     */
    public void setContent(String content) {
        this.content = content;
    }


    /**
     * @param isContributed 要设置的 isContributed
     */
    public void setContributed(Boolean isContributed) {
        this.isContributed = isContributed;
    }


    /**
     * @param isDraft 要设置的 isDraft
     */
    public void setDraft(Boolean isDraft) {
        this.isDraft = isDraft;
    }


    /**
     * @param isTop 要设置的 isTop
     */
    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }


    /**
     * @param leagueId 要设置的 leagueId
     */
    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }


    /**
     * @param limitType 要设置的 limitType
     */
    public void setLimitType(Integer limitType) {
        this.limitType = limitType;
    }


    /**
     * @param seasonId 要设置的 seasonId
     */
    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }


    /**
     * @param secondUserId 要设置的 secondUserId
     */
    public void setSecondUserId(Integer secondUserId) {
        this.secondUserId = secondUserId;
    }


    /**
     * @param secondUserName 要设置的 secondUserName
     */
    public void setSecondUserName(String secondUserName) {
        this.secondUserName = secondUserName;
    }


    /**
     * @param shareCount 要设置的 shareCount
     */
    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }


    /**
     * @param title 要设置的 title
     */
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * @param updateTime 要设置的 updateTime
     */
    public void setUpdateTime(Timestamp updateTime) {
        // Stored by reference, as in setAddTime.
        this.updateTime = updateTime;
    }


    /**
     * @param userId 要设置的 userId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }


    /**
     * @param userName 要设置的 userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * @param viewCount 要设置的 viewCount
     */
    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

}
