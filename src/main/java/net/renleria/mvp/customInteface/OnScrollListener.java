/*
 * Adds page-end and page-top callbacks to a scroll-change listener; all three receive current and
 * previous scroll offsets.
 */
package net.renleria.mvp.customInteface;

import support.core.web.listener.ScrollChangeListener;

public interface OnScrollListener extends ScrollChangeListener {
    void onPageEnd(int l, int t, int oldl, int oldt);

    void onPageTop(int l, int t, int oldl, int oldt);

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
