/*
 * A WebView that draws a thin horizontal progress bar pinned to its visible top and reports scroll
 * position to a ScrollChangeListener. It also decides when its grandparent may intercept touches.
 * A nested WebChromeClient drives the bar for the first page load only and counts that completion
 * in pageLoadCount. The same client stores each received title for getTitleH5 and an optional
 * TextView, and notifies a TitleInterface. Overscroll and touch handling share the overScrollX
 * flag.
 */
package net.renleria.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import net.renleria.R;

import support.core.web.listener.ScrollChangeListener;

public class ProgressWebView extends WebView {

    /**
     * 滚动时监听接口回调
     */
    private ScrollChangeListener scrollListener;
    /**
     * WebView总触发网页加载完成次数
     */
    public int pageLoadCount;
    /**
     * 进度条
     */
    private ProgressBar progressBar;

    public TitleInterface listener;

    private String titleH5;
    /** Shows each page's title once it arrives; null for none. */
    private TextView titleView;

    public interface TitleInterface {

        void callTitle();

        void loadFinish();
    }

    public String getTitleH5() {
        // Falls back to a fixed default label until onReceivedTitle has stored a title.
        return titleH5 != null ? titleH5 : "示例应用";
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        // getFixedContext has to run before super, so it is static; the context as passed in is
        // kept separately and used for the bar.
        super(getFixedContext(context), attrs);
        this.context = context;
        // The bar is a child of the WebView with AbsoluteLayout params: full width, 2px high, at
        // 0,0; onScrollChanged moves it.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        /**
         * LayoutParams(int width, int height, int x, int y)
         */
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 2, 0, 0));
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.web_progress));
        addView(progressBar);
        // Progress and title updates depend on this client, so a later setWebChromeClient call
        // from outside would replace it and stop them.
        setWebChromeClient(new ProgressChromeClient());
    }

    private Context context;

    /**
     * Set when the last overscroll hit a horizontal edge and cleared on each ACTION_DOWN.
     */
    private boolean overScrollX = false;

    public static Context getFixedContext(Context context) {
        // API 21 and 22 get a context with a fresh configuration
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        invalidate();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Records whether horizontal scrolling hit the content edge, so onTouchEvent can let the
        // grandparent take further horizontal drags.
        overScrollX = clampedX;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        //progressbar始终出现在webview的顶部并自动适应宽度
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // For example, after scrolling to y=300 the bar is placed at y=300 in content coordinates,
        // which is the visible top.
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
        // Compares the content height scaled to pixels with the viewport bottom, within 1px. For
        // example, 1000 * 2.0 = 2000 against height 800 + scrollY 1200 = 2000 fires onPageEnd. The
        // bottom is checked first, so a page no taller than the view reports only onPageEnd.
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            //已经处于网页底端
            if (null != scrollListener) {
                scrollListener.onPageEnd(l, t, oldl, oldt);
            }
        } else if (getScrollY() == 0) {
            //处于网页顶端
            if (null != scrollListener) {
                scrollListener.onPageTop(l, t, oldl, oldt);
            }
        } else {
            //处于中间位置
            if (null != scrollListener) {
                scrollListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With one finger, a drag blocks the grandparent from intercepting unless the last
        // overscroll clamped horizontally; with several fingers it is always blocked. The view
        // needs a grandparent, or getParent().getParent() throws NullPointerException.
        if (MotionEventCompat.getPointerCount(ev) == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    getParent().getParent().requestDisallowInterceptTouchEvent(!overScrollX);
                    break;
                case MotionEvent.ACTION_DOWN:
                    overScrollX = false;
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                default:
                    // Up, cancel and any other action release the block.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);

    }


    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the first load is tracked. Once progress reaches 100, pageLoadCount becomes 1,
            // and later loads neither show the bar nor notify the listener here unless a caller
            // resets the public counter.
            if (pageLoadCount == 0) {
                if (newProgress == 100) {
                    getProgressBar(ProgressWebView.this).setVisibility(GONE);
                    pageLoadCount++;
                    if (listener != null) {
                        listener.loadFinish();
                    }
                } else {
                    if (getProgressBar(ProgressWebView.this).getVisibility() == GONE) {
                        getProgressBar(ProgressWebView.this).setVisibility(VISIBLE);
                    }
                    getProgressBar(ProgressWebView.this).setProgress(newProgress);

                    if (listener != null) {
                        // callTitle also fires on every partial progress step, not only when a
                        // title arrives.
                        listener.callTitle();
                    }
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles are stored on every load, because this path is not gated by pageLoadCount.
            titleH5 = title;
            if (titleView != null) {
                titleView.setText(title);
            }
            if (listener != null) {
                listener.callTitle();
            }
        }
    }

    /**
     * 设置滚动接口
     *
     * @param listener
     */
    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    private static ProgressBar getProgressBar(ProgressWebView progressWebView) {
        return progressWebView.progressBar;
    }

    //设置监听
    public void setActionBar(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * Sets the same public field that the chrome client reads; both callbacks are skipped while it
     * is null.
     */
    public void setListerner(TitleInterface listerner) {
        this.listener = listerner;
    }

}
