/*
 * Serializable value holder with three string fields and a nested WebUrlData, exposed only through
 * plain getters and setters; nothing is checked, so any field may be null.
 */
package net.renleria.usermainpage;

import java.io.Serializable;

public class LinkData implements Serializable {
    private String train;
    private String record;
    private String worker;
    private WebUrlData data ;

    public WebUrlData getData() {
        return data;
    }

    public void setData(WebUrlData data) {
        this.data = data;
    }

    public String getTrain() {
        return train;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }
}
