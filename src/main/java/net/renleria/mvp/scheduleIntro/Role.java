package net.renleria.mvp.scheduleIntro;

import java.io.Serializable;

/**
 * A person with a role at a schedule (technical delegate, referee, record keeper): the user and
 * the name of the role, shown in the schedule intro.
 */
public class Role implements Serializable {

    public long userId;
    public String userName;
    public String roleName;
    public String headPath;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getHeadPath() {
        return headPath;
    }
}
