package net.renleria.db;

/**
 * A video recorded for a ball game (match), stored at path; startTime and endTime in seconds.
 */
public class GameVideoRecord implements java.io.Serializable {

    public Boolean finished;

    private Long id;
    private Long match;
    private String path;
    private Long startTime;
    private Long endTime;

    public GameVideoRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMatch() {
        return match;
    }

    public void setMatch(Long match) {
        this.match = match;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }
}
