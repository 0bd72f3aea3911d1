/*
 * Carries a user's id, nickname, head path, tips and gender as plain properties, any of which may
 * be null. The three constructors set none of them, only the id, or all five at once.
 */
package net.renleria.model;

public class AppUserData {

    private Long userId;
    private String userNick;
    private String headPath;
    private String tips;
    private String gender;

    public AppUserData() {
    }

    /**
     * Leaves the other four fields null, for cases where only the user id is known.
     */
    public AppUserData(Long userId) {
        this.userId = userId;
    }

    public AppUserData(Long userId, String userNick, String headPath, String tips, String gender) {
        this.userId = userId;
        this.userNick = userNick;
        this.headPath = headPath;
        this.tips = tips;
        this.gender = gender;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
