/*
 * Carries one piece of narration data as a string buffer, together with its length and a
 * timestamp, all supplied to the constructor. length is stored separately and is not computed from
 * buff, so the two agree only if the caller passes matching values.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class NarrateRequest implements Serializable{
    private String buff;
    private long length;
    private long timestamp;

    public NarrateRequest(String buff, long length, long timestamp) {
        this.buff = buff;
        this.length = length;
        this.timestamp = timestamp;
    }

    public String getBuff() {
        return buff;
    }

    public long getLength() {
        return length;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setBuff(String buff) {
        this.buff = buff;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
