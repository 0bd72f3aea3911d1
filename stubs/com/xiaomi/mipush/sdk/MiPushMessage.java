// Stand-in for MiPush (com.xiaomi.mipush.sdk, not served), a push service: a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content, alias, topic;
    private java.util.Map<String, String> extra;
    private int notifyId;

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    public java.util.Map<String, String> getExtra() {
        return extra;
    }

    public int getNotifyId() {
        return notifyId;
    }
}
