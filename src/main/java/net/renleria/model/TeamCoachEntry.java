/*
 * Serializable bean for one member of a team's coaching staff, holding staff, record, profile and
 * user ids, a name, a portrait string, role and status codes, and a mine flag, each with a plain
 * getter and setter. With no explicit constructor, a new instance has zero ids and codes, null
 * strings and mine set to false.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeamCoachEntry implements Serializable {
    /**
     * Most ids here are int while userId is long, so values beyond int range fit only in userId.
     */
    private int coachingStaffId;
    private int id;
    private String name;
    private String portrait;
    private int profileId;
    private int role;
    private int status;
    private long userId;

    private boolean mine;


    public int getCoachingStaffId() {
        return coachingStaffId;
    }

    public void setCoachingStaffId(int coachingStaffId) {
        this.coachingStaffId = coachingStaffId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }
}
