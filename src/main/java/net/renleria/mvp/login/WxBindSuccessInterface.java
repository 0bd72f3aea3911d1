/*
 * Declares one callback taking a share platform, an action code and a string map.
 */
package net.renleria.mvp.login;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface WxBindSuccessInterface {
    void success(SHARE_MEDIA shareMedia, int action, Map<String, String> data);
}
