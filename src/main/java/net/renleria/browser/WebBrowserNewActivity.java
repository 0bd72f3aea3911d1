/*
 * Shows a web page in a ProgressWebView, optionally in a poster mode that adds a bottom bar for
 * saving or sharing a screenshot of the whole page. The start helper puts the title, URL and
 * poster flag into the Intent. onCreate reads them, binds the views, sets up the page through the
 * base class, then loads homeUrl or shows the empty view when offline. Callbacks from
 * ProgressWebView drive the rest: loadFinish unlocks save and share, callTitle fills a missing
 * title and callDefineShare reveals the share icon. Back presses go through handleBack first and
 * may return RESULT_OK to the caller before finishing.
 */
package net.renleria.browser;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ProgressWebView;
import net.renleria.view.WoaoEmptyView;

/**
 * 新的webview界面
 */
public class WebBrowserNewActivity extends WebBrowserBaseActivity implements ProgressWebView.TitleInterface {

    @BindView(R.id.action_back)
    public LinearLayout mActionBack;
    @BindView(R.id.action_lay)
    public LinearLayout mActionView;
    @BindView(R.id.iv_action)
    public ImageView mActionIcon;
    @BindView(R.id.webview)
    public ProgressWebView webview;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.webview_empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.iv_close_webview)
    public ImageView mCloseWebView;
    @BindView(R.id.ll_bottom)
    public LinearLayout mLlBottom;
    @BindView(R.id.ll_bottom_save)
    public LinearLayout mLlBottomSave;
    @BindView(R.id.ll_bottom_share)
    public LinearLayout mLlBottomShare;
    /**
     * Toolbar text: the Intent title, or the loading string when that title is empty.
     */
    public String pageTitle;
    public final static String URL_KEY = "url";
    public final static String TITLE_KEY = "title";
    public final static String IS_DATA_POSTER_KEY = "isDataPoster";
    /**
     * Read once from IS_DATA_POSTER_KEY in onCreate. When true it turns on whole-document drawing
     * and shows the save and share bar.
     */
    public boolean posterMode = false;

    /**
     * showBottom is stored under IS_DATA_POSTER_KEY, so it switches the whole screen into poster
     * mode, not only the bar's visibility.
     */
    public static void startWebBrowserNewActivity(Context context, String title, String url, boolean showBottom) {
        Intent intent = new Intent(context, WebBrowserNewActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(IS_DATA_POSTER_KEY, showBottom);
        context.startActivity(intent);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posterMode = getIntent().getBooleanExtra(IS_DATA_POSTER_KEY, false);
        // enableSlowWholeDocumentDraw is a static WebView switch that has to run before any
        // WebView is created, so it comes before setContentView inflates the layout. It lets
        // captureWebView draw the parts of the page that lie outside the screen, and it exists
        // only from Lollipop on.
        if (posterMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.web_view_new_activity);
        ButterKnife.bind(this);

        // When offline this shows the bad-network toast. The rest of onCreate still runs, so the
        // empty view can be tapped to retry.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
        }
        pageTitle = getIntent().getStringExtra(TITLE_KEY);
        homeUrl = getIntent().getStringExtra(URL_KEY);

        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = StringUtil.getStringId(R.string.xsearch_loading);
        }
        toolbarTitle.setText(pageTitle);

        if (posterMode) {
            mLlBottom.setVisibility(View.VISIBLE);
        } else {
            mLlBottom.setVisibility(View.GONE);
        }

        // Both poster buttons stay disabled until loadFinish, so no capture is taken of a page
        // that is still loading.
        mLlBottomSave.setEnabled(false);
        mLlBottomShare.setEnabled(false);

        // handleBack from the base class decides the case: only when it returns true does the back
        // arrow close the screen.
        mActionBack.setOnClickListener(v -> {
            if (handleBack()) {
                finish();
            }
        });
        // 默认不显示分享图标
        mActionView.setVisibility(View.INVISIBLE);

        webview.setListerner(this);
        webview.setDownloadListener(new MWebViewDownLoadListener());
        // Setup through the base class runs before the first loadUrl, which happens in
        // initJsInterface.
        setupWebView();
        initJsInterface();

        // Tapping the empty view repeats the network check and loads homeUrl again.
        mWoaoEmptyView.setOnClickListener(v -> initJsInterface());
    }

    /**
     * 申请权限后把网页截图保存为海报图片
     */
    private void downloadJsCallback() {
        // Storage permission is requested on every save. The capture happens only in onGranted, so
        // a denied request saves nothing and shows a hint instead.
        XXPermissions.with(WebBrowserNewActivity.this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The millisecond timestamp gives every save its own file name,
                        // renleria_poster<millis>.jpg, so an earlier poster is never overwritten.
                        AppUtils.saveBitmap(WebBrowserNewActivity.this, AppUtils.captureWebView(webview), "renleria_poster" + System.currentTimeMillis() + ".jpg", null);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.shortText(R.string.renleria_permission_granted_hint);
                    }
                });
    }

    /**
     * 有网络时加载页面，否则显示空视图
     */
    private void initJsInterface() {
        // Called from onCreate and from the empty view. Each call loads homeUrl from the start
        // rather than reloading the current page.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            webview.loadUrl(homeUrl);
            mWoaoEmptyView.setVisibility(View.GONE);
        } else {
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            mWoaoEmptyView.reInit(this);
            ToastUtil.badNetWork(this);
        }
    }

    /**
     * 按需设置回退刷新的结果后关闭界面
     */
    private void enableThirdPartyCookies() {
        // The preference flag decides whether the caller gets RESULT_OK along with the original
        // Intent. The screen finishes either way.
        if (SharedPreferencesUtil.getSpBooleanInfo("界面回调刷新", "webview界面回退刷新")) {
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }

    @Override
    public void loadFinish() {
        //内容加载完毕，按钮可被点击
        mLlBottomSave.setEnabled(true);
        mLlBottomShare.setEnabled(true);
    }

    @Override
    public void callTitle() {
        // 未传入标题时使用网页标题
        if (TextUtils.isEmpty(getIntent().getStringExtra(TITLE_KEY))) {
            // This checks the original extra, not pageTitle, because onCreate already replaced
            // pageTitle with the loading text when the extra was empty.
            toolbarTitle.setText(webview.getTitleH5());
        }
    }

    @Override
    public void callDefineShare() {
        // onCreate left the icon INVISIBLE, which kept its space in the layout. Here it becomes
        // visible with the share drawable.
        mActionView.setVisibility(View.VISIBLE);
        mActionIcon.setImageResource(R.drawable.ic_share);
    }

    @Override
    public WebView getWebView() {
        return webview;
    }

    @Override
    public void onBackPressed() {
        // Finishes first, with the optional RESULT_OK, and then lets the default back handling
        // run.
        enableThirdPartyCookies();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("webview无按钮");
        MobclickAgent.onResume(this);
        // shareCallbackPending and shareCallback come from the base class. A pending callback is
        // handed to jsInterface once on returning to this screen, and the flag is cleared even
        // when there was no interface or callback to deliver.
        if (shareCallbackPending) {
            if (jsInterface != null) {
                if (!TextUtils.isEmpty(shareCallback)) {
                    jsInterface.defineShareCallback(shareCallback);
                }
            }
            shareCallbackPending = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("webview无按钮");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the activity itself is torn down. The null check covers a
        // field that has already been cleared.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    /**
     * APP回退方法监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the system's own handling never runs from here.
        // onBackPressed runs only when handleBack returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBack()) {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands each download URL to whichever app handles ACTION_VIEW for it instead of downloading
     * inside the WebView. The user agent, headers, mime type and length are ignored.
     */
    public class MWebViewDownLoadListener implements DownloadListener {
        private MWebViewDownLoadListener() {}

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app can open this address; the download is skipped.
            }
        }
    }

    @OnClick({R.id.action_lay, R.id.iv_close_webview, R.id.ll_bottom_save, R.id.ll_bottom_share})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.action_lay:  // 分享点击
                shareWithLogo();
                break;
            case R.id.iv_close_webview:
                finish();
                break;
            case R.id.ll_bottom_save:
                downloadJsCallback();
                break;
            case R.id.ll_bottom_share:
                // Captures the page as it is now and shares the image to the WEIXIN platform with
                // QUALITY compression. Nothing here waits for a result of the share.
                UMImage image = new UMImage(this, AppUtils.captureWebView(webview));
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .share();
                break;
            default:
                break;
        }
    }
}
