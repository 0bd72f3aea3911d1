/*
 * Carries a payment success flag and a message. With no accessors, both are set by the constructor
 * or written directly.
 */
package net.renleria.model;

import java.io.Serializable;

public class OpenMemberEvent implements Serializable{

    public boolean paySuccess;
    public String message;

    public OpenMemberEvent(boolean paySuccess, String message) {
        this.paySuccess = paySuccess;
        this.message = message;
    }


}
