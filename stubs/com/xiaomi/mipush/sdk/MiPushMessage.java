// Stand-in for MiPush (com.xiaomi.mipush.sdk, not served), a push service: a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content, alias, topic, extraText;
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

    public int getNotifyId() {
        return notifyId;
    }
}
