/*
 * Holds a mutable name paired with a float value, both set by the constructor and stored in public
 * fields.
 */
package net.renleria.model;

import java.io.Serializable;

public class DataPair implements Serializable {
    public String name;
    public float value;

    public DataPair(String name, float value) {
        this.name = name;
        this.value = value;
    }
}
