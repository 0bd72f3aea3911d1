/*
 * Holds one photo record, linking a photo id and address to its album, league, season and owning
 * user, plus add and update times, as a serializable bean. Values go in either through setters
 * after the empty constructor or all at once through the nine-string constructor, and come back
 * exactly as stored. Nothing here checks that the ids refer to anything or that the times are well
 * formed.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 赛事相册
 * */
public class PhotoModel implements Serializable {

    /**
     * All nine fields are strings, ids and times included, so ids are matched by string equality
     * and times are never parsed here.
     */
    private String addTime ;
    private String albumId ;
    private String albumName ;
    private String leagueId ;
    private String photoId ;
    private String photoUrl ;
    private String seasonId ;
    private String updateTime ;
    private String userId ;

    /**
     * Leaves all nine fields null until setters fill them.
     */
    public PhotoModel() {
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

    public String getLeagueId() {
        return leagueId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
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

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Parameters follow the field order, not a grouping by meaning, and all nine are strings.
     * Swapping two of them, such as albumId and photoId, still compiles and silently stores the
     * wrong values.
     */
    public PhotoModel(String addTime, String albumId, String albumName, String leagueId, String photoId, String photoUrl, String seasonId, String updateTime, String userId) {
        this.addTime = addTime;
        this.albumId = albumId;
        this.albumName = albumName;
        this.leagueId = leagueId;
        this.photoId = photoId;
        this.photoUrl = photoUrl;
        this.seasonId = seasonId;
        this.updateTime = updateTime;
        this.userId = userId;
    }
}
