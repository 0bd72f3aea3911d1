/*
 * A centre popup that runs a web-based verification page. onCreate finds the WebView in the popup
 * layout, configures it and only then loads the given URL, so the JavaScript bridge and settings
 * are already in place for the first page. The page talks back through a
 * VerifyCodeBrowserJSInterface registered as "JSInterface". When that bridge hands over
 * VerifyCodeParams, the popup dismisses itself and then passes them to the subclass's
 * imageVerifySuccess. Links the page tries to open are not loaded inside the popup but passed with
 * the host activity to ShareUtils.navigate, and a certificate error cancels the load.
 */
package net.renleria.view;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.browser.VerifyCodeBrowserJSInterface;

import cn.alsafen.liveplus.util.LogUtil;
import net.renleria.util.StringUtil;
import app.core.router.ShareUtils;

/**
 * H5验证
 */
public abstract class ImageVerifyCodePop extends CenterPopupView {

    /**
     * The host activity, taken from the constructor's context and later given to the bridge and to
     * navigation.
     */
    private Activity          activity;
    private WebView           webView;
    private String            url;

    /**
     * Returns the activity stored by pop's constructor; the anonymous WebViewClient reaches it
     * through this.
     */
    public static Activity getPopActivity(ImageVerifyCodePop pop) {
        return pop.activity;
    }

    public ImageVerifyCodePop(@NonNull Context context, String url) {
        super(context);
        // The cast requires the popup to be built with an Activity context; any other Context
        // throws ClassCastException here.
        this.activity = (Activity) context;
        this.url = url;
    }

    /**
     * Runs after the popup has finished dismissing, with the params the page supplied.
     */
    public abstract void imageVerifySuccess(VerifyCodeBrowserJSInterface.VerifyCodeParams code);

    private void initWebView(){
        // The bridge gets dismissWithParams as its callback, so a success it reports closes the
        // popup before the subclass is notified.
        VerifyCodeBrowserJSInterface verifyCodeBrowserJSInterface = new VerifyCodeBrowserJSInterface(activity, webView,
                this::dismissWithParams);
        // Pages reach the bridge as a JavaScript object named JSInterface. This works only because
        // JavaScript is enabled just below, before loadUrl runs.
        webView.addJavascriptInterface(verifyCodeBrowserJSInterface, "JSInterface");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request != null && StringUtil.isNotEmpty(request.getUrl().toString())) {
                    LogUtil.e("zzz", "request=" + request.getUrl().toString());
                    ShareUtils.navigate(ImageVerifyCodePop.getPopActivity(ImageVerifyCodePop.this), request.getUrl().toString());
                }
                // Returning true stops the WebView from loading the link itself, including when
                // the request or its URL was empty and nothing was navigated.
                return true;

            }

            // Older platforms call this String overload. Here the link is handed to the activity
            // as well.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("zzz", "url=" + url);
                if (StringUtil.isNotEmpty(url)) {
                    ShareUtils.navigate(ImageVerifyCodePop.getPopActivity(ImageVerifyCodePop.this), url);
                }
                return true;
            }

        });
    }

    private void notifySuccess(VerifyCodeBrowserJSInterface.VerifyCodeParams code){
        imageVerifySuccess(code);
    }

    private void dismissWithParams(VerifyCodeBrowserJSInterface.VerifyCodeParams code){
        // dismissWith runs the callback once dismissal completes, so imageVerifySuccess sees the
        // popup already closed.
        dismissWith(()->notifySuccess(code));
    }

    @Override
    public int getImplLayoutId() {
        // The layout must contain a WebView with id mWebView, which onCreate looks up.
        return R.layout.pop_image_verify_code;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        webView = (WebView) findViewById(R.id.mWebView);
        initWebView();
        webView.loadUrl(url);
    }

}
