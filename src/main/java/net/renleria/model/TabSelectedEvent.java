/*
 * Serializable event with a public int index from its constructor; the field stays writable.
 */
package net.renleria.model;

import java.io.Serializable;

public class TabSelectedEvent implements Serializable{

    public int index;

    public TabSelectedEvent(int index) {
        this.index = index;
    }
}
