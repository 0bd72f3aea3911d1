/*
 * Request body for adding a player to a live: AddPlayerPop.addPlayer sets the name, snapLiveId and
 * an addType of 3, then turns it into JSON with GsonUtil.toJson. Nothing shown sets logo. The
 * fields are public and also have getters and setters, so both ways reach the same value.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class AddPlayerParam implements Serializable{
    public String name;
    public String logo;
    public int addType;
    public int snapLiveId;

    public int getSnapLiveId() {
        return snapLiveId;
    }

    public void setSnapLiveId(int snapLiveId) {
        this.snapLiveId = snapLiveId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }
}
