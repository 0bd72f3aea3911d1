/*
 * Serializable feed item combining an id, a type, a UserFriend author, a time string, a map of
 * content values and two Boolean flags. There are three constructors: a full one, one without
 * isFriend, and an empty one. Which fields are null therefore depends on how the item was built.
 */
package net.renleria.model;

import java.io.Serializable;
import java.util.Map;

import net.renleria.db.UserFriend;

/**
 * 朋友圈model
 *
 */

public class AppFeeds implements Serializable {
    private String feedId;
    private String type;
    private UserFriend user;
    private String time;
    /**
     * Values are typed Object, so readers must cast each entry to whatever the producer put in;
     * the map reference is stored as passed, not copied.
     */
    private Map<String,Object> content;
    private Boolean isTop;
    private Boolean isFriend;



    public AppFeeds(String feedId, String type, UserFriend user, String time, Map<String, Object> content, Boolean isTop, Boolean isFriend) {
        this.feedId = feedId;
        this.type = type;
        this.user = user;
        this.time = time;
        this.content = content;
        this.isTop = isTop;
        this.isFriend = isFriend;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * The accessors for isFriend are named getFriend and setFriend, unlike getIsTop for isTop.
     */
    public Boolean getFriend() {
        return isFriend;
    }

    public Boolean getIsTop() {
        return isTop;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public UserFriend getUser() {
        return user;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setFriend(Boolean friend) {
        isFriend = friend;
    }

    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(UserFriend user) {
        this.user = user;
    }

    /**
     * Leaves isFriend null, so getFriend returns null rather than false for items built here.
     */
    public AppFeeds(String feedId, String type, UserFriend user, String time, Map<String, Object> content, Boolean isTop) {
        this.feedId = feedId;
        this.type = type;
        this.user = user;
        this.time = time;
        this.content = content;
        this.isTop = isTop;
    }

    public AppFeeds() {
    }
}
