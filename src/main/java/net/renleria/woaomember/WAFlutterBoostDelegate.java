/*
 * Tells FlutterBoost how to open pages. Native routes open a browser activity. Flutter routes open
 * a transparent FlutterBoostActivity on the cached engine. Both kinds of page are started from
 * FlutterBoost's current activity.
 */
package net.renleria.woaomember;

import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import net.renleria.browser.WebBrowserActivity;
import net.renleria.browser.WebBrowserStaticActivity;

public class WAFlutterBoostDelegate implements FlutterBoostDelegate {
    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        // 1.open a native page.
        String pageName = options.pageName();
        // Keeps only the text after the last underscore, for example
        // "x_WAWebViewBusinessController" becomes "WAWebViewBusinessController". A name with no
        // underscore stays whole because split returns a single element.
        String[] array = pageName.split("_");
        if (array.length > 0) {
            pageName = array[array.length - 1];
        }
        switch (pageName) {
            case "WAWebViewBusinessController":
                // The "url" argument is passed on, and the page is started for a result with the
                // request code from options.
                String url = (String) options.arguments().get("url");
                Intent newIntent = new Intent(FlutterBoost.instance().currentActivity(), WebBrowserStaticActivity.class);
                newIntent.putExtra("title", "");
                newIntent.putExtra("url", url);
                FlutterBoost.instance().currentActivity().startActivityForResult(newIntent, options.requestCode());
                return;
        }
        
        // Any other native page name falls through to WebBrowserActivity with no extras.
        final int code = options.requestCode();
        Intent intent = new Intent(FlutterBoost.instance().currentActivity(), WebBrowserActivity.class);
        FlutterBoost.instance().currentActivity().startActivityForResult(intent, code);
    }
    
    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        // 1.open a flutter page。
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                .destroyEngineWithActivity(false)
                .uniqueId(options.uniqueId())
                .url(options.pageName())
                .urlParams(options.arguments())
                .build(FlutterBoost.instance().currentActivity());
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }
}
