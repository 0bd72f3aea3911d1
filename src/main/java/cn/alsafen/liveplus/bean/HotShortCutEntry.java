package cn.alsafen.liveplus.bean;

import java.io.Serializable;

/**
 * A ready-made chat phrase of a live room's chat (the quick-send row); its content is sent as the message text,
 * and its id is reported as clicked.
 */
public class HotShortCutEntry implements Serializable {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
