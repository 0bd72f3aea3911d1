/*
 * Callback pair signalled when something opens or closes.
 */
package net.renleria.mvp.customInteface;

public interface OpenOrCloseListener {
    void open();

    void close();
}
