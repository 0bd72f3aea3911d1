package net.renleria.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import net.renleria.LeagueActivity;
import net.renleria.ScheduleDetailActivity;
import net.renleria.framework.utils.KLog;
import net.renleria.manager.NavigateManager;
import net.renleria.manager.ScheduleJumpManager;

public class MWebViewClient extends WebViewClient {
    /**
     * Visited page URLs with the newest on top; popLastPageUrl reads it.
     */
    public final Stack<String> history;
    /**
     * URL popped off history when a new page started before it finished. If that URL starts again,
     * it is consumed here instead of being pushed.
     */
    public String backUrl;
    /**
     * True from onPageStarted until onPageFinished.
     */
    public boolean loading;
    public Activity activity;
    /**
     * Every URL ever pushed, so a URL is pushed at most once in this client's life, even after it
     * has been popped.
     */
    public List<String> xx;
    public boolean reloading;
    /**
     * Last URL passed to onPageStarted, set even when that URL is not pushed.
     */
    public String currentUrl;
    /**
     * Becomes true once a payment page is loaded and is never reset here.
     */
    public boolean refererSent = false;

    public MWebViewClient(Activity a) {
        this.history = new Stack();
        this.xx = new ArrayList();
        this.activity = a;
    }

    private synchronized String peekHistoryUrl() {
        if (this.history.size() > 0) {
            return this.history.peek();
        }
        return null;
    }

    private void recordUrl(String url) {
        this.currentUrl = url;
        // Skips empty URLs, a repeat of the top entry (case ignored) and any URL already in the
        // stack. The startsWith("http") test also matches https URLs.
        if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase(peekHistoryUrl()) && !this.history.contains(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                if (!TextUtils.isEmpty(this.backUrl) && this.backUrl.equals(url)) {
                    this.backUrl = null;
                } else if (!this.xx.contains(url)) {
                    this.history.push(url);
                    this.xx.add(url);
                }
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.loading) {
            this.loading = false;
        }
        if (!(view == null || view.getSettings() == null)) {
            // Network images are unblocked once the page has finished.
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap arg2) {
        super.onPageStarted(view, url, arg2);
        // Example: while A is still loading, B starts, so A is popped into backUrl and B is
        // pushed. If A then starts again, backUrl is cleared and A is not pushed, so a page
        // replaced before it finished does not stay as a back step.
        if (this.loading && this.history.size() > 0) {
            this.backUrl = this.history.pop();
        }
        recordUrl(url);
        this.loading = true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Keeps the platform default, which cancels the load.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Empty URLs are swallowed: true is returned without loading anything.
        if (!TextUtils.isEmpty(url)) {
            KLog.e("zzz", "String=" + url);

            Uri uri = Uri.parse(url);
            // Matched by prefix here, while the API 21+ overload matches any URL whose host is
            // tonative.
            if (url.startsWith("app://tonative/param")) {
                String pageStyle = uri.getQueryParameter("pageStyle");

                if (TextUtils.equals(pageStyle, "league")) {
                    String leagueId = uri.getQueryParameter("leagueId");
                    try {
                        // An empty leagueId opens league 0. A non-numeric one is logged and
                        // nothing opens, but the link is still consumed.
                        activity.startActivity(LeagueActivity.newIntent(activity, TextUtils.isEmpty(leagueId) ? 0L :
                                Long.parseLong(leagueId)));
                    } catch (NumberFormatException e) {
                        KLog.e("zzz", "invalid leagueId=" + leagueId);
                    }
                    return true;
                } else if (TextUtils.equals(pageStyle, "schedule")) {
                    String scheduleId = uri.getQueryParameter("scheduleId");
                    // An empty scheduleId is passed as "0". Other pageStyle values fall through,
                    // and the link is dropped.
                    activity.startActivity(ScheduleDetailActivity.newIntent(activity, TextUtils.isEmpty(scheduleId) ? "0" : scheduleId));
                    return true;
                }
            } else if (!url.contains("wvjbscheme")) {
               handleUrlLoading(view, url);
            }
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();

        KLog.d("zzz", "Uri=" + uri);
        if (uri != null) {
            // Only the host is checked, so any scheme with host tonative is handled here.
            if (uri.getHost() != null && uri.getHost().equals("tonative")) {
                String pageStyle = uri.getQueryParameter("pageStyle");
                if (TextUtils.equals(pageStyle, "league")) {
                    String leagueId = uri.getQueryParameter("leagueId");
                    try {
                        activity.startActivity(LeagueActivity.newIntent(activity, TextUtils.isEmpty(leagueId) ? 0L :
                                Long.parseLong(leagueId)));
                    } catch (NumberFormatException e) {
                        KLog.e("zzz", "invalid leagueId=" + leagueId);
                    }

                    return true;
                } else if (TextUtils.equals(pageStyle, "schedule")) {
                    String scheduleId = uri.getQueryParameter("scheduleId");
                    // Unlike the older overload, a schedule link opens through
                    // ScheduleJumpManager, and only when scheduleId is present and numeric.
                    if (!TextUtils.isEmpty(scheduleId)) {
                        try {
                            ScheduleJumpManager.getInstance().jumpSchedule(activity, Long.parseLong(scheduleId), () -> {});
                        } catch (NumberFormatException e) {
                            KLog.e("zzz", "invalid scheduleId=" + scheduleId);
                        }
                    }
                    return true;
                }
            } else {
                String url = uri.toString();
                if (!url.contains("wvjbscheme")) {
                  handleUrlLoading(view, url);
                }
            }
        }
        return true;
    }

    private boolean handleUrlLoading(WebView view, String url){
        // Wallet schemes are handed to the outside app; with no app to handle them, the link is
        // logged and dropped.
        if (url.startsWith("weixin://")||url.startsWith("alipays://")){
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                KLog.e("zzz", "no app for url=" + url);
            }
            return true;
        }

        // Payment pages get the current page URL as Referer. This also switches refererSent on for
        // the rest of this client's life.
        if(url.startsWith("https://wx.tenpay.com")||url.startsWith("https://openapi.alipay.com")){
            refererSent = true;
            KLog.e("zzz","view.getUrl()="+view.getUrl());
            Map<String,String> map = new HashMap<>();
            map.put("Referer",view.getUrl());
            view.loadUrl(url,map);
            return true;
        }

        if(refererSent){
            view.loadUrl(url);
        }else {
            if (url.startsWith("app://native")) {
                NavigateManager.navigate(activity, url, "", "");
            } else {
                view.loadUrl(url);
            }
        }
        return false;
    }

    public String popLastPageUrl() {
        // Drops the current page and returns the one before it, removing both: [A, B, C] leaves
        // [A] and returns B. With fewer than two entries, it returns null and changes nothing.
        if (this.history.size() >= 2) {
            this.history.pop();
            return this.history.pop();
        }
        return null;
    }
}
