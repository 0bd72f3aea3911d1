/*
 * A SmartRefreshLayout that installs DefaultRefreshHeader and LoadingRefreshFooter each time it is
 * attached to a window. It wraps computeScroll and onLayout so that any Exception from the parent
 * implementation is printed and swallowed rather than thrown.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 捕获滚动和布局过程中抛出的异常
 */
public class NewRefreshLayout extends SmartRefreshLayout {

    public NewRefreshLayout(Context context) {
        super(context);
    }

    public NewRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        // An exception here is only printed, so that scroll frame is dropped instead of
        // propagating.
        try {
            super.computeScroll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Runs on every attach, so a detached and reattached layout gets fresh header and footer
        // instances.
        super.onAttachedToWindow();
        //设置默认的 Header
        this.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        //设置加载中的 Footer
        this.setRefreshFooter(new LoadingRefreshFooter(getContext()));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // If the parent layout throws, children keep their previous positions for this pass.
        try {
            super.onLayout(changed, l, t, r, b);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
