/*
 * Callbacks through which a container drives its footer or other indicator across the waiting,
 * loading, finished and error states.
 */
package net.renleria.view.loadmore;

public interface LoadMoreUIHandler {

    /**
     *
     * @param loadMoreContainer  容器
     * @param success          请求完成后，数据是否全部加载完成
     * @param hasMore          请求完成后，是否还有数据
     */
    void onLoadFinish(LoadMoreContainer loadMoreContainer, boolean success, boolean hasMore);


    void onLoadError(LoadMoreContainer loadMoreContainer, int errorCode, String errorMessage);


    void onLoading(LoadMoreContainer loadMoreContainer);

    void onWaitToLoadMore(LoadMoreContainer loadMoreContainer);
}
