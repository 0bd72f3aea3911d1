/*
 * Serializable node of a region tree that pairs a code with a display name, so one type serves
 * every level of the tree.
 */
package net.renleria.chosecity;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {

    /**
     * code : 051
     * value : 上饶市
     */

    private String code;
    private String value;
    /**
     * Child regions nested under this one, each another City. Null until setStates runs.
     */
    private List<City> states;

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

    public void setStates(List<City> states) {
        this.states = states;
    }

    public List<City> getStates() {
        return states;
    }


}
