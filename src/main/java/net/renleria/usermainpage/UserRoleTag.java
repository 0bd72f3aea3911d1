package net.renleria.usermainpage;

import java.io.Serializable;

/**
 * A role label on a user's page: type 1 is a coach label, any other type a judge label, each
 * with the name it is shown with.
 */
public class UserRoleTag implements Serializable {

    private int type;

    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
