package net.renleria.model;

/**
 * The user, league (BASKETBALL) or team (BASKETBALL_TEAM) a message comes from.
 */
public class HostUser implements java.io.Serializable {

    private Long userId;
    private String userName;
    private String headPath;
    private String userType;

    public HostUser() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
