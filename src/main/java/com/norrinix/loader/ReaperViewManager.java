/*
 * Counts open views and notifies one ReaperViewListener. onViewIn fires on every openView call,
 * and onViewOut fires only when closeView brings the count back to zero. Both callbacks are posted
 * to the main thread, and their exceptions are logged instead of propagated.
 */
package com.norrinix.loader;

import com.fenlero.immo.Logger;
import com.fenlero.immo.ThreadHelper;
import com.norrinix.loader.listener.ReaperViewListener;

public class ReaperViewManager {
    public static final String TAG = "ReaperViewManager";

    public static ReaperViewManager instance;

    public ReaperViewListener listener;
    /**
     * Kept between 0 and MAX_VIEW_COUNT by openView and closeView.
     */
    public int viewCount;
    public static final int MAX_VIEW_COUNT = 2;

    /**
     * Lazily creates the shared instance on first call.
     */
    public static ReaperViewManager getInstance() {
        if (instance == null) {
            instance = new ReaperViewManager();
        }

        return instance;
    }

    public void setViewOutListener(ReaperViewListener listener) {
        Logger.debug(TAG, "setViewOutListener. viewOutListener: " + listener);
        this.listener = listener;
    }

    /**
     * The count is clamped at 2. Three opens followed by two closes go 1, 2, 2, 1, 0, and
     * onViewOut fires on the last close.
     */
    public void openView() {
        viewCount++;
        if (viewCount > MAX_VIEW_COUNT) {
            viewCount = MAX_VIEW_COUNT;
        }
        Logger.debug(TAG, "openView. view count: " + viewCount);
        notifyViewIn();
    }

    /**
     * Closing at zero does nothing. onViewOut fires only on the step from 1 to 0.
     */
    public void closeView() {
        Logger.debug(TAG, "closeView. view count: " + viewCount);
        if (viewCount > 0) {
            viewCount--;
            if (viewCount == 0) {
                notifyViewOut();
            }
        }
    }

    private void notifyViewIn() {
        if (listener != null) {
            Logger.debug(TAG, "onViewIn.");
            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                @Override
                public void run() {
                    try {
                        listener.onViewIn();
                    } catch (Exception e) {
                        Logger.error(TAG, "onViewIn error. exception: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Logger.debug(TAG, "onViewIn. mViewOutListener is null.");
        }
    }

    private void notifyViewOut() {
        if (listener != null) {
            Logger.debug(TAG, "onViewOut.");
            ThreadHelper.runOnMainThread(new ThreadHelper.MainThreadTask() {
                @Override
                public void run() {
                    try {
                        listener.onViewOut();
                    } catch (Exception e) {
                        Logger.error(TAG, "onViewOut error. exception: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Logger.debug(TAG, "onViewOut. mViewOutListener is null.");
        }
    }
}
