/*
 * Shows a web page in a WebView and lets the user save it as a JPEG or share it as an image.
 * onCreate binds the views, disables the save and share buttons, configures the WebView and loads
 * the URL from the "url" extra, and onPageFinished turns the buttons back on. A save or share
 * click shows a loading dialog and calls hideThemeTabCallback on the JS interface with false.
 * After 1500 ms it captures the WebView into a bitmap, saves or shares it, and calls
 * hideThemeTabCallback again with true. Each non-empty link the page tries to open is decoded and
 * passed to ShareUtils.navigate instead of loading in this WebView.
 */
package net.renleria.browser;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import com.hjq.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.view.WoaoEmptyView;

import cn.alsafen.liveplus.util.LogUtil;
import app.common.language.LanguageUtils;
import net.renleria.util.AppManager;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.NetWorkAvaliable;
import support.core.util.UserAgentUtils;
import net.renleria.view.CustomProgressDialog;
import app.core.router.ShareUtils;
import net.renleria.util.PermissionHelper;

/**
 * - 分享海报
 */
public class ShareImgWebActivity extends AppCompatActivity {
    /**
     * The view fields down to mLlBottomShare are filled by ButterKnife.bind in onCreate and are
     * null before that call and after unbind.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.action_lay)
    public LinearLayout mActionView;
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.webview_empty)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.ll_close_page)
    public LinearLayout mLlClose;
    @BindView(R.id.mViewSpace)
    public View mViewSpace;
    @BindView(R.id.mShadowLayout)
    public ShadowLayout mShadowLayout;
    @BindView(R.id.ll_bottom_save)
    public LinearLayout mLlBottomSave;
    @BindView(R.id.ll_bottom_share)
    public LinearLayout mLlBottomShare;
    /**
     * Read from the "url" intent extra in onCreate, and loaded again by loadPage on each retry.
     */
    private String pageUrl;
    /**
     * Created lazily by showLoading and reused for later clicks.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Created in initWebView and exposed to page script. When its getJSContent is non-empty,
     * hideThemeTabCallback is called around each capture.
     */
    private BrowserJSInterface jsInterface;
    /**
     * Created in onCreate on the main thread. It runs the 1500 ms delayed capture tasks, and
     * onDestroy clears it.
     */
    private Handler handler;

    public ShareImgWebActivity() {
    }

    /**
     * Static accessor that the save-completion lambda uses to reach the interface through the
     * activity.
     */
    public static BrowserJSInterface getJsInterface(ShareImgWebActivity shareImgWebActivity) {
        return shareImgWebActivity.jsInterface;
    }

    /**
     * Asks for read and write storage permission. Only when all are granted does it capture the
     * WebView and save it as "demoapp_shareImg" plus the current milliseconds plus ".jpg". After
     * the save callback runs, the page gets hideThemeTabCallback with true, matching the false
     * sent before the delay.
     */
    private void saveWebViewImage() {
        PermissionHelper.getInstance().requestPermission(ShareImgWebActivity.this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(boolean isAllGrant) {
                if (isAllGrant) {
                    Bitmap bitmap = AppUtils.captureWebView(webView);
                    String fileName = "demoapp_shareImg" + System.currentTimeMillis() + ".jpg";
                    AppUtils.saveBitmap(ShareImgWebActivity.this, bitmap, fileName, () -> {
                        if (getJsInterface(ShareImgWebActivity.this) != null && !TextUtils.isEmpty(getJsInterface(ShareImgWebActivity.this).getJSContent())) {
                            getJsInterface(ShareImgWebActivity.this).hideThemeTabCallback(getJsInterface(ShareImgWebActivity.this).getJSContent(), true);
                        }
                    });
                } else {
                    // At least one permission was refused, so only a hint toast is shown and
                    // nothing is saved.
                    ToastUtils.show(R.string.renleria_permission_granted_storage_hint);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDenied, boolean isAlwaysDenied) {

            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private void initWebView() {
        jsInterface = new BrowserJSInterface(this, webView, null);
        // "JSInterface" is the global name that page script uses to call into jsInterface.
        webView.addJavascriptInterface(jsInterface, "JSInterface");
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        //将图片调整到适合webView的大小
        settings.setSupportZoom(false);
        // Wide viewport plus overview mode fit the page to the view width, so the captured bitmap
        // holds the page at that width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
        // instead of blocking them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Appends the locale and an app marker to the stock agent, giving "<agent>;
        // Accept-Language=<locale>/demoapp".
        settings.setUserAgentString(UserAgentUtils.getUserAgent() + "; Accept-Language=" + LanguageUtils.getLocaleStr() + "/demoapp");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e("zzz", "onPageFinished");
                // Save and share stay disabled from onCreate until a page finishes loading, so no
                // capture starts on an empty page. The null check guards against the fields having
                // been cleared by unbind.
                if (mLlBottomSave != null && mLlBottomShare != null) {
                    mLlBottomSave.setEnabled(true);
                    mLlBottomShare.setEnabled(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e("zzz", "onPageStarted");
            }

            @Override
            @RequiresApi(api = 21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This overload runs on API 21 and above. A non-empty URL is percent-decoded as
                // UTF-8 (for example "a%20b" becomes "a b") and handed to ShareUtils.navigate, and
                // returning true stops the WebView from loading it itself.
                String requestString = request.getUrl().toString(); //将网址转换成字符串
                if (!TextUtils.isEmpty(requestString)) {
                    try {
                        String requestDecode = URLDecoder.decode(requestString, "utf-8");
                        LogUtil.e("zzz", "requestDecode=" + requestDecode);
                        ShareUtils.navigate(ShareImgWebActivity.this, requestDecode);
                        return true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only for an empty URL or when the UTF-8 decode throws, and falls back to
                // the default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Overload used below API 21, with the same decode-and-navigate behaviour as the one
            // above.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        String urlDecode = URLDecoder.decode(url, "utf-8");
                        LogUtil.e("zzz", "urlDecode=" + urlDecode);
                        ShareUtils.navigate(ShareImgWebActivity.this, urlDecode);
                        return true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtil.d("zzz", "newProgress=" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.d("zzz", "title=" + title);
                // The page title replaces the empty toolbar title that onCreate sets.
                toolbarTitle.setText(title);
            }
        });
    }

    /**
     * Inserts a back icon at child index 0 and a close icon at index 1, ahead of the toolbar's
     * existing children.
     */
    private void initToolbar(Toolbar toolbar) {

        int p = DisplayUtil.dip2px(this, 5f);
        //back
        ImageView backImageView = new ImageView(this);
        backImageView.setImageResource(R.drawable.ic_back_black);
        // The back icon is 50dp wide with a -5dp left margin that pulls it toward the edge.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(DisplayUtil.dip2px(this, 50f), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(DisplayUtil.dip2px(this, -5f), 0, 0, 0);
        toolbar.addView(backImageView, 0, layoutParams);
        // Back walks WebView history first (see onBackPressed), while close finishes the activity
        // at once.
        backImageView.setOnClickListener(ShareImgWebActivity.this::onBackButtonClick);

        // close
        ImageView closeImageView = new ImageView(this);
        closeImageView.setImageResource(R.drawable.icon_close_activity);
        closeImageView.setPadding(p, p, p, p);
        // At 25dp wide with 5dp of padding on each side, about 15dp is left for the icon itself.
        Toolbar.LayoutParams rightToolBarParams = new Toolbar.LayoutParams(DisplayUtil.dip2px(this, 25f), ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.addView(closeImageView, 1, rightToolBarParams);
        closeImageView.setOnClickListener(ShareImgWebActivity.this::onCloseButtonClick);
    }

    /**
     * Does nothing when no dialog was created or it is not showing, so both the delayed tasks and
     * onDestroy can call it.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onCloseButtonClick(View view) {
        finish();
    }

    /**
     * Runs from the handler 1500 ms after a save click. The dialog is dismissed before the
     * permission request starts.
     */
    private void saveImageAfterDelay() {
        dismissLoading();
        saveWebViewImage();
    }

    /**
     * Runs 1500 ms after a share click. It captures the WebView, uses the one bitmap for both
     * image and thumbnail with quality compression, and shares to the WEIXIN platform.
     * hideThemeTabCallback with true is sent right after share() is called.
     */
    private void shareWebViewImage() {
        dismissLoading();
        Bitmap bitmap = AppUtils.captureWebView(webView);
        UMImage image = new UMImage(ShareImgWebActivity.this, bitmap);
        image.setThumb(new UMImage(ShareImgWebActivity.this, bitmap));
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(ShareImgWebActivity.this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(image)
                .share();
        if (jsInterface != null && !TextUtils.isEmpty(jsInterface.getJSContent())) {
            jsInterface.hideThemeTabCallback(jsInterface.getJSContent(), true);
        }
    }

    /**
     * Attached to the empty view in onCreate, so tapping it retries the load.
     */
    private void onRetryClick(View view) {
        loadPage();
    }

    /**
     * With a network, it loads pageUrl and hides the empty view. Without one, it shows the empty
     * view as a retry target plus a toast, and the buttons stay disabled because no page finishes.
     */
    private void loadPage() {
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            LogUtil.e("zzz", "mUrl=" + pageUrl);
            webView.loadUrl(pageUrl);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(this);
            ToastUtils.show(R.string.network_error_try);
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomProgressDialog.createDialog(this, true);
        }
        loadingDialog.show();
    }

    /**
     * Starts the activity and puts the URL in the "url" extra that onCreate reads back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ShareImgWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history first, and leaves the activity only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ll_close_page, R.id.ll_bottom_save, R.id.ll_bottom_share})
    public void onClick(View view) {
        // A click within 500 ms of the previous one is dropped, so a double tap does not queue two
        // captures.
        if (AppUtils.isFastDoubleClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_close_page:
                finish();
                break;
            case R.id.ll_bottom_save:
                showLoading();
                if (jsInterface != null && !TextUtils.isEmpty(jsInterface.getJSContent())) {
                    // The false is sent before the 1500 ms delay, which gives the page time to
                    // react before the bitmap is taken. The matching true is sent after the save.
                    jsInterface.hideThemeTabCallback(jsInterface.getJSContent(), false);
                }
                handler.postDelayed(this::saveImageAfterDelay, 1500);
                break;
            case R.id.ll_bottom_share:
                showLoading();
                if (jsInterface != null && !TextUtils.isEmpty(jsInterface.getJSContent())) {
                    // Same sequence as save, with the true sent after the share call.
                    jsInterface.hideThemeTabCallback(jsInterface.getJSContent(), false);
                }
                handler.postDelayed(this::shareWebViewImage, 1500);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Must run before any WebView is created, which means before setContentView inflates one,
        // so that captureWebView can draw the whole document and not just the visible part.
        WebView.enableSlowWholeDocumentDraw();
        setContentView(R.layout.activity_share_img_web);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
        // Binding must come after setContentView, and every use of the bound fields below depends
        // on it.
        ButterKnife.bind(this);
        // Only a warning here; loadPage below shows the empty view in the same case.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtils.show(R.string.network_error_try);
        }
        // The handler must exist before any save or share click reaches onClick, because those
        // clicks post to it.
        handler = new Handler();
        pageUrl = getIntent().getStringExtra("url");
        // The buttons start disabled and are enabled in onPageFinished.
        mActionView.setVisibility(View.GONE);
        mLlBottomSave.setEnabled(false);
        mLlBottomShare.setEnabled(false);
        toolbar.setTitle("");
        initToolbar(toolbar);
        setSupportActionBar(toolbar);
        // initWebView must run before loadPage so the JS interface and both clients are in place
        // for the first load.
        initWebView();
        loadPage();
        mEmptyView.setOnClickListener(ShareImgWebActivity.this::onRetryClick);
    }

    @Override
    public void onDestroy() {
        // Pending delayed captures are removed before the WebView is destroyed, so none of them
        // runs against a destroyed view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismissLoading();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
