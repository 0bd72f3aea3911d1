/*
 * Adapts the Java-WebSocket client to the app's WebSocketListener. Each library callback is first
 * logged under TAG and then forwarded to the listener, if one is set. RenleriaSocketManager
 * creates one instance for each connect call and drives it. Opening, incoming text frames, closing
 * and errors all arrive here on the library's own threads before they reach the listener.
 */
package net.renleria.java_websocket;

import android.os.Build;
import android.util.Log;

import java.net.URI;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 重写 socket client
 */
public class RenleriaSocketClient extends WebSocketClient {
    public static final String TAG = "zzz_RenleriaSocketClient";

    /**
     * Public and may be null; when it is null, every callback only logs, so the event is dropped
     * instead of failing.
     */
    public WebSocketListener listener;

    public RenleriaSocketClient(URI serverUri, WebSocketListener listener) {
        super(serverUri);
        Log.d(TAG, "socket constructor");
        this.listener = listener;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.d(TAG, "onOpen: HttpStatus=" + handshakedata.getHttpStatus() + ", HttpStatusMessage=" + handshakedata.getHttpStatusMessage());

        if (listener != null) {
            listener.onOpen(handshakedata);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.d(TAG, "onClose: code=" + code + ", reason=" + reason + ", remote=" + remote);

        if (listener != null) {
            listener.onClose(code, reason, remote);
        }
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, "onMessage: message=" + message);

        if (listener != null) {
            listener.onMessage(message);
        }
    }

    @Override
    public void onSetSSLParameters(SSLParameters sslParameters) {
        // 调用父类实现，启用主机名校验。API 24 以下没有 setEndpointIdentificationAlgorithm，父类实现会抛 NoSuchMethodError
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.onSetSSLParameters(sslParameters);
        }
    }

    @Override
    public void onError(Exception ex) {
        // Logs both the message and toString, because getMessage() can be null for some exceptions
        // while toString still names the exception type.
        Log.e(TAG, "onError: ex.message=" + ex.getMessage());
        Log.e(TAG, "onError: ex.toString=" + ex.toString());

        if (listener != null) {
            listener.onError(ex);
        }

        ex.printStackTrace();
    }
}
