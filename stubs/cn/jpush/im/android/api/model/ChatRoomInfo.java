// Stand-in for JMessage (cn.jpush.im, not served), an instant-messaging chat-room service:
// a chat room.
package cn.jpush.im.android.api.model;

public class ChatRoomInfo {
    private final long roomID;

    public ChatRoomInfo(long roomID) {
        this.roomID = roomID;
    }

    public long getRoomID() {
        return roomID;
    }
}
