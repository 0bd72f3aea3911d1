package net.renleria.db;

/**
 * A player of a recorded ball game (ballGameMatch): entered the game (enter), and the remark shown by the name.
 */
public class GamePlayer implements java.io.Serializable {

    private Long id;
    private Long ballGameMatch;
    private String name;
    private Boolean enter;
    private String remark;

    public GamePlayer() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBallGameMatch() {
        return ballGameMatch;
    }

    public void setBallGameMatch(Long ballGameMatch) {
        this.ballGameMatch = ballGameMatch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getEnter() {
        return enter;
    }

    public void setEnter(Boolean enter) {
        this.enter = enter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
