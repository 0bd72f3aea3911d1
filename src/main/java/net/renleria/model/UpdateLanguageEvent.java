/*
 * Field-less serializable type whose instances carry no data beyond their class.
 */
package net.renleria.model;

import java.io.Serializable;

public class UpdateLanguageEvent implements Serializable {
    public UpdateLanguageEvent() {
    }
}
