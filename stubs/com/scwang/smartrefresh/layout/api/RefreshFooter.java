// Working replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served): a load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
