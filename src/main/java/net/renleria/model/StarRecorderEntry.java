/*
 * Serializable bean pairing a long id with an int examineStatus code; both start at zero and
 * change only through their setters.
 */
package net.renleria.model;

import java.io.Serializable;

public class StarRecorderEntry implements Serializable{
    private long id;
    private int examineStatus;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }
}
