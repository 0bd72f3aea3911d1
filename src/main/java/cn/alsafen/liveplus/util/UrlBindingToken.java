/*
 * Builds URLs that carry the session token held by LiveSDK: appending it as a query parameter,
 * filling a fixed statistics link, or wrapping a site URL inside a fixed token URL. Each method
 * reads the token from LiveSDK at call time, and a missing token means no token value is added.
 */
package cn.alsafen.liveplus.util;

import android.net.Uri;
import android.text.TextUtils;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.bean.TokenBean;

/**
 * URL后面跟上Token信息
 */

public class UrlBindingToken {

    /**
     * Appends the token as a query parameter; an empty url, or any url while no token exists,
     * comes back unchanged.
     */
    public static String addRedirectToken(String url) {
        if (!TextUtils.isEmpty(url) && LiveSDK.getInstance().getToken() != null) {
            if (url.contains("?")) {// 包含有问号
                url = url.concat("&token=").concat(LiveSDK.getInstance().getToken().getToken());
            } else {
                url = url.concat("?token=").concat(LiveSDK.getInstance().getToken().getToken());
            }
        }
        return url;
    }

    public static String getStatisticsUrl(String id, String type) {
        // Without a token the TOKEN placeholder becomes an empty string, so the link is still
        // built; equipment is always 1.
        String token = "";
        if (LiveSDK.getInstance().getToken() != null) {
            token = LiveSDK.getInstance().getToken().getToken();
        }
        String statisticsUrl = "https://rest.stream-site.example/redirect/all?id=ID&token=TOKEN&equipment=EQUIPMENT&type=TYPE";
        statisticsUrl = statisticsUrl.replace("ID", id).replace("TOKEN", token).replace("EQUIPMENT", "1").replace("TYPE", type);
        return statisticsUrl;
    }

    public static String getTokenUrl(String url) {
        TokenBean tokenBean = LiveSDK.getInstance().getToken();
        // Only URLs containing the site's domain are wrapped; url must be non-null whenever a
        // token exists, since contains is called on it.
        if(tokenBean!=null && url.contains("stream-site.example")){
            String TOKEN_URL = "https://www.stream-site.example/app/act/re?token=TOKEN&url=URL";
            // The target is percent-encoded so its own ? and & characters stay inside the url
            // parameter.
            String encodedUrl = Uri.encode(url);
            url = TOKEN_URL.replace("TOKEN",tokenBean.getToken()).replace("URL",encodedUrl);
            // 日志中不输出token
            LogUtil.i("url",">>>>>>"+TOKEN_URL.replace("URL",encodedUrl));
        }

        return url;
    }
}
