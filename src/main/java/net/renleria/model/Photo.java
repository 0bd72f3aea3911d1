package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class Photo implements java.io.Serializable {

    public String photoUrl;

    public Photo() {
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
