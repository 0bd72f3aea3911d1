package net.renleria.teampage.entry;

import java.io.Serializable;

/**
 * A league or competition a team has played in (the team data filter): its id, type (league or competition, sent back as compType), name and topic.
 */
public class TeamLeagueAndCompEntry implements Serializable {

    private long id;
    private int type;
    private String name;
    private String topic;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
