/*
 * Serializable holder of one showLogo flag, which is false until set.
 */
package net.renleria.model;

import java.io.Serializable;

public class CustomMessageEntry implements Serializable{
    private boolean showLogo;

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }
}
