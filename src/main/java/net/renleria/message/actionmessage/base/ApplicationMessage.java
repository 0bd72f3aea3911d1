/*
 * An action message that can be answered once. Agree and reject forward to the Message's own calls
 * and, after success, record the outcome as handle result 1 or 2. The message counts as pending
 * only while its handle result is 0. Any other value makes both calls fail at once with
 * UnsupportedOperationException, without calling the Message.
 */
package net.renleria.message.actionmessage.base;

import android.app.Activity;

import net.renleria.PremiumCameraActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.message.Message;
import net.renleria.network.Account;
import net.renleria.network.response.Nothing;

import rx.Observable;

public class ApplicationMessage extends DefaultActionMessage {


    public ApplicationMessage(Message message) {
        super(message);
    }

    @Override
    public Observable<Nothing> agree() {
        if (isPending()) {
            // The handle result is written only after the Message's call emits, so a failed
            // request leaves the message pending and agree or reject can be called again.
            return message.agree().switchMap(nothing -> {
                message.setHandleResult(1);
                return Observable.just(nothing);
            });
        }
        return Observable.error(new UnsupportedOperationException());
    }

    @Override
    public void navigateToDetail(Activity activity, int uid) {
        if (activity == null) {
            return;
        }
        if (message == null) {
            return;
        }
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            return;
        }
        // Only action id 53 opens a screen here, and it uses the current account's uid rather than
        // the uid argument. Other ids do nothing.
        if (message.getActionId() == 53) {
            PremiumCameraActivity.startPremiumCameraActivity(activity, Account.uid());
        }
    }

    @Override
    public Observable<Nothing> reject() {
        if (isPending()) {
            return message.reject().switchMap(nothing -> {
                message.setHandleResult(2);
                return Observable.just(nothing);
            });
        }
        return Observable.error(new UnsupportedOperationException());
    }


    public final boolean isHandled() {
        // A handle result other than 0, 1 or 2 is neither pending nor handled.
        return 1 == message.getHandleResult() || 2 == message.getHandleResult();
    }

    public final boolean isPending() {
        return message.getHandleResult() == 0;
    }
}
