/*
 * Shows a match's content page in a bottom popup sized to sit below a 16:9 player, with
 * pull-to-refresh. onCreate finds the views, wires the refresh listener, configures the web view
 * and then loads the page. Each refresh reloads the same URL, and the page-finished callback ends
 * the refresh animation. Links tapped inside the page go to the app's own navigation instead of
 * loading in the web view.
 */
package cn.alsafen.liveplus.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.BrowserJSInterface;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.ProgressWebView;

import support.core.config.UrlConstants;
import app.common.language.LanguageUtils;
import app.core.router.ShareUtils;
import support.core.util.UserAgentUtils;

public class LiveContentPop extends BottomPopupView {
    private ProgressWebView webView;
    private DefaultRefreshLayout refreshLayout;
    private Context context;
    private String scheduleId;
    private String matchStatus;

    public LiveContentPop(@NonNull Context context,String scheduleId,String matchStatus) {
        super(context);
        this.context = context;
        this.scheduleId = scheduleId;
        this.matchStatus = matchStatus;
    }

    // Fills the screen below a 16:9 player, the status bar and a 48dp bar
    @Override
    public int getMaxHeight() {
        // The player height is the screen width scaled to 16:9, so a 1440px-wide screen gives
        // 1440/16*9 = 810px.
        float height = (com.lxj.xpopup.util.XPopupUtils.getScreenWidth(context) / 16) * 9;
        // On a 2560px-tall screen this gives 2560 - 810, minus the status bar and 48dp, as the
        // popup's maximum height.
        return XPopupUtils.getScreenHeight(context) - (int) height - XPopupUtils
                .getStatusBarHeight() - XPopupUtils.dp2px(context, 48);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshLayout = findViewById(R.id.mDefaultRefreshLayout);
        webView = findViewById(R.id.mProgressWebView);
        // The views must be found before this line, because both the listener and initWebView use
        // them.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // The client is set up before the first load so that its onPageFinished callback also
        // covers the initial page.
        initWebView();
        loadPage();
    }

    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
    private void initWebView() {
        // The cast needs the popup to be built with a FragmentActivity context; any other Context
        // throws ClassCastException here.
        BrowserJSInterface browserJSInterface = new BrowserJSInterface((FragmentActivity) context, webView, null);
        // Scripts in the page reach the bridge object through the global name JSInterface.
        webView.addJavascriptInterface(browserJSInterface, "JSInterface");

        WebSettings websettings = webView.getSettings();
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        websettings.setJavaScriptEnabled(true);
        websettings.setBuiltInZoomControls(false);
        websettings.setSaveFormData(false);
        websettings.setUseWideViewPort(true);
        websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The app locale is added to the user agent so the server can see it on every request.
        websettings.setUserAgentString(UserAgentUtils.getUserAgent() + "; Accept-Language=" + LanguageUtils.getLocaleStr() + "/renleria");
        websettings.setPluginState(WebSettings.PluginState.ON);
        websettings.setDomStorageEnabled(true);
        websettings.setAllowFileAccess(false);
        websettings.setSupportZoom(false);
        websettings.setLoadWithOverviewMode(true);
        websettings.setGeolocationEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire before or without a refresh gesture, and finishing the
                // refresh is then harmless.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning true cancels the web view's own load, so every in-page navigation is
                // passed to ShareUtils.navigate and the popup keeps the current page.
                ShareUtils.navigate(context, request.getUrl().toString());
                return true;
            }
        });
    }

    private void onRefresh(RefreshLayout refreshLayout2) {
        loadPage();
    }

    private void loadPage() {
        // Only a status of exactly "0" picks the unstarted-match page; a null, empty or any other
        // status falls through to the general match content page.
        if (!TextUtils.isEmpty(matchStatus) && matchStatus.equals("0")) {
            // The schedule id is appended directly after the base URL, followed by the app
            // language as a language parameter.
            webView.loadUrl(UrlConstants.UNSTARTED_MATCH_CONTENT_URL + scheduleId + "&language=" + LanguageUtils.getAppLanguageStr(RenleriaApplication.context()));
        } else {
            webView.loadUrl(UrlConstants.MATCH_CONTENT_URL + scheduleId + "&language=" + LanguageUtils.getAppLanguageStr(RenleriaApplication.context()));
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_live_content;
    }
}
