package net.renleria.model;

/**
 * Posted when a web page picked a city; callback is the page's function to answer.
 */
public class SelectedCityH5Event implements java.io.Serializable {

    private String city;
    private String longitude;
    private String latitude;
    private String callback;

    public SelectedCityH5Event() {
    }

    public SelectedCityH5Event(String city, String longitude, String latitude, String callback) {
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;
        this.callback = callback;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
