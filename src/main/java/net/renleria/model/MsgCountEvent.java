package net.renleria.model;

/**
 * Posted with the number of unread messages.
 */
public class MsgCountEvent implements java.io.Serializable {

    private int count;

    public MsgCountEvent() {
    }

    public MsgCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
