/*
 * A Handler that passes each message it handles to a MessageSender held only weakly. The handler
 * never keeps the sender alive, and once the sender is collected, messages are silently dropped.
 */
package com.norrinix.loader.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public WeakReference<MessageSender> senderRef;

    public WeakHandler(Looper looper, MessageSender sender) {
        super(looper);
        senderRef = new WeakReference<MessageSender>(sender);
    }

    @Override
    public void handleMessage(Message message) {
        MessageSender sender = senderRef.get();
        if (sender != null) {
            sender.sendMessage(message);
        }
    }

    public interface MessageSender {
        void sendMessage(Message message);
    }
}
