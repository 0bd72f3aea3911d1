package net.renleria.scrollayout;

import android.view.View;

public interface PtrHandler {
    // Whether pulling down may start a refresh now.
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * Performs the refresh itself. It is expected to start only after checkCanDoRefresh allows it.
     */
    void onRefreshBegin(final PtrFrameLayout frame);
}
