// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// a result code and message (0 is success).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
