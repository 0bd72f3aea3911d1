package app.common.util;

import android.text.TextUtils;

import net.renleria.util.LogoUrls;

/** Complete image addresses for shares and downloads (relative paths live on LogoUrls' host). */
public class ImageUrlUtils {

    public static String handleImageUrl(String url) {
        return TextUtils.isEmpty(url) ? "" : LogoUrls.compress(url);
    }

    /** The image scaled by the site to size pixels ("140_x.png"); absolute addresses stay. */
    public static String handleImageUrl(String url, int size) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.startsWith("http") ? url : LogoUrls.BASE_URL + size + "_" + url;
    }
}
