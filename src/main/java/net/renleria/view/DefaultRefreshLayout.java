/*
 * SmartRefreshLayout subclass that installs a fresh DefaultRefreshHeader each time it is attached
 * to a window, and catches exceptions from layout and scroll computation, printing the stack trace
 * instead of letting them propagate.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DefaultRefreshLayout extends SmartRefreshLayout {
    public DefaultRefreshLayout(Context context) {
        super(context);
    }

    public DefaultRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        // This runs on every attach, so any header set before attaching is replaced by a new
        // DefaultRefreshHeader.
        super.onAttachedToWindow();
        //设置全局默认刷新头
        setRefreshHeader(new DefaultRefreshHeader(getContext()));
    }


    /**
     * 忽略异常
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void computeScroll() {
        try {
            super.computeScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
