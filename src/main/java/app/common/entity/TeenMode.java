package app.common.entity;

/** A user's teen mode switch. */
public class TeenMode {
    private long userId;
    private boolean open;

    public TeenMode(long userId, boolean open) {
        this.userId = userId;
        this.open = open;
    }

    public long getUserId() {
        return userId;
    }

    public boolean getOpen() {
        return open;
    }
}
