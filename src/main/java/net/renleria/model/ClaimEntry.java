package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class ClaimEntry implements java.io.Serializable {

    public Long id;
    public String name;
    public boolean disableAppeal;
    public Long userId;

    public ClaimEntry() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDisableAppeal() {
        return disableAppeal;
    }

    public void setDisableAppeal(boolean disableAppeal) {
        this.disableAppeal = disableAppeal;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
