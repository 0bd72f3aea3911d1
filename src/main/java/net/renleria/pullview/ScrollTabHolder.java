/*
 * Contract for tab pages: adjust to a given scroll height, and report list scrolling tagged with
 * the page position.
 */
package net.renleria.pullview;

import android.widget.AbsListView;

public interface ScrollTabHolder {
    void adjustScroll(int scrollHeight);
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
}
