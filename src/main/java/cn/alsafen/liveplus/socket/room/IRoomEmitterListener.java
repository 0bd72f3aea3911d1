/*
 * Adds room-level server events, such as login results, chat messages, play or stop, online counts
 * and packages, to the connection callbacks.
 */
package cn.alsafen.liveplus.socket.room;

import cn.alsafen.liveplus.socket.IEmitterListener;

public interface IRoomEmitterListener extends IEmitterListener {

    void onLoginSuccess(Object... args);
    void onLoginFailed(Object... args);
    void onNewMessage(Object... args);
    void onEnterChat(Object... args);
    void onLeaveChat(Object... args);
    void onPlay(Object... args);
    void onStop(Object... args);
    void onLinecountUpdate(Object... args);
    void onlineUsers(Object... args);
    void onPackage(Object... args);
}
