package net.renleria.model;

/**
 * Body of the honor list call of a user.
 */
public class HonorParam implements java.io.Serializable {

    private String userId;

    public HonorParam() {
    }

    public HonorParam(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
