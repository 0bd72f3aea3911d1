/*
 * Receives the purchase popup's two actions: the recharge button and the immediate-purchase
 * button.
 */
package net.renleria.woaobi;

public interface BuyPopCallBack {
    void recharge();

    void now();
}
