/*
 * Serializable request holding a path string and a scene string, both supplied together to the
 * only constructor and kept as given without checks.
 */
package net.renleria.game.model;

import java.io.Serializable;

public class QrCodeImgParam implements Serializable
{
    private String path;
    private String scene;

    public QrCodeImgParam(String path, String scene) {
        this.path = path;
        this.scene = scene;
    }

    public String getPath() {
        return path;
    }

    public String getScene() {
        return scene;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
