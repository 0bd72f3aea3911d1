package net.renleria.mvp.login.country.model;

import java.io.Serializable;

/**
 * An entry of the city (country code) picker: the name shown and the value handed back with it,
 * such as the country's calling code.
 */
public class CityModel implements Serializable {

    public String cityName;
    public Object extra;

    public CityModel(String cityName, Object extra) {
        this.cityName = cityName;
        this.extra = extra;
    }

    public String getCityName() {
        return cityName;
    }

    public Object getExtra() {
        return extra;
    }
}
