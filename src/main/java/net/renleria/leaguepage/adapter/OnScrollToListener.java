/*
 * Callback asking its implementer to scroll to position y.
 */
package net.renleria.leaguepage.adapter;

public interface OnScrollToListener {
    void scrollTo(int y);
}
