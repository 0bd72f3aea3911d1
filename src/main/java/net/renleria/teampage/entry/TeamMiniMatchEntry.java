/*
 * One small match item with an id, a schedule and a topic, all strings.
 */
package net.renleria.teampage.entry;

import java.io.Serializable;

public class TeamMiniMatchEntry implements Serializable{
    
    /**
     * Each getter turns a null field into an empty string, so readers never get null, though the
     * fields themselves may still hold null.
     */
    public String getId() {
        return id == null ? "": id;
    }

    public String getSchedule() {
        return schedule == null ? "" : schedule;
    }

    public String getTopic() {
        return topic == null ? "":topic;
    }

    public void setId(String Id) {
        this.id = Id;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
    
    private String id;
    
    private String schedule;
    
    private String topic;
}
