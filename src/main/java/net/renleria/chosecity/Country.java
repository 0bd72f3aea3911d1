/*
 * Serializable top level of the region tree: one entry's code and display name plus the City
 * entries under it, each of which may nest more through its own states.
 */
package net.renleria.chosecity;

import java.io.Serializable;
import java.util.List;

public class Country implements Serializable {

    /**
     * code : 01
     * value : 北京市
     */

    private String code;
    private String value;
    /**
     * Holds the list reference passed to setCitylist and returns that same reference. Null until
     * set.
     */
    private List<City> citylist;

    public List<City> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<City> citylist) {
        this.citylist = citylist;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
