package net.renleria.model;

/**
 * Reply data (bean) of the app's API.
 */
public class HomeStadiumParam implements java.io.Serializable {

    public String cityName;
    public String longitude;
    public String latitude;

    public HomeStadiumParam() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
}
