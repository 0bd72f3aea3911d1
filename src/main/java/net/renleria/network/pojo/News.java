/*
 * Serializable feed item holding an int contentType, one field for each of several content kinds
 * (schedule, video, album, blog, ad, highlight, live), related schedules, a team, a user, a
 * league, a userType string and a nullable relation. Every field is public and also has a plain
 * getter and setter. Nothing here checks which content fields are filled against contentType.
 */
package net.renleria.network.pojo;

import java.io.Serializable;
import java.util.List;

import net.renleria.allleague.FindLiveCover;
import net.renleria.live.db.League;
import net.renleria.live.db.Team;
import net.renleria.model.AlbumModel;
import net.renleria.model.Blog;
import net.renleria.model.HighLightModel;
import net.renleria.model.UserBaseInfo;
import net.renleria.model.VideoModel;
import net.renleria.mvp.db.Ad;
import net.renleria.mvp.db.Schedule;

/**
 * Description: 自媒体资讯 数据
 */

public class News implements Serializable {

    /**
     * The seven TYPE codes run from 1 through 7 with no gaps. contentType defaults to 0, which
     * matches none of them, so an item whose contentType was never set falls outside every code.
     */
    public static final int TYPE_SCHEDULE = 1;

    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_ALBUM = 3;

    public static final int TYPE_BLOG = 4;

    public static final int TYPE_LIVE = 5;

    public static final int TYPE_AD = 6;

    public static final int TYPE_HIGH_LIGHT = 7;




    /**
     * The three host strings are all lower case, and a String.equals comparison against them is
     * case-sensitive.
     */
    public static final String LEAGUE_HOST = "league";

    public static final String USER_HOST = "user";

    public static final String TEAM_HOST = "team";

    public int contentType;

    public Schedule schedule;

    public VideoModel video;

    public AlbumModel album;

    public Blog blog;

    public Ad ad;

    public HighLightModel highlight;

    public List<Schedule> bindSchedules;

    public Team team;

    public UserBaseInfo user;

    public League league;

    public FindLiveCover live;

    /**
     * userType is a free String; nothing here limits it to the host constants or to any other set
     * of values.
     */
    public String userType;

    /**
     * An Integer rather than an int, so it is null when not set; unboxing a null relation into an
     * int throws NullPointerException.
     */
    public Integer relation;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public HighLightModel getHighlight() {
        return highlight;
    }

    public void setHighlight(HighLightModel highlight) {
        this.highlight = highlight;
    }

    public Team getTeam() {
        return team;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this item.
     */
    public List<Schedule> getBindSchedules() {
        return bindSchedules;
    }

    public void setBindSchedules(List<Schedule> bindSchedules) {
        this.bindSchedules = bindSchedules;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public UserBaseInfo getUser() {
        return user;
    }

    public void setUser(UserBaseInfo user) {
        this.user = user;
    }

    public League getLeague() {
        return league;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public VideoModel getVideo() {
        return video;
    }

    public void setVideo(VideoModel video) {
        this.video = video;
    }

    public AlbumModel getAlbum() {
        return album;
    }

    public void setAlbum(AlbumModel album) {
        this.album = album;
    }

    public Blog getBlog() {
        return blog;
    }

    public void setBlog(Blog blog) {
        this.blog = blog;
    }

    public FindLiveCover getLive() {
        return live;
    }

    public void setLive(FindLiveCover live) {
        this.live = live;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
