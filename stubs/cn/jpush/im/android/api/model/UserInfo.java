// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// a chat user.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private long userID;
    private String userName;
    private String nickname;

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }
}
