/*
 * Parameters for one mark: the athlete as a string, the creation time as an unparsed string, and
 * the live as an int id. It is a plain Serializable holder with public fields and accessors.
 */
package net.renleria.high.model;

import java.io.Serializable;

public class MarkParam implements Serializable {
    public String athlete;
    public String createTime;
    public int snapLive;

    public String getAthlete() {
        return athlete;
    }

    public void setAthlete(String athlete) {
        this.athlete = athlete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSnapLive() {
        return snapLive;
    }

    public void setSnapLive(int snapLive) {
        this.snapLive = snapLive;
    }
}
