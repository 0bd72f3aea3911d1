package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * A ready-made chat phrase of a live room's chat (the quick-send row); its content is sent as the message text.
 */
public class HotShortCutEntry implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
