/*
 * Links a hosted web page to native features: downloads, payment, login results, custom sharing
 * and analytics. Subclasses supply the WebView, react to callDefineShare, and must call
 * setupWebView after super.onCreate, which registers on the EventBus and creates the web view
 * client. setupWebView builds a BrowserJSInterface whose callbacks start downloads and payments,
 * applies settings, and exposes the interface to page scripts as JSInterface. Results return as
 * main-thread events. Each handler reads the script callback stored in the interface, runs it, and
 * resets it to an empty string so it fires only once.
 */
package net.renleria.browser;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.account.event.NotifyDismissLoadingDialog;
import net.renleria.account.event.WXPayMessageEvent;
import net.renleria.account.helper.PayManager;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.pojo.PayWxParams;
import net.renleria.schedulelive.event.DefineShareEvent;
import net.renleria.schedulelive.event.LoginSuccessEvent;
import net.renleria.util.AppUtils;
import net.renleria.util.CameraDownloadManager;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帮助 H5-App 交互
 */
public abstract class WebBrowserBaseActivity extends AppCompatBaseActivity {

    /**
     * Share data from the last DefineShareEvent, read by shareWithLogo. shareCallback names the
     * page script to run after sharing.
     */
    public String shareLogo;
    public String shareTitle;
    public String shareLink;
    public String shareDesc;
    public String shareCallback;
    /**
     * Set when a share window opens and consumed by the next onResume, which runs shareCallback
     * once.
     */
    public boolean shareCallbackPending = false;
    /**
     * Compared with the current URL in handleBack; when they match, back exits instead of going
     * back. A null value never matches.
     */
    public String homeUrl;
    public CustomProgressDialog loadingDialog;

    /**
     * Read during setupWebView and handleBack, so it must return the bound WebView by then.
     */
    public abstract WebView getWebView();

    public abstract void callDefineShare();

    public MWebViewClient webViewClient;
    public BrowserJSInterface jsInterface;

    /**
     * Hold the last video download so the completion event can scan the file by the same id.
     */
    public CameraDownloadManager downloadManager;
    public String downloadId;

    /**
     * Static entry used by the download callbacks to reach the private method below.
     */
    public static void sendDownloadCallback(final WebBrowserBaseActivity activity) {
        activity.downloadJsCallback();
    }

    /**
     * Runs the page's pending download script with success true, then clears it. It does nothing
     * before the interface exists.
     */
    private void downloadJsCallback() {
        if (jsInterface == null) {
            return;
        }
        String jsContent = jsInterface.getJSContent();
        jsInterface.downloadCallback(jsContent, true);
        jsInterface.setJSContent("");
    }

    private void initJsInterface() {
        jsInterface = new BrowserJSInterface(this, getWebView(), new BrowserJSCallback() {
            @Override
            public void download(String type, String body) {
                // 下载视频
                if ("video".equalsIgnoreCase(type)) {
                    // Each video gets a fresh manager and an id made from the current time in
                    // milliseconds as text. A positive result means the download started, so the
                    // loading dialog stays up until NotifyDismissLoadingDialog arrives.
                    downloadManager = new CameraDownloadManager();
                    downloadId = System.currentTimeMillis() + "";
                    long downloadID = downloadManager.downloadRemote(downloadId, body);
                    if (downloadID > 0) {
                        showLoading();

                    }

                } else if ("image".equalsIgnoreCase(type)) {
                    // 下载图片
                    if (TextUtils.isEmpty(body)) {
                        // An empty body means no save and no script callback.
                        return;
                    }
                    // Remote URLs go to saveImage, and the script callback and toast follow right
                    // after that call.
                    if (body.startsWith("http") || body.startsWith("https")) {
                        AppUtils.saveImage(WebBrowserBaseActivity.this, body);
                        sendDownloadCallback(WebBrowserBaseActivity.this);
                        Toast.makeText(WebBrowserBaseActivity.this,
                                "\u56FE\u7247\u5DF2\u4FDD\u5B58", Toast.LENGTH_SHORT).show();
                    } else if (body.startsWith("data")) {
                        // Data URIs keep only the text after the first comma, e.g.
                        // "data:image/png;base64,AAAA" gives "AAAA". With no comma, indexOf gives
                        // -1, so the whole body is passed. Bodies with any other prefix are
                        // ignored.
                        String base64Encode = body.substring(body.indexOf(",") + 1);
                        AppUtils.saveBase64Image(WebBrowserBaseActivity.this, base64Encode);
                        sendDownloadCallback(WebBrowserBaseActivity.this);
                        Toast.makeText(WebBrowserBaseActivity.this,
                                "\u56FE\u7247\u5DF2\u4FDD\u5B58", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void pay(PayWxParams params) {
                // 支付
                PayManager.payWithWeiXin(WebBrowserBaseActivity.this, params);
            }
        });
    }

    /**
     * Third-party cookie control exists only from API 21; older versions keep their default.
     */
    private void enableThirdPartyCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView mWebView = getWebView();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
    }

    private void setSoftwareLayer() {
        //设置开启硬件加速
        getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Does nothing when no dialog was created or it is already hidden. It is called from onPause,
     * onDestroy and after a video download.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Loads shareLogo as a bitmap with memory and disk caching off, so each share fetches it
     * again. Success and failure both prepare the share with the page's title, link and
     * description and open window mode 0; failure uses the bundled logo instead. Either way
     * shareCallbackPending is set so the page hears back on resume.
     */
    public void shareWithLogo() {
        Glide.with(this)
                .asBitmap()
                .load(shareLogo)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.logo_share)
                .into(new SimpleTarget<Bitmap>() {

                    /**
                     * 失败或者错误资源
                     */
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        UMImage image = new UMImage(WebBrowserBaseActivity.this, R.drawable.logo_share);
                        ShareManager.getInstance().initShare(WebBrowserBaseActivity.this, image, image);
                        ShareContentManager.getInstance().setH5ShareInfo(shareTitle, shareLink, shareDesc);
                        ShareManager.getInstance().showShareWindow(0);
                        shareCallbackPending = true;
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        UMImage image = new UMImage(WebBrowserBaseActivity.this, resource);
                        ShareManager.getInstance().initShare(WebBrowserBaseActivity.this, image, image);
                        ShareContentManager.getInstance().setH5ShareInfo(shareTitle, shareLink, shareDesc);
                        ShareManager.getInstance().showShareWindow(0);
                        shareCallbackPending = true;
                    }
                });
    }

    /**
     * Returns true when the caller should finish: there is no WebView, no history, or the current
     * page is homeUrl. Otherwise it goes back one page and returns false.
     */
    public boolean handleBack() {
        WebView webView = getWebView();
        if (webView == null) {
            return true;
        }
        if (!webView.canGoBack()) {
            return true;
        }

        if (webView.getUrl().equalsIgnoreCase(homeUrl)) {
            return true;
        }

        webView.goBack();
        return false;
    }

    /**
     * initJsInterface runs first so the interface exists before it is registered. webViewClient
     * comes from onCreate, so this must run after super.onCreate.
     */
    public void setupWebView() {
        initJsInterface();
        WebView webview = getWebView();
        if (webview != null) {
            configureWebSettings(webview);
            webview.addJavascriptInterface(jsInterface, "JSInterface");
            webview.setWebViewClient(webViewClient);

            //允许webview读取第三方cookie
            enableThirdPartyCookies();

            setSoftwareLayer();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; every subscriber below runs on the main thread.
        EventBus.getDefault().register(this);

        webViewClient = new MWebViewClient(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefineShareEvent(DefineShareEvent event) {
        // Stores the page's share data and lets the subclass decide whether to show its share
        // button. Sharing itself waits for a tap.
        if (event == null) return;
        shareLogo = event.getLogo();
        shareTitle = event.getTitle();
        shareLink = event.getLink();
        shareDesc = event.getDesc();
        shareCallback = event.getCallback();

        callDefineShare();
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (event == null) return;
        if (jsInterface == null) return;
        String jsContent = jsInterface.getJSContent();

        // A pending script gets login or cancel depending on the result. It is cleared even when
        // empty, so a later login cannot reuse it.
        if (!TextUtils.isEmpty(jsContent)) {
            if (event.isLoginSuccess()) {
                jsInterface.login(jsContent);
            } else {
                jsInterface.loginCancel(jsContent);
            }
        }
        jsInterface.setJSContent("");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDismissLoadingDialog(NotifyDismissLoadingDialog noticeEvent) {

        // Arrives when a video download finishes. A toast shows, the loading dialog closes, the
        // file is scanned by the stored downloadId, and the page's download script runs.
        Toast.makeText(WebBrowserBaseActivity.this,
                "\u5DF2\u4FDD\u5B58\u5230\u76F8\u518C", Toast.LENGTH_SHORT).show();
        dismissLoading();
        if (downloadManager != null) {
            downloadManager.scanDownloadFileByDownloadId(downloadId);
        }
        //下载回调js
        downloadJsCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        //页回退时统计
        MobclickAgent.onPageEnd("webview无按钮");
        //整个页面在后台启动结束时统计
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(WXPayMessageEvent event) {
        if (event == null) return;
        if (jsInterface == null) return;

        String jsContent = jsInterface.getJSContent();
        // Unlike login, the pay callback is sent even when the stored script is empty, with
        // event.success passed through.
        jsInterface.payCallback(jsContent, event.success);
        jsInterface.setJSContent("");
    }

    @Override
    public void onResume() {
        super.onResume();

        //页进入时统计
        MobclickAgent.onPageStart("webview无按钮");
        //整个页面在前台启动开始时统计
        MobclickAgent.onResume(this);
        // Delivers the page's share callback once after returning from the share window. The flag
        // is cleared even if no callback was named.
        if (shareCallbackPending) {
            if (jsInterface != null && !TextUtils.isEmpty(shareCallback)) {
                jsInterface.defineShareCallback(shareCallback);
            }
            shareCallbackPending = false;
        }
        ShareManager.getInstance().disMissDialog();
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog
                    .createDialog(this, true);
        }
        loadingDialog.show();
    }


    /**
     * 配置 WebView 的设置项
     *
     * @param webView
     */
    private void configureWebSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        // JavaScript, DOM storage, file access and geolocation are turned on, while zoom and form
        // saving are off. The user agent gets the app token appended with no separator.
        final WebSettings webSettings = webView.getSettings();

        //默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //关闭缩放控件
        webSettings.setBuiltInZoomControls(false);
        //设置不保存表单数据
        webSettings.setSaveFormData(false);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 系统 API 达到 21 ，允许在 HTTPS 中加载 HTTP 图片
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //添加UserAgent
        webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + "renleria");
        //设置可以使用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置 DOM 缓存
        webSettings.setDomStorageEnabled(true);
        // 设置 Application Caches 缓存目录
        webSettings.setAppCacheEnabled(true);
        //最大容量
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The app cache lives in the app's cache directory, capped at 1024*1024*8 = 8,388,608
        // bytes.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        //允许访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(false);

        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setGeolocationEnabled(true);

    }
}
