/*
 * Empty serializable marker type: an instance carries no data beyond its class.
 */
package net.renleria.model;

import java.io.Serializable;

public class CompTabEvent implements Serializable {
}
