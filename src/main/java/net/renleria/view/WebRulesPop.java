/*
 * Shows the rules web page inside a bottom popup. When the popup is created, it makes the close
 * button dismiss the popup, configures the WebView, and ties a progress bar to page loading. Only
 * after that does it load the rules URL. The popup's height is limited to a fraction of the screen
 * height.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import net.renleria.R;

import support.core.config.UrlConstants;
import app.common.language.LanguageUtils;
import support.core.util.UserAgentUtils;

public class WebRulesPop extends BottomPopupView {


    /**
     * Kept from the constructor so that getMaxHeight can measure the screen height.
     */
    private Context context;

    public WebRulesPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.popTvClose).setOnClickListener(this::onCloseClick);
        WebView webView = findViewById(R.id.popWebView);
        ProgressBar progressBar = findViewById(R.id.mProgressBar);
        // Settings are applied before loadUrl, so the first request already sends the custom user
        // agent with JavaScript and DOM storage turned on.
        initWebSettings(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden
                // and updates its progress, so a later page load inside the WebView shows the bar
                // again.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE)
                        progressBar.setVisibility(VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });// 设置web视图客户端
        webView.loadUrl(UrlConstants.RULES_URL); // 加载地址
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_web_rules;
    }

    @Override
    public int getMaxHeight() {
        // On a screen 2000 pixels high this gives 1400; the int cast drops any fraction, so 1999
        // gives 1399.
        return (int) (XPopupUtils.getScreenHeight(context) * 0.7);
    }

    /**
     * Sets caching, scripting, zoom, storage, file and location access, plus the user agent that
     * carries the app locale.
     */
    private void initWebSettings(WebView webView) {
        WebSettings wSet = webView.getSettings();
        wSet.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置启用缓存
        wSet.setJavaScriptEnabled(true); // 设置支持javascript脚本
        wSet.setBuiltInZoomControls(false);//关闭内置缩放控件
        wSet.setSaveFormData(false); // 不保存表单数据
        wSet.setUseWideViewPort(true);
        wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格
        // Yields "<default agent>; Accept-Language=<locale>/renleria".
        wSet.setUserAgentString(UserAgentUtils.getUserAgent() + "; Accept-Language=" + LanguageUtils.getLocaleStr() + "/renleria");
        wSet.setPluginState(WebSettings.PluginState.ON);
        wSet.setDomStorageEnabled(true);
        wSet.setAllowFileAccess(true);
        wSet.setSupportZoom(false);
        wSet.setLoadWithOverviewMode(true);
        wSet.setGeolocationEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//硬件加速
    }

    private void onCloseClick(View view) {
        // Closes the popup through the base class; it is reached only from the close button.
        this.dismiss();
    }


}
