package net.renleria.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A map that can travel in an Intent or Bundle (the third-party login's user data).
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
