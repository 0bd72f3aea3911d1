package net.renleria.model;

/**
 * Body of the calls that take a user id.
 */
public class UserIdParam implements java.io.Serializable {

    private long userId;

    public UserIdParam() {
    }

    public UserIdParam(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
