// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// message content with string extras.
package cn.jpush.im.android.api.content;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {
    private final Map<String, String> extras = new HashMap<>();

    public void setStringExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getStringExtra(String key) {
        return extras.get(key);
    }

    public Map<String, String> getStringExtras() {
        return extras;
    }
}
