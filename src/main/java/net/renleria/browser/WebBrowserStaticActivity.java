/*
 * Shows a web page with a toolbar that holds back and close buttons, plus an optional
 * contact-service row and a share icon the page can reveal. The start helpers put the URL, title,
 * a showServer int and a blackShare flag into the Intent. newFeedBackIntent also adds user fields
 * that make the page load as a POST. onCreate binds the views, builds the toolbar, sets up the
 * WebView and loads through downloadJsCallback, which onNewIntent and the empty view call again. A
 * FileChooserWebChromeClient starts file picks through startActivityForResult, and
 * onActivityResult passes the result back to it.
 */
package net.renleria.browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renleria.R;
import net.renleria.mvp.login.ThirdLoginManager;
import net.renleria.util.AppUtils;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.DisplayUtil;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ProgressWebView;
import net.renleria.view.WoaoEmptyView;

/**
 * 详细信息界面的webview公用类
 */
public class WebBrowserStaticActivity extends WebBrowserBaseActivity implements ProgressWebView.TitleInterface{

    /**
     * The Intent title, which may be null. When it is empty, the page's own title fills the
     * toolbar.
     */
    public String title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.webview)
    public ProgressWebView webView;
    @BindView(R.id.action_lay)
    public LinearLayout mActionView;
    @BindView(R.id.iv_action)
    public ImageView mActionIcon;

    @BindView(R.id.webview_empty)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.ll_concat_server)
    public LinearLayout mLlConcatServer;
    @BindView(R.id.ll_close_page)
    public LinearLayout mLlClose;


    public final static String URL_KEY = "url";
    public final static String TITLE_KEY = "title";
    public final static String SHOW_SERVER_KEY = "showServer";
    public final static String FROM_FEED_BACK_KEY = "extra_from_feed_back";
    public final static String OPEN_ID_KEY = "extra_open_id";
    public final static String NICK_NAME_KEY = "extra_nick_name";
    public final static String HEAD_IMAGE_URL_KEY = "extra_head_image_url";
    /**
     * Created in onCreate. onActivityResult reads its upload message, so it must exist before any
     * file chooser result comes back.
     */
    public FileChooserWebChromeClient fileChooserClient;
    /**
     * In callDefineShare, true picks the black share icon over the default one. It is read under
     * the literal key "blackShare" rather than a constant.
     */
    public boolean blackShare;

    public static void startWeb(Context context, String url) {
        Intent intent = new Intent(context, WebBrowserStaticActivity.class);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    /**
     * Only the value 1 shows the contact-service row. Any other value, and a missing extra (which
     * reads as -1), hides it.
     */
    public static void startWeb(Context context, String url, int showServer) {
        Intent intent = new Intent(context, WebBrowserStaticActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(SHOW_SERVER_KEY, showServer);
        context.startActivity(intent);
    }

    public static void startWeb(Context context, String title, String url, int showServer) {
        Intent intent = new Intent(context, WebBrowserStaticActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(SHOW_SERVER_KEY, showServer);
        context.startActivity(intent);
    }

    public static void startWeb(Context context, String title, String url, Boolean blackShare){
        Intent intent = new Intent(context, WebBrowserStaticActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        intent.putExtra("blackShare", blackShare);
        context.startActivity(intent);
    }

    public static void startWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebBrowserStaticActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    /** 用于显示意见反馈， 同时使用post请求方式 */
    public static void newFeedBackIntent(Context context, int showServer, String title,
                                         String url, String openId, String nickName, String headImageUrl) {
        // FROM_FEED_BACK_KEY makes downloadJsCallback send nickname, avatar and openid as a form
        // POST instead of loading the URL with a GET.
        Intent intent = new Intent();
        intent.setClass(context, WebBrowserStaticActivity.class);
        intent.putExtra(FROM_FEED_BACK_KEY, true);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(OPEN_ID_KEY, openId);
        intent.putExtra(NICK_NAME_KEY, nickName);
        intent.putExtra(HEAD_IMAGE_URL_KEY, headImageUrl);
        intent.putExtra(SHOW_SERVER_KEY, showServer);
        context.startActivity(intent);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_static_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        StatusBarUtil.setColor(this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
        ButterKnife.bind(this);

        // When offline this shows the bad-network toast. Setup below still runs, so the empty view
        // can be tapped to retry.
        if (!NetWorkAvaliable.isNetworkAvailable(this)) {
            ToastUtil.badNetWork(this);
        }
        title = getIntent().getStringExtra(TITLE_KEY);
        homeUrl = getIntent().getStringExtra(URL_KEY);
        // -1 when the extra is missing, which hides the row just like any value other than 1.
        int showServer = getIntent().getIntExtra(SHOW_SERVER_KEY, -1);
        blackShare = getIntent().getBooleanExtra("blackShare", false);

        if (showServer == 1) {
            mLlConcatServer.setVisibility(View.VISIBLE);
        } else {
            mLlConcatServer.setVisibility(View.GONE);
        }

        // 默认不显示分享图标
        mActionView.setVisibility(View.GONE);

        toolbarTitle.setText(title);
        // An empty toolbar title stops setSupportActionBar from putting the activity label next to
        // toolbarTitle.
        toolbar.setTitle("");
        setupToolbarButtons(toolbar);
        setSupportActionBar(toolbar);

        webView.setListerner(this);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setupWebView();
        webView.setDownloadListener(new MWebViewDownLoadListener());
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Mixed-content settings exist from Lollipop on. Compatibility mode lets an HTTPS page
        // load some HTTP sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // First load. With no network this shows the empty view instead, and tapping it repeats
        // the attempt.
        downloadJsCallback();
        mEmptyView.setOnClickListener(v -> downloadJsCallback());

        // Only FileChooserBack and ReceivedTitle act. The custom-view and progress callbacks do
        // nothing.
        fileChooserClient = FileChooserWebChromeClient.createBuild(new FileChooserWebChromeClient.ActivityCallBack() {
            @Override
            public void FileChooserBack(Intent intent) {
                startActivityForResult(intent, UploadMessage.FILE_CHOOSER_REQUEST_CODE);
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

            }

            @Override
            public void onHideCustomView() {

            }

            @Override
            public void onProgressChanged(int progress) {


            }

            @Override
            public void ReceivedTitle(String title) {
                // The page title is used only when no title came with the Intent. A null page
                // title leaves the toolbar text as it is.
                if (TextUtils.isEmpty(getPageTitle(WebBrowserStaticActivity.this))) {
                    if (title != null)
                        toolbarTitle.setText(title);
                }
            }
        });
        // This replaces any chrome client set on the view earlier, including during setupWebView.
        webView.setWebChromeClient(fileChooserClient);
    }

    /**
     * 有网络时加载页面（意见反馈用post请求），否则显示空视图
     */
    private void downloadJsCallback() {
        // Both branches start from homeUrl. The feed-back path uses postUrl with a form body, and
        // every other path uses loadUrl.
        if (NetWorkAvaliable.isNetworkAvailable(this)) {
            if (getIntent().getBooleanExtra(FROM_FEED_BACK_KEY, false)) {
                String aoId = getIntent().getStringExtra(OPEN_ID_KEY);
                String headImg = getIntent().getStringExtra(HEAD_IMAGE_URL_KEY);
                String nickName = getIntent().getStringExtra(NICK_NAME_KEY);

                // Produces nickname=<nickName>&avatar=<headImg>&openid=<aoId> with each value
                // URL-encoded. A missing extra is joined in as the text "null".
                String simulation_execution  = "nickname=" + Uri.encode(nickName) + "&avatar=" + Uri.encode(headImg) + "&openid=" + Uri.encode(aoId);
                // getBytes uses the platform default charset. After Uri.encode the body is plain
                // ASCII, so the charset does not change the bytes.
                webView.postUrl(homeUrl, simulation_execution.getBytes());
            }else{
                webView.loadUrl(homeUrl);
            }
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(this);
            ToastUtil.badNetWork(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file-chooser request code is passed on to the client's upload message. Other
        // request codes stop at super.
        if (requestCode == UploadMessage.FILE_CHOOSER_REQUEST_CODE) {
            fileChooserClient.getUploadMessage().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 设置toolbar的头部
     */
    private void setupToolbarButtons(Toolbar toolbar) {
        // Padding of 5 dp, converted to pixels, applied on all four sides of the close image.
        int padding = DisplayUtil.dip2px(this,5);
        ImageView goBack = new ImageView(this);
        goBack.setImageResource(R.drawable.ic_back_black);
        // The back image is 50 dp wide and as tall as the toolbar. It goes in at index 0 with a -5
        // dp left margin that pulls it toward the edge, and close follows at index 1, 25 dp wide.
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(DisplayUtil.dip2px(this,50), Toolbar.LayoutParams.MATCH_PARENT);
        lp.setMargins(DisplayUtil.dip2px(this,-5), 0, 0, 0);
        toolbar.addView(goBack, 0, lp);
        // Unlike onBackPressed, this arrow always returns RESULT_OK when it closes and never
        // checks the preference flag.
        goBack.setOnClickListener(v -> {
            if (handleBack()) {
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });

        ImageView close = new ImageView(this);
        close.setImageResource(R.drawable.icon_close_activity);
        close.setPadding(padding, padding, padding, padding);
        Toolbar.LayoutParams l = new Toolbar.LayoutParams(DisplayUtil.dip2px(this,25), Toolbar.LayoutParams.MATCH_PARENT);
        toolbar.addView(close, 1, l);
        // Close finishes at once. It skips handleBack and sets no result.
        close.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 按需设置回退刷新的结果后关闭界面
     */
    private void initJsInterface() {
        // The preference flag decides whether the caller gets RESULT_OK along with the original
        // Intent. The screen finishes either way.
        if (SharedPreferencesUtil.getSpBooleanInfo("界面回调刷新", "webview界面回退刷新")) {
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }
    /**
     * Nothing on this screen waits for the page to finish loading, so there is nothing to enable.
     */
    @Override
    public void loadFinish() {

    }

    @Override
    public void callTitle() {
        // 未传入标题时使用网页标题
        if (TextUtils.isEmpty(title)) {
            toolbarTitle.setText(webView.getTitleH5());
        }
    }

    @Override
    public void callDefineShare() {
        mActionView.setVisibility(View.VISIBLE);
        if(blackShare){
            mActionIcon.setImageResource(R.drawable.ic_share_black);
        }else{
            mActionIcon.setImageResource(R.drawable.ic_share);
        }

    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * Static accessor that the chrome client callback uses to read this instance's title field.
     */
    public static String getPageTitle(WebBrowserStaticActivity container) {
        return container.title;
    }

    @Override
    public void onBackPressed() {
        // Finishes with the optional RESULT_OK before the default back handling runs.
        initJsInterface();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later reads use the new Intent, including the feed-back check and user
        // fields in downloadJsCallback. Only homeUrl and the page are refreshed; title, showServer
        // and blackShare keep their values from onCreate.
        setIntent(intent);
        homeUrl = getIntent().getStringExtra(URL_KEY);
        downloadJsCallback();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * APP回退方法监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. onBackPressed runs only when handleBack returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBack()) {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hands each download URL to whichever app handles ACTION_VIEW for it. If no such app exists,
     * the exception is caught and nothing else happens.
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

    @OnClick({R.id.action_lay, R.id.ll_close_page,R.id.ll_concat_server})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (AppUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.action_lay:
                shareWithLogo();
                break;
            case R.id.ll_close_page:
                finish();
                break;
            case R.id.ll_concat_server:
                // registerWx runs on the same manager instance before toJumpWeChatServer opens the
                // service chat for the given id.
                ThirdLoginManager.getInstance().registerWx(this);
                ThirdLoginManager.getInstance().toJumpWeChatServer("YOUR_WECHAT_KF_ID");
                break;
            default:
                break;
        }
    }
}
