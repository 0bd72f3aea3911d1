package net.renleria.mvp.login.country.model;

import java.io.Serializable;

/**
 * A country of the country code list: its Chinese, English and local names and its calling code.
 */
public class CountryEntry implements Serializable {

    public String name;
    public String nameEnglish;
    public String nameX;
    public String prefix;

    public String getName() {
        return name;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public String getNameX() {
        return nameX;
    }

    public String getPrefix() {
        return prefix;
    }
}
