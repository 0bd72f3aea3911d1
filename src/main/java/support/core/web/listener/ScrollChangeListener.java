package support.core.web.listener;

/** Told where a ProgressWebView has scrolled: to the bottom, to the top, or anywhere. */
public interface ScrollChangeListener {

    void onPageEnd(int l, int t, int oldl, int oldt);

    void onPageTop(int l, int t, int oldl, int oldt);

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
