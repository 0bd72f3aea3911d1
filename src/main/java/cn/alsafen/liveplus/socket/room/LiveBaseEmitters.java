/*
 * Holds one Emitter.Listener per socket event and forwards each event to an IRoomEmitterListener;
 * subclasses bind these listener objects to a socket. Every listener reads the listener field only
 * when its event fires, so the target can be replaced or cleared at any time and a null target
 * simply drops the event. Most forwards pass the socket's raw argument array unchanged, while
 * disconnect and connect_timeout drop their arguments. The target method is called directly inside
 * call, on whatever thread the socket delivers the event.
 */
package cn.alsafen.liveplus.socket.room;

import io.socket.emitter.Emitter;

import java.util.Arrays;

import net.renleria.framework.utils.KLog;

public class LiveBaseEmitters {

    /**
     * May be null; every listener below checks it before forwarding.
     */
    public IRoomEmitterListener listener;

    public LiveBaseEmitters(IRoomEmitterListener listener) {
        this.listener = listener;
    }

    /**
     * 连接断开
     */
    public Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // The disconnect arguments are discarded because onDisconnect takes none.
                listener.onDisconnect();
            }
        }
    };

    /**
     * 连接超时
     */
    public Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // Like disconnect, the timeout arguments are not forwarded.
                listener.onConnectTimeout();
            }
        }
    };

    /**
     * 链接出错
     */
    public Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            if (listener != null) {
                // The error arguments are passed through unchanged for the target to inspect.
                listener.onConnectError(args);
            }
        }
    };

    /**
     * 重新连接
     */
    public Emitter.Listener reconnectListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                listener.onReconnect(args);
            }
        }
    };

    /**
     * 链接成功
     */
    public Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // Raw connect arguments are forwarded as received.
                listener.onConnect(args);
            }
        }
    };


    /**
     * 登录房间成功
     */
    public Emitter.Listener loginSuccessListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // Logs before forwarding but only when a target is set, so events arriving with no
                // target leave no log entry.
                KLog.e("zzz","登录房间成功监听");
                listener.onLoginSuccess(args);
            }
        }
    };

    /**
     * 登录房间失败
     */
    public Emitter.Listener loginFailedListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                listener.onLoginFailed(args);
            }
        }
    };

    /**
     * 接收消息
     */
    public Emitter.Listener newMessageListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // Arrays.toString logs the whole payload of every incoming message.
                KLog.e("zzz","接收消息:"+Arrays.toString(args));
                listener.onNewMessage(args);
            }
        }
    };

    /**
     * 退出聊天
     */
    public Emitter.Listener leaveChatListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                listener.onLeaveChat(args);
            }
        }
    };
    /**
     * 进入聊天
     */
    public Emitter.Listener enterChatListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                listener.onEnterChat(args);
            }
        }
    };
    /**
     * 开始播放
     */
    public Emitter.Listener playListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                listener.onPlay(args);
            }
        }
    };
    /**
     * 停止播放
     */
    public Emitter.Listener stopListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                listener.onStop(args);
            }
        }
    };

    /**
     * 推送在线数量的监听
     */
    public Emitter.Listener linecountUpdateListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // Fires on the onlinecount update event named in SocketConsts.
                listener.onLinecountUpdate(args);
            }
        }
    };

    /**
     * 获取在线用户列表的监听
     */
    public Emitter.Listener onlineUsersListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // Fires for the online users event, the reply SocketManager.getViewersUser asks
                // for with "get online users".
                listener.onlineUsers(args);
            }
        }
    };

    /**
     * 包监听
     */
    public Emitter.Listener packageListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            if (listener != null) {
                // Package events are forwarded with their raw arguments, with no parsing here.
                listener.onPackage(args);
            }
        }
    };
}
