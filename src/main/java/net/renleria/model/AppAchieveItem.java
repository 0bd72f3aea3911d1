package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AppAchieveItem implements java.io.Serializable {

    public Long date;
    public String code;
    public Long userId;
    public int type;

    public AppAchieveItem() {
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
