/*
 * Holds one follow target: its id, a kind code from USER to COMP (1–5), an optional display name
 * and a main-user string, all settable after construction. Serializable, so instances can be
 * passed through Java serialization, for example in Android extras.
 */
package net.renleria.app.model;

import java.io.Serializable;

public class FollowParam implements Serializable {
    private String mainUser;
    private long subId;
    private int type;
    private String name;

    /**
     * Values meant for type; neither the constructors nor setType check that a value is one of
     * them.
     */
    public static final int USER = 1;
    public static final int TEAM = 2;
    public static final int LEAGUE = 3;
    public static final int SUBJECT = 4;
    public static final int COMP = 5;

    public String getMainUser() {
        return mainUser;
    }

    public String getName() {
        return name;
    }

    public long getSubId() {
        return subId;
    }

    public int getType() {
        return type;
    }

    public void setMainUser(String mainUser) {
        this.mainUser = mainUser;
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

    public FollowParam(long subId, int type) {
        this.subId = subId;
        this.type = type;
    }

    public FollowParam(long subId, int type, String name) {
        this.subId = subId;
        this.type = type;
        this.name = name;
    }

    /**
     * Leaves subId and type at 0, which matches none of the kind constants, and both strings null.
     */
    public FollowParam() {
    }
}
