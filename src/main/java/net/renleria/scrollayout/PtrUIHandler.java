/*
 * Lifecycle callbacks for a pull-to-refresh UI: reset, prepare, begin and complete, plus position
 * updates carrying touch state, a status byte and a PtrIndicator.
 */
package net.renleria.scrollayout;

public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
