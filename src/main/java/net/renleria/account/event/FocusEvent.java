/*
 * Declares an empty serializable type with no fields or behavior.
 */
package net.renleria.account.event;

import java.io.Serializable;

public class FocusEvent implements Serializable {
}
