/*
 * Checked exception whose message quotes the pattern being filtered.
 */
package net.renleria.filter;

public class NotInFilterModeException extends Exception {

    public NotInFilterModeException(String message) {
        super(String.format("Not in filter mode while filtering pattern: {'%s'}", message));
    }
}
