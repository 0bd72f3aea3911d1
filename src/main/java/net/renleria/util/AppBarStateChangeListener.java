/*
 * Turns AppBarLayout vertical offsets into one of three collapse states plus a progress fraction,
 * and gates an optional refresh layout so pull-to-refresh works only while the bar is fully
 * expanded. The final onOffsetChanged does all the work on each callback. It first toggles the
 * refresh layout, then classifies the offset. It calls onStateChanged only when the state differs
 * from the stored one. It always ends by calling the second abstract onOffsetChanged.
 */
package net.renleria.util;

import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;

import net.renleria.view.DefaultRefreshLayout;

/**
 * <li>
 * 描述：代理监听中间内容根据滑动偏移量{@code Offset}的状态变化
 * 通常配合{@link com.google.android.material.appbar.AppBarLayout}使用
 * <ul/>
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * {@code AppBarLayout} 的折叠状态
     */
    public enum State {
        EXPANDED, //偏移量为0，完全展开
        COLLAPSED, //偏移量达到总滑动范围，完全折叠
        IDLE //滑动过程中
    }


    /**
     * Starts as IDLE, so the first callback at offset 0 or at full range reports a change, while a
     * first mid-range callback does not.
     */
    private State currentState = State.IDLE;
    /**
     * Stays null with the no-argument constructor, and then the enable/disable steps are skipped.
     */
    private ViewGroup refreshLayout;

    /** The refresh layout (DefaultRefreshLayout or SwipeRefreshLayout) is enabled only when expanded. */
    public AppBarStateChangeListener(ViewGroup refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * 默认构造函数入口，<br>
     */
    public AppBarStateChangeListener(){
    }

    /**
     * Subclasses cannot override this callback; they react through the two abstract methods
     * instead.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // The offset is 0 when expanded and grows negative as the bar collapses, so only 0
        // re-enables the refresh layout.
        if (verticalOffset >= 0) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        }

        // Zero is checked first, so if the scroll range is also 0 the state is EXPANDED, not
        // COLLAPSED.
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            //当前滑动距离的绝对值大于等于appBarLayout的滑动范围
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }

        // Progress is |offset| / range, e.g. offset -150 with range 300 gives 0.5; it runs after
        // the state update, so it carries the new state.
        onOffsetChanged(currentState, Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()), verticalOffset);
    }

    /**
     * 当{@link AppBarLayout}的状态改变时调用
     *
     * @param appBarLayout {@link AppBarLayout}
     * @param state        新状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout,State state);

    /**
     * 滚动过程偏移更新
     *
     * @param state             当前滚动状态
     * @param progress          滑动偏移量{@code verticalOffset}占总滑动范围的比例（绝对值）
     * @param verticalOffset    {@link AppBarLayout}的垂直偏移量
     */
    public abstract void onOffsetChanged(State state, float progress, int verticalOffset);
}
