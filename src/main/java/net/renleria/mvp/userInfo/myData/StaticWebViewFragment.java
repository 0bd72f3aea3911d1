/*
 * Shows a web page, whose URL comes from the fragment arguments, in a ProgressWebView with
 * pull-to-refresh driven by an RFBasePresenter. onViewCreated binds the view, configures the
 * WebView, reads the URL and loads it; refresh reloads the same way. Links aimed at "tonative" are
 * handled natively by opening a league screen, and the scroll position decides whether
 * pull-to-refresh is allowed. pageLoaded records whether a page ever finished while online, which
 * decides whether an offline load resets the screen.
 */
package net.renleria.mvp.userInfo.myData;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.LeagueActivity;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.baseRefreshFragment.BaseRefreshFragment;
import net.renleria.mvp.base.baseRefreshFragment.RFBasePresenter;
import net.renleria.mvp.customInteface.OnScrollListener;
import net.renleria.usermainpage.MyDataActivity;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.ProgressWebView;

public class StaticWebViewFragment extends BaseRefreshFragment {

    /**
     * Read from the arguments under MyDataActivity.webViewUrlKey before the first load.
     */
    private String url;
    @BindView(R.id.fragment_progress_web_view)
    ProgressWebView mWebView;

    /**
     * Set once a page finishes while online and never cleared.
     */
    private boolean pageLoaded;

    /**
     * Assigned in initWebView; loadData and every WebView callback use it, so initWebView must run
     * first.
     */
    private RFBasePresenter refreshPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_progress_webview_layout;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        refreshPresenter = getPresenter();
        WebSettings settings = mWebView.getSettings();
        // 8 * 1024 * 1024 gives a cache limit of 8,388,608 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // "renleria" is appended straight to the default user agent with no separator.
        settings.setUserAgentString(mWebView.getSettings().getUserAgentString() + "renleria");
        settings.setPluginState(WebSettings.PluginState.ON);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page that finishes while offline does not count as loaded.
                if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
                    pageLoaded = true;
                }

                refreshPresenter.stopRefresh();
            }

            /**
             * web view 加载错误
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // WebResourceError.getDescription exists only from API 23, so older devices get no
                // toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        Toast.makeText(RenleriaApplication.context(), error.getDescription(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 低于android 5.0
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only URLs starting with the native prefix are consumed; others load normally,
                // and a consumed link with another pageStyle does nothing.
                if (TextUtils.isEmpty(url) || !url.startsWith("app://tonative/param")) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    Uri uri = Uri.parse(url);
                    String pageStyle = uri.getQueryParameter("pageStyle");
                    if (TextUtils.equals(pageStyle, "league")) {
                        String leagueId = uri.getQueryParameter("leagueId");
                        openLeague(leagueId);
                    }
                    return true;
                }
            }

            /**
             * android 5.0以后
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 21+ this returns true only for host "tonative", so the WebView follows other
                // links itself. Only host "tonative" with pageStyle=league does anything.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return super.shouldOverrideUrlLoading(view, request);
                }else {
                    Uri uri = request.getUrl();
                    // Here only the host is checked, not the scheme and path as in the string
                    // overload's prefix test.
                    if (uri!=null&&"tonative".equals(uri.getHost())) {
                        if (TextUtils.equals(request.getUrl().getQueryParameter("pageStyle"), "league")) {
                            String leagueId = request.getUrl().getQueryParameter("leagueId");
                            openLeague(leagueId);
                        }
                        return true;
                    }
                    return false;
                }
            }
        });

        // Pull-to-refresh is enabled only at the top of the page; any other scroll or reaching the
        // end hides it.
        mWebView.setOnScrollChangeListener(new OnScrollListener() {
            @Override
            public void onPageEnd(int x, int y, int oldx, int oldy) {
                refreshPresenter.hideRefreshLayout();
            }

            @Override
            public void onPageTop(int x, int y, int oldx, int oldy) {
                refreshPresenter.enableRefreshLayout();
            }

            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                refreshPresenter.hideRefreshLayout();
            }
        });
    }

    /**
     * Offline, a page that was already loaded stays visible and only a never-loaded screen is
     * reset; either way the refresh is stopped.
     */
    private void loadData() {
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            if (!pageLoaded) {
                refreshPresenter.reInit();
            }
            ToastUtil.badNetWork(getActivity());
            refreshPresenter.stopRefresh();
        } else {
            refreshPresenter.hideEmptyView();
            mWebView.loadUrl(url);
        }
    }

    private void readUrlArgument() {
        // getArguments() must be non-null, so the fragment has to be created with arguments.
        url = getArguments().getString(MyDataActivity.webViewUrlKey);
    }

    /**
     * A null or empty id becomes 0, "42" opens league 42, and a non-numeric value such as "abc"
     * opens nothing.
     */
    private void openLeague(String leagueId) {
        long id;
        try {
            id = Long.parseLong(TextUtils.isEmpty(leagueId) ? "0" : leagueId);
        } catch (NumberFormatException e) {
            return;
        }
        startActivity(LeagueActivity.newIntent(getActivity(), id));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // initWebView must precede loadData, which needs refreshPresenter and the client callbacks
        // in place.
        initWebView();
        readUrlArgument();
        loadData();

        // These settings apply after loadUrl has already been called.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void refresh() {
        // Reloads through loadData, so the offline handling matches the first load.
        super.refresh();
        loadData();
    }
}
