/*
 * Holds one row of the MEDIA_SCHEDULE table as a plain value object, linking a media item (type,
 * id, titles, author, flags, picture URL) to a league, season and schedule. MediaScheduleDao
 * builds instances through the 16-argument constructor when reading rows. It reads them back
 * through the getters when binding inserts and updates. Every field is a nullable wrapper or
 * String, so a SQL NULL in any column maps to a Java null and back.
 */
package net.renleria.db;

import java.io.Serializable;

/**
 * Serializable lets instances travel whole through Java serialization; Long, String and Boolean,
 * the only field types here, are themselves serializable.
 */
public class MediaSchedule implements Serializable{

    /**
     * Primary key; it stays null until the row is inserted, when
     * MediaScheduleDao.updateKeyAfterInsert writes the SQLite row id here.
     */
    public Long scheduleMediaId;
    public String mediaScheduleId;
    public String mediaType;
    public String mediaId;
    public String mediaTitle;
    public String mediaSubTitle;
    public String mediaUserId;
    public String mediaUserName;
    /**
     * Stored as an INTEGER 1 or 0; a null here stays NULL in the table rather than turning into
     * false.
     */
    public Boolean mediaIsTop;
    public Boolean mediaIsDraft;
    /**
     * Kept as text, so any ordering or comparison done in SQL on this value is by string, not by
     * time.
     */
    public String mediaUpdateTime;
    public String leagueId;
    public String seasonId;
    public String scheduleId;
    public String scheduleName;
    public String mediaPicUrl;

    /**
     * Parameter order is the column order 0 to 15 in which MediaScheduleDao.readEntity passes
     * cursor values. Reordering or inserting a parameter silently shifts values into the wrong
     * fields wherever the types happen to match.
     */
    public MediaSchedule(Long scheduleMediaId, String mediaScheduleId, String mediaType, String mediaId, String mediaTitle, String mediaSubTitle, String mediaUserId, String mediaUserName, Boolean mediaIsTop, Boolean mediaIsDraft, String mediaUpdateTime, String leagueId, String seasonId, String scheduleId, String scheduleName, String mediaPicUrl) {
        this.scheduleMediaId = scheduleMediaId;
        this.mediaScheduleId = mediaScheduleId;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.mediaTitle = mediaTitle;
        this.mediaSubTitle = mediaSubTitle;
        this.mediaUserId = mediaUserId;
        this.mediaUserName = mediaUserName;
        this.mediaIsTop = mediaIsTop;
        this.mediaIsDraft = mediaIsDraft;
        this.mediaUpdateTime = mediaUpdateTime;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.scheduleId = scheduleId;
        this.scheduleName = scheduleName;
        this.mediaPicUrl = mediaPicUrl;
    }

    /**
     * Leaves every field null, so a caller must set the fields it needs before binding; any field
     * still unset is written as NULL.
     */
    public MediaSchedule() {
    }

    /**
     * Sets only the key and leaves the other fields null; binding such an object writes NULL into
     * every other column.
     */
    public MediaSchedule(Long scheduleMediaId) {
        this.scheduleMediaId = scheduleMediaId;
    }

    public Long getScheduleMediaId() {
        return scheduleMediaId;
    }

    public void setScheduleMediaId(Long scheduleMediaId) {
        this.scheduleMediaId = scheduleMediaId;
    }

    public String getMediaScheduleId() {
        return mediaScheduleId;
    }

    public void setMediaScheduleId(String mediaScheduleId) {
        this.mediaScheduleId = mediaScheduleId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public String getMediaSubTitle() {
        return mediaSubTitle;
    }

    public void setMediaSubTitle(String mediaSubTitle) {
        this.mediaSubTitle = mediaSubTitle;
    }

    public String getMediaUserId() {
        return mediaUserId;
    }

    public void setMediaUserId(String mediaUserId) {
        this.mediaUserId = mediaUserId;
    }

    public String getMediaUserName() {
        return mediaUserName;
    }

    public void setMediaUserName(String mediaUserName) {
        this.mediaUserName = mediaUserName;
    }

    public Boolean getMediaIsTop() {
        return mediaIsTop;
    }

    public void setMediaIsTop(Boolean mediaIsTop) {
        this.mediaIsTop = mediaIsTop;
    }

    public Boolean getMediaIsDraft() {
        return mediaIsDraft;
    }

    public void setMediaIsDraft(Boolean mediaIsDraft) {
        this.mediaIsDraft = mediaIsDraft;
    }

    public String getMediaUpdateTime() {
        return mediaUpdateTime;
    }

    public void setMediaUpdateTime(String mediaUpdateTime) {
        this.mediaUpdateTime = mediaUpdateTime;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public String getMediaPicUrl() {
        return mediaPicUrl;
    }

    public void setMediaPicUrl(String mediaPicUrl) {
        this.mediaPicUrl = mediaPicUrl;
    }

}
