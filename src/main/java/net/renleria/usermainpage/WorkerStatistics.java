package net.renleria.usermainpage;

import java.io.Serializable;

public class WorkerStatistics implements Serializable {

    private int count;
    private int refereeCount;
    private int tecCount;
    private int secRefereeCount;
    private int recordCount;
    /**
     * The start time is kept as an unparsed String, so its format is whatever the setter was
     * given.
     */
    private String startTime;
    private int userId;

    public int getCount() {
        return count;
    }

    public int getRefereeCount() {
        return refereeCount;
    }

    public int getTecCount() {
        return tecCount;
    }

    public int getSecRefereeCount() {
        return secRefereeCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRefereeCount(int refereeCount) {
        this.refereeCount = refereeCount;
    }

    public void setTecCount(int tecCount) {
        this.tecCount = tecCount;
    }

    public void setSecRefereeCount(int secRefereeCount) {
        this.secRefereeCount = secRefereeCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
