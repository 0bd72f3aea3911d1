/*
 * Carries a single public, mutable open flag set at construction.
 */
package net.renleria.model;

import java.io.Serializable;

public class TeenModeStatusEvent implements Serializable {

    public boolean open;

    public TeenModeStatusEvent(boolean open) {
        this.open = open;
    }
}
