/*
 * Serializable album record with ids, names, type, limit type, cover photo, description, top flag,
 * counts, timestamps, owner fields and an optional photo list. Ids, times and every count except
 * photoCount are stored as strings exactly as received, so arithmetic or ordering on them needs
 * explicit parsing. Instances come either from the empty constructor plus setters, or from the
 * nineteen-argument constructor, which fills everything except photos.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.List;

/**
 * 相册表
 *
 */

public class AlbumModel implements Serializable {

    private String addTime;
    private String albumId;
    private String albumName;
    private String albumType;
    /**
     * collectCount, commentCount, shareCount and viewCount are Strings, unlike the Integer
     * photoCount, so they accept any text and compare as text: "12" sorts before "3".
     */
    private String collectCount;
    private String commentCount;
    private String coverPhotoId;
    private String coverPhotoUrl;
    private String description;
    /**
     * isTop is a primitive boolean, so it defaults to false and can never be null; its accessors
     * are named getIsTop and setIsTop.
     */
    private boolean isTop;
    private String leagueId;
    private String limitType;
    private Integer photoCount;
    private String seasonId;
    private String shareCount;
    private String updateTime;
    private String userId;
    private String userName;
    private String viewCount;
    /**
     * Neither constructor fills this; it stays null until setPhotos is called, so readers must
     * handle a null list as well as an empty one.
     */
    private List<Photo> photos;

    /**
     * Leaves every field at its default: null for object fields and false for isTop.
     */
    public AlbumModel() {

    }

    public String getAddTime() {
        return addTime;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumType() {
        return albumType;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCoverPhotoId() {
        return coverPhotoId;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLimitType() {
        return limitType;
    }

    public Integer getPhotoCount() {
        return photoCount;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getShareCount() {
        return shareCount;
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

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverPhotoId(String coverPhotoId) {
        this.coverPhotoId = coverPhotoId;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setPhotoCount(Integer photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPhotos, and changes made through getPhotos show in the caller's list.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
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
     * Arguments follow field declaration order from addTime to viewCount, skipping photos.
     * Seventeen of the nineteen are Strings, so swapping two of them still compiles and silently
     * fills the wrong fields.
     */
    public AlbumModel(String addTime, String albumId, String albumName, String albumType, String collectCount, String commentCount, String coverPhotoId, String coverPhotoUrl, String description, boolean isTop, String leagueId, String limitType, Integer photoCount, String seasonId, String shareCount, String updateTime, String userId, String userName, String viewCount) {
        this.addTime = addTime;
        this.albumId = albumId;
        this.albumName = albumName;
        this.albumType = albumType;
        this.collectCount = collectCount;
        this.commentCount = commentCount;
        this.coverPhotoId = coverPhotoId;
        this.coverPhotoUrl = coverPhotoUrl;
        this.description = description;
        this.isTop = isTop;
        this.leagueId = leagueId;
        this.limitType = limitType;
        this.photoCount = photoCount;
        this.seasonId = seasonId;
        this.shareCount = shareCount;
        this.updateTime = updateTime;
        this.userId = userId;
        this.userName = userName;
        this.viewCount = viewCount;
    }
}
