package net.renleria.db;

/**
 * A player of a recorded ball game: entered the game (enter), and marked for a remark.
 */
public class GamePlayer implements java.io.Serializable {

    private Long id;
    private String name;
    private boolean enter;
    private boolean remark;

    public GamePlayer() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }

    public boolean isRemark() {
        return remark;
    }

    public void setRemark(boolean remark) {
        this.remark = remark;
    }
}
