package app.core.router;

import android.content.Context;
import android.net.Uri;

import net.renleria.manager.NavigateManager;

/**
 * Opens the pages that links (adverts, banners, shares, the Flutter menu) point at. The link
 * forms are NavigateManager's (navigate, fromWeChatNavActivity are inherited): web links,
 * "flutter://Route" pages, and links carrying androidActivity / pageParams.
 */
public class ShareUtils extends NavigateManager {

    public static void navigate(Context context, String url) {
        navigate(context, url, "", "");
    }

    /** A link whose web page shows the given title. */
    public static void navigate(Context context, String url, String title) {
        navigate(context, url, "", title);
    }

    public static boolean isWebRouter(String route) {
        return route.startsWith("http");
    }

    /** The page of a "flutter://Route?..." link; "" for any other link. */
    public static String getFlutterRouterName(String route) {
        if (!route.startsWith("flutter")) {
            return "";
        }
        String host = Uri.parse(route).getHost();
        return host == null ? "" : host;
    }

    /** The activity class name a link names; "" when it names none. */
    public static String getAndroidActivity(String route) {
        String activity = Uri.parse(route).getQueryParameter(navigateModel.androidActivity);
        return activity == null ? "" : activity;
    }

    /** The page parameters a link carries; "" when it carries none. */
    public static String getPageParams(String route) {
        String params = Uri.parse(route).getQueryParameter(navigateModel.pageParams);
        return params == null ? "" : params;
    }
}
