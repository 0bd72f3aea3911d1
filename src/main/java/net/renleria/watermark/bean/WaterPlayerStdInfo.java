/*
 * Serializable holder for a home and an away WaterMarkPlayer plus a list of title strings. It is
 * exposed through public fields and plain getters and setters that store references unchanged.
 */
package net.renleria.watermark.bean;

import java.io.Serializable;
import java.util.List;

public class WaterPlayerStdInfo implements Serializable {

    public WaterMarkPlayer homePlayer;

    public WaterMarkPlayer awayPlayer;

    public List<String> titleContent;

    public WaterMarkPlayer getAwayPlayer() {
        return awayPlayer;
    }

    public WaterMarkPlayer getHomePlayer() {
        return homePlayer;
    }

    public List<String> getTitleContent() {
        return titleContent;
    }

    public void setAwayPlayer(WaterMarkPlayer awayPlayer) {
        this.awayPlayer = awayPlayer;
    }

    public void setHomePlayer(WaterMarkPlayer homePlayer) {
        this.homePlayer = homePlayer;
    }

    public void setTitleContent(List<String> titleContent) {
        this.titleContent = titleContent;
    }
}
