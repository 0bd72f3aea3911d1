package net.renleria.model;

/**
 * Body of the calls that take a user id.
 */
public class UserIdParam implements java.io.Serializable {

    private String userId;

    public UserIdParam() {
    }

    public UserIdParam(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
