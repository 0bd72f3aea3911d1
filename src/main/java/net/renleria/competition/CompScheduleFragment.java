/*
 * Shows the competition schedule web page in a fragment and loads it the same way the player page
 * does, but its bridge can call back into the host activity. The host activity must implement
 * WebBridgeCallback, and the page's season-switch and VIP requests reach it through that
 * interface. Two static fields of CompHomeActivity steer the load: compSeasonId picks the season,
 * and scheduleTabPending, when set, adds a one-time tab-change flag to the first URL. If the page
 * has already called trunToCourseTab, updateSelectedTab replays that request's callback.
 */
package net.renleria.competition;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.renleria.R;

import org.greenrobot.eventbus.EventBus;

import support.core.config.UrlConstants;
import cn.alsafen.liveplus.util.LogUtil;
import app.common.language.LanguageUtils;
import net.renleria.util.StringUtil;
import support.core.bridge.WebBridgeCallback;
import support.core.util.UserAgentUtils;
import app.core.router.ShareUtils;

public class CompScheduleFragment extends Fragment {

    private long compId;

    private WebView webView;

    /**
     * Kept so that updateSelectedTab can reach the payload the page stored through
     * trunToCourseTab. It stays null until configureWebView runs with both an activity and a view.
     */
    private CompWebBrowserJSInterface jsInterface;

    public CompScheduleFragment() {
    }

    @SuppressWarnings("deprecation")
    private void configureWebView(WebView webView) {
        if (getActivity() == null) {
            return;
        }

        if (webView == null) {
            return;
        }
        // The cast throws ClassCastException unless the host activity implements
        // WebBridgeCallback.
        jsInterface =
                new CompWebBrowserJSInterface(requireActivity(), webView, (WebBridgeCallback) requireActivity());

        webView.addJavascriptInterface(jsInterface,
                CompWebBrowserJSInterface.JS_INTERFACE_NAME);
        WebSettings webSetting = webView.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSaveFormData(false);

        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //使中间滚动条，不显示
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //设置UA
        webSetting.setUserAgentString(UserAgentUtils.getUserAgent() + new StringBuilder().append("; ").append("Accept-Language=").append(LanguageUtils.getLocaleStr()).append("/renleria").toString());

        //设置支持插件
        webSetting.setPluginState(WebSettings.PluginState.ON);

        //支持JS dom内存
        webSetting.setDomStorageEnabled(true);

        //允许文件访问
        webSetting.setAllowFileAccess(true);

        webSetting.setSupportZoom(false);

        webSetting.setGeolocationEnabled(true);

        // The WebView stays on the current page and ShareUtils.navigate gets every link; older
        // Android versions use the String overload.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView v, SslErrorHandler h, SslError er) {
                // the default implementation cancels the load
                super.onReceivedSslError(v, h, er);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil.d("zzz", "request url=" + request.getUrl().toString());
                ShareUtils.navigate(requireActivity(), request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("zzz", "url=" + url);
                ShareUtils.navigate(requireActivity(), url);
                return true;
            }
        });
    }

    public static CompScheduleFragment newInstance(long param1) {
        CompScheduleFragment fragment = new CompScheduleFragment();
        Bundle args = new Bundle();
        args.putLong("compId", param1);
        fragment.setArguments(args);
        return fragment;
    }

    private void finishActivity(View v) {
        requireActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            compId = getArguments().getLong("compId");
        }
        View view = inflater.inflate(R.layout.fragment_comp_schedule, container, false);

        webView = view.findViewById(R.id.mWebView);
        view.findViewById(R.id.mRelShare).setOnClickListener(v -> EventBus.getDefault().post(new ShareCompEvent("&source=course", "")));
        view.findViewById(R.id.mRelClose).setOnClickListener(this::finishActivity);

        configureWebView(webView);

        // For compId 12 and season 3 the query tail is "competitionId=12&compSeasonId=3", appended
        // to the constant with no separator added.
        String url = UrlConstants.COMP_SCHEDULE_URL + "competitionId=" + compId + "&compSeasonId=" + CompHomeActivity.compSeasonId;
        // The flag is cleared as soon as it is used, so only this first load carries
        // "&paramsForTabChange=true". Reloads from switchSeasonId never add it.
        if (CompHomeActivity.scheduleTabPending) {
            url += "&paramsForTabChange=true";
            CompHomeActivity.scheduleTabPending = false;
        }
        LogUtil.e("zzz", "url=" + url);
        webView.loadUrl(url);
        return view;
    }

    /**
     * Must follow onCreateView, which sets webView.
     */
    public void switchSeasonId() {
        String url =
                UrlConstants.COMP_SCHEDULE_URL + "competitionId=" + compId + "&compSeasonId=" + CompHomeActivity.compSeasonId;
        LogUtil.e("zzz", "url=" + url);
        webView.loadUrl(url);
    }

    /**
     * Resends the stored trunToCourseTab payload, and the function named by its "callback" key
     * gets a success reply on the UI thread. The payload is not cleared, so a second call replies
     * again. The pending flag is cleared either way, so the next view creation will not add the
     * tab-change parameter.
     */
    public void updateSelectedTab() {
        if (jsInterface != null && StringUtil.isNotEmpty(jsInterface.getJSContent())) {
            jsInterface.trunToCourseTabCallback(jsInterface.getJSContent());
        }
        CompHomeActivity.scheduleTabPending = false;
    }
}
