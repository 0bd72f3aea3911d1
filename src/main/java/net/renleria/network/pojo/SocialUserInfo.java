/*
 * Groups three optional user-info objects, one per imported type, in public fields that start null
 * and change only through the setters or by direct writes.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

import net.renleria.model.QQUserInfo;
import net.renleria.model.WeiBoUserInfo;
import net.renleria.model.WeiXinUserInfo;

/**
 * Java serialization writes each non-null field in turn, so a referenced info object whose class
 * is not Serializable makes it throw NotSerializableException.
 */
public class SocialUserInfo  implements Serializable {
    public QQUserInfo qqUserInfo;
    public WeiBoUserInfo weiBoUserInfo;
    public WeiXinUserInfo weiXinUserInfo;

    public SocialUserInfo() {
    }

    public QQUserInfo getQqUserInfo() {
        return this.qqUserInfo;
    }

    public WeiBoUserInfo getWeiBoUserInfo() {
        return this.weiBoUserInfo;
    }

    public WeiXinUserInfo getWeiXinUserInfo() {
        return this.weiXinUserInfo;
    }

    public void setQqUserInfo(QQUserInfo qqUserInfo) {
        this.qqUserInfo = qqUserInfo;
    }

    public void setWeiBoUserInfo(WeiBoUserInfo weiBoUserInfo) {
        this.weiBoUserInfo = weiBoUserInfo;
    }

    public void setWeiXinUserInfo(WeiXinUserInfo weiXinUserInfo) {
        this.weiXinUserInfo = weiXinUserInfo;
    }
}
