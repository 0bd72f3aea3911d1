package net.renleria.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.leaguepage.LeagueTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/**
 * A web page opened the way the app opens its pages (WebBrowserStaticActivity.startWeb), and the
 * page's JS bridge answering the page's named callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserStaticActivityTest {

    private WebBrowserStaticActivity open(String title, String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebBrowserStaticActivity.startWeb(from, title, url);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WebBrowserStaticActivity.class, started).setup().get();
    }

    private static String lastScript(WebView webView) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void startWebShowsTheTitleAndLoadsTheAddress() {
        WebBrowserStaticActivity page = open("About", "https://m.court.example/info/about.html");

        assertEquals("About", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://m.court.example/info/about.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeAnswersThePagesNamedCallbacks() {
        WebBrowserStaticActivity page = open("Shop", "https://m.court.example/shop");
        BrowserJSInterface bridge = new BrowserJSInterface(page, page.webView, null);

        bridge.downloadCallback("{\"callback\":\"onSaved\"}", true);
        assertEquals("javascript:window.appHandlerCallback.onSaved(`{\"status\":\"success\"}`)", lastScript(page.webView));

        bridge.payCallback("{\"callback\":\"onPaid\"}", false);
        assertEquals("javascript:window.appHandlerCallback.onPaid(`{\"status\":\"error\"}`)", lastScript(page.webView));

        // Signed out: the page is told so, with empty credentials.
        bridge.getLoginInfo("{\"callback\":\"onLogin\"}");
        assertEquals("javascript:window.appHandlerCallback.onLogin(`{\"token\":\"\",\"userId\":\"\",\"status\":\"error\"}`)",
                lastScript(page.webView));
    }

    @Test
    public void theSignedInUsersTokenGoesOnlyToTheAppsOwnPages() {
        AccountBiz.init(RuntimeEnvironment.getApplication());
        LeagueTestServer.signIn("tok-w");
        WebBrowserStaticActivity page = open("Shop", "https://m.court.example/shop");
        BrowserJSInterface bridge = new BrowserJSInterface(page, page.webView, null);

        bridge.getLoginInfo("{\"callback\":\"onLogin\"}");
        assertEquals("javascript:window.appHandlerCallback.onLogin(`{\"token\":\"tok-w\",\"userId\":7,\"status\":\"success\"}`)",
                lastScript(page.webView));

        // The user follows a link to another site: that page is told nobody is signed in.
        page.webView.loadUrl("https://news.other.org/story");
        bridge.getLoginInfo("{\"callback\":\"onLogin\"}");
        String script = lastScript(page.webView);
        AccountBiz.accountDao.deleteAll();
        assertEquals("javascript:window.appHandlerCallback.onLogin(`{\"token\":\"\",\"userId\":\"\",\"status\":\"error\"}`)", script);
    }

    @Test
    public void openedOfflineThePageStaysAndItsEmptyViewRetriesTheLoad() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WebBrowserStaticActivity page = open("About", "https://m.court.example/info/about.html");

        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.mEmptyView.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        page.mEmptyView.reloadTextView.performClick();
        assertEquals("https://m.court.example/info/about.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aLeagueLinkWithoutANumericIdOpensNothing() {
        WebBrowserStaticActivity page = open("Shop", "https://m.court.example/shop");
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("app://tonative/param?pageStyle=league&leagueId=undefined"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };

        page.webViewClient.shouldOverrideUrlLoading(page.webView, link);
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
