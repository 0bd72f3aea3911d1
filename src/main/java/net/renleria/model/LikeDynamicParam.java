package net.renleria.model;

/**
 * Body of the like call of a feed: type 1 likes, 0 takes the like back.
 */
public class LikeDynamicParam implements java.io.Serializable {

    private long feedId;
    private int type;

    public LikeDynamicParam() {
    }

    public LikeDynamicParam(long feedId, int type) {
        this.feedId = feedId;
        this.type = type;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
