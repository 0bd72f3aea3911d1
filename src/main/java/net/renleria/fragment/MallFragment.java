/*
 * Shows a web page whose URL comes from the fragment arguments, in a ProgressWebView inside a
 * pull-to-refresh layout. The WebView is configured before the first load so the settings apply to
 * it. Links tapped in the page are not followed in the WebView but handed to NavigateManager. A
 * pull fetches a public notice, which may open a popup, and reloads the page. The refresh
 * indicator stops when the page finishes loading, or at once when nothing is loaded.
 */
package net.renleria.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;


import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.NavigateManager;
import net.renleria.network.service.AccountService;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.ProgressWebView;
import net.renleria.view.PublicNoticePop;

public class MallFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.mProgressWebView)
    public ProgressWebView mProgressWebView;
    @BindView(R.id.mDefaultRefreshLayout)
    public DefaultRefreshLayout mDefaultRefreshLayout;
    public String url;

    /**
     * Keeping the URL in the argument Bundle lets a fragment recreated by the framework read it
     * again in onCreateView.
     */
    public static MallFragment newInstance(String url) {
        MallFragment mFragment = new MallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        ButterKnife.bind(this, view);
        mDefaultRefreshLayout.setOnRefreshListener(this);

        initWebSettings();

        // Without arguments, url stays null, nothing loads, and a pull only stops the spinner.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            loadPage(url);
        }

        return view;
    }

    /**
     * With no network, nothing is loaded and no message is shown.
     */
    private void loadPage(String url) {
        if (NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            mProgressWebView.loadUrl(url);
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = mProgressWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); // js与webview交互
        // The suffix is appended with no separator, so the string ends in "...renleria".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "renleria");
        webSettings.setSupportZoom(true); // 设置缩放
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true); // 缩放到最大屏幕内
        webSettings.setDefaultTextEncodingName("utf-8"); // 默认编码
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存参数，默认有缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true); // 支持数据库
        webSettings.setAppCacheEnabled(true); // 支持缓存
        // App cache files go to the app's internal files directory.
        webSettings.setAppCachePath(RenleriaApplication.context().getFilesDir().getAbsolutePath());

        // From API 21, mixed content is allowed in compatibility mode and third-party cookies are
        // accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mProgressWebView, true);
        }

        mProgressWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the single place where the spinner stops after a page loads, both for
                // the first load and for pulls.
                if (mDefaultRefreshLayout != null) {
                    mDefaultRefreshLayout.finishRefresh();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Every non-empty link is sent to in-app navigation as it came, still escaped (its
                // query parameters are decoded one by one there). Returning true keeps the WebView
                // on the current page, so only the page given to loadUrl is displayed here.
                if (!TextUtils.isEmpty(url)) {
                    KLog.e("zzz", "request=" + url);
                    NavigateManager.navigate(getActivity(), url, "", "");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    KLog.e("zzz", "url=" + url);
                    NavigateManager.navigate(getActivity(), url, "", "");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void checkPublicNotice() {
        // A popup opens only when the code is 200, data is present and its show flag is set. A
        // link in the popup goes through NavigateManager. Failures are only logged.
        AccountService.getInstance().getPublicNotice()
                .subscribe(response -> {
                    if (response.getCode() == 200 && response.getData() != null && response.getData().isShow()) {
                        new XPopup.Builder(requireActivity()).asCustom(new PublicNoticePop(requireActivity(), response.getData()) {
                            @Override
                            public void action(String url) {
                                NavigateManager.navigate(requireActivity(), url, "", "");
                            }
                        }).show();
                    }
                }, throwable -> {
                    KLog.e("zzz", "getPublicNotice, throwable=" + throwable.getMessage());
                });
    }

    @Override
    public void freshFragment() {

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the view field is still set.
        if (mProgressWebView != null) {
            mProgressWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull re-checks the notice and reloads the page. The spinner stops in
        // onPageFinished, or at once when nothing is loaded.
        checkPublicNotice();
        if (!TextUtils.isEmpty(url) && NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            loadPage(url);
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
