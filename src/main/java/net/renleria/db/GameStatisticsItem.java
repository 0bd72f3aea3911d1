package net.renleria.db;

/**
 * A statistic action that can be recorded in a ball game video, with its label.
 */
public class GameStatisticsItem implements java.io.Serializable {

    private String action;
    private String label;

    public GameStatisticsItem() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
