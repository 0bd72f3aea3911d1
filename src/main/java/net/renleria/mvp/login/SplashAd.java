/*
 * Serializable holder for a splash ad's id, image and URL strings, with plain getters and setters
 * and no checks. Each field stays null until it is set.
 */
package net.renleria.mvp.login;

import java.io.Serializable;

public class SplashAd implements Serializable{

    private String id;
    private String splashImage;
    private String splashUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public String getSplashUrl() {
        return splashUrl;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }
}
