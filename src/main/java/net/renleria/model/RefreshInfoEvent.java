package net.renleria.model;

import java.io.Serializable;

/**
 * A Serializable type with no fields or methods, so its instances carry no state.
 */
public class RefreshInfoEvent implements Serializable {
}
