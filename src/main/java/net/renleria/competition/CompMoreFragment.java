/*
 * Shows a web page with a title bar, share and close buttons. The page title replaces the bar
 * text, and every link the page follows is handed to ShareUtils.navigate instead of loading in
 * place. The owner loads content through switchLoadUrl, which also records a source index. A later
 * share click turns that index into a secondSource suffix on a ShareCompEvent posted to EventBus.
 * switchLoadUrl before onCreateView only records the index, because there is no WebView to load
 * into yet.
 */
package net.renleria.competition;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.renleria.R;

import org.greenrobot.eventbus.EventBus;

import app.common.language.LanguageUtils;
import cn.alsafen.liveplus.util.LogUtil;
import app.core.router.ShareUtils;
import support.core.util.UserAgentUtils;

public class CompMoreFragment extends Fragment {

    private TextView titleView;
    private WebView webView;
    /**
     * Set only by switchLoadUrl and read by buildSecondSource. It starts at 0, so a share before
     * any switch is tagged as compInfo.
     */
    private int sourceIndex;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View moreView = inflater.inflate(R.layout.fragment_comp_more, container, false);
        titleView = moreView.findViewById(R.id.mTvMoreTitle);
        webView = moreView.findViewById(R.id.mWebView);
        moreView.findViewById(R.id.mRelShare).setOnClickListener(this::onShareClicked);
        moreView.findViewById(R.id.mRelClose).setOnClickListener(this::onCloseClicked);
        configureWebView(webView);
        return moreView;
    }

    private void configureWebView(WebView mWebView) {
        // Returns early when the fragment is detached or the layout has no WebView, which leaves
        // the view with default settings and no clients.
        if (getActivity() == null || mWebView == null) {
            return;
        }

        // Exposes CompWebBrowserJSInterface to page scripts under the name JSInterface. This is
        // safe to do with requireActivity here because the activity was checked above.
        mWebView.addJavascriptInterface(new CompWebBrowserJSInterface(requireActivity(), mWebView), "JSInterface");

        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // For example, this yields "<base agent>; Accept-Language=<locale>/renleria", which lets
        // pages read the app's language from the user agent.
        String UserAgent = UserAgentUtils.getUserAgent() + "; Accept-Language=" + LanguageUtils.getLocaleStr() + "/renleria";

        settings.setUserAgentString(UserAgent);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);

        settings.setAllowFileAccess(true);

        settings.setSupportZoom(false);
        settings.setGeolocationEnabled(true);

        // The clients are set on the webView field, which is the same view that onCreateView
        // passes in as mWebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }


            // Returning true for every request means the WebView never follows links itself. Each
            // URL goes to ShareUtils.navigate, and only pages started with loadUrl display here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.d("zzz", "request url=" + request.getUrl().toString());
                ShareUtils.navigate(requireActivity(), request.getUrl().toString());
                return true;
            }

            // The String overload covers WebView versions that call the older callback. It applies
            // the same redirect.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("zzz", "url=" + url);
                ShareUtils.navigate(requireActivity(), url);
                return true;
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null or empty title keeps the text already shown.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }
        });
    }

    /**
     * The index is stored even when the view is not yet created. Without a view the URL is
     * dropped, and nothing replays it later.
     */
    public void switchLoadUrl(int sourceIndex, String url) {
        this.sourceIndex = sourceIndex;
        LogUtil.e("zzz", "switchLoadUrl: url=" + url);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The indices match those CompMorePagePop passes to switchPage. For example, index 2 gives
     * "&secondSource=honors", and any value outside 0–3 gives an empty suffix.
     */
    private String buildSecondSource() {
        String secondSource = "";
        switch (sourceIndex) {
            case 0 /*INFO*/:
                secondSource = "&secondSource=compInfo";
                break;
            case 1 /*TEAM*/:
                secondSource = "&secondSource=team";
                break;
            case 2 /*HONOR*/:
                secondSource = "&secondSource=honors";
                break;
            case 3 /*SWITCH*/:
                secondSource = "&secondSource=changeSeason";
                break;
            default:
                break;
        }

        return secondSource;
    }

    private void onShareClicked(View view) {
        // Posts the share request with a fixed "&source=more" and the current page's suffix, so
        // whichever subscriber handles ShareCompEvent performs the actual share.
        EventBus.getDefault().post(new ShareCompEvent("&source=more", buildSecondSource()));
    }

    private void onCloseClicked(View view) {
        // Close ends the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    /**
     * A static accessor for the title view. It returns null before onCreateView has run.
     */
    public static TextView getTitleView(CompMoreFragment compMoreFragment) {
        return compMoreFragment.titleView;
    }
}
