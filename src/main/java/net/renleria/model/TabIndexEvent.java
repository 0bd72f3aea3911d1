/*
 * Serializable event holding one public int index, given at construction and still mutable.
 */
package net.renleria.model;

import java.io.Serializable;

public class TabIndexEvent implements Serializable {
    public int index;

    public TabIndexEvent(int index) {
        this.index = index;
    }
}
