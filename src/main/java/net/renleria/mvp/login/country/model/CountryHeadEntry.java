package net.renleria.mvp.login.country.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group of the country code list under one initial; a Chinese initial marks the hot group.
 */
public class CountryHeadEntry implements Serializable {

    public String initial;
    public List<CountryEntry> countryList;

    public String getInitial() {
        return initial;
    }

    public List<CountryEntry> getCountryList() {
        return countryList;
    }
}
