package net.renleria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.renleria.R;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.ProgressWebView;

/**
 * Pager page that shows one web page, given by url, inside the app.
 */
public class WebFragment extends BaseFragment {

    public ProgressWebView mProgressWebView;
    public String url;

    /**
     * The url is kept in the arguments so it survives fragment recreation.
     */
    public static WebFragment newInstance(String url) {
        WebFragment mFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress_webview_layout, container, false);
        mProgressWebView = view.findViewById(R.id.fragment_progress_web_view);
        WebSettings webSettings = mProgressWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Links open in this view rather than in an outside browser.
        mProgressWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (getArguments() != null) {
            url = getArguments().getString("url");
            loadPage();
        }
        return view;
    }

    private void loadPage() {
        // When offline, nothing is loaded.
        if (url != null && NetWorkAvaliable.isNetworkAvailable(requireActivity())) {
            mProgressWebView.loadUrl(url);
        }
    }

    @Override
    public void freshFragment() {
        if (mProgressWebView != null) {
            loadPage();
        }
    }

    @Override
    public void onDestroy() {
        if (mProgressWebView != null) {
            mProgressWebView.destroy();
        }
        super.onDestroy();
    }
}
