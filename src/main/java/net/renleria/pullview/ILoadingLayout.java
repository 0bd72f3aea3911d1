/*
 * Contract for a pull-to-refresh loading layout: it reports its content size, holds one State, and
 * receives pull progress as a layout scale through onPull.
 */
package net.renleria.pullview;

public interface ILoadingLayout {

	public int getContentSize();

    State getState();

    void setState(State state);

    public  void onPull(float scaleOfLayout);
    
    enum State {
	/** 空闲，在未使用的时候处于的状态 */
	NONE,
	/** 复位 */
	RESET,
	/** 下拉刷新 */
	PULL_TO_REFRESH,
	/** 释放刷新 */
	RELEASE_TO_REFRESH,
	/** 正在刷新 */
	REFRESHING,
	/** 加载中，底部上拉时候 */
	@Deprecated
	LOADING,
	/** 没有更多数据 */
	NO_MORE_DATA
}
}
