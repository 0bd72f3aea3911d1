package cn.alsafen.liveplus.bean.playroom;

/**
 * One entry of the room socket's "package" batch: the command and its content, which is
 * re-serialized and handled like a single message.
 */
public class IMPackageBean {

    private String cmd;

    private Object content;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
