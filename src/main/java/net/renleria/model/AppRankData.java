package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class AppRankData implements java.io.Serializable {

    public Integer userId;
    public int status;
    public String message;
    public String data;

    public AppRankData() {
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
