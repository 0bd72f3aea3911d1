package net.renleria.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import net.renleria.R;
import net.renleria.common.BaseActivity;

/**
 * A plain page of the web: the given title over the given address.
 */
public class SingleWebActivity extends BaseActivity {

    @BindView(R.id.base_toolbar_title)
    public TextView baseToolbarTitle;
    @BindView(R.id.base_toolbar)
    public Toolbar baseToolbar;
    @BindView(R.id.mWebView)
    public WebView mWebView;

    public static void startWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, SingleWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_web;
    }

    @Override
    public Handler createHandler() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        baseToolbarTitle.setText(getIntent().getStringExtra("title"));
        baseToolbar.setTitle("");
        baseToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(baseToolbar);
        baseToolbar.setNavigationOnClickListener(view -> finish());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in another browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
