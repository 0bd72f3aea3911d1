/*
 * A base implementation that stores the Message and refuses every answer. Agree and reject return
 * an Observable that errors with UnsupportedOperationException, and navigation does nothing.
 * Subclasses override only what their message type supports.
 */
package net.renleria.message.actionmessage.base;

import android.app.Activity;

import net.renleria.message.Message;
import net.renleria.message.actionmessage.IActionMessage;
import net.renleria.network.response.Nothing;

import rx.Observable;

public class DefaultActionMessage implements IActionMessage {
    public final Message message;

    public DefaultActionMessage(Message msg) {
        message = msg;
    }

    @Override
    public Message getMessage() {
        return message;
    }

    @Override
    public Observable<Nothing> agree() {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public Observable<Nothing> reject() {
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {

    }
}
