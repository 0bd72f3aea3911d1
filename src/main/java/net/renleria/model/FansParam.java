/*
 * Serializable parameter made of a subject id, an int type and an optional name.
 */
package net.renleria.model;

import java.io.Serializable;

public class FansParam implements Serializable {

    /**
     * The two-argument form leaves name null; use the three-argument form when a name is needed.
     */
    public FansParam(long subId, int type){
        this.subId = subId;
        this.type = type;
    }

    public FansParam(long subId, int type,String name){
        this.subId = subId;
        this.type = type;
        this.name = name;
    }

    /**
     * subId is a long, so ids above the int range fit without overflow.
     */
    private long subId;

    private int type;

    private String name;

    public String getName() {
        return name;
    }

    public long getSubId() {
        return subId;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }

    public void setType(int type) {
        this.type = type;
    }

}
