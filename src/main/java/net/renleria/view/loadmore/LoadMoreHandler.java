/*
 * Callback the container invokes when the next page should be fetched.
 */
package net.renleria.view.loadmore;

public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
