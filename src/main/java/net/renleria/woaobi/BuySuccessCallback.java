/*
 * Single-method callback that reports a successful purchase together with the affected item's list
 * position.
 */
package net.renleria.woaobi;

public interface BuySuccessCallback {
    void buySuccess(int itemPosition);
}
