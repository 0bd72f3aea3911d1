/*
 * Shows a web page inside a dialog: createContentView inflates the rule layout, configures an
 * embedded WebView, loads the URL from RuleBuilder and wires the close view to dismiss. Links load
 * in the same WebView, and downloads go to other apps by an ACTION_VIEW intent. dismiss releases
 * the WebView and unregisters from NotifyUtil. The builder must be a RuleBuilder or the casts
 * throw.
 */
package cn.alsafen.liveplus.view.dialog;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.alsafen.liveplus.util.NotifyUtil;

import net.renleria.R;

public class RuleDialog extends LPBaseDialog implements NotifyUtil.NotifyDataSetChanged {
    /**
     * Null before createContentView and again after dismiss releases it.
     */
    public WebView webView;
    /**
     * Set only when the builder's URL is non-empty; otherwise it stays null.
     */
    public String url;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    public RuleDialog(Context context, Builder builder) {
        super(context, builder);
        // Only this constructor lets a touch outside cancel the dialog; the themed one leaves that
        // setting untouched.
        setCanceledOnTouchOutside(true);
    }

    public RuleDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId, builder);
    }

    /**
     * TargetApi(11) covers setDisplayZoomControls, which API level 11 added.
     */
    @Override
    @TargetApi(11)
    public View createContentView() {
        builder.contentView = LayoutInflater.from(context).inflate(R.layout.lp_dialog_rule, null);
        FrameLayout fl_content = (FrameLayout) builder.contentView.findViewById(R.id.fl_content);
        if (((RuleBuilder) builder).contentParams != null)
            fl_content.setLayoutParams(((RuleBuilder) builder).contentParams);
        webView = (WebView) builder.contentView.findViewById(R.id.web_view);
        View closeView = builder.contentView.findViewById(R.id.close);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Hands downloads to another app; a URL that no app accepts is skipped.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // No app can open this address; the download is skipped.
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page to the dialog width; pinch zoom works
        // while the on-screen zoom buttons stay hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);//zoom
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        if (!TextUtils.isEmpty(((RuleBuilder) builder).url)) {
            webView.loadUrl(((RuleBuilder) builder).url);
            url = ((RuleBuilder) builder).url;
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return builder.contentView;
    }

    @Override
    public void onChanged(int resultCode) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pausing first stops page activity; the SDK check guards onPause, which API level 11
        // added.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
        // Detaches the WebView before destroy() so a destroyed view never stays in the layout;
        // nulling the field makes a second dismiss skip this block and the pause above.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Runs on every dismiss, even after the WebView was already released.
        NotifyUtil.unregisterNotifyDataSetChanged(1, this);
    }

    /**
     * Adds the page URL and optional content-frame params to the base builder settings.
     */
    public static class RuleBuilder extends Builder {
        public String url;
        public FrameLayout.LayoutParams contentParams;

        public RuleBuilder setContentParams(FrameLayout.LayoutParams contentParams) {
            this.contentParams = contentParams;
            return this;
        }

        public RuleBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RuleBuilder(Context context) {
            super(context);
            setWindowAnimations(R.style.PopupWindowAnim);
        }

        @Override
        public RuleDialog create() {
            // Uses the two-argument constructor, so dialogs built here cancel on outside touch.
            return new RuleDialog(context, this);
        }
    }

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading every link here and returning true keeps navigation inside this WebView
            // instead of launching another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };
}
