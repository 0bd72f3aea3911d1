/*
 * Serializable holder for a time value and a flag recording whether an old record was edited,
 * readable through the public fields or the getters and setters.
 */
package net.renleria.mvp.dataStatistics.head;

import java.io.Serializable;

public class GameTableTime implements Serializable {

    public int newTime;

    public boolean hasEditOldRecord;

    public int getNewTime() {
        return newTime;
    }

    public void setNewTime(int newTime) {
        this.newTime = newTime;
    }
    public boolean isHasEditOldRecord() {
        return hasEditOldRecord;
    }

    public void setHasEditOldRecord(boolean b) {
        hasEditOldRecord = b;
    }
}
