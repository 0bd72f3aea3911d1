package net.renleria.model;

/**
 * Posted when a page asks to cast the video at url to a TV.
 */
public class ConnectTVDeviceEvent implements java.io.Serializable {

    private String url;

    public ConnectTVDeviceEvent() {
    }

    public ConnectTVDeviceEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
