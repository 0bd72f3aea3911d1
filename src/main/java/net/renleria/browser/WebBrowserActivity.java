/*
 * Shows one web page in a WebView, chosen by an Intent built with newIntent, and fits the toolbar
 * and action button to the page type. onCreate binds views and reads the Intent extras into url,
 * pageTitle and webViewType. It then loads the page, or shows an empty view when offline, and
 * hands the WebView to the base class for settings and the script bridge. The action button opens
 * the share window with a default logo, or, once the page has defined its own share, shares with
 * that page's data. Back navigation goes through the base class history check unless the type is
 * TYPE_FINISH_ON_BACK.
 */
package net.renleria.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import net.renleria.R;
import net.renleria.mvp.share.ShareManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.DisplayUtil;
import net.renleria.util.StatusBarUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.ProgressWebView;
import net.renleria.view.WoaoEmptyView;

public class WebBrowserActivity extends WebBrowserBaseActivity {

    public static final String EXTRA_URL = "web_view_url";
    public static final String EXTRA_TYPE = "web_view_type";

    /**
     * Values outside 0..8 match no case in the switches below, so they change nothing in the
     * toolbar, and the action button opens no window.
     */
    public static final int TYPE_DEFAULT = 0; // 默认
    public static final int TYPE_SHARE = 1; // 分享类型
    public static final int TYPE_SHARE_ALT = 2;
    public static final int TYPE_SHARE_THIRD = 3;
    public static final int TYPE_MORE = 4; // 更多类型
    public static final int TYPE_FINISH_ON_BACK = 5; // 返回时直接退出
    public static final int TYPE_DOM_STORAGE = 6; // DOM localStorage 支持
    public static final int TYPE_HIDE_ACTION = 7; // 隐藏操作部件
    public static final int TYPE_HIDE_ACTION_SHARED = 8; // 隐藏操作部件，自定义分享时也隐藏

    /**
     * Title from the Intent. When it is non-empty it wins over the title the page reports in
     * callTitle.
     */
    public String pageTitle;
    public String url;

    public UMShareAPI shareApi;

    /**
     * Set by callDefineShare when the page supplies its own share data. From then on onClick
     * shares with that data instead of opening the type's default window.
     */
    public boolean defineShareCalled = false;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.action_lay)
    public LinearLayout mActionView;
    @BindView(R.id.iv_action)
    public ImageView mActionIcon;
    @BindView(R.id.webview)
    public ProgressWebView webview;
    @BindView(R.id.webview_empty)
    public WoaoEmptyView mWoaoEmptyView;
    public int webViewType;

    /**
     * The title travels under the literal key "title" rather than a constant; type should be one
     * of the TYPE_ constants.
     */
    public static Intent newIntent(Context context, String url, int type, String title) {
        return new Intent(context, WebBrowserActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TYPE, type)
                .putExtra("title", title);
    }

    public static String getPageTitle(WebBrowserActivity activity) {
        return activity.pageTitle;
    }


    /**
     * Private, so it is separate from the base class method of the same name. It runs once from
     * setResult and again on each tap of the empty view.
     */
    private void downloadJsCallback() {
        if (NetWorkAvaliable.isNetworkAvailable(WebBrowserActivity.this)) {
            webview.loadUrl(url);
            mWoaoEmptyView.setVisibility(View.GONE);
        } else {
            mWoaoEmptyView.setVisibility(View.VISIBLE);
            mWoaoEmptyView.reInit(WebBrowserActivity.this);
            ToastUtil.badNetWork(WebBrowserActivity.this);
        }

    }

    /**
     * Also private and distinct from the base method. It needs ButterKnife.bind to have run, since
     * it writes toolbarTitle, mActionView and mActionIcon.
     */
    private void initJsInterface() {
        // 获取参数
        pageTitle = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra(EXTRA_URL);
        CLog.d("webtest", "Url:" + url);
        webViewType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_DEFAULT);

        if (!TextUtils.isEmpty(pageTitle)) {
            toolbarTitle.setText(pageTitle);
        }

        // Share types and TYPE_FINISH_ON_BACK show a share icon, and TYPE_MORE shows a more icon.
        // TYPE_DOM_STORAGE only turns on DOM storage here, and TYPE_DEFAULT leaves the action view
        // as the layout sets it.
        switch (webViewType) {
            case TYPE_DEFAULT: {
                break;
            }
            case TYPE_SHARE:
            case TYPE_SHARE_ALT:
            case TYPE_SHARE_THIRD:
            case TYPE_FINISH_ON_BACK: {
                mActionView.setVisibility(View.VISIBLE);
                mActionIcon.setImageResource(R.drawable.ic_share_black);
                break;
            }
            case TYPE_MORE: {
                mActionView.setVisibility(View.VISIBLE);
                mActionIcon.setImageResource(R.drawable.ic_more_black);
                break;
            }
            case TYPE_DOM_STORAGE: {
                webview.getSettings().setDomStorageEnabled(true);
                break;
            }
            case TYPE_HIDE_ACTION:
            case TYPE_HIDE_ACTION_SHARED: {
                mActionView.setVisibility(View.GONE);
                break;
            }

        }
    }

    private void setResult() {

        // finish() does not return, so with a null url the listeners below are still attached
        // before the activity closes.
        if (url == null) {
            ToastUtil.unKnowError(WebBrowserActivity.this);
            finish();
        } else {
            downloadJsCallback();
        }

        mWoaoEmptyView.setOnClickListener(v -> {
            downloadJsCallback();
        });

        webview.setListerner(new ProgressWebView.TitleInterface() {
            @Override
            public void callTitle() {
                if (webview == null) {
                    return;
                }
                String titleH5 = webview.getTitleH5();
                // The page title is used only when the page reports a non-empty one and no title
                // came with the Intent.
                if (!TextUtils.isEmpty(titleH5) && TextUtils.isEmpty(getPageTitle(WebBrowserActivity.this))) {
                    toolbarTitle.setText(titleH5);
                }
            }

            @Override
            public void loadFinish() {

            }
        });
    }

    /**
     * Reached from the base class after a DefineShareEvent. It shows the button for every type,
     * then hides it again only for TYPE_HIDE_ACTION_SHARED, so TYPE_HIDE_ACTION pages become
     * shareable once they define a share.
     */
    @Override
    public void callDefineShare() {
        this.defineShareCalled = true;
        mActionView.setVisibility(View.VISIBLE);
        if (this.webViewType == TYPE_HIDE_ACTION_SHARED) {
            mActionView.setVisibility(View.GONE);
        }
    }

    @Override
    public WebView getWebView() {
        return this.webview;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share library can complete a share started from this screen.
        this.shareApi.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.action_lay})
    public void onClick(View v) {
        if (defineShareCalled) {
            shareWithLogo();
            return;
        }

        // Every other type prepares a share with the bundled logo, but only the share types (mode
        // 0) and TYPE_MORE (mode 3) open a window.
        UMImage umImage = new UMImage(this, R.drawable.logo_share);
        ShareManager.getInstance().initShare(this, umImage, null);

        switch (webViewType) {
            case TYPE_SHARE:
            case TYPE_SHARE_ALT:
            case TYPE_SHARE_THIRD:
            case TYPE_FINISH_ON_BACK: {
                ShareManager.getInstance().showShareWindow(0);
                return;
            }

            case TYPE_MORE: {
                ShareManager.getInstance().showShareWindow(3);
                return;
            }
        }

    }


    /**
     * Order matters here. super.onCreate creates the web view client that setupWebView installs,
     * and bind must come before initJsInterface writes the bound views. setResult issues the first
     * load before setupWebView applies settings and the bridge.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);
        StatusBarUtil.setColor(WebBrowserActivity.this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(WebBrowserActivity.this);
        ButterKnife.bind(this);
        this.shareApi = UMShareAPI.get(this);
        toolbar.setTitle("");
        setupToolbarButtons(toolbar);
        setSupportActionBar(toolbar);
        initJsInterface();
        setResult();
        setupWebView();
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, where the base class dismisses the
        // loading dialog and unregisters from the event bus.
        if (webview != null) webview.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For other types the key is always consumed: handleBack either steps back in history or
        // reports that the activity should finish. TYPE_FINISH_ON_BACK finishes and still passes
        // the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webViewType != TYPE_FINISH_ON_BACK) {
                if (handleBack()) {
                    finish();
                }
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        this.dismissLoading();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // super.onResume runs first, so the base class delivers any pending share callback before
        // the share API is released and the dialog is closed.
        if (this.shareApi != null) this.shareApi.release();
        ShareManager.getInstance().disMissDialog();
    }

    /**
     * Adds a back icon and a close icon at toolbar positions 0 and 1. The back icon is 50dp wide
     * with a -5dp left margin; the close icon is 25dp wide with 5dp padding.
     */
    private void setupToolbarButtons(Toolbar toolbar) {
        int margin = DisplayUtil.dip2px(this, 5);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.ic_back_black);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(DisplayUtil.dip2px(this, 50), Toolbar.LayoutParams.MATCH_PARENT);
        ((ViewGroup.MarginLayoutParams) params).setMargins(DisplayUtil.dip2px(this, -5), 0, 0, 0);
        toolbar.addView(back, 0, params);
        // Follows the same rules as the back key: it finishes at once for TYPE_FINISH_ON_BACK, and
        // otherwise finishes only when handleBack finds no page to go back to.
        back.setOnClickListener(v -> {
            if (webViewType == TYPE_FINISH_ON_BACK) {
                finish();
            } else if (handleBack()) {
                finish();
            }
        });

        ImageView close = new ImageView(this);
        close.setImageResource(R.drawable.icon_close_activity);
        close.setPadding(margin, margin, margin, margin);
        Toolbar.LayoutParams paramsClose = new Toolbar.LayoutParams(DisplayUtil.dip2px(this, 25), Toolbar.LayoutParams.MATCH_PARENT);
        toolbar.addView(close, 1, paramsClose);
        close.setOnClickListener(v -> finish());
    }

}
