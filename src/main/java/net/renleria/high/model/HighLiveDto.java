/*
 * Wraps a list of HighLiveEntry together with the maxWaitLiveCount value. The list is never
 * initialized, so it may be null. getLives returns the same list object the DTO holds.
 */
package net.renleria.high.model;

import java.io.Serializable;
import java.util.List;

public class HighLiveDto implements Serializable {
    public int maxWaitLiveCount;
    public List<HighLiveEntry> lives;

    public int getMaxWaitLiveCount() {
        return maxWaitLiveCount;
    }

    public void setMaxWaitLiveCount(int maxWaitLiveCount) {
        this.maxWaitLiveCount = maxWaitLiveCount;
    }

    public List<HighLiveEntry> getLives() {
        return lives;
    }

    public void setLives(List<HighLiveEntry> lives) {
        this.lives = lives;
    }

}
