package net.renleria.model;

/**
 * Posted (sticky) when a page should close once the target page has opened.
 */
public class DelayFinishEvent implements java.io.Serializable {

    private String targetPage;

    public DelayFinishEvent() {
    }

    public DelayFinishEvent(String targetPage) {
        this.targetPage = targetPage;
    }

    public String getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(String targetPage) {
        this.targetPage = targetPage;
    }
}
