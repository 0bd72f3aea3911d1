/*
 * Shows a game web page inside a WebView. onCreate binds the views, sets up the toolbar, shows a
 * dialog and configures the WebView, then asks AccountService to resolve the "gameUrl" intent
 * extra into the address to load. That address is loaded only when the reply has code 10 and a
 * non-empty game URL, and only when the network is available. Every navigation inside the page
 * goes through handleUrl, which hands two payment schemes to external apps and reloads http(s)
 * links with a Referer header. Back handling walks the WebView history before it closes the
 * activity.
 */
package net.renleria.browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.network.service.AccountService;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.ProgressWebView;

public class WebGameActivity extends AppCompatBaseActivity {


    /**
     * These fields are filled by WebGameActivity_ViewBinding during ButterKnife.bind. They are
     * null before that call and after unbind.
     */
    @BindView(R.id.base_toolbar_iv_close)
    public ImageView baseToolbarIvClose;
    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar_line)
    public View baseToolbarLine;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.webView)
    public ProgressWebView webView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_game);
        // Must follow setContentView so the ids can be found, and must precede initToolbar and
        // configureWebView, which use the bound fields.
        ButterKnife.bind(this);
        initToolbar();

        showDialog();
        // The extra is not loaded directly; it is the key passed to getGameUrlLink. The WebView is
        // configured first so its clients are in place when the resolved URL loads.
        String gameUrl = getIntent().getStringExtra("gameUrl");
        configureWebView();
        loadGameUrl(gameUrl);
    }

    public void initToolbar() {
        baseToolbarTitle.setText("");
        baseToolbarLine.setVisibility(View.VISIBLE);
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        // The navigation icon steps back one page when the WebView has history and closes the
        // activity only when the history is empty. The close icon below always finishes the
        // activity.
        baseToolbar.setNavigationOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                WebGameActivity.this.finish();
            }
        });

        baseToolbarIvClose.setVisibility(View.VISIBLE);
        baseToolbarIvClose.setOnClickListener(view -> WebGameActivity.this.finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView can go back. Otherwise the base class
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void configureWebView() {
        // 获取 webView 的设置
        WebSettings webSettings = webView.getSettings();
        // 支持 JavaScript 语言
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置是否支持 viewport 属性，
        //若值为 true，页面布局将按照 viewport 所标示的宽度来布局；
        //否则页面的宽度与 WebView 相同；
        //默认值为 false
        webSettings.setUseWideViewPort(true);
        //设置是够自动缩放，使页面充满屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设置默认的字符编码方式
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置是否加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置网站的缓存方式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置是够开启 Dom Storage 功能
        webSettings.setDomStorageEnabled(true);
        //设置是否开启数据库
        webSettings.setDatabaseEnabled(true);
        //设置是否开启应用缓存
        webSettings.setAppCacheEnabled(true);
        //设置应用缓存的路径
        webSettings.setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath());
        // setMixedContentMode exists only from API 21. Compatibility mode lets a secure page load
        // some insecure content.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && !view.getUrl().contains(title)) {
                    WebGameActivity.this.baseToolbarTitle.setText(title);
                }
            }
        });
        // Both overloads log the URL, delegate to handleUrl and return true, so the WebView never
        // loads a link on its own. A URL that handleUrl declines is simply not opened.
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                KLog.e("zzz", "request.getUrl: " + url);
                handleUrl(view, url);
                // 始终拦截，由 handleUrl 自行处理
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.e("zzz", "url: " + url);
                handleUrl(view, url);
                return true;
            }
        });
    }

    /**
     * When no connection is detected, shows the bad-network toast instead of loading.
     */
    private void loadUrlIfNetworkAvailable(String url) {
        if (NetWorkAvaliable.isNetworkAvailable(this))
            webView.loadUrl(url);
        else
            ToastUtil.badNetWork(this);
    }


    /**
     * 加载比赛链接
     */
    private void loadGameUrl(String link) {
        KLog.e("zzz", "url=" + link);
        AccountService.getInstance().getGameUrlLink(link).subscribe(
                entry -> {
                    // Code 10 is the only reply treated as success. Any other code, missing data
                    // or an empty game URL shows the retry toast. The dialog is dismissed in both
                    // cases.
                    if (entry.getCode() == 10 && entry.getData() != null && !TextUtils.isEmpty(entry.getData().getGameUrl())) {
                        String url = entry.getData().getGameUrl();
                        loadUrlIfNetworkAvailable(url);
                    } else
                        ToastUtil.shortText("加载失败，请重试");
                    dismissDialog();
                },
                e -> {
                    dismissDialog();
                    e.printStackTrace();
                    // The error toast depends on connectivity at the moment of failure: a generic
                    // retry message when online, the bad-network message when offline.
                    boolean netWorkAvailable = NetWorkAvaliable.isNetworkAvailable(this);
                    if (netWorkAvailable) {
                        ToastUtil.shortText("加载失败，请重试.");
                    } else {
                        ToastUtil.badNetWork(this);
                    }
                });
    }


    /**
     * Returns true when the URL was handled here. Returns false for any scheme other than the two
     * payment prefixes and http; the "http" prefix check also matches "https".
     */
    private boolean handleUrl(WebView view, String url) {
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                // startActivity throws when no app handles the scheme. The exception is caught and
                // an install-the-client toast is shown instead of crashing.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            } catch (Exception e) {
                ToastUtil.shortText("未检测到支付宝客户端，请安装后重试。");
                e.printStackTrace();
            }
            return true;
        }

        if (url.startsWith("weixin:")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            } catch (Exception e) {
                ToastUtil.shortText("未检测到微信客户端，请安装后重试。");
                e.printStackTrace();
            }
            return true;
        }
        if (url.startsWith("http") || url.startsWith("https")) {
            // The current page's URL is sent as the Referer, so the loaded page sees where the
            // navigation came from.
            String referer = view.getUrl();
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", referer);
            view.loadUrl(url, extraHeaders);
            return true;
        } else
            return false;
    }


}
