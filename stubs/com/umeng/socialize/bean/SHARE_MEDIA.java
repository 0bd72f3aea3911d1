// Stand-in for Umeng share (com.umeng.socialize, not served), a share and social sign-in service: platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
