/*
 * Serializable parameter object with no fields, so an instance carries no values.
 */
package net.renleria.model;

import java.io.Serializable;

public class EmptyParam implements Serializable {
    public EmptyParam(){

    }
}
