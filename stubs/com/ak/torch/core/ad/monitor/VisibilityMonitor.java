package com.ak.torch.core.ad.monitor;

import android.view.View;

import com.ak.torch.base.listener.OnNativeAdListener;

/**
 * Stand-in for the Torch ad SDK's show monitor (com.ak.torch.core.ad.monitor.VisibilityMonitor):
 * reports onAdShow once, the first time the watched view is attached and shown after check().
 */
public class VisibilityMonitor {
    private final View view;
    private final OnNativeAdListener listener;
    private final ShowTracker showTracker = new ShowTracker();
    private boolean attached;

    public VisibilityMonitor(View view, OnNativeAdListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public ShowTracker getShowTracker() {
        return showTracker;
    }

    public void onAttached() {
        attached = true;
        onVisibilityChanged();
    }

    public void onDetached() {
        attached = false;
    }

    public void onVisibilityChanged() {
        if (attached && showTracker.armed && view.isShown()) {
            showTracker.armed = false;
            listener.onAdShow(view);
        }
    }

    public class ShowTracker {
        boolean armed;

        /** Arms the tracker for a newly bound ad. */
        public void check() {
            armed = true;
            onVisibilityChanged();
        }
    }
}
